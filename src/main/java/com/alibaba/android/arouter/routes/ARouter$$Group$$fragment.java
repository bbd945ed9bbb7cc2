/*
 * Adds one fragment route, "/fragment/main", to the router's map under the group "fragment",
 * pointing at AppRootFragment and declaring no parameters.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.system.miyoproject.ui.root.AppRootFragment;

import java.util.Map;

public class ARouter$$Group$$fragment implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The group string here must match the key the root table uses for this class.
    atlas.put("/fragment/main", RouteMeta.build(RouteType.FRAGMENT, AppRootFragment.class, "/fragment/main", "fragment", null, -1, Integer.MIN_VALUE));
  }
}
