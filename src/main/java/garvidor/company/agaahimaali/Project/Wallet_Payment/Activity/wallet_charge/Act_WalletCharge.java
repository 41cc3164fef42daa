/*
 * Top-up screen for the wallet. It shows the stored balance, loads paged wallet history together
 * with a bank list, and submits a charge request whose returned payment URL opens in a browser.
 * WalletPresenter makes the network calls and reports back through the WalletView and
 * UnauthorizedView callbacks that this activity implements. initialList, the scroll listener and
 * RessponseListHistoryWallet share listinfo, current_paging and mHaveMoreDataToLoad. onCreate must
 * bind views and inject retrofitInterface before it builds the presenter, because the presenter
 * keeps that reference.
 */
package garvidor.company.agaahimaali.Project.Wallet_Payment.Activity.wallet_charge;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.rey.material.widget.ProgressView;
import com.wang.avi.AVLoadingIndicatorView;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import garvidor.company.agaahimaali.Component.ClsSharedPreference;
import garvidor.company.agaahimaali.Component.EndlessRecyclerOnScrollListener;
import garvidor.company.agaahimaali.Component.Global;
import garvidor.company.agaahimaali.Component.Number_Formater_Aln;
import garvidor.company.agaahimaali.Network.RetrofitApiInterface;
import garvidor.company.agaahimaali.Project.Splash.Splash;
import garvidor.company.agaahimaali.Project.Wallet_Payment.Adapter.Adapter_Bank;
import garvidor.company.agaahimaali.Project.Wallet_Payment.Adapter.Adapter_History_Wallet;
import garvidor.company.agaahimaali.Project.Wallet_Payment.Model.Obj_Bank;
import garvidor.company.agaahimaali.Project.Wallet_Payment.Model.Obj_History_Wallet;
import garvidor.company.agaahimaali.Project.Wallet_Payment.Model.Ser_History_Wallet;
import garvidor.company.agaahimaali.Project.Wallet_Payment.Model.Ser_Submit_Payment;
import garvidor.company.agaahimaali.R;
import garvidor.company.agaahimaali.Srtuctures.UnauthorizedView;

public class Act_WalletCharge extends AppCompatActivity implements WalletView, UnauthorizedView {
    @Inject
    RetrofitApiInterface retrofitInterface;
    @BindView(R.id.tvValueBag)
    TextView tvValueBag;
    @BindView(R.id.edt_price)
    EditText edt_price;
    @BindView(R.id.tv_submit)
    TextView tv_submit;
    @BindView(R.id.AVLLoading)
    AVLoadingIndicatorView AVLLoading;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.rv_list)
    RecyclerView rv_list;
    @BindView(R.id.rlNoWifi)
    RelativeLayout rlNoWifi;
    @BindView(R.id.rlRetry)
    RelativeLayout rlRetry;
    @BindView(R.id.ll_main)
    LinearLayout ll_main;
    @BindView(R.id.tvNotItem)
    TextView tvNotItem;
    @BindView(R.id.rlLoading)
    RelativeLayout rlLoading;
    @BindView(R.id.pv_loadingbt)
    ProgressView pv_loadingbt;
    @BindView(R.id.rv_bank)
    RecyclerView rv_bank;
    /**
     * The activity itself, used as the Context for toasts, adapters and layout managers.
     */
    private Context contInst;
    private Number_Formater_Aln number_aln;
    private ClsSharedPreference clsSharedPreference;
    private WalletPresenter walletPresenter;
    private Adapter_History_Wallet adapter_history_wallet;
    private ArrayList<Obj_History_Wallet> listinfo;
    private LinearLayoutManager mLayoutManager;
    private EndlessRecyclerOnScrollListener historyScrollListener;
    /**
     * A value of 1 marks the current history request as the first page, and both showwaitList and
     * RessponseListHistoryWallet branch on it.
     */
    private int current_paging;
    /**
     * Becomes true only after a page comes back full. Only then will the scroll listener request
     * another page.
     */
    private boolean mHaveMoreDataToLoad;
    private String price;
    private Adapter_Bank adapter_bank;
    /**
     * The bank chosen through select_link, sent with every charge request. It stays null until
     * select_link is called.
     */
    String uuid_bank;
    private List<Obj_Bank> listinfo_bank;

    /**
     * Checks the typed amount before calling getData. For example, 20000 is sent, 3000 shows the
     * limitCharge toast and 20000000 shows maxCharge. An amount of exactly 5000 passes the first
     * test and is sent. An empty field shows a fixed prompt toast.
     */
    @OnClick(R.id.tv_submit)
    public void tv_submit() {
        price = edt_price.getText().toString();
        if (price.length() != 0) {
            long amount;
            try {
                amount = Long.parseLong(price);
            } catch (NumberFormatException e) {
                amount = Long.MAX_VALUE;
            }
            if (amount >= 5000 && amount <= 10000000) {
                getData(price);
            } else {
                if (amount <= 5000) {
                    Toast.makeText(contInst, R.string.limitCharge, Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(contInst, R.string.maxCharge, Toast.LENGTH_SHORT).show();
                }
            }
        } else {
            Toast.makeText(contInst, "لطفا مبلغ را وارد کنید.", Toast.LENGTH_SHORT).show();
        }

    }


    @OnClick(R.id.ivBack)
    public void Back() {
        finish();
    }

    /**
     * Wraps the base context with ViewPump so its interceptors apply to every view this activity
     * inflates.
     */
    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    /**
     * Both the no-connection button and the retry button rerun initialList, which reloads history
     * from page 1.
     */
    @OnClick({R.id.tvAll_tryconnection, R.id.tvRetry})
    public void tvAll_tryconnection(View view) {
        initialList();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wallet);
        ButterKnife.bind(this);
        contInst = this;
        clsSharedPreference = new ClsSharedPreference(this);
        number_aln = new Number_Formater_Aln();


        ((Global) getApplication()).getApplicationComponent().inject_walletcharge(this);
        // The injection call just above fills retrofitInterface, so the presenter has to be built
        // after it.
        walletPresenter = new WalletPresenter(retrofitInterface, this, this);


        // The balance comes from the value stored in shared preferences, formatted as money. It is
        // set only here, not from any response.
        tvValueBag.setText(Number_Formater_Aln.GetMoneyFormat(clsSharedPreference.getwallet()) + " " + "تومان  ");
        tvTitle.setText(R.string.wallet);
        // createAdapter must run before initialList, because the request flow and the response
        // handler use the adapters and lists it creates.
        createAdapter();
        initialList();


    }


    /**
     * Sends a charge for the given amount with domain 2 and an empty description, callback URL and
     * phone, using the selected bank. When there is no connection it only shows a toast and
     * nothing is sent.
     */
    public void getData(String amount) {
        if (Global.NetworkConnection()) {
            walletPresenter.Charge(clsSharedPreference.get_api_token(), clsSharedPreference.get_uuid(), "", ""
                    , 2, amount, "", Global.ASSIST_AGENT_UUID, uuid_bank);
        } else {
            Toast.makeText(contInst, R.string.check_net, Toast.LENGTH_SHORT).show();
        }
    }
    ///------------------------------------ Recycler View -------------------------------------------------------------
    private void createAdapter() {

        adapter_history_wallet = new Adapter_History_Wallet(contInst);
        listinfo = new ArrayList<>();
        mLayoutManager = new LinearLayoutManager(contInst, RecyclerView.VERTICAL, false);
        rv_list.setLayoutManager(mLayoutManager);


        listinfo_bank = new ArrayList<>();
        adapter_bank = new Adapter_Bank(contInst);
        rv_bank.setLayoutManager(new LinearLayoutManager(contInst, LinearLayoutManager.HORIZONTAL, true));
        rv_bank.setHasFixedSize(true);
        rv_bank.setNestedScrollingEnabled(true);


    }

    /**
     * Records the bank used by later getData calls. When this is called more than once, the last
     * selection wins.
     */
    public void select_link(String uuid_bank) {
        this.uuid_bank = uuid_bank;
    }


    /**
     * Restarts history loading from page 1. It resets the paging flags, requests the first page
     * and attaches a scroll listener that asks for more pages only while mHaveMoreDataToLoad is
     * true. When offline it only shows rlNoWifi.
     */
    private void initialList() {
        listinfo = new ArrayList<>();

        if (Global.NetworkConnection()) {
            current_paging = 1;
            mHaveMoreDataToLoad = false;
            if (!listinfo.isEmpty()) {
                listinfo.clear();
                adapter_history_wallet.notifyDataSetChanged();

            }
            walletPresenter.GetListHistoryWallet(clsSharedPreference.get_api_token(), clsSharedPreference.get_uuid(), 1);
            if (historyScrollListener != null)
                rv_list.removeOnScrollListener(historyScrollListener);
            historyScrollListener = new EndlessRecyclerOnScrollListener(mLayoutManager) {
                @Override
                public void onLoadMore(int page) {
                    // The request below uses the page number supplied by the listener.
                    current_paging++;
                    if (mHaveMoreDataToLoad)
                        walletPresenter.GetListHistoryWallet(clsSharedPreference.get_api_token(), clsSharedPreference.get_uuid(), page);

                }
            };
            rv_list.addOnScrollListener(historyScrollListener);

        } else {
            rlNoWifi.setVisibility(View.VISIBLE);
        }


    }
///..................................................... Override Method ..............................................


    @Override
    public void showWait() {
        // The submit button is hidden while a charge is in flight, so it cannot be tapped again
        // until removeWait runs.
        AVLLoading.setVisibility(View.VISIBLE);
        tv_submit.setVisibility(View.INVISIBLE);
    }

    @Override
    public void removeWait() {
        AVLLoading.setVisibility(View.GONE);

        tv_submit.setVisibility(View.VISIBLE);
    }

    @Override
    public void onFailure(String appErrorMessage) {
        // The error text from the presenter is not shown; a generic server-error string is shown
        // instead.
        Toast.makeText(contInst, getResources().getString(R.string.errorserver), Toast.LENGTH_SHORT).show();

    }

    @Override
    public void onServerFailure(Ser_Submit_Payment jsonResponse) {
        Toast.makeText(contInst, getResources().getString(R.string.error_server_Failure), Toast.LENGTH_SHORT).show();

    }

    @Override
    public void Response(Ser_Submit_Payment jsonResponse) {
        String url = jsonResponse.getUrl();
        if (!url.startsWith("www.") && !url.startsWith("http://") && !url.startsWith("https://")) {
            url = "www." + url;
        }
        if (!url.startsWith("http://") && !url.startsWith("https://"))
            url = "https://" + url;

        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(url));
        startActivity(intent);
        finish();
    }

    @Override
    public void showwaitList() {
        ll_main.setVisibility(View.GONE);
        rlNoWifi.setVisibility(View.GONE);
        rlRetry.setVisibility(View.GONE);

        // The first page shows the full-screen loader; later pages show only the small bottom
        // progress view.
        if (current_paging == 1) {
            rlLoading.setVisibility(View.VISIBLE);
            pv_loadingbt.setVisibility(View.GONE);

        } else {
            pv_loadingbt.setVisibility(View.VISIBLE);
            rlLoading.setVisibility(View.GONE);
        }
    }

    @Override
    public void RemoveWaitList() {
        // Hides every status overlay. The presenter calls this before the result callbacks, so a
        // following error can still show rlRetry.
        ll_main.setVisibility(View.VISIBLE);
        rlLoading.setVisibility(View.GONE);
        rlNoWifi.setVisibility(View.GONE);
        rlRetry.setVisibility(View.GONE);
        pv_loadingbt.setVisibility(View.GONE);
    }

    @Override
    public void OnFailureList(String appErrorMessage) {
        Toast.makeText(contInst, R.string.errorserver, Toast.LENGTH_SHORT).show();
        rlRetry.setVisibility(View.VISIBLE);
    }

    @Override
    public void OnServerFailureList(Ser_History_Wallet jsonResponse) {
        Toast.makeText(contInst, R.string.error_server_Failure, Toast.LENGTH_SHORT).show();
        rlRetry.setVisibility(View.VISIBLE);
    }

    @Override
    public void RessponseListHistoryWallet(Ser_History_Wallet response) {


        // A first-page response, or one arriving after the list was marked complete, replaces the
        // list contents instead of appending to them. At this point mHaveMoreDataToLoad still
        // reflects the previous page.
        if (current_paging == 1 || !mHaveMoreDataToLoad) {
            if (!listinfo.isEmpty())
                listinfo.clear();

        }

        // The bank list is replaced on every history response, and the bank row is hidden when the
        // list is empty.
        listinfo_bank = response.getBanks();
        if (listinfo_bank.size() == 0) {
            rv_bank.setVisibility(View.GONE);


        } else
            rv_bank.setVisibility(View.VISIBLE);
        adapter_bank.setData(listinfo_bank, "wallet");
        rv_bank.setAdapter(adapter_bank);


        listinfo.addAll(response.getData());

        adapter_history_wallet.setData(listinfo);
        if (listinfo.size() == 0) {

            tvNotItem.setVisibility(View.VISIBLE);
        } else {
            tvNotItem.setVisibility(View.GONE);
        }
        // On the first load the adapter is attached; later pages only notify the adapter that is
        // already attached.
        if (!mHaveMoreDataToLoad)
            rv_list.setAdapter(adapter_history_wallet);
        else
            adapter_history_wallet.notifyDataSetChanged();


        // With perPage 10, a response of 10 items allows another page request, while 7 items stops
        // further loading.
        if (response.getData().size() == response.getMeta().getPerPage()) {
            mHaveMoreDataToLoad = true;
        } else {
            mHaveMoreDataToLoad = false;
        }

    }
    //////////////////       UnauthorizedView ////////////////////////////////////

    @Override
    public void SetLogOut() {
        // Called on an HTTP 401. It clears the stored session, restarts at Splash with CLEAR_TOP
        // and NEW_TASK so the earlier screens are dropped, and closes this screen.
        clsSharedPreference.logoutUser();
        Intent mainIntent = new Intent(this, Splash.class);
        mainIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(mainIntent);
        finish();
    }


}
