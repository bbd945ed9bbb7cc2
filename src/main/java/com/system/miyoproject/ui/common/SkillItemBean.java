package com.system.miyoproject.ui.common;

/**
 * A skill (game or fun category) that can be applied for or dispatched.
 */
public class SkillItemBean {

    /**
     * No setters or constructor: the fields stay null unless filled by reflection, such as a JSON
     * parser.
     */
    private String skill_id;
    private String skill_name;
    private String skill_img;

    public String getSkill_id() {
        return skill_id;
    }

    public String getSkill_name() {
        return skill_name;
    }

    public String getSkill_img() {
        return skill_img;
    }
}
