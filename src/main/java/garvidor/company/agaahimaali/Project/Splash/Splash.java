/*
 * Launch screen that checks whether the app is active with a remote endpoint, sets up dependency
 * injection with the API address the server returns, and then forwards to the main screen.
 * onCreate drops duplicate launcher instances, shows a version label, prepares the local database
 * and calls InitView. InitView opens the offline screen when there is no network. Otherwise it
 * sends check_active asynchronously. An active reply stores the base URL, rebuilds the network and
 * application components in Global and injects this activity. An inactive reply shows the server's
 * message and closes. A non-200 reply or a failure still reaches Act_Main after the delay.
 */
package garvidor.company.agaahimaali.Project.Splash;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.wang.avi.AVLoadingIndicatorView;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import okhttp3.OkHttpClient;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import garvidor.company.agaahimaali.Component.ClsSharedPreference;
import garvidor.company.agaahimaali.Component.Global;
import garvidor.company.agaahimaali.Data.DbAdapter;
import garvidor.company.agaahimaali.Network.ApplicationComponent;
import garvidor.company.agaahimaali.Network.ApplicationModule;
import garvidor.company.agaahimaali.Network.DaggerApplicationComponent;
import garvidor.company.agaahimaali.Network.DaggerNetComponent;
import garvidor.company.agaahimaali.Network.NetComponent;
import garvidor.company.agaahimaali.Network.NetModule;
import garvidor.company.agaahimaali.Network.RetrofitApiInterface;
import garvidor.company.agaahimaali.Project.Login_Activation_Register.Login.Act_Login;
import garvidor.company.agaahimaali.Project.Main.Activity.Act_Main;
import garvidor.company.agaahimaali.Project.Offline.Activity.Act_Offline_Train;
import garvidor.company.agaahimaali.Project.Splash.Model.Ser_Check_Active;
import garvidor.company.agaahimaali.R;

public class Splash extends AppCompatActivity {
    private Context contInst;
    /**
     * Delay in milliseconds before leaving the splash; all three delayed exits to goTo use it.
     */
    private static int SPLASH_TIME_OUT = 2000;
    /**
     * Used only for the activation check; later components are built with the server-supplied URL
     * or the fallback chosen in onResponse.
     */
    static final String BASE_URL = "http://panel.company.example/api/v1/";

    @BindView(R.id.pvLoading_view)
    AVLoadingIndicatorView pvLoading_view;
    @BindView(R.id.tv_version)
    TextView tv_version;
    private DbAdapter dbAdapter;
    @BindView(R.id.rlNoWifi)
    RelativeLayout rlNoWifi;
    @BindView(R.id.rlRetry)
    RelativeLayout rlRetry;
    private ClsSharedPreference clsSharedPreference;

    @Inject
    RetrofitApiInterface retrofitInterface;
    private ApplicationComponent applicationComponent;
    private NetComponent mNetComponent;
    /**
     * Wrapping the base context with ViewPump makes its interceptors apply to every view inflated
     * in this activity.
     */
    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        ButterKnife.bind(this);
       contInst = this;

        // When the launcher starts this activity while the task already has other activities,
        // finishing here resumes the existing task instead of stacking a second splash; the return
        // skips database and network work.
        if (!isTaskRoot() && getIntent().hasCategory(Intent.CATEGORY_LAUNCHER) && getIntent().getAction() != null && getIntent().getAction().equals(Intent.ACTION_MAIN)) {
            finish();
            return;
        }
        clsSharedPreference = new ClsSharedPreference(contInst);

        tv_version.setText("V 1.2.40_B 28 ");
        dbAdapter = new DbAdapter(contInst);
        // The database is prepared before InitView, so it exists before any screen is opened.
        dbAdapter.createDatabase();
        InitView();

    }

    /**
     * Each call builds a new client with 60-second read and connect timeouts; lenient Gson accepts
     * loosely formatted JSON from the activation endpoint.
     */
    Retrofit provideRetrofit() {
        OkHttpClient okClient = new OkHttpClient.Builder()
                .readTimeout(60, TimeUnit.SECONDS)
                .connectTimeout(60, TimeUnit.SECONDS)
                .build();
        Gson gson = new GsonBuilder()
                .setLenient()
                .create();

        return new Retrofit.Builder()
                .baseUrl(BASE_URL)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .client(okClient)
                .build();
    }

    /**
     * Both handlers are bound to the same two views, and the binding calls both on a click, so one
     * click runs InitView twice.
     */
    @OnClick({R.id.tvRetry, R.id.tvAll_tryconnection})
    public void tvAll_tryconnection(View view) {
        InitView();
    }
    @OnClick({R.id.tvRetry, R.id.tvAll_tryconnection})
    public void clicktvAll_tryconnection() {
        InitView();
    }
    /**
     * Shared by onCreate and both retry handlers, so it must be safe to run again after an earlier
     * attempt.
     */
    private void InitView() {
        if (Global.NetworkConnection()) {
            Retrofit retrofit = provideRetrofit();
            RetrofitApiInterface serviceCheckActive = retrofit.create(RetrofitApiInterface.class);
            // The loader shows and the retry and no-network panels hide while the request is in
            // flight.
            pvLoading_view.setVisibility(View.VISIBLE);
            rlRetry.setVisibility(View.GONE);
            rlNoWifi.setVisibility(View.GONE);
            serviceCheckActive.check_active("YOUR_TOKEN_KEY", 28).enqueue(new Callback<Ser_Check_Active>() {
                @Override
                public void onResponse( Call<Ser_Check_Active> call, Response<Ser_Check_Active> response) {

                    if (response.code() == 200) {
                        // Status 1 is the only value that rebuilds the components; any other
                        // status in a 200 reply takes the message-and-close branch.
                        if (response.body().getData().getStatus() == 1) {
                            String urlBase = response.body().getData().getBase_url();
                            ClsSharedPreference clsSharedPreference=new ClsSharedPreference(getApplicationContext());
                            // The raw value is stored even when it is null or empty; the fallback
                            // below applies only to the components.
                            clsSharedPreference.setApiUrl(urlBase);
                            String url;
                            // Example: base_url "" or null gives the fixed fallback address, while
                            // a non-empty value is used as is.
                            if (urlBase == null || urlBase.equals("")) {
                                url = "http://app.teacher.example/api/";
                            } else {
                                url = urlBase;
                            }
                            // Replacing Global.applicationComponent means later injections use a
                            // NetModule built on the chosen URL.
                            mNetComponent = DaggerNetComponent.builder()
                                    .appModule(Global.appModule)
                                    .netModule(new NetModule(url))
                                    .build();
                            Global.applicationComponent = DaggerApplicationComponent.builder()
                                    .netComponent(mNetComponent)
                                    .applicationModule(new ApplicationModule())
                                    .build();
                            ((Global) getApplication()).getApplicationComponent().inject_check_active(Splash.this);
                            new Handler().postDelayed(() -> {
                                pvLoading_view.setVisibility(View.INVISIBLE);
                                Splash.this.goTo();
                            }, SPLASH_TIME_OUT);
                        }
                        else {
                            // Inactive account: the server's message is shown and the splash
                            // closes without opening another screen.
                            pvLoading_view.setVisibility(View.INVISIBLE);

                            // show message from server
                            Toast.makeText(contInst, response.body().getData().getMsg(), Toast.LENGTH_SHORT).show();
                            finish();
                        }
                    } else {
                        // Any non-200 code, for example 500, still moves on to Act_Main after the
                        // delay, without rebuilding the components.
                        pvLoading_view.setVisibility(View.INVISIBLE);

                        new Handler().postDelayed(() -> {
                            pvLoading_view.setVisibility(View.INVISIBLE);
                            Splash.this.goTo();
                        }, SPLASH_TIME_OUT);
                    }

                }

                @Override
                public void onFailure( Call<Ser_Check_Active> call,  Throwable t) {
                    // A transport failure such as a timeout is treated like a non-200 reply: the
                    // app proceeds to the main screen after the delay.
                    pvLoading_view.setVisibility(View.INVISIBLE);
                    new Handler().postDelayed(() -> {

                        pvLoading_view.setVisibility(View.INVISIBLE);
                        Splash.this.goTo();
                    }, SPLASH_TIME_OUT);
                }
            });
        } else {
            // Without a connection the offline training screen opens at once, with no delay or
            // retry panel.
            startActivity(new Intent(contInst, Act_Offline_Train.class));
            finish();
        }
    }

    private void goTo() {


        goToMain();
    }

    private void goToMain() {
        Intent intent = new Intent(contInst, Act_Main.class);
        // Deep-link extras from the launching intent are passed on; a missing string extra arrives
        // as null and audioCourse defaults to 0.
        intent.putExtra("value_link", getIntent().getStringExtra("value_link"));
        intent.putExtra("type_link", getIntent().getStringExtra("type_link"));
        intent.putExtra("audioCourse", getIntent().getIntExtra("audioCourse",0));

        startActivity(intent);
        // Finishing removes the splash from the back stack, so Back from the main screen does not
        // return here.
        finish();

    }

    private void goToLogin() {
        startActivity(new Intent(contInst, Act_Login.class));
        finish();
    }

}
