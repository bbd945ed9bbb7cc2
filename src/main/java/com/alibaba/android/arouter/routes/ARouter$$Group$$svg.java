/*
 * Registers a single activity route, "/svg/animail", that declares three named parameters.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.system.miyoproject.ui.find.AnimationFromNetworkActivity;

import java.util.HashMap;
import java.util.Map;

public class ARouter$$Group$$svg implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The keys "filename", "name" and "url" all get type code 8 in a newly built anonymous
    // HashMap, and callers must use the path exactly as spelled here.
    atlas.put("/svg/animail", RouteMeta.build(RouteType.ACTIVITY, AnimationFromNetworkActivity.class, "/svg/animail", "svg", new HashMap<String, Integer>() {{put("filename", 8); put("name", 8); put("url", 8); }}, -1, Integer.MIN_VALUE));
  }
}
