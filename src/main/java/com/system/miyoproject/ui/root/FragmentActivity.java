package com.system.miyoproject.ui.root;

import android.os.Bundle;
import android.text.TextUtils;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.system.baseapplibrary.base.MVPBaseActivity;
import com.system.baseapplibrary.base.MVPBasePresenter;
import com.system.baseapplibrary.utils.GsonUtil;
import com.system.miyoproject.R;

import me.yokeyword.fragmentation.SupportFragment;

/**
 * A plain host for one routed fragment, for screens opened from outside the main activity.
 * params is {"fragment": route, "data": that fragment's params string}.
 */
@Route(path = "/main/fragment")
public class FragmentActivity extends MVPBaseActivity {

    @Autowired(name = "params")
    public String params;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_fragment;
    }

    @Override
    public int getThemeResId() {
        return R.style.BlueTheme;
    }

    @Override
    protected MVPBasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void init(Bundle savedInstanceState) {

    }

    @Override
    protected void initDatas() {
        // After a restore the fragment manager has already put the fragment back; loading it again
        // would stack a second copy.
        if (getTopFragment() != null) {
            return;
        }
        SupportFragment fragment = null;
        if (!TextUtils.isEmpty(params)) {
            // getString copes with a null result here, so an unparsable params ends in finish().
            JsonObject jsonObject = GsonUtil.GsonToBean(params, JsonObject.class);
            String route = getString(jsonObject, "fragment");
            if (!TextUtils.isEmpty(route)) {
                // The hosted fragment gets its own params as a string extra; a non-string "data"
                // is passed as its JSON text.
                Object target = ARouter.getInstance().build(route)
                        .withString("params", getString(jsonObject, "data"))
                        .navigation();
                // Only a SupportFragment is hosted; any other navigation result leaves fragment
                // null.
                if (target instanceof SupportFragment) {
                    fragment = (SupportFragment) target;
                }
            }
        }
        // Nothing to show: no route, or one that is not a fragment.
        if (fragment == null) {
            finish();
            return;
        }
        loadRootFragment(R.id.fl_container, fragment);
    }

    /**
     * The member as a string: a string value as is, any other JSON value as its JSON text.
     */
    private static String getString(JsonObject jsonObject, String key) {
        if (jsonObject == null || !jsonObject.has(key) || jsonObject.get(key).isJsonNull()) {
            return null;
        }
        JsonElement element = jsonObject.get(key);
        // Example: "data": {"id":5} gives {"id":5} as text, "data": 5 gives "5", and "data": "x"
        // gives x without quotes.
        return element.isJsonPrimitive() ? element.getAsString() : element.toString();
    }

    @Override
    protected void refreshData(String action, Object data) {

    }

    @Override
    protected void withData(String action, Object data) {

    }

    @Override
    public void onFaild() {

    }

    @Override
    public void showMessage(String message) {

    }
}
