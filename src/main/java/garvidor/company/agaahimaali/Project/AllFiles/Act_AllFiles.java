/*
 * Shows a two-column list of items for the product_uuid in the launching Intent, loading it page
 * by page through AllFilesPresenter. onCreate binds the views, injects retrofitInterface, builds
 * the presenter and the RecyclerView, then calls getData for page 1. The presenter reports back
 * through showWait, removeWait, Response, onFailure and onServerFailure, which switch between the
 * loading, retry, no-network and main layouts, and a 401 goes to SetLogOut instead.
 * current_paging, list and mHaveMoreDataToLoad hold the paging state that the scroll listener and
 * Response share.
 */
package garvidor.company.agaahimaali.Project.AllFiles;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melnykov.fab.FloatingActionButton;
import com.rey.material.widget.ProgressView;
import com.wang.avi.AVLoadingIndicatorView;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import garvidor.company.agaahimaali.Component.ClsSharedPreference;
import garvidor.company.agaahimaali.Component.CustomTextView;
import garvidor.company.agaahimaali.Component.EndlessRecyclerOnScrollListener;
import garvidor.company.agaahimaali.Component.Global;
import garvidor.company.agaahimaali.Network.RetrofitApiInterface;
import garvidor.company.agaahimaali.Project.AllFiles.Models.Ser_AllFiles;
import garvidor.company.agaahimaali.Project.Main.Adapter.Adapter_FreeProduct;
import garvidor.company.agaahimaali.Project.Main.Model.Obj_FreeProduct;
import garvidor.company.agaahimaali.Project.Splash.Splash;
import garvidor.company.agaahimaali.R;
import garvidor.company.agaahimaali.Srtuctures.UnauthorizedView;

public class Act_AllFiles extends AppCompatActivity implements AllFilesView, UnauthorizedView {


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
    @BindView(R.id.fab)
    FloatingActionButton fab;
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

    @OnClick(R.id.ivBack)
    public void Back() {
        finish();
    }

    @Inject
    RetrofitApiInterface retrofitInterface;


    /**
     * The page most recently asked for. Response replaces the list when this is 1 and appends
     * otherwise, so it must be 1 when the first response of a fresh load arrives.
     */
    private int current_paging;
    /**
     * Stays false until a non-empty page arrives, so load-more callbacks send nothing before the
     * first page and after an empty page.
     */
    private boolean mHaveMoreDataToLoad;
    private Adapter_FreeProduct adapter;
    private Global.RtlGridLayoutManager layoutManager;
    /**
     * After page 1 this is the response's own list, and later pages are added to it.
     */
    private List<Obj_FreeProduct> list;
    private AllFilesPresenter presenter;
    private ClsSharedPreference sharedPreferences;
    private Context context;
    private String title;
    /**
     * Read once from the Intent and sent with every page request. If the extra is missing it is
     * null.
     */
    private String product_uuid ;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list);
        ButterKnife.bind(this);
        context = this;
        sharedPreferences = new ClsSharedPreference(this);
        product_uuid = getIntent().getStringExtra("product_uuid");
        title = getIntent().getStringExtra("title");
        tvTitle.setText(title);
        ((Global) getApplication()).getApplicationComponent().inject_all_files(this);
        presenter = new AllFilesPresenter(retrofitInterface, this,this);
        // This must come before getData: the scroll listener needs layoutManager, and Response
        // writes into list and adapter.
        setUpRecyclerView();
        getData();
    }

    @Override
    public void SetLogOut() {
        // Reached from the presenter on an HTTP 401, before Splash is started.
        sharedPreferences.logoutUser();
        Intent intent = new Intent(this, Splash.class);
        // NEW_TASK with CLEAR_TASK clears the task, so Splash becomes its only activity and back
        // cannot return here.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_FROM_BACKGROUND);
        startActivity(intent);
        finish();
    }

    private void getData() {
        // With no connection nothing is requested and the no-network layout is shown. Its
        // try-again button comes back into this method.
        if (Global.NetworkConnection()) {
            // Resetting to 1 makes the next non-empty Response replace what the list held instead
            // of appending to it.
            current_paging = 1;
            presenter.getData(sharedPreferences.get_uuid(), sharedPreferences.get_api_token(),product_uuid, current_paging);
            // Each call replaces the scroll listener, including calls from the retry buttons.
            rvList.clearOnScrollListeners();
            rvList.addOnScrollListener(new EndlessRecyclerOnScrollListener(layoutManager) {
                @Override
                public void onLoadMore(int current_page) {
                    // This goes up on every load-more callback, even when no request is sent. Once
                    // it passes 1, every later non-empty Response is appended.
                    current_paging++;
                    if (mHaveMoreDataToLoad)
                        presenter.getData(sharedPreferences.get_uuid(), sharedPreferences.get_api_token(),product_uuid,  current_page);
                }
            });


        } else {
            rlNoWifi.setVisibility(View.VISIBLE);
        }
    }

    private void setUpRecyclerView() {
        list = new ArrayList<>();
        layoutManager = new Global.RtlGridLayoutManager(context, 2, LinearLayoutManager.VERTICAL, false);
        adapter = new Adapter_FreeProduct(context, "all");
        adapter.setData(list);
        rvList.setLayoutManager(layoutManager);
        rvList.setAdapter(adapter);


    }


    @Override
    public void showWait() {
        // The main layout is hidden as well, so every request, including load-more ones, hides the
        // list until removeWait.
        rlLoading.setVisibility(View.VISIBLE);
        rlNoWifi.setVisibility(View.GONE);
        rlRetry.setVisibility(View.GONE);
        rlMain.setVisibility(View.GONE);
    }

    @Override
    public void removeWait() {
        // The presenter calls this before dispatching each result, so the failure handlers run
        // with the main layout visible and then hide it again.
        rlLoading.setVisibility(View.GONE);
        rlNoWifi.setVisibility(View.GONE);
        rlRetry.setVisibility(View.GONE);
        rlMain.setVisibility(View.VISIBLE);
    }

    @Override
    public void onFailure(String appErrorMessage) {
        // Errors raised by the request end here. The retry button calls getData again from page 1.
        rlLoading.setVisibility(View.GONE);
        rlNoWifi.setVisibility(View.GONE);
        rlRetry.setVisibility(View.VISIBLE);
        rlMain.setVisibility(View.GONE);
    }

    @Override
    public void onServerFailure(Ser_AllFiles response) {
        rlLoading.setVisibility(View.GONE);
        rlNoWifi.setVisibility(View.GONE);
        rlRetry.setVisibility(View.VISIBLE);
        rlMain.setVisibility(View.GONE);
    }

    @Override
    public void Response(Ser_AllFiles response) {
        // An empty page stops further paging and shows the "no items" text only when the list is
        // empty. Earlier items stay in the adapter.
        if (response.getList().size() > 0) {

            // Example: the first load has current_paging 1 and returns 10 items, so list becomes
            // those 10. After one scroll callback current_paging is 2, and the next 10 items are
            // appended, giving 20.
            if (current_paging == 1)
                list = response.getList();
            else list.addAll(response.getList());

            adapter.setData(list);
            adapter.notifyDataSetChanged();
            tvNotItem.setVisibility(View.GONE);
            mHaveMoreDataToLoad = true;

        } else {
            if (list.isEmpty()) {
                tvNotItem.setVisibility(View.VISIBLE);
                tvNotItem.setText("آیتمی یافت نشد");
            }
            mHaveMoreDataToLoad = false;
        }
    }

    @Override
    protected void onDestroy() {
        // Disposes pending requests so their callbacks no longer reach this activity's views.
        presenter.onDestroy();
        super.onDestroy();
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    @OnClick({R.id.tvAll_tryconnection, R.id.tvRetry})
    public void tvAll_tryconnection() {
        getData();
    }
}
