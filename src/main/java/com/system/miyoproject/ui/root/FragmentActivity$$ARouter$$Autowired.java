/*
 * An ARouter injector for FragmentActivity that copies the "params" string extra into its params
 * field. The field is null when the intent has no such extra, and FragmentActivity then finishes
 * without showing a fragment.
 */
package com.system.miyoproject.ui.root;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

/**
 * Injects the "params" intent extra into FragmentActivity.
 */
public class FragmentActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    FragmentActivity substitute = (FragmentActivity)target;
    substitute.params = substitute.getIntent().getStringExtra("params");
  }
}
