/*
 * Registers the three activity routes of the "login" group, so navigating to one of these paths
 * starts the mapped activity instead of creating a fragment.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.system.miyoproject.ui.login.ForgetPasswordActivity;
import com.system.miyoproject.ui.login.LoginActivity;
import com.system.miyoproject.ui.login.RegistActivity;

import java.util.Map;

public class ARouter$$Group$$login implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Unlike the find group, these entries use RouteType.ACTIVITY, and none declares parameter
    // types, so each passes null for the parameter map.
    atlas.put("/login/forgetpassword", RouteMeta.build(RouteType.ACTIVITY, ForgetPasswordActivity.class, "/login/forgetpassword", "login", null, -1, Integer.MIN_VALUE));
    atlas.put("/login/login", RouteMeta.build(RouteType.ACTIVITY, LoginActivity.class, "/login/login", "login", null, -1, Integer.MIN_VALUE));
    atlas.put("/login/regist", RouteMeta.build(RouteType.ACTIVITY, RegistActivity.class, "/login/regist", "login", null, -1, Integer.MIN_VALUE));
  }
}
