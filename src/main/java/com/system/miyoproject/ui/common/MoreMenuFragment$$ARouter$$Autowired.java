/*
 * Copies the "params" string from the target fragment's arguments into its params field when
 * ARouter injection runs, so the arguments bundle must be set before inject is called.
 */
package com.system.miyoproject.ui.common;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class MoreMenuFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    MoreMenuFragment substitute = (MoreMenuFragment)target;
    substitute.params = substitute.getArguments().getString("params");
  }
}
