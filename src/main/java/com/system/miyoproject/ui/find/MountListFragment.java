/*
 * Shows the vehicle catalogue as a two-column grid and lets the user preview or buy an item. Each
 * time the fragment becomes visible it requests "carList" with the token, and the result replaces
 * the adapter contents through withData. Item child clicks send the preview button to an animation
 * route with the item's image url, and send the buy button to a buyCar request. The adapter is
 * created in initDatas, so it must exist before any result arrives.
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
import com.system.baseapplibrary.utils.ToastUtil;
import com.system.miyoproject.R;
import com.system.miyoproject.ui.find.adapter.MountListAdapter;
import com.system.miyoproject.ui.find.bean.CarListBean;
import com.system.miyoproject.ui.find.presenter.IndexPresenter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Description :座驾
 */
@Route(path = "/find/mount/list")
public class MountListFragment extends MVPBaseFragment<IndexPresenter> {
    @BindView(R.id.mlist)
    RecyclerView mlist;
    private MountListAdapter adapter;


    @Override
    protected IndexPresenter createPresenter() {
        return new IndexPresenter();
    }

    @Override
    protected void init() {

    }

    @Override
    protected void withData(String action, Object requestData) {
        // Only "carList" is handled. A buyCar result has no case here, so buying does not reload
        // the list by itself.
        switch (action) {
            case "carList"://座驾
                List<CarListBean> carListBeans = GsonUtil.GsonToList(requestData, CarListBean.class);
                adapter.setNewData(carListBeans);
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
        // Starts empty and is filled by setNewData when the list arrives.
        adapter = new MountListAdapter(new ArrayList<CarListBean>());
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Both buttons act on the item at the clicked position.
                final CarListBean carListBean = (CarListBean) adapter.getItem(position);
                switch (view.getId()) {
                    case R.id.tv_sj:
                        // Passes the item's image url to the preview route under the key "url".
                        ARouter.getInstance().build("/svg/animail")
                                .withString("url",carListBean.getImg())
                                .navigation();
                        break;
                    case R.id.tv_buy:
                        buyMount(carListBean);
                        break;
                }
            }
        });
        mlist.setAdapter(adapter);
    }

    @Override
    public void onSupportVisible() {
        // Fetches on every visible event, so switching back to this tab reloads the catalogue.
        super.onSupportVisible();
        getData();
    }

    /**
     * 购买座驾
     */
    private void buyMount(CarListBean carListBean) {
        // Sends the token and car_id for the chosen item.
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("token", mtoken);
        hashMap.put("car_id", carListBean.getCar_id());
        mPresenter.buyCar(hashMap);
    }

    private void getData() {
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("token", mtoken);
        mPresenter.carList(hashMap);
    }

    @Override
    protected void refreshData(String action, Object requestData) {

    }

    @Override
    public void showMessage(String message) {
        // Messages from the presenter, such as purchase feedback, are shown as a snackbar.
        ToastUtil.showSnack(message);
    }

    @Override
    public void onFaild() {

    }
}
