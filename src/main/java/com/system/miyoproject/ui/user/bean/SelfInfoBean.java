/*
 * Holds a user's full profile as parsed from data, with getters only. Missing int fields read as 0
 * and missing strings or lists as null, and several of those zeros line up with the meanings
 * listed above.
 */
package com.system.miyoproject.ui.user.bean;

import com.system.miyoproject.ui.common.bean.RoomInfo;
import com.system.miyoproject.ui.find.bean.GiftListBean;
import java.util.List;

/**
 * A full user profile (user/selfInfo, user/otherInfo). sex 1 male, 2 female; is_follow 0 no;
 * is_friend 1 yes; room_id 0 = in no room. Sent as "detail" to /Mmiyo/chatroom and /Mmiyo/otheruserinfo.
 */
public class SelfInfoBean {

    /**
     * A string id, unlike room_id and noble_id, which are ints.
     */
    private String user_id;
    private String nick_name;
    private String header_img;
    private String headWear;
    private String bg;
    private String sign;
    /**
     * Kept as text, so parse it before comparing ages.
     */
    private String age;
    private String constellation;
    /**
     * A missing value reads as 0, which is neither 1 nor 2, so callers need a third case.
     */
    private int sex;
    /**
     * Both are ints, so a missing level or noble_id reads as 0.
     */
    private int level;
    private int noble_id;
    private String uuid;
    /**
     * Defaults to 0 when absent.
     */
    private int fans_num;
    private String hobby;
    private String place;
    /**
     * A missing is_follow reads as 0, the same as not followed, so the two cases cannot be told
     * apart.
     */
    private int is_follow;
    /**
     * A missing value reads as 0, which counts as not a friend under the 1-means-yes rule above.
     */
    private int is_friend;
    /**
     * A missing room_id gives 0, which reads as not being in any room.
     */
    private int room_id;
    /**
     * Null when absent, even if room_id is nonzero, so check it separately.
     */
    private RoomInfo roomInfo;
    /**
     * Null when absent; check it before iterating, since no empty default is set.
     */
    private List<String> imgs;
    /**
     * Reuses the gift type from the find package, and is null when the data has no gift list.
     */
    private List<GiftListBean.GiftBean> gift_list;
    /**
     * Null when the user has no cars field in the data.
     */
    private List<CarsBean> cars;
    /**
     * This nested SkillListBean is distinct from the top-level class of the same name in this
     * package.
     */
    private List<SkillListBean> skill_list;

    public String getUser_id() {
        return user_id;
    }

    public String getNick_name() {
        return nick_name;
    }

    public String getHeader_img() {
        return header_img;
    }

    public String getHeadWear() {
        return headWear;
    }

    public String getBg() {
        return bg;
    }

    public String getSign() {
        return sign;
    }

    public String getAge() {
        return age;
    }

    public String getConstellation() {
        return constellation;
    }

    public int getSex() {
        return sex;
    }

    public int getLevel() {
        return level;
    }

    public int getNoble_id() {
        return noble_id;
    }

    public String getUuid() {
        return uuid;
    }

    public int getFans_num() {
        return fans_num;
    }

    public String getHobby() {
        return hobby;
    }

    public String getPlace() {
        return place;
    }

    public int getIs_follow() {
        return is_follow;
    }

    public int getIs_friend() {
        return is_friend;
    }

    public int getRoom_id() {
        return room_id;
    }

    public RoomInfo getRoomInfo() {
        return roomInfo;
    }

    public List<String> getImgs() {
        return imgs;
    }

    public List<GiftListBean.GiftBean> getGift_list() {
        return gift_list;
    }

    public List<CarsBean> getCars() {
        return cars;
    }

    public List<SkillListBean> getSkill_list() {
        return skill_list;
    }

    /**
     * An owned mount.
     */
    public static class CarsBean {

        /**
         * Null when the entry lacks a thumbnail.
         */
        private String thumbnail;

        public String getThumbnail() {
            return thumbnail;
        }
    }

    /**
     * A skill the user offers.
     */
    public static class SkillListBean {

        /**
         * Null when the entry has no name.
         */
        private String skill_name;

        public String getSkill_name() {
            return skill_name;
        }
    }
}
