package com.system.miyoproject.ui.common.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import io.rong.imlib.model.UserInfo;

/**
 * One row of the chat-room message list (MessageAdapter). itemType picks the layout:
 * 1 text, 2 room notice, 3 expression, 4 dragon-ball roll. icon is a numeric resource id as text.
 */
public class ChatMessageBean implements MultiItemEntity {

    /**
     * Everything but icon is final and fixed by the constructor; icon stays null until setIcon.
     */
    private final int itemType;
    private final UserInfo userInfo;
    private final String msg;
    private final String extra;
    /**
     * The id is held as text, so it must be parsed to an int before use; a null or non-numeric
     * value fails that parse.
     */
    private String icon;

    public ChatMessageBean(int itemType, UserInfo userInfo, String msg, String extra) {
        this.itemType = itemType;
        this.userInfo = userInfo;
        this.msg = msg;
        this.extra = extra;
    }

    public UserInfo getUserInfo() {
        return userInfo;
    }

    public String getMsg() {
        return msg;
    }

    public String getExtra() {
        return extra;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    @Override
    public int getItemType() {
        return itemType;
    }
}
