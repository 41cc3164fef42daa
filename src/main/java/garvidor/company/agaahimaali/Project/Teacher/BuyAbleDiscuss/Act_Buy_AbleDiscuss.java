/*
 * Shows the discussion plans the signed-in user can buy, and lets them activate a free plan or go
 * on to payment. onCreate binds the views, injects the Retrofit interface and builds a
 * BuyAccountPresenter, passing this activity as both its view and its unauthorized view, then
 * loads the list. The presenter's callbacks switch between the loading, no-network, retry and main
 * panels. Response fills the spinner, and each selection sets describe_uuid, price and isFree,
 * which tv_submit reads when tapped. A 401 from either request ends in SetLogOut, which clears the
 * session and restarts the app at Splash in a fresh task.
 */
package garvidor.company.agaahimaali.Project.Teacher.BuyAbleDiscuss;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import java.util.List;

import javax.inject.Inject;

import garvidor.company.agaahimaali.BaseModels.Obj_Data;
import garvidor.company.agaahimaali.Component.ClsSharedPreference;
import garvidor.company.agaahimaali.Component.Global;
import garvidor.company.agaahimaali.Component.Number_Formater_Aln;
import garvidor.company.agaahimaali.Component.RichText;
import garvidor.company.agaahimaali.Network.RetrofitApiInterface;
import garvidor.company.agaahimaali.Project.Splash.Splash;
import garvidor.company.agaahimaali.Project.Teacher.Adapter.Adapter_BuyAble;
import garvidor.company.agaahimaali.Project.Teacher.Model.Ser_BuyAble_Discuss;
import garvidor.company.agaahimaali.Project.Teacher.Model.Ser_FreeAccount;
import garvidor.company.agaahimaali.Project.Wallet_Payment.Activity.payment_codeoff.ActivityPayment_codeoff;
import garvidor.company.agaahimaali.Project.Wallet_Payment.Dialog.Dialog_Codeoff;
import garvidor.company.agaahimaali.Project.Wallet_Payment.Dialog.Dialog_Codeoffe_wallet;
import garvidor.company.agaahimaali.R;
import garvidor.company.agaahimaali.Srtuctures.UnauthorizedView;

public class Act_Buy_AbleDiscuss extends AppCompatActivity implements BuyAbleDiscussView, UnauthorizedView {


    @BindView(R.id.rlNoWifi)
    RelativeLayout rlNoWifi;
    @BindView(R.id.rlRetry)
    RelativeLayout rlRetry;
    @BindView(R.id.rlLoading)
    RelativeLayout rlLoading;
    @BindView(R.id.ll_Main)
    LinearLayout ll_Main;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.rt_content)
    RichText rt_content;
    @BindView(R.id.tv_price)
    TextView tv_price;
    @BindView(R.id.tv_submit)
    TextView tv_submit;
    @BindView(R.id.s_selector)
    Spinner s_selector;


    /**
     * Static handle set in onCreate so other screens can reach this activity through getInstance;
     * it points at the last created instance and is cleared when that instance is destroyed.
     */
    public static Act_Buy_AbleDiscuss act_buy_ableDiscuss;
    private BuyAccountPresenter buyAccountPresenter;
    private ClsSharedPreference sharedPreference;
    private List<Obj_Data> listinfo;
    private Adapter_BuyAble adapter_buyAble;
    /**
     * Replaced on every show_payment call; being static, it keeps the most recent sheet reachable
     * beyond this instance.
     */
    public static BottomSheetDialog mBottomSheetDialog;
    /**
     * Starts false, so until a spinner item is selected a tap on submit takes the payment path.
     */
    private boolean isFree = false;

    /**
     * Null until the first spinner selection; each selection overwrites them.
     */
    private String describe_uuid, title;
    private String price;
    @Inject
    RetrofitApiInterface retrofitApiInterface;

    /**
     * Same object as this, assigned in onCreate; used as the Context for intents, toasts and the
     * bottom sheet.
     */
    private Context contInst;
    private Number_Formater_Aln number_aln;

    public static Act_Buy_AbleDiscuss getInstance() {
        return act_buy_ableDiscuss;
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    @OnClick(R.id.ivBack)
    public void Back() {
        finish();
    }

    @OnClick(R.id.tv_submit)
    public void tv_submit() {
        if (isFree) {
            buyAccountPresenter.activeFreeAccount(sharedPreference.get_api_token(), sharedPreference.get_uuid());
        } else {
            Intent intent = new Intent(contInst, ActivityPayment_codeoff.class);
            intent.putExtra("uuid_value", describe_uuid);
            intent.putExtra("type_param", "discuss");
            intent.putExtra("type_activity", getIntent().getStringExtra("type"));
            intent.putExtra("price", price);
            intent.putExtra("is_active", -1);
            startActivity(intent);
        }
    }

    /**
     * Bottom sheet offering wallet or online payment; each option starts its screen with the same
     * extras as tv_submit minus is_active, and neither click dismisses the sheet.
     */
    public void show_payment() {
        View view = getLayoutInflater().inflate(R.layout.dialog_select_peyment, null);

        view.findViewById(R.id.tv_wallet).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(contInst, Dialog_Codeoffe_wallet.class);
                intent.putExtra("uuid_value", describe_uuid);
                intent.putExtra("type_param", "discuss");
                intent.putExtra("type_activity", getIntent().getStringExtra("type"));
                intent.putExtra("price", price);
                startActivity(intent);
            }
        });
        view.findViewById(R.id.tv_online).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(contInst, Dialog_Codeoff.class);
                intent.putExtra("uuid_value", describe_uuid);
                intent.putExtra("type_param", "discuss");
                intent.putExtra("type_activity", getIntent().getStringExtra("type"));
                intent.putExtra("price", price);
                startActivity(intent);
            }
        });
        mBottomSheetDialog = new BottomSheetDialog(contInst);
        mBottomSheetDialog.setContentView(view);
        mBottomSheetDialog.show();

    }

    /**
     * Both the no-network and the retry button simply repeat the initial load.
     */
    @OnClick({R.id.tvAll_tryconnection, R.id.tvRetry})
    public void tvAll_tryconnection() {
        initi_list();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_buy_add_discuss);
        // Views must be bound before any is touched. Injection must happen before the presenter is
        // built, because the presenter keeps the retrofitApiInterface reference it receives; built
        // earlier, it would hold null.
        ButterKnife.bind(this);
        contInst = this;
        act_buy_ableDiscuss = this;
        sharedPreference = new ClsSharedPreference(this);
        number_aln = new Number_Formater_Aln();
        ((Global) getApplication())
                .getApplicationComponent().inject_buyable_discuss(Act_Buy_AbleDiscuss.this);

        buyAccountPresenter = new BuyAccountPresenter(retrofitApiInterface, this, this, this);
        tvTitle.setText(R.string.buy_able_discuss);
        initi_list();

    }

    @Override
    protected void onDestroy() {
        // Disposing pending requests stops presenter callbacks from reaching views after
        // destruction. The static handle is cleared only if it still points at this instance, so a
        // newer instance created first keeps its handle.
        buyAccountPresenter.onDestroy();
        if (act_buy_ableDiscuss == this)
            act_buy_ableDiscuss = null;
        super.onDestroy();
    }

    private void initi_list() {
        // Offline, the presenter is never called, so no loading panel appears and only the
        // no-network panel shows. Online, the presenter's showWait hides the other panels.
        if (Global.NetworkConnection())
            buyAccountPresenter.getList(sharedPreference.get_api_token(), sharedPreference.get_uuid());
        else {
            rlNoWifi.setVisibility(View.VISIBLE);
            ll_Main.setVisibility(View.GONE);
        }
    }

    @Override
    public void showWait() {
        rlNoWifi.setVisibility(View.GONE);
        rlRetry.setVisibility(View.GONE);
        ll_Main.setVisibility(View.GONE);
        rlLoading.setVisibility(View.VISIBLE);
    }

    @Override
    public void removeWait() {
        rlLoading.setVisibility(View.GONE);
        rlNoWifi.setVisibility(View.GONE);
        ll_Main.setVisibility(View.VISIBLE);
        rlRetry.setVisibility(View.GONE);
    }

    @Override
    public void onFailure(String appErrorMessage) {
        // The message argument is ignored; a generic toast is shown. The retry panel appears on
        // top of the main panel, which removeWait has just made visible.
        Toast.makeText(contInst, R.string.errorserver, Toast.LENGTH_SHORT).show();
        rlRetry.setVisibility(View.VISIBLE);
    }

    @Override
    public void onServerFailure(Ser_BuyAble_Discuss response) {
        Toast.makeText(contInst, R.string.error_server_Failure, Toast.LENGTH_SHORT).show();
        rlRetry.setVisibility(View.VISIBLE);
    }

    @Override
    public void Response(Ser_BuyAble_Discuss obj) {

        rt_content.setRichText(obj.getReason_buy_message());

        // Setting a non-empty adapter makes the Spinner report position 0 as selected, so price,
        // labels and isFree are filled without a user tap.
        adapter_buyAble = new Adapter_BuyAble(this, R.layout.spinner_buyable, obj.getData());
        s_selector.setAdapter(adapter_buyAble);
        s_selector.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long l) {

                // Concatenating with "" turns each field into a String; a null uuid becomes the
                // text "null".
                describe_uuid = obj.getData().get(position).getUuid() + "";
                title = obj.getData().get(position).getTitle() + " روز";
                price = obj.getData().get(position).getDescription() + "";
                // A description of exactly "0" marks the plan free and switches the labels to the
                // free text and the activation text. Any other value, for example "50000", is
                // formatted as money with the currency suffix, and the button shows the payment
                // label.
                if (obj.getData().get(position).getDescription().equals("0")) {
                    isFree = true;
                    tv_price.setText("رایگان");
                    tv_submit.setText("فعال سازی");
                } else {
                    tv_price.setText(number_aln.GetMoneyFormat(price) + " تومان");
                    tv_submit.setText("پرداخت");
                    isFree = false;
                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });


    }

    @Override
    public void activeResponse(Ser_FreeAccount obj) {
        // Only a true status gives feedback; a false status shows nothing.
        if (obj.getStatus()) {
            Toast.makeText(contInst, "فعال سازی با موفقیت انجام شد", Toast.LENGTH_SHORT).show();
        }
    }


    @Override
    public void onActiveServerFailure(Ser_FreeAccount response) {

    }

    @Override
    public void SetLogOut() {
        sharedPreference.logoutUser();
        Intent intent = new Intent(Act_Buy_AbleDiscuss.this, Splash.class);
        // NEW_TASK with CLEAR_TASK drops the whole back stack, so Splash becomes the only activity
        // and Back cannot return to this screen.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_FROM_BACKGROUND);
        startActivity(intent);
        finish();
    }
}
