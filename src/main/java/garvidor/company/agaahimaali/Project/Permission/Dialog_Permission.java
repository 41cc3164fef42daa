/*
 * Activity that asks for storage access and closes itself once the request is handed off. On API
 * level 30 or later with Global.needManagePermission set, the submit button opens the system
 * all-files-access settings page for this package; otherwise it requests write and read external
 * storage at runtime with Global.PERMISSION_WRITE_REQUEST_CODE. The close icon and any permission
 * result end the activity, so callers must check the granted state themselves.
 */
package garvidor.company.agaahimaali.Project.Permission;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;

import butterknife.ButterKnife;
import butterknife.OnClick;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import garvidor.company.agaahimaali.Component.Global;
import garvidor.company.agaahimaali.R;

public class Dialog_Permission extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        setContentView(R.layout.dialog_permission);
        // Must follow setContentView, since the @OnClick methods are wired to views found in that
        // layout.
        ButterKnife.bind(this);
    }

    @OnClick(R.id.tv_submit)
    public void tv_submit() {
        if (Build.VERSION.SDK_INT >= 30 && Global.needManagePermission) {
            startActivity(new Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION, Uri.parse("package:" + getPackageName())));
            finish();
        } else {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE}, Global.PERMISSION_WRITE_REQUEST_CODE);
        }
    }

    @OnClick(R.id.iv_close)
    public void iv_close() {
        finish();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Finishes whether access was granted or denied; grantResults is not inspected.
        finish();
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }
}
