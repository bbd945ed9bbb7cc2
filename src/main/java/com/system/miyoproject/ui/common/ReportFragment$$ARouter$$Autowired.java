/*
 * When ARouter injects a ReportFragment, this copies the "params" string from the fragment's
 * arguments bundle into its params field.
 */
package com.system.miyoproject.ui.common;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ReportFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ReportFragment substitute = (ReportFragment) target;
    // The fragment must have an arguments bundle; if the "params" key is absent, params stays
    // null.
    substitute.params = substitute.getArguments().getString("params");
  }
}
