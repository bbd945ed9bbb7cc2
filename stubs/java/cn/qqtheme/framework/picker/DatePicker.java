// Stand-in for AndroidPicker 1.5.6 (cn.qqtheme.framework, not served by any registry here); written from the app's calls.
package cn.qqtheme.framework.picker;

import android.app.Activity;

/** Year/month/day picker: a {@link DateTimePicker} without the time wheels. */
public class DatePicker extends DateTimePicker {

    /** Called with the confirmed date: four-digit year, two-digit month and day. */
    public interface OnYearMonthDayPickListener {
        void onDatePicked(String year, String month, String day);
    }

    private OnYearMonthDayPickListener onDatePickListener;

    public DatePicker(Activity activity) {
        super(activity, NONE);
    }

    public void setRangeStart(int year, int month, int day) {
        setDateRangeStart(year, month, day);
    }

    public void setRangeEnd(int year, int month, int day) {
        setDateRangeEnd(year, month, day);
    }

    public void setSelectedItem(int year, int month, int day) {
        setSelectedDate(year, month, day);
    }

    public void setOnDatePickListener(OnYearMonthDayPickListener listener) {
        this.onDatePickListener = listener;
    }

    @Override
    protected void onPicked(String year, String month, String day, String hour, String minute) {
        if (onDatePickListener != null) onDatePickListener.onDatePicked(year, month, day);
    }
}
