package com.system.miyoproject.db;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

/**
 * A dispatched order received as a push notification, kept until the user logs out. One row per
 * {@code tips_id}. Also sent as JSON in the "detail" parameter of the chat room, so the field
 * names are its JSON keys.
 */
@Entity
public class PaiDanBean {

    /**
     * Null on a new row, so the insert assigns the next id.
     */
    @Id(autoincrement = true)
    private Long id;

    /**
     * Kept as the string received in the push, not parsed.
     */
    private String create_time;

    private String room_id;

    private String skill_name;

    /** Id of the dispatch on the server; the rows are deduplicated by it. */
    private String tips_id;

    private String remark;

    private String skill_img;

    /** Set once accepting the order failed because it was no longer open. */
    private boolean isTime;

    /**
     * The constructor that loads rows. Its parameters follow the field order, so adding or moving
     * a field means updating it.
     */
    public PaiDanBean(Long id, String create_time, String room_id, String skill_name,
            String tips_id, String remark, String skill_img, boolean isTime) {
        this.id = id;
        this.create_time = create_time;
        this.room_id = room_id;
        this.skill_name = skill_name;
        this.tips_id = tips_id;
        this.remark = remark;
        this.skill_img = skill_img;
        this.isTime = isTime;
    }

    /**
     * Needed to build a row field by field, and by Gson when parsing the "detail" JSON.
     */
    public PaiDanBean() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getCreate_time() {
        return this.create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public String getRoom_id() {
        return this.room_id;
    }

    public void setRoom_id(String room_id) {
        this.room_id = room_id;
    }

    public String getSkill_name() {
        return this.skill_name;
    }

    public void setSkill_name(String skill_name) {
        this.skill_name = skill_name;
    }

    public String getTips_id() {
        return this.tips_id;
    }

    public void setTips_id(String tips_id) {
        this.tips_id = tips_id;
    }

    public String getRemark() {
        return this.remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getSkill_img() {
        return this.skill_img;
    }

    public void setSkill_img(String skill_img) {
        this.skill_img = skill_img;
    }

    /**
     * The get/set pair keeps the name isTime, which is also the JSON key, so it is not named
     * isIsTime.
     */
    public boolean getIsTime() {
        return this.isTime;
    }

    public void setIsTime(boolean isTime) {
        this.isTime = isTime;
    }
}
