/*
 * Screen where the user applies for a skill qualification. It reads a skill from its routing
 * params, asks the presenter for that skill's details, and shows the skill image, the list of
 * level forms and any earlier application. It then submits an explanation, a proof image and an
 * optional level. The skill decoded in init feeds both the detail request and the submission, so
 * "params" must carry a "detail" entry. Submission either reuses a stored image path or first
 * uploads a newly picked photo and submits the upload result; presenter replies arrive in withData
 * keyed by request name.
 */
package com.system.miyoproject.ui.user;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.qqtheme.framework.picker.SinglePicker;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.awen.photo.photopick.bean.PhotoResultBean;
import com.awen.photo.photopick.controller.PhotoPickConfig;
import com.google.gson.Gson;
import com.squareup.picasso.Picasso;
import com.system.baseapplibrary.base.MVPBaseFragment;
import com.system.baseapplibrary.utils.GsonUtil;
import com.system.baseapplibrary.utils.ToastUtil;
import com.system.miyoproject.R;
import com.system.miyoproject.ui.common.SkillItemBean;
import com.system.miyoproject.ui.user.bean.SkillDetailBean;
import com.system.miyoproject.ui.user.presenter.IndexPresenter;
import com.system.miyoproject.utils.UploadManagerUtils;
import com.system.uilibrary.views.titlebar.TitleBarView;

import java.io.File;
import java.util.HashMap;
import java.util.List;

/**
 * Route path under which other screens build this fragment, passing a "params" string.
 */
@Route(path = "/Mmiyo/zz/applygame")
public class GameZzApplyFragment extends MVPBaseFragment<IndexPresenter> {

    @BindView(R.id.titleBar)
    TitleBarView titleBar;
    @BindView(R.id.ed_content)
    EditText ed_content;
    @BindView(R.id.iv)
    ImageView iv;
    @BindView(R.id.tv_dj)
    TextView tv_dj;
    @BindView(R.id.tv_select)
    ImageView tv_select;


    /**
     * Level forms of the skill, filled by the "skillDetail" reply; null until then, which the
     * level picker treats like an empty list.
     */
    private List<SkillDetailBean.SkillBean.SkillFormBean> skill_form;
    /**
     * Level chosen in the picker or matched from an earlier application; while null, the
     * submission omits skill_form_id.
     */
    private SkillDetailBean.SkillBean.SkillFormBean currentItem;
    /**
     * image holds the local file path of a freshly picked photo; imagepath holds an already stored
     * image path and takes precedence at submit time.
     */
    private String image, imagepath;

    /**
     * JSON text filled in by route injection before init decodes it.
     */
    @Autowired(name = "params")
    public String params;
    private SkillItemBean items;

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_gamezz_apply;
    }

    @Override
    protected IndexPresenter createPresenter() {
        return new IndexPresenter();
    }

    @Override
    protected void init() {
        // The parsed map may be null, in which case items stays null.
        HashMap<String, Object> params_hashMap = getHashMapByParams(params);
        if (params_hashMap != null) {
            if (params_hashMap.containsKey("detail")) {
                String value = params_hashMap.get("detail").toString();
                Gson gson = new Gson();
                // The "detail" value is turned into a string and parsed by Gson as a
                // SkillItemBean; getSkillDetail and submit both call items.getSkill_id(), so this
                // entry is required.
                items = gson.fromJson(value, SkillItemBean.class);
            }
        }
    }

    @Override
    protected void withData(String url, Object object) {
        switch (url) {
            case "skillDetail":
                // Reply to the request sent by getSkillDetail; the skill and my sections are each
                // checked for null separately.
                SkillDetailBean skillDetailBean = GsonUtil.GsonToBean(object, SkillDetailBean.class);

                SkillDetailBean.SkillBean skill = skillDetailBean.getSkill();
                if (skill != null) {
                    String skill_img = skill.getSkill_img();
                    if (!TextUtils.isEmpty(skill_img)) {
                        Picasso.get().load(skill_img).into(iv);
                    }
                    // Must be assigned before the my block below, which searches this list for the
                    // earlier level.
                    skill_form = skill.getSkill_form();
                }
                SkillDetailBean.MyBean my = skillDetailBean.getMy();
                if (my != null) {
                    // A saved image path from an earlier application, if present, is submitted
                    // unless a new photo is picked.
                    imagepath = my.getImg();
                    Picasso.get().load(imagepath).into(tv_select);
                    ed_content.setText(my.getExplain());
                    // Restores the level of an earlier application by comparing each form id with
                    // skill_form_id. For example, forms with ids 3, 5 and 7 and a skill_form_id of
                    // 5 select the second form and show its name. The loop does not stop early, so
                    // if two forms shared an id the later one would win.
                    int skill_form_id = my.getSkill_form_id();
                    if (skill_form != null && skill_form.size() != 0) {
                        for (int i = 0; i < skill_form.size(); i++) {
                            SkillDetailBean.SkillBean.SkillFormBean skillFormBean = skill_form.get(i);
                            if (skillFormBean.getId() == skill_form_id) {
                                currentItem = skillFormBean;
                                tv_dj.setText(skillFormBean.getName());
                            }
                        }
                    }
                }
                break;
            // A successful application closes this screen.
            case "skillApply":
                pop();
                break;
        }
    }

    @Override
    protected void refreshData(String url, Object object) {

    }

    @Override
    public void showMessage(String msg) {
        ToastUtil.showSnack(msg);
    }

    @Override
    public void onFaild() {

    }

    @Override
    protected void initDatas() {
        titleBar.setTitleMainText("资质申请")
                .setLeftTextDrawable(R.mipmap.ic_back)
                .setOnLeftTextClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        pop();
                    }
                });
        // The request reads items, so it relies on items already holding the skill decoded from
        // params.
        getSkillDetail();
    }

    private void getSkillDetail() {
        HashMap<String,Object> map=new HashMap<>();
        // The token comes from the base fragment's mtoken field.
        map.put("token",mtoken);
        map.put("id",items.getSkill_id());
        mPresenter.skillDetail(map);
    }

    @OnClick({R.id.btn_next, R.id.ll_iv, R.id.ll_zs})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_next:
                // A stored path wins. Otherwise a picked photo is required; it is uploaded first,
                // and the string passed to the upload callback becomes the submitted img value.
                if (TextUtils.isEmpty(imagepath)) {
                    if (TextUtils.isEmpty(image)) {
                        ToastUtil.showSnack("证明图片不能为空！");
                        return;
                    }
                    UploadManagerUtils.getInstance()
                            .uploadImage(image, new UploadManagerUtils.onStringCallBack() {
                        @Override
                        public void onStringListener(String str) {
                            submit(str);
                        }
                    });
                } else {
                    submit(imagepath);
                }
                break;
            case R.id.ll_iv:
                // Opens the photo picker for a single image without cropping, with a camera entry
                // offered.
                new PhotoPickConfig.Builder(getActivity())
                        .pickMode(PhotoPickConfig.MODE_MULTIP_PICK)
                        .maxPickSize(1)
                        .showCamera(true)
                        .clipPhoto(false)
                        .spanCount(3)
                        .showGif(false)
                        .setOnPhotoResultCallback(new PhotoPickConfig.Builder.OnPhotoResultCallback() {
                            @Override
                            public void onResult(PhotoResultBean photoResultBean) {
                                List<String> photoLists = photoResultBean.getPhotoLists();
                                // maxPickSize(1) limits the pick to one photo, so the first entry
                                // is the chosen file.
                                image = photoLists.get(0);
                                // Clearing the stored path makes the next submit upload this new
                                // photo instead of reusing the earlier image.
                                imagepath = null;
                                Picasso.get()
                                        .load(new File(image))
                                        .into(tv_select);
                            }
                        })
                        .build();
                break;
            case R.id.ll_zs:
                // Without loaded level forms, a message is shown instead of the picker.
                if (skill_form == null||skill_form.size()==0) {
                    ToastUtil.showSnack("当前游戏暂无等级");
                    return;
                }
                onSinglePicker(skill_form);
                break;
        }
    }

    /**
     * Builds and sends the application; s is the image path, either the stored one or the upload
     * result.
     */
    private void submit(String s) {
        // This can run from the upload callback after the views were unbound, when the view
        // binding has set ed_content to null; it then does nothing.
        if(ed_content==null){
            return;
        }
        String explain = ed_content.getText().toString();
        // An empty explanation stops the submission with a message, even after an upload has
        // already finished.
        if (TextUtils.isEmpty(explain)) {
            ToastUtil.showSnack("资质说明不能为空");
            return;
        }
        HashMap<String, Object> map = new HashMap<>();
        map.put("token", mtoken);
        map.put("skill_id", items.getSkill_id());
        map.put("explain", explain);
        map.put("img", s);
        // The level is optional; without a pick or a matched earlier level, the key is left out.
        if (currentItem != null) {
            map.put("skill_form_id", currentItem.getId());
        }
        mPresenter.skillApply(map);
    }

    /**
     * Shows a one-column picker over the level forms. Picking an item sets currentItem, which
     * submit reads, and updates the level text. The picker cannot be dismissed by touching outside
     * it.
     */
    public void onSinglePicker(List<SkillDetailBean.SkillBean.SkillFormBean> data) {
        SinglePicker<SkillDetailBean.SkillBean.SkillFormBean> picker = new SinglePicker<>(getActivity(), data);
        picker.setCanceledOnTouchOutside(false);
        picker.setSelectedIndex(1);
        picker.setCycleDisable(false);
        picker.setOnItemPickListener(new SinglePicker.OnItemPickListener<SkillDetailBean.SkillBean.SkillFormBean>() {
            @Override
            public void onItemPicked(int index, SkillDetailBean.SkillBean.SkillFormBean item) {
                currentItem = item;
                tv_dj.setText(item.getName());
            }
        });
        picker.show();
    }
}
