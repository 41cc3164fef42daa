// Stand-in for the PersianDate library's PersianDate (not served by any registry here): Gregorian to solar Hijri by day count from 1 Farvardin 1403 = 2024-03-20 and the 33-year leap rule (exact for 1210-1634 AP); a null date holds no date.
package saman.zamani.persiandate;

import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.TimeZone;

public class PersianDate {

    final boolean empty;
    int year, month, day;

    public PersianDate(Date date) {
        empty = date == null;
        if (empty) return;
        Calendar local = Calendar.getInstance();
        local.setTime(date);
        long days = epochDay(local.get(Calendar.YEAR), local.get(Calendar.MONTH), local.get(Calendar.DAY_OF_MONTH));
        year = 1403;
        long start = epochDay(2024, Calendar.MARCH, 20);
        while (days < start) start -= length(--year);
        while (days >= start + length(year)) start += length(year++);
        int dayOfYear = (int) (days - start);
        month = dayOfYear < 186 ? dayOfYear / 31 + 1 : (dayOfYear - 186) / 30 + 7;
        day = dayOfYear < 186 ? dayOfYear % 31 + 1 : (dayOfYear - 186) % 30 + 1;
    }

    private static int length(int year) {
        return (25 * year + 11) % 33 < 8 ? 366 : 365;
    }

    private static long epochDay(int year, int month, int day) {
        Calendar utc = new GregorianCalendar(TimeZone.getTimeZone("UTC"));
        utc.clear();
        utc.set(year, month, day);
        return utc.getTimeInMillis() / 86400000L;
    }
}
