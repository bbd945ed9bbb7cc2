/*
 * Shows a fixed notice that the user was muted by an administrator, in red, on the shared
 * system-message layout.
 */
package com.system.miyoproject.views.messageview;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.TextView;

import com.system.miyoproject.R;

import io.rong.imlib.model.MessageContent;

public class BanWarnView extends BaseMsgView {

    private TextView tvInfo;

    public BanWarnView(Context context) {
        super(context);

        tvInfo = (TextView) LayoutInflater.from(getContext()).inflate(R.layout.msg_system_view, this).findViewById(R.id.tv_system_info);
    }

    @Override
    public void setContent(MessageContent messageContent, String extra) {

        // Neither the content nor extra is consulted, so every call produces the same text.
        tvInfo.setText("系统消息  已被管理员禁言");
        // The red color stays on this view after the call because nothing resets it.
        tvInfo.setTextColor(getResources().getColor(R.color.red));
    }
}
