/*
 * Copies the "params" string from a WebViewFragment's arguments bundle into its params field
 * during ARouter injection; a missing key gives null, and a missing bundle throws
 * NullPointerException.
 */
package com.system.miyoproject.ui.home;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class WebViewFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    WebViewFragment substitute = (WebViewFragment)target;
    substitute.params = substitute.getArguments().getString("params");
  }
}
