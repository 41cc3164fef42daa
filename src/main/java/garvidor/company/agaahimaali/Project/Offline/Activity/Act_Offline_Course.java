/*
 * Lists the chapters of one training stored on the device for offline use. onCreate reads the
 * training uuid and name from the intent and sends users who are not logged in to Act_Login. initi
 * then reads the chapter list from the local database, using the training uuid and the stored user
 * uuid, and hands it to Adapter_Offline_Course. An empty result shows the no-items message.
 */
package garvidor.company.agaahimaali.Project.Offline.Activity;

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

import garvidor.company.agaahimaali.BaseModels.Obj_Data;
import garvidor.company.agaahimaali.Component.ClsSharedPreference;
import garvidor.company.agaahimaali.Data.DbAdapter;
import garvidor.company.agaahimaali.Project.Login_Activation_Register.Login.Act_Login;
import garvidor.company.agaahimaali.Project.Offline.Adapter.Adapter_Offline_Course;
import garvidor.company.agaahimaali.R;

public class Act_Offline_Course extends AppCompatActivity {

    @BindView(R.id.rvList)
    RecyclerView rvList;
    @BindView(R.id.tvNotItem)
    TextView tvNotItem;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    private LinearLayoutManager mLayoutManager;
    private Adapter_Offline_Course adapter;
    private List<Obj_Data> list_Info;
    private Context contInst;
    private DbAdapter dbInst;
    private String uuid_training;
    private String train_name;

    private ClsSharedPreference sharedpref;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list);
        ButterKnife.bind(this);
        contInst = this;
        // getStringExtra returns null for either extra if the intent lacks it.
        uuid_training = getIntent().getStringExtra("uuid_training");
        train_name = getIntent().getStringExtra("train_name");
        sharedpref = new ClsSharedPreference(contInst);
        if (!sharedpref.isLoggedIn()) {
            Intent intent = new Intent(contInst, Act_Login.class);
            startActivity(intent);
            finish();
        }
        dbInst = new DbAdapter(contInst);
        // Joining with "" shows a missing name as the text null rather than throwing.
        tvTitle.setText("" + train_name);
        tvNotItem.setText("فصلی یافت نشد");
        initi();
    }

    public void initi() {
        adapter = new Adapter_Offline_Course(contInst);
        list_Info = new ArrayList<>();
        mLayoutManager = new LinearLayoutManager(contInst, LinearLayoutManager.VERTICAL, false);
        // The list may change size with its content, and it does not scroll on its own when placed
        // inside another scrolling view.
        rvList.setHasFixedSize(false);
        rvList.setNestedScrollingEnabled(false);
        rvList.setLayoutManager(mLayoutManager);
        // The database is opened only around this one query and closed right after, so no
        // connection is held while the activity lives.
        dbInst.open();
        list_Info = dbInst.SELECT_LISTCourse(uuid_training, sharedpref.get_uuid());
        dbInst.close();
        // The adapter is still attached when the result is empty; only the message visibility
        // changes.
        if (list_Info.size()==0)
            tvNotItem.setVisibility(View.VISIBLE);
        else
            tvNotItem.setVisibility(View.GONE);
        adapter.setData(list_Info, uuid_training);
        rvList.setAdapter(adapter);
    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    @OnClick(R.id.ivBack)
    public void Back() {
        finish();
        // Called after finish so the closing uses the scale animations instead of the default
        // transition.
        overridePendingTransition(R.anim.anim_scale_in, R.anim.anim_scale_out);
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wrapping the base context lets ViewPump intercept view inflation for this activity. It
        // must happen here, before any layout is inflated.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }
}
