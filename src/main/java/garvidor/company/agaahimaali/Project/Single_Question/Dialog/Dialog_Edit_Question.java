/*
 * A dialog-styled activity that lets the user edit the text of a question or an answer and submit
 * it through DialogEditPresenter. onCreate injects the API interface, sizes and centres the
 * window, binds views, and reads the message id, type and current text from the launching intent.
 * Submitting checks connectivity and length; the presenter then toggles the button and spinner and
 * ends in Response, a failure toast or SetLogOut. A successful edit sets a flag in shared
 * preferences, dismisses the adapter's bottom sheet if it is open and closes this screen.
 */
package garvidor.company.agaahimaali.Project.Single_Question.Dialog;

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

public class Dialog_Edit_Question extends AppCompatActivity implements EditView, UnauthorizedView {
    @BindView(R.id.et_desc)
    EditText et_desc;
    @BindView(R.id.tv_submit)
    TextView tv_submit;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.pb_submit)
    AVLoadingIndicatorView pb_submit;
    /**
     * Filled by the injector in onCreate and left package-private so
     * Dialog_Edit_Question_MembersInjector can assign it.
     */
    @Inject
    RetrofitApiInterface retrofitApiInterface;
    private ClsSharedPreference sharedPreference;
    private Context continst;
    private Number_Formater_Aln number_aln;
    private DialogEditPresenter dialogEditPresenter;
    private String message_uuid,messageTitle_uuid;
    private String type;
    private String content ="";
    @OnClick(R.id.tv_submit)
    public void tv_submit() {
        if (Global.NetworkConnection()) {
            if (validate()) {
                dialogEditPresenter.Edit_message(sharedPreference.get_uuid(), sharedPreference.get_api_token(), message_uuid,"","" ,et_desc.getText().toString());
            }
        } else {
            Toast.makeText(continst, R.string.errorconnection, Toast.LENGTH_SHORT).show();
        }
    }
    @OnClick(R.id.iv_close)
    public void iv_close() {
        finish();
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((Global) getApplication()).getApplicationComponent().inject_edit_question(this);

        // Full width, content height and centred gravity make the activity look like a dialog.
        // setFinishOnTouchOutside(false) keeps outside taps from closing it.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        getWindow().getAttributes().gravity = Gravity.CENTER;
        setContentView(R.layout.dialog_edit_question);
        ButterKnife.bind(this);
        continst = this;
        sharedPreference = new ClsSharedPreference(continst);


        number_aln = new Number_Formater_Aln();
        dialogEditPresenter = new DialogEditPresenter(retrofitApiInterface, this, this);

        setFinishOnTouchOutside(false);
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }

        // The intent must carry "type", since equals is called on it. The value "question" selects
        // the question title and success text; any other value selects the answer ones.
        type=getIntent().getStringExtra("type");

        message_uuid=getIntent().getStringExtra("message_uuid");
        messageTitle_uuid=getIntent().getStringExtra("messageTitle_uuid");
        if(type.equals("question"))
            tv_title.setText(R.string.edit_question);
        else
            tv_title.setText(R.string.edit_answer);
        et_desc.setText(getIntent().getStringExtra("desc"));

    }
    private boolean validate() {
        // Length counts untrimmed characters, so "ab" is rejected while "abc" or three spaces
        // pass. On failure a toast is shown and nothing is sent.
        content=et_desc.getText().toString();

        if (et_desc.getText().toString().isEmpty() || content.length() < 3) {
            Toast.makeText(continst, "ویرایش سوال را بررسی کنید", Toast.LENGTH_SHORT).show();
            return false;
        }

        return true;
    }
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }
    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }
    @Override
    protected void onDestroy() {
        if (dialogEditPresenter != null) {
            dialogEditPresenter.onDestroy();
        }
        super.onDestroy();
    }
    @Override
    public void showWait() {
        // INVISIBLE keeps the button's space so the layout does not jump, and hiding it stops a
        // second submit while the request runs.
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
    public void onServerFailure(Ser_Status_Change ser_status_change) {

        Toast.makeText(continst, R.string.error_server_Failure, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void Response(Ser_Status_Change ser_status_change) {
        // A 200 or 201 reply still needs status true to count as success. Otherwise the server's
        // own message is shown and the dialog stays open for another try.
        if (ser_status_change.isStatus()) {
            sharedPreference.setStatus_answer(true);
            if(type.equals("question"))
                Toast.makeText(continst, "سوال با موفقیت ویرایش شد", Toast.LENGTH_SHORT).show();
            else
                Toast.makeText(continst, "پاسخ با موفقیت ویرایش شد", Toast.LENGTH_SHORT).show();
            if(Adapter_SingleQuestion_list.mBottomSheetDialog!=null){
                Adapter_SingleQuestion_list.mBottomSheetDialog.dismiss();
            }
            finish();
        } else {

            Toast.makeText(continst, ser_status_change.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void SetLogOut() {
        // Clears the stored session and starts Splash in a new task with the old task cleared, so
        // Back cannot return to earlier screens.
        sharedPreference.logoutUser();
        Intent intent =new Intent(this, Splash.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_FROM_BACKGROUND);
        startActivity(intent);
        finish();
    }
}
