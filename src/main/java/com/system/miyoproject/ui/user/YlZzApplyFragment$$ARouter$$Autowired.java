/*
 * Copies the "params" string from the fragment's argument Bundle into its public params field when
 * inject runs, ready for the fragment's init to parse.
 */
package com.system.miyoproject.ui.user;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class YlZzApplyFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    YlZzApplyFragment substitute = (YlZzApplyFragment)target;
    substitute.params = substitute.getArguments().getString("params");
  }
}
