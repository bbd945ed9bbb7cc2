/*
 * Fills OrderSubmitFragment.params from the string stored under the key "params" in the fragment's
 * argument bundle. inject receives the fragment as a plain Object and casts it before writing the
 * field.
 */
package com.system.miyoproject.ui.paidan;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class OrderSubmitFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    OrderSubmitFragment substitute = (OrderSubmitFragment)target;
    substitute.params = substitute.getArguments().getString("params");
  }
}
