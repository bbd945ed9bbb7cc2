/*
 * Renders a chatroom notice that a user became an administrator, inflating the shared
 * system-message layout into this view and filling its single text line from ChatroomAdminAdd
 * content.
 */
package com.system.miyoproject.views.messageview;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.TextView;

import com.system.miyoproject.R;
import com.system.miyoproject.views.message.ChatroomAdminAdd;

import io.rong.imlib.model.MessageContent;

public class AdminAddView extends BaseMsgView{

    private TextView tvInfo;

    public AdminAddView(Context context) {
        super(context);

        tvInfo = (TextView) LayoutInflater.from(getContext()).inflate(R.layout.msg_system_view, this).findViewById(R.id.tv_system_info);
    }

    @Override
    public void setContent(MessageContent messageContent, String extra) {
        // Any other content type leaves the text as it was, and extra is ignored, so a reused view
        // keeps its previous notice.
        if(messageContent instanceof ChatroomAdminAdd) {
            ChatroomAdminAdd temp = (ChatroomAdminAdd) messageContent;
            String id = temp.getId();
            tvInfo.setText("系统通知  " + id + " 成为聊天室管理员" );
        }
    }
}
