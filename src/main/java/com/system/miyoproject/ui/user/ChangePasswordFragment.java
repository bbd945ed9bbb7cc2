/*
 * Runs a single request through IndexPresenter. The button's onClick calls submit, which reads the
 * three fields, checks them locally and only then calls editPwd with the token kept by the base
 * fragment. A successful answer comes back as withData("editPwd") and pops the screen, while
 * messages from the presenter arrive at showMessage.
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

/**
 * Change password screen reached from the settings: sends the old and the new password once the
 * new one has been typed twice alike, and closes itself when the server accepts it.
 */
@Route(path = "/Mmiyo/set/changepassword")
public class ChangePasswordFragment extends MVPBaseFragment<IndexPresenter> {

    @BindView(R.id.titleBar)
    TitleBarView titleBar;
    @BindView(R.id.ed_old_password)
    EditText ed_old_password;
    @BindView(R.id.ed_new_password)
    EditText ed_new_password;
    @BindView(R.id.ed_confirm_password)
    EditText ed_confirm_password;

    @Override
    protected IndexPresenter createPresenter() {
        return new IndexPresenter();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_change_password;
    }

    @Override
    protected void withData(String flag, Object data) {
        // Any other flag is ignored.
        switch (flag) {
            // The presenter has already shown the server's message on success.
            case "editPwd":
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
        titleBar.setTitleMainText("修改密码")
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

    @OnClick({R.id.btn_next})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_next:
                submit();
                break;
        }
    }

    private void submit() {
        String oldPassword = ed_old_password.getText().toString();
        String password = ed_new_password.getText().toString();
        String confirm = ed_confirm_password.getText().toString();
        // Checks run in order and stop at the first failure: with old "a", new "abc" and confirm
        // "abd", the first two pass, the mismatch message is shown and no request is sent. Text is
        // not trimmed, so a password of spaces passes and spaces count in the comparison.
        if (TextUtils.isEmpty(oldPassword)) {
            ToastUtil.showSnack("请输入旧密码");
            return;
        }
        if (TextUtils.isEmpty(password)) {
            ToastUtil.showSnack("请输入新密码");
            return;
        }
        // An empty confirmation fails here, since the new password is already known to be
        // non-empty.
        if (!password.equals(confirm)) {
            ToastUtil.showSnack("两次输入的密码不一致");
            return;
        }

        // The confirmation is only checked locally and is not sent.
        HashMap<String, Object> map = new HashMap<>();
        map.put("token", mtoken);
        map.put("old_password", oldPassword);
        map.put("password", password);
        mPresenter.editPwd(map);
    }
}
