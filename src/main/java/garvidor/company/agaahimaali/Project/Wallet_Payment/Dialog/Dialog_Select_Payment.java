/*
 * Shows a small, centered, dialog-style activity that offers two payment routes. It reads
 * uuid_value, type_param, uuid_parent, price and voice from the starting intent. A tap on CvPay
 * forwards them to Dialog_Codeoff, and a tap on CvWallet forwards them to Dialog_Codeoffe_wallet.
 * Either tap then finishes this activity, so back navigation skips the chooser.
 */
package garvidor.company.agaahimaali.Project.Wallet_Payment.Dialog;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;
import butterknife.OnClick;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import garvidor.company.agaahimaali.Component.ClsSharedPreference;
import garvidor.company.agaahimaali.R;

public class Dialog_Select_Payment extends AppCompatActivity {

    private Context contInst;
    private ClsSharedPreference sharedPreference;
    private String uuid_value,type_param,uuid_parent, price;
    /**
     * Defaults to 0 when the starting intent has no voice extra; only the wallet route passes it
     * on.
     */
    int voice ;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Full width but only as tall as its content, which makes the activity look like a dialog.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.gravity = Gravity.CENTER;
        overridePendingTransition(R.anim.anim_scale_in, R.anim.anim_scale_out);
        setContentView(R.layout.dialog_peyment);
        setFinishOnTouchOutside(true);
        // Must follow setContentView, because binding looks up CvPay and CvWallet in the inflated
        // layout.
        ButterKnife.bind(this);
        contInst = this;
        sharedPreference = new ClsSharedPreference(this);

        uuid_value = getIntent().getStringExtra("uuid_value");
        type_param = getIntent().getStringExtra("type_param");
        uuid_parent = getIntent().getStringExtra("uuid_parent");
        price = getIntent().getStringExtra("price");
        voice = getIntent().getIntExtra("voice",0);
        // Orientation is locked to portrait only on API levels below 26; newer devices keep the
        // default.
        if (Build.VERSION.SDK_INT < 26) setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    @OnClick(R.id.CvPay)
    public void CvPay() {
        // The pay route gets only four extras; voice and type_activity are not forwarded.
        Intent intent = new Intent(contInst, Dialog_Codeoff.class);
        intent.putExtra("uuid_value", uuid_value);
        intent.putExtra("type_param", type_param);
        intent.putExtra("uuid_parent", uuid_parent);
        intent.putExtra("price", price);
        startActivity(intent);
        finish();
    }
    @OnClick(R.id.CvWallet)
    public void CvWallet() {

        Intent intent = new Intent(contInst, Dialog_Codeoffe_wallet.class);
        intent.putExtra("uuid_value", uuid_value);
        intent.putExtra("type_param", type_param);
        intent.putExtra("uuid_parent", uuid_parent);
        // type_activity is read from the starting intent at click time instead of being stored in
        // onCreate, and it may be null.
        intent.putExtra("type_activity", getIntent().getStringExtra("type_activity"));
        intent.putExtra("price", price);
        intent.putExtra("voice", voice);
        startActivity(intent);
        finish();
    }



    /**
     * Wrapping the base context lets ViewPump intercept view inflation for this activity.
     */
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

}
