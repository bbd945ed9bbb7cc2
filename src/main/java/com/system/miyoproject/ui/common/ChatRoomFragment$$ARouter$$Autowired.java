/*
 * Fills a ChatRoomFragment's params field from its arguments bundle under the key "params", after
 * looking up ARouter's serialization service. The arguments bundle must be present.
 */
package com.system.miyoproject.ui.common;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ChatRoomFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ChatRoomFragment substitute = (ChatRoomFragment)target;
    substitute.params = substitute.getArguments().getString("params");
  }
}
