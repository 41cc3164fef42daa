/*
 * Dialog-styled activity where the user types an answer and submits it. `onCreate` injects the
 * Retrofit interface, binds views and builds the presenter, then reads the message ids from the
 * launching Intent. Tapping submit checks connectivity and the minimum length before calling the
 * presenter. The presenter drives the wait indicator and the success or failure toasts through the
 * `AnswerView` callbacks. A successful answer sets a shared-preference flag, dismisses the static
 * bottom sheet in `Adapter_SingleQuestion_list`, and closes the activity; a 401 logs the user out
 * and restarts at `Splash`.
 */
package garvidor.company.agaahimaali.Project.Dialog_answer;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.wang.avi.AVLoadingIndicatorView;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import javax.inject.Inject;

import garvidor.company.agaahimaali.BaseModels.Ser_Status_Change;
import garvidor.company.agaahimaali.Component.ClsSharedPreference;
import garvidor.company.agaahimaali.Component.Global;
import garvidor.company.agaahimaali.Component.Number_Formater_Aln;
import garvidor.company.agaahimaali.Network.RetrofitApiInterface;
import garvidor.company.agaahimaali.Project.Single_Question.Adapter.Adapter_SingleQuestion_list;
import garvidor.company.agaahimaali.Project.Splash.Splash;
import garvidor.company.agaahimaali.R;
import garvidor.company.agaahimaali.Srtuctures.UnauthorizedView;

public class Dialog_Answer_Question extends AppCompatActivity implements AnswerView, UnauthorizedView {

    private Context continst;
    private DialogAnswerPresenter requestGiftPresenter;
    private ClsSharedPreference sharedPreference;
    private Number_Formater_Aln number_aln;
    /**
     * Both ids come from the "messageTitle_uuid" and "message_uuid" Intent extras. They are null
     * if the launcher omits them, and they are passed to the server as they are.
     */
    private String messageTitle_uuid, message_uuid;

    @Inject
    RetrofitApiInterface retrofitApiInterface;

    @OnClick(R.id.iv_close)
    public void iv_close() {
        finish();
    }

    @BindView(R.id.edt_content)
    EditText edt_content;

    @BindView(R.id.tv_submit)
    TextView tv_submit;
    @BindView(R.id.pb_submit)
    AVLoadingIndicatorView pb_submit;

    /**
     * The answer id and type are sent as empty strings; only the two message ids and the typed
     * text vary.
     */
    @OnClick(R.id.tv_submit)
    public void tv_submit() {
        if (Global.NetworkConnection()) {
            if (validate()) {
                requestGiftPresenter.Get_answer(sharedPreference.get_uuid(), sharedPreference.get_api_token(), messageTitle_uuid, message_uuid, "", "", edt_content.getText().toString());
            }
        } else {
            Toast.makeText(continst, R.string.errorconnection, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Last text taken by `validate()`; it is refreshed on every submit attempt.
     */
    private String content = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // >> Dependency Injection
        ((Global) getApplication())
                .getApplicationComponent().inject_dialog_answer(this);

        // Makes the activity full width and only as tall as its content, centred like a dialog.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        getWindow().getAttributes().gravity = Gravity.CENTER;
        setContentView(R.layout.dialog_answer_question);
        // `ButterKnife.bind` must follow `setContentView`, because the bound views have to exist
        // in the inflated layout.
        ButterKnife.bind(this);
        continst = this;
        sharedPreference = new ClsSharedPreference(continst);
        number_aln = new Number_Formater_Aln();
        requestGiftPresenter = new DialogAnswerPresenter(retrofitApiInterface, this, this);
        // Touches outside the window do not close it, so the dialog ends only through close, back,
        // success or logout.
        setFinishOnTouchOutside(false);


        // The portrait lock is applied only below Android O (API 26).
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        message_uuid = getIntent().getStringExtra("message_uuid");
        messageTitle_uuid = getIntent().getStringExtra("messageTitle_uuid");
    }

    /**
     * Rejects text shorter than 3 characters. For example, "ab" (length 2) shows an error toast
     * and returns false, while "abc" (length 3) returns true. Whitespace counts toward the length,
     * since nothing is trimmed.
     */
    private boolean validate() {
        boolean valid = false;

        content = edt_content.getText().toString();
        if (edt_content.getText().toString().isEmpty() || content.length() < 3) {
            Toast.makeText(continst, "پاسخ خود را بررسی کنید", Toast.LENGTH_SHORT).show();
        } else {
            valid = true;
        }
        return valid;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    protected void onDestroy() {
        // Clears pending requests before the activity is torn down, so no callback touches unbound
        // views.
        requestGiftPresenter.onDestroy();
        super.onDestroy();
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wraps the base context with ViewPump so its view inflation interceptors apply to this
        // activity's layout.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    @Override
    public void showWait() {
        // `INVISIBLE` keeps the submit button's space, so the layout does not shift while the
        // loader shows.
        tv_submit.setVisibility(View.INVISIBLE);
        pb_submit.setVisibility(View.VISIBLE);

    }

    @Override
    public void removeWait() {
        tv_submit.setVisibility(View.VISIBLE);
        pb_submit.setVisibility(View.GONE);

    }

    @Override
    public void onFailure(String appErrorMessage) {
        Toast.makeText(continst, R.string.errorserver, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onServerFailure(Ser_Status_Change server_status) {
        Toast.makeText(continst, R.string.error_server_Failure, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void Response(Ser_Status_Change ser_status_change) {
        // A 200 or 201 reply can still carry `status` false; in that case the server's own message
        // is shown and the dialog stays open for another try.
        if (ser_status_change.isStatus()) {
            // Records in shared preferences that an answer was submitted, for other screens to
            // read.
            sharedPreference.setStatus_answer(true);
            Toast.makeText(continst, "پاسخ با موفقیت ثبت شد", Toast.LENGTH_SHORT).show();
            if (Adapter_SingleQuestion_list.mBottomSheetDialog != null)
                Adapter_SingleQuestion_list.mBottomSheetDialog.dismiss();
            finish();

        } else {
            Toast.makeText(continst, ser_status_change.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void SetLogOut() {
        sharedPreference.logoutUser();
        Intent intent = new Intent(this, Splash.class);
        // `NEW_TASK` with `CLEAR_TASK` wipes the back stack, so the user cannot return to
        // logged-in screens after logout.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_FROM_BACKGROUND);
        startActivity(intent);
        finish();
    }
}
