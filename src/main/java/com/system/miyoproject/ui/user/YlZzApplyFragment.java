/*
 * Lets the user apply for a skill qualification with a proof picture and an explanation. init
 * reads the skill from the "detail" JSON in params, and initDatas requests that skill's details.
 * withData shows the skill image and, when the reply has a my section, pre-fills the picture URL
 * and text. btn_next reuses that URL or first uploads a newly picked local picture, then submit
 * sends token, skill id, text and picture to skillApply, whose reply pops the screen.
 */
package com.system.miyoproject.ui.user;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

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
import java.util.ArrayList;
import java.util.HashMap;

@Route(path = "/Mmiyo/zz/applyyl")
public class YlZzApplyFragment extends MVPBaseFragment<IndexPresenter> {
    @BindView(R.id.ed_content)
    EditText ed_content;
    @BindView(R.id.iv)
    ImageView iv;
    @BindView(R.id.iv_select)
    ImageView iv_select;

    @Autowired(name = "params")
    public String params;

    /**
     * Set only in init; getSkillDetail and submit call items.getSkill_id() directly, so the route
     * must pass a detail entry.
     */
    private SkillItemBean items;

    @OnClick({R.id.btn_next, R.id.ll_iv})

    public void onClick(View view) {
        switch (view.getId()){
            case R.id.btn_next:
                // A non-empty imagepath is already a server URL and is sent as is; otherwise the
                // local pick in image is uploaded first. After a reply with my.img set and no new
                // pick, submit runs at once; after picking /x.jpg, imagepath is null and the
                // upload runs.
                if(TextUtils.isEmpty(imagepath)){
                    if (TextUtils.isEmpty(image)){
                        ToastUtil.showSnack("证明图片不能为空！");
                        return;
                    }
                    // The explanation is checked only inside submit, so that check happens after
                    // the upload callback fires.
                    UploadManagerUtils.getInstance().uploadImage(image, new UploadManagerUtils.onStringCallBack() {
                        @Override
                        public void onStringListener(String imageurl) {
                            submit(imageurl);
                        }
                    });
                }else{
                    submit(imagepath);
                }

                break;
            case R.id.ll_iv:
                PhotoPickConfig.Builder builder = new PhotoPickConfig.Builder(getActivity());
                // Multi-pick mode is used, but maxPickSize(1) limits the result to one photo.
                builder.pickMode(PhotoPickConfig.MODE_MULTIP_PICK) // 多选模式-相册
                        .maxPickSize(1) // 相册多选张数
                        .showCamera(true) // 是否显示照相
                        .clipPhoto(false) // 是否是裁剪模式
                        .spanCount(3) // 列数
                        .showGif(false) // 是否显示gif图片
                        .setOnPhotoResultCallback(new PhotoPickConfig.Builder.OnPhotoResultCallback() {
                            @Override
                            public void onResult(PhotoResultBean photoResultBean) {
                                ArrayList<String> stringList = photoResultBean.getPhotoLists();
                                // Takes the first path, so the result must hold at least one;
                                // clearing imagepath makes the next btn_next upload this pick
                                // instead of reusing the server URL.
                                image = stringList.get(0);
                                imagepath = null;
                                Picasso.get().load(new File(image))
                                        .into(iv_select);

                            }
                        })
                        .build();
                break;
        }
    }
    /**
     * Local file path of the latest pick, uploaded when imagepath is empty.
     */
    private String image;
    /**
     * Picture URL from the skillDetail reply; cleared when a new photo is picked.
     */
    private String imagepath;

    /**
     * The parameter shadows the image field and is always a URL here, either the reused one or the
     * one returned by the upload.
     */
    private void submit(String image) {
        String explain=ed_content.getText().toString();
        if (TextUtils.isEmpty(explain)){
            ToastUtil.showSnack("资质说明不能为空");
            return;
        }
        HashMap<String,Object> map=new HashMap<>();
        map.put("token",mtoken);
        map.put("skill_id",items.getSkill_id());
        map.put("explain",explain);
        map.put("img",image);
        mPresenter.skillApply(map);

    }

    @Override
    protected void withData(String message, Object data) {
        switch (message){
            case "skillDetail":
                // The reply must include a skill object, since getSkill() is used without a check.
                SkillDetailBean bean=GsonUtil.GsonToBean(data,SkillDetailBean.class);
                String url=bean.getSkill().getSkill_img();
                if (!TextUtils.isEmpty(url)){
                    Picasso.get().load(url).into(iv);
                }
                // A my section supplies a picture URL and explanation that pre-fill the form;
                // keeping imagepath lets btn_next skip the upload.
                SkillDetailBean.MyBean myBean =bean.getMy();
                if (myBean!=null){
                    imagepath=myBean.getImg();
                    Picasso.get().load(imagepath).into(iv_select);
                    ed_content.setText(myBean.getExplain());
                }
                break;

            case "skillApply":
                // The skillApply reply closes the screen.
                pop();
                break;
        }
    }

    @Override
    public void showMessage(String message) {
        ToastUtil.showSnack(message);
    }

    @Override
    protected void refreshData(String message, Object data) {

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
        getSkillDetail();
    }

    private void getSkillDetail() {
        HashMap<String,Object> map=new HashMap<>();
        map.put("token",mtoken);
        map.put("id",items.getSkill_id());
        mPresenter.skillDetail(map);

    }

    @BindView(R.id.titleBar)
    TitleBarView titleBar;


    @Override
    protected IndexPresenter createPresenter() {
        return new IndexPresenter();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_ylzz_apply;
    }

    @Override
    protected void init() {
        // The detail value is a JSON string decoded into SkillItemBean with a plain Gson instance.
        HashMap<String, Object> map = getHashMapByParams(params);
        if (map != null && map.containsKey("detail")) {
            String detail = map.get("detail").toString();
            Gson gson=new Gson();
            items =gson.fromJson(detail,SkillItemBean.class);

        }
    }

    @Override
    public void onFaild() {

    }
}
