/*
 * Screen for adding one administrator to a chat room. init parses the room from the JSON "params"
 * argument into items. The search button looks up users by nickname through homePresenter, and the
 * "apiSearch" result stores the first hit in searchUserBean and shows its card. The time picker
 * sets time. The next button sends roomManage through mPresenter, and the "roomManage" result pops
 * this screen. The three fields items, searchUserBean and time carry state between these steps, so
 * a search must succeed before a submit is allowed.
 */
package com.system.miyoproject.ui.common;

import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ImageSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.qqtheme.framework.picker.OptionPicker;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.facebook.drawee.view.SimpleDraweeView;
import com.system.baseapplibrary.base.MVPBaseFragment;
import com.system.baseapplibrary.utils.GsonUtil;
import com.system.baseapplibrary.utils.ToastUtil;
import com.system.miyoproject.R;
import com.system.miyoproject.ui.chat.beas.SearchUserBean;
import com.system.miyoproject.ui.common.adapter.AdminAdapter;
import com.system.miyoproject.ui.common.presenter.IndexPresenter;
import com.system.miyoproject.ui.home.bean.RoomListBean;
import com.system.uilibrary.views.titlebar.TitleBarView;

import java.util.HashMap;
import java.util.List;

@Route(path = "/Mmiyo/chatroom/addadmin")
public class AddAdminFragment extends MVPBaseFragment<IndexPresenter> {

    @BindView(R.id.titleBar)
    TitleBarView titleBar;
    @BindView(R.id.tv_tishi)
    TextView tv_tishi;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_time)
    TextView tv_time;
    @BindView(R.id.ed_content)
    EditText ed_content;
    @BindView(R.id.re_userinfo)
    RelativeLayout re_userinfo;
    @BindView(R.id.head)
    SimpleDraweeView head;
    /**
     * JSON string injected from the arguments; init expects it to hold a "detail" key whose value
     * is the room, itself serialized as JSON text.
     */
    @Autowired(name = "params")
    public String params;

    private AdminAdapter adapter;
    /**
     * Room parsed in init; it stays null when "detail" is missing, and roomManage reads its room
     * id, so callers must supply "detail".
     */
    private RoomListBean.DataBean items;

    private com.system.miyoproject.ui.home.presenter.IndexPresenter homePresenter;
    /**
     * First user from the latest non-empty search; it stays null until then, and btn_next refuses
     * to submit while it is null.
     */
    private SearchUserBean searchUserBean;

    /**
     * Duration in hours sent with roomManage; it starts at 1 to match the first picker option, and
     * the last option ("永久") maps to 0.
     */
    private  int time=1;

    @Override
    protected IndexPresenter createPresenter() {
        return new IndexPresenter();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_addadmin;
    }

    @Override
    protected void init() {
        // The "detail" value is a JSON string inside the outer JSON, so it is turned back into
        // text and parsed a second time into the room bean.
        HashMap<String, Object> map = getHashMapByParams(params);
        if (map != null && map.containsKey("detail"))
            items = GsonUtil.GsonToBean(map.get("detail").toString(), RoomListBean.DataBean.class);
    }

    @Override
    protected void withData(String method, Object o) {
        // Dispatches presenter results by the request name that produced them.
        switch (method) {
            case "roomManage"://管理员添加

                // A successful add closes this screen; AdminFragment reloads its list in
                // onSupportVisible when it is shown again.
                pop();
                break;
            case "apiSearch"://用户搜索

                if (o != null) {
                    // Only the first match is used; a null or empty result returns early, leaving
                    // any earlier selection and its card unchanged.
                    List<SearchUserBean> goodsBean = GsonUtil.GsonToList(o, SearchUserBean.class);
                    if (goodsBean == null || goodsBean.size() == 0)
                        return;
                    searchUserBean = goodsBean.get(0);

                    tv_name.setText(searchUserBean.getNick_name());
                    head.setImageURI(searchUserBean.getHeader_img());
                    re_userinfo.setVisibility(View.VISIBLE);


                }
                break;


        }
    }

    @Override
    protected void refreshData(String method, Object o) {

    }

    @Override

    protected void initDatas() {
        // Second presenter, used only for the nickname search; its result is handled by the
        // "apiSearch" case of withData.
        homePresenter = new com.system.miyoproject.ui.home.presenter.IndexPresenter();
        buildPresenter(homePresenter);

        titleBar.setTitleMainText("管理员").setLeftTextDrawable(R.mipmap.ic_back).setOnLeftTextClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pop();

            }
        });


        // The leading space is a placeholder character that the ImageSpan below draws over as the
        // hint icon.
        SpannableString ss = new SpannableString(" 管理员权限包括：禁麦、封麦、踢人、抱人 请谨慎处理 ");

        ImageSpan imageSpan = new ImageSpan(getActivity(), R.mipmap.ic_tishi);
        // Span covers only index 0 to 1, the placeholder; EXCLUSIVE_EXCLUSIVE keeps text inserted
        // at either edge outside the icon.
        ss.setSpan(imageSpan, 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tv_tishi.setText(ss);


    }

    @OnClick({R.id.tv_time, R.id.btn_next,R.id.tv_search})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_time:
                onOptionPicker();
                break;
            case R.id.tv_search:
                String content=ed_content.getText().toString();
                // Empty input sends no search.
                if(!TextUtils.isEmpty(content)){
                    searchUser(content);

                }

                break;
            case R.id.btn_next:
                // Submitting needs a user picked by a prior successful search.
                if (searchUserBean == null) {
                    ToastUtil.showSnack("请先选择人员");
                    return;
                }
                roomManage();

                break;
        }
    }

    private void roomManage() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("token", mtoken);
        map.put("id", searchUserBean.getUser_id());
        map.put("room_id", items.getRoom_id());
        // For example, picking "24小时" leaves time at 24, so the request carries time=24.
        map.put("time",time);
        mPresenter.roomManage(map);
    }

    public void onOptionPicker() {
        OptionPicker picker = new OptionPicker(getActivity(), new String[]{
                "1小时", "3小时", "24小时", "永久"
        });
        picker.setCanceledOnTouchOutside(false);
        picker.setDividerRatio(0.0F);
        picker.setShadowColor(Color.RED, 40);
        // The picker always opens on index 1 ("3小时"), whatever time currently holds.
        picker.setSelectedIndex(1);
        picker.setCycleDisable(true);
        picker.setTextSize(11);
        picker.setOnOptionPickListener(new OptionPicker.OnOptionPickListener() {
            @Override
            public void onOptionPicked(int index, String item) {
                // Maps the option index to hours: 0→1, 1→3, 2→24, 3→0; for example, index 2 sets
                // time to 24.
                switch (index){
                    case 0:
                        time=1;
                        break;
                    case 1:
                        time=3;
                        break;
                    case 2:
                        time=24;
                        break;
                    case 3:
                        time=0;
                        break;
                }
                tv_time.setText(item);


            }
        });
        picker.show();

    }

    @Override
    public void showMessage(String msg) {

    }


    private void searchUser(String content){
        HashMap<String, Object> map = new HashMap<>();
        map.put("token", mtoken);
        map.put("nick_name", content);
        map.put("type", 1);
        homePresenter.apiSearch(map);

    }

    @Override
    public void onFaild() {

    }
}
