/*
 * Shows the membership description page as HTML fetched from the server. initDatas sets up the
 * title bar, sends the presenter's vipView request with an empty map, and then configures the
 * WebView. The HTML arrives in withData under the "vipView" flag and is loaded directly into the
 * WebView.
 */
package com.system.miyoproject.ui.user;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.system.baseapplibrary.base.MVPBaseFragment;
import com.system.miyoproject.R;
import com.system.miyoproject.ui.user.presenter.IndexPresenter;
import com.system.uilibrary.views.titlebar.TitleBarView;

import java.util.HashMap;

@Route(path = "/Mmiyo/membersm")
public class MemberSMFragment extends MVPBaseFragment<IndexPresenter> {


    @BindView(R.id.titleBar)
    TitleBarView titleBar;
    @BindView(R.id.web)
    WebView web;

    @Override
    protected IndexPresenter createPresenter() {
        return new IndexPresenter();
    }

    @Override
    protected void withData(String flag, Object data) {
        switch (flag) {
            case "vipView":
                // The reply must be a String here; any other type throws ClassCastException.
                String str = (String) data;
                // With a null base URL the page is loaded against about:blank, so relative links
                // and image paths in the HTML do not resolve.
                web.loadDataWithBaseURL(null, str, "text/html", "utf-8", null);
                break;
        }
    }

    @Override
    public void showMessage(String str) {

    }

    @Override
    protected void init() {

    }


    @Override
    protected void initDatas() {
        titleBar.setTitleMainText("会员说明")
                .setLeftTextDrawable(R.mipmap.ic_back)
                .setOnLeftTextClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        pop();
                    }
                });

        // The request goes out before the settings below are applied. The page loads only when
        // withData gets the reply.
        getData();

        // A plain WebViewClient keeps link taps inside this WebView instead of handing them to
        // another app.
        web.setWebViewClient(new WebViewClient());
        web.setWebChromeClient(new WebChromeClient());

        WebSettings settings = web.getSettings();
        settings.setJavaScriptEnabled(true);
        // Together with overview mode on the next line, this zooms pages that declare a wide
        // viewport out to fit the screen width.
        web.getSettings().setUseWideViewPort(true);
        web.getSettings().setLoadWithOverviewMode(true);
        web.getSettings().setSupportZoom(true);
        //是否使用web内部的 缩放机制
        web.getSettings().setBuiltInZoomControls(true);
        // Pinch zoom still works; only the on-screen zoom buttons are hidden.
        web.getSettings().setDisplayZoomControls(false);
        //设置WebView的缓存模式
        web.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        //允许访问文件
        web.getSettings().setAllowFileAccess(true);
        web.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        web.getSettings().setLoadsImagesAutomatically(true);//加载图片
        web.getSettings().setDefaultTextEncodingName("utf-8");//设置编码格式
    }


    @Override
    public void onFaild() {

    }

    @Override
    protected void refreshData(String flag, Object data) {

    }

    private void getData() {
        HashMap<String, Object> map = new HashMap<>();
        mPresenter.vipView(map);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_membersm;
    }
}
