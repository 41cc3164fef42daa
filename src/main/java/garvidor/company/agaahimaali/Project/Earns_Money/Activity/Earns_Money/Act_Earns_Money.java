/*
 * Shows the logged-in user's earnings: totals, a payment-request button, a paged list of earning
 * details and a row of top sellers. onCreate rejects logged-out users, injects the API interface
 * and calls initi_list. That method creates a MyEarnsPresenter, asks for page 1 and installs an
 * endless-scroll listener for later pages. The presenter reports back through the MyEarnsView and
 * UnauthorizedView methods. Response fills the screen and decides whether more pages exist, and
 * the shared-preference gift_mine flag makes onResume reload everything when it has been set
 * elsewhere.
 */
package garvidor.company.agaahimaali.Project.Earns_Money.Activity.Earns_Money;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.rey.material.widget.ProgressView;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import garvidor.company.agaahimaali.Component.ClsSharedPreference;
import garvidor.company.agaahimaali.Component.EndlessRecyclerOnScrollListener;
import garvidor.company.agaahimaali.Component.Global;
import garvidor.company.agaahimaali.Component.Number_Formater_Aln;
import garvidor.company.agaahimaali.Network.RetrofitApiInterface;
import garvidor.company.agaahimaali.Project.Earns_Money.Activity.Last_Pay_Details.Act_LastPayDetails;
import garvidor.company.agaahimaali.Project.Earns_Money.Activity.Request_Pay_Details.Act_RequestPayDetails;
import garvidor.company.agaahimaali.Project.Earns_Money.Activity.SubSet.Act_SubSet;
import garvidor.company.agaahimaali.Project.Earns_Money.Activity.Way_Earns.Act_WayEarnsMoney;
import garvidor.company.agaahimaali.Project.Earns_Money.Adapter.Adapter_MyEarns;
import garvidor.company.agaahimaali.Project.Earns_Money.Adapter.Adapter_TopSellers;
import garvidor.company.agaahimaali.Project.Earns_Money.Dialog.Dialog_Request_Gift;
import garvidor.company.agaahimaali.Project.Earns_Money.model.Obj_Detail;
import garvidor.company.agaahimaali.Project.Earns_Money.model.Obj_TopSeller;
import garvidor.company.agaahimaali.Project.Earns_Money.model.Ser_myEarns;
import garvidor.company.agaahimaali.Project.Splash.Splash;
import garvidor.company.agaahimaali.R;
import garvidor.company.agaahimaali.Srtuctures.UnauthorizedView;

public class Act_Earns_Money extends AppCompatActivity implements MyEarnsView, UnauthorizedView {

    //region Variable
    @Inject
    RetrofitApiInterface retrofitApiInterface;

    private Context contInst;
    private MyEarnsPresenter presenter;
    private Adapter_MyEarns adapter_myEarns;
    private List<Obj_Detail> listinfo;
    private ClsSharedPreference sharedPreference;
    private Number_Formater_Aln number_aln;
    private LinearLayoutManager mLayoutManager;
    /**
     * True only when the last response returned a full page; it gates onLoadMore requests and
     * chooses between setAdapter and notifyDataSetChanged in Response.
     */
    private boolean mHaveMoreDataToLoad = false;
    /**
     * Reset to 1 on each refresh and raised by every load-more trigger; showWait uses it to choose
     * the full-screen or the bottom loader.
     */
    private int current_paging;
    private Adapter_TopSellers adapter_topSellers;
    private List<Obj_TopSeller> topSellers;
    private LinearLayoutManager topSellersLayoutManager;
    private boolean first_loading = true;
    /**
     * Server-sent flag: 1 lets tv_request_for_pay open the request dialog, other values show
     * message_request instead; it stays 0 until the first Response.
     */
    private int status_request;
    private String sheba_number, card_number, message_request, gift_price;
    private int minimum_request;
    /**
     * The request button's original background, captured in onCreate so Response can restore it
     * after showing the disabled look.
     */
    private Drawable tvRequestDefaultBackground;

    @BindView(R.id.recycler_topSellers)
    RecyclerView rv_topSellers;
    @BindView(R.id.rlLoading)
    RelativeLayout rlLoading;
    @BindView(R.id.tv_total_last_pay)
    TextView tv_total_last_pay;
    @BindView(R.id.tv_total_able_payed)
    TextView tv_total_able_payed;
    @BindView(R.id.tv_total_noable_payed)
    TextView tv_total_noable_payed;
    @BindView(R.id.rlRetry)
    RelativeLayout rlRetry;
    @BindView(R.id.cl_request_for_pay)
    ConstraintLayout cl_request_for_pay;
    @BindView(R.id.rv_details_earn)
    RecyclerView rv_details_earn;
    @BindView(R.id.tv_request_for_pay)
    TextView tv_request_for_pay;
    @BindView(R.id.cl_title_table)
    LinearLayout cl_title_table;
    @BindView(R.id.rlNoWifi)
    RelativeLayout rlNoWifi;
    @BindView(R.id.root_coord)
    CoordinatorLayout root_coord;
    @BindView(R.id.tvNotItem)
    TextView tvNotItem;
    @BindView(R.id.tv_topSellers_title)
    TextView tvTopsellers;
    @BindView(R.id.pv_loadingbt)
    ProgressView pv_loadingbt;
    //endregion

    //region Click Method
    @OnClick({R.id.tvAll_tryconnection, R.id.tvAll_connection})
    public void clicktvAll_tryconnection() {
        // Retry controls rerun the whole load from page 1 rather than repeating only the failed
        // request.
        initi_list();
    }

    @OnClick(R.id.ivTopBar_Back)
    public void back() {
        finish();
    }

    @OnClick(R.id.cl_money)
    public void cl_money() {
        startActivity(new Intent(contInst, Act_WayEarnsMoney.class));
    }

    @OnClick(R.id.ll_LastPay)
    public void ll_LastPay() {
        startActivity(new Intent(contInst, Act_LastPayDetails.class));
    }

    @OnClick(R.id.ll_Requestable)
    public void ll_Requestable() {
        Intent intent = new Intent(contInst, Act_RequestPayDetails.class);
        // The "type" extra tells the shared details screen which list to show; the unrequestable
        // handler below sends the other value.
        intent.putExtra("type", "requestableList");
        startActivity(intent);
    }

    @OnClick(R.id.ll_unRequestable)
    public void ll_unRequestable() {
        Intent intent = new Intent(contInst, Act_RequestPayDetails.class);
        intent.putExtra("type", "unRequestableList");
        startActivity(intent);
    }

    @OnClick(R.id.tv_request_for_pay)
    public void tv_request_for_pay() {
        // Passes the bank details and amounts from the last Response to the request dialog.
        if (status_request == 1) {
            Intent intent = new Intent(contInst, Dialog_Request_Gift.class);
            intent.putExtra("sheba_number", sheba_number);
            intent.putExtra("card_number", card_number);
            intent.putExtra("gift_price", gift_price);
            intent.putExtra("minimum_request", minimum_request);
            startActivity(intent);
        } else {
            Toast.makeText(contInst, message_request, Toast.LENGTH_SHORT).show();
        }
    }

    @OnClick(R.id.cl_subsett)
    public void cl_subsett() {
        startActivity(new Intent(contInst, Act_SubSet.class));
    }
    //endregion

    //region Override Method
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_earns_money);
        ((Global) getApplication()).getApplicationComponent().inject_my_earns(this);
        ButterKnife.bind(this);
        contInst = this;
        sharedPreference = new ClsSharedPreference(contInst);
        // finish() does not stop onCreate, so return at once to skip the rest of setup and the
        // first request for a logged-out user.
        if (!sharedPreference.isLoggedIn()) {
            Global.showdialogin(contInst);
            finish();
            return;
        }
        number_aln = new Number_Formater_Aln();
        rv_details_earn.setFocusable(false);
        // Read before any Response replaces the background, so the true default is kept.
        tvRequestDefaultBackground = tv_request_for_pay.getBackground();
        // Clearing the flag stops the onResume that follows onCreate from loading a second time,
        // because onCreate has already called initi_list.
        sharedPreference.setgift_mine(false);
        createAdapter();
        initi_list();

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads only when the flag has been set since the last Response, which clears it again.
        if (sharedPreference.getgift_mine())
            initi_list();
    }

    @Override
    protected void onDestroy() {
        // presenter is still null if onCreate returned early or the first load found no network.
        if (presenter != null)
            presenter.onDestroy();
        super.onDestroy();
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }
    //endregion

    //region Helper Method
    private void createAdapter() {

        listinfo = new ArrayList<>();
        topSellers = new ArrayList<>();
        adapter_topSellers = new Adapter_TopSellers(contInst, topSellers);
        adapter_myEarns = new Adapter_MyEarns(contInst, listinfo);

        mLayoutManager = new LinearLayoutManager(contInst, RecyclerView.VERTICAL, false);
        // Top sellers are laid out as one horizontal row by Global's RTL grid layout manager.
        topSellersLayoutManager = new Global.RtlGridLayoutManager(contInst, 1, RecyclerView.HORIZONTAL, false);


        rv_details_earn.setLayoutManager(mLayoutManager);
        rv_details_earn.setNestedScrollingEnabled(true);
        rv_details_earn.setHasFixedSize(false);

        rv_topSellers.setLayoutManager(topSellersLayoutManager);
        rv_topSellers.setNestedScrollingEnabled(true);
        rv_topSellers.setHasFixedSize(false);

    }

    public void initi_list() {
        // Old rows are cleared before the request, so stale data is gone even if the reload fails.
        if (listinfo.size() > 0) {
            listinfo.clear();
            adapter_myEarns.notifyDataSetChanged();
        }

        if (Global.NetworkConnection()) {
            // A new presenter and scroll listener are made on every call; earlier listeners are
            // removed first so repeat refreshes do not stack listeners on the list.
            presenter = new MyEarnsPresenter(retrofitApiInterface, this, this);
            // Paging state is reset so Response treats the next reply as a fresh first page.
            current_paging = 1;
            mHaveMoreDataToLoad = false;
            first_loading = true;
            presenter.Response(sharedPreference.get_api_token(),sharedPreference.get_uuid(), current_paging);
            rv_details_earn.clearOnScrollListeners();
            rv_details_earn.addOnScrollListener(new EndlessRecyclerOnScrollListener(mLayoutManager) {
                @Override
                public void onLoadMore(int current_page) {
                    // The counter moves on each trigger so showWait shows the bottom loader; the
                    // request itself uses the page number the scroll listener supplies.
                    current_paging++;
                    if (mHaveMoreDataToLoad) {
                        presenter.Response(sharedPreference.get_api_token(),sharedPreference.get_uuid(), current_page);
                    }
                }
            });
        } else {
            // Without a network no presenter is made and the no-wifi panel offers the retry
            // controls.
            rlNoWifi.setVisibility(View.VISIBLE);
        }
    }
    //endregion

    //region Interface Method
    @Override
    public void showWait() {
        rlNoWifi.setVisibility(View.GONE);
        rlRetry.setVisibility(View.GONE);

        // Page 1 hides all content behind the full-screen loader; later pages keep the content
        // visible and show only the bottom progress view.
        if (current_paging == 1) {
            root_coord.setVisibility(View.GONE);
            rlLoading.setVisibility(View.VISIBLE);
            pv_loadingbt.setVisibility(View.GONE);

        } else {
            root_coord.setVisibility(View.VISIBLE);
            pv_loadingbt.setVisibility(View.VISIBLE);
            rlLoading.setVisibility(View.GONE);
        }
    }

    @Override
    public void RemoveWait() {
        rlNoWifi.setVisibility(View.GONE);
        root_coord.setVisibility(View.VISIBLE);
        rlLoading.setVisibility(View.GONE);
        rlRetry.setVisibility(View.GONE);
        pv_loadingbt.setVisibility(View.GONE);
    }

    @Override
    public void OnFailure(String error) {
        Toast.makeText(contInst, R.string.errorserver, Toast.LENGTH_SHORT).show();
        // The retry panel stays over the screen until a retry's showWait hides it.
        rlRetry.setVisibility(View.VISIBLE);

    }

    @Override
    public void OnServerFailure(Ser_myEarns content) {
        Toast.makeText(contInst, R.string.error_server_Failure, Toast.LENGTH_SHORT).show();
        rlRetry.setVisibility(View.VISIBLE);
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    @Override
    public void Response(Ser_myEarns content) {
        // Clears the reload flag so onResume does nothing until another screen sets it again.
        sharedPreference.setgift_mine(false);
        sheba_number = content.getUser().getSheba_number();
        card_number = content.getUser().getCard_number();
        gift_price = content.getData().getRequestablePrice();
        status_request = content.getRequest().getStatus_request();
        message_request = content.getRequest().getMessage_request();
        minimum_request = content.getRequest().getMinimum_request();

        // Status 1 gives the green enabled look and restores the saved button background; any
        // other value uses the grey no-pay look on both views.
        if (status_request == 1) {
            cl_request_for_pay.setBackground(getResources().getDrawable(R.drawable.bg_btn_payment_green));
            tv_request_for_pay.setBackground(tvRequestDefaultBackground);
            tv_request_for_pay.setTextColor(getResources().getColor(R.color.green_049901));
        } else {

            cl_request_for_pay.setBackground(getResources().getDrawable(R.drawable.bg_request_nopay));
            tv_request_for_pay.setBackground(getResources().getDrawable(R.drawable.bg_request_nopay));
            tv_request_for_pay.setTextColor(getResources().getColor(R.color.gray_959595));
        }


        // Totals are reformatted on every page response, so they always show the latest server
        // values.
        tv_total_last_pay.setText(Number_Formater_Aln.GetMoneyFormat(content.getData().getEndPricePayment()));
        tv_total_able_payed.setText(Number_Formater_Aln.GetMoneyFormat(content.getData().getRequestablePrice()));
        tv_total_noable_payed.setText(Number_Formater_Aln.GetMoneyFormat(content.getData().getUnRequestablePrice()));

        // A first page, or a reply after the previous page was the last, replaces the list;
        // otherwise rows are appended. For example, with a perPage of 10, page 1 brings 10 rows
        // and page 2 adds to them.
        if (current_paging == 1 || !mHaveMoreDataToLoad) {
            if (!listinfo.isEmpty()) {
                listinfo.clear();
            }
        }

        // The title is hidden when there are no top sellers and shown otherwise.
        if (content.getTopSellers().size() == 0) {
            tvTopsellers.setVisibility(View.GONE);
        } else {
            tvTopsellers.setVisibility(View.VISIBLE);
        }

        listinfo.addAll(content.getListEarnings());

        // top sellers come with every response, so replace instead of appending
        topSellers.clear();
        topSellers.addAll(content.getTopSellers());
        // The same adapter is set again on each response so the row shows the refreshed topSellers
        // list.
        rv_topSellers.setAdapter(adapter_topSellers);
        // An empty list hides the table header and shows the no-items text instead.
        if (listinfo.size() == 0) {
            cl_title_table.setVisibility(View.GONE);
            tvNotItem.setVisibility(View.VISIBLE);
        } else {
            cl_title_table.setVisibility(View.VISIBLE);
            tvNotItem.setVisibility(View.GONE);
        }

        if (!mHaveMoreDataToLoad) {
            rv_details_earn.setAdapter(adapter_myEarns);
        } else {
            adapter_myEarns.notifyDataSetChanged();
        }

        // A full page means another may exist: with perPage 10, 10 rows set the flag and 7 rows
        // clear it; a last page of exactly 10 rows leads to one more request that returns none.
        if (content.getListEarnings().size() == content.getMeta().getPerPage()) {
            mHaveMoreDataToLoad = true;
        } else {
            mHaveMoreDataToLoad = false;
        }

    }

    @Override
    public void SetLogOut() {
        // Clears the stored session and then restarts at Splash.
        sharedPreference.logoutUser();
        Intent intent = new Intent(this, Splash.class);
        // NEW_TASK with CLEAR_TASK removes every existing activity, so back cannot return to this
        // screen.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_FROM_BACKGROUND);
        startActivity(intent);
        finish();
    }


    //endregion
}
