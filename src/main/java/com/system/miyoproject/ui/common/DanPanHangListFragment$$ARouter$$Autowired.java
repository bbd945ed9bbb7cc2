/*
 * Copies the "params" string from a DanPanHangListFragment's arguments into its public field when
 * ARouter injects that fragment.
 */
package com.system.miyoproject.ui.common;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class DanPanHangListFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    DanPanHangListFragment substitute = (DanPanHangListFragment)target;
    // Requires the fragment to have arguments, as fragments created by ARouter navigation do; with
    // none, getArguments() is null and this line throws.
    substitute.params = substitute.getArguments().getString("params");
  }
}
