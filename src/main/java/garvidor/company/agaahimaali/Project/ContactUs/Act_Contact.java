/*
 * Shows the contact-and-about screen, reading the about text, phone number and email from shared
 * preferences. The about text sits in an expandable RichText, and its toggle appears only when the
 * text is long enough. Tapping the mail row opens a mail chooser addressed to the stored email,
 * and tapping the phone row opens the dialer with the stored number. Both do nothing when the
 * stored value is empty and show a toast when no app handles the intent. Views are bound first in
 * onCreate, before anything reads them.
 */
package garvidor.company.agaahimaali.Project.ContactUs;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.animation.OvershootInterpolator;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import garvidor.company.agaahimaali.Component.ClsSharedPreference;
import garvidor.company.agaahimaali.Component.RichText;
import garvidor.company.agaahimaali.R;

public class Act_Contact extends AppCompatActivity {

    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.rt_desc)
    RichText rt_desc;
    @BindView(R.id.cl_call)
    ConstraintLayout cl_call;
    @BindView(R.id.tv_call)
    TextView tv_call;
    @BindView(R.id.cl_email)
    ConstraintLayout cl_email;
    @BindView(R.id.tv_email)
    TextView tv_email;
    @BindView(R.id.llbutton_toggle)
    LinearLayout button_toggle;
    @BindView(R.id.tvexpandview)
    TextView tvbutton_toggle;
    private ClsSharedPreference clsSharedPreference;
    private Context contInst;
    /**
     * Set from the laid-out text when the posted runnable in onCreate runs; it stays 0 until then.
     */
    private int lineCount = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contact);
        ButterKnife.bind(this);
        contInst = Act_Contact.this;
        tvTitle.setText(R.string.contact_about);
        clsSharedPreference = new ClsSharedPreference(contInst);

        // Concatenating with an empty string turns the value into a String, so a null stored value
        // would show as the text "null".
        rt_desc.setRichText(clsSharedPreference.get_about_us() + "");
        // getLayout() is only available once the view has been laid out, so the line count is read
        // in a posted runnable rather than directly in onCreate.
        rt_desc.post(new Runnable() {
            @Override
            public void run() {
                lineCount = rt_desc.getLayout().getLineCount();
                // The toggle is hidden for 1 to 4 lines and shown for 0 lines or 5 and more; for
                // example, 3 lines hides it and 7 lines shows it.
                if (lineCount < 5 && lineCount > 0) {
                    button_toggle.setVisibility(View.GONE);
                } else {
                    button_toggle.setVisibility(View.VISIBLE);
                }
            }
        });
        initExpandView();

        if (tv_call != null) {
            tv_call.setText(clsSharedPreference.get_tell());
        } else {
            cl_call.setVisibility(View.GONE);
        }
        if (tv_email != null) {
            tv_email.setText(clsSharedPreference.getEmail());
        } else {
            cl_email.setVisibility(View.GONE);
        }


    }
    public void initExpandView() {
        // Expanding and collapsing animate over one second and overshoot at the end.
        rt_desc.setAnimationDuration(1000L);
        rt_desc.setInterpolator(new OvershootInterpolator());
        rt_desc.setExpandInterpolator(new OvershootInterpolator());
        rt_desc.setCollapseInterpolator(new OvershootInterpolator());
        button_toggle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rt_desc.toggle();
                tvbutton_toggle.setText(rt_desc.isExpanded() ? R.string.cloaseloadmoretext : R.string.loadmoretext);
            }
        });
        button_toggle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                // The label and arrow describe the next action: after expanding they read as close
                // with an up arrow, and after collapsing as load more with a down arrow.
                if (rt_desc.isExpanded()) {
                    rt_desc.collapse();
                    tvbutton_toggle.setText(R.string.loadmoretext);
                    tvbutton_toggle.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_arrow_down_more_description, 0);
                } else {
                    rt_desc.expand();
                    tvbutton_toggle.setText(R.string.cloaseloadmoretext);
                    tvbutton_toggle.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_arrow_up_more_description, 0);
                }
            }
        });
        rt_desc.setOnExpandListener(new RichText.OnExpandListener() {
            @Override
            public void onExpand(RichText view) {
            }

            @Override
            public void onCollapse(RichText view) {
            }
        });
    }
    @OnClick(R.id.ivBack)
    public void Back()
    {
        finish();
    }

    @OnClick(R.id.cl_mail)
    public void cl_mail() {

        // An empty stored email skips the whole block, so the tap does nothing.
        if(clsSharedPreference.getEmail().length()!=0){

        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        // EXTRA_EMAIL takes an array of addresses, and the subject and body start empty.
        intent.putExtra(Intent.EXTRA_EMAIL, new String[]{clsSharedPreference.getEmail()});
        intent.putExtra(Intent.EXTRA_SUBJECT, "");
        intent.putExtra(Intent.EXTRA_TEXT, "");

        try {
            startActivity(Intent.createChooser(intent, "Send mail..."));
        } catch (ActivityNotFoundException ex) {
            Toast.makeText(contInst, "ایمیل وجود ندارد", Toast.LENGTH_SHORT).show();
        }}
    }
    @OnClick(R.id.cl_phoneCall)
    public void cl_phoneCall() {

        if(clsSharedPreference.get_tell().length()!=0){
        // ACTION_DIAL only fills in the number in the dialer and leaves placing the call to the
        // user, so no call permission is needed.
        Intent callIntent = new Intent(Intent.ACTION_DIAL);
        callIntent.setData(Uri.parse("tel:" + clsSharedPreference.get_tell()));
        try {
            startActivity(callIntent);
        } catch (ActivityNotFoundException ex) {
            Toast.makeText(contInst, "برنامه تماس وجود ندارد", Toast.LENGTH_SHORT).show();
        }}
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wrapping the base context routes this activity's layout inflation through ViewPump's
        // interceptors.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }
}
