package com.comm.lib.view.widgets;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.view.View;

import java.util.Calendar;
import java.util.Date;

/**
 * A date picker (the framework dialog; year, month and day are the fields the callers enable).
 */
public class TimePickerHelper {

    public interface OnTimeSelectListener {
        void onTimeSelect(Date date, View view);
    }

    /**
     * type flags year, month, day, hour, minute, second; the dialog offers the first three.
     */
    public static void show(Activity activity, OnTimeSelectListener listener, boolean[] type) {
        Calendar calendar = Calendar.getInstance();
        new DatePickerDialog(activity, (view, year, month, day) -> {
            Calendar picked = Calendar.getInstance();
            picked.clear();
            picked.set(year, month, day);
            listener.onTimeSelect(picked.getTime(), view);
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show();
    }
}
