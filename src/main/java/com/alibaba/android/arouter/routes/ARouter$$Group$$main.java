/*
 * Registers the two activity routes of the "main" group, and only "/main/fragment" declares a
 * typed parameter.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.system.miyoproject.ui.root.FragmentActivity;
import com.system.miyoproject.ui.root.MainActivity;

import java.util.HashMap;
import java.util.Map;

public class ARouter$$Group$$main implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The double-brace HashMap is an anonymous subclass filled by its initializer, declaring one
    // parameter "params" with type code 8, and a new map is built on each loadInto call.
    atlas.put("/main/fragment", RouteMeta.build(RouteType.ACTIVITY, FragmentActivity.class, "/main/fragment", "main", new HashMap<String, Integer>() {{put("params", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/main/main", RouteMeta.build(RouteType.ACTIVITY, MainActivity.class, "/main/main", "main", null, -1, Integer.MIN_VALUE));
  }
}
