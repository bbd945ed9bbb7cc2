/*
 * Copies the "params" string from an OrderDetailFragment's arguments bundle into its params field
 * when inject runs; inject throws if the target is another type or has no arguments bundle.
 */
package com.system.miyoproject.ui.user;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class OrderDetailFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    OrderDetailFragment substitute = (OrderDetailFragment)target;
    substitute.params = substitute.getArguments().getString("params");
  }
}
