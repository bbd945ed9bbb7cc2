/*
 * initDatas sets up the title bar, the list and its adapter, then getData sends the token and
 * coordinates to IndexPresenter.latSearch. The presenter answers through withData with the type
 * "latSearch", and the JSON list it carries replaces the adapter's rows. Tapping a row serialises
 * that user into the "detail" entry of a JSON params map and starts the "/Mmiyo/otheruserinfo"
 * fragment with it. withData uses the adapter, so the request must go out only after the adapter
 * is created.
 */
package com.system.miyoproject.ui.find;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.system.baseapplibrary.base.MVPBaseFragment;
import com.system.baseapplibrary.utils.GsonUtil;
import com.system.baseapplibrary.utils.ToastUtil;
import com.system.miyoproject.R;
import com.system.miyoproject.ui.find.adapter.FuJinListAdapter;
import com.system.miyoproject.ui.find.bean.FuJUserBean;
import com.system.miyoproject.ui.find.presenter.IndexPresenter;
import com.system.uilibrary.views.titlebar.TitleBarView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import me.yokeyword.fragmentation.SupportFragment;

/**
 * Nearby people reached through "/find/fujin": searches around the device's last known position
 * ("lat"/"lng" left empty when there is none or no location permission) and opens a user's profile
 * on tap.
 */
@Route(path = "/find/fujin")
public class FuJinPeopleFragment extends MVPBaseFragment<IndexPresenter> {

    @BindView(R.id.titleBar)
    TitleBarView titleBar;
    @BindView(R.id.mlist)
    RecyclerView mlist;
    /**
     * Created in initDatas before getData runs; withData assumes it exists.
     */
    private FuJinListAdapter adapter;

    @Override
    protected IndexPresenter createPresenter() {
        return new IndexPresenter();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_fujin_people;
    }

    @Override
    protected void withData(String type, Object data) {
        // Result types other than "latSearch" are ignored.
        switch (type) {
            case "latSearch":
                // setNewData replaces the whole list, so each search shows only its own results.
                List<FuJUserBean> list = GsonUtil.GsonToList(data, FuJUserBean.class);
                adapter.setNewData(list);
                break;
        }
    }

    @Override
    protected void init() {

    }

    @Override
    public void onFaild() {

    }

    @Override
    public void showMessage(String msg) {
        ToastUtil.showSnack(msg);
    }

    @Override
    protected void initDatas() {
        titleBar.setTitleMainText("附近的人").setLeftTextDrawable(R.mipmap.ic_back).setOnLeftTextClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // pop() returns to the previous fragment on the Fragmentation stack.
                pop();
            }
        });

        mlist.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new FuJinListAdapter(new ArrayList<FuJUserBean>());
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The profile screen receives the row as a JSON string nested inside a JSON map,
                // shaped {"detail": "<bean json>"}.
                FuJUserBean bean = (FuJUserBean) adapter.getItem(position);
                HashMap<String, String> map = new HashMap<>();
                map.put("detail", GsonUtil.GsonString(bean));
                // The route must yield a SupportFragment, or the cast throws; start pushes it onto
                // this fragment's stack.
                SupportFragment fragment = (SupportFragment) ARouter.getInstance().build("/Mmiyo/otheruserinfo").withString("params", new Gson().toJson(map)).navigation();
                start(fragment);
            }
        });
        mlist.setAdapter(adapter);
        getData();
    }

    /**
     * Sends coordinates as decimal strings, so 31.23 becomes "31.23". Without a fix both values
     * are "" rather than left out, so the keys are always present.
     */
    private void getData() {
        HashMap<String, Object> map = new HashMap<>();
        // mtoken is inherited from the base fragment.
        map.put("token", mtoken);
        Location location = lastKnownLocation();
        map.put("lat", location == null ? "" : String.valueOf(location.getLatitude()));
        map.put("lng", location == null ? "" : String.valueOf(location.getLongitude()));
        mPresenter.latSearch(map);
    }

    /**
     * The freshest position any enabled provider already holds, or null; no new fix is requested.
     */
    private Location lastKnownLocation() {
        LocationManager manager = (LocationManager) getThisContext().getSystemService(Context.LOCATION_SERVICE);
        if (manager == null) {
            return null;
        }
        // Keeps the fix with the largest time. With gps at time 1000 and network at 2000, network
        // wins. A provider that returns null is skipped, and if no provider has a fix the result
        // is null.
        Location best = null;
        try {
            // getProviders(true) lists only the providers that are enabled.
            for (String provider : manager.getProviders(true)) {
                Location location = manager.getLastKnownLocation(provider);
                if (location != null && (best == null || location.getTime() > best.getTime())) {
                    best = location;
                }
            }
        } catch (SecurityException e) {
            // Location permission not granted: search without a position.
        }
        return best;
    }
}
