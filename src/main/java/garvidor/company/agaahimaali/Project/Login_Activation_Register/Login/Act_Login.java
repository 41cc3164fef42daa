/*
 * Login screen that takes a mobile number and a country calling code, checks the number, saves it
 * in shared preferences as "code*number" and opens the activation screen with the number and code
 * as separate extras. The code starts as "98" and is replaced through onItemSelected whenever the
 * country spinner's selection changes; setupSpinner preselects the device's country when the
 * adapter reports a valid position. ButterKnife.bind must run before setupSpinner, because
 * setupSpinner uses the bound spinner. A static reference to the live instance is kept for
 * getInstance.
 */
package garvidor.company.agaahimaali.Project.Login_Activation_Register.Login;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.wang.avi.AVLoadingIndicatorView;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import java.util.ArrayList;

import javax.inject.Inject;

import garvidor.company.agaahimaali.Component.ClsSharedPreference;
import garvidor.company.agaahimaali.Network.RetrofitApiInterface;
import garvidor.company.agaahimaali.Project.Login_Activation_Register.Activation.Act_Activation;
import garvidor.company.agaahimaali.Project.Login_Activation_Register.Adapter.CountriesListAdapter;
import garvidor.company.agaahimaali.R;

public class Act_Login extends AppCompatActivity implements AdapterView.OnItemSelectedListener {

    @BindView(R.id.edtMobileNum)
    EditText ed_phone;
    @BindView(R.id.countrySelector)
    Spinner spinner;
    @BindView(R.id.tv_submit)
    TextView tv_submit;
    @BindView(R.id.pb_submit)
    AVLoadingIndicatorView pb_submit;
    @Inject
    RetrofitApiInterface retrofitApiInterface;

    private Context contInst;
    private LoginPresenter loginPresenter;
    private ArrayList<String> country_code;
    /**
     * Calling code used until the spinner reports a selection; the length rules in validatePhone
     * apply only while this equals "98".
     */
    private String country = "98";
    private ClsSharedPreference sharedPreference;
    private CountriesListAdapter adapter;
    private int type_device = 0;

    /**
     * Set in onCreate and cleared in onDestroy, so getInstance returns the most recently created
     * login screen while it is alive, or null.
     */
    public static Act_Login act_login;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        ButterKnife.bind(this);
        contInst = this;
        act_login = this;
        setupSpinner();
        sharedPreference = new ClsSharedPreference(contInst);
    }

    @Override
    protected void onDestroy() {
        // Clears the static reference only if it still points to this instance, so an older screen
        // destroyed after a newer one was created does not wipe the newer reference.
        if (act_login == this) {
            act_login = null;
        }
        super.onDestroy();
    }

    private String getDeviceId_2() {
        return Settings.Secure.getString(contInst.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    /**
     * Proceeds only when validatePhone passes; e.g. code "98" and input "9121234567" are saved as
     * "98*9121234567".
     */
    @OnClick(R.id.tv_submit)
    public void tv_submit() {
        if (validatePhone()) {
            Intent i = new Intent(contInst, Act_Activation.class);
            sharedPreference.set_phone(country+"*"+ed_phone.getText().toString());
            i.putExtra("phone", ed_phone.getText().toString());
            i.putExtra("country_code", country);
            startActivity(i);
        }
    }

    private void setupSpinner() {
        spinner.setOnItemSelectedListener(this);
        String[] CountryCode = getResources().getStringArray(R.array.CountryCodes);
        adapter = new CountriesListAdapter(this, CountryCode);
        spinner.setAdapter(adapter);
        int position = adapter.getPositionForDeviceCountry();

        // With no match the spinner keeps its default selection.
        if (position != AdapterView.INVALID_POSITION) {
            spinner.setSelection(position);
        }
    }

    /**
     * Shows one toast and returns false on failure; empty input fails for any code, while other
     * codes need only a non-empty number.
     */
    public boolean validatePhone() {
        boolean valid = true;
        String phone = ed_phone.getText().toString();
        if (phone.isEmpty()) {
            Toast.makeText(contInst, "شماره موبایل خود را وارد نمایید", Toast.LENGTH_SHORT).show();
            valid = false;
        } else if (country.equals("98")) {
            // For "98" the number must be 10 or 11 characters; "912123456" (9) fails here.
            if ((phone.length() != 10 && phone.length() != 11)) {
                Toast.makeText(contInst, "شماره موبایل خود را به صورت صحیح وارد نمایید", Toast.LENGTH_SHORT).show();
                valid = false;
            }

            // A 10-character number starting with '0' is rejected, so "0912123456" fails while
            // "09121234567" (11) and "9121234567" (10) pass.
            if (phone.length() == 10 && phone.charAt(0) == '0') {
                Toast.makeText(contInst, "شماره موبایل خود را به صورت صحیح وارد نمایید", Toast.LENGTH_SHORT).show();
                valid = false;
            }
        }

        return valid;
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
        // Maps the spinner position to its calling code through the adapter; runs for user choices
        // and for the selection made in setupSpinner.
        country = adapter.getCountryCode(i);
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {

    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wraps the base context so view inflation in this screen passes through ViewPump's
        // interceptors.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    public String getDeviceName() {
        String manufacturer = Build.MANUFACTURER;
        String model = Build.MODEL;
        // The prefix check is case-sensitive: manufacturer "abc" with model "abc M1" gives "Abc
        // M1", and with model "M1" gives "Abc M1".
        if (model.startsWith(manufacturer)) {
            return capitalize(model);
        } else {
            return capitalize(manufacturer) + " " + model;
        }
    }

    private String capitalize(String str) {
        // Null or empty input yields ""; only the first character is uppercased and the rest is
        // left as is.
        if (str == null || str.length() == 0) {
            return "";
        }
        char first = str.charAt(0);
        if (Character.isUpperCase(first)) {
            return str;
        } else {
            return Character.toUpperCase(first) + str.substring(1);
        }
    }

    public static Act_Login getInstance() {
        return act_login;
    }
}
