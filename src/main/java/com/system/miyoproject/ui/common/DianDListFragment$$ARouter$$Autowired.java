/*
 * Copies the "params" string from a DianDListFragment's arguments into its public field when
 * ARouter injects that fragment.
 */
package com.system.miyoproject.ui.common;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class DianDListFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    DianDListFragment substitute = (DianDListFragment)target;
    // Throws if the fragment was created without arguments, because getArguments() is then null.
    substitute.params = substitute.getArguments().getString("params");
  }
}
