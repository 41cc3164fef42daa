/*
 * Shows a paged list of messages in a RecyclerView and switches between the loading, no-network,
 * retry, empty and list panels. onCreate binds the views and receives retrofitInterface from the
 * application component. It then hands that interface to MessagePreseter, passing this activity as
 * both its message view and its unauthorized view. The overridden view methods (showWait,
 * removeWait, Response, onFailure, onServerFailure, SetLogOut) are how results reach the screen.
 * initi_list restarts from page 1, and an endless scroll listener asks for later pages while the
 * last response filled a whole page.
 */
package garvidor.company.agaahimaali.Project.Message.Activity.Message;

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

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import garvidor.company.agaahimaali.BaseModels.Obj_Message;
import garvidor.company.agaahimaali.BaseModels.Ser_Message;
import garvidor.company.agaahimaali.Component.ClsSharedPreference;
import garvidor.company.agaahimaali.Component.EndlessRecyclerOnScrollListener;
import garvidor.company.agaahimaali.Component.Global;
import garvidor.company.agaahimaali.Network.RetrofitApiInterface;
import garvidor.company.agaahimaali.Project.Message.Adapter.Adapter_Message;
import garvidor.company.agaahimaali.Project.Splash.Splash;
import garvidor.company.agaahimaali.R;
import garvidor.company.agaahimaali.Srtuctures.UnauthorizedView;

public class Act_Message  extends AppCompatActivity implements MessageView, UnauthorizedView {

    @BindView(R.id.rlMain)
    RelativeLayout rlMain;
    @BindView(R.id.rvList)
    RecyclerView rvList;
    @BindView(R.id.rlLoading)
    RelativeLayout rlLoading;
    @BindView(R.id.rlNoWifi)
    RelativeLayout rlNoWifi;
    @BindView(R.id.tvNotItem)
    TextView tvNotItem;
    @BindView(R.id.pv_loadingbt)
    ProgressView pv_loadingbt;
    @BindView(R.id.rlRetry)
    RelativeLayout rlRetry;
    @BindView(R.id.tvTitle)
    TextView tvTitle;

    /**
     * Page counter. showWait reads it to choose the full-screen loader for page 1 and the bottom
     * spinner for later pages.
     */
    private int current_paging = 1;
    /**
     * True only while the last response held exactly perPage items. It gates load-more requests
     * and tells Response whether to attach the adapter or refresh it.
     */
    private boolean mHaveMoreDataToLoad = false;
    private boolean first_loading = true;
    private EndlessRecyclerOnScrollListener scrollListener;

    @Inject
    RetrofitApiInterface retrofitInterface;
    private MessagePreseter messagePreseter;
    private LinearLayoutManager mLayoutManager;
    private Context contInst;
    private Adapter_Message adapter;
    private List<Obj_Message> listinfo;
    private ClsSharedPreference sharedPreference;

    @OnClick(R.id.ivBack)
    public void Back() {
        onBackPressed();
    }

    @Override
    protected void attachBaseContext(Context newBase)
    {
        // Wrapping the base context routes this activity's view inflation through ViewPump's
        // interceptors.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list);
        ButterKnife.bind(this);
        contInst=this;
        sharedPreference=new ClsSharedPreference(this);
        tvTitle.setText(R.string.pm_inbox);
        ((Global)getApplication()).getApplicationComponent().inject_Message(this);
        messagePreseter=new MessagePreseter(retrofitInterface,this,this);
        // create_adapter runs first because the scroll listener built in initi_list needs
        // mLayoutManager.
        create_adapter();
        initi_list();

    }

    private void create_adapter(){
        // The adapter is not attached here. Response attaches it with setAdapter once the first
        // page arrives.
        adapter=new Adapter_Message(contInst);
        listinfo=new ArrayList<>();
        mLayoutManager = new LinearLayoutManager(contInst,LinearLayoutManager.VERTICAL,false);
        rvList.setLayoutManager(mLayoutManager);
    }
    public void initi_list() {
        if (Global.NetworkConnection()) {
            // Resetting to page 1 also makes the next Response clear the old rows, so a retry
            // replaces the list instead of appending to it.
            current_paging = 1;
            mHaveMoreDataToLoad = false;
            first_loading = true;
            messagePreseter.Get_Messages_List(sharedPreference.get_api_token(),sharedPreference.get_uuid(), current_paging);

            // Every call replaces the previous listener, so only one stays on rvList.
            if (scrollListener != null) {
                rvList.removeOnScrollListener(scrollListener);
            }
            scrollListener = new EndlessRecyclerOnScrollListener(mLayoutManager) {
                @Override
                public void onLoadMore(int current_page) {
                    // Incremented on every load-more callback, even when no request follows, so
                    // any later showWait shows the bottom spinner instead of the full-screen
                    // loader.
                    current_paging = current_paging + 1;

                    // Only asks for more when the previous response filled a whole page. The page
                    // number sent is the listener's current_page argument.
                    if (mHaveMoreDataToLoad) {
                        messagePreseter.Get_Messages_List(sharedPreference.get_api_token(),sharedPreference.get_uuid(), current_page);
                    }
                }
            };
            rvList.addOnScrollListener(scrollListener);
        } else {
            // Nothing is requested while offline. The no-network panel's tvAll_tryconnection
            // button calls initi_list again.
            rlNoWifi.setVisibility(View.VISIBLE);
        }
    }
    @Override
    public void showWait() {

        rlNoWifi.setVisibility(View.GONE);
        rlRetry.setVisibility(View.GONE);
        // Page 1 hides the list behind the full-screen loader. Later pages keep the list visible
        // and add the bottom spinner.
        if (current_paging == 1) {
            rlMain.setVisibility(View.GONE);
            rlLoading.setVisibility(View.VISIBLE);
            pv_loadingbt.setVisibility(View.GONE);
        } else {
            rvList.setVisibility(View.VISIBLE);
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
        // The retry panel's tvRetry calls initi_list, which restarts from page 1.
        rlRetry.setVisibility(View.VISIBLE);
    }

    @Override
    public void onServerFailure(Ser_Message model) {

        Toast.makeText(contInst, R.string.error_server_Failure, Toast.LENGTH_SHORT).show();
        rlRetry.setVisibility(View.VISIBLE);
    }

    @Override
    public void Response(Ser_Message model)
    {
        // On the first load, current_paging is 1 but listinfo is empty, so nothing is cleared.
        // After a retry, current_paging is 1 again and the old rows are cleared. On page 2 with
        // mHaveMoreDataToLoad true, the new rows are appended.
        if (((current_paging == 1) || !mHaveMoreDataToLoad) && !listinfo.isEmpty()) {
            listinfo.clear();
        }
        listinfo.addAll(model.getData());
        adapter.setData(listinfo);
        if(listinfo.size()==0){
            tvNotItem.setVisibility(View.VISIBLE);
        }else {
            tvNotItem.setVisibility(View.GONE);
        }

        // mHaveMoreDataToLoad still holds the previous response's value here, because it is only
        // updated below. A first page attaches the adapter, while a later page just refreshes it.
        if (!mHaveMoreDataToLoad) {
            rvList.setAdapter(adapter);
        } else {
            adapter.notifyDataSetChanged();
        }
        // With perPage 10, a response of 10 items sets the flag, so the next scroll requests
        // another page. A response of 7 items clears it and load-more stops.
        if (model.getData().size() == model.getMeta().getPerPage()) {
            mHaveMoreDataToLoad = true;
        } else {
            mHaveMoreDataToLoad = false;
        }

    }

    @OnClick({R.id.tvAll_tryconnection,R.id.tvRetry})
    public void tvAll_tryconnection(){
        initi_list();
    }

    @Override
    public void SetLogOut() {
        sharedPreference.logoutUser();
        Intent intent = new Intent(Act_Message.this, Splash.class);
        // NEW_TASK together with CLEAR_TASK drops the existing back stack, so pressing back from
        // Splash cannot return here after logoutUser has cleared the stored session.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_FROM_BACKGROUND);
        startActivity(intent);
        finish();
    }
}
