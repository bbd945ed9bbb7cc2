/*
 * Shows the user agreement. initDatas sets the title and back button, then calls getData, which
 * asks the presenter for the agreement with an empty parameter map. withData puts the returned
 * user_text into the WebView as HTML, and it handles only the agreement key.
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

@Route(path = "/Mmiyo/set/protocal/user")
public class UserProtocolFragment extends MVPBaseFragment<IndexPresenter> {
    @BindView(R.id.web)
    WebView web;

    @Override
    public void showMessage(String message) {

    }



    @Override
    protected void refreshData(String message, Object data) {

    }

    @Override
    protected void withData(String message, Object data) {
        // Only "agreement", the key paired with mPresenter.agreement in getData, does anything;
        // other keys fall through the switch.
        switch (message) {
            case "agreement":
                JsonObject jsonObject=GsonUtil.GsonToBean(data,JsonObject.class);
                // Expects the payload to be a JSON object with a string user_text; that text goes
                // to the WebView unchanged.
                String text=jsonObject.get("user_text").getAsString();
                String mContent = "<head><style>* {margin:0;padding:0;font-size:20; text-align:justify; color:#FFFFFF;}</style></head><body><h1>" +text + "</h1></body>";
                // A null base URL loads the string as if it came from about:blank.
                web.loadDataWithBaseURL(null, text, "text/html", "utf-8", null);
                break;
        }
    }

    @Override
    protected void initDatas() {
        titleBar.setTitleMainText("用户协议")
                .setLeftTextDrawable(R.mipmap.ic_back)
                .setOnLeftTextClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        pop();
                    }
                });
        getData();
    }

    private void getData() {
        // The agreement request takes no parameters, so the map is sent empty.
        HashMap<String,Object> map=new HashMap<>();
        mPresenter.agreement(map);
    }

    @BindView(R.id.titleBar)
    TitleBarView titleBar;


    @Override
    protected IndexPresenter createPresenter() {
        return new IndexPresenter();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_userprotocol;
    }

    @Override
    protected void init() {

    }

    @Override
    public void onFaild() {

    }
}
