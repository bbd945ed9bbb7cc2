/*
 * Plain holder of four String fields whose getters and setters store and return values unchanged,
 * so any field never set reads as null.
 */
package com.system.miyoproject.ui.user.bean;

/**
 *    desc  :自身认证
 */

public class CheckViewBean {

    /**
     * check_explain : 认证说明
     * face_example : 正面照示例
     * back_example : 背面照示例
     * self_example : 本人照示例
     */

    private String check_explain;
    /**
     * These names stay in snake_case to match the keys listed above, and renaming one breaks
     * name-based JSON binding unless the old name is kept as an alias.
     */
    private String face_example;
    private String back_example;
    private String self_example;

    public String getCheck_explain() {
        return check_explain;
    }

    public void setCheck_explain(String check_explain) {
        this.check_explain = check_explain;
    }

    public String getFace_example() {
        return face_example;
    }

    public void setFace_example(String face_example) {
        this.face_example = face_example;
    }

    public String getBack_example() {
        return back_example;
    }

    public void setBack_example(String back_example) {
        this.back_example = back_example;
    }

    public String getSelf_example() {
        return self_example;
    }

    public void setSelf_example(String self_example) {
        this.self_example = self_example;
    }
}
