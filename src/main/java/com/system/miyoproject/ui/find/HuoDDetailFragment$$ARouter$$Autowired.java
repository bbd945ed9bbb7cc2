/*
 * ARouter calls inject with the HuoDDetailFragment instance to fill its public params field. The
 * cast throws ClassCastException for any other kind of object.
 */
package com.system.miyoproject.ui.find;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

/**
 * Injects the "params" argument string into HuoDDetailFragment; getArguments() must be non-null.
 */
public class HuoDDetailFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    HuoDDetailFragment substitute = (HuoDDetailFragment)target;
    // A missing "params" key leaves the field null.
    substitute.params = substitute.getArguments().getString("params");
  }
}
