/*
 * Used when ARouter injects into an AddAdminFragment: reads the "params" string from the
 * fragment's arguments bundle and stores it in its params field. A fragment with no arguments
 * bundle makes getArguments() return null, and this injection then throws.
 */
package com.system.miyoproject.ui.common;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class AddAdminFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    AddAdminFragment substitute = (AddAdminFragment)target;
    substitute.params = substitute.getArguments().getString("params");
  }
}
