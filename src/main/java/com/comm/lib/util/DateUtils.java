/*
 * Formats a date or epoch milliseconds with a pattern in the default locale, e.g. "MM-dd" on July
 * 16 gives "07-16".
 */
package com.comm.lib.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateUtils {

    public static String format(Date date, String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(date);
    }

    public static String format(long millis, String pattern) {
        return format(new Date(millis), pattern);
    }
}
