/*
 * When the router injects into a WeekStartListFragment, this copies the "params" string from its
 * arguments bundle into its params field. It also fetches the router's serialization service
 * first. The fragment must have arguments set, because getArguments() is used without a null
 * check.
 */
package com.system.miyoproject.ui.find;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class WeekStartListFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    WeekStartListFragment substitute = (WeekStartListFragment)target;
    substitute.params = substitute.getArguments().getString("params");
  }
}
