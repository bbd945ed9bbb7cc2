/*
 * Fills OrderListFragment.params from the "params" string in the fragment's arguments Bundle. The
 * fragment must have been created with arguments, because getArguments() is dereferenced without a
 * check.
 */
package com.system.miyoproject.ui.user;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class OrderListFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    OrderListFragment substitute = (OrderListFragment)target;
    // A missing key leaves params null, and init then finds no type.
    substitute.params = substitute.getArguments().getString("params");
  }
}
