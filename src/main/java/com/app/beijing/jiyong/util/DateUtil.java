/*
 * Formats date text and reads today's year, month and day. Each call creates a new Calendar or
 * SimpleDateFormat, so results follow the device's current time zone.
 */
package com.app.beijing.jiyong.util;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Date text and today's date parts; the month is 0-based as in Calendar.
 */
public class DateUtil {

    /**
     * A new formatter per call avoids sharing SimpleDateFormat, which is not thread-safe. For
     * example, 0 gives 1970-01-01 08:00:00 in UTC+8.
     */
    public static String formatDate(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date(millis));
    }

    public static int getYear() {
        return Calendar.getInstance().get(Calendar.YEAR);
    }

    public static int getMonth() {
        return Calendar.getInstance().get(Calendar.MONTH);
    }

    public static int getDayOfMonth() {
        return Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
    }
}
