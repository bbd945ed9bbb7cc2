/*
 * Fills fragment_chatmessage_item rows, and every row shows the same fixed message string whatever
 * the item value is, with the label before the colon tinted.
 */
package com.system.miyoproject.ui.common.adapter;

import android.graphics.Color;
import android.support.annotation.Nullable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.system.miyoproject.R;

import java.util.List;

public class ChatMessageAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public ChatMessageAdapter(@Nullable List<String> data) {
        super(R.layout.fragment_chatmessage_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {

        TextView view = helper.getView(R.id.tv_message);
        String string="消息: 房主打开了公屏 ";
        SpannableString spannableString = new SpannableString(string);
        ForegroundColorSpan colorSpan_gan = new ForegroundColorSpan(Color.parseColor("#9F68D7"));
        // The span runs from index 0 up to, but not including, the first colon, so only the label
        // takes the #9F68D7 colour; with INCLUSIVE_EXCLUSIVE, text inserted at the start would
        // join the span but text at its end would not.
        spannableString.setSpan(colorSpan_gan, 0, string.indexOf(":"), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        view.setText(spannableString);
    }
}
