/*
 * Shows a confirmation after a submission as a centered, dialog-sized activity, with the "type"
 * extra choosing the message. Both the return button and back close the send screens, found
 * through their static getInstance, and then this activity, so the user ends up behind all of
 * them. Only the back path also sets the reload flag in shared preferences.
 */
package garvidor.company.agaahimaali.Project.Tiket.Dialog;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import garvidor.company.agaahimaali.Component.ClsSharedPreference;
import garvidor.company.agaahimaali.Project.Teacher.Send_Question.Act_Send_Question;
import garvidor.company.agaahimaali.Project.Tiket.Activity.Send.Act_Send_Tiket;
import garvidor.company.agaahimaali.R;

public class Dialog_Ok extends AppCompatActivity {
    Context continst;
    @BindView(R.id.after)
    TextView after;

    private ClsSharedPreference sharedPreference;
    private String type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        // Full width with wrapped height makes the activity look like a dialog.
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        getWindow().getAttributes().gravity = Gravity.CENTER;
        setContentView(R.layout.dialog_ok);
        ButterKnife.bind(this);
        // Outside taps do not close it, so leaving always goes through the return button or back.
        setFinishOnTouchOutside(false);
        continst = this;
        sharedPreference = new ClsSharedPreference(Dialog_Ok.this);
        type = this.getIntent().getStringExtra("type");
        // Only five type values set a message; "tiket" and "teacher" show the same text, and any
        // other value leaves the layout's default text.
        switch (type) {
            case "tiket":
                after.setText("سوال شما ثبت گردید");
                break;
            case "comment":
                after.setText("نظر شما ثبت گردید");
                break;
            case "teacher":
                after.setText("سوال شما ثبت گردید");
                break;
            case "reply":
                after.setText("پاسخ شما پس از تایید مدیر ثبت میگردد");
                break;
            case "training":
                after.setText("پرسش شما ثبت گردید");
                break;
        }
        // Lock portrait orientation below API 26
        if (Build.VERSION.SDK_INT < 26) {
            this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }

    @OnClick(R.id.tv_return)
    public void tv_return(View view) {
        // Each send screen is finished only if its static instance is non-null, and the two checks
        // do not depend on each other.
        if (Act_Send_Tiket.getInstance() != null)
            Act_Send_Tiket.getInstance().finish();
        if (Act_Send_Question.getInstance() != null)
            Act_Send_Question.getInstance().finish();
        finish();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Runs after the superclass has already begun finishing this activity.
        sharedPreference.setReload(true);
        if (Act_Send_Tiket.getInstance() != null)
            Act_Send_Tiket.getInstance().finish();
        if (Act_Send_Question.getInstance() != null)
            Act_Send_Question.getInstance().finish();
        Dialog_Ok.this.finish();
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wraps the base context with ViewPump so its inflation interceptors apply to this
        // activity's views.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }
}
