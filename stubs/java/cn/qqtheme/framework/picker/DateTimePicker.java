// Stand-in for AndroidPicker 1.5.6 (cn.qqtheme.framework, not served by any registry here); written from the app's calls.
package cn.qqtheme.framework.picker;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Locale;

/**
 * Year/month/day wheels, plus hour/minute wheels unless the time mode is {@link #NONE}. The
 * listener gets a four-digit year and two-digit month, day, hour and minute strings.
 */
public class DateTimePicker extends WheelPicker {

    /** Time mode: no hour and minute wheels. */
    public static final int NONE = -1;
    /** Time mode: hours 0-23. */
    public static final int HOUR_24 = 3;

    /** Called with the confirmed date and time. */
    public interface OnYearMonthDayTimePickListener {
        void onDateTimePicked(String year, String month, String day, String hour, String minute);
    }

    private final boolean showTime;
    private int startYear, startMonth = 1, startDay = 1;
    private int endYear, endMonth = 12, endDay = 31;
    private int startHour, startMinute, endHour = 23, endMinute = 59;
    private int year, month, day, hour, minute;
    private boolean resetWhileWheel = true;
    private OnYearMonthDayTimePickListener onDateTimePickListener;
    private WheelView monthWheel, dayWheel, minuteWheel;

    public DateTimePicker(Activity activity, int timeMode) {
        super(activity);
        // Any mode other than NONE gives 0-23 hour wheels here; the library also has a 12-hour
        // mode.
        showTime = timeMode != NONE;
        Calendar now = Calendar.getInstance();
        year = now.get(Calendar.YEAR);
        month = now.get(Calendar.MONTH) + 1;
        day = now.get(Calendar.DAY_OF_MONTH);
        hour = now.get(Calendar.HOUR_OF_DAY);
        minute = now.get(Calendar.MINUTE);
        startYear = year - 50;
        endYear = year + 50;
    }

    public void setDateRangeStart(int year, int month, int day) {
        startYear = year;
        startMonth = month;
        startDay = day;
    }

    public void setDateRangeEnd(int year, int month, int day) {
        endYear = year;
        endMonth = month;
        endDay = day;
    }

    public void setTimeRangeStart(int hour, int minute) {
        startHour = hour;
        startMinute = minute;
    }

    public void setTimeRangeEnd(int hour, int minute) {
        endHour = hour;
        endMinute = minute;
    }

    /** Whether turning an outer wheel moves the inner wheels back to their first item. */
    public void setResetWhileWheel(boolean reset) {
        this.resetWhileWheel = reset;
    }

    public void setOnDateTimePickListener(OnYearMonthDayTimePickListener listener) {
        this.onDateTimePickListener = listener;
    }

    /** Preselects a date; it is moved into the range when shown. */
    protected void setSelectedDate(int year, int month, int day) {
        this.year = year;
        this.month = month;
        this.day = day;
    }

    /** Delivers the confirmed values; subclasses with other listeners override this. */
    protected void onPicked(String year, String month, String day, String hour, String minute) {
        if (onDateTimePickListener != null) {
            onDateTimePickListener.onDateTimePicked(year, month, day, hour, minute);
        }
    }

    @Override
    protected View makeCenterView() {
        normalize();
        LinearLayout row = createRow();
        addWheel(row, values(startYear, endYear, 4), year - startYear, new OnWheelListener() {
            @Override
            public void onSelected(int index) {
                year = startYear + index;
                refreshMonths(resetWhileWheel);
            }
        });
        addLabel(row, "年");
        monthWheel = addWheel(row, values(firstMonth(), lastMonth(), 2), month - firstMonth(), new OnWheelListener() {
            @Override
            public void onSelected(int index) {
                month = firstMonth() + index;
                refreshDays(resetWhileWheel);
            }
        });
        addLabel(row, "月");
        dayWheel = addWheel(row, values(firstDay(), lastDay(), 2), day - firstDay(), new OnWheelListener() {
            @Override
            public void onSelected(int index) {
                day = firstDay() + index;
            }
        });
        addLabel(row, "日");
        if (showTime) {
            addWheel(row, values(startHour, endHour, 2), hour - startHour, new OnWheelListener() {
                @Override
                public void onSelected(int index) {
                    hour = startHour + index;
                    minute = resetWhileWheel ? firstMinute() : clamp(minute, firstMinute(), lastMinute());
                    minuteWheel.setItems(values(firstMinute(), lastMinute(), 2), minute - firstMinute());
                }
            });
            addLabel(row, "时");
            minuteWheel = addWheel(row, values(firstMinute(), lastMinute(), 2), minute - firstMinute(), new OnWheelListener() {
                @Override
                public void onSelected(int index) {
                    minute = firstMinute() + index;
                }
            });
            addLabel(row, "分");
        }
        return row;
    }

    @Override
    protected void onSubmit() {
        onPicked(String.valueOf(year), pad(month), pad(day), pad(hour), pad(minute));
    }

    private void refreshMonths(boolean reset) {
        month = reset ? firstMonth() : clamp(month, firstMonth(), lastMonth());
        monthWheel.setItems(values(firstMonth(), lastMonth(), 2), month - firstMonth());
        refreshDays(reset);
    }

    private void refreshDays(boolean reset) {
        day = reset ? firstDay() : clamp(day, firstDay(), lastDay());
        dayWheel.setItems(values(firstDay(), lastDay(), 2), day - firstDay());
    }

    /** Fixes an inverted range and moves the selection inside the ranges. */
    private void normalize() {
        startMonth = clamp(startMonth, 1, 12);
        endMonth = clamp(endMonth, 1, 12);
        startDay = clamp(startDay, 1, daysIn(startYear, startMonth));
        endDay = clamp(endDay, 1, daysIn(endYear, endMonth));
        if (key(endYear, endMonth, endDay) < key(startYear, startMonth, startDay)) {
            endYear = startYear;
            endMonth = startMonth;
            endDay = startDay;
        }
        if (key(year, month, day) < key(startYear, startMonth, startDay)) {
            year = startYear;
            month = startMonth;
            day = startDay;
        } else if (key(year, month, day) > key(endYear, endMonth, endDay)) {
            year = endYear;
            month = endMonth;
            day = endDay;
        }
        month = clamp(month, firstMonth(), lastMonth());
        day = clamp(day, firstDay(), lastDay());
        startHour = clamp(startHour, 0, 23);
        endHour = clamp(endHour, startHour, 23);
        startMinute = clamp(startMinute, 0, 59);
        endMinute = clamp(endMinute, 0, 59);
        if (startHour == endHour) endMinute = Math.max(startMinute, endMinute);
        hour = clamp(hour, startHour, endHour);
        minute = clamp(minute, firstMinute(), lastMinute());
    }

    private int firstMonth() {
        return year == startYear ? startMonth : 1;
    }

    private int lastMonth() {
        return year == endYear ? endMonth : 12;
    }

    private int firstDay() {
        return year == startYear && month == startMonth ? startDay : 1;
    }

    private int lastDay() {
        int days = daysIn(year, month);
        return year == endYear && month == endMonth ? Math.min(endDay, days) : days;
    }

    private int firstMinute() {
        return hour == startHour ? startMinute : 0;
    }

    private int lastMinute() {
        return hour == endHour ? endMinute : 59;
    }

    private static int daysIn(int year, int month) {
        return new GregorianCalendar(year, month - 1, 1).getActualMaximum(Calendar.DAY_OF_MONTH);
    }

    private static int key(int year, int month, int day) {
        return year * 10000 + month * 100 + day;
    }

    private static int clamp(int value, int min, int max) {
        return Math.max(min, Math.min(max, value));
    }

    private static String pad(int value) {
        return String.format(Locale.US, "%02d", value);
    }

    private static List<String> values(int from, int to, int digits) {
        List<String> list = new ArrayList<>();
        for (int v = from; v <= to; v++) list.add(String.format(Locale.US, "%0" + digits + "d", v));
        return list;
    }
}
