package com.system.miyoproject.ui.home.bean;

/**
 * The user's own room; room_id "0" means none. Sent as "detail" to /Mmiyo/chatroom.
 */
public class MyRoomBean {

    /**
     * Named after its JSON key; "0", not null, marks that there is no room.
     */
    private String room_id;

    public String getRoom_id() {
        return room_id;
    }
}
