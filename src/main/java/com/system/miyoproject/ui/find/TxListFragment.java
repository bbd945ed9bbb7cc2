/*
 * Lists decoration items (HeadBean) in a two-column grid, using the same "/find/tx/list" route as
 * ShopFragment's "装饰" tab. Each time the fragment becomes visible, it requests "HeadWear" data,
 * and that result replaces the adapter's list in withData. Tapping an item's tv_buy button sends
 * one of three requests, depending on whether the item is bought and in use. Any of those three
 * results reloads the list and asks ServiceUtils to refresh the user info.
 */
package com.system.miyoproject.ui.find;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.library.flowlayout.SpaceItemDecoration;
import com.system.baseapplibrary.base.MVPBaseFragment;
import com.system.baseapplibrary.utils.GsonUtil;
import com.system.baseapplibrary.utils.SizeUtil;
import com.system.baseapplibrary.utils.ToastUtil;
import com.system.miyoproject.R;
import com.system.miyoproject.service.ServiceUtils;
import com.system.miyoproject.ui.find.adapter.TxListAdapter;
import com.system.miyoproject.ui.find.bean.HeadBean;
import com.system.miyoproject.ui.find.presenter.IndexPresenter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

@Route(path = "/find/tx/list")
public class TxListFragment extends MVPBaseFragment<IndexPresenter> {

    private TxListAdapter adapter;
    /**
     * This presenter is created and registered in initDatas, but the requests in this class all go
     * through mPresenter.
     */
    private com.system.miyoproject.ui.user.presenter.IndexPresenter userPresenter;

    @BindView(R.id.mlist)
    RecyclerView mlist;

    @Override
    protected IndexPresenter createPresenter() {
        return new IndexPresenter();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_mountlist;
    }

    @Override
    protected void init() {

    }

    @Override
    public void onFaild() {

    }


    @Override
    protected void initDatas() {
        userPresenter = new com.system.miyoproject.ui.user.presenter.IndexPresenter();
        buildPresenter(userPresenter);
        mlist.setLayoutManager(new GridLayoutManager(getContext(), 2));
        mlist.addItemDecoration(new SpaceItemDecoration(SizeUtil.dp2px(1)));

        // The adapter starts with an empty list, so the grid has data before the first "HeadWear"
        // reply arrives.
        adapter = new TxListAdapter(new ArrayList<HeadBean>());
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                HeadBean bean = (HeadBean) adapter.getItem(position);
                if (view.getId() == R.id.tv_buy) {
                    // Chooses by state: is_buy 0 buys the item; is_buy 1 with is_use 0 puts it in
                    // use; is_buy 1 with is_use 1 calls carUpload.
                    if (bean.getIs_buy() == 0) {
                        buyMount(bean);
                    } else if (bean.getIs_use() == 0) {
                        userCar(bean);
                    } else {
                        carUpload();
                    }
                }

            }
        });
        mlist.setAdapter(adapter);
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        getData();
    }

    private void userCar(HeadBean bean) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("token", mtoken);
        // This request sends the item's car_id under the key "id", while buyMount sends it under
        // "car_id".
        params.put("id", bean.getCar_id());
        mPresenter.userCar(params);
    }

    private void carUpload() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("token", mtoken);
        // The type is always 2 here, whichever item was tapped.
        params.put("type", 2);
        mPresenter.carUpload(params);
    }

    private void buyMount(HeadBean bean) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("token", mtoken);
        params.put("car_id", bean.getCar_id());
        mPresenter.buyCar(params);
    }


    @Override
    public void showMessage(String message) {
        ToastUtil.showSnack(message);
    }

    @Override
    protected void refreshData(String type, Object data) {

    }

    @Override
    protected void withData(String type, Object object) {
        switch (type) {
            case "HeadWear":
                List<HeadBean> list = GsonUtil.GsonToList(object, HeadBean.class);
                // setNewData replaces the whole list rather than appending to it.
                adapter.setNewData(list);
                break;
            // The three action replies deliberately fall through to the same step: reload the
            // list, then refresh the user info.
            case "carUpload":
            case "buyCar":
            case "userCar":
                getData();
                // The callback is empty, so the refreshed user info is not used on this screen.
                ServiceUtils.getInstance().upldateUserInfo(mtoken, new ServiceUtils.onServiceCallBackListener() {
                    @Override
                    public void onBackListener(String string) {

                    }
                });
                break;

        }
    }

    private void getData() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("token", mtoken);
        mPresenter.HeadWear(params);
    }
}
