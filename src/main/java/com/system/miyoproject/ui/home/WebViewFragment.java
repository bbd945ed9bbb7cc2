/*
 * Shows a web page named by the route's params. init reads url and title out of the injected
 * params string, and initDatas then sets the title bar, configures the WebView and loads the URL.
 * Back presses go to the WebView while it has history.
 */
package com.system.miyoproject.ui.home;

import android.text.TextUtils;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.system.baseapplibrary.base.MVPBaseFragment;
import com.system.baseapplibrary.utils.ToastUtil;
import com.system.miyoproject.R;
import com.system.miyoproject.ui.home.presenter.IndexPresenter;
import com.system.uilibrary.views.titlebar.TitleBarView;

import java.util.HashMap;

/**
 * Web page of a banner: params {"url", "title"}; the page is loaded and its links are followed
 * inside the view. The twin of WebContentFragment, which shows an HTML string instead of a URL.
 */
@Route(path = "/Mmiyo/web")
public class WebViewFragment extends MVPBaseFragment<IndexPresenter> {

    @BindView(R.id.titleBar)
    TitleBarView titleBar;
    @BindView(R.id.web)
    WebView web;
    @Autowired(name = "params")
    public String params;

    private String url;
    /**
     * Stays null when params has no "title" entry.
     */
    private String title;

    @Override
    protected IndexPresenter createPresenter() {
        return new IndexPresenter();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_webview;
    }

    @Override
    protected void init() {
        // For params {"url": u, "title": "News"} both fields are set; a null map or a missing key
        // leaves that field null.
        HashMap<String, Object> hashMap = getHashMapByParams(params);
        if (hashMap != null && hashMap.containsKey("url")) {
            url = hashMap.get("url").toString();
        }
        if (hashMap != null && hashMap.containsKey("title")) {
            title = hashMap.get("title").toString();
        }
    }

    @Override
    protected void initDatas() {
        titleBar.setTitleMainText(title)
                .setLeftTextDrawable(R.mipmap.ic_back)
                .setOnLeftTextClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        pop();
                    }
                });

        // A WebViewClient keeps the links the page follows inside this view.
        web.setWebViewClient(new WebViewClient());
        // A WebChromeClient is needed for the page's JavaScript alert dialogs to show.
        web.setWebChromeClient(new WebChromeClient());

        WebSettings webSettings = web.getSettings();
        webSettings.setJavaScriptEnabled(true);
        // With the wide viewport and overview mode, the page is laid out at its own viewport width
        // and zoomed out to fit the screen.
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setSupportZoom(true);
        // Pinch zoom works, while the on-screen zoom buttons stay hidden.
        webSettings.setBuiltInZoomControls(true);
        webSettings.setDisplayZoomControls(false);
        // Scripts may open windows through window.open without a user gesture.
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setLoadsImagesAutomatically(true);
        webSettings.setDefaultTextEncodingName("utf-8");
        // An empty or missing url leaves the view blank.
        if (!TextUtils.isEmpty(url)) {
            web.loadUrl(url);
        }
    }

    /**
     * Back first walks back through the pages opened inside the view, then closes the screen.
     */
    @Override
    public boolean onBackPressedSupport() {
        // web is null once the view bindings are cleared, so back then goes straight to the base
        // handling.
        if (web != null && web.canGoBack()) {
            web.goBack();
            return true;
        }
        return super.onBackPressedSupport();
    }

    @Override
    protected void withData(String action, Object data) {

    }

    @Override
    protected void refreshData(String action, Object data) {

    }

    @Override
    public void showMessage(String msg) {
        ToastUtil.showSnack(msg);
    }

    @Override
    public void onFaild() {

    }
}
