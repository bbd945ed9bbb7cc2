/*
 * Shows a paged list of the user's gift records and a gift_coin total. initDatas prepares the
 * list, divider and refresh listeners and requests the balance. onSupportVisible resets to page 1
 * and requests the list each time the fragment is shown. withData fills the list for "myGiftList",
 * replacing or appending according to the inherited mPageIndex. For "userBalance" it shows
 * gift_coin with trailing zeros stripped. The tixian button opens the tixian route with no
 * arguments, while cz opens it with a JSON params string whose type is "duihuan".
 */
package com.system.miyoproject.ui.user;

import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.system.baseapplibrary.base.MVPBaseFragment;
import com.system.baseapplibrary.utils.GsonUtil;
import com.system.miyoproject.R;
import com.system.miyoproject.ui.user.adapter.EarnGiftListAdapter;
import com.system.miyoproject.ui.user.bean.MyGiftList;
import com.system.miyoproject.ui.user.presenter.IndexPresenter;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.yokeyword.fragmentation.SupportFragment;

@Route(path="/Mmiyo/earn/gift")
public class EarnGiftFragment extends MVPBaseFragment<IndexPresenter> {

    @BindView(R.id.mlist)
    RecyclerView mlist;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    private EarnGiftListAdapter adapter;
    @BindView(R.id.tv_total)
    TextView tv_total;

    @Override
    protected void init() {

    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_earn_gift;
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        // Returning to the page restarts paging at 1, so the list is replaced with the first page
        // rather than appended to.
        mPageIndex = 1;
        getData();
    }

    @Override
    protected void withData(String type, Object data) {
        switch (type){
            case "myGiftList":
                // Spinners are stopped before parsing, so both end no matter which gesture
                // triggered the load.
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                MyGiftList myGiftList = GsonUtil.GsonToBean(data, MyGiftList.class);
                List<MyGiftList.DataBean> data1 = myGiftList.getData();
                // mPageIndex is the page that was requested: 1 replaces the adapter's rows, and
                // any higher page appends to them.
                if(mPageIndex==1){
                    adapter.setNewData(data1);
                }else{
                    adapter.addData(data1);
                }
                myGiftList.getTotal();
                DecimalFormat df = (DecimalFormat)NumberFormat.getInstance();
                break;
            // Only gift_coin is displayed. It must be present, because JsonObject.get returns null
            // for a missing key.
            case "userBalance":
                JsonObject jsonObject = GsonUtil.GsonToBean(data,JsonObject.class);
                String money = jsonObject.get("money").getAsString();
                String gift_coin = jsonObject.get("gift_coin").getAsString();

                // For example, a gift_coin of "150.00" becomes "150" and "12.50" becomes "12.5".
                String coin = subZeroAndDot(gift_coin);

                tv_total.setText(coin);
                break;
        }
    }

    /**
     * Strips trailing zeros, then a trailing dot, from a decimal string. A string with no dot, or
     * whose first dot is at index 0, is returned unchanged, so "100" keeps its zeros and ".50" is
     * untouched. A null s throws.
     */
    public static String subZeroAndDot(String s){
        if(s.indexOf(".") > 0){
            // Anchored at $, the reluctant 0+? still has to reach the end, so it removes the whole
            // run of trailing zeros: "12.500" becomes "12.5", and "3.000" becomes "3.".
            s = s.replaceAll("0+?$", "");//去掉多余的0
            // Runs after the zeros are gone, turning "3." into "3"; a string like "12.5" is left
            // alone.
            s = s.replaceAll("[.]$", "");//如最后一位是.则去掉
        }
        return s;
    }

    /**
     * Sends only the token; withData's userBalance case writes the formatted gift_coin to
     * tv_total.
     */
    private void getUserBanance() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("token", mtoken);
        mPresenter.userBalance(params);
    }

    @Override
    protected void initDatas() {

        mlist.setLayoutManager(new LinearLayoutManager(getContext()));
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(getThisContext(), DividerItemDecoration.VERTICAL);
        dividerItemDecoration.setDrawable(ContextCompat.getDrawable(getThisContext(), R.drawable.line));
        mlist.addItemDecoration(dividerItemDecoration);
        adapter = new EarnGiftListAdapter(new ArrayList<>());
        mlist.setAdapter(adapter);

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                mPageIndex = 1;
                getData();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page is advanced before requesting, so the result is appended in withData.
                mPageIndex++;
                getData();
            }
        });
        // Setup asks only for the balance; the first page of gifts comes from onSupportVisible.
        getUserBanance();

    }

    /**
     * Unlike the money-detail request, this carries no type field, only the token and the page.
     */
    private void getData() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("token", mtoken);
        params.put("page",mPageIndex);
        mPresenter.myGiftList(params);
    }


    @OnClick({R.id.tv_tixian,R.id.tv_cz})
    public void onClick(View view){
        switch (view.getId()){
            case R.id.tv_tixian:
                // The route is started from the parent fragment, which must be a SupportFragment
                // or the cast throws.
                SupportFragment extend = (SupportFragment) ARouter.getInstance().build("/Mmiyo/earn/tixian").navigation();
                ((SupportFragment) getParentFragment()).start(extend);
                break;
            case R.id.tv_cz:
                Map<String,Object> map=new HashMap<>();
                map.put("type","duihuan");
                // The map serializes to {"type":"duihuan"} and is passed as the string argument
                // "params"; the tixian branch passes nothing.
                SupportFragment babychu = (SupportFragment) ARouter.getInstance().build("/Mmiyo/earn/tixian").withString("params", new Gson().toJson(map)).navigation();
                ((SupportFragment) getParentFragment()).start(babychu);
                break;
        }
    }

    @Override
    public void onFaild() {

    }

    @Override
    public void showMessage(String message) {
        // The message text is not shown; stopping both spinners keeps the refresh UI from staying
        // active.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }

    @Override
    protected IndexPresenter createPresenter() {
        return new IndexPresenter();
    }

    @Override
    protected void refreshData(String type, Object data) {

    }
}
