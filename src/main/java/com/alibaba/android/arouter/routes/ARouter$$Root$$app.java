/*
 * Maps six group names to the classes that load their routes, so the router can pick a group's
 * class by name.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.util.Map;

public class ARouter$$Root$$app implements IRouteRoot {
  @Override
  public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
    routes.put("Mmiyo", ARouter$$Group$$Mmiyo.class);
    // For each group shown here, the key equals the group string its RouteMeta entries carry.
    routes.put("find", ARouter$$Group$$find.class);
    routes.put("fragment", ARouter$$Group$$fragment.class);
    routes.put("login", ARouter$$Group$$login.class);
    routes.put("main", ARouter$$Group$$main.class);
    routes.put("svg", ARouter$$Group$$svg.class);
  }
}
