/*
 * Maps user levels to icon drawable ids from the level array resource. A lazily created shared
 * instance reads the array once in its constructor and keeps the ids in array order, and
 * getLevelRes clamps the level before indexing that list.
 */
package com.system.miyoproject.utils;

import android.content.res.Resources;
import android.content.res.TypedArray;

import com.system.miyoproject.MainApp;
import com.system.miyoproject.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 等级图标
 *
 */
public class LevelUtils {
    public List<Integer> levelData = new ArrayList<>();
    public static LevelUtils mInstance;

    public static LevelUtils getInstance() {
        if (null == mInstance)
            mInstance = new LevelUtils();
        return mInstance;
    }

    public LevelUtils() {
        Resources res = MainApp.applicationContext.getResources();
        int[] imageCodes = res.getIntArray(R.array.level);
        TypedArray imgs = res.obtainTypedArray(R.array.level);
        // Both reads of the same array must have equal length; otherwise the TypedArray is
        // released before throwing.
        if (imageCodes.length != imgs.length()) {
            imgs.recycle();
            throw new IndexOutOfBoundsException("Code and resource are not match in Emoji xml.");
        }
        for (int i = 0; i < imageCodes.length; i++) {
            // An entry that is not a resource reference is stored as -1.
            int img_id = imgs.getResourceId(i, -1);
            levelData.add(img_id);
        }
        imgs.recycle();
    }

    //根据等级取图片
    public int getLevelRes(int level) {
        // Levels above 40 use the 40th icon and level 0 uses the first: 45 gives index 39, and 0
        // gives index 0. Negative levels are not clamped and make get throw, and the array needs
        // at least 40 entries.
        if (level > 40)
            level = 40;
        if (level == 0)
            level = 1;
        return levelData.get(level - 1);
    }
}
