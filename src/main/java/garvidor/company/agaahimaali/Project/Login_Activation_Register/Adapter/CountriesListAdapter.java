/*
 * Feeds a spinner with country entries given as comma-separated strings, showing each as a plus
 * sign, the first part, a space and the second part. The raw strings are kept so a position can be
 * mapped back to its first part or matched against the SIM's country code.
 */
package garvidor.company.agaahimaali.Project.Login_Activation_Register.Adapter;

import android.content.Context;
import android.telephony.TelephonyManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

public class CountriesListAdapter extends ArrayAdapter<String> {

    private final String[] values;

    public CountriesListAdapter(Context context, String[] values) {
        super(context, android.R.layout.simple_spinner_item);
        setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        this.values = values;
        for (String value : values) {
            // Each value needs at least one comma or the index below fails; for example "44,gb" is
            // shown as "+44 gb".
            String[] parts = value.split(",");
            add("+" + parts[0] + " " + parts[1]);
        }
    }

    public String getCountryCode(int position) {
        return values[position].split(",")[0];
    }

    public int getPositionForDeviceCountry() {
        String iso = ((TelephonyManager) getContext().getSystemService(Context.TELEPHONY_SERVICE)).getSimCountryIso();
        for (int i = 0; i < values.length; i++)
            if (values[i].split(",")[1].equalsIgnoreCase(iso))
                return i;
        return AdapterView.INVALID_POSITION;
    }
}
