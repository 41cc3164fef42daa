/*
 * Lists the user's tickets in a paged RecyclerView and offers search, a new-ticket screen, and
 * retry after network errors. onCreate binds views, injects the API interface, and builds
 * AllTiketPresenter with this activity as both its list view and its unauthorized view. It then
 * calls InitList to request the first page. The presenter reports back through showWait,
 * removeWait, Response and the failure callbacks, which switch between the full-screen loader, the
 * bottom spinner, and the retry and no-network panels. Paging state lives in current_paging and
 * mHaveMoreDataToLoad: InitList resets them, and Response and the scroll listener update them.
 */
package garvidor.company.agaahimaali.Project.Tiket.Activity.AllTiket;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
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
import garvidor.company.agaahimaali.Project.Tiket.Activity.Detail.Act_Deatil_Tiket;
import garvidor.company.agaahimaali.Project.Tiket.Activity.Search.Act_Search_Tiket;
import garvidor.company.agaahimaali.Project.Tiket.Adapter.Adapter_Repetitive_Tiket;
import garvidor.company.agaahimaali.Project.Tiket.Model.Obj_Tiket;
import garvidor.company.agaahimaali.Project.Tiket.Model.Ser_SendTiket;
import garvidor.company.agaahimaali.R;
import garvidor.company.agaahimaali.Srtuctures.UnauthorizedView;

public class Act_AllTicket extends AppCompatActivity implements AllTiketView, UnauthorizedView {
  private LinearLayoutManager mLayoutManager;
  private List<Obj_Tiket> listinfo;
  private Adapter_Repetitive_Tiket adapter_repetitiveTiket;
  private AllTiketPresenter allTiketPresenter;
  /**
   * Page counter starting at 1; showWait and Response treat 1 as the first page of a fresh load.
   */
  private int current_paging = 1;
  /**
   * True when the last response filled a whole page, meaning another page may exist; it gates
   * further page requests.
   */
  private boolean mHaveMoreDataToLoad = false;
  private EndlessRecyclerOnScrollListener scrollListener;
  private ClsSharedPreference sharedPreference;
  private Context contInst;
  private boolean first_loading = true;
  @BindView(R.id.rlNoWifi)
  RelativeLayout rlNoWifi;
  @BindView(R.id.rlRetry)
  RelativeLayout rlRetry;
  @BindView(R.id.rlLoading)
  RelativeLayout rlLoading;
  @BindView(R.id.cl_main)
  ConstraintLayout cl_main;
  @BindView(R.id.etsearch)
  EditText etsearch;
  @BindView(R.id.tvTitle)
  TextView tvTitle;
  @BindView(R.id.rv_list_question)
  RecyclerView rv_list_question;
  @BindView(R.id.pv_loadingbt)
  ProgressView pv_loadingbt;
  @BindView(R.id.tvNotItem)
  TextView tvNotItem;
  @BindView(R.id.cl_send)
  ConstraintLayout cl_send;
  @Inject
  RetrofitApiInterface retrofitApiInterface;


  @OnClick(R.id.ivBack)
  public void Back() {
    finish();
  }

  @OnClick(R.id.tv_sendTiket)
  public void tv_sendTiket() {
    Intent intent = new Intent(this, Act_Deatil_Tiket.class);
    startActivity(intent);
  }

  /**
   * Both the no-network button and the server-retry button restart loading from page one.
   */
  @OnClick({R.id.tvAll_tryconnection, R.id.tvRetry})
  public void tvAll_tryconnection() {
    InitList();
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_all_tiket);
    ButterKnife.bind(this);
    contInst = this;
    sharedPreference = new ClsSharedPreference(contInst);
    ((Global) getApplication()).getApplicationComponent().inject_TiketList(this);
    allTiketPresenter = new AllTiketPresenter(retrofitApiInterface, this, this);
    tvTitle.setText(R.string.Alltiket);
    create_adapter();
    InitList();
  }

  @OnClick({R.id.iv_search, R.id.etsearch})
  public void ivSearch() {
    etsearch.clearFocus();
    // Search needs at least two characters; shorter input only shows a short toast and keeps the
    // text. On success the text is cleared after launching, so the field is empty when the user
    // returns.
    if (etsearch.length() >= 2) {
      Intent intent = new Intent(contInst, Act_Search_Tiket.class);
      intent.putExtra("value", "" + etsearch.getText().toString());
      contInst.startActivity(intent);
      etsearch.setText("");
    } else {
      Toast.makeText(contInst, "\u062d\u062f\u0627\u0642\u0644 \u062f\u0648 \u062d\u0631\u0641 \u0648\u0627\u0631\u062f \u0646\u0645\u0627\u064a\u064a\u062f", Toast.LENGTH_SHORT).show();
    }
  }

  @Override
  protected void attachBaseContext(Context newBase) {
    // Wraps the base context with ViewPump so view inflation passes through its interceptors.
    super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
  }


  /**
   * The adapter is created here but is attached to the RecyclerView only in Response.
   */
  private void create_adapter() {
    adapter_repetitiveTiket = new Adapter_Repetitive_Tiket(contInst);
    listinfo = new ArrayList<>();
    mLayoutManager = new LinearLayoutManager(contInst, LinearLayoutManager.VERTICAL, false);
    rv_list_question.setLayoutManager(mLayoutManager);
  }

  public void InitList() {
    // Without a connection no request is made; only the no-network panel is shown.
    if (Global.NetworkConnection()) {
      if (!listinfo.isEmpty()) {
        listinfo.clear();
        adapter_repetitiveTiket.notifyDataSetChanged();
      }
      // Resets paging so showWait shows the full-screen loader and Response replaces the list
      // rather than appending to it.
      current_paging = 1;
      mHaveMoreDataToLoad = false;
      allTiketPresenter.Get_question_tiket(sharedPreference.get_api_token(), sharedPreference.get_uuid(), 1);
      // onLoadMore advances current_paging on every trigger but requests the page only when the
      // previous response was full.
      if (scrollListener != null) {
        rv_list_question.removeOnScrollListener(scrollListener);
      }
      scrollListener = new EndlessRecyclerOnScrollListener(mLayoutManager) {
        @Override
        public void onLoadMore(final int page) {
          current_paging += 1;
          if (mHaveMoreDataToLoad) {
            allTiketPresenter.Get_question_tiket(sharedPreference.get_api_token(), sharedPreference.get_uuid(), page);
          }
        }
      };
      rv_list_question.addOnScrollListener(scrollListener);
    } else {
      rlNoWifi.setVisibility(View.VISIBLE);
      cl_main.setVisibility(View.GONE);
      cl_send.setVisibility(View.GONE);
    }
  }

  @Override
  public void showWait() {
    rlNoWifi.setVisibility(View.GONE);
    rlRetry.setVisibility(View.GONE);
    // On page one the list is hidden behind the full-screen loader; on later pages the list stays
    // visible and the small bottom spinner shows instead.
    if (current_paging == 1) {
      cl_main.setVisibility(View.GONE);
      cl_send.setVisibility(View.GONE);
      rlLoading.setVisibility(View.VISIBLE);
      pv_loadingbt.setVisibility(View.GONE);
    } else {
      cl_main.setVisibility(View.VISIBLE);
      cl_send.setVisibility(View.VISIBLE);
      pv_loadingbt.setVisibility(View.VISIBLE);
      rlLoading.setVisibility(View.GONE);
    }
  }

  @Override
  public void removeWait() {
    rlLoading.setVisibility(View.GONE);
    rlNoWifi.setVisibility(View.GONE);
    cl_main.setVisibility(View.VISIBLE);
    cl_send.setVisibility(View.VISIBLE);
    rlRetry.setVisibility(View.GONE);
    pv_loadingbt.setVisibility(View.GONE);
  }

  /**
   * Both failure callbacks leave the current panels as they are and show the retry panel on top.
   */
  @Override
  public void onFailure(String appErrorMessage) {
    Toast.makeText(contInst, R.string.errorserver, Toast.LENGTH_SHORT).show();
    rlRetry.setVisibility(View.VISIBLE);
  }

  @Override
  public void onServerFailure(Ser_SendTiket response) {
    Toast.makeText(contInst, R.string.error_server_Failure, Toast.LENGTH_SHORT).show();
    rlRetry.setVisibility(View.VISIBLE);
  }

  @Override
  public void Response(Ser_SendTiket response) {
    // A first page, or a response that follows a short page, replaces the list; otherwise the new
    // items are appended.
    if (current_paging == 1 || !mHaveMoreDataToLoad) {
      if (!listinfo.isEmpty()) {
        listinfo.clear();
      }
    }
    listinfo.addAll(response.getData());
    adapter_repetitiveTiket.setData(listinfo);
    // If the list is still empty after merging, the no-items text is shown.
    if (listinfo.size() == 0) {
      tvNotItem.setVisibility(View.VISIBLE);
      tvNotItem.setText(R.string.no_item_train);
    } else {
      tvNotItem.setVisibility(View.GONE);
    }

    // The adapter is attached when no further page was expected and is otherwise only notified, so
    // appended items keep the scroll position.
    if (!mHaveMoreDataToLoad) {
      rv_list_question.setAdapter(adapter_repetitiveTiket);
    } else {
      adapter_repetitiveTiket.notifyDataSetChanged();
    }

    // Example: with perPage 10, a page of 10 items sets the flag, so scrolling requests the next
    // page; a page of 7 clears it and paging stops.
    if (response.getData().size() == response.getMeta().getPerPage()) {
      mHaveMoreDataToLoad = true;
    } else {
      mHaveMoreDataToLoad = false;
    }
  }

  @Override
  public void SetLogOut() {
    sharedPreference.logoutUser();
    Intent intent = new Intent(this, Splash.class);
    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
      Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_FROM_BACKGROUND);
    startActivity(intent);
    finish();
  }
}
