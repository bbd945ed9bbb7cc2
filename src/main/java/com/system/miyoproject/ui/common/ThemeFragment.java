/*
 * Lets the user change a chat room's background, either by choosing from a server list in a
 * three-column grid or by picking and uploading a photo, with a switch that sets blurring. init()
 * parses the room from params. initDatas() builds the title bar, the grid with a photo-picker
 * footer and the switch, then requests the list. Presenter responses arrive in withData():
 * "bgList" fills the grid and the count, and "bgChange" posts the chosen background to the
 * "ChatRoomFragment" LiveEventBus channel and closes the page. selectItem carries the chosen
 * background from the save request to that response.
 */
package com.system.miyoproject.ui.common;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SwitchCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.aries.ui.view.radius.RadiusRelativeLayout;
import com.awen.photo.photopick.bean.PhotoResultBean;
import com.awen.photo.photopick.controller.PhotoPickConfig;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonObject;
import com.library.flowlayout.SpaceItemDecoration;
import com.system.baseapplibrary.base.MVPBaseFragment;
import com.system.baseapplibrary.utils.GsonUtil;
import com.system.baseapplibrary.utils.LiveEventBus;
import com.system.baseapplibrary.utils.SPUtils;
import com.system.baseapplibrary.utils.SizeUtil;
import com.system.baseapplibrary.utils.ToastUtil;
import com.system.miyoproject.R;
import com.system.miyoproject.ui.common.adapter.AdminAdapter;
import com.system.miyoproject.ui.common.adapter.ThemeAdapter;
import com.system.miyoproject.ui.common.bean.BgBean;
import com.system.miyoproject.ui.common.bean.BjBean;
import com.system.miyoproject.ui.common.presenter.IndexPresenter;
import com.system.miyoproject.ui.home.bean.RoomListBean;
import com.system.miyoproject.utils.UploadManagerUtils;
import com.system.uilibrary.views.titlebar.TitleBarView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 主题修改
 */
@Route(path = "/Mmiyo/chatroom/theme")
public class ThemeFragment extends MVPBaseFragment<IndexPresenter> {

    @BindView(R.id.titleBar)
    TitleBarView titleBar;
    @BindView(R.id.mlist)
    RecyclerView mlist;
    @BindView(R.id.tv_number)
    TextView tv_number;
    @BindView(R.id.check)
    SwitchCompat check;
    @BindView(R.id.tv_tag)
    TextView tv_tag;
    @BindView(R.id.re1)
    RadiusRelativeLayout re1;
    private AdminAdapter adapter;
    /**
     * Grid adapter for the backgrounds. Selection is kept as each BgBean's select flag, and the
     * item click listener leaves at most one flag set.
     */
    private ThemeAdapter adapter1;
    @Autowired(name = "params")
    public String params;
    /**
     * Room being edited, parsed in init(). Both save overloads read its room_id, so the route must
     * supply a "detail" entry.
     */
    private RoomListBean.DataBean items;
    /**
     * Set just before each save request, either to the selected list item or to a new bean holding
     * only the uploaded image URL. It is serialized into the event when "bgChange" arrives.
     */
    private BgBean selectItem;

    @Override
    protected IndexPresenter createPresenter() {
        return new IndexPresenter();
    }

    @Override
    protected void init() {
        HashMap<String, Object> stringObjectHashMap = getHashMapByParams(params);
        if (stringObjectHashMap != null && stringObjectHashMap.containsKey("detail")) {
            items = GsonUtil.GsonToBean(stringObjectHashMap.get("detail").toString(), RoomListBean.DataBean.class);
        }
    }

    @Override
    protected void refreshData(String type, Object data) {

    }

    @Override
    protected void withData(String type, Object data) {
        switch (type) {
            case "bgList":
                //背景图列表
                BjBean bjBean = GsonUtil.GsonToBean(data, BjBean.class);
                int num = bjBean.getNum();
                tv_number.setText(String.valueOf(num));
                List<BgBean> items = bjBean.getItems();
                adapter1.setNewData(items);
                break;

            case "bgChange":
                //背景更换

                JsonObject jsonObject1 = new JsonObject();
                jsonObject1.addProperty("type", "background");
                // The bean is serialized to a JSON string and nested as "value". The receiver
                // therefore gets {"type":"background","value":"<bean json>"} and must parse
                // "value" a second time.
                jsonObject1.addProperty("value", GsonUtil.GsonString(selectItem));
                LiveEventBus.get().with("ChatRoomFragment").postValue(GsonUtil.GsonString(jsonObject1));
                // pop() runs only on the "bgChange" response, so the page stays open until the
                // server answers the change.
                pop();
                break;

        }
    }

    @Override
    public void onFaild() {

    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_theme;
    }

    @Override
    protected void initDatas() {

        titleBar.setTitleMainText("主题修改")
                .setRightText("保存")
                .setLeftTextDrawable(R.mipmap.ic_back)
                .setOnLeftTextClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        pop();
                    }
                })
                .setOnRightTextClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // Saves the first selected item in list order and returns. If nothing is
                        // selected, the loop ends and the snackbar asks the user to choose an
                        // image.
                        for (int i = 0; i < adapter1.getData().size(); i++) {
                            BgBean bgBean = adapter1.getData().get(i);
                            if (bgBean.isSelect()) {
                                selectItem = bgBean;

                                save(bgBean);
                                return;
                            }
                        }

                        ToastUtil.showSnack("请选择图片");
                    }
                });

        mlist.setLayoutManager(new GridLayoutManager(getContext(), 3));
        mlist.addItemDecoration(new SpaceItemDecoration(SizeUtil.dp2px(10)));
        adapter1 = new ThemeAdapter(new ArrayList<>());
        adapter1.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                List<BgBean> data = adapter1.getData();
                for (int i = 0; i < data.size(); i++) {
                    BgBean bgBean = data.get(i);

                    // Only the tapped item ends up selected. For example, tapping position 2 in a
                    // list of 5 clears positions 0, 1, 3 and 4, sets 2, and shows item 2's brief
                    // in tv_tag.
                    if (i == position)
                        bgBean.setSelect(true);
                    else
                        bgBean.setSelect(false);

                    if (i == position)
                        tv_tag.setText("当前选择:" + bgBean.getBrief());
                }

                // A full refresh is used because any item's select flag may have changed, not just
                // the tapped one.
                adapter1.notifyDataSetChanged();
            }
        });

        View inflate = LayoutInflater.from(getContext()).inflate(R.layout.add_theme, null, false);
        adapter1.addFooterView(inflate);
        adapter1.setFooterViewAsFlow(true);// 设置FooterView 是否占据一行
        mlist.setAdapter(adapter1);

        inflate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The picker runs in multi-pick mode, but maxPickSize(1) allows one photo and only
                // list.get(0) is used.
                new PhotoPickConfig.Builder(getActivity())
                        .pickMode(PhotoPickConfig.MODE_MULTIP_PICK)
                        .maxPickSize(1)
                        .showCamera(true)
                        .clipPhoto(false)
                        .spanCount(3)
                        .showGif(false)
                        .setOnPhotoResultCallback(new PhotoPickConfig.Builder.OnPhotoResultCallback() {
                            @Override
                            public void onResult(PhotoResultBean resultBean) {
                                ArrayList<String> list = resultBean.getPhotoLists();
                                // If the user cancels or picks nothing, the result is a null or
                                // empty list, and the method returns without uploading or saving.
                                if (list == null || list.size() == 0) {
                                    return;
                                }
                                String s = list.get(0);

                                // Uploads the local photo path. The callback's string is used as
                                // the image URL: it goes into selectItem and is sent through
                                // save(String) as bg_img.
                                UploadManagerUtils.getInstance().uploadImage(s, new UploadManagerUtils.onStringCallBack() {
                                    @Override
                                    public void onStringListener(String string) {

                                        // This new bean has only img set, so the later "bgChange"
                                        // event describes the uploaded image rather than a grid
                                        // item.
                                        selectItem = new BgBean();
                                        selectItem.setImg(string);
                                        save(string);

                                    }
                                });


                            }
                        })
                        .build();
            }
        });

        getbgList();


        // The blur switch starts from the stored "isGs" preference, which defaults to false when
        // absent. Each change is written back at once, so save() always reads the user's last
        // choice.
        boolean aBoolean = (boolean) SPUtils.get(getContext(), "isGs", false);
        check.setChecked(aBoolean);
        check.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                SPUtils.put(getContext(), "isGs", isChecked);
            }
        });


        re1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                ToastUtil.showSnack("通过抽奖获取");


            }
        });
    }

    /**
     * Asks the server to switch the room to an existing background by its bg_id. is_vague is "1"
     * when the blur switch is on and "0" otherwise, and the answer arrives as "bgChange".
     */
    private void save(BgBean bgBean) {

        String state = check.isChecked() ? "1" : "0";


        HashMap<String, Object> map = new HashMap<>();

        map.put("token", mtoken);
        map.put("room_id", items.getRoom_id());
        map.put("id", bgBean.getBg_id());
        map.put("is_vague", state);//是否模糊

        mPresenter.bgChange(map);
    }

    /**
     * Overload for an uploaded photo. It sends the image URL as bg_img instead of an id, with the
     * same token, room_id and is_vague fields, and also ends in the "bgChange" response.
     */
    private void save(String s) {

        String state = check.isChecked() ? "1" : "0";

        HashMap<String, Object> map = new HashMap<>();

        map.put("token", mtoken);
        map.put("room_id", items.getRoom_id());
        map.put("bg_img", s);
        map.put("is_vague", state);//是否模糊

        mPresenter.bgChange(map);
    }

    /**
     * Requests the background list with only the session token. The answer arrives in withData()
     * as "bgList" and supplies both the count and the grid items.
     */
    private void getbgList() {

        HashMap<String, Object> map = new HashMap<>();

        map.put("token", mtoken);

        mPresenter.bgList(map);
    }

    @Override
    public void showMessage(String message) {

    }
}
