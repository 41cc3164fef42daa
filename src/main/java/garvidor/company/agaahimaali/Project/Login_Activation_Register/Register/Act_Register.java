/*
 * Registration screen that collects a name, a family name and a reagent code, checks the two names
 * locally, then passes them with the stored API token and uuid to a RegisterPresenter. The
 * presenter reports back through the RegisterView methods, which toggle the progress indicator and
 * show outcome toasts. onCreate has to bind views, create the shared preference and inject
 * retrofitApiInterface before it builds the presenter, because the presenter keeps the interface
 * it is given. When the server confirms success, the screen saves the names, closes any recorded
 * login activity and itself, and opens Splash.
 */
package garvidor.company.agaahimaali.Project.Login_Activation_Register.Register;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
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

import garvidor.company.agaahimaali.Component.ClsSharedPreference;
import garvidor.company.agaahimaali.Component.Global;
import garvidor.company.agaahimaali.Network.RetrofitApiInterface;
import garvidor.company.agaahimaali.Project.Login_Activation_Register.Login.Act_Login;
import garvidor.company.agaahimaali.Project.Login_Activation_Register.Model.Ser_User_Update;
import garvidor.company.agaahimaali.Project.Splash.Splash;
import garvidor.company.agaahimaali.R;

public class Act_Register extends AppCompatActivity implements RegisterView {

    @BindView(R.id.pb_submit)
    AVLoadingIndicatorView pb_submit;
    @BindView(R.id.tv_submit)
    TextView tv_submit;
    @Inject
    RetrofitApiInterface retrofitApiInterface;
    @BindView(R.id.et_family)
    EditText et_family;
    @BindView(R.id.et_name)
    EditText et_name;
    @BindView(R.id.et_regent_code)
    EditText et_reagent_code;


    private RegisterPresenter registerPresenter;
    private Context contInst;
    private ClsSharedPreference sharedPreference;



    @Override
    protected void attachBaseContext(Context newBase) {
        // Wrapping the base context with ViewPump lets the inflation interceptors set up for
        // ViewPump apply to the views this activity inflates.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    @OnClick(R.id.tv_submit)
    public void Submit(){
        // The presenter is called only when both names pass, and validateRegister has already
        // shown a toast for a failure. The reagent code is sent as typed, including empty, with no
        // local check.
        if(validateRegister()){
            registerPresenter.Update(sharedPreference.get_api_token(),sharedPreference.get_uuid(),et_name.getText().toString(),et_family.getText().toString(),et_reagent_code.getText().toString(), Global.ASSIST_AGENT_UUID);
        }
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {


        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
        ButterKnife.bind(this);
        contInst=this;
        sharedPreference=new ClsSharedPreference(this);

        ((Global) getApplication())
                .getApplicationComponent().inject_register(this);
        // This has to come after the injection line, because retrofitApiInterface is null until
        // then and the presenter would keep that null.
        registerPresenter=new RegisterPresenter(this,retrofitApiInterface);


    }

    public boolean validateRegister(){
        boolean valid=false;
        String name=et_name.getText().toString();
        String family=et_family.getText().toString();

        // A name needs at least three characters, so "Al" fails and "Ali" passes. When the name
        // fails, the family name is not checked, so only one toast appears per tap.
        if(!(name.isEmpty() || name.length()<3)){
            if(!(family.isEmpty() || family.length()<3)){
                valid=true;
            }else {
                Toast.makeText(this, "لطفا نام خانوادگی خود را بررسی کنید", Toast.LENGTH_SHORT).show();
            }
        }else{
            Toast.makeText(this, "لطفا نام خود را بررسی کنید", Toast.LENGTH_SHORT).show();
        }
        return valid;
    }
    @Override
    public void ShowWaitRegister() {
        // INVISIBLE rather than GONE keeps the submit text's space, so the layout does not shift
        // while the spinner shows.
        pb_submit.setVisibility(View.VISIBLE);
        tv_submit.setVisibility(View.INVISIBLE);


    }

    @Override
    public void RemoveWaitRegister() {
        pb_submit.setVisibility(View.INVISIBLE);
        tv_submit.setVisibility(View.VISIBLE);

    }

    @Override
    public void OnFailureRegister(String t) {
        // Network and conversion errors arrive here. The message t is not shown, only a generic
        // string resource.
        Toast.makeText(this, R.string.errorserver, Toast.LENGTH_SHORT).show();

    }

    @Override
    public void OnServerFailureRegister(Ser_User_Update response) {
        Toast.makeText(this, R.string.error_server_Failure, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void OnFailureReagentCode(Ser_User_Update response) {
        Toast.makeText(contInst, "کد معرف وارد شده صحیح نیست", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void Register(Ser_User_Update thereSer) {

        // A 200 response whose status is false returns without any message and leaves the screen
        // as it was.
        if(thereSer.isStatus()){
            // The login activity's static instance is finished when it is still set.
            if(Act_Login.getInstance()!=null)
                Act_Login.getInstance().finish();

             Intent intent=new Intent(this,Splash.class);
             // The names are read from the fields when the response arrives, not when submit was
             // tapped.
             sharedPreference.updateUser(et_name.getText().toString(),et_family.getText().toString());
            Toast.makeText(contInst, et_name.getText().toString()+" عزیز خوش آمدید.", Toast.LENGTH_SHORT).show();
            // finish and startActivity both take effect after this callback returns, so the order
            // does not stop Splash from launching.
            finish();
            startActivity(intent);

        }

    }
}
