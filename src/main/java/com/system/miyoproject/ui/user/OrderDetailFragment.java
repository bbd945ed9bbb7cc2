/*
 * Shows one order's details and lets the viewer act on it according to its status. init parses the
 * routed order item. initDatas loads the cached user and asks the presenter for the order detail.
 * withData receives the detail and fills the views, choosing visible panels and buttons by status
 * and by whether the viewer is the order's user or its recipient. Status changes and evaluations
 * also go through the presenter, and withData then pops the screen or refetches the detail.
 */
package com.system.miyoproject.ui.user;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.aries.ui.view.radius.RadiusTextView;
import com.facebook.drawee.view.SimpleDraweeView;
import com.system.baseapplibrary.base.MVPBaseFragment;
import com.system.baseapplibrary.utils.GsonUtil;
import com.system.baseapplibrary.utils.SPUtils;
import com.system.baseapplibrary.utils.ToastUtil;
import com.system.miyoproject.AppConfig;
import com.system.miyoproject.R;
import com.system.miyoproject.bean.UserInfoBean;
import com.system.miyoproject.ui.user.bean.OrderDetailEntity;
import com.system.miyoproject.ui.user.bean.OrderListBean;
import com.system.miyoproject.ui.user.presenter.IndexPresenter;
import com.system.uilibrary.views.titlebar.TitleBarView;

import java.util.HashMap;

/**
 * @desc 订单详情页面
 */
@Route(path = "/Mmiyo/myoder/detail")
public class OrderDetailFragment extends MVPBaseFragment<IndexPresenter> {

    @BindView(R.id.titleBar)
    TitleBarView titleBar;

    /**
     * Filled from the arguments bundle before init runs; its map must contain "item" holding the
     * order as JSON.
     */
    @Autowired(name = "params")
    public String params;
    @BindView(R.id.tv_order_type)
    TextView tv_order_type;
    @BindView(R.id.iv_head)
    SimpleDraweeView iv_head;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_number)
    TextView tv_number;
    @BindView(R.id.tv_order_number)
    TextView tv_order_number;
    @BindView(R.id.tv_skill_price)
    RadiusTextView tv_skill_price;
    @BindView(R.id.tv_order_time)
    TextView tv_order_time;
    @BindView(R.id.re_peipei)
    LinearLayout re_peipei;
    @BindView(R.id.btn1)
    RadiusTextView btn1;
    @BindView(R.id.btn2)
    RadiusTextView btn2;
    @BindView(R.id.tv_order_money)
    TextView tv_order_money;
    @BindView(R.id.tv_order)
    TextView tv_order;
    @BindView(R.id.tv_create_time)
    TextView tv_create_time;
    @BindView(R.id.tv_statue)
    TextView tv_statue;
    @BindView(R.id.ll_pj)
    LinearLayout ll_pj;
    @BindView(R.id.ll_pjlist)
    LinearLayout ll_pjlist;
    @BindView(R.id.remark)
    EditText remark;
    @BindView(R.id.tv_pjs)
    TextView tv_pjs;
    @BindView(R.id.tv_score)
    TextView tv_score;
    @BindView(R.id.ratingBar)
    RatingBar ratingBar;
    @BindView(R.id.ratingBar_pj)
    RatingBar ratingBar_pj;
    @BindView(R.id.tv_rationg)
    TextView tv_rationg;
    @BindView(R.id.tv_sign)
    TextView tv_sign;
    /**
     * The order passed in by the list; its order id is used for every request and its form name
     * for the title, so it must be set before initDatas.
     */
    private OrderListBean.DataBean items;
    /**
     * Current user parsed from SharedPreferences in initDatas; withData compares its id with the
     * order's user_id and to_user.
     */
    private UserInfoBean userInfo;

    @Override
    protected IndexPresenter createPresenter() {
        return new IndexPresenter();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_orderdetail;
    }

    @Override
    protected void init() {
        HashMap<String, Object> hashMapByParams = getHashMapByParams(params);
        if (hashMapByParams != null && hashMapByParams.containsKey("item")) {
            // toString turns the stored "item" value back into JSON text so GsonUtil can map it to
            // a DataBean.
            items = GsonUtil.GsonToBean(hashMapByParams.get("item").toString()
                    , OrderListBean.DataBean.class);
        }
    }

    @Override
    protected void withData(String tag, Object data) {
        switch (tag) {
            case "inviteDetail":
                OrderDetailEntity orderDetailEntity = GsonUtil.GsonToBean(data, OrderDetailEntity.class);
                String nick_name = orderDetailEntity.getNick_name();
                tv_name.setText(nick_name);
                tv_order_type.setText("订单类型: " + orderDetailEntity.getSkill_name() + "-" + orderDetailEntity.getForm_name());
                tv_order_number.setText("订单数: " + orderDetailEntity.getNum());
                tv_order_time.setText("预约时间: " + orderDetailEntity.getOrder_time());
                tv_order_money.setText("费用: " + orderDetailEntity.getPrice());
                tv_order.setText("订单号:" + orderDetailEntity.getOrder_id());
                tv_create_time.setText("生成时间: " + orderDetailEntity.getCreate_time());
                iv_head.setImageURI(orderDetailEntity.getHeader_img());
                int status = orderDetailEntity.getStatus();//1 待确定 2进行中、3已完成 4已评论 5已取消 6审请退款 7退款驳回 8 已退款 9已过期
                String user_id = orderDetailEntity.getUser_id();
                String USER_ID = userInfo.getUser_id();
                // b is true when the viewer placed the order: they see the companion info panel;
                // anyone else sees the other party's signature line.
                boolean b = USER_ID.equals(user_id);
                if (b) {
                    re_peipei.setVisibility(View.VISIBLE);
                    tv_sign.setVisibility(View.GONE);
                } else {
                    re_peipei.setVisibility(View.GONE);
                    tv_sign.setVisibility(View.VISIBLE);
                    // An empty signature leaves tv_sign with its layout text rather than printing
                    // just the label.
                    if (!TextUtils.isEmpty(orderDetailEntity.getSign())) {
                        tv_sign.setText("个性签名:" + orderDetailEntity.getSign());
                    }
                }
                // Status codes with no case leave tv_statue and the buttons as the layout defines
                // them.
                switch (status) {
                    case 1:
                        tv_statue.setText("待确定");
                        // Only the order's recipient gets the reject and start buttons while the
                        // order waits for confirmation.
                        if (orderDetailEntity.getTo_user().equals(userInfo.getUser_id())) {
                            btn1.setVisibility(View.VISIBLE);
                            btn1.setText("拒绝订单");
                            btn1.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // Reject sends type 2 and start sends type 1; these action
                                    // codes are not the same numbers as the status codes above.
                                    changeOrderStatue(orderDetailEntity, 2);
                                }
                            });
                            btn2.setVisibility(View.VISIBLE);
                            btn2.setText("开始订单");
                            btn2.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    changeOrderStatue(orderDetailEntity, 1);
                                }
                            });
                        }
                        break;
                    case 2:
                        tv_statue.setText("进行中");
                        // Only the user who placed the order can mark it complete while it is in
                        // progress.
                        if (USER_ID.equals(user_id)) {
                            btn1.setVisibility(View.VISIBLE);
                            btn1.setText("完成订单");
                            btn1.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // Sends action type 3; the "orderStatus" reply then pops this
                                    // screen.
                                    changeOrderStatue(orderDetailEntity, 3);
                                    finishOrder(orderDetailEntity);
                                }
                            });
                        }
                        break;
                    case 3:
                        if (USER_ID.equals(user_id)) {
                            // The evaluation form appears only to the user who placed a completed
                            // order.
                            ll_pj.setVisibility(View.VISIBLE);
                        }
                        tv_statue.setText("已完成");
                        btn1.setVisibility(View.GONE);
                        btn1.setText("已完成订单");
                        break;
                    case 4:
                        ll_pjlist.setVisibility(View.VISIBLE);
                        tv_statue.setText("已评论");
                        ll_pj.setVisibility(View.GONE);
                        String content = orderDetailEntity.getContent();
                        tv_pjs.setText(content);
                        tv_score.setText(String.format("%s分", orderDetailEntity.getScore()));
                        // The score goes through a string so any numeric type parses, so a score
                        // of 4 becomes "4" and then 4.0f; non-numeric text throws
                        // NumberFormatException.
                        ratingBar_pj.setRating(Float.valueOf("" + orderDetailEntity.getScore()));
                        break;
                    case 5:
                        tv_statue.setText("已取消");
                        break;
                    case 6:
                        tv_statue.setText("申述退款中");
                        break;
                    case 7:
                        tv_statue.setText("退款驳回");
                        break;
                    case 8:
                        tv_statue.setText("已退款");
                        break;
                    case 9:
                        tv_statue.setText("已过期");
                        break;
                }
                tv_number.setText("接单" + orderDetailEntity.getOrder_sum() + "次");
                tv_skill_price.setText(orderDetailEntity.getSkill_name() + "(" + orderDetailEntity.getPrice() + "钻/单）");

                break;
            case "orderStatus":
                // After a status change the screen closes, so the previous list can show the new
                // state.
                pop();
                break;
            case "orderEvaluate":
                // Refetching after an evaluation shows the order as status 4, with the review
                // panel and the form hidden.
                getData();
                break;

        }
    }

    //改变状态
    private void changeOrderStatue(OrderDetailEntity orderDetailEntity, int type) {
        // Sends the session token, order id and action type to the presenter; withData handles the
        // "orderStatus" tag by popping.
        HashMap<String, Object> map = new HashMap<>();
        map.put("token", mtoken);
        map.put("id", orderDetailEntity.getOrder_id());
        map.put("type", type);
        mPresenter.orderStatus(map);
    }

    private void finishOrder(OrderDetailEntity orderDetailEntity) {//结束订单

    }

    @Override
    protected void initDatas() {
        // Uses items directly, so init must have found "item" in params or this line throws
        // NullPointerException.
        titleBar.setTitleMainText(items.getForm_name())
                .setLeftTextDrawable(R.mipmap.ic_back)
                .setOnLeftTextClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        pop();
                    }
                });
        String info = (String) SPUtils.get(getContext(), AppConfig.USERINFO, "");
        // userInfo is set before getData so the detail reply can compare user ids against it.
        userInfo = GsonUtil.GsonToBean(info, UserInfoBean.class);
        getData();
        ratingBar.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float ratingStar, boolean fromUser) {
                // Mirrors the bar's value as text, for example 3.5 stars shows "3.5".
                tv_rationg.setText(String.format("%s", ratingStar));
            }
        });
    }

    @OnClick({R.id.tv_pj})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_pj:
                // Submits the star value and remark text as the score and content for this order;
                // withData's "orderEvaluate" case then reloads the detail.
                float rating = ratingBar.getRating();
                String s = remark.getText().toString();
                HashMap<String, Object> map = new HashMap<>();
                map.put("token", mtoken);
                map.put("id", items.getOrder_id());
                map.put("score", rating);
                map.put("content", s);
                mPresenter.orderEvaluate(map);
                break;
        }
    }

    private void getData() {
        // Requests the order detail by the routed order id; used on first display and again after
        // an evaluation.
        HashMap<String, Object> map = new HashMap<>();
        map.put("token", mtoken);
        map.put("id", items.getOrder_id());
        mPresenter.inviteDetail(map);
    }


    @Override
    public void showMessage(String message) {
        // Presenter messages are shown as a snackbar.
        ToastUtil.showSnack(message);
    }


    @Override
    protected void refreshData(String tag, Object data) {

    }

    @Override
    public void onFaild() {

    }


}
