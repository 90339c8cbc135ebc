package com.lanlania.cup.components;

import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.TimeZone;

/**
 * Persian (Jalali) date of a Gregorian day. Leap years follow the 33-year rule, counted from
 * 1 Farvardin 1403 = 20 March 2024.
 */
public class JalaliCalendar {
    private static final long FARVARDIN_1403 = epochDay(2024, 3, 20);
    private long epochDay;
    private int year;
    private int month;
    private int day;

    public JalaliCalendar() {
        this(Calendar.getInstance());
    }

    public JalaliCalendar(Calendar calendar) {
        setDate(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DATE));
    }

    /**
     * Gregorian year, month (1-12) and day in; the Persian date is set from them.
     */
    public void setDate(int gregorianYear, int gregorianMonth, int gregorianDay) {
        epochDay = epochDay(gregorianYear, gregorianMonth, gregorianDay);
        year = gregorianYear - 621;
        while (epochDay < yearStart(year)) year--;
        while (epochDay >= yearStart(year + 1)) year++;
        int dayOfYear = (int) (epochDay - yearStart(year));
        if (dayOfYear < 186) {
            month = dayOfYear / 31 + 1;
            day = dayOfYear % 31 + 1;
        } else {
            month = (dayOfYear - 186) / 30 + 7;
            day = (dayOfYear - 186) % 30 + 1;
        }
    }

    public void setPersianDate(int persianYear, int persianMonth, int persianDay) {
        year = persianYear;
        month = persianMonth;
        day = persianDay;
        epochDay = yearStart(persianYear) + (persianMonth <= 6 ? (persianMonth - 1) * 31
                : 186 + (persianMonth - 7) * 30) + persianDay - 1;
    }

    public int getYear() {
        return year;
    }

    public int getMonth() {
        return month;
    }

    public int getDay() {
        return day;
    }

    /**
     * 0 = Saturday ... 6 = Friday. Day 0 of the epoch (1 January 1970) was a Thursday.
     */
    public int getDayOfWeek() {
        return (int) (((epochDay + 5) % 7 + 7) % 7);
    }

    private static boolean isLeap(int persianYear) {
        return ((persianYear * 8L + 29) % 33 + 33) % 33 < 8;
    }

    private static long yearStart(int persianYear) {
        long start = FARVARDIN_1403;
        for (int y = 1403; y < persianYear; y++) start += isLeap(y) ? 366 : 365;
        for (int y = 1402; y >= persianYear; y--) start -= isLeap(y) ? 366 : 365;
        return start;
    }

    private static long epochDay(int year, int month, int day) {
        GregorianCalendar calendar = new GregorianCalendar(TimeZone.getTimeZone("UTC"));
        calendar.clear();
        calendar.set(year, month - 1, day);
        return calendar.getTimeInMillis() / 86400000L;
    }
}
