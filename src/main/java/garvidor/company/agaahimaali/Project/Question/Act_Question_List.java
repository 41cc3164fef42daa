/*
 * Shows a paged list of questions fetched through QuestionPresenter, switching between the
 * no-network, loading, retry and main layouts. InitList restarts from page one and installs an
 * endless-scroll listener that asks for later pages. The presenter answers each request by calling
 * showWait, then removeWait and one of Response, onServerFailure, onFailure or SetLogOut. The
 * shared fields current_paging and mHaveMoreDataToLoad decide whether a reply replaces or extends
 * listinfo and which loading indicator appears.
 */
package garvidor.company.agaahimaali.Project.Question;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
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

import garvidor.company.agaahimaali.Component.ClsSharedPreference;
import garvidor.company.agaahimaali.Component.EndlessRecyclerOnScrollListener;
import garvidor.company.agaahimaali.Component.Global;
import garvidor.company.agaahimaali.Network.RetrofitApiInterface;
import garvidor.company.agaahimaali.Project.Question.Adapter.Adapter_Question_list;
import garvidor.company.agaahimaali.Project.Question.Model.Obj_data;
import garvidor.company.agaahimaali.Project.Question.Model.Ser_Question;
import garvidor.company.agaahimaali.Project.Splash.Splash;
import garvidor.company.agaahimaali.R;
import garvidor.company.agaahimaali.Srtuctures.UnauthorizedView;

public class Act_Question_List extends AppCompatActivity implements QuestionView, UnauthorizedView {
    /**
     * Static, so it outlives this instance; onResume reloads only while it is true, and InitList
     * sets it back to false.
     */
    public static boolean refresh = false;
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
    @Inject
    RetrofitApiInterface retrofitApiInterface;
    private Context contInst;
    private ClsSharedPreference sharedPreference;
    /**
     * Counts load-more events; showWait shows the full-screen loader at 1 and the footer spinner
     * above 1, while the page number sent to the server comes from the scroll listener.
     */
    private int current_paging = 1;
    /**
     * True when the last reply was a full page; Response updates it only at its end, so inside
     * Response it still describes the previous page.
     */
    private boolean mHaveMoreDataToLoad = false;
    private List<Obj_data> listinfo;
    private Adapter_Question_list adapter_question_list;
    private LinearLayoutManager mLayoutManager;
    private boolean first_loading = true;
    private int msg_count;
    private QuestionPresenter questionPresenter;

    @OnClick(R.id.ivBack)
    public void Back() {
        finish();
    }

    /**
     * Both the no-network button and the retry button restart loading from page one.
     */
    @OnClick({R.id.tvAll_tryconnection, R.id.tvRetry})
    public void tvAll_tryconnection() {
        InitList();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list);
        ButterKnife.bind(this);
        contInst = this;
        sharedPreference = new ClsSharedPreference(contInst);
        ((Global) getApplication()).getApplicationComponent().inject_question_list(this);
        questionPresenter = new QuestionPresenter(retrofitApiInterface, this, this);
        tvTitle.setText(R.string.question_list);
        // Must come before InitList, which uses listinfo and mLayoutManager.
        create_adapter();
        InitList();

    }

    /**
     * The adapter is attached to the RecyclerView only later, in Response for the first page.
     */
    private void create_adapter() {
        adapter_question_list = new Adapter_Question_list(contInst);
        listinfo = new ArrayList<>();

        mLayoutManager = new LinearLayoutManager(contInst, LinearLayoutManager.VERTICAL, false);
        rvList.setLayoutManager(mLayoutManager);

    }

    /**
     * With no network it shows the no-network layout and sends no request.
     */
    public void InitList() {
        if (Global.NetworkConnection()) {
            refresh = false;
            if (!listinfo.isEmpty()) {
                listinfo.clear();
                adapter_question_list.notifyDataSetChanged();
            }

            // Resetting both makes the next showWait use the full-screen loader and makes the next
            // Response replace the list and attach the adapter.
            current_paging = 1;
            mHaveMoreDataToLoad = false;
            questionPresenter.get_question(sharedPreference.get_uuid(), sharedPreference.get_api_token(), 1);
            // Earlier scroll listeners are removed first, so retries and refreshes keep only one.
            rvList.clearOnScrollListeners();
            rvList.addOnScrollListener(new EndlessRecyclerOnScrollListener(mLayoutManager) {
                @Override
                public void onLoadMore(int current_page) {
                    // Incremented on every load-more event, even when no request follows, so later
                    // showWait calls keep the list visible with the footer spinner.
                    current_paging++;
                    // A later page is requested only after a full previous page; a short page
                    // stops paging until InitList runs again.
                    if (mHaveMoreDataToLoad) {
                        questionPresenter.get_question(sharedPreference.get_uuid(), sharedPreference.get_api_token(), current_page);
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
        // Example: InitList sets 1, so the first request hides rlMain and shows rlLoading; after
        // one scroll event the value is 2, and the list stays visible with pv_loadingbt below it.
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
        // rlMain stays visible under the retry layout, because removeWait ran first, so items
        // already loaded remain on screen.
        rlRetry.setVisibility(View.VISIBLE);


    }

    @Override
    public void onServerFailure(Ser_Question response) {
        Toast.makeText(contInst, R.string.error_server_Failure, Toast.LENGTH_SHORT).show();
        rlRetry.setVisibility(View.VISIBLE);


    }

    @Override
    public void Response(Ser_Question response) {
        // first page (or no further pages): replace the list instead of appending
        if (!(current_paging != 1 && mHaveMoreDataToLoad)) {
            if (!listinfo.isEmpty()) {
                listinfo.clear();
            }
        }
        // An empty first page leaves listinfo empty, which shows the no-items text below.
        listinfo.addAll(response.getData());
        Log.e("listinf", listinfo.toString());
        adapter_question_list.setData(listinfo);
        if (listinfo.size() == 0) {
            tvNotItem.setVisibility(View.VISIBLE);
            tvNotItem.setText(R.string.no_discuss);
        } else {
            tvNotItem.setVisibility(View.GONE);

        }
        // The flag is still false here only for the first page after InitList, so the adapter is
        // attached once and later pages just notify it.
        if (!mHaveMoreDataToLoad) {
            rvList.setAdapter(adapter_question_list);
        } else {
            adapter_question_list.notifyDataSetChanged();
        }
        // Example: with perPage 10, a reply of 10 items enables the next load-more request, while
        // 7 items stops paging.
        if (response.getData().size() == response.getMeta().getPerPage()) {
            mHaveMoreDataToLoad = true;
        } else {
            mHaveMoreDataToLoad = false;
        }
    }


    @Override
    public void SetLogOut() {
        sharedPreference.logoutUser();
        Intent intentMain = new Intent(Act_Question_List.this, Splash.class);
        intentMain.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                Intent.FLAG_ACTIVITY_CLEAR_TASK |
                Intent.FLAG_FROM_BACKGROUND);
        startActivity(intentMain);
        finish();
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wrapping the base context lets ViewPump intercept view inflation for this activity.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (refresh) {
            InitList();
        }

    }

    @Override
    protected void onDestroy() {
        // Clears the presenter's subscriptions before teardown, so no callback touches released
        // views.
        questionPresenter.onDestroy();
        super.onDestroy();
    }
}
