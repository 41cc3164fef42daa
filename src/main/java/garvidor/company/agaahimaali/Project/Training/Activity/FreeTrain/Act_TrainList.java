/*
 * Shows the paged list of free trainings in a two-column grid. onCreate hands the injected network
 * interface to a TrainPresenter, which reports loading, results and errors back through the
 * TrainView callbacks. The page counter and mHaveMoreDataToLoad are shared between the scroll
 * listener and Response. Together they decide whether the next page is requested and whether a
 * result replaces the list or extends it. A 401 arrives through UnauthorizedView and sends the
 * user back to the splash screen.
 */
package garvidor.company.agaahimaali.Project.Training.Activity.FreeTrain;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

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
import garvidor.company.agaahimaali.Project.Main.Adapter.Adapter_Train_Main;
import garvidor.company.agaahimaali.Project.Splash.Splash;
import garvidor.company.agaahimaali.Project.Training.Model.Ser_Products;
import garvidor.company.agaahimaali.R;
import garvidor.company.agaahimaali.Srtuctures.UnauthorizedView;

public class Act_TrainList extends AppCompatActivity implements TrainView, UnauthorizedView {

    @Inject
    RetrofitApiInterface retrofitInterface;

    @BindView(R.id.rvList)
    RecyclerView rvList;

    @BindView(R.id.rlNoWifi)
    RelativeLayout rlNoWifi;

    @BindView(R.id.rlMain)
    RelativeLayout rlMain;

    @BindView(R.id.rlLoading)
    RelativeLayout rlLoading;

    @BindView(R.id.tvNotItem)
    TextView tvNotItem;

    @BindView(R.id.pv_loadingbt)
    ProgressView pv_loadingbt;

    @BindView(R.id.rlRetry)
    RelativeLayout rlRetry;

    @BindView(R.id.tvTitle)
    TextView tvTitle;


    private TrainPresenter trainPresenter;

    private ClsSharedPreference sharedPreference;
    private Global.RtlGridLayoutManager mLayoutManager;
    private List<Obj_Data> listinfo;
    private Adapter_Train_Main adapter;
    private Context continst;
    private int current_paging = 1;
    private boolean mHaveMoreDataToLoad = false, first_loading = true;
    private EndlessRecyclerOnScrollListener scrollListener;


    @OnClick(R.id.ivBack)
    public void Back() {
        finish();
    }

    @OnClick({R.id.tvAll_tryconnection, R.id.tvRetry})
    public void tvAll_tryconnection() {
        initi_list();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list);
        // Binding must follow setContentView so the annotated views exist in the inflated layout.
        ButterKnife.bind(this);

        continst = this;
        sharedPreference = new ClsSharedPreference(continst);
        ((Global) getApplication()).getApplicationComponent().inject_TrainList(this);

        // The presenter is built only after injection has filled retrofitInterface; reversing
        // these steps would hand it a null interface.
        trainPresenter = new TrainPresenter(retrofitInterface, this, this);

        tvTitle.setText(R.string.free_train);

        create_adapter();
        initi_list();
    }


    private void create_adapter() {
        // The adapter is not attached to the RecyclerView here; that happens when the first page
        // arrives in Response.
        adapter = new Adapter_Train_Main(continst, 1);

        listinfo = new ArrayList<>();

        mLayoutManager = new Global.RtlGridLayoutManager(continst, 2);

        rvList.setHasFixedSize(true);
        rvList.setNestedScrollingEnabled(true);
        rvList.setLayoutManager(mLayoutManager);
    }

    private void initi_list() {
        // When offline, nothing is requested and only the no-connection panel is shown; both retry
        // buttons call back into this method.
        if (Global.NetworkConnection()) {
            // Resetting the counter to 1 and the flag to false makes the next Response replace the
            // list and attach the adapter.
            current_paging = 1;
            mHaveMoreDataToLoad = false;
            first_loading = true;

            trainPresenter.getTrain(sharedPreference.get_api_token(), sharedPreference.get_uuid(), current_paging);

            if (scrollListener != null)
                rvList.removeOnScrollListener(scrollListener);
            scrollListener = new EndlessRecyclerOnScrollListener(mLayoutManager) {
                @Override
                public void onLoadMore(int current_page) {
                    // The counter advances on every load-more callback, but a request is sent only
                    // when the previous page came back full.
                    current_paging++;
                    if (mHaveMoreDataToLoad)
                        trainPresenter.getTrain(sharedPreference.get_api_token(), sharedPreference.get_uuid(), current_paging);
                }
            };
            rvList.addOnScrollListener(scrollListener);
        } else
            rlNoWifi.setVisibility(View.VISIBLE);
    }


    @Override
    public void showWait() {

        rlNoWifi.setVisibility(View.GONE);
        rlRetry.setVisibility(View.GONE);

        // Page 1 hides the list behind a full-screen loader; later pages keep the list visible and
        // show only the small progress bar.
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
        // Errors thrown by the request land here; the retry panel lets the user restart from page
        // 1 through initi_list.
        Toast.makeText(continst, R.string.errorserver, Toast.LENGTH_SHORT).show();
        rlRetry.setVisibility(View.VISIBLE);
    }

    @Override
    public void onServerFailure(Ser_Products response) {
        Toast.makeText(continst, R.string.error_server_Failure, Toast.LENGTH_SHORT).show();
        rlRetry.setVisibility(View.VISIBLE);
    }

    @Override
    public void Response(Ser_Products response) {

        // The list is emptied for a first page, or when the previous response was short, so a
        // reload replaces old items instead of appending to them.
        if ((current_paging == 1 || !mHaveMoreDataToLoad) && !listinfo.isEmpty())
            listinfo.clear();

        listinfo.addAll(response.getData());
        adapter.setData(listinfo);

        //Check No Item Recyclerview
        if (listinfo.size() == 0) {
            tvNotItem.setVisibility(View.VISIBLE);
            tvNotItem.setText(R.string.no_item_train);
        } else {
            tvNotItem.setVisibility(View.GONE);
        }

        // A false flag means this result is a first page, so the adapter is attached; otherwise
        // the existing adapter is told that items were appended.
        if (!mHaveMoreDataToLoad)
            rvList.setAdapter(adapter);
        else
            adapter.notifyDataSetChanged();


        // A full page signals more data: with perPage 10, a 10-item page sets the flag so the next
        // scroll requests page 2, while 4 items clear it and stop further requests.
        if (response.getData().size() == response.getMeta().getPerPage())
            mHaveMoreDataToLoad = true;
        else
            mHaveMoreDataToLoad = false;
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wrapping the base context lets ViewPump intercept view inflation for this screen.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    @Override
    public void SetLogOut() {
        sharedPreference.logoutUser();

        Intent intent = new Intent(this, Splash.class);
        // Clearing the task leaves Splash as the only activity, so Back cannot return to this
        // signed-out screen.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_FROM_BACKGROUND);
        startActivity(intent);

        finish();
    }
}
