/*
 * Fills StartWeekRankFragment's public params field from the fragment's arguments under the key
 * params, which is the key StartRankFragment passes with withString. The fragment must already
 * have arguments when this runs.
 */
package com.system.miyoproject.ui.rank;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class StartWeekRankFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    StartWeekRankFragment substitute = (StartWeekRankFragment)target;
    substitute.params = substitute.getArguments().getString("params");
  }
}
