/*
 * Shows one question fetched by the uuid in the "Tiket_uuid" intent extra: its title goes into a
 * text view and its description is rendered into a WebView. onCreate binds the views, injects the
 * Retrofit interface, builds the presenter and then calls initi. With a connection, initi asks the
 * presenter to fetch; without one, it only shows the no-network panel. The presenter then switches
 * the loading, main and retry panels through this class's view callbacks, and a 401 reply ends in
 * SetLogOut.
 */
package garvidor.company.agaahimaali.Project.Tiket.Activity.Repeat_Tiket;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import javax.inject.Inject;

import garvidor.company.agaahimaali.Component.ClsSharedPreference;
import garvidor.company.agaahimaali.Component.Global;
import garvidor.company.agaahimaali.Network.RetrofitApiInterface;
import garvidor.company.agaahimaali.Project.ProviderWebView;
import garvidor.company.agaahimaali.Project.Splash.Splash;
import garvidor.company.agaahimaali.Project.Tiket.Model.Ser_Single_Question;
import garvidor.company.agaahimaali.R;
import garvidor.company.agaahimaali.Srtuctures.UnauthorizedView;

public class Act_Reapitive_Tiket extends AppCompatActivity implements Repeat_TiketView , UnauthorizedView {

    @BindView(R.id.rlNoWifi)
    RelativeLayout rlNoWifi;
    @BindView(R.id.rlRetry)
    RelativeLayout rlRetry;
    @BindView(R.id.rlLoading)
    RelativeLayout rlLoading;
    /**
     * Holds the activity itself and is used as the context for toasts and for ProviderWebView.
     */
    private Context contInst;
    private ClsSharedPreference sharedPreference;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.cl_main)
    ConstraintLayout cl_main;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.webView)
    WebView webView;
    @BindView(R.id.llLoading)
    LinearLayout llLoading;

    @Inject
    RetrofitApiInterface retrofitApiInterface;

    private Repeat_TiketPresenter repeat_tiketPresenter;
    private String describe_uuid;
    /**
     * Starts empty and is replaced by the description from each successful reply, which may be
     * null.
     */
    String desc = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_repetitive_tiket);

        // Must run before any bound view is touched; tvTitle below would otherwise still be null.
        ButterKnife.bind(this);

        contInst = this;

        sharedPreference = new ClsSharedPreference(this);

        ((Global) getApplication()).getApplicationComponent().inject_Question_single(this);

        // The inject call just above fills retrofitApiInterface, and the presenter keeps whatever
        // value it has now, so this must come after injection.
        repeat_tiketPresenter = new Repeat_TiketPresenter(retrofitApiInterface, this, this);

        tvTitle.setText(R.string.question);

        // Null if the extra is absent; it is passed to the request unchanged.
        describe_uuid = getIntent().getStringExtra("Tiket_uuid");
        initi();
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    /**
     * Called from onCreate and from both retry buttons. With no network nothing is requested and
     * the loading panel is not shown, so pressing retry while offline just shows the no-network
     * panel again.
     */
    public void initi() {
        if (Global.NetworkConnection()) {
            repeat_tiketPresenter.Get_frequentlyQuestion(sharedPreference.get_api_token(), sharedPreference.get_uuid(), describe_uuid);
        } else {
            rlNoWifi.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Hides every other panel so that only the loading panel shows while the request is in flight.
     */
    @Override
    public void showWait() {
        rlNoWifi.setVisibility(View.GONE);
        rlRetry.setVisibility(View.GONE);
        cl_main.setVisibility(View.GONE);
        rlLoading.setVisibility(View.VISIBLE);
    }

    /**
     * The presenter calls this before every outcome, failures included, so the main panel is
     * visible under any retry panel shown afterwards.
     */
    @Override
    public void removeWait() {
        rlLoading.setVisibility(View.GONE);
        rlNoWifi.setVisibility(View.GONE);
        cl_main.setVisibility(View.VISIBLE);
        rlRetry.setVisibility(View.GONE);
    }

    /**
     * The error message is not shown; a fixed server-error string is used instead.
     */
    @Override
    public void onFailure(String appErrorMessage) {
        Toast.makeText(contInst , R.string.errorserver, Toast.LENGTH_SHORT).show();
        rlRetry.setVisibility(View.VISIBLE);
    }

    /**
     * The response argument is not read here, so a null body from an error reply does no harm.
     */
    @Override
    public void onServerFailure(Ser_Single_Question response) {
        Toast.makeText(contInst , R.string.error_server_Failure, Toast.LENGTH_SHORT).show();
        rlRetry.setVisibility(View.VISIBLE);
    }

    /**
     * Expects a body with non-null obj_data. A null description hides both the WebView and its
     * loader; otherwise ProviderWebView renders the text with the Gray_f7f7f7 style and is handed
     * llLoading.
     */
    @Override
    public void Responce(Ser_Single_Question body) {

        tv_title.setText(body.getObj_data().getTitle());

        desc = body.getObj_data().getDescription() ;

        if (desc != null){
            ProviderWebView.TypeUse type = ProviderWebView.TypeUse.Gray_f7f7f7;
            new ProviderWebView(contInst,type,webView, desc,llLoading);
        } else {
            webView.setVisibility(View.GONE);
            llLoading.setVisibility(View.GONE);
        }
    }

    /**
     * Clears the stored session, then starts Splash in a new task with the old one cleared, so
     * Back cannot return to this screen.
     */
    @Override
    public void SetLogOut() {
        sharedPreference.logoutUser();
        Intent intent = new Intent(this, Splash.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_FROM_BACKGROUND);
        startActivity(intent);
        finish();
    }

    @OnClick(R.id.ivBack)
    public void Back() {
        finish();
    }

    /**
     * The no-network and retry buttons share this handler, which simply reruns the connection
     * check and the fetch.
     */
    @OnClick({R.id.tvAll_tryconnection, R.id.tvRetry})
    public void tvAll_tryconnection() {
        initi();
    }

    @Override
    protected void onDestroy() {
        repeat_tiketPresenter.onDestroy();
        super.onDestroy();
    }
}
