/*
 * Registers thirteen fragment routes of the "find" group into the path-keyed map the router
 * supplies, so that a later lookup by path can find the fragment class to create. Each entry
 * passes its key again as the path, carries the group name "find" and no parameter types, and ends
 * with the same -1 and Integer.MIN_VALUE values.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.system.miyoproject.ui.find.FuJinPeopleFragment;
import com.system.miyoproject.ui.find.HotProblemFragment;
import com.system.miyoproject.ui.find.HuoDDetailFragment;
import com.system.miyoproject.ui.find.HuoDongCenterFragment;
import com.system.miyoproject.ui.find.MeiLiFragment;
import com.system.miyoproject.ui.find.MiYoHelpAndFeedbackFragment;
import com.system.miyoproject.ui.find.MountFragment;
import com.system.miyoproject.ui.find.MountListFragment;
import com.system.miyoproject.ui.find.MyMountListFragment;
import com.system.miyoproject.ui.find.ShopFragment;
import com.system.miyoproject.ui.find.TxListFragment;
import com.system.miyoproject.ui.find.WeekStartFragment;
import com.system.miyoproject.ui.find.WeekStartListFragment;

import java.util.Map;

/**
 * The class keeps no state of its own, so calling loadInto twice on the same map only writes the
 * same thirteen entries again with equal values.
 */
public class ARouter$$Group$$find implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The key and the path argument must stay identical, and the path's first segment must equal
    // "find", because the root table maps that name to this class.
    atlas.put("/find/fujin", RouteMeta.build(RouteType.FRAGMENT, FuJinPeopleFragment.class, "/find/fujin", "find", null, -1, Integer.MIN_VALUE));
    atlas.put("/find/help", RouteMeta.build(RouteType.FRAGMENT, MiYoHelpAndFeedbackFragment.class, "/find/help", "find", null, -1, Integer.MIN_VALUE));
    // Nested paths such as "/find/help/hotproblem" are separate map keys and are not children of
    // "/find/help".
    atlas.put("/find/help/hotproblem", RouteMeta.build(RouteType.FRAGMENT, HotProblemFragment.class, "/find/help/hotproblem", "find", null, -1, Integer.MIN_VALUE));
    atlas.put("/find/huodong", RouteMeta.build(RouteType.FRAGMENT, HuoDongCenterFragment.class, "/find/huodong", "find", null, -1, Integer.MIN_VALUE));
    atlas.put("/find/huodong/detail", RouteMeta.build(RouteType.FRAGMENT, HuoDDetailFragment.class, "/find/huodong/detail", "find", null, -1, Integer.MIN_VALUE));
    atlas.put("/find/mount", RouteMeta.build(RouteType.FRAGMENT, MountFragment.class, "/find/mount", "find", null, -1, Integer.MIN_VALUE));
    atlas.put("/find/mount/list", RouteMeta.build(RouteType.FRAGMENT, MountListFragment.class, "/find/mount/list", "find", null, -1, Integer.MIN_VALUE));
    atlas.put("/find/mymount/list", RouteMeta.build(RouteType.FRAGMENT, MyMountListFragment.class, "/find/mymount/list", "find", null, -1, Integer.MIN_VALUE));
    atlas.put("/find/shop", RouteMeta.build(RouteType.FRAGMENT, ShopFragment.class, "/find/shop", "find", null, -1, Integer.MIN_VALUE));
    atlas.put("/find/tx/list", RouteMeta.build(RouteType.FRAGMENT, TxListFragment.class, "/find/tx/list", "find", null, -1, Integer.MIN_VALUE));
    atlas.put("/find/weekstart", RouteMeta.build(RouteType.FRAGMENT, WeekStartFragment.class, "/find/weekstart", "find", null, -1, Integer.MIN_VALUE));
    atlas.put("/find/weekstart/list", RouteMeta.build(RouteType.FRAGMENT, WeekStartListFragment.class, "/find/weekstart/list", "find", null, -1, Integer.MIN_VALUE));
    // Map.put replaces any earlier value under the same key, so a new route reusing a path listed
    // here would quietly override that entry.
    atlas.put("/find/weekstart/meili", RouteMeta.build(RouteType.FRAGMENT, MeiLiFragment.class, "/find/weekstart/meili", "find", null, -1, Integer.MIN_VALUE));
  }
}
