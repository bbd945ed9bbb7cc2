package com.system.miyoproject.views;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

/**
 * The chat room's pager (id viewpager in the room layout); it pages like a support ViewPager.
 */
public class CustomViewPager extends ViewPager {

    /**
     * Both constructors only forward. Layout inflation uses the (Context, AttributeSet) one.
     */
    public CustomViewPager(Context context) {
        super(context);
    }

    public CustomViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
