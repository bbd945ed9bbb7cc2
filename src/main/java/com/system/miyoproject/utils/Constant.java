package com.system.miyoproject.utils;

/**
 * Fixed lists the app shows.
 */
public class Constant {

    /**
     * Names of the room's voice effects, in the order of the voice-effect popup's rows.
     */
    public static final String[] SOUNDARRAY = {"原声", "大叔", "老男孩", "小男孩", "小女孩", "猪八戒", "空灵", "绿巨人"};
}
