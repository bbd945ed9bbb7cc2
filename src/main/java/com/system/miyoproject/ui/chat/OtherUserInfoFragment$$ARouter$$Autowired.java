/*
 * Copies the "params" string from the target fragment's arguments into
 * OtherUserInfoFragment.params when ARouter runs inject, after looking up the
 * SerializationService.
 */
package com.system.miyoproject.ui.chat;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class OtherUserInfoFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    OtherUserInfoFragment substitute = (OtherUserInfoFragment)target;
    // The target must be that fragment with an arguments Bundle already set, or this statement
    // throws.
    substitute.params = substitute.getArguments().getString("params");
  }
}
