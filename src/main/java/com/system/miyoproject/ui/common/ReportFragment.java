/*
 * Report form aimed at a user or a chat room. init parses the routed params into the user detail,
 * the room detail and a type. initDatas builds a two-column grid of six reasons, where only one
 * can be selected, and a four-column image list with an add footer. Pressing next checks that
 * there is at least one image and a chosen reason, then asks the presenter to upload the images.
 * When the upload result comes back through withData, submitData posts the report, and a later
 * "report" result closes the page.
 */
package com.system.miyoproject.ui.common;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.aries.ui.view.radius.RadiusEditText;
import com.awen.photo.photopick.bean.PhotoResultBean;
import com.awen.photo.photopick.controller.PhotoPickConfig;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.library.flowlayout.SpaceItemDecoration;
import com.system.baseapplibrary.base.MVPBaseFragment;
import com.system.baseapplibrary.utils.GsonUtil;
import com.system.baseapplibrary.utils.SizeUtil;
import com.system.baseapplibrary.utils.ToastUtil;
import com.system.miyoproject.R;
import com.system.miyoproject.ui.common.adapter.ReportGridAdapter;
import com.system.miyoproject.ui.common.bean.JoinRoomBean;
import com.system.miyoproject.ui.common.bean.OnLineUserBean;
import com.system.miyoproject.ui.common.bean.ReportBean;
import com.system.miyoproject.ui.common.presenter.IndexPresenter;
import com.system.uilibrary.adapter.AddImagePhotoAdapter;
import com.system.uilibrary.views.attachment.bean.AttachmentEntity;
import com.system.uilibrary.views.titlebar.TitleBarView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

@Route(path = "/Mmiyo/chatroom/report")
public class ReportFragment extends MVPBaseFragment<IndexPresenter> {
    @BindView(R.id.titleBar)
    TitleBarView titleBar;
    @BindView(R.id.mgrid)
    RecyclerView mgrid;
    @BindView(R.id.mlist)
    RecyclerView mlist;
    /**
     * ARouter's injector sets this from the "params" argument, and init parses it as a key/value
     * map.
     */
    @Autowired(name = "params")
    public String params;
    /**
     * The reason currently selected in the grid. It stays null until the user taps one, and next
     * will not continue while it is null.
     */
    private ReportBean currect;
    private JoinRoomBean roomitems;
    private OnLineUserBean.DataBean items;
    @BindView(R.id.ed_phone)
    RadiusEditText ed_phone;
    @BindView(R.id.ed_qq)
    RadiusEditText ed_qq;
    @BindView(R.id.ed_content)
    RadiusEditText ed_content;
    private List<String> uploadarrayimage;

    /**
     * Read from params. submitData adds an id and a type code only when this equals "user" or
     * "room".
     */
    private String type;
    private AddImagePhotoAdapter mAdapter;

    @Override
    protected IndexPresenter createPresenter() {
        return new IndexPresenter();
    }

    @Override
    protected void init() {
        // Every key is optional: a missing "detail", "roomdetail" or "type" leaves the matching
        // field null.
        HashMap<String, Object> querMap = getHashMapByParams(params);
        if (querMap != null && querMap.containsKey("detail")) {
            items = GsonUtil.GsonToBean(querMap.get("detail").toString(), OnLineUserBean.DataBean.class);
        }
        if (querMap != null && querMap.containsKey("roomdetail")) {
            roomitems = GsonUtil.GsonToBean(querMap.get("roomdetail").toString(), JoinRoomBean.class);
        }
        if (querMap != null && querMap.containsKey("type")) {
            type = querMap.get("type").toString();
        }
    }

    @Override
    protected void withData(String type, Object value) {
        // Presenter results arrive here by name. "report" means the submit succeeded and closes
        // the page. "uploadarrayimage" carries the uploaded URLs and starts the actual submit.
        switch (type) {
            case "report":
                pop();
                break;
            case "uploadarrayimage":
                uploadarrayimage = (List<String>) value;
                // Join the uploaded URLs with commas, then strip the outer ones
                String urls = ",";
                // For two URLs a and b the loop builds ",a,b,", and the substring below keeps
                // "a,b".
                for (int i = 0; i < uploadarrayimage.size(); i++) {
                    urls = urls + uploadarrayimage.get(i) + ",";
                }
                submitData(urls.substring(1, urls.length() - 1));
                break;
        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_report;
    }

    @Override
    protected void initDatas() {
        titleBar.setTitleMainText("举报理由")
                .setLeftTextDrawable(R.mipmap.ic_back)
                .setOnLeftTextClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        pop();
                    }
                });
        mgrid.setLayoutManager(new GridLayoutManager(getContext(), 2));
        mgrid.addItemDecoration(new SpaceItemDecoration(SizeUtil.dp2px(9)));
        ReportGridAdapter reportAdapter = new ReportGridAdapter(new ArrayList<>());
        reportAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Only the tapped item ends up selected and every other item is cleared, so at
                // most one reason is selected at a time; the tapped one is remembered in currect.
                List<ReportBean> reportBeans = reportAdapter.getData();
                for (int i = 0; i < reportBeans.size(); i++) {
                    ReportBean tmp = reportBeans.get(i);
                    tmp.setSelect(i == position);
                    if (i == position) {
                        currect = tmp;
                    }
                }
                reportAdapter.notifyDataSetChanged();
            }
        });

        mlist.setLayoutManager(new GridLayoutManager(getContext(), 4));
        mlist.addItemDecoration(new SpaceItemDecoration(SizeUtil.dp2px(5)));

        View imageFooterAdd = LayoutInflater.from(getContext()).inflate(R.layout.iv_add_iv, null);
        imageFooterAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Three images at most in total. With one already added the picker allows two
                // more; with three added, tapping the footer does nothing.
                int maxPickSize = 3;
                int size = mAdapter.getData().size();
                maxPickSize = maxPickSize - size;
                if (maxPickSize > 0) {
                    new PhotoPickConfig.Builder(ReportFragment.this.getActivity())
                            .pickMode(PhotoPickConfig.MODE_MULTIP_PICK)
                            .maxPickSize(maxPickSize)
                            .showCamera(true)
                            .clipPhoto(false)
                            .spanCount(3)
                            .showGif(false)
                            .setOnPhotoResultCallback(new PhotoPickConfig.Builder.OnPhotoResultCallback() {
                                @Override
                                public void onResult(PhotoResultBean resultBean) {
                                    ArrayList<String> paths = resultBean.getPhotoLists();
                                    // Picked local paths are added after the existing images.
                                    // Nothing is uploaded until next is pressed.
                                    initAttachment(paths);
                                }
                            }).build();
                }
            }
        });
        mAdapter = new AddImagePhotoAdapter();
        // The add footer is laid out as a grid cell after the images instead of on its own row.
        mAdapter.addFooterView(imageFooterAdd);
        mAdapter.setFooterViewAsFlow(true);

        mlist.setAdapter(mAdapter);
        mgrid.setAdapter(reportAdapter);

        // Fixed list of six reasons. The selected bean's getReport() value becomes the start of
        // the submitted reason.
        reportAdapter.addData(new ReportBean("色情涉黄"));
        reportAdapter.addData(new ReportBean("骚扰"));
        reportAdapter.addData(new ReportBean("不良信息"));
        reportAdapter.addData(new ReportBean("广告"));
        reportAdapter.addData(new ReportBean("诈骗"));
        reportAdapter.addData(new ReportBean("其他"));
    }

    /**
     * Wraps each local path in an AttachmentEntity that has only its local path set, then adds the
     * whole batch to the image adapter in one call.
     */
    private void initAttachment(List<String> paths) {
        List<AttachmentEntity> attachments = new ArrayList<>();
        for (int i = 0; i < paths.size(); i++) {
            AttachmentEntity attachmentEntity = new AttachmentEntity();
            attachmentEntity.setLocalPath(paths.get(i));
            attachments.add(attachmentEntity);
        }
        mAdapter.addData(attachments);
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

    @OnClick({R.id.btn_next})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_next:
                // Both checks run before any upload, images first and then the reason. The upload
                // finishes asynchronously and its result comes back through withData.
                if (mAdapter.getData().size() == 0) {
                    ToastUtil.showSnack("请上传图片");
                    return;
                }
                if (currect == null) {
                    ToastUtil.showSnack("请选择举报类型");
                    return;
                }
                mPresenter.uploadArrayImage(mAdapter.getData());
                break;
        }
    }

    /**
     * Builds the request from the form. reason is the selected reason's text followed directly by
     * the typed content, with no separator. phone and qq are added only when they are non-empty,
     * and imgs is the comma-joined URL list.
     */
    private void submitData(String imgs) {
        String phone = ed_phone.getText().toString();
        String qq = ed_qq.getText().toString();
        String content = ed_content.getText().toString();

        HashMap<String, Object> querrys = new HashMap<>();
        querrys.put("token", mtoken);
        querrys.put("reason", currect.getReport() + content);
        if (!TextUtils.isEmpty(phone))
            querrys.put("phone", phone);
        if (!TextUtils.isEmpty(qq))
            querrys.put("qq", qq);
        querrys.put("img", imgs);
        // "user" sends type "2" with the user id from detail. "room" sends type "1" with the room
        // id from roomdetail. Any other value sends neither key.
        if (type.equals("user")) {
            querrys.put("type", "2");
            querrys.put("id", items.getUser_id());
        } else if (type.equals("room")) {
            querrys.put("type", "1");
            querrys.put("id", roomitems.getRoom_id());
        }
        mPresenter.report(querrys);
    }
}
