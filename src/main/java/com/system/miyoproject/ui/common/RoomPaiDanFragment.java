/*
 * Form that places an order from a chat room. init reads the room from the routed params. The
 * category row opens the type page, whose choice comes back over LiveEventBus and fills tv_fl and
 * skillItemBean. The sex row opens a three-option picker that writes its choice into tv_sex. Next
 * checks only that a category is shown, then submitData sends the skill, the room and the optional
 * sex and remark to the presenter; its "fastOrder" result closes the page.
 */
package com.system.miyoproject.ui.common;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.qqtheme.framework.picker.OptionPicker;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.JsonObject;
import com.system.baseapplibrary.base.MVPBaseFragment;
import com.system.baseapplibrary.utils.GsonUtil;
import com.system.baseapplibrary.utils.LiveEventBus;
import com.system.baseapplibrary.utils.ToastUtil;
import com.system.miyoproject.R;
import com.system.miyoproject.ui.common.presenter.IndexPresenter;
import com.system.miyoproject.ui.home.bean.RoomListBean;
import com.system.uilibrary.views.titlebar.TitleBarView;

import java.util.HashMap;

import me.yokeyword.fragmentation.SupportFragment;

@Route(path = "/Mmiyo/chatroom/paidan")
public class RoomPaiDanFragment extends MVPBaseFragment<IndexPresenter> {

    @BindView(R.id.titleBar)
    TitleBarView titleBar;
    @BindView(R.id.tv_fl)
    TextView tv_fl;
    @BindView(R.id.tv_sex)
    TextView tv_sex;
    @BindView(R.id.ed_remark)
    EditText ed_remark;

    /**
     * The room parsed from the "detail" param; submitData takes room_id from it.
     */
    private RoomListBean.DataBean items;
    @Autowired(name = "params")
    public String params;

    /**
     * Set only by a "setFl" event, and holds the skill whose id is sent.
     */
    private SkillItemBean skillItemBean;

    @Override
    protected IndexPresenter createPresenter() {
        return new IndexPresenter();
    }

    @Override
    protected void init() {
        // If params has no "detail" key, items stays null.
        HashMap<String, Object> querMap = getHashMapByParams(params);
        if (querMap != null && querMap.containsKey("detail"))
            items = GsonUtil.GsonToBean(querMap.get("detail").toString(), RoomListBean.DataBean.class);
    }

    @Override
    protected void withData(String type, Object value) {
        switch (type) {
            case "fastOrder":
                pop();
                break;
        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_room_paidan;
    }

    @Override
    protected void initDatas() {
        titleBar.setTitleMainText("派单")
                .setLeftTextDrawable(R.mipmap.ic_back)
                .setOnLeftTextClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        pop();
                    }
                });

        // Receives the skill category chosen on the type page
        LiveEventBus
                .get()
                .with("RoomPaiDanFragment", String.class)
                .observe(this, s -> {
                    // Each message is a JSON object with a "type" and a string "value". For
                    // "setFl" the value is itself JSON text for a SkillItemBean, which is why it
                    // is parsed a second time; other types are ignored. Passing this as the owner
                    // ties the subscription to the fragment's lifecycle.
                    JsonObject jsonObject = GsonUtil.GsonToBean(s, JsonObject.class);
                    String type = jsonObject.get("type").getAsString();
                    switch (type) {
                        case "setFl": {
                            skillItemBean = GsonUtil.GsonToBean(jsonObject.get("value").getAsString(), SkillItemBean.class);
                            tv_fl.setText(skillItemBean.getSkill_name());
                        }
                        break;
                    }
                });
    }

    @Override
    public void showMessage(String msg) {
        ToastUtil.showSnack(msg);
    }

    @Override
    public void onFaild() {

    }

    @Override
    protected void refreshData(String type, Object value) {

    }

    public void onOptionPicker() {

        // The options appear in this order, and setSelectedIndex(1) preselects the second one. The
        // chosen text goes straight into tv_sex, and submitData maps it back to a code.
        final String[] options = new String[]{"男", "女", "不限"};
        OptionPicker picker = new OptionPicker(getActivity(), options);
        picker.setCanceledOnTouchOutside(false);
        picker.setDividerRatio(0);
        picker.setShadowColor(Color.RED, 40);
        picker.setSelectedIndex(1);
        picker.setCycleDisable(true);
        picker.setTextSize(11);
        picker.setOnOptionPickListener(new OptionPicker.OnOptionPickListener() {

            @Override
            public void onOptionPicked(int index, String item) {
                tv_sex.setText(item);
            }
        });
        picker.show();
    }

    @OnClick({R.id.re_type, R.id.re_sex, R.id.btn_next})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.re_type:
                // Opens the type page on the fragment stack. Its choice comes back through the
                // "RoomPaiDanFragment" channel observed in initDatas.
                start((SupportFragment) ARouter.getInstance().build("/Mmiyo/chatroom/paidantype").navigation());
                break;
            case R.id.re_sex:
                onOptionPicker();
                break;
            case R.id.btn_next:
                String type = tv_fl.getText().toString();
                String sex = tv_sex.getText().toString();

                // Only the category is required; sex and remark are optional.
                if (TextUtils.isEmpty(type)) {
                    ToastUtil.showSnack("请选择类别");
                    return;
                }
                submitData();
                break;
        }
    }

    private void submitData() {

        String sex = tv_sex.getText().toString();
        // 1 = male, 2 = female, 0 = no preference (not sent)
        int sexStatus = 0;
        // Choosing the first option sends sex=1. Any text that matches no option, such as an empty
        // label when the picker was never opened, keeps sexStatus at 0, and then no sex key is
        // sent.
        switch (sex) {
            case "男":
                sexStatus = 1;
                break;
            case "女":
                sexStatus = 2;
                break;
            case "不限":
                sexStatus = 0;
                break;
        }

        String remark = ed_remark.getText().toString();

        HashMap<String, Object> querrys = new HashMap<>();
        querrys.put("token", mtoken);
        querrys.put("skill_id", skillItemBean.getSkill_id());
        querrys.put("room_id", items.getRoom_id());
        // "type" is always "order" here. sex and remark are added only when they are set.
        querrys.put("type", "order");
        if (sexStatus != 0)
            querrys.put("sex", sexStatus);
        if (!TextUtils.isEmpty(remark))
            querrys.put("remark", remark);
        mPresenter.fastOrder(querrys);
    }
}
