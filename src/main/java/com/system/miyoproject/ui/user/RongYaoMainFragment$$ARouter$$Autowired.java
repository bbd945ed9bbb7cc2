/*
 * When ARouter injects the fragment, this copies the "params" string from the fragment's arguments
 * into its params field, and also fetches the serialization service.
 */
package com.system.miyoproject.ui.user;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class RongYaoMainFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    RongYaoMainFragment substitute = (RongYaoMainFragment)target;
    // getArguments() must not be null here; if the "params" key is absent, params becomes null.
    substitute.params = substitute.getArguments().getString("params");
  }
}
