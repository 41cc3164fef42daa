/*
 * Screen that lists the introducers of one product, loaded through ListIntroducePresenter, with a
 * button that opens Dialog_SendPhone to add another. onCreate binds the views, injects the
 * Retrofit client, builds the presenter and adapter, then starts the first load. The presenter
 * calls back into showWait, removeWait, Response, onFailure, onServerFailure or SetLogOut, and
 * these toggle rlLoading, rlMain, rlNoWifi and rlRetry to show the load's stage. Only Response
 * fills the list and the access flag, and onResume reloads when Global.add_user is true.
 */
package garvidor.company.agaahimaali.Project.Introduce.Activity;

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

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import garvidor.company.agaahimaali.Component.ClsSharedPreference;
import garvidor.company.agaahimaali.Component.Global;
import garvidor.company.agaahimaali.Network.RetrofitApiInterface;
import garvidor.company.agaahimaali.Project.Introduce.Adapter.Adapter_List_Introduce;
import garvidor.company.agaahimaali.Project.Introduce.Dialog.Dialog_SendPhone;
import garvidor.company.agaahimaali.Project.Introduce.Model.Obj_Introduce;
import garvidor.company.agaahimaali.Project.Introduce.Model.Ser_Introduce_List;
import garvidor.company.agaahimaali.Project.Splash.Splash;
import garvidor.company.agaahimaali.R;
import garvidor.company.agaahimaali.Srtuctures.UnauthorizedView;

public class Act_Introduce_List extends AppCompatActivity implements ListIntroduceView, UnauthorizedView {

    @BindView(R.id.tvTitle)
    TextView tvTitle;


    @BindView(R.id.rlNoWifi)
    RelativeLayout rlNoWifi;
    @BindView(R.id.rlMain)
    RelativeLayout rlMain;
    @BindView(R.id.rlLoading)
    RelativeLayout rlLoading;

    @BindView(R.id.rvList)
    RecyclerView rvList;
    @BindView(R.id.tvNotItem)
    TextView tvNotItem;
    @BindView(R.id.rlRetry)
    RelativeLayout rlRetry;
    @BindView(R.id.fab)
    FloatingActionButton fab;

    private Context contInst;

    private ClsSharedPreference sharedPreference;
    private ListIntroducePresenter listIntroducePresenter;
    private Adapter_List_Introduce adapter;
    private LinearLayoutManager mLayoutManager;
    private List<Obj_Introduce> listinfo;


    /**
     * Read from the "product_uuid" intent extra. If the caller sent none it is null, and null is
     * then passed to both the list request and Dialog_SendPhone.
     */
    String product_uuid;
    /**
     * Stays false until a successful Response sets it, so before the list loads the add button
     * shows a toast instead of opening the dialog.
     */
    boolean access;
    @Inject
    RetrofitApiInterface retrofitInterface;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list);
        // Fills the @BindView fields and click handlers; every view access below would throw
        // NullPointerException if this came later.
        ButterKnife.bind(this);
        contInst = this;

        sharedPreference = new ClsSharedPreference(contInst);
        ((Global) getApplication()).getApplicationComponent().inject_introduce_list(this);
        listIntroducePresenter = new ListIntroducePresenter(retrofitInterface, this, this);

        fab.setVisibility(View.VISIBLE);
        fab.attachToRecyclerView(rvList);

        product_uuid = getIntent().getStringExtra("product_uuid");
        // Cleared so the first onResume, which follows onCreate, does not start a second load;
        // onResume refetches only once the flag is true again.
        Global.add_user = false;
        tvTitle.setText(R.string.numbers);

        // create_adapter must run first because it creates listinfo, which initi_userlist reads.
        create_adapter();
        initi_userlist();
    }

    @OnClick(R.id.fab)
    public void fab() {
        if (access) {
            Intent intent = new Intent(contInst, Dialog_SendPhone.class);
            intent.putExtra("product_uuid", product_uuid);
            startActivity(intent);
        } else {
            Toast.makeText(contInst, "تعداد کاربران دسترسی داده بیش از حد مجاز است.", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Both connection-retry texts run the same reload.
     */
    @OnClick({R.id.tvAll_tryconnection, R.id.tvRetry})
    public void clicktvAll_tryconnection() {
        initi_userlist();
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    @OnClick(R.id.ivBack)
    public void back() {
        finish();
    }

    /**
     * Creates the adapter and an empty list and sets a vertical layout. The adapter is attached to
     * rvList only in Response, after data arrives.
     */
    private void create_adapter() {
        adapter = new Adapter_List_Introduce(contInst);
        listinfo = new ArrayList<>();
        mLayoutManager = new LinearLayoutManager(contInst, LinearLayoutManager.VERTICAL, false);
        rvList.setHasFixedSize(true);
        rvList.setLayoutManager(mLayoutManager);
    }

    /**
     * Without network it only shows rlNoWifi and sends no request. Otherwise it empties the list
     * and adapter, shows the empty-state text until Response replaces it, and requests the list
     * with the stored token and user uuid.
     */
    public void initi_userlist() {
        if (Global.NetworkConnection()) {
            if (!listinfo.isEmpty()) {
                listinfo.clear();
                adapter.notifyDataSetChanged();
            }

            if (listinfo.size() == 0) {
                tvNotItem.setVisibility(View.VISIBLE);
                tvNotItem.setText(R.string.no_item_introduce);
            } else {
                tvNotItem.setVisibility(View.GONE);
            }

            listIntroducePresenter.Get_Introduce_list(sharedPreference.get_api_token()
                    , sharedPreference.get_uuid()
                    , product_uuid);
        } else {
            rlNoWifi.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showWait() {
        rlNoWifi.setVisibility(View.GONE);
        rlRetry.setVisibility(View.GONE);
        rlMain.setVisibility(View.GONE);
        rlLoading.setVisibility(View.VISIBLE);
    }

    @Override
    public void removeWait() {
        rlLoading.setVisibility(View.GONE);
        rlMain.setVisibility(View.VISIBLE);
        rlNoWifi.setVisibility(View.GONE);
        rlRetry.setVisibility(View.GONE);

    }

    @Override
    public void onFailure(String appErrorMessage) {
        Toast.makeText(contInst, R.string.errorserver, Toast.LENGTH_SHORT).show();
        // Runs after removeWait has hidden rlRetry, so the retry layout ends up visible; the error
        // message itself is not shown.
        rlRetry.setVisibility(View.VISIBLE);

    }

    @Override
    public void onServerFailure(Ser_Introduce_List serializableList) {
        Toast.makeText(this, R.string.error_server_Failure, Toast.LENGTH_SHORT).show();
        rlRetry.setVisibility(View.VISIBLE);
    }

    @Override
    public void Response(Ser_Introduce_List response) {
        // Appends to listinfo, so the list must already be empty, as initi_userlist and onResume
        // make it. A null introducer list would make addAll throw.
        access = response.getAccess();
        listinfo.addAll(response.getIntroducers());
        adapter.setData(listinfo);
        rvList.setAdapter(adapter);

        if (listinfo.size() == 0) {
            tvNotItem.setVisibility(View.VISIBLE);
            tvNotItem.setText(R.string.no_item_introduce);
        } else {
            tvNotItem.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (Global.add_user) {
            listinfo.clear();
            initi_userlist();
        }
    }

    @Override
    public void SetLogOut() {
        sharedPreference.logoutUser();
        Intent intent = new Intent(this, Splash.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                | Intent.FLAG_ACTIVITY_CLEAR_TASK
                | Intent.FLAG_FROM_BACKGROUND);
        startActivity(intent);
        finish();
    }
}
