/*
 * Shows the signed-in user's profile (nickname, signature, birthday, sex, hobby, place and a grid
 * of up to nine photos) and sends edits of nickname, signature, birthday, sex, photos, avatar and
 * background. On start it asks the presenter for selfInfo, and withData fills the fields and grid
 * from the reply. Save splits grid items into server URLs and picked local files. Local files go
 * to uploadArrayImage first, and the returned URLs plus the kept server URLs are joined and sent
 * with editInfo. A successful editInfo and the back button both post a refresh, call
 * upldateUserInfo, and close the page once that answers.
 */
package com.system.miyoproject.ui.user;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.qqtheme.framework.picker.DatePicker;
import cn.qqtheme.framework.picker.OptionPicker;
import cn.qqtheme.framework.util.ConvertUtils;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.aries.ui.widget.BasisDialog;
import com.aries.ui.widget.action.sheet.UIActionSheetDialog;
import com.awen.photo.photopick.bean.PhotoResultBean;
import com.awen.photo.photopick.controller.PhotoPickConfig;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonObject;
import com.library.flowlayout.FlowLayoutManager;
import com.library.flowlayout.SpaceItemDecoration;
import com.system.baseapplibrary.base.MVPBaseFragment;
import com.system.baseapplibrary.utils.FileUtils;
import com.system.baseapplibrary.utils.GsonUtil;
import com.system.baseapplibrary.utils.LiveEventBus;
import com.system.baseapplibrary.utils.SizeUtil;
import com.system.baseapplibrary.utils.TimeUtils;
import com.system.baseapplibrary.utils.ToastUtil;
import com.system.miyoproject.R;
import com.system.miyoproject.bean.UserInfoBean;
import com.system.miyoproject.service.ServiceUtils;
import com.system.miyoproject.ui.user.adapter.UserInfoSxAdapter;
import com.system.miyoproject.ui.user.bean.SelfInfoBean;
import com.system.miyoproject.ui.user.presenter.IndexPresenter;
import com.system.uilibrary.adapter.AddImagePhotoAdapter;
import com.system.uilibrary.views.attachment.bean.AttachmentEntity;
import com.system.uilibrary.views.titlebar.TitleBarView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Registered with ARouter under this path, so other screens open it by that string rather than by
 * class.
 */
@Route(path = "/Mmiyo/edituserinfo")
public class EditUserInfoFragment extends MVPBaseFragment<IndexPresenter> {


    @BindView(R.id.mlist)
    RecyclerView mlist;
    @BindView(R.id.mlist_sx)
    RecyclerView mlist_sx;
    @BindView(R.id.titleBar)
    TitleBarView titleBar;
    @BindView(R.id.tv_sign)
    EditText tv_sign;
    @BindView(R.id.tv_nickname)
    EditText tv_nickname;
    @BindView(R.id.tv_age)
    TextView tv_age;
    @BindView(R.id.tv_sex)
    TextView tv_sex;
    @BindView(R.id.tv_hobby)
    EditText tv_hobby;
    @BindView(R.id.tv_place)
    EditText tv_place;
    private UserInfoBean userInfo;
    /**
     * Photo grid. Each item's local path is either an http URL from the server or a file picked on
     * the device, and that difference drives the save and long-press logic.
     */
    private AddImagePhotoAdapter adapter;
    /**
     * Profile reply from selfInfo. It stays null until that reply arrives, and the add button does
     * nothing while it is null.
     */
    private SelfInfoBean selfInfoBean;
    /**
     * Set true by the photo picker callback and not reset anywhere here, so after any pick every
     * save takes the upload path.
     */
    private boolean ivChange = false;
    /**
     * Server image list from selfInfo, compared with the local item count on save.
     */
    private List<String>  imgs;
    /**
     * Rebuilt on each save from grid items whose path contains http, and read again when the
     * upload result comes back, so it carries state between the two steps.
     */
    private List<String> serviceImage = new ArrayList<>();
    /**
     * URLs returned for the uploaded local files. Kept server URLs are appended to this same list
     * before joining.
     */
    private List<String> uploadarrayimage;
    /**
     * Avatar URL, set by a long-press choice or an UploadImage reply. It is sent only when
     * non-empty.
     */
    private String header_img;
    /**
     * Background URL from the long-press menu, sent as bg only when non-empty.
     */
    private String gif_img;

    @Override
    protected IndexPresenter createPresenter() {
        return new IndexPresenter();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_edituserinfo;
    }

    @Override
    protected void init() {


    }

    @Override
    protected void initDatas() {

        // The left text works as back: it refreshes listeners and closes without sending any
        // edits. The right text saves.
        titleBar.setTitleMainText("个人资料")
                .setRightText("保存")
                .setLeftTextDrawable(R.mipmap.ic_back)
                .setOnLeftTextClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Posted as a JSON string so the receiver on the UserInfoFragment channel
                        // can read its type field.
                        JsonObject jsonObject = new JsonObject();
                        jsonObject.addProperty("type", "refresh");
                        LiveEventBus
                                .get()
                                .with("UserInfoFragment")
                                .postValue(GsonUtil.GsonString(jsonObject));
                        // The page is popped only inside this callback, so it stays open until
                        // upldateUserInfo answers. base_fragment is told to reload with initInfo
                        // before the pop.
                        ServiceUtils
                                .getInstance()
                                .upldateUserInfo(mtoken, new ServiceUtils.onServiceCallBackListener() {
                                    @Override
                                    public void onBackListener(String obj) {
                                        LiveEventBus
                                                .get()
                                                .with("base_fragment")
                                                .setValue("initInfo");
                                        pop();
                                    }
                                });
                    }
                })
                .setOnRightTextClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Copies the adapter list so that removing server items below leaves the
                        // grid untouched.
                        List<AttachmentEntity> data = new ArrayList<>(adapter.getData());
                        serviceImage.clear();
                        //把服务器上的图片移出待上传列表
                        for (int i = 0; i < data.size(); ) {
                            String localPath = data.get(i).getLocalPath();
                            if (localPath.contains("http")) {
                                serviceImage.add(localPath);
                                data.remove(i);
                             continue;
                            }
                            i++;
                        }

                        // Uploads are skipped when no picker result arrived and either no local
                        // items remain or the item count matches the loaded server list. The check
                        // reads data after the loop above, so server items are not
                        // counted in it. imgs is only set once selfInfo has answered, so
                        // saving before that throws.
                        if (!ivChange&&(data.size() == 0||data.size()==imgs.size())) {   //没有新选的图片，直接提交服务器图片
                            if (serviceImage.size() != 0) {
                                // Joins with commas. Starting from "," gives ",a,b," for [a, b],
                                // and the substring below trims the first and last comma to "a,b".
                                String img = ",";
                                for (int i = 0; i < serviceImage.size(); i++) {
                                    img = img + serviceImage.get(i) + ",";
                                }
                                img = img.substring(1, img.length() - 1);
                                editUserInfo(img);
                            } else {
                                // null leads editUserInfo to send images as an empty string.
                                editUserInfo(null);
                            }
                        } else {
                            // Server URLs kept in serviceImage are merged in later, when withData
                            // handles uploadarrayimage.
                            mPresenter.uploadArrayImage(data);   //只上传本地新添加的图片
                        }
                    }
                });

        adapter = new AddImagePhotoAdapter();

        // A long press opens a two-item action sheet: item 0 makes the pressed photo the avatar
        // and item 1 the background. Both take effect only for server URLs, so a local file is
        // ignored.
        adapter.setOnItemLongClickListener(new BaseQuickAdapter.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {

                selfInfoBean.getNoble_id();
                selfInfoBean.getLevel();
                new UIActionSheetDialog.ListIOSBuilder(getActivity())
                        .addItems(R.array.arrays_items_action2)
                        .setItemsTextColorResource(R.color.colorActionSheetItemText)
                        .setCancel(R.string.cancel)
                        .setCancelMarginTop(SizeUtil.dp2px(8))
                        .setCancelTextColorResource(R.color.colorActionSheetItemText)
                        .setOnItemClickListener(new UIActionSheetDialog.OnItemClickListener() {
                            @Override
                            public void onClick(BasisDialog dialog, View itemView, int position1) {
                                switch (position1) {
                                    case 0:
                                    {
                                        // adapter here is the listener's parameter, which shadows
                                        // the field. position is the pressed grid item and
                                        // position1 the chosen menu row.
                                        AttachmentEntity item =(AttachmentEntity) adapter.getItem(position);
                                        String localPath = item.getLocalPath();
                                        if (localPath.contains("http")) {
                                            header_img = localPath;
                                        }
                                    }
                                        break;
                                    case 1:
                                        AttachmentEntity item = (AttachmentEntity) adapter.getItem(position);
                                        String localPath = item.getLocalPath();
                                        // Option 1 sets the background, but only for items
                                        // already on the server. A server GIF is refused.
                                        if(localPath.contains("http")&&localPath.contains("gif")){
                                            ToastUtil.showSnack("背景不能选择GIF");
                                            return;
                                        }
                                        if (localPath.contains("http")) {
                                            gif_img = localPath;
                                        }
                                        break;

                                }
                            }
                        })
                        .create()
                        .setDimAmount(0)
                        .setAlpha(1f)
                        .show();

                return true;
            }
        });


        // Add button placed as the grid footer. It opens the multi-picker only while fewer than
        // nine photos are present.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.add_iv, null);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Remaining slots. With 6 photos this is 3, and maxPickSize limits the selection
                // to 3. At 9 or more photos nothing opens.
                int size = 9 - adapter.getData().size();
                if (size > 0) {


                    if (selfInfoBean == null) {
                        return;
                    }

                    selfInfoBean.getNoble_id();
                    selfInfoBean.getLevel();

                    new PhotoPickConfig
                            .Builder(getActivity())
                            .pickMode(PhotoPickConfig.MODE_MULTIP_PICK)
                            .maxPickSize(size)
                            .showCamera(true)
                            .clipPhoto(false)
                            .spanCount(3)
                            .showGif(true)
                            .setOnPhotoResultCallback(new PhotoPickConfig.Builder.OnPhotoResultCallback() {
                                @Override
                                public void onResult(PhotoResultBean photoResultBean) {
                                    // Picked paths are appended after the existing items rather
                                    // than replacing them.
                                    ivChange = true;
                                    ArrayList<String> photoLists = photoResultBean
                                            .getPhotoLists();
                                    initAttachment(photoLists);
                                }
                            })
                            .build();
                }

            }
        });

        // Header and footer count as flow items, so the add button takes a single grid cell beside
        // the photos rather than a full row.
        adapter.addFooterView(view);

        adapter.setHeaderViewAsFlow(true);
        adapter.setFooterViewAsFlow(true);
        mlist.setLayoutManager(new GridLayoutManager(getContext(), 3));
        mlist.addItemDecoration(new SpaceItemDecoration(SizeUtil.dp2px(4)));
        mlist.setAdapter(adapter);


        // The tag list uses a flow layout that wraps items. It is filled with three empty strings,
        // and what UserInfoSxAdapter shows for them is decided in that adapter.
        FlowLayoutManager manager = new FlowLayoutManager();
        mlist_sx.setLayoutManager(manager);
        mlist_sx.addItemDecoration(new SpaceItemDecoration(SizeUtil.dp2px(4)));
        UserInfoSxAdapter userInfoSxAdapter = new UserInfoSxAdapter(new ArrayList<>());
        mlist_sx.setAdapter(userInfoSxAdapter);
        userInfoSxAdapter.addData("");
        userInfoSxAdapter.addData("");
        userInfoSxAdapter.addData("");
        userInfoSxAdapter.notifyDataSetChanged();


        // Loads the profile last, after the adapter and listeners exist, because the reply fills
        // the grid through adapter.
        getData();
    }

    /**
     * Validates the nickname and builds the editInfo request. img is a comma-joined URL string or
     * null. A failed check shows a snack and sends nothing, so the page stays open. The reply
     * comes back to withData as editInfo.
     */
    private void editUserInfo(String img) {
        String nickName = tv_nickname.getText().toString();
        String sign = tv_sign.getText().toString();
        String sex = tv_sex.getText().toString();
        String age = tv_age.getText().toString();
        if (TextUtils.isEmpty(nickName)) {
            ToastUtil.showSnack("昵称不能为空");
            return;
        }

        // length() counts UTF-16 units, so 8 Chinese characters pass and 9 fail.
        if (nickName.length() > 8) {
            ToastUtil.showSnack("昵称最多8个字");
            return;
        }

        HashMap<String, Object> map = new HashMap<>();
        map.put("token", mtoken);
        map.put("nick_name", nickName);

        // images is always sent, and an empty or null img becomes an empty string.
        if(!TextUtils.isEmpty(img)){
            map.put("images", img);
        }else {
            map.put("images", "");
        }

        if (!TextUtils.isEmpty(gif_img)) {
            map.put("bg", gif_img);
        }


        // birthday is whatever tv_age shows: either a picked date as year-month-day or the age
        // text from selfInfo.
        if (!TextUtils.isEmpty(age)) {
            map.put("birthday", age);
        }


        // Only the two picker values map to codes, 男 to 1 and 女 to 2. Any other text leaves sex
        // out of the request.
        if (!TextUtils.isEmpty(sex)) {

            switch (sex) {
                case "男":
                    map.put("sex", 1);
                    break;
                case "女":
                    map.put("sex", 2);
                    break;
            }
        }

        if (!TextUtils.isEmpty(sign)) {
            map.put("sign", sign);
        }

        if (!TextUtils.isEmpty(header_img)) {
            map.put("header_img", header_img);
        }
        mPresenter.editInfo(map);
    }

    /**
     * Bound through EditUserInfoFragment_ViewBinding. The birthday row opens the date picker. The
     * sex row opens a two-option picker that only writes tv_sex, so the choice is sent on the next
     * save.
     */
    @OnClick({R.id.re_bir, R.id.ll_sex})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.re_bir:
                onYearMonthDayPicker();
                break;
            case R.id.ll_sex:
                OptionPicker picker = new OptionPicker(getActivity(), new String[]{
                        "男", "女"
                });
                picker.setOnOptionPickListener(new OptionPicker.OnOptionPickListener() {
                    @Override
                    public void onOptionPicked(int index, String item) {
                        tv_sex.setText(item);
                    }
                });


                picker.show();

                break;
        }
    }


    @Override
    protected void refreshData(String msg, Object object) {
    }

    @Override
    public void onFaild() {

    }

    /**
     * Lets the user choose a date between 1920-08-29 and 2111-01-11 and writes it to tv_age joined
     * with hyphens. The null check covers a pick arriving after the views were unbound.
     */
    public void onYearMonthDayPicker() {
        DatePicker picker = new DatePicker(getActivity());
        picker.setCanceledOnTouchOutside(true);
        picker.setUseWeight(true);
        picker.setTopPadding(ConvertUtils.toPx(getActivity(), 10));
        picker.setRangeEnd(2111, 1, 11);
        picker.setRangeStart(1920, 8, 29);
        picker.setSelectedItem(TimeUtils.getCurrentYear(), TimeUtils.getCurrentMonth() - 1, TimeUtils.getCurrentDay());
        picker.setResetWhileWheel(false);
        picker.setOnDatePickListener(new DatePicker.OnYearMonthDayPickListener() {
            @Override
            public void onDatePicked(String year, String month, String day) {
                if (tv_age != null) {
                    tv_age.setText(year + "-" + month + "-" + day);
                }
            }
        });
        picker.show();
    }


    /**
     * Requests the profile with the session token. The reply arrives in withData under selfInfo.
     */
    private void getData() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("token", mtoken);
        mPresenter.selfInfo(map);
    }


    @Override
    protected void withData(String msg, Object object) {

        switch (msg) {
            case "selfInfo":
                selfInfoBean = GsonUtil.GsonToBean(object, SelfInfoBean.class);
                imgs = selfInfoBean.getImgs();

                // Server URLs are added to the grid, where the http check on save and long press
                // tells them apart from picked files.
                initAttachment(imgs);
                tv_sign.setText(selfInfoBean.getSign());
                tv_nickname.setText(selfInfoBean.getNick_name());
                tv_hobby.setText(selfInfoBean.getHobby());
                tv_place.setText(selfInfoBean.getPlace());
                String age = selfInfoBean.getAge();
                if (!TextUtils.isEmpty(age)) {
                    tv_age.setText(String.format("%s", age));
                }


                // Codes other than 1 and 2 leave the sex text as it is.
                switch (selfInfoBean.getSex()) {
                    case 1:
                        tv_sex.setText("男");
                        break;
                    case 2:
                        tv_sex.setText("女");
                        break;
                    default:
                        break;
                }

                break;
            case "uploadarrayimage":
                // The upload result comes first and kept server URLs follow, so new photos lead
                // the joined string. The join uses the same comma format as the save button.
                uploadarrayimage = ((List<String>) object);
                if (serviceImage.size() != 0) {  //加上保留的服务器图片
                    uploadarrayimage.addAll(serviceImage);
                }
                String img = ",";
                for (int i = 0; i < uploadarrayimage.size(); i++) {
                    img = img + uploadarrayimage.get(i) + ",";
                }
                img = img.substring(1, img.length() - 1);
                editUserInfo(img);

                break;
            case "UploadImage":
                header_img = (String) object;
                break;
            case "editInfo":
                // The same refresh-then-close sequence as the back button, run only after the edit
                // succeeds.
                JsonObject jsonObject = new JsonObject();
                jsonObject.addProperty("type", "refresh");
                LiveEventBus
                        .get()
                        .with("UserInfoFragment")
                        .postValue(GsonUtil.GsonString(jsonObject));

                ServiceUtils
                        .getInstance()
                        .upldateUserInfo(mtoken, new ServiceUtils.onServiceCallBackListener() {
                            @Override
                            public void onBackListener(String obj) {
                                LiveEventBus
                                        .get()
                                        .with("base_fragment")
                                        .setValue("initInfo");
                                pop();
                            }
                        });
                break;
        }
    }

    /**
     * Wraps paths as grid items and appends them. A path containing gif whose size string from
     * FileUtils contains M shows a snack and stops the loop. Paths before it are still added; it
     * and later ones are not.
     */
    private void initAttachment(List<String> paths) {
        List<AttachmentEntity> attachmentEntities = new ArrayList<>();
        for (int i = 0; i < paths.size(); i++) {
            AttachmentEntity entity = new AttachmentEntity();
            String path = paths.get(i);
            if(path.contains("gif")&& FileUtils.getFileSize(path).contains("M")){
                ToastUtil.showSnack("请选择小于1M的gif");
                break;
            }
            entity.setLocalPath(path);
            attachmentEntities.add(entity);
        }


        adapter.addData(attachmentEntities);
        adapter.notifyDataSetChanged();
    }

    /**
     * Presenter messages are shown as a snackbar.
     */
    @Override
    public void showMessage(String msg) {
        ToastUtil.showSnack(msg);
    }
}
