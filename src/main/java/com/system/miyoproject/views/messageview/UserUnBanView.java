/*
 * Shows a system notice that a user's mute was lifted. The constructor inflates the shared
 * msg_system_view layout and keeps its text view. setContent writes the target id from a
 * ChatroomUserUnBan into that text view.
 */
package com.system.miyoproject.views.messageview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.system.miyoproject.R;
import com.system.miyoproject.views.message.ChatroomUserUnBan;

import io.rong.imlib.model.MessageContent;

/**
 * <p>描述：用户解除禁言消息</p>
 */
public class UserUnBanView extends BaseMsgView {
    private TextView tvInfo;

    public UserUnBanView(Context context) {
        super(context);
        View view = LayoutInflater.from(getContext()).inflate(R.layout.msg_system_view, this);
        tvInfo = view.findViewById(R.id.tv_system_info);
    }

    @Override
    public void setContent(MessageContent data, String userId) {
        // Content that is not a ChatroomUserUnBan is ignored, and the text shown stays unchanged.
        if (data instanceof ChatroomUserUnBan){
            ChatroomUserUnBan userUnBan = (ChatroomUserUnBan)data;
            String targetId = userUnBan.getId();
            // For id u1, the text reads "系统通知  u1 已被解除禁言".
            tvInfo.setText("系统通知  "+targetId+" 已被解除禁言");
        }
    }
}
