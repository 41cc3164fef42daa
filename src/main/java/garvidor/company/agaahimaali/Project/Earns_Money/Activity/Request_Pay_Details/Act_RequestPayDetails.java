/*
 * Shows one paged list of pay details from the server, choosing the requestable or the
 * unrequestable list from the "type" intent extra. onCreate binds the views, injects the API
 * interface, builds the matching adapter over listinfo and calls initi_list, which resets paging,
 * loads page 1 and installs a scroll listener for later pages. getData shows a wait state,
 * subscribes on the io scheduler and handles replies on the main thread; Response merges rows and
 * decides whether another page may exist. Subscriptions collect in disposable until onDestroy, and
 * a 401 reply logs the user out and restarts at Splash.
 */
package garvidor.company.agaahimaali.Project.Earns_Money.Activity.Request_Pay_Details;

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

import com.rey.material.widget.ProgressView;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;
import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import retrofit2.Response;

import garvidor.company.agaahimaali.Component.ClsSharedPreference;
import garvidor.company.agaahimaali.Component.EndlessRecyclerOnScrollListener;
import garvidor.company.agaahimaali.Component.Global;
import garvidor.company.agaahimaali.Network.RetrofitApiInterface;
import garvidor.company.agaahimaali.Project.Earns_Money.Adapter.Adapter_UnRequestPayDetails;
import garvidor.company.agaahimaali.Project.Earns_Money.Adapter.Adapter_requestpay_detail;
import garvidor.company.agaahimaali.Project.Earns_Money.model.Ser_Pay_Detail;
import garvidor.company.agaahimaali.Project.Splash.Splash;
import garvidor.company.agaahimaali.R;

public class Act_RequestPayDetails extends AppCompatActivity {

    @Inject
    RetrofitApiInterface retrofitApiInterface;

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

    private ClsSharedPreference sharedPreference;
    private CompositeDisposable disposable;
    private LinearLayoutManager mLayoutManager;
    /**
     * Changed only by Response, which clears it on page 1 and appends otherwise; it is handed to
     * the adapter once in onCreate, and later changes are announced with notifyDataSetChanged.
     */
    private List<Ser_Pay_Detail.obj_detail> listinfo;
    /**
     * Wildcard type because either of two adapter classes is stored here; after setup only
     * notifyDataSetChanged is called on it.
     */
    private RecyclerView.Adapter<?> adapter;
    /**
     * True only when the "type" extra equals "requestableList"; a missing extra or any other value
     * selects the unrequestable list and endpoint.
     */
    private boolean requestable;
    /**
     * 1-based page sent with each request; page 1 also means a full reload, which clears the list
     * and shows the full-screen loader.
     */
    private int current_paging = 1;
    /**
     * Set from each successful reply and reset to false by initi_list, so scrolling requests no
     * further page until a full page has arrived.
     */
    private boolean mHaveMoreDataToLoad = false;

    @OnClick(R.id.ivBack)
    public void Back() {
        finish();
    }

    /**
     * Shared by the no-connection and retry buttons; it restarts from page 1 rather than repeating
     * the failed page.
     */
    @OnClick({R.id.tvAll_tryconnection, R.id.tvRetry})
    public void tvAll_tryconnection() {
        initi_list();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list_paged);
        ButterKnife.bind(this);

        sharedPreference = new ClsSharedPreference(this);
        ((Global) getApplication()).getApplicationComponent().inject_moreInfo_paydetail(this);
        // Must exist before initi_list runs, since getData adds every subscription to it.
        disposable = new CompositeDisposable();
        // Putting the literal first makes a null extra evaluate to false instead of throwing.
        requestable = "requestableList".equals(getIntent().getStringExtra("type"));
        tvTitle.setText(requestable ? R.string.requestable_list : R.string.unrequestable_list);

        listinfo = new ArrayList<>();
        if (requestable) {
            Adapter_requestpay_detail adapter_requestable = new Adapter_requestpay_detail(this);
            adapter_requestable.setData(listinfo);
            adapter = adapter_requestable;
        } else {
            Adapter_UnRequestPayDetails adapter_unRequestable = new Adapter_UnRequestPayDetails(this);
            adapter_unRequestable.setData(listinfo);
            adapter = adapter_unRequestable;
        }
        mLayoutManager = new LinearLayoutManager(this);
        rvList.setLayoutManager(mLayoutManager);
        rvList.setAdapter(adapter);

        initi_list();
    }

    private void initi_list() {
        // Without a connection nothing is requested and the no-connection panel is shown; its
        // button calls this method again.
        if (Global.NetworkConnection()) {
            current_paging = 1;
            mHaveMoreDataToLoad = false;
            getData();

            // Clearing first leaves one listener per reload, so repeated retries do not stack
            // listeners that would each advance current_paging.
            rvList.clearOnScrollListeners();
            rvList.addOnScrollListener(new EndlessRecyclerOnScrollListener(mLayoutManager) {
                @Override
                public void onLoadMore(int current_page) {
                    // The listener's own current_page argument is ignored; paging follows
                    // current_paging, which advances only while the last reply filled a whole
                    // page.
                    if (mHaveMoreDataToLoad) {
                        current_paging++;
                        getData();
                    }
                }
            });
        } else
            rlNoWifi.setVisibility(View.VISIBLE);
    }

    private void getData() {
        showWait();
        // Both endpoints take the same token, uuid and page and return the same Ser_Pay_Detail
        // shape, so everything after this point is shared.
        Observable<Response<Ser_Pay_Detail>> observable = requestable
                ? retrofitApiInterface.Get_requestableList(sharedPreference.get_api_token(), sharedPreference.get_uuid(), current_paging)
                : retrofitApiInterface.Get_unRequestableList(sharedPreference.get_api_token(), sharedPreference.get_uuid(), current_paging);
        // The request runs on the io scheduler, and callbacks arrive on the main thread because
        // they change views.
        observable.observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(new Observer<Response<Ser_Pay_Detail>>() {
            @Override
            public void onSubscribe(Disposable d) {
                disposable.add(d);
            }

            @Override
            public void onNext(Response<Ser_Pay_Detail> response) {
                removeWait();
                // 200 fills the list, 401 logs the user out, and any other code shows a toast and
                // the retry panel.
                if (response.code() == 200) {
                    Response(response.body());
                } else if (response.code() == 401) {
                    SetLogOut();
                } else {
                    Toast.makeText(Act_RequestPayDetails.this, R.string.error_server_Failure, Toast.LENGTH_SHORT).show();
                    rlRetry.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onError(Throwable e) {
                removeWait();
                Toast.makeText(Act_RequestPayDetails.this, R.string.errorserver, Toast.LENGTH_SHORT).show();
                rlRetry.setVisibility(View.VISIBLE);
            }

            @Override
            public void onComplete() {

            }
        });
    }

    private void showWait() {
        rlNoWifi.setVisibility(View.GONE);
        rlRetry.setVisibility(View.GONE);
        // Page 1 hides the list behind a full-screen loader; later pages keep the list visible and
        // show only the small progress view.
        if (current_paging == 1) {
            rlMain.setVisibility(View.GONE);
            rlLoading.setVisibility(View.VISIBLE);
        } else
            pv_loadingbt.setVisibility(View.VISIBLE);
    }

    /**
     * Hides both loaders whichever one showWait used, so one method serves first and later pages.
     */
    private void removeWait() {
        rlLoading.setVisibility(View.GONE);
        rlMain.setVisibility(View.VISIBLE);
        pv_loadingbt.setVisibility(View.GONE);
    }

    private void Response(Ser_Pay_Detail response) {
        if (current_paging == 1)
            listinfo.clear();
        listinfo.addAll(response.getList());
        adapter.notifyDataSetChanged();

        tvNotItem.setVisibility(listinfo.isEmpty() ? View.VISIBLE : View.GONE);
        // Another page is assumed only when this one came back full: with a perPage of 20, 20 rows
        // allow a request for the next page, while 7 rows stop paging.
        mHaveMoreDataToLoad = response.getList().size() == response.getMeta().getPerPage();
    }

    private void SetLogOut() {
        sharedPreference.logoutUser();
        Intent intent = new Intent(this, Splash.class);
        // Clearing the task removes this screen from the back stack, so Back cannot return to it
        // after logout.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_FROM_BACKGROUND);
        startActivity(intent);
        finish();
    }

    @Override
    protected void onDestroy() {
        // Disposing cancels pending requests so no callback reaches views after the activity is
        // destroyed.
        disposable.dispose();
        super.onDestroy();
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wraps the base context with ViewPump so its inflation interceptors apply to this
        // activity's views.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }
}
