/*
 * Runs the real-name verification screen. It requests explanatory text with a token via checkView
 * and shows it once the "checkView" result arrives. Three picker rows each store one local photo
 * path and preview it. The next button checks that all three paths are set, then uploads them
 * concurrently. Each upload callback adds its URL to one shared map, and apiCheck is sent only
 * once that map holds all three, after which the "apiCheck" result closes the screen.
 */
package com.system.miyoproject.ui.user;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.awen.photo.photopick.bean.PhotoResultBean;
import com.awen.photo.photopick.controller.PhotoPickConfig;
import com.squareup.picasso.Picasso;
import com.system.baseapplibrary.base.MVPBaseFragment;
import com.system.baseapplibrary.utils.GsonUtil;
import com.system.baseapplibrary.utils.ToastUtil;
import com.system.miyoproject.R;
import com.system.miyoproject.ui.user.bean.CheckViewBean;
import com.system.miyoproject.ui.user.presenter.IndexPresenter;
import com.system.miyoproject.utils.UploadManagerUtils;
import com.system.uilibrary.views.titlebar.TitleBarView;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

@Route(path = "/Mmiyo/turenamerz")
public class TrueNameRzFragment extends MVPBaseFragment<IndexPresenter> {
    @BindView(R.id.titleBar)
    TitleBarView titleBar;
    /**
     * Local file paths of the front, back and hand-held ID photos. Each stays null until its
     * picker returns, and picking again replaces it; the next button reads these to decide whether
     * to upload.
     */
    private String zmImage;
    private String bmImage;
    private String scImage;
    @BindView(R.id.iv1)
    ImageView iv1;
    @BindView(R.id.iv2)
    ImageView iv2;
    @BindView(R.id.iv3)
    ImageView iv3;
    @BindView(R.id.tv_content)
    TextView tv_content;

    @Override
    protected IndexPresenter createPresenter() {
        return new IndexPresenter();
    }

    @Override
    protected void withData(String key, Object data) {
        // Results arrive keyed by request name; "checkView" fills the explanation text, and
        // "apiCheck" means the submission finished, so the fragment pops itself.
        switch (key) {
            case "checkView":
                CheckViewBean checkViewBean = GsonUtil.GsonToBean(data, CheckViewBean.class);
                tv_content.setText(checkViewBean.getCheck_explain());
                break;
            case "apiCheck":
                pop();
                break;
        }
    }

    @Override
    protected void refreshData(String key, Object data) {

    }

    @Override
    protected void init() {

    }

    @Override
    public void showMessage(String message) {
        ToastUtil.showSnack(message);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_truename;
    }

    @Override
    protected void initDatas() {
        // Builds the title bar with a back action that pops the fragment, then immediately asks
        // for the explanation text, so tv_content must already be bound at this point.
        titleBar.setTitleMainText("实名认证").setLeftTextDrawable(R.mipmap.ic_back).setOnLeftTextClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pop();
            }
        });
        getData();
    }

    /**
     * Only the session token is sent; the reply comes back through withData under "checkView".
     */
    private void getData() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("token", mtoken);
        mPresenter.checkView(map);
    }

    @Override
    public void onFaild() {

    }

    @OnClick({R.id.btn_next, R.id.re_sc, R.id.re_bm, R.id.re_zm})
    public void onClick(View view) {
        // The three picker rows share one configuration and differ only in which path field and
        // preview ImageView they fill; btn_next validates and submits.
        switch (view.getId()) {
            case R.id.re_zm:
                new PhotoPickConfig.Builder(getActivity())
                        //选择模式
                        .pickMode(PhotoPickConfig.MODE_MULTIP_PICK)
                        //选择数量
                        .maxPickSize(1)
                        //是否显示拍照
                        .showCamera(true)
                        //是否裁剪
                        .clipPhoto(false)
                        //每行多少个显示
                        .spanCount(3)
                        //是否显示GIF格式
                        .showGif(false)
                        //回调监听
                        .setOnPhotoResultCallback(new PhotoPickConfig.Builder.OnPhotoResultCallback() {
                            @Override
                            public void onResult(PhotoResultBean resultBean) {
                                // maxPickSize(1) caps the selection at one photo, so the first
                                // entry is the chosen file and becomes the front-photo path.
                                ArrayList<String> list = resultBean.getPhotoLists();
                                zmImage = list.get(0);
                                Picasso.get().load(new File(zmImage))
                                        .into(iv1);
                            }
                        })
                        .build();
                break;
            case R.id.re_bm:
                new PhotoPickConfig.Builder(getActivity())
                        //选择模式
                        .pickMode(PhotoPickConfig.MODE_MULTIP_PICK)
                        //选择数量
                        .maxPickSize(1)
                        //是否显示拍照
                        .showCamera(true)
                        //是否裁剪
                        .clipPhoto(false)
                        //每行多少个显示
                        .spanCount(3)
                        //是否显示GIF格式
                        .showGif(false)
                        //回调监听
                        .setOnPhotoResultCallback(new PhotoPickConfig.Builder.OnPhotoResultCallback() {
                            @Override
                            public void onResult(PhotoResultBean resultBean) {
                                ArrayList<String> list = resultBean.getPhotoLists();
                                bmImage = list.get(0);
                                Picasso.get().load(new File(bmImage))
                                        .into(iv2);


                            }
                        })
                        .build();
                break;
            case R.id.re_sc:
                new PhotoPickConfig.Builder(getActivity())
                        //选择模式
                        .pickMode(PhotoPickConfig.MODE_MULTIP_PICK)
                        //选择数量
                        .maxPickSize(1)
                        //是否显示拍照
                        .showCamera(true)
                        //是否裁剪
                        .clipPhoto(false)
                        //每行多少个显示
                        .spanCount(3)
                        //是否显示GIF格式
                        .showGif(false)
                        //回调监听
                        .setOnPhotoResultCallback(new PhotoPickConfig.Builder.OnPhotoResultCallback() {
                            @Override
                            public void onResult(PhotoResultBean resultBean) {
                                ArrayList<String> list = resultBean.getPhotoLists();
                                scImage = list.get(0);
                                Picasso.get().load(new File(scImage))
                                        .into(iv3);

                            }
                        })
                        .build();
                break;
            case R.id.btn_next:
                // A new map per tap collects this tap's three upload URLs; it is shared by the
                // three callbacks below, and its size is what triggers submission.
                HashMap mdate = new HashMap();
                // Checks run front, back, hand-held; the first missing photo shows its own message
                // and stops, so nothing is uploaded unless all three paths are non-empty.
                if (TextUtils.isEmpty(zmImage)) {
                    ToastUtil.showSnack("身份证正面照不能为空！");
                    return;
                } else if (TextUtils.isEmpty(bmImage)) {
                    ToastUtil.showSnack("身份证背面照不能为空！");
                    return;
                } else if (TextUtils.isEmpty(scImage)) {
                    ToastUtil.showSnack("手持身份证照不能为空！");
                    return;
                }
                // The three uploads are started back to back without waiting; each callback stores
                // its URL under its own key and calls submitData. Completion order doesn't matter:
                // if the back finishes first the map size is 1, then 2, and whichever finishes
                // third brings it to 3 and submits.
                UploadManagerUtils.getInstance().uploadImage(zmImage, new UploadManagerUtils.onStringCallBack() {
                    @Override
                    public void onStringListener(String url) {
                        mdate.put("zmImage", url);
                        submitData(mdate);
                    }
                });
                UploadManagerUtils.getInstance().uploadImage(bmImage, new UploadManagerUtils.onStringCallBack() {
                    @Override
                    public void onStringListener(String url) {
                        mdate.put("bmImage", url);
                        submitData(mdate);
                    }
                });
                UploadManagerUtils.getInstance().uploadImage(scImage, new UploadManagerUtils.onStringCallBack() {
                    @Override
                    public void onStringListener(String url) {
                        mdate.put("scImage", url);
                        submitData(mdate);
                    }
                });
                break;
        }

    }

    // Submits only once all three uploaded image URLs are present
    private void submitData(HashMap<String, String> mdate) {
        if (mdate.size() == 3) {
            HashMap map = new HashMap();
            map.put("token", mtoken);
            map.put("face", mdate.get("zmImage"));
            map.put("back", mdate.get("bmImage"));
            map.put("img", mdate.get("scImage"));
            mPresenter.apiCheck(map);
        }
    }
}
