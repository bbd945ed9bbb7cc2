/*
 * Fills SdGiftFragment's params field from the fragment's arguments bundle, reading the string
 * stored under "params" when inject receives that fragment. It also looks up the router's
 * serialization service.
 */
package com.system.miyoproject.ui.user;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class SdGiftFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    SdGiftFragment substitute = (SdGiftFragment)target;
    substitute.params = substitute.getArguments().getString("params");
  }
}
