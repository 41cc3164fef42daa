/*
 * Shows the stored code and a description from ClsSharedPreference. Tapping the code row copies
 * the installed APK into the external cache and opens a share chooser with the file attached and
 * the code as text. The work runs in an AsyncTask: cl_code hides the share row and shows progress,
 * doInBackground copies the file and starts the chooser, and onPostExecute brings the row back.
 */
package garvidor.company.agaahimaali.Project.Main.Activity.share;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;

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

import garvidor.company.agaahimaali.Component.ClsSharedPreference;
import garvidor.company.agaahimaali.R;

public class Act_share_app extends AppCompatActivity {

    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tv_desc)
    TextView tv_desc;
    @BindView(R.id.tv_code)
    TextView tv_code;
    @BindView(R.id.progress)
    AVLoadingIndicatorView progress;
    @BindView(R.id.ll_share)
    LinearLayout ll_share;
    /**
     * Re-read from preferences on every share, so the text sent matches the current stored value.
     */
    String code;
    private ClsSharedPreference sharedPreference;
    private String gift = "";
    /**
     * The activity's own context, kept so the background task can use it for file paths, the
     * FileProvider and the toast.
     */
    private Context continst;

    @OnClick(R.id.ivBack)
    public void ivBack() {
        finish();
    }

    @OnClick(R.id.cl_code)
    public void cl_code() {
        // INVISIBLE keeps the row's space, so the layout does not jump while the progress
        // indicator shows.
        ll_share.setVisibility(View.INVISIBLE);
        progress.setVisibility(View.VISIBLE);
        new Asynccreate();
        new Asynccreate().execute();
    }

    @Override

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_share);
        // Binding must come before the setText calls, because the view fields are null until then.
        ButterKnife.bind(this);
        continst = this;
        sharedPreference = new ClsSharedPreference(this);
        tv_code.setText(sharedPreference.getReagent_code());
        tvTitle.setText("اشتراک گذاری");
        tv_desc.setText(sharedPreference.getshare_app());
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wrapping the base context lets ViewPump interceptors act on every view inflated in this
        // activity.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    private void shareApplication() {
        code = sharedPreference.getReagent_code();

        ApplicationInfo app = continst.getApplicationContext().getApplicationInfo();
        // sourceDir is the path of the installed base APK, which is the file to be shared.
        String filePath = app.sourceDir;
        final Intent intent = new Intent(Intent.ACTION_SEND);

        intent.setType("*/*");
        // Append file and send Intent
        final File originalApk = new File(filePath);
        try {
            //Make new directory in new location
            File tempFile = new File(continst.getExternalCacheDir() + "/agahimali");
            //If directory doesn't exists create new
            if (!tempFile.isDirectory())
                if (!tempFile.mkdirs())
                    return;
            //Get application's name and convert to lowercase
            tempFile = new File(tempFile.getPath() + "/" + getString(app.labelRes).replace(" ", " ").toLowerCase() + ".apk");
            //If file doesn't exists create new
            if (!tempFile.exists())
                if (!tempFile.createNewFile()) {
                    return;
                }
            //Copy file to new location
            InputStream in = new FileInputStream(originalApk);
            try {
                OutputStream out = new FileOutputStream(tempFile);
                try {
                    // Copies in 1 KB chunks until read returns -1 at the end of the file.
                    byte[] buf = new byte[1024];
                    int len;
                    while ((len = in.read(buf)) > 0) {
                        out.write(buf, 0, len);
                    }
                } finally {
                    // Closed in finally blocks, so an IOException during the copy still closes both streams.
                    out.close();
                }
            } finally {
                in.close();
            }

            //Open share dialog
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                Uri uri = FileProvider.getUriForFile(continst, "garvidor.company.agaahimaali.provider", tempFile);
                intent.putExtra(Intent.EXTRA_STREAM, uri);
                intent.putExtra(Intent.EXTRA_TEXT, "کد معرف : " + code);
            } else {
                // Before N, a plain file URI is accepted by receiving apps.
                intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                Uri uri = Uri.fromFile(tempFile);
                intent.putExtra(Intent.EXTRA_STREAM, uri);
                intent.putExtra(Intent.EXTRA_TEXT, "کد معرف : " + code);
            }

            // The chooser lets the user pick the target app each time instead of using a default.
            startActivity(Intent.createChooser(intent, "اشتراک گذاری با"));

        } catch (IOException e) {
            e.printStackTrace();
            // Runs on the background thread of Asynccreate, so the toast goes to the UI thread
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(continst, "خطا در ارسال نرم افزار", Toast.LENGTH_SHORT).show();
                }
            });
        }
    }

    /**
     * Runs shareApplication off the main thread so copying the APK does not block the UI.
     */
    private class Asynccreate extends AsyncTask<Void, Void, Void> {

        @Override
        protected Void doInBackground(Void... Void) {
            shareApplication();
            return null;
        }

        @Override
        protected void onPostExecute(Void result1) {
            super.onPostExecute(result1);
            // Runs on the main thread after success, early return or IOException alike, so the
            // share row always comes back.
            progress.setVisibility(View.GONE);
            ll_share.setVisibility(View.VISIBLE);
        }
    }
}
