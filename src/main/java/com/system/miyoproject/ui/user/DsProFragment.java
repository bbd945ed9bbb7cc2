/*
 * Shows the protocol text in a WebView, with a button that leads on to the apply screen. initDatas
 * sets up the title bar, sends the indexProtocol request and configures the WebView. The text
 * comes back through withData under the "indexProtocol" tag and is loaded as HTML. The next button
 * opens the "/Mmiyo/zz/apply" route.
 */
package com.system.miyoproject.ui.user;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.system.baseapplibrary.base.MVPBaseFragment;
import com.system.miyoproject.R;
import com.system.miyoproject.ui.user.presenter.IndexPresenter;
import com.system.uilibrary.views.titlebar.TitleBarView;

import java.util.HashMap;

import me.yokeyword.fragmentation.SupportFragment;

@Route(path = "/Mmiyo/zz/dsxy")
public class DsProFragment extends MVPBaseFragment<IndexPresenter> {


    @BindView(R.id.titleBar)
    TitleBarView titleBar;
    @BindView(R.id.web)
    WebView web;

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_dspro;
    }

    @Override
    protected IndexPresenter createPresenter() {
        return new IndexPresenter();
    }

    @Override
    protected void withData(String type, Object data) {
        switch (type) {
            case "indexProtocol":
                // The result is cast straight to String; any other payload type throws
                // ClassCastException.
                String first = (String) data;
                String s = "<head><style>* {margin:0;padding:0;font-size:20; text-align:justify; color:#FFFFFF;}</style></head>" +
                        "<body><h1>" + first + "</h1></body>";
                // The received text is loaded as utf-8 HTML with a null base URL, so it has no
                // origin to resolve relative links against.
                web.loadDataWithBaseURL(null, first, "text/html", "utf-8", null);
                break;
        }
    }

    @Override
    protected void initDatas() {
        titleBar.setTitleMainText("大神协议").setLeftTextDrawable(R.mipmap.ic_back)
                .setOnLeftTextClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        pop();
                    }
                });
        getData();
        web.setWebViewClient(new WebViewClient());
        web.setWebChromeClient(new WebChromeClient());
        // A colour of 0 is fully transparent, which lets the layout behind the WebView show
        // through.
        web.setBackgroundColor(0); // 设置背景色
        web.getBackground().setAlpha(0); // 设置填充透明度 范围：0-255
        WebSettings webSettings = web.getSettings();
        webSettings.setJavaScriptEnabled(true);//启用JavaScript
        // Wide viewport together with overview mode scales the page so that its width fits the
        // screen.
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setSupportZoom(true);//支持缩放
        webSettings.setBuiltInZoomControls(true); // 启用内置缩放控件
        webSettings.setDisplayZoomControls(false); // 是否显示内置的缩放控件
        webSettings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK); // 优先使用缓存
        webSettings.setAllowFileAccess(true); //设置可以访问文件
        // 设置支持javascript直接跳出新窗口
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setLoadsImagesAutomatically(true); //支持自动加载图片
        webSettings.setDefaultTextEncodingName("utf-8");//设置编码格式
    }

    @Override
    protected void init() {

    }

    /**
     * The protocol request is sent with an empty parameter map and no token.
     */
    private void getData() {
        HashMap<String, Object> hashMap = new HashMap<>();
        mPresenter.indexProtocol(hashMap);

    }


    @Override
    public void onFaild() {

    }

    @Override
    public void showMessage(String msg) {

    }

    @Override
    protected void refreshData(String type, Object date) {

    }

    /**
     * Only btn_next is bound here, and it opens the apply screen.
     */
    @OnClick({R.id.btn_next})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_next:
                start((SupportFragment) ARouter.getInstance().build("/Mmiyo/zz/apply").navigation());
                break;
        }
    }

}
