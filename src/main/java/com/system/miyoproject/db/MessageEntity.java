package com.system.miyoproject.db;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

/**
 * A public chat-room message kept for the Find tab, which shows the latest three. The key is the
 * message's sent time, so ordering by it descending gives the newest first.
 */
@Entity
public class MessageEntity {

    /**
     * On insert, greenDAO assigns a key when this is null; a key that is already set is stored as
     * given.
     */
    @Id(autoincrement = true)
    private Long messageId;

    private String userName;

    private String headImage;

    private String messageContent;

    /**
     * Any of the text fields may be null.
     */
    public MessageEntity(Long messageId, String userName, String headImage,
            String messageContent) {
        this.messageId = messageId;
        this.userName = userName;
        this.headImage = headImage;
        this.messageContent = messageContent;
    }

    public MessageEntity() {
    }

    public Long getMessageId() {
        return this.messageId;
    }

    public void setMessageId(Long messageId) {
        this.messageId = messageId;
    }

    public String getUserName() {
        return this.userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getHeadImage() {
        return this.headImage;
    }

    public void setHeadImage(String headImage) {
        this.headImage = headImage;
    }

    public String getMessageContent() {
        return this.messageContent;
    }

    public void setMessageContent(String messageContent) {
        this.messageContent = messageContent;
    }
}
