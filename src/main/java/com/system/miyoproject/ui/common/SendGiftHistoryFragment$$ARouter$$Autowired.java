/*
 * Copies the "params" string argument into SendGiftHistoryFragment.params when ARouter injects the
 * fragment, so init() can parse the room from it. The fragment must have an arguments bundle,
 * because getArguments() is dereferenced directly.
 */
package com.system.miyoproject.ui.common;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class SendGiftHistoryFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    SendGiftHistoryFragment substitute = (SendGiftHistoryFragment)target;
    substitute.params = substitute.getArguments().getString("params");
  }
}
