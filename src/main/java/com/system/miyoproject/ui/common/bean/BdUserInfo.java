package com.system.miyoproject.ui.common.bean;

/**
 * Sender info attached as JSON to chat-room messages (user / extra); keys follow RongCloud's
 * user JSON (id, name, portrait).
 */
public class BdUserInfo {

    /**
     * Set only by the constructor. The field names become the JSON keys, so renaming one changes
     * the sent message.
     */
    private String id;
    private String name;
    private String portrait;

    public BdUserInfo(String id, String name, String portrait) {
        this.id = id;
        this.name = name;
        this.portrait = portrait;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getPortrait() {
        return portrait;
    }
}
