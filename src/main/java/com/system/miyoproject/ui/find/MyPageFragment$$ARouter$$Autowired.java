/*
 * When ARouter injects a MyPageFragment, this copies the "params" string from the fragment's
 * arguments into its params field. The arguments bundle must be non-null at that point.
 */
package com.system.miyoproject.ui.find;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class MyPageFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    // The serialization service is looked up but is not needed for this String field.
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    MyPageFragment substitute = (MyPageFragment)target;
    substitute.params = substitute.getArguments().getString("params");
  }
}
