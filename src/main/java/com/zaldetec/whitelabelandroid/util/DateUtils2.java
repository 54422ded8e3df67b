package com.zaldetec.whitelabelandroid.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Clock and countdown formatting for the dialogs that show a code for a limited time.
 */
public final class DateUtils2 {

    /**
     * Minutes and seconds of a countdown, e.g. "00:59".
     */
    public static final String TIME_FORMAT = "mm:ss";

    private DateUtils2() {
    }

    public static long currentTimeMillis() {
        return System.currentTimeMillis();
    }

    /**
     * Formats a duration in milliseconds with the given pattern; UTC keeps the zone offset out of
     * the duration.
     */
    public static String formatTime(long millis, String pattern) {
        SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format.format(new Date(millis));
    }
}
