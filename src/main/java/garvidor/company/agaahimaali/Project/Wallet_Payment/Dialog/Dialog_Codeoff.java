/*
 * Runs as a dialog-style activity in which a logged-in user pays a given price, optionally with a
 * discount code, and is then sent to an online payment page. Intent extras supply the item uuid,
 * its type, a parent uuid and the price. When type_param is "discuss", the uuid goes in the second
 * id slot of each presenter call, and otherwise in the first. Dialog_PaymentOnlinePresenter makes
 * the requests and answers through the view callbacks: a code check ends in submit_payment_OkOff
 * and a payment in submit_payment. isOnNextClicked and acceptedCode tie the two flows together, so
 * Next with an unchecked code checks it first and pays only after it is accepted.
 */
package garvidor.company.agaahimaali.Project.Wallet_Payment.Dialog;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.wang.avi.AVLoadingIndicatorView;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import javax.inject.Inject;

import garvidor.company.agaahimaali.Component.ClsSharedPreference;
import garvidor.company.agaahimaali.Component.Global;
import garvidor.company.agaahimaali.Component.Number_Formater_Aln;
import garvidor.company.agaahimaali.Network.RetrofitApiInterface;
import garvidor.company.agaahimaali.Project.Splash.Splash;
import garvidor.company.agaahimaali.Project.Wallet_Payment.Model.Ser_Submit_Discount;
import garvidor.company.agaahimaali.Project.Wallet_Payment.Model.Ser_Submit_Payment;
import garvidor.company.agaahimaali.R;
import garvidor.company.agaahimaali.Srtuctures.UnauthorizedView;

public class Dialog_Codeoff extends AppCompatActivity implements Dialog_PaymentView, UnauthorizedView {
    /**
     * variable
     **/
    private String type_param;
    private String uuid_value;
    private String price;
    private String uuid_parent;
    /**
     * Set when Next started a code check, so that an accepted result goes straight on to payment.
     * submit_payment_OkOff clears it on either outcome, and so does submit_payment.
     */
    private boolean isOnNextClicked = false;
    private   boolean SubmitOff=false;
    /**
     * The code text the server last accepted. tvNext compares the field with it, so editing the
     * code after acceptance forces a new check. It stays empty until the first code is accepted.
     */
    private String acceptedCode = "";
    /*Object*/
    Context continst;
    ClsSharedPreference sharedPreference;
    private Number_Formater_Aln number_aln;
    /*Bind*/
    @BindView(R.id.root)
    RelativeLayout root;
    @BindView(R.id.rlLoading)
    RelativeLayout rlLoading;
    @BindView(R.id.llMain)
    LinearLayout llMain;
    @BindView(R.id.rlRetry)
    RelativeLayout rlRetry;
    @BindView(R.id.rlNoWifi)
    RelativeLayout rlNoWifi;
    @BindView(R.id.tvPrice)
    TextView tvPrice;
    @BindView(R.id.tvOkOff)
    TextView tvOkOff;
    @BindView(R.id.tvNext)
    TextView tvNext;
    @BindView(R.id.tvPriceOff)
    TextView tvPriceOff;
    @BindView(R.id.tvPersentOff)
    TextView tvPersentOff;
    @BindView(R.id.edtOff)
    EditText edtOff;
    @BindView(R.id.pb_do)
    AVLoadingIndicatorView pb_do;
    @BindView(R.id.pb_payment)
    AVLoadingIndicatorView pb_payment;


    /*Retrofit*/
    @Inject
    RetrofitApiInterface retrofitInterface;


    private Dialog_PaymentOnlinePresenter dialog_paymentOnlinePresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Full width, wrapped height and centered gravity make the activity look like a dialog,
        // and touches outside it do not close it.
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        getWindow().getAttributes().gravity = Gravity.CENTER;
        this.setFinishOnTouchOutside(false);
        setContentView(R.layout.dialog_codoff);
        ButterKnife.bind(this);
        continst = this;
        sharedPreference = new ClsSharedPreference(continst);
        // finish() does not stop onCreate, so return at once for a user who is not logged in.
        if (!sharedPreference.isLoggedIn()) {
            Global.showdialogin(continst);
            finish();
            return;
        }
        number_aln = new Number_Formater_Aln();
        // Orientation is locked to portrait only below Android O (API 26).
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        ((Global) getApplication()).getApplicationComponent().inject_payment(this);
        dialog_paymentOnlinePresenter = new Dialog_PaymentOnlinePresenter(retrofitInterface, this, this);
        uuid_value = getIntent().getStringExtra("uuid_value");
        type_param = getIntent().getStringExtra("type_param");
        uuid_parent = getIntent().getStringExtra("uuid_parent");
        price = getIntent().getStringExtra("price");
        // price is the raw extra string, shown formatted with the toman unit. The discounted price
        // and percent stay hidden until a code is accepted.
        tvPrice.setText(Number_Formater_Aln.GetMoneyFormat(price) + " تومان");
        tvPriceOff.setVisibility(View.INVISIBLE);
        tvPersentOff.setVisibility(View.INVISIBLE);

    }

    @OnClick(R.id.iv_exit)
    public void iv_exit(View view) {
        finish();
    }

    /**
     * Requests the online payment with the current field text, which is empty when no code is
     * used. The result arrives in submit_payment or in one of the payment failure callbacks.
     */
    public void getData() {
        if (Global.NetworkConnection()) {
            if (type_param.equals("discuss")) {
                dialog_paymentOnlinePresenter.submit_payment_online(sharedPreference.get_api_token(), sharedPreference.get_uuid(), "", uuid_value, 1, "", edtOff.getText().toString(),Global.ASSIST_AGENT_UUID);
            } else {
                dialog_paymentOnlinePresenter.submit_payment_online(sharedPreference.get_api_token(), sharedPreference.get_uuid(), uuid_value, "", 1, "", edtOff.getText().toString(),Global.ASSIST_AGENT_UUID);
            }
        } else {
            Toast.makeText(continst, R.string.check_net, Toast.LENGTH_SHORT).show();

        }
    }

    @OnClick(R.id.tvOkOff)
    public void tvOkOff(View view) {
        if (Global.NetworkConnection()) {
            if (!edtOff.getText().toString().equals("")) {

                if (type_param.equals("discuss")) {
                    dialog_paymentOnlinePresenter.show_OkOff(sharedPreference.get_api_token(), sharedPreference.get_uuid(), "", uuid_value, edtOff.getText().toString());
                } else {
                    dialog_paymentOnlinePresenter.show_OkOff(sharedPreference.get_api_token(), sharedPreference.get_uuid(), uuid_value, "", edtOff.getText().toString());
                }
            } else {
                Toast.makeText(continst, "کد تخفیف نباید خالی باشد", Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(continst, R.string.check_net, Toast.LENGTH_SHORT).show();

        }
    }

    @OnClick(R.id.tvNext)
    public void tvNext(View view) {

        if (Global.NetworkConnection()) {
            if (!edtOff.getText().toString().equals("")) {
                // A visible discounted price for the code now in the field means it was already
                // accepted, so payment goes ahead. Otherwise the code is checked first, and payment
                // waits for submit_payment_OkOff.
                if(tvPriceOff.getVisibility()==View.VISIBLE && edtOff.getText().toString().equals(acceptedCode))
                {
                    getData();
                }
                else
                {   if (type_param.equals("discuss")) {
                    dialog_paymentOnlinePresenter.show_OkOff(sharedPreference.get_api_token(), sharedPreference.get_uuid(), "", uuid_value, edtOff.getText().toString());
                } else {
                    dialog_paymentOnlinePresenter.show_OkOff(sharedPreference.get_api_token(), sharedPreference.get_uuid(), uuid_value, "", edtOff.getText().toString());
                }
                    // Marks that this check came from Next, so an accepted code continues to
                    // payment in submit_payment_OkOff.
                    isOnNextClicked=true;}
            } else {
                // With no code entered, Next pays the full price right away.
                getData();
            }
        } else {
            Toast.makeText(continst, R.string.check_net, Toast.LENGTH_SHORT).show();

        }
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    @Override
    public void showWait_OkOff() {
        tvOkOff.setVisibility(View.INVISIBLE);
        pb_do.setVisibility(View.VISIBLE);
    }

    @Override
    public void removeWait_OkOff() {
        tvOkOff.setVisibility(View.VISIBLE);
        pb_do.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onFailure_OkOff(String message) {
        Toast.makeText(continst, getResources().getString(R.string.errorserver), Toast.LENGTH_SHORT).show();
        tvOkOff.setVisibility(View.VISIBLE);
        pb_do.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onServerFailure_OkOff(Ser_Submit_Discount discuss) {

        Toast.makeText(continst, getResources().getString(R.string.error_server_Failure), Toast.LENGTH_SHORT).show();
        tvOkOff.setVisibility(View.VISIBLE);
        pb_do.setVisibility(View.INVISIBLE);

    }

    @Override
    public void submit_payment_OkOff(Ser_Submit_Discount discuss) {

        if (discuss.isStatus()) {
            tvPriceOff.setVisibility(View.VISIBLE);
            tvPersentOff.setVisibility(View.VISIBLE);
            // getDimension returns pixels and setTextSize takes sp, so dividing by scaledDensity
            // converts the value. For example, 24 px at a scaled density of 2 gives 12 sp.
            float size = getResources().getDimension(R.dimen.font_xsmall);
            float val = size / getResources().getDisplayMetrics().scaledDensity;
            tvPrice.setTextSize(val);
            // Strikes through the original price so the discounted amount shown below reads as the
            // new price.
            tvPrice.setPaintFlags(tvPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            tvPersentOff.setText("تخفیف " + discuss.getPercent() + "درصدی اعمال شد");
            tvPrice.setTextColor(getResources().getColor(R.color.orange_f26104));
            SubmitOff=true;
            // getPriceNew is a string that must parse as an integer. A value of 0 shows the word
            // for free instead of a formatted price.
            if (Integer.parseInt(discuss.getPriceNew())!= 0) {
                tvPriceOff.setText(Number_Formater_Aln.GetMoneyFormat(discuss.getPriceNew()) + " تومان");
            } else {
                tvPriceOff.setText("رایگان");
            }
            // Remembered so that a later Next with the same text pays without checking again.
            acceptedCode = edtOff.getText().toString();
            if(isOnNextClicked){
                isOnNextClicked=false;
                getData();
            }
        } else {
            // A rejected code undoes the accepted look: it clears the strike-through, sets the
            // font back to font_small and hides the discount views. Because tvPriceOff is now
            // hidden, tvNext checks again whatever acceptedCode holds.
            tvPrice.setPaintFlags(tvPrice.getPaintFlags()& (~Paint.STRIKE_THRU_TEXT_FLAG) );
            float size = getResources().getDimension(R.dimen.font_small);
            float val = size / getResources().getDisplayMetrics().scaledDensity;
            tvPrice.setTextSize(val);
            tvPriceOff.setTextSize(val);
            tvPriceOff.setVisibility(View.INVISIBLE);
            tvPersentOff.setVisibility(View.INVISIBLE);
            isOnNextClicked=false;
            Toast.makeText(continst, "کد تخفیف وارد شده معتبر نیست", Toast.LENGTH_SHORT).show();

        }
    }

    @Override
    public void SetLogOut() {
        // Clears the saved login and starts Splash in a new task that clears the back stack, then
        // closes this dialog.
        sharedPreference.logoutUser();
        Intent intent = new Intent(this, Splash.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_FROM_BACKGROUND);
        startActivity(intent);
        finish();
    }

    @Override
    public void showWait_payment() {

        tvNext.setVisibility(View.INVISIBLE);
        pb_payment.setVisibility(View.VISIBLE);
    }

    @Override
    public void removeWait_payment() {

        tvNext.setVisibility(View.VISIBLE);
        pb_payment.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onFailure_payment(String message) {
        Toast.makeText(continst, getResources().getString(R.string.errorserver), Toast.LENGTH_SHORT).show();
        tvNext.setVisibility(View.VISIBLE);
        pb_payment.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onServerFailure_payment(Ser_Submit_Payment discuss) {

        Toast.makeText(continst, getResources().getString(R.string.error_server_Failure), Toast.LENGTH_SHORT).show();
        tvNext.setVisibility(View.VISIBLE);
        pb_payment.setVisibility(View.INVISIBLE);
    }

    @Override
    public void submit_payment(Ser_Submit_Payment discuss) {
        isOnNextClicked=false;
        String url = discuss.getUrl();
        if (!url.startsWith("www.") && !url.startsWith("http://") && !url.startsWith("https://")) {
            url = "www." + url;
        }
        if (!url.startsWith("http://") && !url.startsWith("https://")) {
            url = "https://" + url;
        }

        // Hands the URL to whichever app handles ACTION_VIEW, then closes the dialog so returning
        // from that app does not land back here.
        Intent i = new Intent(Intent.ACTION_VIEW);
        i.setData(Uri.parse(url));
        startActivity(i);
        finish();
    }

    @Override
    public void show_price_wallet(Ser_Submit_Payment discuss) {

    }

    @Override
    public void showWait_wallet() {

    }

    @Override
    public void removeWait_wallet() {

    }

    @Override
    public void onFailure_wallet(String message) {

    }


    @Override
    public void onServerFailure_wallet(Ser_Submit_Payment discuss) {

    }

}
