/*
 * When ARouter injects the activity, this reads three string extras from its launching intent and
 * assigns them to the activity's fields of the same names.
 */
package com.system.miyoproject.ui.find;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

/**
 * Injects the "filename", "name" and "url" intent extras into AnimationFromNetworkActivity.
 */
public class AnimationFromNetworkActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // The cast throws ClassCastException if any other object is passed.
    AnimationFromNetworkActivity substitute = (AnimationFromNetworkActivity)target;
    // getStringExtra yields null for a missing extra, so that field is then set to null.
    substitute.filename = substitute.getIntent().getStringExtra("filename");
    substitute.name = substitute.getIntent().getStringExtra("name");
    substitute.url = substitute.getIntent().getStringExtra("url");
  }
}
