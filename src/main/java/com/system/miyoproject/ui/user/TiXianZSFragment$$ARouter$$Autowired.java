/*
 * Copies the routed "params" argument string into a TiXianZSFragment's params field when inject is
 * called.
 */
package com.system.miyoproject.ui.user;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class TiXianZSFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    TiXianZSFragment substitute = (TiXianZSFragment)target;
    // getArguments() must be non-null here, and a missing "params" key leaves the field null.
    substitute.params = substitute.getArguments().getString("params");
  }
}
