/*
 * Runs as an activity sized and centered like a dialog, where the user asks to withdraw their gift
 * balance to a card number or sheba_number. onCreate injects the Retrofit interface, binds the
 * views, builds a RequestGiftPresenter and prefills the fields from the intent extras. Submit
 * checks connectivity and then validate before handing the session uuid, API token, sheba, card
 * and amount text to the presenter. The activity is given to the presenter both as RequestGiftView
 * and as UnauthorizedView, and it implements showWait, removeWait, Response, the failure methods
 * and SetLogOut for it.
 */
package garvidor.company.agaahimaali.Project.Earns_Money.Dialog;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.wang.avi.AVLoadingIndicatorView;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import javax.inject.Inject;

import garvidor.company.agaahimaali.BaseModels.Ser_Status_Change;
import garvidor.company.agaahimaali.Component.ClsSharedPreference;
import garvidor.company.agaahimaali.Component.Global;
import garvidor.company.agaahimaali.Component.Number_Formater_Aln;
import garvidor.company.agaahimaali.Network.RetrofitApiInterface;
import garvidor.company.agaahimaali.Project.Splash.Splash;
import garvidor.company.agaahimaali.R;
import garvidor.company.agaahimaali.Srtuctures.UnauthorizedView;

public class Dialog_Request_Gift extends AppCompatActivity implements RequestGiftView, UnauthorizedView {
    private Context continst;
    private ClsSharedPreference sharedPreference;
    private String sheba_number = "";
    private String[] check_sheba;
    private String price = "";
    private String card_number = "";
    private String gift_price = "";
    private RequestGiftPresenter requestGiftPresenter;
    private Number_Formater_Aln number_aln;
    /**
     * Holds the raw gift_price extra as received. validate parses it as the upper bound for the
     * requested amount, and a value that does not parse counts as 0.
     */
    String gift;
    /**
     * Holds the unformatted balance, copied from gift_price before that field is reformatted for
     * display. all_price writes it into the amount field.
     */
    String total_price;
    private int minimum_request;
    @Inject
    RetrofitApiInterface retrofitApiInterface;
    @BindView(R.id.et_cart_number)
    EditText et_cart_number;
    @BindView(R.id.et_sheba_number)
    EditText et_sheba_number;
    @BindView(R.id.pb_submit)
    AVLoadingIndicatorView pb_submit;
    @BindView(R.id.et_price)
    EditText et_price;
    @BindView(R.id.tv_desc)
    TextView tv_desc;
    @BindView(R.id.tv_price_ttle)
    TextView tv_price_ttle;
    @BindView(R.id.tv_IR)
    TextView tv_IR;
    @BindView(R.id.tv_submit)
    TextView tv_submit;

    @OnClick(R.id.iv_close)
    public void iv_close() {
        finish();
    }

    @OnClick(R.id.all_price)
    public void all_price() {
        et_price.setText(total_price);
    }

    @OnClick(R.id.tv_submit)
    public void tv_submit() {
        if (Global.NetworkConnection()) {
            if (validate()) {
                // The card number is sent as the field's text, including the hyphens the watcher
                // inserts.
                requestGiftPresenter.GiftRequest(sharedPreference.get_uuid(), sharedPreference.get_api_token(), et_sheba_number.getText().toString(), et_cart_number.getText().toString(), et_price.getText().toString());
            }
        } else {
            Toast.makeText(continst, R.string.errorconnection, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {


        super.onCreate(savedInstanceState);
        ((Global) getApplication()).getApplicationComponent().inject_dialog_request(this);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        getWindow().getAttributes().gravity = Gravity.CENTER;
        setContentView(R.layout.dialog_gift_request);

        ButterKnife.bind(this);
        continst = this;
        sharedPreference = new ClsSharedPreference(continst);
        number_aln = new Number_Formater_Aln();
        // retrofitApiInterface is filled only by the injection call right after super.onCreate, so
        // the presenter must be built after that call or it would receive null.
        requestGiftPresenter = new RequestGiftPresenter(retrofitApiInterface, this, this);
        setFinishOnTouchOutside(false);

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }

        // Regroups the card number into blocks of four counted from the right. It strips the
        // hyphens, reverses the digits, adds a hyphen after every fourth character unless that
        // character is the last, and reverses the result back. For "123456789" the reversed
        // "987654321" becomes "9876-5432-1" and then "1-2345-6789". Sixteen digits give 19
        // characters, the length validate requires.
        et_cart_number.addTextChangedListener(new TextWatcher() {
            boolean isManualChange = false;

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
                // The setText below fires this callback again. The flag swallows that one nested
                // call so the formatting does not recurse.
                if (isManualChange) {
                    isManualChange = false;
                    return;
                }

                try {
                    String temp = s.toString().replace("-", "");
                    String reverse = new StringBuilder(temp).reverse().toString();
                    StringBuilder result = new StringBuilder();
                    for (int i = 1; i <= reverse.length(); i++) {
                        result.append(reverse.charAt(i - 1));
                        if (i % 4 == 0 && i != reverse.length() && i > 0) {
                            result.append("-");
                        }
                    }
                    isManualChange = true;
                    et_cart_number.setText(result.reverse());
                    et_cart_number.setSelection(result.length());

                } catch (Exception e) {
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        // tv_IR starts hidden and becomes visible on the first change to the sheba field. The
        // prefill below counts as such a change, because the watcher is attached first.
        tv_IR.setVisibility(View.GONE);
        et_sheba_number.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                tv_IR.setVisibility(View.VISIBLE);
            }

            @Override
            public void afterTextChanged(Editable editable) {


            }
        });

        //*****get intent
        sheba_number = getIntent().getStringExtra("sheba_number");
        card_number = getIntent().getStringExtra("card_number");
        gift_price = getIntent().getStringExtra("gift_price");
        gift = getIntent().getStringExtra("gift_price");
        minimum_request = getIntent().getIntExtra("minimum_request", 0);
        //*****

        //**** set value
        if (!card_number.equals("")) {
            // Both watchers are attached before these prefills, so a stored card number is
            // regrouped with hyphens as it is set.
            et_cart_number.setText(card_number);
        }
        if (!sheba_number.equals("")) {
            et_sheba_number.setText(sheba_number);
        }
        // total_price keeps the raw value. This must happen before the next line turns gift_price
        // into a formatted display string.
        if(!gift_price.equals("")){
            total_price = gift_price;
        }

        gift_price = Number_Formater_Aln.GetMoneyFormat(gift_price) + " تومان";
        String text = "شما مبلغ " + gift_price + " شارژ دارید برای دریافت مبلغ لطفا شماره کارت یا شماره شبا خود را وارد نمایید.";
        Spannable span = new SpannableString(text);
        // Offset 9 is the length of the opening words plus their trailing space, so the green span
        // covers exactly the formatted amount and its currency label.
        span.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.green_049901)), 9, (9 + gift_price.length()),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tv_desc.setText(span, TextView.BufferType.SPANNABLE);

        tv_price_ttle.setText("مبلغ در خواستی حداقل(" + Number_Formater_Aln.GetMoneyFormat("" + minimum_request) + "تومان)");
    }


    /**
     * Reads all three fields into the matching fields and stops at the first failing rule, showing
     * one toast. The rules, in order: a non-empty card under 19 characters, a non-empty sheba
     * under 24, both fields empty, an empty amount or one below minimum_request, and an amount
     * above gift. A non-numeric amount parses as Long.MAX_VALUE, so it passes the minimum check
     * but fails the balance check. For example, with gift "50000" the entry "5o000" is rejected as
     * exceeding the balance.
     */
    private boolean validate() {
        card_number = et_cart_number.getText().toString();
        sheba_number = et_sheba_number.getText().toString();
        price = et_price.getText().toString();
        check_sheba = sheba_number.split("");
        boolean result = true;

        if (card_number.length() != 0 && card_number.length() < 19) {
            Toast.makeText(continst, "شماره کارت خود را بررسی کنید", Toast.LENGTH_SHORT).show();
            result = false;
        } else if (sheba_number.length() != 0 && sheba_number.length() < 24) {
            Toast.makeText(continst, "شماره شبا خود را بررسی کنید", Toast.LENGTH_SHORT).show();
            result = false;
        } else if (card_number.length() == 0 && sheba_number.length() == 0) {
            Toast.makeText(continst, "حداقل یکی از فیلد ها را پر کنید", Toast.LENGTH_SHORT).show();
            result = false;

        } else if (price.length() == 0 || minimum_request > parseAmount(price, Long.MAX_VALUE)) {
            Toast.makeText(continst, "حداقل مبلغ نباید از " + minimum_request + " تومان کمتر باشد", Toast.LENGTH_LONG).show();
            result = false;

        } else if (parseAmount(price, Long.MAX_VALUE) > parseAmount(gift, 0)) {
            Toast.makeText(continst, " مبلغ درخواست از شارژ شما نباید بیشتر باشد", Toast.LENGTH_LONG).show();
            result = false;
        }


        return result;
    }

    /**
     * Returns fallback for any text Long.parseLong rejects, such as separators, spaces or a number
     * beyond the long range.
     */
    private static long parseAmount(String value, long fallback) {
        try {
            return Long.parseLong(value);
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();

    }

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    //***************************************Response presenter

    @Override
    public void showWait() {
        // Swaps the submit button for the progress indicator. The button is then invisible and
        // gets no taps while the request is waiting.
        tv_submit.setVisibility(View.INVISIBLE);
        pb_submit.setVisibility(View.VISIBLE);

    }

    @Override
    public void removeWait() {
        tv_submit.setVisibility(View.VISIBLE);
        pb_submit.setVisibility(View.GONE);

    }

    @Override
    public void onFailure(String appErrorMessage) {
        Toast.makeText(continst, R.string.errorserver, Toast.LENGTH_SHORT).show();

    }

    @Override
    public void onServerFailure(Ser_Status_Change response) {
        Toast.makeText(continst, R.string.error_server_Failure, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void Response(Ser_Status_Change model) {
        // On success the gift flag is stored before the screen closes. Otherwise the server's
        // message is shown and the screen stays open for corrections.
        if (model.isStatus()) {
            sharedPreference.setgift_mine(true);
            Toast.makeText(continst, "درخواست با موفقیت ثبت شد", Toast.LENGTH_SHORT).show();
            finish();
        } else {
            Toast.makeText(continst, model.getMessage(), Toast.LENGTH_SHORT).show();
        }

    }


    @Override
    public void SetLogOut() {
        // Clears the stored session, then starts Splash in a new task with the old task cleared,
        // so no screen from the logged-out session stays on the back stack.
        sharedPreference.logoutUser();
        Intent intent = new Intent(this, Splash.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_FROM_BACKGROUND);
        startActivity(intent);
        finish();
    }
}
