/*
 * Shows a paged list of tickets matching a query taken from the Intent's "value" extra or typed
 * into etSearch. InitList resets paging and asks SearchTiketPresenter for page 1. The presenter
 * answers through ShowWait, RemoveWait, Response, the failure callbacks, or SetLogOut on a 401.
 * Response appends each page to listinfo and sets mHaveMoreDataToLoad when the page is full, and
 * the endless-scroll listener checks that flag before requesting more.
 */
package garvidor.company.agaahimaali.Project.Tiket.Activity.Search;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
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
import garvidor.company.agaahimaali.Project.Splash.Splash;
import garvidor.company.agaahimaali.Project.Tiket.Adapter.Adapter_Repetitive_Tiket;
import garvidor.company.agaahimaali.Project.Tiket.Model.Obj_Tiket;
import garvidor.company.agaahimaali.Project.Tiket.Model.Ser_Search_ticket;
import garvidor.company.agaahimaali.R;
import garvidor.company.agaahimaali.Srtuctures.UnauthorizedView;

public class Act_Search_Tiket extends AppCompatActivity implements SearchTiketView, UnauthorizedView {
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

    @BindView(R.id.etSearch)
    EditText etSearch;

    @OnClick(R.id.ivBack)
    public void Back() {
        finish();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(R.anim.anim_scale_in, R.anim.anim_scale_out);
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wraps the base context with ViewPump so its inflation interceptors apply to this
        // activity's views.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    private SearchTiketPresenter searchTiketPresenter;
    private Adapter_Repetitive_Tiket adapter_tiketSearch;

    private List<Obj_Tiket> listinfo;
    private ClsSharedPreference sharedPreference;
    private Context contInst;
    /**
     * InitList resets this to 1 and each onLoadMore call adds 1; ShowWait treats 1 as a fresh
     * search and Response clears the list on it.
     */
    private int current_paging=1;
    /**
     * True only after a response returned a full page; it gates onLoadMore and picks between
     * reattaching and notifying the adapter in Response.
     */
    private boolean mHaveMoreDataToLoad =false;
    private String value;
    private LinearLayoutManager mLayoutManager;
    private boolean first_loading=true;

    @OnClick({R.id.tvAll_tryconnection, R.id.tvRetry})
    public void clicktvAll_tryconnection() {
        InitList();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_tiket);
        ButterKnife.bind(this);
        contInst=this;
        {
            // getStringExtra gives null when the extra is absent, and that value is sent as the
            // query on the first InitList.
            value=getIntent().getStringExtra("value");
            sharedPreference = new ClsSharedPreference(contInst);
            etSearch.setText(value);
            ((Global) getApplication()).getApplicationComponent().inject_ticket_search(this);
            searchTiketPresenter =new SearchTiketPresenter(this,retrofitInterface,this);
            // Must run before InitList, which needs listinfo, the adapter and mLayoutManager.
            create_adapter();
            etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                @Override
                public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                    // The keyboard's search action runs the same length check and reload as the
                    // search icon; returning true consumes the event.
                    if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                        ivSearch();
                        return true;
                    }
                    return false;
                }
            });

            InitList();
        }
    }
    @OnClick(R.id.ivSearch)
    public void ivSearch(){
        // Focus is read before InitList runs. If nothing has focus, the search field's window
        // token is used to hide the keyboard.
        View view = this.getCurrentFocus();
        // value is replaced only when the text passes this check, so a rejected entry keeps the
        // previous query for later retries.
        if (etSearch.length()>=2) {
            value=etSearch.getText().toString();
            InitList();
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow((view != null ? view : etSearch).getWindowToken(), 0);


        }else {
            Toast.makeText(contInst,"حداقل دو حرف وارد نمایید", Toast.LENGTH_SHORT).show();
        }


    }

    /**
     * The adapter is built but not attached here; Response attaches it to rvList when results
     * arrive.
     */
    private void create_adapter() {
        adapter_tiketSearch = new Adapter_Repetitive_Tiket(contInst);
        listinfo = new ArrayList<>();
        mLayoutManager = new LinearLayoutManager(contInst, LinearLayoutManager.VERTICAL, false);
        rvList.setLayoutManager(mLayoutManager);


    }


    @Override
    public void ShowWait() {
        rlNoWifi.setVisibility(View.GONE);
        rlRetry.setVisibility(View.GONE);
        // Page 1 hides the list behind the full-screen loader; later pages keep the list visible
        // and show pv_loadingbt instead.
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
    public void RemoveWait() {
        rlLoading.setVisibility(View.GONE);
        rlNoWifi.setVisibility(View.GONE);
        rlMain.setVisibility(View.VISIBLE);
        rlRetry.setVisibility(View.GONE);
        pv_loadingbt.setVisibility(View.GONE);


    }

    @Override
    public void OnFailure(String localized_message) {
        // The throwable's message is not shown; rlRetry lets the user reload through
        // clicktvAll_tryconnection.
        Toast.makeText(contInst, R.string.errorserver, Toast.LENGTH_SHORT).show();
        rlRetry.setVisibility(View.VISIBLE);

    }

    @Override
    public void Response(Ser_Search_ticket list) {

        // On page 1, or when the previous page was not full, old rows are dropped so this response
        // replaces the list; otherwise it is appended.
        if (current_paging==1||!mHaveMoreDataToLoad){
            if (!listinfo.isEmpty())
            { listinfo.clear();}
        }
        listinfo.addAll(list.getData());
        adapter_tiketSearch.setData(listinfo);


        // The no-results text depends on the combined list, so an empty later page keeps earlier
        // rows on screen.
        if (listinfo.size()==0){
            tvNotItem.setVisibility(View.VISIBLE);
            tvNotItem.setText(R.string.no_tiket);
        }else {
            tvNotItem.setVisibility(View.GONE);
        }



        // The flag still holds the previous response's result here, so the adapter is reattached
        // after a first or short page and only notified after a full one.
        if (!mHaveMoreDataToLoad) {
            rvList.setAdapter(adapter_tiketSearch);
        } else {
            adapter_tiketSearch.notifyDataSetChanged();
        }

        // a full page means the server may have more results
        if (list.getData().size()==list.getMeta().getPerPage())
            mHaveMoreDataToLoad =true;
        else
            mHaveMoreDataToLoad =false;




    }
    @Override
    public void OnServerFailur(Ser_Search_ticket data) {
        Toast.makeText(contInst, R.string.error_server_Failure, Toast.LENGTH_SHORT).show();
        rlRetry.setVisibility(View.VISIBLE);

    }
    @Override
    public void SetLogOut() {
        sharedPreference.logoutUser();
        Intent i = new Intent(contInst, Splash.class);
        i.setFlags(268468228);
        startActivity(i);
        finish();
    }
    /**
     * Restarts the search from page 1 by emptying the shown list, resetting the paging state and
     * requesting page 1. It clears earlier scroll listeners so that only one listener triggers
     * loads. Without a connection it shows rlNoWifi and sends no request.
     */
    public void InitList() {
        if (Global.NetworkConnection()) {
            if (!listinfo.isEmpty()) {
                listinfo.clear();
                adapter_tiketSearch.notifyDataSetChanged();
            }
            current_paging = 1;
            mHaveMoreDataToLoad = false;
            searchTiketPresenter.GetSearchList(sharedPreference.get_uuid(),sharedPreference.get_api_token(),value,1);
            rvList.clearOnScrollListeners();
            rvList.addOnScrollListener(new EndlessRecyclerOnScrollListener(mLayoutManager) {
                @Override
                public void onLoadMore(int current_page) {
                    // current_paging grows on every call even when no request follows, while the
                    // request itself sends the listener's current_page.
                    current_paging++;
                    if (mHaveMoreDataToLoad)
                        searchTiketPresenter.GetSearchList(sharedPreference.get_uuid(),sharedPreference.get_api_token(),value,current_page);
                }
            });

        } else {
            rlNoWifi.setVisibility(View.VISIBLE);
            rlMain.setVisibility(View.GONE);
        }
    }



}
