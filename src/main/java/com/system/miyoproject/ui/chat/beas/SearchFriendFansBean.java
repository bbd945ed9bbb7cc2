/*
 * Gson target for a search answer: two lists of users carrying only a nickname and an avatar; a
 * list is null when its JSON key is absent.
 */
package com.system.miyoproject.ui.chat.beas;

import java.util.List;

/**
 * Search result split into friends and fans.
 */
public class SearchFriendFansBean {

    private List<UserItem> friend;
    private List<UserItem> fans;

    public List<UserItem> getFriend() {
        return friend;
    }

    public List<UserItem> getFans() {
        return fans;
    }

    public static class UserItem {

        private String nick_name;
        private String header_img;

        public String getNick_name() {
            return nick_name;
        }

        public String getHeader_img() {
            return header_img;
        }
    }
}
