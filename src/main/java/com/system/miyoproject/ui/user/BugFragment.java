/*
 * Collects a bug report (text, phone, QQ number, a picked date and an optional image) and sends it
 * through the presenter. Images are added through the footer view of the grid. Tapping submit
 * either sends the form directly when no image is attached, or first asks the presenter to upload
 * the images. The upload result returns as "uploadarrayimage" in withData, where the URLs are
 * joined and passed to submitData, and an "apiBug" result closes the screen. The field checks live
 * in submitData, so when an image is attached they run only after the upload has returned.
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
import cn.qqtheme.framework.util.ConvertUtils;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.awen.photo.photopick.bean.PhotoResultBean;
import com.awen.photo.photopick.controller.PhotoPickConfig;
import com.library.flowlayout.SpaceItemDecoration;
import com.system.baseapplibrary.base.MVPBaseFragment;
import com.system.baseapplibrary.utils.SizeUtil;
import com.system.baseapplibrary.utils.ToastUtil;
import com.system.miyoproject.R;
import com.system.miyoproject.ui.user.presenter.IndexPresenter;
import com.system.uilibrary.adapter.AddImagePhotoAdapter;
import com.system.uilibrary.views.attachment.bean.AttachmentEntity;
import com.system.uilibrary.views.titlebar.TitleBarView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

@Route(path = "/Mmiyo/help/bug")
public class BugFragment extends MVPBaseFragment<IndexPresenter> {
    @BindView(R.id.titleBar)
    TitleBarView titleBar;
    @BindView(R.id.ed_content)
    EditText ed_content;
    @BindView(R.id.ed_phone)
    EditText ed_phone;
    @BindView(R.id.ed_qq)
    EditText ed_qq;
    @BindView(R.id.tv_time)
    TextView tv_time;
    @BindView(R.id.mlist)
    RecyclerView mlist;
    private AddImagePhotoAdapter mAdapter;
    /**
     * Latest upload result, kept as the list of URL strings the presenter delivered.
     */
    private List<String> uploadarrayimage;
    /**
     * Stays null until a date is chosen; submitData refuses to send while it is empty.
     */
    private String time;


    @Override
    protected IndexPresenter createPresenter() {
        return new IndexPresenter();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_bug;
    }

    @Override
    protected void init() {

    }

    @Override
    protected void withData(String key, Object data) {
        switch (key){
            case "uploadarrayimage":
                // Unchecked cast: the presenter is expected to deliver a List of String for this
                // key.
                uploadarrayimage = (List<String>) data;
                // Starting with a comma, adding one after each entry, then cutting off the first
                // and last character yields a comma-separated list; for ["a","b"] the string
                // becomes ",a,b," and then "a,b".
                String url = ",";
                for (int i = 0; i < uploadarrayimage.size(); i++) {
                    url = url +uploadarrayimage.get(i)+",";
                }
                submitData(url.substring(1,url.length()-1));
                break;
            case "apiBug":
                pop();
                break;
        }
    }

    @Override
    protected void initDatas() {
        titleBar.setTitleMainText("BUG反馈").setLeftTextDrawable(R.mipmap.ic_back).setOnLeftTextClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pop();
            }
        });
        // Four thumbnails per row, with 5 dp spacing between items.
        mlist.setLayoutManager(new GridLayoutManager(getContext(),4));
        mlist.addItemDecoration(new SpaceItemDecoration(SizeUtil.dp2px(5)));
        // The footer acts as the add button; it is inflated without a parent so the adapter can
        // attach it itself.
        View mFooterView = LayoutInflater.from(getContext()).inflate(R.layout.iv_add_iv, null);
        mFooterView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The picker opens only while no image is attached and allows a single pick, so
                // this path leaves at most one image in the adapter.
                if (mAdapter.getData().size() == 0)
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
                                    ArrayList<String> photoLists = photoResultBean.getPhotoLists();
                                    // Each returned path is wrapped as an attachment and appended
                                    // to the grid.
                                    initAttachment(photoLists);
                                }
                            }).build();
            }
        });
        mAdapter = new AddImagePhotoAdapter();
        mAdapter.addFooterView(mFooterView);
        // With the footer set as flow, the add button sits in the grid as one more cell instead of
        // taking a full row.
        mAdapter.setFooterViewAsFlow(true);
        mlist.setAdapter(mAdapter);
    }

    @OnClick({R.id.tv_time, R.id.btn_next})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_time:
                onYearMonthDayPicker();
                break;
            case R.id.btn_next:
                // Without images the form goes straight to submitData with no URL; otherwise the
                // upload result later drives submitData from withData.
                if (mAdapter.getData().size() == 0){
                    submitData(null);
                }else {
                    mPresenter.uploadArrayImage(mAdapter.getData());
                }
                break;
        }
    }

    @Override
    public void onFaild() {

    }

    @Override
    public void showMessage(String msg) {
        ToastUtil.showSnack(msg);
    }

    /**
     * Returns early with a snack message if the content or the date is empty; phone and QQ are
     * sent even when blank.
     */
    private void submitData(String url) {
        String content = ed_content.getText().toString();
        String phone = ed_phone.getText().toString();
        String qq = ed_qq.getText().toString();
        if (TextUtils.isEmpty(content)){
            ToastUtil.showSnack("内容不能为空！");
            return;
        }if (TextUtils.isEmpty(time)){
            ToastUtil.showSnack("时间不能为空！");
            return;
        }
        HashMap<String,Object> map = new HashMap<>();
        map.put("token",mtoken);
        map.put("content",content);
        map.put("on_time",time);
        map.put("phone",phone);
        // The img key is left out entirely when no URL is given, rather than being sent empty.
        if (!TextUtils.isEmpty(url))
            map.put("img",url);
        map.put("qq",qq);
        mPresenter.apiBug(map);
    }

    /**
     * Only the local path is set on each attachment; the upload later reads these entries from the
     * adapter.
     */
    private void initAttachment(ArrayList<String> photoLists) {
        List<AttachmentEntity> mAttachmentBeens = new ArrayList<>();
        for (int i = 0; i < photoLists.size(); i++) {
            AttachmentEntity bean = new AttachmentEntity();
            bean.setLocalPath(photoLists.get(i));
            mAttachmentBeens.add(bean);
        }
        mAdapter.addData(mAttachmentBeens);
    }

    /**
     * Opens a wheel date picker limited to a fixed range, with a preselected value and closable by
     * touching outside. The picked values are stored in time as year-month-day text and shown in
     * tv_time.
     */
    public void onYearMonthDayPicker() {
        final DatePicker picker = new DatePicker(getActivity());
        picker.setCanceledOnTouchOutside(true);
        picker.setUseWeight(true);
        picker.setTopPadding(ConvertUtils.toPx(getContext(), 10));
        picker.setRangeEnd(2111, 1, 11);
        picker.setRangeStart(2016, 8, 29);
        picker.setSelectedItem(2050, 10, 14);
        picker.setResetWhileWheel(false);
        picker.setOnDatePickListener(new DatePicker.OnYearMonthDayPickListener() {
            @Override
            public void onDatePicked(String year, String month, String day) {
                time = year + "-" + month + "-" + day;
                tv_time.setText(time);
            }
        });
        picker.show();
    }

    @Override
    protected void refreshData(String msg, Object data) {

    }


}
