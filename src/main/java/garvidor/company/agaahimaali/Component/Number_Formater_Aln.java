/*
 * Number formatting helpers that parse a numeric string and format it with a fixed pattern and
 * English symbols, plus a digit converter to Extended Arabic-Indic digits.
 */
package garvidor.company.agaahimaali.Component;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

public class Number_Formater_Aln {

    /**
     * Grouping with no decimals. "1234567" becomes "1,234,567", and "1234.5" rounds half-even to
     * "1,234".
     */
    public static String GetMoneyFormat(String number) {
        return format(number, "#,###");
    }

    /**
     * Drops trailing zeros and keeps at most two decimals, so "12.50" becomes "12.5".
     */
    public static String GetMoneyFormatWithoutComma(String number) {
        return format(number, "0.##");
    }

    private static String format(String number, String pattern) {
        try {
            // Locale.ENGLISH fixes the comma separator and the Latin digits whatever the device
            // locale is.
            return new DecimalFormat(pattern, DecimalFormatSymbols.getInstance(Locale.ENGLISH)).format(Double.parseDouble(number));
        } catch (NumberFormatException e) {
            // Input that does not parse is returned unchanged. A null input is not handled by this
            // catch.
            return number;
        }
    }

    public String replaceEngToArb(String text) {
        StringBuilder builder = new StringBuilder(text);
        for (int i = 0; i < builder.length(); i++) {
            char c = builder.charAt(i);
            if (c >= '0' && c <= '9') {
                builder.setCharAt(i, (char) ('\u06F0' + c - '0'));
            }
        }
        return builder.toString();
    }
}
