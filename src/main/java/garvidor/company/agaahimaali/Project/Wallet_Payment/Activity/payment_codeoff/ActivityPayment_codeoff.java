/*
 * Runs the checkout screen for one item, with an optional discount code, optional wallet credit
 * and a chosen bank gateway. onCreate reads the price, the item ids and type_param from the
 * intent, builds the bank list and asks the presenter for gateways, which come back through the
 * payment_codeoffView callbacks. A code goes out through show_OkOff and returns in
 * submit_payment_OkOff, which stores price_new. tv_pay then leads to getData's
 * submit_payment_online. submit_payment then either closes a purchase paid from the wallet by
 * reopening the bought item's screen, or opens the returned gateway address in a browser.
 */
package garvidor.company.agaahimaali.Project.Wallet_Payment.Activity.payment_codeoff;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.wang.avi.AVLoadingIndicatorView;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import java.util.ArrayList;
import java.util.List;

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
import garvidor.company.agaahimaali.Project.Wallet_Payment.Adapter.Adapter_Bank;
import garvidor.company.agaahimaali.Project.Wallet_Payment.Model.Obj_Bank;
import garvidor.company.agaahimaali.Project.Wallet_Payment.Model.Ser_Submit_Discount;
import garvidor.company.agaahimaali.Project.Wallet_Payment.Model.Ser_Submit_Payment;
import garvidor.company.agaahimaali.Project.Wallet_Payment.Model.Ser_bank_payment;
import garvidor.company.agaahimaali.R;
import garvidor.company.agaahimaali.Srtuctures.UnauthorizedView;

public class ActivityPayment_codeoff extends AppCompatActivity implements payment_codeoffView, UnauthorizedView {

    @Inject
    RetrofitApiInterface retrofitInterface;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.pb_do)
    AVLoadingIndicatorView pb_do;
    @BindView(R.id.rlNoWifi)
    RelativeLayout rlNoWifi;
    @BindView(R.id.rlRetry)
    RelativeLayout rlRetry;
    @BindView(R.id.rlLoading)
    RelativeLayout rlLoading;
    @BindView(R.id.llMain)
    LinearLayout llMain;
    @BindView(R.id.tvPrice)
    TextView tvPrice;
    /**
     * Set to this activity in onCreate and used as the Context for toasts, the adapter and
     * intents.
     */
    Context continst;
    @BindView(R.id.tvPriceOff)
    TextView tvPriceOff;
    @BindView(R.id.tvOkOff)
    TextView tvOkOff;
    @BindView(R.id.rv_bank)
    RecyclerView rv_bank;
    @BindView(R.id.tv_pay)
    TextView tv_pay;
    @BindView(R.id.tv_wallet)
    TextView tv_wallet;
    @BindView(R.id.ll_wallet)
    LinearLayout ll_wallet;
    @BindView(R.id.v_wallet)
    View v_wallet;
    @BindView(R.id.swType)
    Switch swType;
    @BindView(R.id.pb_payment)
    AVLoadingIndicatorView pb_payment;
    @BindView(R.id.doing)
    RelativeLayout doing;
    @BindView(R.id.edtOff)
    EditText edtOff;
    @BindView(R.id.lldiscuss)
    LinearLayout lldiscuss;
    /**
     * type_param decides which id argument uuid_value is sent in ("discuss" or any other type) and
     * which screen reopens after payment. uuid_parent is read only in the "training" branch.
     */
    private String price, type_param, uuid_value, uuid_parent;
    private Payment_codeoffPresenter payment_codeoffPresenter;
    private Adapter_Bank adapter_bank;
    /**
     * Read from the intent extras in onCreate. A value of -1 hides the discount section.
     */
    private LinearLayoutManager mLayoutManager;    private int is_active = 1;
    private Number_Formater_Aln number_aln;


    /**
     * Set when pay is pressed while a typed code has not yet been accepted, so that a successful
     * check in submit_payment_OkOff goes straight on to getData. The check's answer and
     * submit_payment clear it.
     */
    private boolean isOnNextClicked = false;
    private boolean SubmitOff = false;
    private String acceptedCode = "";




    /**
     * An empty field gets a toast and no request. For "discuss" the item id goes in the second id
     * argument and the first is empty; for every other type the two are swapped.
     */
    @OnClick(R.id.tvOkOff)
    public void tvOkOff(View view) {
        if (Global.NetworkConnection()) {
            if (!edtOff.getText().toString().equals("")) {
                if (type_param.equals("discuss"))
                    payment_codeoffPresenter.show_OkOff(sharedPreference.get_api_token(), sharedPreference.get_uuid(), "", uuid_value, edtOff.getText().toString());
                else
                    payment_codeoffPresenter.show_OkOff(sharedPreference.get_api_token(), sharedPreference.get_uuid(), uuid_value, "", edtOff.getText().toString());
            } else {
                Toast.makeText(continst, "کد تخفیف نباید خالی باشد", Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(continst, R.string.check_net, Toast.LENGTH_SHORT).show();
        }
    }


    private List<Obj_Bank> listinfo_bank;
     ClsSharedPreference sharedPreference;


    /**
     * Stores the chosen gateway id. tv_pay will not proceed while bank_uuid is still the empty
     * string it starts as.
     */
    public void select_link(String uuid) {
        bank_uuid =  uuid;
    }




    /**
     * This must run before InitList, because show_bank clears listinfo_bank and fills
     * adapter_bank, and both are created here. The horizontal manager uses reverse layout, so
     * items are laid out from the end side.
     */
    private void CreateAdapter() {
        listinfo_bank = new ArrayList<>();
        adapter_bank = new Adapter_Bank(continst);
        mLayoutManager = new LinearLayoutManager(continst, LinearLayoutManager.HORIZONTAL, true);
        rv_bank.setLayoutManager(mLayoutManager);
        rv_bank.setHasFixedSize(true);
        rv_bank.setNestedScrollingEnabled(true);
    }
    /**
     * With no network it only shows the no-wifi panel and sends no request.
     */
    private void InitList() {
        if (Global.NetworkConnection()) {
            payment_codeoffPresenter.get_bank_list(sharedPreference.get_api_token(), sharedPreference.get_uuid());
        } else {
            rlNoWifi.setVisibility(View.VISIBLE);
        }
    }
    /**
     * Checks run in this order: a gateway is chosen, the network is up, then the discount state.
     * tvPriceOff becomes VISIBLE only after a code is accepted, so together with a field that
     * still holds that code it marks a code that is already applied and needs no second check.
     */
    @OnClick(R.id.tv_pay)
    public void tv_pay(View v) {
        if (!bank_uuid.equals("")) {
            if (Global.NetworkConnection()) {
                if (!edtOff.getText().toString().equals("")) {
                if (tvPriceOff.getVisibility() == View.VISIBLE && edtOff.getText().toString().equals(acceptedCode)){
                    getData();
                } else {
                    // validate the discount code first; payment continues once it is accepted
                    if (type_param.equals("discuss"))
                        payment_codeoffPresenter.show_OkOff(sharedPreference.get_api_token(), sharedPreference.get_uuid(), "", uuid_value, edtOff.getText().toString());
                    else
                        payment_codeoffPresenter.show_OkOff(sharedPreference.get_api_token(), sharedPreference.get_uuid(), uuid_value, "", edtOff.getText().toString());
                    // submit_payment_OkOff reads this flag to chain into getData once the code is
                    // accepted. It is cleared when the check answers, so a later check does not pay.
                    isOnNextClicked = true;
                }
                } else {
                    // With no code typed, payment goes out directly with an empty code.
                    getData();
                }
            } else {
                Toast.makeText(continst, R.string.check_net, Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(continst, "لطفا درگاه بانک را انتخاب کنبد", Toast.LENGTH_SHORT).show();
        }
    }

    @OnClick(R.id.ivBack)
    public void ivBack(View view) {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_codeoff_payment);
        ButterKnife.bind(this);

        continst = this;
        sharedPreference = new ClsSharedPreference(continst);
        // A user who is not logged in sees the login dialog and the activity is finished.
        if (!sharedPreference.isLoggedIn()) {
            Global.showdialogin(continst);
            finish();
            return;
        }
        number_aln = new Number_Formater_Aln();
        Bundle b = getIntent().getExtras();
        is_active = b.getInt("is_active");
        tvTitle.setText("پرداخت");
        ((Global) getApplication()).getApplicationComponent().inject_payment(this);
        payment_codeoffPresenter = new Payment_codeoffPresenter(retrofitInterface, this, this);
        uuid_value = getIntent().getStringExtra("uuid_value");
        type_param = getIntent().getStringExtra("type_param");
        uuid_parent = getIntent().getStringExtra("uuid_parent");

        // The wallet balance is kept as a string. Exactly "0" hides the wallet row and its
        // divider.
        if (sharedPreference.getwallet().equals("0")) {
            ll_wallet.setVisibility(View.GONE);
            v_wallet.setVisibility(View.GONE);
        } else {
            ll_wallet.setVisibility(View.VISIBLE);
            v_wallet.setVisibility(View.VISIBLE);
        }

        price = getIntent().getStringExtra("price");
        // Commas are stripped so Integer.parseInt can read the price later. For example, "150,000"
        // becomes "150000".
        price = price.replace(",", "");
        tvPrice.setText(Number_Formater_Aln.GetMoneyFormat(price) + " تومان");
        // INVISIBLE keeps the label's space in the layout. Staying invisible also means no
        // discount has been applied yet.
        tvPriceOff.setVisibility(View.INVISIBLE);
        tv_wallet.setText("اعتبار شما :" + Number_Formater_Aln.GetMoneyFormat(sharedPreference.getwallet()) + " تومان");
        if(is_active==-1)
        {
            lldiscuss.setVisibility(View.GONE);
        }else {
            lldiscuss.setVisibility(View.VISIBLE);

        }

        // Recomputes the shown amount from price_new if a code was accepted, otherwise from price,
        // and records wallet_use for the payment request. For example, price 150000 with wallet
        // 40000 shows 110000, and with wallet 200000 it shows 0. Both values must be plain integer
        // strings for parseInt.
        swType.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                if (isChecked) {
                    wallet_use = 1;

                    // An empty price_new means no code has been accepted.
                    if (price_new.equals("")) {
                        if (Integer.parseInt(
                                sharedPreference.getwallet()
                                ) >= Integer.parseInt(price)) {
                            tvPrice.setText("0تومان");
                        } else {
                            int total =
                                    Integer.parseInt(price) - Integer.parseInt(sharedPreference.getwallet());
                            tvPrice.setText(Number_Formater_Aln.GetMoneyFormat(total + "") + " تومان");
                        }
                    } else {
                        if (Integer.parseInt(sharedPreference.getwallet()) >= Integer.parseInt(price_new)) {
                            tvPrice.setText("0تومان");
                        } else {
                            int total = Integer.parseInt(price_new) -
                                    Integer.parseInt(sharedPreference.getwallet());
                            tvPrice.setText(Number_Formater_Aln.GetMoneyFormat(total + "") + " تومان");
                        }
                    }
                } else {
                    // Turning the switch off shows the full or discounted price again, without any
                    // wallet deduction.
                    wallet_use = 0;
                    if (price_new.equals("")) {
                        tvPrice.setText(Number_Formater_Aln.GetMoneyFormat(price) + " تومان");

                    } else {
                        tvPrice.setText(Number_Formater_Aln.GetMoneyFormat(price_new) + " تومان");
                    }
                }
            }
        });

        // Shows the doing panel only while the code field holds text.
        edtOff.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if (charSequence.length() > 0) {
                    doing.setVisibility(View.VISIBLE);
                } else {
                    doing.setVisibility(View.INVISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        CreateAdapter();
        InitList();
    }

    /**
     * price_new is the server's discounted price and is "" until a code is accepted, or again
     * after a rejection. wallet_use is 1 or 0 and is sent with the payment. bank_uuid is "" until
     * select_link sets it.
     */
    String price_new = "";
    int wallet_use = 0;
    String bank_uuid = "";

    /**
     * Sends the payment with the same id swap as show_OkOff, plus the typed code (possibly empty),
     * Global.ASSIST_AGENT_UUID, the wallet flag and the gateway id. The answer comes back in
     * submit_payment or one of the payment failure callbacks.
     */
    public void getData() {
        if (Global.NetworkConnection()) {
            if (type_param.equals("discuss"))
                payment_codeoffPresenter.submit_payment_online(
                        sharedPreference.get_api_token(),
                        sharedPreference.get_uuid(),
                        "", uuid_value, 1, "", edtOff.getText().toString(), Global.ASSIST_AGENT_UUID
                        , wallet_use, bank_uuid
                );
            else
                payment_codeoffPresenter.submit_payment_online(
                        sharedPreference.get_api_token(),
                        sharedPreference.get_uuid(),
                        uuid_value, "", 1, "", edtOff.getText().toString(), Global.ASSIST_AGENT_UUID
                        , wallet_use, bank_uuid
                );
        } else {
            Toast.makeText(continst, R.string.check_net, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wraps the base context with ViewPump so that views inflated by this activity pass
        // through its interceptors.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    /**
     * Hides both error panels while the bank list loads.
     */
    @Override
    public void showWait_bank() {
        rlNoWifi.setVisibility(View.GONE);
        rlRetry.setVisibility(View.GONE);
        rlLoading.setVisibility(View.VISIBLE);
    }

    /**
     * Reveals the main content once the bank request has finished.
     */
    @Override
    public void removeWait_bank() {
        rlLoading.setVisibility(View.GONE);
        rlNoWifi.setVisibility(View.GONE);
        llMain.setVisibility(View.VISIBLE);
        rlRetry.setVisibility(View.GONE);
    }

    /**
     * Shows the retry panel after a request error. onServerFailure_bank does the same for a
     * server-side failure.
     */
    @Override
    public void onFailure_bank(String message) {
        Toast.makeText(continst, R.string.errorserver, Toast.LENGTH_SHORT).show();
        rlRetry.setVisibility(View.VISIBLE);
    }

    @Override
    public void onServerFailure_bank(Ser_bank_payment response) {
        Toast.makeText(continst, R.string.error_server_Failure, Toast.LENGTH_SHORT).show();
        rlRetry.setVisibility(View.VISIBLE);
    }

    @Override
    public void show_price_wallet(Ser_Submit_Payment response) {

    }

    /**
     * Replaces the list with the response's banks, hides the list when it is empty, and reattaches
     * the adapter each time in "buy" mode.
     */
    @Override
    public void show_bank(Ser_bank_payment response) {
        if (!listinfo_bank.isEmpty())
            listinfo_bank.clear();
        listinfo_bank = response.getBanks();
        if(listinfo_bank.size()==0)
        {
            rv_bank.setVisibility(View.GONE);
        }
        else
            rv_bank.setVisibility(View.VISIBLE);
        adapter_bank.setData(listinfo_bank,"buy");
        rv_bank.setAdapter(adapter_bank);
    }

    /**
     * Swaps the apply button for a spinner. removeWait_OkOff and the OkOff failure callbacks swap
     * them back.
     */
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
    public void onServerFailure_OkOff(Ser_Submit_Discount response) {
        Toast.makeText(continst, getResources().getString(R.string.error_server_Failure), Toast.LENGTH_SHORT).show();
        tvOkOff.setVisibility(View.VISIBLE);
        pb_do.setVisibility(View.INVISIBLE);
    }

    /**
     * On success the label names the discount: getType_discount 0 marks getPercent as a
     * percentage, and any other value as an amount in toman. For example, percent 20 with type 0
     * reads as a 20 percent discount.
     */
    @Override
    public void submit_payment_OkOff(Ser_Submit_Discount response) {
        if (response.isStatus()) {

            tvPriceOff.setVisibility(View.VISIBLE);
            String persent_string = " تومان ";
            if (response.getType_discount() == 0)
                persent_string = " درصد ";


            tvPriceOff.setText("تخفیف " + response.getPercent() + persent_string + "اعمال شد");

            edtOff.setClickable(false);
            acceptedCode = edtOff.getText().toString();
            SubmitOff = true;
            // price_new is kept so the wallet switch can use it. While the wallet is on, the wallet
            // is taken off the new price; while it is off, a new price of 0 shows a free label
            // instead of an amount.
            price_new = response.getPriceNew();
            if(wallet_use==0) {
                if (Integer.parseInt(response.getPriceNew()) != 0)
                tvPrice.setText(Number_Formater_Aln.GetMoneyFormat(response.getPriceNew()) + " تومان");
                else tvPrice.setText("رایگان");
            } else if (Integer.parseInt(sharedPreference.getwallet()) >= Integer.parseInt(price_new)) {
                tvPrice.setText("0تومان");
            } else {
                int total = Integer.parseInt(price_new) - Integer.parseInt(sharedPreference.getwallet());
                tvPrice.setText(Number_Formater_Aln.GetMoneyFormat(total + "") + " تومان");
            }
            // Goes on to payment only when this check was started from tv_pay.
            if (isOnNextClicked) {
                isOnNextClicked = false;
                getData();
            }


        } else {
            // A rejected code clears price_new, hides the label and shows the original price, less
            // the wallet while the wallet is on.
            price_new = "";
            if (wallet_use == 0)
                tvPrice.setText(Number_Formater_Aln.GetMoneyFormat(price) + " تومان");
            else if (Integer.parseInt(sharedPreference.getwallet()) >= Integer.parseInt(price))
                tvPrice.setText("0تومان");
            else
                tvPrice.setText(Number_Formater_Aln.GetMoneyFormat((Integer.parseInt(price) - Integer.parseInt(sharedPreference.getwallet())) + "") + " تومان");
            tvPriceOff.setVisibility(View.INVISIBLE);
            isOnNextClicked = false;
            Toast.makeText(continst, "کد تخفیف وارد شده معتبر نیست", Toast.LENGTH_SHORT).show();
        }
    }






    @Override
    public void SetLogOut() {
        sharedPreference.logoutUser();
        Intent i = new Intent(ActivityPayment_codeoff.this, Splash.class);
        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_FROM_BACKGROUND);
        startActivity(i);
        finish();
    }

    @Override
    public void showWait_payment() {
        tv_pay.setVisibility(View.INVISIBLE);
        pb_payment.setVisibility(View.VISIBLE);
    }

    @Override
    public void removeWait_payment() {
        tv_pay.setVisibility(View.VISIBLE);
        pb_payment.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onFailure_payment(String message) {
        Toast.makeText(continst, getResources().getString(R.string.errorserver), Toast.LENGTH_SHORT).show();
        tv_pay.setVisibility(View.VISIBLE);
        pb_payment.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onServerFailure_payment(Ser_Submit_Payment response) {
        Toast.makeText(continst, getResources().getString(R.string.error_server_Failure), Toast.LENGTH_SHORT).show();
        tv_pay.setVisibility(View.VISIBLE);
        pb_payment.setVisibility(View.INVISIBLE);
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
    public void onServerFailure_wallet(Ser_Submit_Payment response) {

    }


    /**
     * isOnNextClicked is cleared first so that a later code acceptance does not pay again. A
     * non-null wallet in the response means the purchase was settled from the wallet: the stored
     * balance is updated, the matching screen is reopened and the activity finishes.
     */
    @Override
    public void submit_payment(Ser_Submit_Payment response) {
        isOnNextClicked = false;
        if (response.isStatus()) {
            String url = response.getUrl();
            if (response.getWallet() != null) {
                sharedPreference.setWallet(response.getWallet());
                // Closes any open Act_Train_Single and Act_Course, opens Act_Train_Single for
                // uuid_parent, and sets the flags that tell the main screen to reload.
                if (type_param.equals("training")) {
                    if (Act_Train_Single.getInstance() != null)
                        Act_Train_Single.getInstance().finish();


                    if (Act_Course.getInstance() != null)
                        Act_Course.getInstance().finish();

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
                    // A voice extra of 0 reopens Act_Course and 1 reopens Act_Course_Single_Voice.
                    // Either screen is restarted only if an instance of it already exists.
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
                    if (Act_Teacher.getInstance() != null)
                        Act_Teacher.getInstance().finish();

                    Intent intent = new Intent(continst, Act_Teacher.class);
                    intent.putExtra("type", getIntent().getStringExtra("type_activity"));
                    startActivity(intent);
                }

                Toast.makeText(continst, "پرداخت موفق",Toast.LENGTH_SHORT).show();
                finish();
            } else {
                // normalize the gateway address into a full https URL before opening it
                if (!url.startsWith("www.") && !url.startsWith("http://") && !url.startsWith("https://"))
                    url = "www." + url;
                if (!url.startsWith("http://") && !url.startsWith("https://"))
                    url = "https://" + url;

                Intent urlIntent = new Intent(Intent.ACTION_VIEW);
                urlIntent.setData(Uri.parse(url));
                startActivity(urlIntent);
                finish();
            }
        } else {
            // A false status shows the server's message and keeps the screen open.
            Toast.makeText(continst, "" + response.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }
}
