/*
 * Lets the user type feature feedback and submit it. Tapping the next button runs submit, which
 * rejects empty text with a snackbar and otherwise sends the token and the content through the
 * presenter's feedBack request. When the reply arrives in withData under the "feedBack" flag, the
 * fragment pops itself off the stack. Messages from the presenter are shown as snackbars.
 */
package com.system.miyoproject.ui.user;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.system.baseapplibrary.base.MVPBaseFragment;
import com.system.baseapplibrary.utils.ToastUtil;
import com.system.miyoproject.R;
import com.system.miyoproject.ui.user.presenter.IndexPresenter;
import com.system.uilibrary.views.titlebar.TitleBarView;

import java.util.HashMap;

@Route(path = "/Mmiyo/help/GN")
public class GnFeedBackFragment extends MVPBaseFragment<IndexPresenter> {

    @BindView(R.id.titleBar)
    TitleBarView titleBar;
    @BindView(R.id.ed_content)
    EditText ed_content;


    @Override
    protected IndexPresenter createPresenter() {
        return new IndexPresenter();
    }

    @Override
    protected void withData(String flag, Object data) {
        switch (flag) {
            // Any reply delivered under this flag closes the screen, and the typed text is not
            // kept.
            case "feedBack":
                pop();
                break;
        }
    }

    @Override
    public void showMessage(String message) {
        ToastUtil.showSnack(message);
    }

    @Override
    protected void init() {

    }


    @Override
    protected void initDatas() {

        titleBar.setTitleMainText("功能反馈")
                .setLeftTextDrawable(R.mipmap.ic_back)
                .setOnLeftTextClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        pop();
                    }
                });
    }


    @Override
    public void onFaild() {

    }

    @Override
    protected void refreshData(String flag, Object data) {

    }

    /**
     * Clicks reach this method through the view binding, which forwards clicks on btn_next only.
     */
    @OnClick({R.id.btn_next})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_next://提交
                submit();
                break;
        }
    }

    private void submit() {
        // Only a zero-length string is rejected; text made only of spaces passes the check and is
        // sent as it is.
        if (TextUtils.isEmpty(ed_content.getText().toString())) {
            ToastUtil.showSnack("内容不能为空！");
            return;
        }

        HashMap<String, Object> map = new HashMap<>();
        map.put("token", mtoken);
        map.put("content", ed_content.getText().toString());

        mPresenter.feedBack(map);
    }


    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_gnfeedback;
    }
}
