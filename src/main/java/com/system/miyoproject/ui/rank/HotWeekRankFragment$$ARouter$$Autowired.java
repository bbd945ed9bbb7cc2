/*
 * Copies the params string from the target fragment's arguments into its params field. inject
 * expects a HotWeekRankFragment whose arguments have already been set, as they are for a
 * router-built page.
 */
package com.system.miyoproject.ui.rank;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class HotWeekRankFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    HotWeekRankFragment substitute = (HotWeekRankFragment)target;
    substitute.params = substitute.getArguments().getString("params");
  }
}
