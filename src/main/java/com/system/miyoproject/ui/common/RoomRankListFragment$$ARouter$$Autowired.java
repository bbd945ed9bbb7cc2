/*
 * Copies the "params" string from a RoomRankListFragment's arguments Bundle into its params field,
 * after fetching ARouter's SerializationService. Another target type or null arguments makes the
 * cast or the read throw.
 */
package com.system.miyoproject.ui.common;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class RoomRankListFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    RoomRankListFragment substitute = (RoomRankListFragment)target;
    substitute.params = substitute.getArguments().getString("params");
  }
}
