/*
 * Shows an order form for booking a skill from another user and sends the order. init parses the
 * routed params into the receiving user, and initDatas asks the presenter for that user's skills
 * with "skillInvite". withData then fills the header and makes the first skill row the current
 * selection. Clicks change the quantity, the skill row or the appointment time. Submitting sends a
 * "skillOrder" request, and the page closes when that result comes back. The fields rows, rowsBean
 * and order_time carry state between these callbacks, and items must be set before initDatas runs
 * because getData reads it.
 */
package com.system.miyoproject.ui.paidan;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.qqtheme.framework.picker.DateTimePicker;
import cn.qqtheme.framework.picker.SinglePicker;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.aries.ui.view.radius.RadiusTextView;
import com.facebook.drawee.view.SimpleDraweeView;
import com.system.baseapplibrary.base.MVPBaseFragment;
import com.system.baseapplibrary.utils.GsonUtil;
import com.system.baseapplibrary.utils.TimeUtils;
import com.system.baseapplibrary.utils.ToastUtil;
import com.system.miyoproject.R;
import com.system.miyoproject.ui.chat.beas.SearchUserBean;
import com.system.miyoproject.ui.chat.beas.SkillInviteBeans;
import com.system.miyoproject.ui.chat.presenter.IndexPresenter;
import com.system.uilibrary.views.titlebar.TitleBarView;

import java.sql.Timestamp;
import java.util.HashMap;
import java.util.List;

//订单确定提交页面
@Route(path = "/Mmiyo/myoder/submit")
public class OrderSubmitFragment extends MVPBaseFragment<IndexPresenter> {

    @BindView(R.id.titleBar)
    TitleBarView titleBar;
    @BindView(R.id.iv_head)
    SimpleDraweeView iv_head;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_time)
    TextView tv_time;
    @BindView(R.id.tv_skill_tag)
    RadiusTextView tv_skill_tag;
    @BindView(R.id.tv_price)
    TextView tv_price;
    @BindView(R.id.tv_times)
    TextView tv_times; //预约时间
    @BindView(R.id.tv_order_number)
    TextView tv_order_number;
    @BindView(R.id.skill_name)
    TextView skill_name; //订单类型
    @BindView(R.id.ed_remark)
    EditText ed_remark;


    /**
     * Read by getData and submitData for the receiving user's id.
     */
    private SearchUserBean items;  //接单人信息，来自参数中的 detail
    private List<SkillInviteBeans.RowsBean> rows; //订单类型
    /**
     * The skill row currently selected. It stays null until a non-empty skillInvite result
     * arrives, and the quantity buttons and submit do nothing while it is null.
     */
    private SkillInviteBeans.RowsBean rowsBean;
    public
    @Autowired(name = "params")
    String params;   //路由传入的参数，包含 detail

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_ordersubmit;
    }

    @Override
    protected IndexPresenter createPresenter() {
        return new IndexPresenter();
    }

    @Override
    protected void init() {
        HashMap<String, Object> mhash = getHashMapByParams(params);
        if (mhash != null) {
            // Only the "detail" entry is used. Its value is turned back into a string and parsed
            // as a SearchUserBean.
            if (mhash.containsKey("detail")) {
                items = GsonUtil.GsonToBean((mhash.get("detail")).toString(), SearchUserBean.class);
            }
        }
    }

    @Override
    protected void withData(String type, Object result) {
        switch (type) {
            case "skillInvite":
                // The header shows the user's avatar, nickname and order count. For example,
                // order_num 5 is shown as "接单5次".
                SkillInviteBeans bean = GsonUtil.GsonToBean(result, SkillInviteBeans.class);
                SkillInviteBeans.UserInfoBean userInfo = bean.getUserInfo();
                iv_head.setImageURI(userInfo.getHeader_img());
                tv_name.setText(userInfo.getNick_name());
                tv_time.setText("接单" + userInfo.getOrder_num() + "次");
                rows = bean.getRows();
                // A missing or empty list leaves rowsBean null. Otherwise row 0 becomes the
                // default selection and fills the type, fee and tag labels with its unit price.
                if(rows != null && rows.size() !=0 ){
                    rowsBean = rows.get(0);
                    skill_name.setText("订单类型: " + rowsBean.getSkill_name());
                    tv_price.setText("费用: "+rowsBean.getPrice()+"钻");
                    tv_skill_tag.setText(rowsBean.getSkill_name()+"("+rowsBean.getPrice()+"钻/单）");
                }
                break;

            case "skillOrder":  //提交成功
                // The order was accepted, so the page closes the same way the back button does.
                pop();
                break;
        }
    }

    @Override
    protected void refreshData(String type, Object result) {

    }

    @Override
    public void onFaild() {

    }

    @Override
    protected void initDatas() {
        titleBar.setTitleMainText("下单")
                .setLeftTextDrawable(R.mipmap.ic_back)
                .setOnLeftTextClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        pop();
                    }
                });
        getData();
        // The label and order_time start at the current time until the picker is used.
        order_time = TimeUtils.getDateString(TimeUtils.getDate(), "yyyy-MM-dd HH:mm");
        tv_times.setText("预约时间: "+order_time);
    }

    /**
     * Sends the token and the receiving user's id. The reply reaches withData as "skillInvite".
     */
    private void getData() {
        HashMap<String, Object> maps = new HashMap<>();
        maps.put("token", mtoken);
        maps.put("id", items.getUser_id());
        mPresenter.skillInvite(maps);
    }
    /**
     * Holds the appointment as "year-month-day hour:minute" with no seconds. The time picker
     * replaces it, and submitData adds the seconds.
     */
    private String order_time;
    @OnClick({R.id.btn_next, R.id.tv_order_number_delete, R.id.tv_order_number_add, R.id.skill_name, R.id.tv_times})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_next:    //提交数据
                 // Submission is ignored until a skill row is selected.
                 if(rowsBean != null){
                     submitData();
                 }
                break;

            case R.id.tv_order_number_delete:
                if(rowsBean == null){
                    return;
                }
                // The count lives only in the tv_order_number text, so it is read back and must
                // parse as an integer. The count never drops below 1: 3 becomes 2, and 1 stays 1.
                // The fee is the unit price times the count, so price 30 with count 2 shows 60.
                Integer store_num = Integer.valueOf(tv_order_number.getText().toString());
                if(store_num != 1){
                    store_num =store_num-1;
                }
                int t_price = rowsBean.getPrice()*store_num;
                tv_price.setText("费用: "+t_price+"钻");
                tv_order_number.setText(""+store_num);
                break;

            case R.id.tv_order_number_add:
                if(rowsBean == null) {
                    return;
                }
                Integer store_num3 = Integer.valueOf(tv_order_number.getText().toString());
                // There is no upper limit. With price 30, a count of 2 becomes 3 and the fee shows
                // 90.
                store_num3 = store_num3 +1;
                int t_price3 = rowsBean.getPrice()*store_num3;
                tv_price.setText("费用: "+t_price3+"钻");
                tv_order_number.setText(""+store_num3);
                break;
            case R.id.skill_name:
                // The skill picker opens only once a non-empty row list has arrived.
                if(rows != null && rows.size() != 0){
                    onSinglePicker();
                }
                break;
            case R.id.tv_times:  //选择时间
                onYearMonthDayTimePicker();
                break;
        }
    }

    private void submitData() {
        String mark_title = ed_remark.getText().toString();
        // The quantity is sent as the label's string, not as a number.
        String order_num   = tv_order_number.getText().toString();
        HashMap<String, Object> map = new HashMap<>();
        map.put("token", mtoken);
        map.put("to_user", items.getUser_id());//接单人id
        // Seconds are appended to match the "yyyy-MM-dd HH:mm:ss" form that Timestamp.valueOf
        // expects, e.g. "2024-5-3 9:05" becomes "2024-5-3 9:05:01". If no time was picked the
        // current time shown when the page loaded is used.
        map.put("order_time", StringToTimestamp(order_time+":01"));//预约时间
        map.put("remark",mark_title);//备注信息
        map.put("apply_id",rowsBean.getApply_id());// 开通技能表id
        // This is the unit price of the selected row, not the total shown in tv_price. The count
        // goes separately under "num".
        map.put("price",rowsBean.getPrice());//  开通时候本金额
        map.put("num",order_num);//下单数量
        mPresenter.skillOrder(map);
    }


    /**
     * string 转10位时间戳
     */
    public static Integer StringToTimestamp(String time) {
        // Timestamp.valueOf parses "yyyy-[m]m-[d]d hh:mm:ss" in the local time zone. The
        // milliseconds are divided by 1000 and cast to int, so 1,700,000,000,123 ms becomes
        // 1,700,000,000.
        int times = 0;
        try {
            times = (int) ((Timestamp.valueOf(time).getTime()) / 1000);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A parse failure is caught and leaves times at 0, so 0 is what callers receive on bad
        // input.
        if (times == 0) {
            System.out.println("String转10位时间戳失败");
        }
        return times;
    }

    @Override
    public void showMessage(String message) {
        ToastUtil.showSnack(message);
    }

    //时间选择
    public void onYearMonthDayTimePicker() {
        DateTimePicker picker = new DateTimePicker(getActivity(), 3);
        picker.setDateRangeStart(TimeUtils.getCurrentYear(), TimeUtils.getCurrentMonth()+1, TimeUtils.getCurrentDay());
        picker.setDateRangeEnd(TimeUtils.getCurrentYear() + 1, 11, 11);
        // Times can be picked only between 09:00 and 20:30.
        picker.setTimeRangeStart(9, 0);
        picker.setTimeRangeEnd(20, 30);
        picker.setTopLineColor(0x99FF0000);
        picker.setLabelTextColor(0xFFFF0000);
        picker.setDividerColor(0xFFFF0000);
        picker.setOnDateTimePickListener(new DateTimePicker.OnYearMonthDayTimePickListener() {
            @Override
            public void onDateTimePicked(String year, String month, String day, String hour, String minute) {
                // The picked parts are joined with "-" and ":" in the same form as the default
                // order_time. The label is updated at the same time.
                order_time  =year+"-"+month+"-"+day+" "+hour+":"+minute;
                tv_times.setText("预约时间: "+order_time);
            }
        });
        picker.show();
    }
    /**
     * 选择订单类型
     */
    public void onSinglePicker() {
        SinglePicker<SkillInviteBeans.RowsBean> picker = new SinglePicker<SkillInviteBeans.RowsBean>(getActivity(), rows);
        picker.setCanceledOnTouchOutside(true);
        // Index 1 is the second row, while withData selects row 0 as the default.
        picker.setSelectedIndex(1);
        picker.setCycleDisable(true);
        picker.setOnItemPickListener(new SinglePicker.OnItemPickListener<SkillInviteBeans.RowsBean>() {
            @Override
            public void onItemPicked(int index, SkillInviteBeans.RowsBean item) {
                // The picked row replaces the selection used by the quantity buttons and submit.
                // The fee label is reset to the single-unit price.
                rowsBean = item;
                skill_name.setText("订单类型: " + rowsBean.getSkill_name());
                tv_price.setText("费用: "+rowsBean.getPrice()+"钻");
                tv_skill_tag.setText(rowsBean.getSkill_name()+"("+rowsBean.getPrice()+"钻/单）");
            }
        });
        picker.show();
    }
}
