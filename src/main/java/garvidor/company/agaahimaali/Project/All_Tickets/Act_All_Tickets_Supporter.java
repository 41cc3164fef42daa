/*
 * Shows the user's tickets in a paged vertical list, loading pages through DeatilTiketPresenter
 * and receiving the results through the DeatilTiketView callbacks implemented here. onCreate
 * checks the login, injects the API interface, builds the presenter and adapter, then calls
 * getData to load page 1. getData resets the paging state and attaches a scroll listener that
 * requests further pages while mHaveMoreDataToLoad is true. Responce replaces the list on page 1
 * and appends on later pages. current_paging also decides whether showWait hides the whole list or
 * keeps it visible. onResume reloads from page 1 when a shared-preference flag asks for it.
 */
package garvidor.company.agaahimaali.Project.All_Tickets;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melnykov.fab.FloatingActionButton;
import com.rey.material.widget.ProgressView;
import com.wang.avi.AVLoadingIndicatorView;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import garvidor.company.agaahimaali.BaseModels.Obj_Data;
import garvidor.company.agaahimaali.Component.ClsSharedPreference;
import garvidor.company.agaahimaali.Component.CustomTextView;
import garvidor.company.agaahimaali.Component.EndlessRecyclerOnScrollListener;
import garvidor.company.agaahimaali.Component.Global;
import garvidor.company.agaahimaali.Network.RetrofitApiInterface;
import garvidor.company.agaahimaali.Project.All_Tickets.Adapters.Adapter_AllTickets;
import garvidor.company.agaahimaali.Project.Splash.Splash;
import garvidor.company.agaahimaali.Project.Tiket.Activity.Detail.DeatilTiketPresenter;
import garvidor.company.agaahimaali.Project.Tiket.Activity.Detail.DeatilTiketView;
import garvidor.company.agaahimaali.Project.Tiket.Model.Ser_Messagelist_Tiket;
import garvidor.company.agaahimaali.R;
import garvidor.company.agaahimaali.Srtuctures.UnauthorizedView;

public class Act_All_Tickets_Supporter extends AppCompatActivity implements DeatilTiketView, UnauthorizedView {

    //region vars
    private Context context;

    private ClsSharedPreference sharedPreference;
    private DeatilTiketPresenter presenter;

    private Adapter_AllTickets adapterAllTickets;
    /**
     * Backing list for the adapter; Responce swaps it for the first page's data, appends later
     * pages to it, and hands it back to the adapter after each change.
     */
    private List<Obj_Data> list;
    private LinearLayoutManager layoutManager;
    /**
     * Page counter: getData resets it to 1 and each onLoadMore adds 1, even after paging has
     * stopped; showWait and Responce treat the value 1 as the first load.
     */
    private int current_paging = 1;
    /**
     * Cleared by Responce when a page comes back empty, which stops onLoadMore from sending
     * requests until getData sets it again.
     */
    private boolean mHaveMoreDataToLoad = true;
    private EndlessRecyclerOnScrollListener scrollListener;
    //endregion
    

    //region components

    @BindView(R.id.tvTitle)
    CustomTextView tvTitle;
    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.rl_toolbar)
    RelativeLayout rlToolbar;
    @BindView(R.id.rvList)
    RecyclerView rvList;
    @BindView(R.id.tvNotItem)
    CustomTextView tvNotItem;
    @BindView(R.id.pv_loadingbt)
    ProgressView pvLoadingbt;
    @BindView(R.id.fab_create)
    FloatingActionButton fabCreate;

    @BindView(R.id.rlMain)
    RelativeLayout rlMain;
    @BindView(R.id.pb_submit)
    AVLoadingIndicatorView pbSubmit;
    @BindView(R.id.tvLoading_text)
    CustomTextView tvLoadingText;
    @BindView(R.id.rlLoading)
    RelativeLayout rlLoading;

    @BindView(R.id.tvAll_netconnection)
    CustomTextView tvAllNetconnection;
    @BindView(R.id.tvAll_tryconnection)
    CustomTextView tvAllTryconnection;
    @BindView(R.id.rlNoWifi)
    RelativeLayout rlNoWifi;
    @BindView(R.id.tvRetry)
    CustomTextView tvRetry;
    @BindView(R.id.rlRetry)
    RelativeLayout rlRetry;

    @BindView(R.id.fab)
    FloatingActionButton fab;

    //endregion

    @Inject
    RetrofitApiInterface retrofitApiInterface;

    @Override
    protected void onCreate(Bundle savedInstanceState) {


        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list);
        ButterKnife.bind(this);

        context = this;
        sharedPreference = new ClsSharedPreference(context);
        // finish() does not stop onCreate, so return here to skip the steps below for a user who
        // is not logged in.
        if (!sharedPreference.isLoggedIn()) {
            Global.showdialogin(context);
            finish();
            return;
        }

        tvTitle.setText(getResources().getString(R.string.tiket));

        ((Global) getApplication()).getApplicationComponent().inject_list_allTicket(this);

        presenter = new DeatilTiketPresenter(retrofitApiInterface, this, this);

        // setUpRecycler has to come before getData: the scroll listener created there needs
        // layoutManager, and responses need the adapter.
        setUpRecycler();

        getData();
    }

    private void setUpRecycler() {
        list = new ArrayList<>();
        layoutManager = new LinearLayoutManager(context, RecyclerView.VERTICAL, false);
        rvList.setLayoutManager(layoutManager);
        adapterAllTickets = new Adapter_AllTickets(context);
        adapterAllTickets.setData(list);
        rvList.setAdapter(adapterAllTickets);
    }

    //region getData
    public void getData() {
        if (Global.NetworkConnection()) {
            current_paging = 1;
            mHaveMoreDataToLoad = true;
            // Only the first page is requested here; every later page is requested by the scroll
            // listener below.
            presenter.get_message_list(sharedPreference.get_api_token(), sharedPreference.get_uuid(), 0, 1);

            // Each call replaces the previous listener, so after a refresh from onResume one
            // scroll fires a single page request.
            if (scrollListener != null) {
                rvList.removeOnScrollListener(scrollListener);
            }
            scrollListener = new EndlessRecyclerOnScrollListener(layoutManager) {
                @Override
                public void onLoadMore(int pagecount) {
                    // The counter moves past 1 before the check, so the next showWait keeps the
                    // list on screen instead of the full-screen loader; for example, the first
                    // scroll to the end makes current_paging 2.
                    current_paging++;
                    if (mHaveMoreDataToLoad) {
                        presenter.get_message_list(sharedPreference.get_api_token(), sharedPreference.get_uuid(), 0, pagecount);
                    }
                }
            };
            rvList.addOnScrollListener(scrollListener);
        } else {
            rlNoWifi.setVisibility(View.VISIBLE);
            rlMain.setVisibility(View.GONE);
        }
    }
    //endregion

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wrapping the base context with ViewPump sends this activity's layout inflation through
        // ViewPump's interceptors.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    /**
     * Runs before a request. On the first page the loader replaces the whole list; on later pages
     * the list stays visible so scrolling can go on. The retry and no-network panels are hidden in
     * both cases.
     */
    @Override
    public void showWait() {
        rlNoWifi.setVisibility(View.GONE);
        rlRetry.setVisibility(View.GONE);
        if (current_paging == 1) {
            rlMain.setVisibility(View.GONE);
            rlLoading.setVisibility(View.VISIBLE);
        } else {
            rlMain.setVisibility(View.VISIBLE);
            rlLoading.setVisibility(View.GONE);
        }
    }

    @Override
    public void removeWait() {
        rlLoading.setVisibility(View.GONE);
        rlNoWifi.setVisibility(View.GONE);
        rlMain.setVisibility(View.VISIBLE);
        rlRetry.setVisibility(View.GONE);
    }

    /**
     * Both failure callbacks keep the current list and add the retry panel with a short message.
     */
    @Override
    public void onFailure(String failure) {
        Toast.makeText(context, R.string.errorserver, Toast.LENGTH_SHORT).show();
        rlRetry.setVisibility(View.VISIBLE);
    }

    @Override
    public void onServerFailure(Ser_Messagelist_Tiket response) {
        Toast.makeText(context, R.string.error_server_Failure, Toast.LENGTH_SHORT).show();
        rlRetry.setVisibility(View.VISIBLE);
    }

    /**
     * An empty page means there are no more items, so paging stops and the list is left as it was.
     * Otherwise page 1 replaces the list and later pages append to it, then the adapter is
     * refreshed. Example: 10 items on page 1 give a list of 10, and 10 more on the next page make
     * it 20.
     */
    @Override
    public void Responce(Ser_Messagelist_Tiket response) {
        if (response.getData().size() > 0) {
            if (current_paging == 1) {
                list = response.getData();
            } else {
                list.addAll(response.getData());
            }
            adapterAllTickets.setData(list);
            adapterAllTickets.notifyDataSetChanged();
        } else {
            mHaveMoreDataToLoad = false;
        }
    }

    /**
     * Clears the stored session and starts Splash in a new task with the old task cleared, so back
     * navigation cannot return here, then finishes this activity.
     */
    @Override
    public void SetLogOut() {
        sharedPreference.logoutUser();
        Intent intent = new Intent(context, Splash.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                Intent.FLAG_ACTIVITY_CLEAR_TASK |
                Intent.FLAG_FROM_BACKGROUND);
        startActivity(intent);
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The flag is cleared before getData, so one request for a refresh causes one reload from
        // page 1.
        if (sharedPreference.getUpdateTicketList()) {
            sharedPreference.updateTicketList(false);
            getData();
        }
    }

}
