/*
 * An activity laid out as a centred dialog where the user can enter a discount code and pay for an
 * item from the wallet. onCreate reads the item ids, type and price from the intent, injects the
 * Retrofit interface and builds a presenter that reports back through this class's callbacks.
 * tvOkOff only checks the code. tvNext either pays at once through getData, or first checks the
 * code and leaves isOnNextClicked set so submit_payment_OkOff pays once the code is accepted.
 * show_price_wallet stores the new balance, reopens the product screen chosen by type_param and
 * closes the dialog.
 */
package garvidor.company.agaahimaali.Project.Wallet_Payment.Dialog;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Paint;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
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
import garvidor.company.agaahimaali.Project.Course.Activity.Act_Course;
import garvidor.company.agaahimaali.Project.Course.Activity.Act_Course_Single_Voice;
import garvidor.company.agaahimaali.Project.Splash.Splash;
import garvidor.company.agaahimaali.Project.Teacher.TeacherList.Act_Teacher;
import garvidor.company.agaahimaali.Project.Training.Activity.TrainSingle.Act_Train_Single;
import garvidor.company.agaahimaali.Project.Wallet_Payment.Model.Ser_Submit_Discount;
import garvidor.company.agaahimaali.Project.Wallet_Payment.Model.Ser_Submit_Payment;
import garvidor.company.agaahimaali.R;
import garvidor.company.agaahimaali.Srtuctures.UnauthorizedView;

public class Dialog_Codeoffe_wallet extends AppCompatActivity implements Dialog_PaymentView, UnauthorizedView {

    /**
     * Set to this in onCreate; used for toasts, intents and the shared preferences.
     */
    Context continst;
    private Dialog_PaymentOnlinePresenter dialog_paymentOnlinePresenter;
    ClsSharedPreference sharedPreference;

    /**
     * Intent extras read once in onCreate. type_param must be present, since every branch calls
     * equals on it; it decides which argument slot receives uuid_value and which screen opens
     * after payment.
     */
    private String uuid_value, type_param, price, uuid_parent;
    private Number_Formater_Aln number_aln;
    private boolean isOnNextClicked = false;
    private boolean SubmitOff = false;
    /**
     * Text of the last code the server accepted. tvNext compares the field against it, so an
     * edited code is checked again before payment.
     */
    private String acceptedCode = "";

    /**
     * Written by Dialog_Codeoffe_wallet_MembersInjector; it must be non-private for that, and it
     * stays null until injection runs in onCreate.
     */
    @Inject
    RetrofitApiInterface retrofitInterface;

    /**
     * These views are null until ButterKnife.bind runs in onCreate.
     */
    @BindView(R.id.root)
    RelativeLayout root;
    @BindView(R.id.tvPrice)
    TextView tvPrice;
    @BindView(R.id.tvNext)
    TextView tvNext;
    @BindView(R.id.tvPersentOff)
    TextView tvPersentOff;
    @BindView(R.id.tvPriceOff)
    TextView tvPriceOff;
    @BindView(R.id.rlRetry)
    RelativeLayout rlRetry;
    @BindView(R.id.llMain)
    LinearLayout llMain;
    @BindView(R.id.rlLoading)
    RelativeLayout rlLoading;
    @BindView(R.id.rlNoWifi)
    RelativeLayout rlNoWifi;
    @BindView(R.id.pb_payment)
    AVLoadingIndicatorView pb_payment;
    @BindView(R.id.edtOff)
    EditText edtOff;
    @BindView(R.id.tvOkOff)
    TextView tvOkOff;
    @BindView(R.id.pb_do)
    AVLoadingIndicatorView pb_do;

    @OnClick(R.id.iv_exit)
    public void iv_exit(View view) {
        finish();
    }

    @OnClick(R.id.tvOkOff)
    public void tvOkOff(View view) {
        // Unlike tvNext this leaves isOnNextClicked alone, so an accepted code pays only if a
        // check started by tvNext is still pending.
        if (Global.NetworkConnection()) {
            // An empty field is refused locally with no request; text of only spaces counts as
            // non-empty and is sent.
            if (!edtOff.getText().toString().equals("")) {
                // For "discuss" the item id goes in the fourth argument and the third is empty;
                // every other type uses the third. Example: type "course" with uuid_value "u1"
                // sends (token, uuid, "u1", "", code).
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
            // An empty field skips the check and pays straight away with an empty code.
            if (!edtOff.getText().toString().equals("")) {
                // A visible discounted price for the code now in the field means it was already
                // accepted, so payment can go straight ahead.
                if (tvPriceOff.getVisibility() == View.VISIBLE && edtOff.getText().toString().equals(acceptedCode)) {
                    getData();

                } else {
                    // validate the code first; payment follows once it is accepted
                    if (type_param.equals("discuss")) {
                        dialog_paymentOnlinePresenter.show_OkOff(sharedPreference.get_api_token(), sharedPreference.get_uuid(), "", uuid_value, edtOff.getText().toString());
                    } else {
                        dialog_paymentOnlinePresenter.show_OkOff(sharedPreference.get_api_token(), sharedPreference.get_uuid(), uuid_value, "", edtOff.getText().toString());

                    }
                    // Set after the request is sent; submit_payment_OkOff reads it and starts
                    // payment once the code is accepted. It is reset when the check answers, so a
                    // later check does not pay.
                    isOnNextClicked = true;

                }
            } else {
                getData();
            }
        } else {
            Toast.makeText(continst, R.string.check_net, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Full width, content height and centred; together with setFinishOnTouchOutside(false), a
        // tap outside the window does not close it.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        getWindow().getAttributes().gravity = Gravity.CENTER;
        setFinishOnTouchOutside(false);
        setContentView(R.layout.dialog_codoff);

        // Binding must follow setContentView because it searches the inflated layout, and tvPrice
        // is used a few lines below.
        ButterKnife.bind(this);
        continst = this;
        sharedPreference = new ClsSharedPreference(continst);
        number_aln = new Number_Formater_Aln();
        // Below Android 8.0 the screen is locked to portrait; from 8.0 on the orientation is left
        // unchanged.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        ((Global) getApplication()).getApplicationComponent().inject_payment_wallet(this);
        // The activity is passed twice, so both payment results and the logout request come back
        // to it.
        dialog_paymentOnlinePresenter = new Dialog_PaymentOnlinePresenter(retrofitInterface, this, this);
        uuid_value = getIntent().getStringExtra("uuid_value");
        type_param = getIntent().getStringExtra("type_param");
        uuid_parent = getIntent().getStringExtra("uuid_parent");
        price = getIntent().getStringExtra("price");
        // The price extra is formatted as money with the Toman suffix; GetMoneyFormat receives it
        // as given, null included.
        tvPrice.setText(Number_Formater_Aln.GetMoneyFormat(price) + " تومان");
        // INVISIBLE rather than GONE keeps their space reserved, so revealing the discount later
        // does not resize the dialog.
        tvPriceOff.setVisibility(View.INVISIBLE);
        tvPersentOff.setVisibility(View.INVISIBLE);

    }

    /**
     * Also called from submit_payment_OkOff after an asynchronous reply, so connectivity is
     * checked again here. The code field's current text is sent whether it was accepted or is
     * empty, and the id slots follow the same rule as tvOkOff.
     */
    public void getData() {
        if (Global.NetworkConnection()) {
            if (type_param.equals("discuss")) {
                dialog_paymentOnlinePresenter.submit_payment_wallet(sharedPreference.get_api_token(), sharedPreference.get_uuid(), "", uuid_value, edtOff.getText().toString(), Global.ASSIST_AGENT_UUID);

            } else {
                dialog_paymentOnlinePresenter.submit_payment_wallet(sharedPreference.get_api_token(), sharedPreference.get_uuid(), uuid_value, "", edtOff.getText().toString(), Global.ASSIST_AGENT_UUID);

            }
        } else {
            Toast.makeText(continst, R.string.check_net, Toast.LENGTH_SHORT).show();
        }
    }


    @Override
    protected void attachBaseContext(Context newBase) {
        // ViewPump wraps the base context, so views inflated by this activity pass through its
        // interceptors.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }


    /**
     * These five payment callbacks have no effect in this activity.
     */
    @Override
    public void showWait_payment() {

    }

    @Override
    public void removeWait_payment() {

    }

    @Override
    public void onFailure_payment(String appErrorMessage) {

    }

    @Override
    public void onServerFailure_payment(Ser_Submit_Payment response) {

    }

    @Override
    public void submit_payment(Ser_Submit_Payment response) {

    }


    @Override
    public void showWait_OkOff() {
        // The confirm button and its spinner swap places while the check runs; removeWait_OkOff
        // and both failure callbacks swap them back.
        tvOkOff.setVisibility(View.INVISIBLE);
        pb_do.setVisibility(View.VISIBLE);
    }

    @Override
    public void removeWait_OkOff() {
        tvOkOff.setVisibility(View.VISIBLE);
        pb_do.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onFailure_OkOff(String appErrorMessage) {
        // Clearing the pending flag on failure means a later accepted code from tvOkOff will not
        // start payment.
        isOnNextClicked = false;
        Toast.makeText(continst, getResources().getString(R.string.errorserver), Toast.LENGTH_SHORT).show();
        tvOkOff.setVisibility(View.VISIBLE);
        pb_do.setVisibility(View.INVISIBLE);
    }


    @Override
    public void onServerFailure_OkOff(Ser_Submit_Discount response) {
        isOnNextClicked = false;
        Toast.makeText(continst, getResources().getString(R.string.error_server_Failure), Toast.LENGTH_SHORT).show();
        tvOkOff.setVisibility(View.VISIBLE);
        pb_do.setVisibility(View.INVISIBLE);
    }

    @Override
    public void submit_payment_OkOff(Ser_Submit_Discount response) {
        if (response.isStatus()) {
            tvPriceOff.setVisibility(View.VISIBLE);
            tvPersentOff.setVisibility(View.VISIBLE);
            SubmitOff = true;
            // font_xsmall resolves to pixels, while setTextSize(float) expects sp, so the value is
            // divided by scaledDensity. Example: 24 px at a scaledDensity of 2.0 gives 12 sp.
            float px = getResources().getDimension(R.dimen.font_xsmall);
            float sp = px / getResources().getDisplayMetrics().scaledDensity;
            tvPrice.setTextSize(sp);
            // OR adds strike-through without disturbing other paint flags; the rejection branch
            // removes it with AND NOT.
            tvPrice.setPaintFlags(tvPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            tvPersentOff.setText("تخفیف " + response.getPercent() + "درصدی اعمال شد");
            tvPrice.setTextColor(getResources().getColor(R.color.orange_f26104));
            // getPriceNew must be an integer string; parseInt throws NumberFormatException on null
            // or non-digit text. "0" shows the free label, and "45000" shows the formatted amount
            // with Toman.
            if (Integer.parseInt(response.getPriceNew()) != 0) {
                tvPriceOff.setText(Number_Formater_Aln.GetMoneyFormat(response.getPriceNew()) + " تومان");
            } else {
                tvPriceOff.setText("رایگان");

            }
            // Recorded only on acceptance; tvNext later treats this exact text as already checked.
            acceptedCode = edtOff.getText().toString();
            // Only a check started from tvNext continues into payment; the flag is cleared before
            // getData so a repeated reply cannot pay twice.
            if (isOnNextClicked) {
                isOnNextClicked = false;
                getData();
            }
        } else {
            // The price goes back to font_small without strike-through and the discount texts are
            // hidden. acceptedCode keeps its old value, but with tvPriceOff hidden, tvNext checks
            // again anyway.
            tvPrice.setPaintFlags(tvPrice.getPaintFlags() & (~Paint.STRIKE_THRU_TEXT_FLAG));
            float px = getResources().getDimension(R.dimen.font_small);
            float sp = px / getResources().getDisplayMetrics().scaledDensity;
            tvPrice.setTextSize(sp);
            tvPriceOff.setTextSize(sp);
            tvPriceOff.setVisibility(View.INVISIBLE);
            tvPersentOff.setVisibility(View.INVISIBLE);
            Toast.makeText(continst, "کد تخفیف وارد شده معتبر نیست", Toast.LENGTH_SHORT).show();
            isOnNextClicked = false;
        }
    }

    @Override
    public void SetLogOut() {

        // The stored session is cleared, then Splash starts in a fresh task with the old back
        // stack removed, so no earlier screen can be returned to.
        sharedPreference.logoutUser();
        Intent intent = new Intent(this, Splash.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_FROM_BACKGROUND);
        startActivity(intent);
        finish();

    }


    @Override
    public void showWait_wallet() {
        // Same swap as the OkOff pair, with the pay button and pb_payment.
        tvNext.setVisibility(View.INVISIBLE);
        pb_payment.setVisibility(View.VISIBLE);
    }

    @Override
    public void removeWait_wallet() {
        tvNext.setVisibility(View.VISIBLE);
        pb_payment.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onFailure_wallet(String appErrorMessage) {
        Toast.makeText(continst, getResources().getString(R.string.errorserver), Toast.LENGTH_SHORT).show();
        tvNext.setVisibility(View.VISIBLE);
        pb_payment.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onServerFailure_wallet(Ser_Submit_Payment response) {
        Toast.makeText(continst, getResources().getString(R.string.error_server_Failure), Toast.LENGTH_SHORT).show();
        tvNext.setVisibility(View.VISIBLE);
        pb_payment.setVisibility(View.INVISIBLE);
    }

    @Override
    public void show_price_wallet(Ser_Submit_Payment response) {
        if (response.isStatus()) {
            // The new balance is stored first, for every type.
            sharedPreference.setWallet(response.getWallet());
            // Each product branch finishes any open instance, found through its static
            // getInstance, and starts a new one so it reloads after purchase; "training" opens by
            // uuid_parent and "category" by uuid_value.
            if (type_param.equals("training")) {
                if (Act_Train_Single.getInstance() != null)
                    Act_Train_Single.getInstance().finish();
                Intent intent = new Intent(continst, Act_Train_Single.class);
                intent.putExtra("product_uuid", uuid_parent);
                startActivity(intent);
                sharedPreference.setBuytrain(true);
                sharedPreference.setReloadMain(true);
            } else if (type_param.equals("category")) {
                if (Act_Train_Single.getInstance() != null)
                    Act_Train_Single.getInstance().finish();
                Intent intent = new Intent(continst, Act_Train_Single.class);
                intent.putExtra("product_uuid", uuid_value);
                startActivity(intent);
                sharedPreference.setBuycourse(true);
                sharedPreference.setReloadMain(true);
            } else if (type_param.equals("course")) {
                // A course screen is reopened only if an instance is already open. The voice extra
                // defaults to 0: 0 picks Act_Course, 1 picks the voice screen, and any other value
                // reopens nothing.
                if (getIntent().getIntExtra("voice", 0) == 0) {
                    if (Act_Course.getInstance() != null) {
                        Act_Course.getInstance().finish();
                        Intent intent = new Intent(continst, Act_Course.class);
                        intent.putExtra("product_uuid", uuid_value);
                        startActivity(intent);
                    }
                }
                if (getIntent().getIntExtra("voice", 0) == 1) {
                    if (Act_Course_Single_Voice.getInstance() != null) {
                        Act_Course_Single_Voice.getInstance().finish();
                        Intent intent = new Intent(continst, Act_Course_Single_Voice.class);
                        intent.putExtra("product_uuid", uuid_value);
                        startActivity(intent);
                    }
                }

                sharedPreference.setBuycourse(true);
                sharedPreference.setReloadMain(true);
            } else if (type_param.equals("discuss")) {

                // "discuss" restarts Act_Teacher with the type_activity extra passed as "type",
                // and sets neither purchase flag nor the reload flag.
                if (Act_Teacher.getInstance() != null)
                    Act_Teacher.getInstance().finish();
                Intent intent = new Intent(continst, Act_Teacher.class);
                intent.putExtra("type", getIntent().getStringExtra("type_activity"));
                startActivity(intent);


            }
            // The success toast and finish run for any type, even one that matches no branch.
            Toast.makeText(continst, "پرداخت موفق", Toast.LENGTH_SHORT).show();

            finish();
        } else {
            // On a false status the dialog stays open; the concatenation turns a null message into
            // the text "null".
            Toast.makeText(continst, response.getMessage() + "", Toast.LENGTH_SHORT).show();

        }
    }
}
