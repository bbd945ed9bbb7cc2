/*
 * Holds one room's values as flat fields behind plain getters and setters, plus a list of
 * WheatBean entries that each carry their own user_id, nick_name, header_img and other values. No
 * method checks, converts or derives anything: each setter stores its argument and each getter
 * returns the field as is. Until set, ints read 0, booleans false, and strings and the list null.
 * Flags such as is_lock, is_follow and is_free are ints, not booleans, so any int is accepted.
 */
package com.system.miyoproject.ui.common.bean;

import java.util.List;

public class JoinRoomBean {
    /**
     * Accessors keep the underscores, as in getRoom_id, so bean introspection reports the property
     * as room_id, not roomId.
     */
    private int room_id;
    private String room_name;
    private String img;
    private int is_lock;
    private String topic;
    private String password;
    private String notice;
    /**
     * Spelled with a capital L, unlike HotChange.onlineUser, so the accessors here are
     * getOnLineUser and setOnLineUser.
     */
    private int onLineUser;
    private int chat;
    private int is_order;
    private int is_vague;
    private int show_id;
    private int show_lz;


    private int type;
    private int bg_id;
    private int is_free;
    private String bg_img;
    private int is_follow;
    /**
     * Separate from WheatBean.power; setting one never changes the other.
     */
    private int power;
    private String self;
    /**
     * Stored and returned as text, as in HotChange; nothing here parses it into a number.
     */
    private String hot;
    private int noble_id;
    private int level;
    /**
     * The only boolean of the outer class, so its getter is isBaned while the int flags use get,
     * as in getIs_lock.
     */
    private boolean baned;

    public int getShow_lz() {
        return show_lz;
    }

    public void setShow_lz(int show_lz) {
        this.show_lz = show_lz;
    }

    public int getShow_id() {
        return show_id;
    }

    public void setShow_id(int show_id) {
        this.show_id = show_id;
    }

    public int getChat() {
        return chat;
    }

    public void setChat(int chat) {
        this.chat = chat;
    }

    public int getIs_vague() {
        return is_vague;
    }

    public void setIs_vague(int is_vague) {
        this.is_vague = is_vague;
    }

    public int getIs_order() {
        return is_order;
    }

    public void setIs_order(int is_order) {
        this.is_order = is_order;
    }

    public int getOnLineUser() {
        return onLineUser;
    }

    public void setOnLineUser(int onLineUser) {
        this.onLineUser = onLineUser;
    }

    public String getTopic() {
        return topic;
    }

    public void setTopic(String topic) {
        this.topic = topic;
    }

    /**
     * Declared among the accessors rather than with the other fields, which makes no difference to
     * Java; it stays null until setWheat runs.
     */
    private List<WheatBean> wheat;

    public int getRoom_id() {
        return room_id;
    }

    public void setRoom_id(int room_id) {
        this.room_id = room_id;
    }

    public String getRoom_name() {
        return room_name;
    }

    public void setRoom_name(String room_name) {
        this.room_name = room_name;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public int getIs_lock() {
        return is_lock;
    }

    public void setIs_lock(int is_lock) {
        this.is_lock = is_lock;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getNotice() {
        return notice;
    }

    public void setNotice(String notice) {
        this.notice = notice;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getBg_id() {
        return bg_id;
    }

    public void setBg_id(int bg_id) {
        this.bg_id = bg_id;
    }

    public int getIs_free() {
        return is_free;
    }

    public void setIs_free(int is_free) {
        this.is_free = is_free;
    }

    public String getBg_img() {
        return bg_img;
    }

    public void setBg_img(String bg_img) {
        this.bg_img = bg_img;
    }

    public int getIs_follow() {
        return is_follow;
    }

    public void setIs_follow(int is_follow) {
        this.is_follow = is_follow;
    }

    public int getPower() {
        return power;
    }

    public void setPower(int power) {
        this.power = power;
    }

    public String getSelf() {
        return self;
    }

    public void setSelf(String self) {
        this.self = self;
    }

    public String getHot() {
        return hot;
    }

    public void setHot(String hot) {
        this.hot = hot;
    }

    public int getNoble_id() {
        return noble_id;
    }

    public void setNoble_id(int noble_id) {
        this.noble_id = noble_id;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public boolean isBaned() {
        return baned;
    }

    public void setBaned(boolean baned) {
        this.baned = baned;
    }

    /**
     * Returns the stored list itself, so changes made through it show up in this bean, and callers
     * must allow for null.
     */
    public List<WheatBean> getWheat() {
        return wheat;
    }

    /**
     * Keeps the caller's list by reference without copying, so later edits to that list are seen
     * through getWheat.
     */
    public void setWheat(List<WheatBean> wheat) {
        this.wheat = wheat;
    }

    /**
     * Static, so an entry can be built with new JoinRoomBean.WheatBean() without an outer
     * instance; IndexContact.Presenter.giftGiving takes one of these next to its map.
     */
    public static class WheatBean {
        private int wheat_id;
        /**
         * user_id is a String while uuid is an int; nothing here links the two.
         */
        private String user_id;
        private String header_img;
        private String nick_name;
        private int power;
        private int is_show;
        private int st;
        /**
         * Kept as a String, so a caller that needs a number must parse it and handle text that
         * does not parse.
         */
        private String count;
        private int status;
        /**
         * Icon and Fy start with a capital letter, so their setters assign without this. because
         * the lower-case parameter does not hide the field.
         */
        private int Icon;
        /**
         * The getter is isSelect() and the setter setSelect(), so bean naming sees a boolean
         * property called select, not isSelect.
         */
        private boolean isSelect;
        private String maixu;
        private int uuid;
        private boolean Fy;
        private String headWear;
        private int is_close;

        public int getIs_close() {
            return is_close;
        }

        public void setIs_close(int is_close) {
            this.is_close = is_close;
        }

        public String getHeadWear() {
            return headWear;
        }

        public void setHeadWear(String headWear) {
            this.headWear = headWear;
        }

        /**
         * Bean naming reads isFy as a property called fy, though the field itself is Fy.
         */
        public boolean isFy() {
            return Fy;
        }

        public void setFy(boolean fy) {
            Fy = fy;
        }

        public int getUuid() {
            return uuid;
        }

        public void setUuid(int uuid) {
            this.uuid = uuid;
        }

        public String getMaixu() {
            return maixu;
        }

        public void setMaixu(String maixu) {
            this.maixu = maixu;
        }

        public boolean isSelect() {
            return isSelect;
        }

        public void setSelect(boolean select) {
            isSelect = select;
        }

        public int getIcon() {
            return Icon;
        }

        public void setIcon(int icon) {
            Icon = icon;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public String getCount() {
            return count;
        }

        public void setCount(String count) {
            this.count = count;
        }

        public int getWheat_id() {
            return wheat_id;
        }

        public void setWheat_id(int wheat_id) {
            this.wheat_id = wheat_id;
        }

        public int getSt() {
            return st;
        }

        public void setSt(int st) {
            this.st = st;
        }

        public int getIs_show() {
            return is_show;
        }

        public void setIs_show(int is_show) {
            this.is_show = is_show;
        }

        public int getPower() {
            return power;
        }

        public void setPower(int power) {
            this.power = power;
        }

        public String getUser_id() {
            return user_id;
        }

        public void setUser_id(String user_id) {
            this.user_id = user_id;
        }

        public String getHeader_img() {
            return header_img;
        }

        public void setHeader_img(String header_img) {
            this.header_img = header_img;
        }

        public String getNick_name() {
            return nick_name;
        }

        public void setNick_name(String nick_name) {
            this.nick_name = nick_name;
        }
    }
}
