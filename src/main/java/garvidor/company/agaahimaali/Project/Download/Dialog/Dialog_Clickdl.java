/*
 * Shows a dialog-styled screen of actions for one download entry and hands the chosen action back
 * to the screen that opened it. onCreate reads the entry's status, id and name from the launching
 * intent and picks which options and labels to show. Each action handler puts an integer "type_do"
 * code (1 to 4) and the id into a result intent, sets RESULT_OK and finishes, so the caller must
 * have started this screen for a result to receive it. Exit and back finish without setting a
 * result.
 */
package garvidor.company.agaahimaali.Project.Download.Dialog;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import garvidor.company.agaahimaali.Component.ClsSharedPreference;
import garvidor.company.agaahimaali.R;

public class Dialog_Clickdl extends AppCompatActivity {

    //region Variable
    private Context contInst;
    private ClsSharedPreference sharedPreference;
    /**
     * Status from the "statu_dl" extra; onCreate handles 0, 1 and 3, and onClickSafeDl flips 0 and
     * 1 before returning it.
     */
    private int status_dl;
    /**
     * Echoed back under "id_file" in every result so the caller knows which entry the action
     * targets; null if the extra was absent.
     */
    private String file_id;
    private String nameFile;

    @BindView(R.id.tvDialogclickDl_startdl)
    TextView tv_start;
    @BindView(R.id.tvDialogclickDl_safedl)
    TextView tv_safedl;
    @BindView(R.id.tvDialogclickDl_delete)
    TextView tv_delete;
    @BindView(R.id.tvDialogclickDl_name)
    TextView tv_namefile;
    @BindView(R.id.tvDialogclickDl_deletecomplete)
    TextView tvDialogclickDl_deletecomplete;
    @BindView(R.id.llDialogclickMain)
    LinearLayout llDialogclickMain;
    //end region

    //region Override Method

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Applies the scale animation to this screen's opening; the same pair is reused after
        // every finish() below for its closing.
        overridePendingTransition(R.anim.anim_scale_in,
                R.anim.anim_scale_out);
        setContentView(R.layout.dialog_clickdl);
        // Called after setContentView so the window spans the full screen width but is only as
        // tall as its content.
        this.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Touches outside the window do not close it, so it ends only through an action, exit or
        // back.
        this.setFinishOnTouchOutside(false);
        // Must run after setContentView so the views exist, and before tv_namefile is used below.
        ButterKnife.bind(this);
        contInst = this;
        sharedPreference = new ClsSharedPreference(contInst);
        // On API levels below 26 (Android O) the screen is locked to portrait; from O onward the
        // orientation is left as declared elsewhere.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        Intent intent = getIntent();
        // A missing extra yields 0, so the screen then behaves as for status 0.
        status_dl = intent.getIntExtra("statu_dl", 0);
        file_id = intent.getStringExtra("id_file");
        nameFile = intent.getStringExtra("name_file");
        tv_namefile.setText(nameFile);
        // Status 0 and 1 only relabel the safe-download option; 3 shows the delete-complete option
        // and hides the main option block; any other value keeps the layout's defaults.
        switch (status_dl) {
            case 0: {
                tv_safedl.setText(getResources().getString(R.string.stop_and_clear));
                break;
            }
            case 3: {
                tvDialogclickDl_deletecomplete.setVisibility(View.VISIBLE);
                llDialogclickMain.setVisibility(View.GONE);
                break;
            }
            case 1: {
                tv_safedl.setText(getResources().getString(R.string.retrun_safe_downlaod));
                break;
            }
        }
    }

    @OnClick(R.id.tvDialogclickDl_startdl)
    public void onClickStartDl(View v) {
        Intent intenet = new Intent();
        // Code 1 means start; the caller decides what that does with the id.
        intenet.putExtra("type_do", 1);
        intenet.putExtra("id_file", file_id);
        setResult(RESULT_OK, intenet);
        finish();
        overridePendingTransition(R.anim.anim_scale_in, R.anim.anim_scale_out);
    }

    @OnClick(R.id.tvDialogclickDl_safedl)
    public void onClickSafeDl(View v) {
        Intent intenet = new Intent();
        // Sends back the opposite state, e.g. opened with 0 returns status_file 1 and vice versa;
        // any other status is returned unchanged.
        if (status_dl == 0) {
            status_dl = 1;
        } else if (status_dl == 1) {
            status_dl = 0;
        }
        intenet.putExtra("type_do", 2);
        intenet.putExtra("id_file", file_id);
        intenet.putExtra("status_file", status_dl);
        setResult(RESULT_OK, intenet);
        finish();
        overridePendingTransition(R.anim.anim_scale_in, R.anim.anim_scale_out);

    }

    @OnClick(R.id.tvDialogclickDl_delete)
    public void onClickDelete(View v) {
        Intent intenet = new Intent();
        // Code 3 asks the caller to delete the entry.
        intenet.putExtra("type_do", 3);
        intenet.putExtra("id_file", file_id);
        setResult(RESULT_OK, intenet);
        finish();
        overridePendingTransition(R.anim.anim_scale_in, R.anim.anim_scale_out);

    }

    @OnClick(R.id.tvDialogclickDl_deletecomplete)
    public void onClickDeletedownComplete(View v) {
        Intent intenet = new Intent();
        // Code 4 comes from the option that onCreate makes visible for status 3.
        intenet.putExtra("type_do", 4);
        intenet.putExtra("id_file", file_id);
        setResult(RESULT_OK, intenet);
        finish();
        overridePendingTransition(R.anim.anim_scale_in, R.anim.anim_scale_out);

    }

    @OnClick(R.id.tvDialogclickDl_exit)
    public void onClickfinsih(View v) {
        // No setResult here, so the caller gets RESULT_CANCELED with no data.
        finish();
        overridePendingTransition(R.anim.anim_scale_in, R.anim.anim_scale_out);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(R.anim.anim_scale_in, R.anim.anim_scale_out);
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wraps the base context with ViewPump so its inflation interceptors apply to every view
        // this screen inflates.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }
    //endregion
}
