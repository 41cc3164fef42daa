/*
 * Same prompt as Dialog_NewVersion in layout and buttons, except the message text comes from
 * ClsSharedPreference.getNewRelease instead of an intent extra; version_app and link_app are still
 * read from the intent.
 */
package garvidor.company.agaahimaali.Project.Main.Dialog;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import garvidor.company.agaahimaali.Component.ClsSharedPreference;
import garvidor.company.agaahimaali.R;

public class Dialog_UpdateApp extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        setContentView(R.layout.dialog_update);

        ((TextView) findViewById(R.id.tv_version)).setText("نسخه " + getIntent().getStringExtra("version_app"));
        ((TextView) findViewById(R.id.tv_message)).setText(new ClsSharedPreference(this).getNewRelease());
        findViewById(R.id.tv_update).setOnClickListener(v -> {
            // link_app is read when the text is tapped, not at creation, and the activity closes
            // right after handing the link to a viewer.
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(getIntent().getStringExtra("link_app"))));
            finish();
        });
        findViewById(R.id.tv_cancel).setOnClickListener(v -> finish());
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wraps the base context with ViewPump so views inflated here pass through its
        // interceptors.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }
}
