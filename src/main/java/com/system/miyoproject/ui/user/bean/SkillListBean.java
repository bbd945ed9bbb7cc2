package com.system.miyoproject.ui.user.bean;

import com.system.miyoproject.ui.common.SkillItemBean;
import java.util.List;

/**
 * Skills by category, and the ones the user already holds.
 */
public class SkillListBean {

    private List<SkillItemBean> game;
    private List<SkillItemBean> fun;
    /**
     * Each list is null, not empty, when the response omits its key.
     */
    private List<MyBean> my;

    public List<SkillItemBean> getGame() {
        return game;
    }

    public List<SkillItemBean> getFun() {
        return fun;
    }

    public List<MyBean> getMy() {
        return my;
    }

    /**
     * A skill the user holds; type 1 game, 2 fun. Sent as "detail" to the apply pages, which
     * parse it as SkillItemBean.
     */
    public static class MyBean {

        /**
         * The apply pages parse this object as SkillItemBean, so renaming a field here changes
         * what they read.
         */
        private String skill_id;
        private String skill_name;
        private int type;

        public String getSkill_id() {
            return skill_id;
        }

        public String getSkill_name() {
            return skill_name;
        }

        public int getType() {
            return type;
        }
    }
}
