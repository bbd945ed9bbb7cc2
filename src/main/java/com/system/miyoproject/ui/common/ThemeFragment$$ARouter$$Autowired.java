/*
 * Copies the "params" string argument into ThemeFragment.params when ARouter injects the fragment;
 * init() parses the room detail from it. The arguments bundle must be present.
 */
package com.system.miyoproject.ui.common;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ThemeFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ThemeFragment substitute = (ThemeFragment)target;
    substitute.params = substitute.getArguments().getString("params");
  }
}
