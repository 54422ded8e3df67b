package com.zaldetec.whitelabelandroid.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import timber.log.Timber;

/**
 * Parses the server's date strings into epoch milliseconds, and formats the clock and countdown
 * of the dialogs that show a code for a limited time.
 */
public final class DateUtils {

    /**
     * ISO 8601 with a zone designator, e.g. "2020-05-01T10:15:30Z" or "2020-05-01T13:15:30+03:00".
     */
    public static final String ISO_FORMAT = "yyyy-MM-dd'T'HH:mm:ssXXX";

    private DateUtils() {
    }

    /**
     * Epoch milliseconds of the time, or 0 when it does not match the pattern.
     */
    public static long parseTime(String time, String pattern) {
        try {
            // A new formatter on each call keeps concurrent calls apart. Locale.US keeps parsing
            // the same on every device locale.
            return new SimpleDateFormat(pattern, Locale.US).parse(time).getTime();
        } catch (ParseException e) {
            Timber.e(e);
            // 0 is also the epoch instant itself, so callers cannot tell a failed parse from
            // 1970-01-01T00:00Z.
            return 0;
        }
    }

    /**
     * Minutes and seconds of a countdown, e.g. "00:59".
     */
    public static final String TIME_FORMAT = "mm:ss";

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
        // E.g. 59000 with "mm:ss" gives "00:59". With that pattern, an hour or more wraps: 3600000
        // gives "00:00".
        return format.format(new Date(millis));
    }
}
