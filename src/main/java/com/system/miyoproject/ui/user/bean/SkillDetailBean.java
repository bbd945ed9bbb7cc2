/*
 * Pairs the user's own application record with the skill's image and its list of grades. The
 * nested grade type overrides toString so a picker can show it directly. Fields are set only by
 * reflective parsing.
 */
package com.system.miyoproject.ui.user.bean;

import java.util.List;

/**
 * A skill and the user's application for it.
 */
public class SkillDetailBean {

    /**
     * Null when the data has no my object, so check it before prefilling the form.
     */
    private MyBean my;
    /**
     * Null when absent, and its grade list may also be null.
     */
    private SkillBean skill;

    public MyBean getMy() {
        return my;
    }

    public SkillBean getSkill() {
        return skill;
    }

    /**
     * The user's earlier application.
     */
    public static class MyBean {

        private String img;
        private String explain;
        /**
         * An int, so a missing id reads as 0. Matching it against a SkillFormBean id is up to the
         * caller.
         */
        private int skill_form_id;

        public String getImg() {
            return img;
        }

        public String getExplain() {
            return explain;
        }

        public int getSkill_form_id() {
            return skill_form_id;
        }
    }

    /**
     * The skill and its grades.
     */
    public static class SkillBean {

        private String skill_img;
        /**
         * Null when the skill lists no grades, so check it before handing it to a picker.
         */
        private List<SkillFormBean> skill_form;

        public String getSkill_img() {
            return skill_img;
        }

        public List<SkillFormBean> getSkill_form() {
            return skill_form;
        }

        /**
         * A grade of the skill.
         */
        public static class SkillFormBean {

            /**
             * Defaults to 0 when the field is absent.
             */
            private int id;
            private String name;

            public int getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            /** Label shown by the SinglePicker. */
            @Override
            public String toString() {
                // Returns the raw name, so a grade without a name gives null here and shows no
                // label.
                return name;
            }
        }
    }
}
