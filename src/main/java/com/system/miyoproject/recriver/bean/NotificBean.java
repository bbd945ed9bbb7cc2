/*
 * Holds the "data" object of a type 1 push, which Gson fills from JSON and JpReceiver copies field
 * by field into a PaiDanBean. All six fields are strings. tips_id is the key that keeps one record
 * from being saved twice.
 */
package com.system.miyoproject.recriver.bean;

public class NotificBean {

    private String create_time;
    private String room_id;
    private String skill_name;
    private String tips_id;
    private String remark;
    private String skill_img;

    /**
     * There is no setter; Gson writes the field directly when parsing.
     */
    public String getSkill_img() {
        return skill_img;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getTips_id() {
        return tips_id;
    }

    public void setTips_id(String tips_id) {
        this.tips_id = tips_id;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public String getRoom_id() {
        return room_id;
    }

    public void setRoom_id(String room_id) {
        this.room_id = room_id;
    }

    public String getSkill_name() {
        return skill_name;
    }

    public void setSkill_name(String skill_name) {
        this.skill_name = skill_name;
    }
}
