package com.comm.lib.util;

public class StringUtils {

    /**
     * Marks a value for Html.fromHtml in the accent colour.
     */
    public static String format(String value) {
        return "<font color='#FF4A6A'>" + value + "</font>";
    }
}
