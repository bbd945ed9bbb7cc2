/*
 * Drives an expandable list of question sections. Level-0 rows show a section name and open or
 * close on tap; level-1 rows render a question's HTML content in a WebView. Opening and closing go
 * through the library's expand and collapse, which insert or remove a section's children in the
 * flat data list, so the rows present depend on these taps.
 */
package com.system.miyoproject.ui.user.adapter;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.system.miyoproject.R;
import com.system.miyoproject.ui.user.bean.FunQuestions;
import com.system.miyoproject.ui.user.bean.PlayMiyoSection;
import com.system.miyoproject.ui.user.bean.PlayMiyoSectionSection;

import java.util.List;

public class PlayMiYoSectionAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {
    public static final int TYPE_LEVEL_0 = 0;
    public static final int TYPE_LEVEL_1 = 1;

    public PlayMiYoSectionAdapter( List<MultiItemEntity> data) {
        super(data);
        addItemType(TYPE_LEVEL_0, R.layout.fragment_playmiyu_head);
        addItemType(TYPE_LEVEL_1, R.layout.fragment_playmiyu_content);
    }

    @Override
    protected void convert(BaseViewHolder helper, MultiItemEntity item) {
        // The type is read from the view holder, which the library set from the item's type, so it
        // matches the cast in each branch.
        switch (helper.getItemViewType()) {
            case TYPE_LEVEL_0:
                final PlayMiyoSection finalItem = (PlayMiyoSection) item;
                helper.setText(R.id.tv_name, finalItem.getName());
                helper.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The position is read at click time rather than bind time, because
                        // expanding or collapsing earlier sections shifts later rows.
                        int pos = helper.getAdapterPosition();
                        if (finalItem.isExpanded()) {
                            collapse(pos);
                        } else {
                            expand(pos);
                        }
                    }
                });
                break;
            case TYPE_LEVEL_1:
                PlayMiyoSectionSection test = (PlayMiyoSectionSection) item;
                FunQuestions questions = test.getQuestions();
                // The reused WebView is reconfigured on every bind before its content is replaced.
                WebView v = helper.getView(R.id.web);
                v.setWebViewClient(new WebViewClient());
                v.setWebChromeClient(new WebChromeClient());
                WebSettings settings = v.getSettings();
                settings.setJavaScriptEnabled(true);
                // Wide viewport with overview mode fits the page to the view width; pinch zoom is
                // enabled while the on-screen zoom buttons stay hidden.
                settings.setUseWideViewPort(true);
                settings.setLoadWithOverviewMode(true);
                settings.setSupportZoom(true);
                settings.setBuiltInZoomControls(true);
                settings.setDisplayZoomControls(false);
                // Cached resources are used whenever present, even if expired; the network is used
                // only when nothing is cached.
                settings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
                settings.setAllowFileAccess(true);
                settings.setJavaScriptCanOpenWindowsAutomatically(true);
                settings.setLoadsImagesAutomatically(true);
                settings.setDefaultTextEncodingName("utf-8");
                // With a null base URL and a null history URL, the question's HTML string is
                // loaded directly as utf-8 text/html.
                v.loadDataWithBaseURL(null, questions.getContent(), "text/html", "utf-8", null);
                break;
        }

    }
}
