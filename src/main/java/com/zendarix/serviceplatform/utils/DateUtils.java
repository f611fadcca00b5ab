package com.zendarix.serviceplatform.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * Dates as the screens show them ("yyyy/MM/dd", e.g. 2024/03/05) to the epoch seconds the server
 * takes.
 */
public class DateUtils {

    /** Seconds since the epoch at local midnight of the given day; 0 if the text is no such date. */
    public static int getStringToDate(String date) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy/MM/dd", Locale.CHINA);
        format.setLenient(false);
        try {
            return (int) (format.parse(date.trim()).getTime() / 1000);
        } catch (ParseException e) {
            return 0;
        }
    }
}
