/*
 * Copies the "params" string from MeiLiFragment's arguments bundle into its params field when
 * ARouter injects the fragment, so init can parse it.
 */
package com.system.miyoproject.ui.find;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class MeiLiFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    MeiLiFragment substitute = (MeiLiFragment)target;
    substitute.params = substitute.getArguments().getString("params");
  }
}
