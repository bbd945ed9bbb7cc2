/*
 * Robolectric test that opens every ARouter route registered for the app. It signs in, creates and
 * joins a room, and packs JSON strings for the argument keys the routes read into a single params
 * extra. It then loads the route tables through the generated root and group classes and expects
 * 124 routes. Each fragment route is started on the main activity, and each activity route is
 * built and then torn down. Failures are collected rather than thrown, so one run reports every
 * broken path.
 */
package com.system.miyoproject.ui.root;

import android.app.Activity;
import android.content.Intent;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.arouter.routes.ARouter$$Root$$app;
import com.google.gson.JsonObject;
import com.system.miyoproject.AppFlow;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import me.yokeyword.fragmentation.SupportFragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class RoutesTest {

    /**
     * Every route of the tables: its class exists, ARouter builds it, and it opens with its views
     * and resources (a fragment started from the main activity, an activity launched).
     */
    @Test
    public void everyRouteOpens() throws Exception {
        JsonObject login = AppFlow.newAccount("secret1");
        AppFlow.signIn(login);
        String token = login.get("token").getAsString();
        JsonObject room = AppFlow.post("play/createRoom", AppFlow.map("token", token, "room_name", "routes"));
        JsonObject join = AppFlow.post("play/joinRoom", AppFlow.map("token", token, "room_id", room.get("room_id").getAsString()));
        JsonObject params = new JsonObject();
        // Each of these keys carries the whole room JSON, so routes reading a room or detail get a
        // real room id.
        for (String key : new String[]{"detail", "room", "roomdetail", "item"}) {
            params.addProperty(key, room.toString());
        }
        params.addProperty("joinbean", join.toString());
        params.addProperty("onLineList", "[]");
        // These keys get "1", so routes that parse them as numbers or flags receive a valid value.
        for (String key : new String[]{"type", "status", "moneyType", "wheat"}) {
            params.addProperty(key, "1");
        }
        params.addProperty("url", "about:blank");
        params.addProperty("title", "title");
        params.addProperty("content", "content");
        // Routes that host another screen by path are pointed at the /Mmiyo/set route.
        params.addProperty("fragment", "/Mmiyo/set");
        params.addProperty("data", "{}");
        // TreeMaps visit the paths in sorted order, so failures are reported in the same order on
        // every run.
        Map<String, RouteMeta> routes = new TreeMap<>();
        Map<String, Class<? extends IRouteGroup>> groups = new TreeMap<>();
        // The generated root maps group names to group classes, and each group then adds its own
        // paths, so routes ends up holding every path of every group.
        new ARouter$$Root$$app().loadInto(groups);
        for (Class<? extends IRouteGroup> group : groups.values()) {
            group.newInstance().loadInto(routes);
        }
        // Adding or removing a route changes this count, so the test fails until the expected
        // number is updated.
        assertEquals(124, routes.size());
        MainActivity main = AppFlow.openMain();
        List<String> broken = new ArrayList<>();
        for (Map.Entry<String, RouteMeta> route : routes.entrySet()) {
            String path = route.getKey();
            try {
                // Every route gets the same params string. navigation() returns the instance for
                // fragment routes and starts an activity for the others.
                Object target = ARouter.getInstance().build(path).withString("params", params.toString()).navigation();
                if (route.getValue().getType() == RouteType.FRAGMENT) {
                    assertTrue(path, target instanceof SupportFragment);
                    main.start((SupportFragment) target);
                    AppFlow.idle();
                    // A null view after idling means the fragment did not create its layout.
                    assertTrue(path, ((SupportFragment) target).getView() != null);
                } else {
                    // For activity routes, the started intent must name the route's destination
                    // class.
                    Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
                    assertEquals(path, route.getValue().getDestination().getName(), intent.getComponent().getClassName());
                    Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
                    // Ended as the system ends a finished screen, so it hears nothing (SMS codes) later.
                    ActivityController<? extends Activity> activity = Robolectric.buildActivity(cls, intent).setup();
                    AppFlow.idle();
                    activity.pause().stop().destroy();
                }
            } catch (Throwable e) {
                broken.add(path + ": " + e);
                e.printStackTrace();
                // A failure can leave the main screen unusable, so a new one is opened before the
                // next route.
                main = AppFlow.openMain();
            }
        }
        // The message joins every broken path and its error, one per line.
        assertTrue(String.join("\n", broken), broken.isEmpty());
    }
}
