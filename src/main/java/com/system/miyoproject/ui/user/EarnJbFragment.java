/*
 * Shows the user's coin count, the pending coins, and the values for the wx, qq and wb share keys
 * and the perfect key, and lets the user sign in. initDatas requests coinInfo once, and withData
 * fills the six labels from that reply. Tapping re_qd sends a SignIn request carrying the token.
 * Presenter messages are shown as a snackbar.
 */
package com.system.miyoproject.ui.user;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.gson.JsonObject;
import com.system.baseapplibrary.base.MVPBaseFragment;
import com.system.baseapplibrary.utils.GsonUtil;
import com.system.baseapplibrary.utils.ToastUtil;
import com.system.miyoproject.R;
import com.system.miyoproject.ui.user.presenter.IndexPresenter;

import java.util.HashMap;

@Route(path="/Mmiyo/earn/jb")
public class EarnJbFragment extends MVPBaseFragment<IndexPresenter> {

    @BindView(R.id.tv_number)
    TextView tv_number;
    @BindView(R.id.tv_d_number)
    TextView tv_d_number;
    @BindView(R.id.tv_wx)
    TextView tv_wx;
    @BindView(R.id.tv_wb)
    TextView tv_wb;
    @BindView(R.id.tv_qq_zone)
    TextView tv_qq_zone;
    @BindView(R.id.tv_user)
    TextView tv_user;

    @Override
    protected void init() {

    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_earn_jb;
    }

    @Override
    protected void withData(String type, Object data) {
        // Only the coinInfo type is handled; any other type leaves the labels as they are.
        switch (type){
            case "coinInfo":
                // Every key read here must exist, since JsonObject.get returns null for a missing
                // key and getAsString would then throw.
                JsonObject jsonObject = GsonUtil.GsonToBean(data,JsonObject.class);
                String coin = jsonObject.get("coin").getAsString();
                String sum = jsonObject.get("sum").getAsString();
                tv_number.setText(coin);
                // Labels append a suffix to the raw strings; for example, a sum of "20" shows as
                // 20金币待领取, and a wx_share of "5" shows as 5金币.
                tv_d_number.setText(sum + "金币待领取");
                tv_wx.setText(jsonObject.get("wx_share").getAsString() + "金币");
                tv_qq_zone.setText(jsonObject.get("qq_share").getAsString() + "金币");
                tv_wb.setText(jsonObject.get("wb_share").getAsString() + "金币");
                tv_user.setText(jsonObject.get("perfect").getAsString() + "金币");
//                coin 我的金币 sum:待领取金币 wx_share 微信分享 qq_share qq分享 wb_share 微博分享
                break;
        }
    }

    /**
     * 签到
     */
    private void qiandao() {
        // Only the token is sent, and withData has no case that updates a label from this request.
        HashMap<String, Object> params = new HashMap<>();
        params.put("token", mtoken);
        mPresenter.SignIn(params);
    }

    @Override
    protected void initDatas() {
        // Coin info loads once at setup; with no onSupportVisible override, the numbers are not
        // reloaded when the user returns.
        getData();
    }

    private void getData() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("token", mtoken);
        mPresenter.coinInfo(params);
    }

    @OnClick({R.id.re_qd})
    public void onClick(View view){
        switch (view.getId()) {
            case R.id.re_qd:
                qiandao();
                break;
        }
    }
    @Override
    public void onFaild() {

    }

    @Override
    public void showMessage(String message) {
        // Unlike the two list fragments, message text is shown to the user here.
        ToastUtil.showSnack(message);

    }

    @Override
    protected IndexPresenter createPresenter() {
        return new IndexPresenter();
    }

    @Override
    protected void refreshData(String type, Object data) {

    }
}
