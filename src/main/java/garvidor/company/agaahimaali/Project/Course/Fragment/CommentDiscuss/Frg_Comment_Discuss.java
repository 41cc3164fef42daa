/*
 * Shows a paged list of discussion comments for the product named by the host activity's
 * product_uuid extra, loaded through CommentDiscussPresenter. InitList resets paging, requests
 * page 1 and installs an endless-scroll listener that requests further pages while the last reply
 * was full. Response merges each page into listinfo and decides whether more pages remain.
 * showWait, removeWait and the failure callbacks switch between the loading, retry, no-network and
 * main panels. Loading starts in onCreateView only when gettype received "push", and again in
 * onResume whenever the reload flag is set; a 401 logs the user out and restarts at the splash
 * screen.
 */
package garvidor.company.agaahimaali.Project.Course.Fragment.CommentDiscuss;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.view.ViewCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melnykov.fab.FloatingActionButton;
import com.rey.material.widget.ProgressView;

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
import garvidor.company.agaahimaali.Project.Splash.Splash;
import garvidor.company.agaahimaali.Project.Tiket.Activity.Send.Act_Send_Tiket;
import garvidor.company.agaahimaali.R;
import garvidor.company.agaahimaali.Srtuctures.UnauthorizedView;

public class Frg_Comment_Discuss extends Fragment implements CommentDiscussView , UnauthorizedView {
    private View view;
    private LinearLayoutManager mLayoutManager;
    @BindView(R.id.rlRetry)
    RelativeLayout rlRetry;
    @BindView(R.id.tvAll_tryconnection)
    TextView tvAll_tryconnection;
    @BindView(R.id.rlNoWifi)
    RelativeLayout rlNoWifi;
    @BindView(R.id.rlLoading)
    RelativeLayout rlLoading;

    private ClsSharedPreference sharedPreference;
    private FragmentActivity continst;
    @BindView(R.id.rlMain)
    RelativeLayout rlMain;
    @BindView(R.id.pv_loadingbt)
    ProgressView pv_loadingbt;
    @BindView(R.id.tvNotItem)
    TextView tvNotItem;

    /**
     * Page counter: 1 marks a first load, which gets the full-screen loader and a list reset;
     * onLoadMore raises it before each later request.
     */
    private int current_paging;
    /**
     * True when the last page came back full, so another page may exist; InitList clears it so the
     * reply to page 1 rebuilds the list.
     */
    private boolean mHaveMoreDataToLoad;
    private CommentDiscussPresenter discussPresenter;
    @Inject
    RetrofitApiInterface retrofitApiInterface;
    @BindView(R.id.fab_add)
    FloatingActionButton fab_add;
    @BindView(R.id.rvList)
    RecyclerView rvList;
    private List<Obj_Message> listinfo;
    private Adapter_Comments_Discuss adapter_comments_discuss;
    private EndlessRecyclerOnScrollListener scrollListener;
    /**
     * Only the exact string "push" makes onCreateView load at once, so gettype must run before the
     * view is created to have that effect.
     */
    private String type="";

    private String title;
    private String product_uuid;
    public Frg_Comment_Discuss() {
    }

    @OnClick(R.id.fab_add)
    public void fab_add() {
        Intent intent=new Intent(continst, Act_Send_Tiket.class);
        // Opens the ticket composer tagged as a training ticket for the same product.
        intent.putExtra("type_tiket","training");
        intent.putExtra("product_uuid",product_uuid);
        startActivity(intent);
    }
    /**
     * Both retry views restart from page 1 rather than repeating the failed page.
     */
    @OnClick({R.id.tvRetry, R.id.tvAll_tryconnection})
    public void tvAll_tryconnection(View view) {
        InitList();
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.frg_comment_discuss, container, false);
        ((Global) getActivity().getApplication()).getApplicationComponent().inject_comment_discuss(this);
        // Binding has to come before CreateAdapter, which configures rvList.
        ButterKnife.bind(this, view);
        continst=getActivity();
        sharedPreference=new ClsSharedPreference(continst);
        CreateAdapter();
        discussPresenter=new CommentDiscussPresenter(retrofitApiInterface,this,this,getActivity());
         product_uuid=getActivity().getIntent().getStringExtra("product_uuid");


        fab_add.attachToRecyclerView(rvList);
        if (type.equals("push")){
        InitList();
        }
        return view;
    }

    public void CreateAdapter() {
        listinfo =new ArrayList<>();
        adapter_comments_discuss=new Adapter_Comments_Discuss(continst);
        mLayoutManager = new LinearLayoutManager(continst,RecyclerView.VERTICAL,false);
        rvList.setNestedScrollingEnabled(true);
        rvList.setHasFixedSize(false);
        rvList.setLayoutManager(mLayoutManager);
    }
    public void gettype(String type){
        this.type=type;
    }
    public void InitList() {
        // With no network, only the no-Wi-Fi panel is shown, and the paging state and scroll
        // listener are left as they were.
        if (Global.NetworkConnection()) {
            // These null checks rebuild state if InitList runs before CreateAdapter has set these
            // fields.
            if (sharedPreference==null){sharedPreference=new ClsSharedPreference(continst);}
            if (listinfo == null) {
                listinfo =new ArrayList<>();
            }
            if (adapter_comments_discuss == null) {
                adapter_comments_discuss=new Adapter_Comments_Discuss(continst);
            }
            if (mLayoutManager == null) {
                mLayoutManager = new LinearLayoutManager(continst,RecyclerView.VERTICAL,false);
            }
            current_paging = 1;
            mHaveMoreDataToLoad = false;
            discussPresenter.get_list(sharedPreference.get_api_token(),sharedPreference.get_uuid(),product_uuid,1);

            // The previous scroll listener is replaced on every call, so only one listener
            // advances current_paging.
            if (scrollListener != null) {
                rvList.removeOnScrollListener(scrollListener);
            }
            scrollListener = new EndlessRecyclerOnScrollListener(mLayoutManager) {
                @Override
                public void onLoadMore(int current_page) {
                    // Example: after InitList current_paging is 1; the first scroll to the end
                    // makes it 2 before the check, so showWait shows the small bottom spinner
                    // instead of the full-screen loader.
                    current_paging++;
                    // A short last page leaves this false, so scrolling past the end sends no
                    // request.
                    if (mHaveMoreDataToLoad) {

                        // The page number comes from the scroll listener's own count, not from
                        // current_paging.
                        discussPresenter.get_list(sharedPreference.get_api_token(),sharedPreference.get_uuid(),product_uuid,current_page);
                    }
                }
            };
            rvList.addOnScrollListener(scrollListener);

        } else {
            rlNoWifi.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showWait() {
        rlNoWifi.setVisibility(View.GONE);
        rlRetry.setVisibility(View.GONE);
        // On page 1 the list is hidden behind the full-screen loader; on later pages the list
        // stays visible with a small spinner.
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
        // appErrorMessage is not shown; the user sees a fixed error string and the retry panel.
        Toast.makeText(continst, R.string.errorserver, Toast.LENGTH_SHORT).show();
        rlRetry.setVisibility(View.VISIBLE);
    }

    @Override
    public void onServerFailure(Ser_Message message) {
        Toast.makeText(continst, R.string.error_server_Failure, Toast.LENGTH_SHORT).show();
        rlRetry.setVisibility(View.VISIBLE);
    }
    @Override
    public void Response(Ser_Message message) {
        // Clearing the reload flag stops onResume from reloading until something sets the flag
        // again.
        sharedPreference.setReloadTicket(false);
        // Old rows are dropped only on a fresh load; a later page with more data is appended.
        if (current_paging == 1 || mHaveMoreDataToLoad == false) {
            if (!listinfo.isEmpty()) {
                listinfo.clear();
                adapter_comments_discuss.notifyDataSetChanged();
            }
        }
        title=getResources().getString(R.string.comment_discuss);
        listinfo.addAll(message.getData());
        adapter_comments_discuss.setData(listinfo);
        if (listinfo.size()==0){
            tvNotItem.setVisibility(View.VISIBLE);
        }else {
            tvNotItem.setVisibility(View.GONE);
        }

        // On a fresh load the adapter is attached again; for later pages a data-change notice is
        // enough.
        if (mHaveMoreDataToLoad == false) {
            rvList.setAdapter(adapter_comments_discuss);
        } else {
            adapter_comments_discuss.notifyDataSetChanged();
        }

        ViewCompat.setNestedScrollingEnabled(rvList, false);
        // Example: with perPage 10, a page of 10 rows allows another request and 7 rows ends
        // paging; an empty first page shows tvNotItem and also ends paging.
        if (message.getData().size() == message.getMeta().getPerPage()) {
            mHaveMoreDataToLoad = true;
        } else {
            mHaveMoreDataToLoad = false;
        }
    }

    @Override
    public void SetLogOut() {
        sharedPreference.logoutUser();
        Intent intent=new Intent(getActivity(), Splash.class);
        // NEW_TASK combined with CLEAR_TASK drops the whole back stack, so Back cannot return to
        // screens from the logged-out session.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_FROM_BACKGROUND);
        startActivity(intent);
        getActivity().finish();
    }
    @Override
    public void onResume() {
        super.onResume();
        // Reloads only when the flag is set; Response clears the flag after each successful page.
        if (sharedPreference.getReloadTicket()){
        InitList();
        }
    }

    @Override
    public void onDestroy() {
        // The presenter is null if onCreateView never ran; disposing it cancels requests whose
        // results would otherwise touch the views.
        if (discussPresenter != null) {
            discussPresenter.onDestroy();
        }
        super.onDestroy();
    }
}
