/*
 * Copies the "params" string from a GameZzApplyFragment's argument bundle into that fragment's
 * params field when injection runs.
 */
package com.system.miyoproject.ui.user;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class GameZzApplyFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    GameZzApplyFragment substitute = (GameZzApplyFragment)target;
    // Reads the bundle returned by getArguments, so the fragment must have been created with
    // arguments.
    substitute.params = substitute.getArguments().getString("params");
  }
}
