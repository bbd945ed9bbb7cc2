/*
 * Reads today's year, month and day from a fresh Calendar in the default time zone, and formats
 * dates with a pattern.
 */
package com.system.baseapplibrary.utils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Dates for pickers and labels; months are as Calendar counts them, from 0.
 */
public class TimeUtils {

    public static int getCurrentYear() {
        return Calendar.getInstance().get(Calendar.YEAR);
    }

    public static int getCurrentMonth() {
        return Calendar.getInstance().get(Calendar.MONTH);
    }

    public static int getCurrentDay() {
        return Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
    }

    public static Date getDate() {
        return new Date();
    }

    public static String getDateString(Date date, String pattern) {
        // A new SimpleDateFormat is made on each call, since one shared instance is not safe
        // across threads.
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(date);
    }

    public static String formatDateString(String pattern, String millis) {
        // millis is a decimal count of epoch milliseconds; a non-number throws
        // NumberFormatException.
        return getDateString(new Date(Long.parseLong(millis)), pattern);
    }
}
