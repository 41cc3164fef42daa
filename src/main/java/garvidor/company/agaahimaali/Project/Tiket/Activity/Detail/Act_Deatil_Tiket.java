/*
 * Lists ticket messages page by page and opens the ticket form from a floating button, acting as
 * the view for DeatilTiketPresenter. The adapter is attached once in onCreate, and later pages are
 * only notified into listinfo. InitList requests page 1 and installs an endless-scroll listener;
 * paging continues as long as each page comes back non-empty. onResume reruns InitList when the
 * reload flag in shared preferences is set, and clears that flag first.
 */
package garvidor.company.agaahimaali.Project.Tiket.Activity.Detail;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melnykov.fab.FloatingActionButton;
import com.rey.material.widget.ProgressView;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import garvidor.company.agaahimaali.BaseModels.Obj_Data;
import garvidor.company.agaahimaali.Component.ClsSharedPreference;
import garvidor.company.agaahimaali.Component.EndlessRecyclerOnScrollListener;
import garvidor.company.agaahimaali.Component.Global;
import garvidor.company.agaahimaali.Network.RetrofitApiInterface;
import garvidor.company.agaahimaali.Project.Splash.Splash;
import garvidor.company.agaahimaali.Project.Tiket.Activity.Send.Act_Send_Tiket;
import garvidor.company.agaahimaali.Project.Tiket.Adapter.Adapter_Send_Tiket;
import garvidor.company.agaahimaali.Project.Tiket.Model.Ser_Messagelist_Tiket;
import garvidor.company.agaahimaali.R;
import garvidor.company.agaahimaali.Srtuctures.UnauthorizedView;

public class Act_Deatil_Tiket extends AppCompatActivity implements DeatilTiketView, UnauthorizedView {

    @BindView(R.id.rlNoWifi)
    RelativeLayout rlNoWifi;
    @BindView(R.id.rlRetry)
    RelativeLayout rlRetry;
    @BindView(R.id.rlLoading)
    RelativeLayout rlLoading;
    @BindView(R.id.rlMain)
    RelativeLayout rlMain;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.pv_loadingbt)
    ProgressView pv_loadingbt;
    @BindView(R.id.tvNotItem)
    TextView tvNotItem;
    @BindView(R.id.rvList)
    RecyclerView rvList;
    @BindView(R.id.fab_create)
    FloatingActionButton fab_create;
    @Inject
    RetrofitApiInterface retrofitApiInterface;

    private Context contInst;
    private ClsSharedPreference sharedPreference;
    private DeatilTiketPresenter deatilTiketPresenter;
    private Adapter_Send_Tiket adapter_send_tiket;
    private List<Obj_Data> listinfo;
    private LinearLayoutManager mLayoutManager;
    private int current_paging = 1;
    /**
     * Starts true, and InitList sets it true again; paging stops only after a page comes back
     * empty.
     */
    private boolean mHaveMoreDataToLoad = true;

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    @OnClick(R.id.ivBack)
    public void Back() {
        finish();
    }

    @OnClick({R.id.tvAll_tryconnection, R.id.tvRetry})
    public void tvAll_tryconnection() {
        InitList();
    }

    @OnClick(R.id.fab_create)
    public void fab_create() {
        Intent intent = new Intent(contInst, Act_Send_Tiket.class);
        // Marks the form as a ticket, in contrast to the "teacher" value that Act_Teacher sends.
        intent.putExtra("type_tiket", "tiket");
        startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list);
        ButterKnife.bind(this);
        contInst = this;
        sharedPreference = new ClsSharedPreference(contInst);
        ((Global) getApplication()).getApplicationComponent().inject_list_tiket(this);
        deatilTiketPresenter = new DeatilTiketPresenter(retrofitApiInterface, this, this);
        tvTitle.setText(R.string.tiket);
        fab_create.setVisibility(View.VISIBLE);
        listinfo = new ArrayList<>();
        adapter_send_tiket = new Adapter_Send_Tiket(contInst);
        // listinfo is handed to the adapter only here; Responce later mutates it and calls
        // notifyDataSetChanged.
        adapter_send_tiket.setData(listinfo);
        mLayoutManager = new LinearLayoutManager(contInst, LinearLayoutManager.VERTICAL, false);
        rvList.setLayoutManager(mLayoutManager);
        rvList.setAdapter(adapter_send_tiket);
        InitList();
    }

    /**
     * Does not clear listinfo itself; the old rows stay until the page-1 Responce replaces them.
     */
    public void InitList() {
        if (Global.NetworkConnection()) {
            current_paging = 1;
            mHaveMoreDataToLoad = true;
            // The same 0 is sent with every request from this screen; only the page number
            // changes.
            deatilTiketPresenter.get_message_list(sharedPreference.get_api_token(), sharedPreference.get_uuid(), 0, 1);
            rvList.clearOnScrollListeners();
            rvList.addOnScrollListener(new EndlessRecyclerOnScrollListener(mLayoutManager) {
                @Override
                public void onLoadMore(int page) {
                    // Counts scroll triggers even when no request follows, so only the value 1 has
                    // meaning.
                    current_paging += 1;
                    if (mHaveMoreDataToLoad) {
                        deatilTiketPresenter.get_message_list(sharedPreference.get_api_token(), sharedPreference.get_uuid(), 0, page);
                    }
                }
            });
        } else {
            rlNoWifi.setVisibility(View.VISIBLE);
            rlMain.setVisibility(View.GONE);
        }
    }

    @Override
    public void showWait() {
        rlNoWifi.setVisibility(View.GONE);
        rlRetry.setVisibility(View.GONE);
        // For page 1 the full loader hides the list; later pages keep the list and show the bottom
        // loader.
        if (current_paging == 1) {
            rlMain.setVisibility(View.GONE);
            rlLoading.setVisibility(View.VISIBLE);
            pv_loadingbt.setVisibility(View.GONE);
        } else {
            rlMain.setVisibility(View.VISIBLE);
            pv_loadingbt.setVisibility(View.VISIBLE);
            rlLoading.setVisibility(View.GONE);
        }
    }

    @Override
    public void removeWait() {
        rlLoading.setVisibility(View.GONE);
        rlNoWifi.setVisibility(View.GONE);
        rlMain.setVisibility(View.VISIBLE);
        rlRetry.setVisibility(View.GONE);
        pv_loadingbt.setVisibility(View.GONE);
    }

    @Override
    public void onFailure(String appErrorMessage) {
        Toast.makeText(contInst, R.string.errorserver, Toast.LENGTH_SHORT).show();
        rlRetry.setVisibility(View.VISIBLE);
    }

    @Override
    public void onServerFailure(Ser_Messagelist_Tiket response) {
        Toast.makeText(contInst, R.string.error_server_Failure, Toast.LENGTH_SHORT).show();
        rlRetry.setVisibility(View.VISIBLE);
    }

    @Override
    public void Responce(Ser_Messagelist_Tiket response) {
        // Example: page 1 returns 20 rows and the flag stays true. Scrolling fetches page 2 with 5
        // rows, which are appended for 25 in total. Page 3 returns 0 rows, so the flag turns false
        // and later scroll triggers send nothing.
        if (current_paging == 1) {
            listinfo.clear();
        }
        listinfo.addAll(response.getData());
        adapter_send_tiket.notifyDataSetChanged();
        mHaveMoreDataToLoad = response.getData().size() > 0;
        // The empty-state text appears only when no rows are loaded at all, not when just a later
        // page is empty.
        if (listinfo.size() == 0) {
            tvNotItem.setVisibility(View.VISIBLE);
            tvNotItem.setText(R.string.no_tiket);
        } else {
            tvNotItem.setVisibility(View.GONE);
        }
    }

    @Override
    public void SetLogOut() {
        sharedPreference.logoutUser();
        Intent intent = new Intent(this, Splash.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_FROM_BACKGROUND);
        startActivity(intent);
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The flag is cleared before reloading, so each time it is set causes a single reload. On
        // first launch onResume follows onCreate, so a flag already set at that point also
        // reloads.
        if (sharedPreference.getReloadTicket()) {
            sharedPreference.setReloadTicket(false);
            InitList();
        }
    }
}
