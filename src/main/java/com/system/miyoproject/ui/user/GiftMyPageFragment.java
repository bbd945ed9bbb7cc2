/*
 * Backpack page of the gift screen, listing the user's gifts and item cards in a RecyclerView and
 * showing coin and money balances. initDatas attaches a second presenter from the common package
 * for the balance request, while the fragment's own presenter fetches the package. Both replies
 * come back through withData keyed by request name, and balances are shown with trailing zeros
 * removed.
 */
package com.system.miyoproject.ui.user;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.gson.JsonObject;
import com.system.baseapplibrary.base.MVPBaseFragment;
import com.system.baseapplibrary.utils.GsonUtil;
import com.system.miyoproject.R;
import com.system.miyoproject.ui.find.bean.GiftListBean;
import com.system.miyoproject.ui.user.adapter.GiftMyPageAdapter;
import com.system.miyoproject.ui.user.bean.PageBean;
import com.system.miyoproject.ui.user.presenter.IndexPresenter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

@Route(path = "/Mmiyo/gift/mypage")
public class GiftMyPageFragment extends MVPBaseFragment<IndexPresenter> {

    @BindView(R.id.mlist)
    RecyclerView mlist;
    @BindView(R.id.tv_coin)
    TextView tv_coin;
    @BindView(R.id.tv_money)
    TextView tv_money;

    private GiftMyPageAdapter adapter;
    /**
     * Second presenter, created in initDatas and passed to buildPresenter before its first
     * request.
     */
    private com.system.miyoproject.ui.common.presenter.IndexPresenter commonPresenter;

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_gift_mypage;
    }

    @Override
    protected IndexPresenter createPresenter() {
        return new IndexPresenter();
    }

    @Override
    protected void init() {

    }

    @Override
    protected void withData(String url, Object object) {
        switch (url) {
            // Both keys share one parser. Each reply appends four rows, so repeated replies add
            // further rows rather than replacing the old ones.
            case "giftList":
            case "myPackage":
                GiftListBean giftListBean = GsonUtil.GsonToBean(object, GiftListBean.class);
                List<GiftListBean.GiftBean> giftBeans = giftListBean.getGift();
                List<GiftListBean.GiftBean> card = giftListBean.getCard();

                // A PageBean made with 0 carries a section name and one made with 1 carries the
                // list under it, giving a gifts header and list followed by a cards header and
                // list.
                PageBean pageBean1 = new PageBean(0);
                pageBean1.setName("礼物");
                adapter.addData(pageBean1);
                PageBean pageBean2 = new PageBean(1);
                pageBean2.setGiftBeanList(giftBeans);
                adapter.addData(pageBean2);
                PageBean pageBean3 = new PageBean(0);
                pageBean3.setName("道具卡");
                adapter.addData(pageBean3);
                PageBean pageBean4 = new PageBean(1);
                pageBean4.setGiftBeanList(card);
                adapter.addData(pageBean4);
                break;
            case "userBalance":
                JsonObject jsonObject = GsonUtil.GsonToBean(object, JsonObject.class);
                // Balances are read as strings so subZeroAndDot can trim them as text.
                String coin = jsonObject.get("coin").getAsString();
                String money = jsonObject.get("money").getAsString();
                tv_coin.setText(subZeroAndDot(coin));
                tv_money.setText(subZeroAndDot(money));
                break;
        }
    }

    @Override
    protected void refreshData(String url, Object object) {

    }

    @Override
    public void showMessage(String msg) {

    }

    @Override
    public void onFaild() {

    }

    @Override
    protected void initDatas() {
        commonPresenter = new com.system.miyoproject.ui.common.presenter.IndexPresenter();
        buildPresenter(commonPresenter);
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        mlist.setLayoutManager(manager);
        // Starts empty; withData appends the rows.
        adapter = new GiftMyPageAdapter(new ArrayList<>());
        mlist.setAdapter(adapter);
        getUserBanance();
        getData();
    }

    private void getUserBanance() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("token", mtoken);
        commonPresenter.userBalance(map);
    }

    private void getData() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("token", mtoken);
        mPresenter.myPackage(map);
    }

    /**
     * 使用java正则表达式去掉多余的.与0
     */
    public static String subZeroAndDot(String s) {
        // Trims only when a dot appears after the first character. "12.500" becomes "12.5", and
        // "12.00" becomes "12." and then "12". "100" has no dot and stays "100", which keeps
        // integer zeros intact. ".50" has its dot at index 0 and is returned unchanged.
        if (s.indexOf(".") > 0) {
            s = s.replaceAll("0+?$", "");//去掉多余的0
            s = s.replaceAll("[.]$", "");//如最后一位是.则去掉
        }
        return s;
    }
}
