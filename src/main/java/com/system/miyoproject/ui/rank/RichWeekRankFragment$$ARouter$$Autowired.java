/*
 * Copies the "params" string from the fragment's arguments bundle into
 * RichWeekRankFragment.params, where RichRankFragment's withString value arrives; with no
 * arguments bundle, getArguments() returns null and inject throws.
 */
package com.system.miyoproject.ui.rank;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class RichWeekRankFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    RichWeekRankFragment substitute = (RichWeekRankFragment)target;
    substitute.params = substitute.getArguments().getString("params");
  }
}
