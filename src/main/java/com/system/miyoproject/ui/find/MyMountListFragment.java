/*
 * Shows the vehicles the user owns in a two-column grid and lets the user equip or preview one.
 * Each time the fragment becomes visible it requests "myCars". Equipping sends "userCar", and the
 * reply triggers another myCars fetch, so the grid reflects the new default. Preview opens the
 * same animation route as the catalogue, using the item's image url.
 */
package com.system.miyoproject.ui.find;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.library.flowlayout.SpaceItemDecoration;
import com.system.baseapplibrary.base.MVPBaseFragment;
import com.system.baseapplibrary.utils.GsonUtil;
import com.system.baseapplibrary.utils.SizeUtil;
import com.system.miyoproject.R;
import com.system.miyoproject.ui.find.adapter.MyMountListAdapter;
import com.system.miyoproject.ui.find.bean.MyCarBean;
import com.system.miyoproject.ui.find.presenter.IndexPresenter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Description :我的座驾
 */
@Route(path = "/find/mymount/list")
public class MyMountListFragment extends MVPBaseFragment<IndexPresenter> {
    @BindView(R.id.mlist)
    RecyclerView mlist;
    private MyMountListAdapter adapter;


    @Override
    protected IndexPresenter createPresenter() {
        return new IndexPresenter();
    }

    @Override
    protected void init() {

    }

    @Override
    protected void withData(String action, Object requestData) {
        switch (action) {
            case "myCars"://我的座驾
                List<MyCarBean> myCarBeans = GsonUtil.GsonToList(requestData, MyCarBean.class);
                adapter.setNewData(myCarBeans);
                break;
            // The reply to setting a default is not parsed. The list is fetched again so that each
            // item's is_use state comes back from the server.
            case "userCar"://设置默认座驾
                getData();//刷新我的座驾
                break;
        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_mountlist;
    }

    @Override
    protected void initDatas() {
        mlist.setLayoutManager(new GridLayoutManager(getContext(), 2));
        mlist.addItemDecoration(new SpaceItemDecoration(SizeUtil.dp2px(1)));
        // Starts empty. Attaching the listener after setAdapter is fine, because it is read only
        // when a click happens.
        adapter = new MyMountListAdapter(new ArrayList<MyCarBean>());
        mlist.setAdapter(adapter);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                MyCarBean myCarBean = (MyCarBean) adapter.getItem(position);
                switch (view.getId()) {
                    case R.id.tv_zb://装备
                        // Only items with is_use equal to 0 are sent. Tapping equip on the car
                        // already in use does nothing.
                        if (myCarBean.getIs_use() == 0) {
                            userCar(myCarBean);
                        }
                        break;
                    case R.id.tv_sj://试驾
                        ARouter.getInstance().build("/svg/animail").withString("url", myCarBean.getImg())
                                .navigation();
                        break;
                }
            }
        });
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        // Reloads each time the tab is shown, so cars bought on the catalogue page appear when the
        // user switches back.
        getData();
    }

    /**
     * 设置默认座驾
     */
    private void userCar(MyCarBean myCarBean) {
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("token", mtoken);
        // The car id is sent under the key "id", whereas the buy request uses "car_id".
        hashMap.put("id", myCarBean.getCar_id());
        mPresenter.userCar(hashMap);
    }

    private void getData() {
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("token", mtoken);
        mPresenter.myCars(hashMap);
    }

    @Override
    protected void refreshData(String action, Object requestData) {

    }

    /**
     * Messages and failures are ignored on this page.
     */
    @Override
    public void showMessage(String message) {

    }

    @Override
    public void onFaild() {

    }
}
