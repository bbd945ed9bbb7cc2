/*
 * Copies the "params" string from a RoomUserListFragment's argument bundle into its params field
 * for ARouter's @Autowired injection; the fragment must have arguments set before inject runs,
 * since getArguments() is otherwise null.
 */
package com.system.miyoproject.ui.common;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class RoomUserListFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    RoomUserListFragment substitute = (RoomUserListFragment)target;
    substitute.params = substitute.getArguments().getString("params");
  }
}
