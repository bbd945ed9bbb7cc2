/*
 * Shows each question as a single row holding only its title, using the same header layout as the
 * expandable section list.
 */
package com.system.miyoproject.ui.user.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.system.miyoproject.R;
import com.system.miyoproject.ui.user.bean.FunQuestions;

import java.util.List;

public class PlayMiYoAdapter extends BaseQuickAdapter<FunQuestions, BaseViewHolder> {
    public PlayMiYoAdapter(@Nullable List<FunQuestions> data) {
        super(R.layout.fragment_playmiyu_head, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, FunQuestions item) {
        helper.setText(R.id.tv_name, item.getTitle());
    }
}
