/*
 * ARouter calls inject on a TiXianFragment to copy the "params" string out of the fragment's
 * arguments Bundle into its params field.
 */
package com.system.miyoproject.ui.user;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class TiXianFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    TiXianFragment substitute = (TiXianFragment)target;
    // getArguments() must not be null here, or this line throws.
    substitute.params = substitute.getArguments().getString("params");
  }
}
