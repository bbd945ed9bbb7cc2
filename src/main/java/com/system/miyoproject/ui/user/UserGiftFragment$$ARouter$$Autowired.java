/*
 * Fills UserGiftFragment's routed "params" argument from the fragment's arguments bundle when
 * injection is run on it.
 */
package com.system.miyoproject.ui.user;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class UserGiftFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    UserGiftFragment substitute = (UserGiftFragment)target;
    // Requires the fragment to have an arguments bundle; a missing "params" key leaves the field
    // null.
    substitute.params = substitute.getArguments().getString("params");
  }
}
