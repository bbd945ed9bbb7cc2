/*
 * Shows the end-of-broadcast notice with its length, filling the shared system-message layout's
 * text line from ChatroomEnd content.
 */
package com.system.miyoproject.views.messageview;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.TextView;

import com.system.miyoproject.R;
import com.system.miyoproject.views.message.ChatroomEnd;

import io.rong.imlib.model.MessageContent;

public class EndView extends BaseMsgView {

    private TextView tvInfo;

    public EndView(Context context) {
        super(context);

        tvInfo = (TextView) LayoutInflater.from(getContext()).inflate(R.layout.msg_system_view, this).findViewById(R.id.tv_system_info);
    }

    @Override
    public void setContent(MessageContent messageContent, String extra) {
        if (messageContent instanceof ChatroomEnd) {
            ChatroomEnd temp = (ChatroomEnd) messageContent;
            // The duration is printed as the integer received, followed by the minutes unit: a
            // value of 45 yields a line ending in 45 and the unit, with no rounding or conversion.
            int duration = temp.getDuration();
            tvInfo.setText("系统通知  本次直播已结束，直播时长" + duration+"分钟");
        }
    }
}
