/*
 * Shows the privacy policy in a WebView. initDatas sets the title bar and calls the presenter's
 * agreement request with no parameters. The reply comes back through withData as "agreement". Its
 * "privacy" string is then loaded straight into the WebView as HTML.
 */
package com.system.miyoproject.ui.user;

import android.view.View;
import android.webkit.WebView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.gson.JsonObject;
import com.system.baseapplibrary.base.MVPBaseFragment;
import com.system.baseapplibrary.utils.GsonUtil;
import com.system.miyoproject.R;
import com.system.miyoproject.ui.user.presenter.IndexPresenter;
import com.system.uilibrary.views.titlebar.TitleBarView;

import java.util.HashMap;

@Route(path = "/Mmiyo/set/protocal/ys")
public class YszcFragment extends MVPBaseFragment<IndexPresenter> {
    @BindView(R.id.titleBar)
    TitleBarView titleBar;
    @BindView(R.id.web)
    WebView web;

    @Override
    protected void initDatas() {
        // The back icon pops this fragment off the fragment stack.
        titleBar.setTitleMainText("隐私政策").setLeftTextDrawable(R.mipmap.ic_back)
                .setOnLeftTextClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        pop();
                    }
                });
        getData();
    }

    private void getData() {
        HashMap<String, Object> params = new HashMap<>();
        // Sends no token or other parameters, so this request does not depend on the user being
        // logged in.
        mPresenter.agreement(params);
    }

    @Override
    protected IndexPresenter createPresenter() {
        return new IndexPresenter();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_yszc;
    }

    @Override
    protected void init() {

    }

    @Override
    protected void withData(String action, Object data) {
        switch (action) {
            case "agreement":
                // The reply is parsed as a generic JsonObject instead of a bean, so only the
                // "privacy" field is read out of it.
                JsonObject agreement = GsonUtil.GsonToBean(data, JsonObject.class);
                String privacy = agreement.get("privacy").getAsString();
                String str = "<head><style>" + "* {margin:0;padding:0;font-size:20; text-align:justify; color:#FFFFFF;}" + "</style></head>" + "<body>" +
                        "<h1>" + privacy + "</h1>" +
                        "</body>";
                // The privacy string is rendered as UTF-8 HTML. The base URL is null, so relative
                // links and images in it have no base to resolve against.
                web.loadDataWithBaseURL(null, privacy, "text/html", "utf-8", null);
                break;
        }
    }

    @Override
    protected void refreshData(String action, Object data) {

    }

    @Override
    public void onFaild() {

    }

    @Override
    public void showMessage(String message) {

    }
}
