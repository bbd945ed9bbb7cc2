/*
 * Shows a paged list of money-detail records of type 4, plus a cash total. initDatas builds the
 * list, divider and refresh listeners and sends the first page request. onSupportVisible resets to
 * page 1 and asks for both the list and the balance. withData handles the "moneyDetail" and
 * "userBalance" results. The current page lives in the inherited mPageIndex. Refresh, load-more
 * and visibility all write it, and withData reads it to choose between replacing and appending
 * rows. Both buttons open the tixian route inside the parent fragment.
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
import com.google.gson.JsonObject;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.system.baseapplibrary.base.MVPBaseFragment;
import com.system.baseapplibrary.utils.GsonUtil;
import com.system.miyoproject.R;
import com.system.miyoproject.ui.user.adapter.EarnDsListAdapter;
import com.system.miyoproject.ui.user.bean.MoneyDetail;
import com.system.miyoproject.ui.user.presenter.IndexPresenter;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import me.yokeyword.fragmentation.SupportFragment;

@Route(path="/Mmiyo/earn/ds")
public class EarnDsFragment extends MVPBaseFragment<IndexPresenter> {

    @BindView(R.id.mlist)
    RecyclerView mlist;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    private EarnDsListAdapter adapter;
    @BindView(R.id.tv_total)
    TextView tv_total;

    @Override
    protected void init() {

    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_earn_ds;
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        // Both requests run on every return to the page, and the list reloads from page 1.
        mPageIndex = 1;
        getData();
        getUserBanance();
    }

    @Override
    protected void withData(String type, Object data) {
        // The type string selects the handler; any other tag falls through the switch and is
        // ignored.
        switch (type){
            case "moneyDetail":
                // The payload is converted through GsonUtil into MoneyDetail, and only its data
                // list is kept.
                List<MoneyDetail.DataBean> data1 = GsonUtil.GsonToBean(data,MoneyDetail.class).getData();
                // Both spinners are stopped whichever gesture started the request, because refresh
                // and load-more share this single result path.
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                // mPageIndex still holds the page that was requested. Page 1 replaces the rows,
                // and a later page, such as 3 after two load-mores, is appended.
                if(mPageIndex==1){
                    adapter.setNewData(data1);
                }else{
                    adapter.addData(data1);
                }
                break;
            case "userBalance":
                // Each field read below must be present, since JsonObject.get returns null for a
                // missing key and getAsString would then throw.
                JsonObject jsonObject = GsonUtil.GsonToBean(data,JsonObject.class);
                String money = jsonObject.get("money").getAsString();
                String gift_coin = jsonObject.get("gift_coin").getAsString();
                String cash = jsonObject.get("cash").getAsString();
                // The default-locale NumberFormat keeps at most three fraction digits, drops
                // trailing zeros and uses the locale's decimal separator. With grouping off, a
                // cash of "12345.6789" shows as 12345.679, not 12,345.679, and "12345.60" shows as
                // 12345.6.
                DecimalFormat df = (DecimalFormat)NumberFormat.getInstance();
                df.setGroupingUsed(false);
                String format = df.format(Double.valueOf(cash));
                tv_total.setText(format);

                break;
        }
    }

    /**
     * Sends only the token; withData's userBalance case fills tv_total from the result.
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
        // The adapter starts empty; rows arrive only through withData.
        adapter = new EarnDsListAdapter(new ArrayList<>());
        mlist.setAdapter(adapter);

        // Pull-to-refresh restarts at page 1 so the next result replaces the list instead of
        // growing it.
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
                // The page is advanced before the request, so withData sees a page above 1 and
                // appends.
                mPageIndex++;
                getData();
            }
        });

        // First page at setup; onSupportVisible requests page 1 again whenever the fragment is
        // shown.
        getData();

    }

    private void getData() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("token", mtoken);
        // Alongside the token, the request carries money_type 4 and the current page number.
        params.put("money_type",4);
        params.put("page",mPageIndex);
        mPresenter.moneyDetail(params);
    }


    /**
     * Both ids build the same /Mmiyo/earn/tixian route with no arguments. The result is started
     * from the parent fragment, which must be a SupportFragment or the cast throws.
     */
    @OnClick({R.id.tv_tixian,R.id.tv_cz})
    public void onClick(View view){
        switch (view.getId()){
            case R.id.tv_tixian:
                SupportFragment extend = (SupportFragment) ARouter.getInstance().build("/Mmiyo/earn/tixian").navigation();
                ((SupportFragment) getParentFragment()).start(extend);
                break;
            case R.id.tv_cz:
                SupportFragment babychu = (SupportFragment) ARouter.getInstance().build("/Mmiyo/earn/tixian").navigation();
                ((SupportFragment) getParentFragment()).start(babychu);
                break;
        }
    }

    @Override
    public void onFaild() {

    }

    /**
     * The message text is not displayed. The only effect is stopping both spinners, so a request
     * that ends in a message still releases the refresh UI.
     */
    @Override
    public void showMessage(String message) {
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
