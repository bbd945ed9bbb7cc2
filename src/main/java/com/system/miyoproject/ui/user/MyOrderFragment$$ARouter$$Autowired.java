/*
 * Copies the "params" string from a MyOrderFragment's arguments bundle into its params field when
 * inject runs; inject throws if the target is another type or has no arguments bundle.
 */
package com.system.miyoproject.ui.user;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class MyOrderFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    MyOrderFragment substitute = (MyOrderFragment)target;
    substitute.params = substitute.getArguments().getString("params");
  }
}
