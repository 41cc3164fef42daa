/*
 * Shows a paged list of discussion comments for one product, whose id arrives as the product_uuid
 * extra. onCreate wires the layout and the injected API interface into a CommentDiscussPresenter.
 * InitList then requests page 1 and installs an endless-scroll listener, which requests later
 * pages while the last response was a full page. The CommentDiscussView callbacks showWait,
 * removeWait, Response and the two failure methods switch between the loading, retry,
 * no-connection and list panels. current_paging and mHaveMoreDataToLoad are shared by the scroll
 * listener and these callbacks, and they decide whether a response replaces or extends the list.
 */
package garvidor.company.agaahimaali.Project.Course.Activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.ViewCompat;
import androidx.fragment.app.FragmentActivity;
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

import garvidor.company.agaahimaali.BaseModels.Obj_Message;
import garvidor.company.agaahimaali.BaseModels.Ser_Message;
import garvidor.company.agaahimaali.Component.ClsSharedPreference;
import garvidor.company.agaahimaali.Component.EndlessRecyclerOnScrollListener;
import garvidor.company.agaahimaali.Component.Global;
import garvidor.company.agaahimaali.Network.RetrofitApiInterface;
import garvidor.company.agaahimaali.Project.Course.Adapter.Adapter_Comments_Discuss;
import garvidor.company.agaahimaali.Project.Course.Fragment.CommentDiscuss.CommentDiscussPresenter;
import garvidor.company.agaahimaali.Project.Course.Fragment.CommentDiscuss.CommentDiscussView;
import garvidor.company.agaahimaali.Project.Splash.Splash;
import garvidor.company.agaahimaali.Project.Tiket.Activity.Send.Act_Send_Tiket;
import garvidor.company.agaahimaali.R;
import garvidor.company.agaahimaali.Srtuctures.UnauthorizedView;

/**
 * Serves as both the presenter's view and an UnauthorizedView, whose SetLogOut ends the session.
 */
public class Act_Discuss extends AppCompatActivity implements CommentDiscussView, UnauthorizedView {

    /**
     * The activity itself, kept as the context handed to helpers, the adapter and the presenter.
     */
    private FragmentActivity continst;
    private ClsSharedPreference sharedPreference;
    @BindView(R.id.fab_add)
    FloatingActionButton fab_add;
    @BindView(R.id.rlNoWifi)
    RelativeLayout rlNoWifi;
    @BindView(R.id.rlLoading)
    RelativeLayout rlLoading;
    @BindView(R.id.rlMain)
    RelativeLayout rlMain;
    @BindView(R.id.pv_loadingbt)
    ProgressView pv_loadingbt;
    @BindView(R.id.tvNotItem)
    TextView tvNotItem;
    @BindView(R.id.rlRetry)
    RelativeLayout rlRetry;
    @BindView(R.id.tvAll_tryconnection)
    TextView tvAll_tryconnection;
    /**
     * True when the last response filled a whole page; it gates onLoadMore, and Response uses it
     * to choose between appending to and replacing the list.
     */
    private boolean mHaveMoreDataToLoad;
    private List<Obj_Message> listinfo;
    private LinearLayoutManager mLayoutManager;
    private Adapter_Comments_Discuss adapter_comments_discuss;
    private String product_uuid, title;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    private CommentDiscussPresenter discussPresenter;
    /**
     * Set to 1 by InitList for the first request; the scroll listener raises it on each load-more
     * event, and showWait and Response use it to tell a first load from a later page.
     */
    private int current_paging;
    private EndlessRecyclerOnScrollListener scrollListener;
    @BindView(R.id.rvList)
    RecyclerView rvList;

    /**
     * Filled by the application's Dagger component in onCreate; it is null until then.
     */
    @Inject
    RetrofitApiInterface retrofitApiInterface;

    @OnClick(R.id.ivBack)
    public void back() {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_discuss);
        ((Global) getApplication()).getApplicationComponent().inject_comment_discuss(this);
        // Fills the @BindView fields and click handlers; CreateAdapter and attachToRecyclerView
        // below use those fields, so binding must come first.
        ButterKnife.bind(this);
        continst = this;
        sharedPreference = new ClsSharedPreference(continst);
        CreateAdapter();
        // Built only after injection, so the presenter receives the injected retrofitApiInterface
        // rather than null.
        discussPresenter = new CommentDiscussPresenter(retrofitApiInterface,  this, this, continst);
        // Read before InitList, which sends it with every request; if the extra is absent this is
        // null.
        product_uuid = getIntent().getStringExtra("product_uuid");
        // Ties the floating button's show/hide behaviour to scrolling of rvList.
        fab_add.attachToRecyclerView(rvList);
        title = getResources().getString(R.string.comment_discuss);
        tvTitle.setText(title);
        InitList();
    }

    /**
     * Creates an empty list and adapter and sets rvList's layout manager; the adapter is attached
     * only later, in Response.
     */
    public void CreateAdapter() {
        listinfo = new ArrayList<>();
        adapter_comments_discuss = new Adapter_Comments_Discuss(continst);
        mLayoutManager = new LinearLayoutManager(continst, LinearLayoutManager.VERTICAL, false);
        rvList.setNestedScrollingEnabled(true);
        rvList.setHasFixedSize(false);
        rvList.setLayoutManager(mLayoutManager);
    }

    /**
     * Both retry views restart loading from page 1.
     */
    @OnClick({R.id.tvAll_tryconnection, R.id.tvRetry})
    public void tvAll_tryconnection(View v) {
        InitList();
    }


    /**
     * Starts a fresh load. Without a connection it only reveals the no-Wi-Fi panel and sends
     * nothing. Otherwise it recreates any missing helper, resets paging, requests page 1 and
     * installs a new scroll listener.
     */
    public void InitList() {
        if (Global.NetworkConnection()) {
            if (sharedPreference == null) {
                sharedPreference = new ClsSharedPreference(continst);
            }
            if (listinfo == null) {
                listinfo = new ArrayList<>();
            }
            if (adapter_comments_discuss == null) {
                adapter_comments_discuss = new Adapter_Comments_Discuss(continst);
            }
            if (mLayoutManager == null) {
                mLayoutManager = new LinearLayoutManager(continst, LinearLayoutManager.VERTICAL, false);
            }
            // With mHaveMoreDataToLoad false, Response treats the first result as a replacement
            // and attaches the adapter again.
            current_paging = 1;
            mHaveMoreDataToLoad = false;
            discussPresenter.get_list(sharedPreference.get_api_token(),  sharedPreference.get_uuid() ,product_uuid , current_paging);
            // A new scroll listener is added on every call; the previous one is removed first, so
            // only one listener reacts to each scroll.
            if (scrollListener != null) {
                rvList.removeOnScrollListener(scrollListener);
            }
            // onLoadMore raises current_paging on every event, but requests the listener's page
            // only when the previous response was full. For example, after 10 items with perPage
            // 10 it fetches; after 7 items it sends nothing.
            scrollListener = new EndlessRecyclerOnScrollListener(mLayoutManager) {
                @Override
                public void onLoadMore(int page) {
                    current_paging++;
                    if (mHaveMoreDataToLoad) {
                        discussPresenter.get_list(sharedPreference.get_api_token(),  sharedPreference.get_uuid() ,product_uuid , page);
                    }
                }
            };
            rvList.addOnScrollListener(scrollListener);
        } else {
            rlNoWifi.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Opens the ticket form as a training ticket for this product; onResume reloads the list
     * whenever the shared reload flag is set on return.
     */
    @OnClick(R.id.fab_add)
    public void fab_add() {
        Intent intent = new Intent(continst, Act_Send_Tiket.class);
        intent.putExtra("type_tiket", "training");
        intent.putExtra("product_uuid", product_uuid);
        startActivity(intent);
    }

    /**
     * On page 1 the list is hidden behind the full-screen loader; on later pages the list stays
     * visible and only the small progress view shows.
     */
    @Override
    public void showWait() {
        rlNoWifi.setVisibility(View.GONE);
        rlRetry.setVisibility(View.GONE);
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

    /**
     * Both failure callbacks leave the other panels as they are and reveal the retry panel, whose
     * click calls InitList.
     */
    @Override
    public void onFailure(String appErrorMessage) {
        Toast.makeText(continst, R.string.errorserver, Toast.LENGTH_SHORT).show();
        rlRetry.setVisibility(View.VISIBLE);
    }

    @Override
    public void onServerFailure(Ser_Message ser_message) {
        Toast.makeText(continst, R.string.error_server_Failure, Toast.LENGTH_SHORT).show();
        rlRetry.setVisibility(View.VISIBLE);
    }

    @Override
    public void Response(Ser_Message ser_message) {
        // Clears the reload flag so onResume does not reload the data just received.
        sharedPreference.setReloadTicket(false);
        // A first page, or a page arriving while no more data was expected, replaces the list; any
        // other page is appended.
        if (current_paging == 1 || !mHaveMoreDataToLoad) {
            if (!listinfo.isEmpty()) {
                listinfo.clear();
                adapter_comments_discuss.notifyDataSetChanged();
            }
        }
        listinfo.addAll(ser_message.getData());
        adapter_comments_discuss.setData(listinfo);

        if (listinfo.size() == 0) {
            tvNotItem.setVisibility(View.VISIBLE);
        } else {
            tvNotItem.setVisibility(View.GONE);
        }

        // On a replacement the adapter is attached anew, redrawing the list from the top; an
        // appended page only notifies the existing adapter.
        if (!mHaveMoreDataToLoad) {
            rvList.setAdapter(adapter_comments_discuss);
        } else {
            adapter_comments_discuss.notifyDataSetChanged();
        }
        
        ViewCompat.setNestedScrollingEnabled(rvList, false);
        // A page exactly as long as perPage means more may follow. For example, 20 items with
        // perPage 20 enables the next load, while 13 items ends paging.
        if (ser_message.getData().size() == ser_message.getMeta().getPerPage()) {
            mHaveMoreDataToLoad = true;
        } else {
            mHaveMoreDataToLoad = false;
        }
    }

    /**
     * Clears the stored login and restarts at Splash in a new task, clearing this task's back
     * stack.
     */
    @Override
    public void SetLogOut() {
        sharedPreference.logoutUser();
        Intent intent = new Intent(continst, Splash.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_FROM_BACKGROUND);
        startActivity(intent);
        finish();
    }

    @Override
    public void onResume() {
        super.onResume();
        // sharedPreference is set in onCreate, which runs before onResume, so it is non-null here.
        if (sharedPreference.getReloadTicket()) {
            InitList();
        }
    }

    /**
     * Wraps the base context with ViewPump so its inflation interceptors apply to this activity's
     * views.
     */
    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }
}
