/*
 * Checks Gregorian to Persian date conversion and weekday numbering on fixed dates, including both
 * ends of leap year 1403 and one conversion from a Persian date.
 */
package com.lanlania.cup.components;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class JalaliCalendarTest {
    /**
     * Formats year/month/day, then the weekday number; from the asserted cases, Saturday gives 0
     * and Wednesday gives 4, so the count starts on Saturday.
     */
    private static String persian(int y, int m, int d) {
        JalaliCalendar calendar = new JalaliCalendar();
        calendar.setDate(y, m, d);
        return calendar.getYear() + "/" + calendar.getMonth() + "/" + calendar.getDay() + " " + calendar.getDayOfWeek();
    }

    @Test
    public void convertsKnownDates() {
        assertEquals("1403/1/1 4", persian(2024, 3, 20));    // Nowruz 1403, a Wednesday
        assertEquals("1403/12/30 5", persian(2025, 3, 20));  // 1403 is a leap year
        assertEquals("1404/1/1 6", persian(2025, 3, 21));
        assertEquals("1399/12/30 0", persian(2021, 3, 20));  // leap, a Saturday
        assertEquals("1357/11/22 1", persian(1979, 2, 11));
        assertEquals("1378/10/11 0", persian(2000, 1, 1));
        JalaliCalendar calendar = new JalaliCalendar();
        calendar.setPersianDate(1397, 3, 25);                // 15 June 2018, a Friday
        // Under the Saturday-first numbering, Friday gives 6.
        assertEquals(6, calendar.getDayOfWeek());
    }
}
