// Stand-in for the PersianDate library's PersianDateFormat (not served by any registry here): Y = year, m = month and d = day (two digits), other characters as they are; a date-less PersianDate formats as "".
package saman.zamani.persiandate;

import java.util.Locale;

public class PersianDateFormat {

    private final String pattern;

    public PersianDateFormat(String pattern) {
        this.pattern = pattern;
    }

    public String format(PersianDate date) {
        if (date.empty) return "";
        StringBuilder out = new StringBuilder();
        for (char c : pattern.toCharArray()) {
            if (c == 'Y') out.append(date.year);
            else if (c == 'm') out.append(String.format(Locale.US, "%02d", date.month));
            else if (c == 'd') out.append(String.format(Locale.US, "%02d", date.day));
            else out.append(c);
        }
        return out.toString();
    }
}
