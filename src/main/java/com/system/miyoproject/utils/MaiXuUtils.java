/*
 * Maps maixu numbers to icon drawable ids from the maixu_list array resource. The ids are read
 * once, in array order, when the lazily created shared instance is built.
 */
package com.system.miyoproject.utils;

import android.content.res.Resources;
import android.content.res.TypedArray;

import com.system.miyoproject.MainApp;
import com.system.miyoproject.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 麦序图标
 */
public class MaiXuUtils {
    public List<Integer> maixuData = new ArrayList<>();
    public static MaiXuUtils mInstance;

    public static MaiXuUtils getInstance() {
        if (null == mInstance) {
            mInstance = new MaiXuUtils();
        }
        return mInstance;
    }

    public MaiXuUtils() {
        Resources res = MainApp.applicationContext.getResources();
        int[] imageCodes = res.getIntArray(R.array.maixu_list);
        TypedArray imgs = res.obtainTypedArray(R.array.maixu_list);
        // Both reads must report the same length; otherwise the TypedArray is released before
        // throwing.
        if (imageCodes.length != imgs.length()) {
            imgs.recycle();
            throw new IndexOutOfBoundsException("Code and resource are not match in Emoji xml.");
        }
        for (int i = 0; i < imageCodes.length; i++) {
            // An entry that is not a resource reference is stored as -1.
            int img_id = imgs.getResourceId(i, -1);
            maixuData.add(img_id);
        }
        imgs.recycle();
    }

    //根据麦序取图片
    public int getMaiXu(int level) {
        // Unlike LevelUtils, the number is used directly as a zero-based index: 0 returns the
        // first icon, and any value outside the list throws IndexOutOfBoundsException.
        return maixuData.get(level);
    }
}
