package com.zaldetec.whitelabelandroid.util;

/**
 * A calendar day held as day, month and year; the month is zero-based as in java.util.Calendar.
 */
public class CalendarDate {

    private final int day;
    private final int month;
    private final int year;

    /**
     * Nothing is checked: 0 is January and 11 is December, and out-of-range values are kept as
     * given.
     */
    public CalendarDate(int day, int month, int year) {
        this.day = day;
        this.month = month;
        this.year = year;
    }

    public int getDay() {
        return day;
    }

    public int getMonth() {
        return month;
    }

    public int getYear() {
        return year;
    }
}
