/*
 * Shows the start-of-broadcast notice, converting the start time carried by ChatroomStart into a
 * formatted date on the shared system-message layout.
 */
package com.system.miyoproject.views.messageview;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.TextView;

import com.system.baseapplibrary.utils.TimeUtils;
import com.system.miyoproject.R;
import com.system.miyoproject.views.message.ChatroomStart;

import io.rong.imlib.model.MessageContent;

public class StartMsgView extends BaseMsgView{

    private TextView tvInfo;

    public StartMsgView(Context context) {
        super(context);

        tvInfo = (TextView) LayoutInflater.from(getContext()).inflate(R.layout.msg_system_view, this).findViewById(R.id.tv_system_info);
    }

    @Override
    public void setContent(MessageContent messageContent, String extra) {
        if (messageContent instanceof ChatroomStart) {
            ChatroomStart temp = (ChatroomStart) messageContent;
            String time = temp.getTime();
            // The time string must parse as a long or Long.valueOf throws NumberFormatException.
            // Converting back to a string normalizes it, so 0123 becomes 123 before formatting
            // with the yyyy-MM-dd HH:mm:ss pattern.
            String timeString = TimeUtils.formatDateString("yyyy-MM-dd HH:mm:ss", Long.valueOf(time)+"");
            tvInfo.setText("系统通知  " + timeString + "  开始直播");
        }
    }
}
