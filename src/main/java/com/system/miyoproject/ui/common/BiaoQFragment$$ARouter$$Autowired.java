/*
 * Fills a BiaoQFragment's params field from its arguments bundle under the key "params", after
 * looking up ARouter's serialization service. The fragment must have an arguments bundle, and a
 * missing key leaves params null.
 */
package com.system.miyoproject.ui.common;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class BiaoQFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    BiaoQFragment substitute = (BiaoQFragment)target;
    substitute.params = substitute.getArguments().getString("params");
  }
}
