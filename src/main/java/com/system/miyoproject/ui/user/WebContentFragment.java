/*
 * Displays HTML and a title taken from the route's "params" value. init parses params into title
 * and content, and initDatas then sets the title bar, configures the WebView and loads content as
 * HTML. init must therefore run before initDatas, and if params lacks either key the matching
 * field stays null.
 */
package com.system.miyoproject.ui.user;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.system.baseapplibrary.base.MVPBaseFragment;
import com.system.miyoproject.R;
import com.system.miyoproject.ui.user.presenter.IndexPresenter;
import com.system.uilibrary.views.titlebar.TitleBarView;

import java.util.HashMap;

@Route(path = "/Mmiyo/webcontent")
public class WebContentFragment extends MVPBaseFragment<IndexPresenter> {
    @BindView(R.id.web)
    WebView web;

    private String content;
    private String title;
    @Autowired(name = "params")
    public String params;


    @Override
    public void showMessage(String message) {

    }



    @Override
    protected void refreshData(String message, Object data) {

    }

    @Override
    protected void withData(String message, Object data) {
        switch (message){
            case "indexProtocol":
            break;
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

        // A default WebViewClient keeps navigations inside this view; a default WebChromeClient
        // lets JavaScript dialogs show.
        web.setWebViewClient(new WebViewClient());
        web.setWebChromeClient(new WebChromeClient());
        // Colour 0 is fully transparent, so the fragment's own background shows behind the page.
        web.setBackgroundColor(0); // 设置背景色
        web.getBackground().setAlpha(0); // 设置填充透明度 范围：0-255

        WebSettings webSettings =web.getSettings();
        webSettings.setJavaScriptEnabled(true); // 让原生的WebView 支持JavaScript
        webSettings.setUseWideViewPort(true); //开启wp_viewport meta属性
        webSettings.setLoadWithOverviewMode(true); //在WebView打开网页时自动实现手机屏幕适配
        webSettings.setSupportZoom(true); // 支持页面缩放
        webSettings.setBuiltInZoomControls(true); // 启用内置缩放
        webSettings.setDisplayZoomControls(false);// 隐藏缩放按钮
        // Cached resources are used even when expired; the network is used only when nothing is
        // cached.
        webSettings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        webSettings.setAllowFileAccess(true); //启用或禁止WebView访问文件数据；
        //允许JS自动打开窗口
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setLoadsImagesAutomatically(true);
        webSettings.setDefaultTextEncodingName("utf-8");
        // content is loaded as an HTML string with no base URL, so relative links in it have
        // nothing to resolve against.
        web.loadDataWithBaseURL(null, content, "text/html", "utf-8", null);
    }

    @BindView(R.id.titleBar)
    TitleBarView titleBar;


    @Override
    protected IndexPresenter createPresenter() {
        return new IndexPresenter();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_web;
    }

    @Override
    protected void init() {
        // getHashMapByParams may return null, hence the checks; each value is turned into text
        // with toString.
        HashMap<String, Object> hashMap = getHashMapByParams(params);
        if (hashMap != null && hashMap.containsKey("title")) {
            title = hashMap.get("title").toString();
        }
        if (hashMap != null && hashMap.containsKey("content")) {
            content = hashMap.get("content").toString();
        }
    }

    @Override
    public void onFaild() {

    }
}
