/*
 * init decodes the params string into a map and its "detail" entry into a HuoDongBeans, falling
 * back to an empty bean so later code never sees null. initDatas then fills the title bar, shows
 * or hides the title and image depending on whether each has text, and renders the content string
 * in the WebView as inline HTML. No request is made, so withData has nothing to handle.
 */
package com.system.miyoproject.ui.find;

import android.text.TextUtils;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.facebook.drawee.view.SimpleDraweeView;
import com.system.baseapplibrary.base.MVPBaseFragment;
import com.system.baseapplibrary.utils.GsonUtil;
import com.system.baseapplibrary.utils.ToastUtil;
import com.system.miyoproject.R;
import com.system.miyoproject.ui.find.bean.HuoDongBeans;
import com.system.miyoproject.ui.find.presenter.IndexPresenter;
import com.system.uilibrary.views.titlebar.TitleBarView;

import java.util.HashMap;

/**
 * Activity detail reached through "/find/huodong/detail" with {"detail": HuoDongBeans JSON}; shows
 * the title, image and HTML content. Banners send only the content, so title and image may be
 * missing and are then hidden.
 */
@Route(path = "/find/huodong/detail")
public class HuoDDetailFragment extends MVPBaseFragment<IndexPresenter> {

    @BindView(R.id.titleBar)
    TitleBarView titleBar;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.iv)
    SimpleDraweeView iv;
    @BindView(R.id.web)
    WebView web;

    /**
     * Filled by HuoDDetailFragment$$ARouter$$Autowired from the fragment's arguments.
     */
    @Autowired(name = "params")
    public String params;

    /**
     * Never null after init; initDatas relies on this.
     */
    private HuoDongBeans detail;

    @Override
    protected IndexPresenter createPresenter() {
        return new IndexPresenter();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_huod_detail;
    }

    @Override
    protected void init() {
        // getHashMapByParams is inherited. A null map or an absent "detail" leaves detail to the
        // fallback below.
        HashMap<String, Object> hashMap = getHashMapByParams(params);
        if (hashMap != null && hashMap.get("detail") != null) {
            // The entry's toString() is parsed as JSON, so the entry must hold the bean's JSON
            // text.
            detail = GsonUtil.GsonToBean(hashMap.get("detail").toString(), HuoDongBeans.class);
        }
        // Covers both a missing entry and a parse that produces null.
        if (detail == null) {
            detail = new HuoDongBeans();
        }
    }

    @Override
    protected void initDatas() {
        titleBar.setTitleMainText("活动详情").setLeftTextDrawable(R.mipmap.ic_back).setOnLeftTextClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pop();
            }
        });

        if (TextUtils.isEmpty(detail.getTitle())) {
            tv_title.setVisibility(View.GONE);
        } else {
            tv_title.setText(detail.getTitle());
        }
        if (TextUtils.isEmpty(detail.getImg())) {
            iv.setVisibility(View.GONE);
        } else {
            iv.setImageURI(detail.getImg());
        }

        // A plain WebViewClient keeps link navigation inside this WebView instead of handing it to
        // a browser.
        web.setWebViewClient(new WebViewClient());
        WebSettings settings = web.getSettings();
        settings.setJavaScriptEnabled(true);
        // A wide viewport with overview mode scales pages laid out for wide screens down to the
        // view's width.
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setDefaultTextEncodingName("utf-8");
        // The content is HTML; a missing content shows an empty page.
        String content = detail.getContent() == null ? "" : detail.getContent();
        // With a null base URL, relative links and images in the content have no base to resolve
        // against.
        web.loadDataWithBaseURL(null, content, "text/html", "utf-8", null);
    }

    @Override
    protected void withData(String type, Object data) {

    }

    @Override
    public void showMessage(String msg) {
        ToastUtil.showSnack(msg);
    }

    @Override
    public void onFaild() {

    }
}
