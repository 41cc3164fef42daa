/*
 * Shows the referral screen. On create it reads the stored referral code, injects the Retrofit
 * client, builds a WayEarnsPresenter and requests the earning info. The presenter then calls back
 * through WayEarnsView to switch between the loading, retry and content panels and to fill in the
 * code, description and rules. SetLogOut, from UnauthorizedView, clears the session and restarts
 * at Splash when the server answers 401. The copy and share actions use the `code` field read from
 * preferences. Tapping the code copies the installed APK to the external cache on an AsyncTask
 * worker and offers it in a share chooser, with the spinner standing in for the share row until
 * the task ends.
 */
package garvidor.company.agaahimaali.Project.Earns_Money.Activity.Way_Earns;

import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;
import androidx.core.widget.NestedScrollView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.wang.avi.AVLoadingIndicatorView;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import javax.inject.Inject;

import garvidor.company.agaahimaali.Component.ClsSharedPreference;
import garvidor.company.agaahimaali.Component.Global;
import garvidor.company.agaahimaali.Component.RichText;
import garvidor.company.agaahimaali.Network.RetrofitApiInterface;
import garvidor.company.agaahimaali.Project.Earns_Money.model.Ser_Earning;
import garvidor.company.agaahimaali.Project.Splash.Splash;
import garvidor.company.agaahimaali.R;
import garvidor.company.agaahimaali.Srtuctures.UnauthorizedView;

public class Act_WayEarnsMoney extends AppCompatActivity implements WayEarnsView, UnauthorizedView {

    /**
     * Gives the API token, UUID, referral code and share message; it is created in onCreate before
     * anything reads from it.
     */
    private ClsSharedPreference sharedPreference;

    @BindView(R.id.rlNoWifi)
    RelativeLayout rlNoWifi;
    @BindView(R.id.rlRetry)
    RelativeLayout rlRetry;
    @BindView(R.id.rlLoading)
    RelativeLayout rlLoading;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tv_code)
    TextView tv_code;
    @BindView(R.id.tv_desc)
    RichText tv_desc;

    @BindView(R.id.sv_main)
    NestedScrollView sv_main;
    @BindView(R.id.rt_role)
    RichText rt_role;
    /**
     * Referral code taken from preferences in onCreate. The copy and share actions send this
     * value, not the one the server puts into tv_code.
     */
    String code;
    @BindView(R.id.ll_copy)
    LinearLayout ll_copy;

    @BindView(R.id.ll_share)
    LinearLayout ll_share;

    /**
     * Shown in place of ll_share while a share is being prepared.
     */
    @BindView(R.id.progress)
    AVLoadingIndicatorView progress;

    /**
     * Set by the Dagger injection in onCreate, which must happen before the presenter is built
     * from it.
     */
    @Inject
    RetrofitApiInterface retrofitApiInterface;

    private WayEarnsPresenter presenter;
    /**
     * The activity itself, kept for toasts and for the file and FileProvider calls in
     * shareApplication.
     */
    private Context continst;

    @OnClick(R.id.ivBack)
    public void ivBack() {
        finish();
    }

    /**
     * Bound to both the no-connection button and the retry button, so either one re-runs the same
     * request.
     */
    @OnClick({R.id.tvAll_tryconnection, R.id.tvRetry})
    public void tvAll_tryconnection(View view) {
        getInfo();

    }

    @OnClick(R.id.ll_copy)
    public void ll_code() {
        // Puts the preference-held referral code on the clipboard as plain text under a fixed
        // label, then confirms with a toast.
        ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = ClipData.newPlainText("label", code);
        clipboard.setPrimaryClip(clip);
        Toast.makeText(continst, "کد معرف کپی شد", Toast.LENGTH_SHORT).show();
    }

    @OnClick(R.id.tv_code)
    public void cl_code() {
        // Swaps the share row for the spinner while the APK copy runs; Asynccreate.onPostExecute
        // swaps them back.
        ll_share.setVisibility(View.INVISIBLE);
        progress.setVisibility(View.VISIBLE);
        // An AsyncTask can execute only once, so each tap makes a new one.
        Asynccreate asynccreate = new Asynccreate();
        asynccreate.execute();

    }

    @OnClick(R.id.rlclick_share)
    public void rl_share() {

        ll_share.setVisibility(View.INVISIBLE);
        progress.setVisibility(View.VISIBLE);
        // Sends text only: the stored share message plus a line with the referral code. No file
        // stream is attached here.
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("*/*");
        // On API 24 and later the read-permission flag is set, and older versions get NO_HISTORY
        // instead; setFlags replaces any earlier flags rather than adding to them.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            shareIntent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            shareIntent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
        }
        shareIntent.putExtra(Intent.EXTRA_TEXT, sharedPreference.getshare_app() + "\nکد معرف : " + code);
        startActivity(Intent.createChooser(shareIntent, "اشتراک گذاری با"));
        // startActivity returns at once, so the spinner is shown and hidden within this one call
        // and the row comes straight back.
        progress.setVisibility(View.INVISIBLE);
        ll_share.setVisibility(View.VISIBLE);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Views are bound right after the layout is set and before any code touches them.
        setContentView(R.layout.activity_money);
        ButterKnife.bind(this);
        continst = this;
        sharedPreference = new ClsSharedPreference(this);
        code = sharedPreference.getReagent_code();
        ((Global) getApplication()).getApplicationComponent().inject_Way_EarnsMoney(this);
        // The activity serves as both the WayEarnsView and the UnauthorizedView. This must come
        // after the injection, or retrofitApiInterface would still be null.
        presenter = new WayEarnsPresenter(retrofitApiInterface, this,this);
        tvTitle.setText(R.string.way_money);
        getInfo();
    }

    @Override
    protected void onDestroy() {
        presenter.onDestroy();
        super.onDestroy();
    }


    @Override
    protected void attachBaseContext(Context newBase) {
        // Wraps the base context with ViewPump so its view-inflation interceptors apply to this
        // screen.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    private void getInfo() {
        // Without a connection, only the no-WiFi panel is shown: no request is made and showWait
        // is not called.
        if (Global.NetworkConnection()) {
            presenter.GetInfo(sharedPreference.get_api_token(), sharedPreference.get_uuid());
        } else {
            rlNoWifi.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Called by the presenter before the request; it leaves only the loading panel visible.
     */
    @Override
    public void showWait() {
        rlNoWifi.setVisibility(View.GONE);
        sv_main.setVisibility(View.GONE);
        rlLoading.setVisibility(View.VISIBLE);
        rlRetry.setVisibility(View.GONE);
    }

    /**
     * Runs on every reply and every error. It shows the content, and the failure callbacks then
     * make rlRetry visible again on top of it.
     */
    @Override
    public void removeWait() {
        rlNoWifi.setVisibility(View.GONE);
        sv_main.setVisibility(View.VISIBLE);
        rlLoading.setVisibility(View.GONE);
        rlRetry.setVisibility(View.GONE);
    }

    @Override
    public void onFailure(String appErrorMessage) {
        // Handles a network or parsing error from the presenter. The message argument is not
        // shown; a fixed string resource is used instead.
        Toast.makeText(continst, R.string.errorserver, Toast.LENGTH_SHORT).show();
        rlRetry.setVisibility(View.VISIBLE);
    }

    @Override
    public void onServerFailure(Ser_Earning response) {
        // Handles any status other than 200 or 401. The argument is unused, and for an
        // unsuccessful Retrofit response its body is null.
        Toast.makeText(continst, R.string.error_server_Failure, Toast.LENGTH_SHORT).show();
        rlRetry.setVisibility(View.VISIBLE);
    }

    @Override
    public void Response(final Ser_Earning ser_earning) {
        // Fills the code view from the server reply and renders the description and rules as rich
        // text.
        tv_code.setText(ser_earning.getData().getReagent_code());
        tv_desc.setRichText(ser_earning.getData().getReagent_description());
        rt_role.setRichText(ser_earning.getData().getReagent_rule());
        // Replaces ll_share's click listener with a plain-text send of the server's code, with no
        // chooser. If no app can take it, the exception is swallowed and nothing happens.
        ll_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent sendIntent = new Intent();

                sendIntent.setAction(Intent.ACTION_SEND);
                sendIntent.putExtra(Intent.EXTRA_TEXT, ser_earning.getData().getReagent_code());
                sendIntent.setType("text/plain");

                try {
                    startActivity(sendIntent);
                } catch (ActivityNotFoundException ignored) {
                }

            }
        });


    }

    @Override
    public void SetLogOut() {
        // Clears the stored session, starts Splash in a fresh task that replaces the current back
        // stack, and then finishes this screen.
        sharedPreference.logoutUser();
        Intent intent = new Intent(this, Splash.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_FROM_BACKGROUND);
        startActivity(intent);
        finish();
    }

    /**
     * Runs on the Asynccreate worker thread. It copies the installed APK from sourceDir to
     * agahimali/<lower-cased app label>.apk under the external cache, then shares the file with
     * the share message and code. If mkdirs or createNewFile fails, it returns without a message,
     * and onPostExecute still clears the spinner.
     */
    private void shareApplication() {
        ApplicationInfo app = continst.getApplicationContext().getApplicationInfo();
        String filePath = app.sourceDir;

        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("*/*");

        // Append file and send Intent
        File originalApk = new File(filePath);

        try {
            //Make new directory in new location
            File tempFile = new File(continst.getExternalCacheDir() + "/agahimali");
            //If directory doesn't exists create new
            if (!tempFile.isDirectory())
                if (!tempFile.mkdirs())
                    return;
            //Get application's name and convert to lowercase
            tempFile = new File(tempFile.getPath() + "/" + (getString(app.labelRes).replace(" ", " ")).toLowerCase() + ".apk");
            //If file doesn't exists create new
            if (!tempFile.exists()) {
                if (!tempFile.createNewFile()) {
                    return;
                }
            }
            //Copy file to new location
            try (InputStream in = new FileInputStream(originalApk);
                 OutputStream out = new FileOutputStream(tempFile)) {
                // Copies in 1 KB chunks and writes only the len bytes each read returned. For example,
                // a 2500-byte file goes out as 1024, 1024 and 452 bytes, then read returns -1 and the
                // loop ends.
                byte[] buf = new byte[1024];
                int len;
                while ((len = in.read(buf)) > 0) {
                    out.write(buf, 0, len);
                }
            }

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                intent.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(continst, "garvidor.company.agaahimaali.provider", tempFile));
                intent.putExtra(Intent.EXTRA_TEXT, sharedPreference.getshare_app() + "\nکد معرف : " + code);
            } else {
                intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                intent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(tempFile));
                intent.putExtra(Intent.EXTRA_TEXT, sharedPreference.getshare_app() + "\nکد معرف : " + code);
            }

            //Open share dialog

            startActivity(Intent.createChooser(intent, "اشتراک گذاری با"));

        } catch (final IOException e) {
            e.printStackTrace();
            // Runs on the AsyncTask worker thread, so the toast is posted to the UI thread
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(continst, "خطا در ارسال نرم افزار", Toast.LENGTH_SHORT).show();
                }
            });

        }
    }

    /**
     * One-shot task. The APK copy runs on a worker thread, and then onPostExecute, on the UI
     * thread, hides the spinner and brings back the share row whether or not the share worked.
     */
    private class Asynccreate extends AsyncTask<Void, Void, Void> {

        @Override
        protected Void doInBackground(Void... voids) {
            shareApplication();
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            progress.setVisibility(View.GONE);
            ll_share.setVisibility(View.VISIBLE);
        }
    }
}
