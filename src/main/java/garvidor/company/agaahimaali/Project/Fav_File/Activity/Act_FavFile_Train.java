/*
 * Shows the signed-in user's favorite-file entries in a vertical list backed by
 * Adapter_FavFile_Train. The entries come from the local database through
 * DbAdapter.SELECT_LIst_FavFile_Train, keyed by the stored uuid. onCreate binds the views, checks
 * the login and builds the list once through initi. onResume runs the same query again, so entries
 * changed elsewhere appear when the user returns. tvNotItem is visible only when the query returns
 * no rows, and both back paths close the screen with the same scale animation.
 */
package garvidor.company.agaahimaali.Project.Fav_File.Activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import java.util.ArrayList;
import java.util.List;

import garvidor.company.agaahimaali.Component.ClsSharedPreference;
import garvidor.company.agaahimaali.Data.DbAdapter;
import garvidor.company.agaahimaali.Project.Fav_File.Adapter.Adapter_FavFile_Train;
import garvidor.company.agaahimaali.Project.Fav_File.Model.Obj_FavFile;
import garvidor.company.agaahimaali.Project.Login_Activation_Register.Login.Act_Login;
import garvidor.company.agaahimaali.R;

public class Act_FavFile_Train extends AppCompatActivity {
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.rvList)
    RecyclerView rvList;
    @BindView(R.id.tvNotItem)
    TextView tvNotItem;

    private Context contInst;
    private ClsSharedPreference sharedPreference;
    private List<Obj_FavFile> listinfo;
    private DbAdapter dbAdapter;
    private LinearLayoutManager mLayoutManager;
    private Adapter_FavFile_Train adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list);
        // Binding fills tvTitle, rvList and tvNotItem from the layout, so it must come after
        // setContentView and before any of those fields is used.
        ButterKnife.bind(this);
        contInst = this;
        sharedPreference = new ClsSharedPreference(this);
        dbAdapter = new DbAdapter(contInst);
        // finish() only schedules the close, so the title and list setup below still run even when
        // the login screen is opened.
        if (!sharedPreference.isLoggedIn()) {
            startActivity(new Intent(contInst, Act_Login.class));
            finish();
        }
        tvTitle.setText(R.string.list_fav_train);
        initi();
    }

    /**
     * Builds a fresh adapter and layout manager, then loads the rows once. The database is opened
     * only around the single query.
     */
    public void initi() {
        listinfo = new ArrayList<>();
        adapter = new Adapter_FavFile_Train(contInst);
        mLayoutManager = new LinearLayoutManager(contInst, LinearLayoutManager.VERTICAL, false);
        rvList.setHasFixedSize(true);
        rvList.setNestedScrollingEnabled(true);
        rvList.setLayoutManager(mLayoutManager);
        dbAdapter.open();
        listinfo = dbAdapter.SELECT_LIst_FavFile_Train(sharedPreference.get_uuid());
        dbAdapter.close();
        // An empty result shows the tvNotItem message; any rows hide it again.
        if (listinfo.size() == 0) {
            tvNotItem.setVisibility(View.VISIBLE);
        } else {
            tvNotItem.setVisibility(View.GONE);
        }
        adapter.setData(listinfo);
        rvList.setAdapter(adapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        dbAdapter.open();
        listinfo.clear();
        listinfo = dbAdapter.SELECT_LIst_FavFile_Train(sharedPreference.get_uuid());
        dbAdapter.close();
        if (listinfo.size() == 0) {
            tvNotItem.setVisibility(View.VISIBLE);
        } else {
            tvNotItem.setVisibility(View.GONE);
        }
        adapter.setData(listinfo);
        rvList.setAdapter(adapter);
    }

    @OnClick(R.id.ivBack)
    public void Back() {
        finish();
        overridePendingTransition(R.anim.anim_scale_in, R.anim.anim_scale_out);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(R.anim.anim_scale_in, R.anim.anim_scale_out);
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }
}
