/*
 * Runs as a centered, dialog-sized activity where the user enters a phone number and picks a
 * country code. Submit sends a check request with the phone built as country + "*" + number. A
 * positive answer swaps the input panel for an information panel showing the returned name, and
 * tvAdd then sends an add request with the same phone and the product_uuid from the launching
 * intent. All network work goes through Dialog_SendPhonePresenter, which calls back into the wait,
 * failure and result methods here. A 203 reply ends the session through SetLogOut.
 */
package garvidor.company.agaahimaali.Project.Introduce.Dialog;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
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
import garvidor.company.agaahimaali.Component.Global;
import garvidor.company.agaahimaali.Network.RetrofitApiInterface;
import garvidor.company.agaahimaali.Project.Introduce.Model.Ser_Introduce_Add;
import garvidor.company.agaahimaali.Project.Introduce.Model.Ser_Introduce_Check;
import garvidor.company.agaahimaali.Project.Login_Activation_Register.Adapter.CountriesListAdapter;
import garvidor.company.agaahimaali.Project.Splash.Splash;
import garvidor.company.agaahimaali.R;
import garvidor.company.agaahimaali.Srtuctures.UnauthorizedView;

public class Dialog_SendPhone extends AppCompatActivity implements AdapterView.OnItemSelectedListener, Dialog_SendPhoneView, UnauthorizedView {
    @BindView(R.id.AVLoading)
    AVLoadingIndicatorView AVLoading;
    @Inject
    RetrofitApiInterface retrofitInterface;
    @BindView(R.id.rlNoWifi)
    RelativeLayout rlNoWifi;
    @BindView(R.id.llInformation)
    LinearLayout llInformation;
    @BindView(R.id.rl_main)
    RelativeLayout rl_main;
    @BindView(R.id.tv_submit)
    TextView tv_submit;
    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.tvPhone)
    TextView tvPhone;
    @BindView(R.id.countrySelector)
    Spinner spinner;
    @BindView(R.id.edtCode)
    EditText edtCode;
    @BindView(R.id.edtMobileNum)
    EditText edtPhone;
    /**
     * Captured when submit or retry is pressed. tvadd reuses this value, so the add request
     * carries the number that was checked, not whatever the field holds now.
     */
    private String textPhone;
    private ClsSharedPreference sharedPreference;
    private Context contInst;
    /**
     * Country prefix joined to the phone. It stays "98" until onItemSelected replaces it with the
     * spinner's choice.
     */
    private String country = "98";
    private CountriesListAdapter adapter;
    private Dialog_SendPhonePresenter dialog_sendPhonePresenter;
    private ArrayList<String> country_code;
    /**
     * Read from the "product_uuid" intent extra in onCreate and passed unchanged to the add
     * request. It is null when the extra is absent.
     */
    String product_uuid;

    /**
     * With country "98" and typed "12345", the request phone is "98*12345". An empty field only
     * shows a toast, and no request is sent.
     */
    @OnClick(R.id.tv_submit)
    public void tv_submit(View view) {


        textPhone = edtPhone.getText().toString();
        if (!textPhone.isEmpty()) {
            dialog_sendPhonePresenter.Submit_Introducer_Check(sharedPreference.get_api_token(), sharedPreference.get_uuid(), country + "*" + textPhone);
        } else {
            Toast.makeText(contInst, "ابتدا شماره کاربر را وارد نمایید", Toast.LENGTH_SHORT).show();
        }


    }

    /**
     * Retry behaves exactly like submit: it rereads the field and resends the check request.
     */
    @OnClick(R.id.tvAll_tryconnection)
    public void tvAll_tryconnection(View view) {
        textPhone = edtPhone.getText().toString();
        if (!textPhone.isEmpty()) {
            dialog_sendPhonePresenter.Submit_Introducer_Check(sharedPreference.get_api_token(), sharedPreference.get_uuid(), country + "*" + textPhone);
        } else {
            Toast.makeText(contInst, "ابتدا شماره کاربر را وارد نمایید", Toast.LENGTH_SHORT).show();
        }
    }

    @OnClick(R.id.tvCancle)
    public void tvCancle() {
        finish();
    }

    /**
     * Depends on textPhone having been set by an earlier check. This button sits in llInformation,
     * which is only shown after a successful check.
     */
    @OnClick(R.id.tvAdd)
    public void tvadd() {
        dialog_sendPhonePresenter.Submit_Introducer_Add(sharedPreference.get_api_token(), sharedPreference.get_uuid(), country + "*" + textPhone, product_uuid);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
        overridePendingTransition(R.anim.anim_scale_in, R.anim.anim_scale_out);
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    /**
     * Order matters here. The layout must be set before ButterKnife binds the views, and the
     * injection must run before the presenter is built, because the presenter receives
     * retrofitInterface.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = this.getWindow();
        // Stretches the window to full width with content height, centered, so the activity looks
        // like a dialog.
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        window.getAttributes().gravity = Gravity.CENTER;

        setContentView(R.layout.dialog_send_phone);
        // Touching outside the window does not close it; only cancel, back or a result closes it.
        setFinishOnTouchOutside(false);
        ButterKnife.bind(this);

        contInst = this;
        sharedPreference = new ClsSharedPreference(contInst);
        product_uuid = getIntent().getStringExtra("product_uuid");


        // Portrait is forced only below Android O.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }


        ((Global) getApplication()).getApplicationComponent().inject_introduce_Add_Check(this);
        // retrofitInterface is filled by the injection call on the line above.
        dialog_sendPhonePresenter = new Dialog_SendPhonePresenter(retrofitInterface, this, this);

        // Starts on the input panel. llInformation stays INVISIBLE, not GONE, so it keeps its
        // space in the layout.
        rl_main.setVisibility(View.VISIBLE);
        llInformation.setVisibility(View.INVISIBLE);


    }


    /**
     * Fills the spinner from the CountryCodes array and preselects the device's country. An index
     * of -1 means no match, and the default selection is then kept.
     */
    private void setupSpinner() {

        spinner.setOnItemSelectedListener(this);

        String[] defaultCountryList = getResources().getStringArray(R.array.CountryCodes);
        adapter = new CountriesListAdapter(this, defaultCountryList);

        spinner.setAdapter(adapter);

        int defaultCountry = adapter.getPositionForDeviceCountry();
        if (defaultCountry != -1) {
            spinner.setSelection(defaultCountry);
        }
    }

    /**
     * Stores the code at the chosen position and echoes it with a plus sign. A code of "98" shows
     * "+98" in edtCode.
     */
    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int pos, long id) {
        country = adapter.getCountryCode(pos);
        edtCode.setText("+" + country);
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {

    }



    /**
     * While a request runs, the submit button is hidden so it cannot be pressed again, and the
     * no-connection panel is hidden.
     */
    @Override
    public void showWait_add() {
        AVLoading.setVisibility(View.VISIBLE);
        tv_submit.setVisibility(View.INVISIBLE);
        rlNoWifi.setVisibility(View.GONE);
    }

    @Override
    public void removeWait_add() {
        AVLoading.setVisibility(View.INVISIBLE);
        tv_submit.setVisibility(View.VISIBLE);
    }

    @Override
    public void onFailure_add(String appErrorMessage) {
        Toast.makeText(this, R.string.errorserver, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onServerFailure_add(Ser_Introduce_Add response) {
        Toast.makeText(this, R.string.error_server_Failure, Toast.LENGTH_SHORT).show();
    }

    /**
     * On status true, it sets the shared Global.add_user flag before closing so the screen
     * underneath can tell that a user was added. On false, it shows a message and closes with the
     * scale animation.
     */
    @Override
    public void submit_introduce_add(Ser_Introduce_Add response) {
        if (response.isStatus()) {
            Toast.makeText(contInst, "شماره مورد نظر شما ثبت شد.", Toast.LENGTH_SHORT).show();
            Global.add_user = true;
            finish();
        } else {
            Toast.makeText(contInst, "به کاربر قبلا دسترسی داده شده است", Toast.LENGTH_SHORT).show();
            finish();
            overridePendingTransition(R.anim.anim_scale_in, R.anim.anim_scale_out);
        }
    }

    @Override
    public void showWait_check() {
        AVLoading.setVisibility(View.VISIBLE);
        tv_submit.setVisibility(View.INVISIBLE);
        rlNoWifi.setVisibility(View.GONE);
    }

    @Override
    public void removeWait_check() {
        AVLoading.setVisibility(View.INVISIBLE);
        tv_submit.setVisibility(View.VISIBLE);
    }

    @Override
    public void onFailure_check(String appErrorMessage) {
        Toast.makeText(this, R.string.errorserver, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onServerFailure_check(Ser_Introduce_Check response) {
        Toast.makeText(this, R.string.error_server_Failure, Toast.LENGTH_SHORT).show();
    }

    /**
     * On status true, it switches to the information panel and shows the server's name next to the
     * phone as typed. On false, it shows a message and closes the dialog.
     */
    @Override
    public void submit_introduce_check(Ser_Introduce_Check response) {
        if (response.isStatus()) {
            rl_main.setVisibility(View.INVISIBLE);
            llInformation.setVisibility(View.VISIBLE);
            tvName.setText(response.getName() + " ");
            tvPhone.setText(edtPhone.getText().toString());
        } else {
            Toast.makeText(contInst, "کاربری یافت نشد", Toast.LENGTH_SHORT).show();
            finish();
        }
    }

    /**
     * Clears the stored session, then restarts at Splash in a new task that replaces the existing
     * back stack.
     */
    @Override
    public void SetLogOut() {
        sharedPreference.logoutUser();
        Intent i = new Intent(Dialog_SendPhone.this, Splash.class);
        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_FROM_BACKGROUND);
        startActivity(i);
        finish();
    }




}
