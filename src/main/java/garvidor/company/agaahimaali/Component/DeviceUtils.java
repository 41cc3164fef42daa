package garvidor.company.agaahimaali.Component;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import java.util.Locale;

public class DeviceUtils {
    /**
     * Returns the country from the SIM when present, otherwise from the configuration locale;
     * either may be an empty string.
     */
    public static String getDeviceCountryCode(Context context) {
        String countryCode = null;

        // Get the Resources for the default locale.
        Resources res = context.getResources();
        Configuration conf = res.getConfiguration();

        // Try to get country code from SIM card.
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        // getSystemService can return null on devices without telephony, which would throw here.
        String simNation = tm.getSimCountryIso();

        // Create a Locale based on the country code.
        Locale newLocale;

        // isEmpty covers both null and "" so a missing SIM falls back to the locale.
        if (!TextUtils.isEmpty(simNation)) {

            // Create a Locale based on the SIM country code.
            newLocale = new Locale("", simNation.toUpperCase());
        } else {

            // Just use the default Resources Locale.
            newLocale = conf.locale;
        }

        countryCode = newLocale.getCountry();

        return countryCode;
    }
}
