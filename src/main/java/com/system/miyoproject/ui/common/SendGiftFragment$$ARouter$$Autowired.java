/*
 * During ARouter injection, copies the "params" string from the fragment's argument bundle into
 * SendGiftFragment.params. The fragment must already have arguments set before inject runs.
 */
package com.system.miyoproject.ui.common;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class SendGiftFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    SendGiftFragment substitute = (SendGiftFragment)target;
    substitute.params = substitute.getArguments().getString("params");
  }
}
