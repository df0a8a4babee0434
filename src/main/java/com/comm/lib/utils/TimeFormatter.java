package com.comm.lib.utils;

import java.text.DateFormat;
import java.text.FieldPosition;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Formats a time into a sentence, e.g. new TimeFormatter("更新于 %s") gives "更新于 07-16 14:12".
 */
public class TimeFormatter extends DateFormat {

    private final String fmt;

    public TimeFormatter(String fmt) {
        this.fmt = fmt;
    }

    @Override
    public StringBuffer format(Date date, StringBuffer toAppendTo, FieldPosition fieldPosition) {
        return toAppendTo.append(String.format(fmt, new SimpleDateFormat("MM-dd HH:mm", Locale.getDefault()).format(date)));
    }

    /**
     * Only formatting is used; parsing always fails (null, as DateFormat allows).
     */
    @Override
    public Date parse(String source, ParsePosition pos) {
        return null;
    }
}
