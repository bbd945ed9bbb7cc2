/*
 * Keeps the colour blending of ColorTransitionPagerTitleView and adds a uniform scale that follows
 * the pager. The title rests at MIN_SCALE while unselected and jumps to full size on selection.
 * While the page is being swiped to or away from, the scale is interpolated linearly from the
 * percentage the navigator reports.
 */
package com.system.uilibrary.views;

import android.content.Context;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

/**
 * A tab title whose colour blends like its parent's and whose size grows from a smaller normal
 * scale to full size as its page is selected.
 */
public class ScaleTransitionPagerTitleView extends ColorTransitionPagerTitleView {

    private static final float MIN_SCALE = 0.75f;

    public ScaleTransitionPagerTitleView(Context context) {
        super(context);
        setScale(MIN_SCALE);
    }

    @Override
    public void onSelected(int index, int totalCount) {
        super.onSelected(index, totalCount);
        setScale(1.0f);
    }

    @Override
    public void onDeselected(int index, int totalCount) {
        super.onDeselected(index, totalCount);
        setScale(MIN_SCALE);
    }

    @Override
    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {
        super.onEnter(index, totalCount, enterPercent, leftToRight);
        // Grows linearly from MIN_SCALE to 1. At enterPercent 0.5 the scale is 0.75 + 0.25 × 0.5 =
        // 0.875.
        setScale(MIN_SCALE + (1.0f - MIN_SCALE) * enterPercent);
    }

    @Override
    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {
        super.onLeave(index, totalCount, leavePercent, leftToRight);
        // Mirror of onEnter. At leavePercent 0.4 the scale is 1 + (0.75 − 1) × 0.4 = 0.9.
        setScale(1.0f + (MIN_SCALE - 1.0f) * leavePercent);
    }

    private void setScale(float scale) {
        setScaleX(scale);
        setScaleY(scale);
    }
}
