/*
 * Wraps one FunQuestions item as a multi-type list entry whose getItemType always returns 1, so
 * every instance takes the same view type.
 */
package com.system.miyoproject.ui.user.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class PlayMiyoSectionSection implements MultiItemEntity {

    private FunQuestions questions;

    public FunQuestions getQuestions() {
        return questions;
    }

    public void setQuestions(FunQuestions questions) {
        this.questions = questions;
    }

    @Override
    public int getItemType() {
        return 1;
    }
}
