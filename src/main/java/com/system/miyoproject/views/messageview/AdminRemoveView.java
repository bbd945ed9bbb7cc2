/*
 * Renders a chatroom notice that a user lost administrator rights, inflating the shared
 * system-message layout and writing the id from ChatroomAdminRemove content into its one text
 * line.
 */
package com.system.miyoproject.views.messageview;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.TextView;

import com.system.miyoproject.R;
import com.system.miyoproject.views.message.ChatroomAdminRemove;

import io.rong.imlib.model.MessageContent;

public class AdminRemoveView extends BaseMsgView {

    private TextView tvInfo;

    public AdminRemoveView(Context context) {
        super(context);

        tvInfo = (TextView) LayoutInflater.from(getContext()).inflate(R.layout.msg_system_view, this).findViewById(R.id.tv_system_info);
    }

    @Override
    public void setContent(MessageContent messageContent, String extra) {
        // Other content types are skipped without clearing the text, and extra is never read, so a
        // recycled view would keep its old notice.
        if(messageContent instanceof ChatroomAdminRemove) {
            ChatroomAdminRemove temp = (ChatroomAdminRemove) messageContent;
            String id =temp.getId();
            tvInfo.setText("系统通知  " + id + "聊天室管理员身份被取消");
        }
    }
}
