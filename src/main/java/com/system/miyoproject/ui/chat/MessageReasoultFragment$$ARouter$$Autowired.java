/*
 * When ARouter injects MessageReasoultFragment, inject copies the "params" string from the
 * fragment's arguments into its params field. The arguments must already be set, or the call fails
 * with NullPointerException.
 */
package com.system.miyoproject.ui.chat;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class MessageReasoultFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    MessageReasoultFragment substitute = (MessageReasoultFragment)target;
    substitute.params = substitute.getArguments().getString("params");
  }
}
