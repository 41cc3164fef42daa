/*
 * Runs the sign-in screen that uses a one-time code. On creation it asks ActivationPresenter to
 * send a code to the stored phone, and the presenter replies through the ActivationView callbacks
 * below. A successful send starts a 59-second countdown that hides the resend link. A
 * five-character pin, or the submit button, then sends the code for checking. The check either
 * sends an unregistered user to Act_Register or fetches the profile, saves it, and restarts Splash
 * on a cleared task. Dialing the USSD code sets a stored flag that onResume turns into a new
 * countdown.
 */
package garvidor.company.agaahimaali.Project.Login_Activation_Register.Activation;

import android.Manifest;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.provider.Settings;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.wang.avi.AVLoadingIndicatorView;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import java.util.HashSet;

import javax.inject.Inject;

import garvidor.company.agaahimaali.Component.ClsSharedPreference;
import garvidor.company.agaahimaali.Component.Global;
import garvidor.company.agaahimaali.Component.MySpannable;
import garvidor.company.agaahimaali.Component.PinEntryEditText;
import garvidor.company.agaahimaali.Network.RetrofitApiInterface;
import garvidor.company.agaahimaali.Project.Login_Activation_Register.Model.Ser_User_Check_Code;
import garvidor.company.agaahimaali.Project.Login_Activation_Register.Model.Ser_User_Number;
import garvidor.company.agaahimaali.Project.Login_Activation_Register.Model.Ser_User_Show;
import garvidor.company.agaahimaali.Project.Login_Activation_Register.Register.Act_Register;
import garvidor.company.agaahimaali.Project.Splash.Splash;
import garvidor.company.agaahimaali.R;

public class Act_Activation extends AppCompatActivity implements ActivationView {
    // instance
    static Act_Activation continst;
    private ClsSharedPreference sharedPreference;

    private ActivationPresenter activationPresenter;
    /**
     * code holds the last five-character pin reported by the pin listener. userMobile is the
     * stored phone, read in InitView, and is the number that CheckCode sends.
     */
    private String code, userMobile;
    /**
     * mobile is the number sent by login and may lose its leading zero in tv_sms. country stays
     * empty until onCreate reads the country_code extra.
     */
    private String mobile, country = "";
    /**
     * Must be set before InitView runs, because InitView passes it into the new
     * ActivationPresenter.
     */
    @Inject
    RetrofitApiInterface retrofitApiInterface;

    String[] PERMISSIONS = {
            Manifest.permission.CALL_PHONE
    };

    int PERMISSION_ALL = 1;
    private Context contInst;

    @OnClick(R.id.tv_sms)
    public void tv_sms() {
        if (Global.NetworkConnection()) {
            new HashSet<String>();
            // For country "98", a stored number that begins with 0 is sent without it, e.g.
            // "0123456789" becomes "123456789". In every other case mobile keeps the value it got
            // in onCreate or from an earlier strip.
            if (sharedPreference.get_phone().startsWith("0")) {
                if (country.equals("98")) {
                    mobile = sharedPreference.get_phone().substring(1);
                }
            }
            // A resend uses the same login request as onCreate. Its success callback, Response,
            // restarts the countdown.
            activationPresenter.login(mobile, country, getDeviceId_2(), Global.ASSIST_AGENT_UUID,
                    getDeviceName(), type_device);

        } else {
            Toast.makeText(contInst, "اینترنت خود را بررسی نمایید.", Toast.LENGTH_SHORT).show();
        }
    }


    @OnClick(R.id.tv_ussd)
    public void tv_ussd() {
        Intent intent = new Intent(Intent.ACTION_DIAL);
        // Uri.encode turns the trailing # into %23. Left raw, the # would be parsed as a URI
        // fragment and dropped from the dialed number.
        intent.setData(Uri.parse("tel:*6655*600010" + Uri.encode("#")));
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException ex) {
            Toast.makeText(contInst, "برنامه تماس وجود ندارد", Toast.LENGTH_SHORT).show();
            return;
        }
        // Set only once the dialer has started. onResume reads this flag when the user returns,
        // clears it and starts a countdown.
        sharedPreference.set_ussd_code(true);
    }

    @OnClick(R.id.tv_submit)
    public void tv_submit() {
        if (Global.NetworkConnection()) {

            // Sends the code field, which only the pin listener in InitView fills, rather than
            // reading pinEntry again here.
            if (ValidatingUserInput() == true) {
                activationPresenter.CheckCode(userMobile, code,
                        getDeviceId_2(), getDeviceName(), type_device, Global.ASSIST_AGENT_UUID);

            } else {
                // The message depends on whether the trimmed input is empty or just too short.
                if (pinEntry.getText().toString().trim().length() == 0) {

                    Toast.makeText(this, "لطفا کد فعالسازی را وارد نمایید", Toast.LENGTH_SHORT).show();
                } else {
                    // if Length is Invalid
                    Toast.makeText(this, "مقدار ورودی اشتباه است", Toast.LENGTH_SHORT).show();
                }

            }
        } else {
            Toast.makeText(contInst, R.string.errorconnection, Toast.LENGTH_SHORT).show();
        }
    }

    @BindView(R.id.tv_phone)
    TextView tv_phone;
    @BindView(R.id.tv_sms)
    TextView tv_sms;
    @BindView(R.id.et_code)
    PinEntryEditText pinEntry;
    @BindView(R.id.tv_submit)
    TextView tv_login;
    @BindView(R.id.tv_timer)
    TextView tv_timer;
    @BindView(R.id.tv_ussd)
    TextView tv_ussd;
    @BindView(R.id.tv_warn_enter_mobile_number)
    TextView tv_warn_enter_mobile_number;

    @BindView(R.id.pb_submit)
    AVLoadingIndicatorView pb_submit;
    @BindView(R.id.pb_submitSms)
    AVLoadingIndicatorView pb_submitSms;
    @BindView(R.id.cl_submit)
    ConstraintLayout cl_submit;


    /**
     * Sent as the device type with every login and code check; nothing in this class changes it
     * from 0.
     */
    private int type_device = 0;
    private CountDownTimer countDownTimer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_activation);

        ((Global) getApplication()).getApplicationComponent().inject_activation(Act_Activation.this);
        ButterKnife.bind(this);

        // contInst has to be set before InitView, because ChangeSizeView and the preferences
        // object both use it.
        contInst = this;
        sharedPreference = new ClsSharedPreference(contInst);
        // Clears any USSD flag left over from an earlier visit, so the first onResume does not
        // start a countdown.
        sharedPreference.set_ussd_code(false);

        tv_ussd.setText("*6655*600010#");

        mobile = sharedPreference.get_phone();
        InitView();

        // The launching intent must carry country_code; without it, country is null and equals
        // throws. Any value other than "98" hides the USSD option and the hint that refers to it.
        country = getIntent().getStringExtra("country_code");
        if (!country.equals("98")) {
            tv_ussd.setVisibility(View.GONE);
            tv_phone.setVisibility(View.GONE);
        }
        // Stores the current time in milliseconds as the code-request moment. Response stores it
        // again once a send succeeds.
        sharedPreference.submitTimerCode(System.currentTimeMillis());

        // The resend link starts hidden, and initialCountdown hides it until the countdown ends.
        tv_sms.setVisibility(View.GONE);

        tv_phone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // The first code request goes out as soon as the screen opens, using the stored phone
        // without stripping it.
        activationPresenter.login(mobile, country,
                getDeviceId_2(), Global.ASSIST_AGENT_UUID, getDeviceName(), type_device);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // True only after tv_ussd managed to start the dialer, so returning from any other screen
        // starts no countdown.
        if (sharedPreference.get_ussd_code() == true) {
            sharedPreference.set_ussd_code(false);
            initialCountdown();
        }
    }

    private boolean ValidatingUserInput() {
        // Trimmed length must be at least 5. "12345" passes, while " 1234 " trims to four
        // characters and fails.
        if (pinEntry.getText().toString().trim().length() >= 5) {
            // success
            return true;
        } else {
            return false;
        }
    }

    public void InitView() {

        ChangeSizeView();
        userMobile = sharedPreference.get_phone();

        // The presenter is created here rather than in a field initializer, because it needs the
        // injected retrofitApiInterface.
        activationPresenter = new ActivationPresenter(this, retrofitApiInterface);

        SpannableString ss1 = new SpannableString("کد تایید ارسال شده را وارد کنید.(تغییر شماره تلفن)");
        ClickableSpan clickableSpan_register = new ClickableSpan() {
            @Override
            public void onClick(View textView) {
                finish();
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(getResources().getColor(R.color.blue_00aace));
                ds.setUnderlineText(false);
            }
        };
        // The message is 50 characters, and offsets 32 to 50 cover the parenthesized phrase
        // through to the end. Changing the text means changing these offsets too. Tapping the
        // phrase closes this screen.
        ss1.setSpan(clickableSpan_register, 32, 50, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        tv_phone.setText("در صورت عدم دریافت کد تایید، از کد دستوری پایین برای ورود استفاده کنید.");

        tv_warn_enter_mobile_number.setText(ss1);
        tv_warn_enter_mobile_number.setMovementMethod(LinkMovementMethod.getInstance());

        if (pinEntry != null) {
            pinEntry.setOnPinEnteredListener(s -> {

                // Only exactly five characters trigger a check, and the keyboard is hidden before
                // the request goes out. Any other length just shows a message.
                if (s.length() == 5) {
                    code = s.toString();

                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(pinEntry.getWindowToken(), 0);
                    activationPresenter.CheckCode(userMobile, code,
                            getDeviceId_2(), getDeviceName(), type_device, Global.ASSIST_AGENT_UUID);

                } else {
                    if (pinEntry.getText().toString().length() == 0) {
                        Toast.makeText(this, "لطفا کد فعالسازی را وارد نمایید", Toast.LENGTH_SHORT).show();
                    } else {
                        // if Length is Invalid
                        Toast.makeText(this, "مقدار ورودی اشتباه است", Toast.LENGTH_SHORT).show();
                    }
                }
            });
        }
    }

    public void ChangeSizeView() {
        ViewGroup.LayoutParams params = pinEntry.getLayoutParams();
        int width = Global.getSizeScreen(contInst);
        // Integer arithmetic, so a screen value of 1080 from Global.getSizeScreen gives a pin
        // field 432 pixels wide.
        params.width = width * 2 / 5;
        pinEntry.setLayoutParams(params);
    }

    private String getDeviceId_2() {
        // Reads the ANDROID_ID secure setting; it is sent with every login and code check.
        String android_id = Settings.Secure.getString(contInst.getContentResolver(),
                Settings.Secure.ANDROID_ID);
        return android_id;
    }

    public String getDeviceName() {
        String manufacturer = Build.MANUFACTURER;
        String model = Build.MODEL;
        // The prefix check is case-sensitive. Manufacturer "acme" with model "acme X1" yields
        // "Acme X1", and with model "X1" yields "Acme X1" as well.
        if (model.startsWith(manufacturer)) {
            return capitalize(model);
        } else {
            return capitalize(manufacturer) + " " + model;
        }
    }


    private String capitalize(String s) {
        // Null or empty input gives an empty string, so getDeviceName never returns null from this
        // path.
        if (s == null || s.length() == 0) {
            return "";
        }
        char first = s.charAt(0);
        if (Character.isUpperCase(first)) {
            return s;
        } else {
            return Character.toUpperCase(first) + s.substring(1);
        }
    }

    @Override
    public void ShowWait() {

    }

    @Override
    public void RemoveWait() {

    }

    @Override
    public void ShowWaitActivation() {
        // The code check and the profile fetch share pb_submit and tv_login, so while either
        // request is running the submit button is hidden.
        pb_submit.setVisibility(View.VISIBLE);
        tv_login.setVisibility(View.INVISIBLE);
    }

    @Override
    public void RemoveWaitActivation() {
        pb_submit.setVisibility(View.GONE);
        tv_login.setVisibility(View.VISIBLE);
    }

    @Override
    public void ShowWaitShowInfo() {
        pb_submit.setVisibility(View.VISIBLE);
        tv_login.setVisibility(View.INVISIBLE);
    }

    @Override
    public void RemoveWaitShowInfo() {
        pb_submit.setVisibility(View.GONE);
        tv_login.setVisibility(View.VISIBLE);
    }

    @Override
    public void ShowWaitActivationSms() {

    }

    @Override
    public void RemoveWaitActivationSms() {

    }

    @Override
    public void OnFailureActivation(String error) {
        Toast.makeText(contInst, R.string.errorserver, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void OnServerFailureActivation(Ser_User_Check_Code body) {
        Toast.makeText(contInst, R.string.error_server_Failure, Toast.LENGTH_SHORT).show();

    }


    @Override
    public void CheckCode(Ser_User_Check_Code obj) {
        // if not register
        if (obj.isStatus() == false) {
            Intent intent = new Intent(this, Act_Register.class);
            sharedPreference.set_api_token(obj.getApi_token());
            sharedPreference.set_uuid(obj.get_uuid());
            startActivity(intent);
            finish();
        } else if (obj.isStatus() == true && obj.getApi_token() != null && obj.get_uuid() != null) {
            sharedPreference.set_api_token(obj.getApi_token());
            sharedPreference.set_uuid(obj.get_uuid());

            // getUserinfo
            activationPresenter.GetInfo(obj.getApi_token(), obj.get_uuid());
        }
    }

    @Override
    public void OnFailureShowInfo(String error) {
        Toast.makeText(contInst, R.string.errorserver, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void OnServerFailurShowInfo(Ser_User_Show body) {
        Toast.makeText(contInst, R.string.error_server_Failure, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void GetInfo(Ser_User_Show body) {
        Intent intent = new Intent(this, Splash.class);

        // Assumes getData returns a non-null profile.
        Toast.makeText(contInst, body.getData().getName() + " عزیز " + "خوش آمدید.", Toast.LENGTH_SHORT).show();
        // SaveInfo
        sharedPreference.updateUser(body.getData().getName(), body.getData().getFamily());
        sharedPreference.SetPhotProfile(body.getData().getAvatar());
        sharedPreference.setWallet(body.getData().getWallet());

        // NEW_TASK combined with CLEAR_TASK removes this screen and everything below it before
        // Splash starts, so Back cannot return to activation.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }

    @Override
    public void IncorrectCode() {
        // Clearing the pin lets the listener fire again once the user types a fresh five
        // characters.
        pinEntry.setText("");
        Toast.makeText(this, "\u00a0کد تایید وارد شده اشتباه است", Toast.LENGTH_LONG).show();
    }

    @Override
    public void LimitedDevice() {
        Toast.makeText(this, "تعداد دستگاه های شما بیش از حد مجاز است", Toast.LENGTH_LONG).show();
    }

    @Override
    public void LimitedIP(Ser_User_Check_Code body) {
        // Any exception thrown while showing the toast is swallowed.
        try {
            Toast.makeText(this, "شمادر حال حاضر امکان ورود ندارید! بعد از 5 دقیقه دوباره تلاش کنید", Toast.LENGTH_LONG).show();
        } catch (Exception ex) {
        }

    }

    private void initialCountdown() {
        tv_sms.setVisibility(View.GONE);
        tv_timer.setVisibility(View.VISIBLE);
        // Cancelling the previous timer stops two timers from writing to tv_timer and calling
        // onFinish.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        // 59 seconds with one-second ticks. millisUntilFinished / 1000 uses integer division, so
        // 58,700 ms shows 58.
        countDownTimer = new CountDownTimer(59000, 1000) {

            public void onTick(long millisUntilFinished) {
                tv_timer.setText(millisUntilFinished / 1000 + " ثانیه");
            }

            public void onFinish() {
                // When the timer ends, the resend link is shown, the USSD option is shown again for
                // country "98" and any partial code is cleared.
                if (country.equals("98")) {
                    tv_ussd.setVisibility(View.VISIBLE);
                }
                tv_sms.setVisibility(View.VISIBLE);
                tv_timer.setVisibility(View.GONE);
                pinEntry.setText("");
            }
        }.start();
    }


    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    @Override
    protected void onDestroy() {
        // Cancelling here keeps onFinish from touching views after the activity is gone.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroy();
    }

    @Override
    public void OnFailure(String error) {
        Toast.makeText(contInst, R.string.errorserver, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void OnServerFailure(Ser_User_Number body) {
        Toast.makeText(contInst, R.string.error_server_Failure, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void Response(Ser_User_Number body) {
        // Called when a send succeeds, from onCreate or from a resend in tv_sms.
        sharedPreference.submitTimerCode(System.currentTimeMillis());
        initialCountdown();
        Toast.makeText(contInst, "کد تایید ارسال گردید", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onBlockedUser() {
        Toast.makeText(this, "حساب کاربری شما توسط مدیریت مسدود شده است", Toast.LENGTH_LONG).show();
    }

    @Override
    public void onBlockedDevice() {
        Toast.makeText(this, "تعداد دستگاه های شما بیش از حد مجاز است", Toast.LENGTH_LONG).show();
    }

    @Override
    public void limitedUser() {
        Toast.makeText(this, "شمادر حال حاضر امکان ورود ندارید! بعد از 5 دقیقه دوباره تلاش کنید", Toast.LENGTH_LONG).show();
    }

    /**
     * Trims tv after layout and appends " " + expandText as a clickable suffix. With maxLine 0 it
     * cuts at the end of line one. With maxLine > 0 it cuts at the end of line maxLine when the
     * text has at least that many lines. Otherwise it keeps the whole text.
     */
    public static void makeTextViewResizable(final TextView tv, final int maxLine, final String expandText, final boolean viewMore) {

        // Only the first call stores the text, so the tag keeps the text as it was before any
        // trimming.
        if (tv.getTag() == null) {
            tv.setTag(tv.getText());
        }
        ViewTreeObserver vto = tv.getViewTreeObserver();
        // getLayout and its line ends exist only after layout, so the work waits for the next
        // layout pass.
        vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

            @SuppressWarnings("deprecation")
            @Override
            public void onGlobalLayout() {

                ViewTreeObserver obs = tv.getViewTreeObserver();
                // Removed at once so it runs only a single time, since the setText calls below
                // trigger layout again.
                obs.removeGlobalOnLayoutListener(this);
                if (maxLine == 0) {
                    int lineEndIndex = tv.getLayout().getLineEnd(0);
                    // The cut leaves room for the suffix: a line end at 40 with expandText "more"
                    // gives 40 - 4 + 1 = 37, keeping characters 0 to 36 before " more". An
                    // expandText longer than the line would make the end negative and throw.
                    String text = tv.getText().subSequence(0, lineEndIndex - expandText.length() + 1) + " " + expandText;
                    tv.setText(text);
                    tv.setMovementMethod(LinkMovementMethod.getInstance());
                    tv.setText(
                            addClickablePartTextViewResizable(Html.fromHtml(tv.getText().toString()), tv, maxLine,
                                    expandText, viewMore), TextView.BufferType.SPANNABLE);
                } else if (maxLine > 0 && tv.getLineCount() >= maxLine) {
                    int lineEndIndex = tv.getLayout().getLineEnd(maxLine - 1);
                    String text = tv.getText().subSequence(0, lineEndIndex - expandText.length() + 1) + " " + expandText;
                    tv.setText(text);
                    tv.setMovementMethod(LinkMovementMethod.getInstance());
                    tv.setText(
                            addClickablePartTextViewResizable(Html.fromHtml(tv.getText().toString()), tv, maxLine,
                                    expandText, viewMore), TextView.BufferType.SPANNABLE);
                } else {
                    // Here the whole text is kept, and lineEndIndex is passed where the other
                    // cases pass maxLine.
                    int lineEndIndex = tv.getLayout().getLineEnd(tv.getLayout().getLineCount() - 1);
                    String text = tv.getText().subSequence(0, lineEndIndex) + " " + expandText;
                    tv.setText(text);
                    tv.setMovementMethod(LinkMovementMethod.getInstance());
                    tv.setText(
                            addClickablePartTextViewResizable(Html.fromHtml(tv.getText().toString()), tv, lineEndIndex,
                                    expandText, viewMore), TextView.BufferType.SPANNABLE);
                }
            }
        });

    }

    private static SpannableStringBuilder addClickablePartTextViewResizable(final Spanned strSpanned, final TextView tv,
                                                                            final int maxLine, final String spanableText, final boolean viewMore) {
        String str = strSpanned.toString();

        SpannableStringBuilder ssb = new SpannableStringBuilder(strSpanned);

        // Only the first occurrence of spanableText gets the clickable span, and text without it
        // is returned with no span.
        if (str.contains(spanableText)) {

            ssb.setSpan(new MySpannable(false) {
                @Override
                public void onClick(View widget) {
                    // Finishes whatever getInstance returns when the span is tapped.
                    getInstance().finish();
                }
            }, str.indexOf(spanableText), str.indexOf(spanableText) + spanableText.length(), 0);

        }
        return ssb;

    }

    public static Act_Activation getInstance() {
        return continst;
    }
}
