/*
 * Holds the parsed answer of a skill invite: rows lists the companion's orderable skills, and
 * userInfo the nickname, avatar and order count. Every field is read-only and is filled from the
 * JSON keys of the same name. RowsBean is shaped for a picker, which labels each entry by its
 * skill name.
 */
package com.system.miyoproject.ui.chat.beas;

import java.util.List;

/**
 * A companion's skills offered for ordering, with the companion's profile.
 */
public class SkillInviteBeans {

    private List<RowsBean> rows;
    private UserInfoBean userInfo;

    public List<RowsBean> getRows() {
        return rows;
    }

    public UserInfoBean getUserInfo() {
        return userInfo;
    }

    /**
     * One orderable skill; price is in diamonds per order.
     */
    public static class RowsBean {

        private String apply_id;
        private String skill_name;
        /**
         * Price is a whole number of diamonds, so fractional prices cannot be held.
         */
        private int price;

        public String getApply_id() {
            return apply_id;
        }

        public String getSkill_name() {
            return skill_name;
        }

        public int getPrice() {
            return price;
        }

        /** Label shown by the SinglePicker. */
        @Override
        public String toString() {
            // Returns the raw skill_name, so an entry whose JSON lacks the key gets a null label.
            return skill_name;
        }
    }

    public static class UserInfoBean {

        private String nick_name;
        private String header_img;
        private int order_num;

        public String getNick_name() {
            return nick_name;
        }

        public String getHeader_img() {
            return header_img;
        }

        public int getOrder_num() {
            return order_num;
        }
    }
}
