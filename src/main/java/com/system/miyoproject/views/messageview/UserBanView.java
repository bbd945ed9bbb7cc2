/*
 * Shows a system notice that a chatroom user has been muted. The constructor inflates the shared
 * msg_system_view layout into this view and keeps its single text view. setContent then fills that
 * view from a ChatroomUserBan with the target id and the mute length in minutes.
 */
package com.system.miyoproject.views.messageview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.system.miyoproject.R;
import com.system.miyoproject.views.message.ChatroomUserBan;

import io.rong.imlib.model.MessageContent;

/**
 * <p>描述：用户禁言视图</p>
 */
public class UserBanView extends BaseMsgView {

    private TextView tvInfo;

    public UserBanView(Context context) {
        super(context);
        View view = LayoutInflater.from(getContext()).inflate(R.layout.msg_system_view, this);
        tvInfo = view.findViewById(R.id.tv_system_info);
    }

    @Override
    public void setContent(MessageContent data, String userId) {
        // Content of any other type is ignored, and the view keeps its previous text.
        if (data instanceof ChatroomUserBan){
            ChatroomUserBan userBan = (ChatroomUserBan)data;
            String targetId = userBan.getId();
            int duration = userBan.getDuration();
            // For id u1 and duration 10, the text reads "系统通知  u1 被禁言 10 分钟".
            tvInfo.setText("系统通知  "+targetId+" 被禁言 "+duration+" 分钟");
        }
    }
}
