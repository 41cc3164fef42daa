/*
 * Shows a vertical list of the favourite-file entries stored in the local database for the uuid
 * held in ClsSharedPreference and the id passed in the "id_train" extra, with a message when there
 * are none. ButterKnife binds the views in onCreate, initi builds the adapter and does a first
 * load, and onResume loads again, so the list reflects changes made on other screens once the user
 * returns. Each load opens the DbAdapter, runs the query and closes it before touching the views.
 */
package garvidor.company.agaahimaali.Project.Fav_File.Activity;

import android.content.Context;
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
import garvidor.company.agaahimaali.Project.Fav_File.Adapter.Adapter_FavFile_Course;
import garvidor.company.agaahimaali.Project.Fav_File.Model.Obj_FavFile;
import garvidor.company.agaahimaali.R;

public class Act_FavFile_Course extends AppCompatActivity {
    @BindView(R.id.rvList)
    RecyclerView rvList;
    @BindView(R.id.tvNotItem)
    TextView tvNotItem;
    @BindView(R.id.tvTitle)
    TextView tvTitle;

    private LinearLayoutManager mLayoutManager;
    private Context contInst;
    private Adapter_FavFile_Course adapter;
    private ClsSharedPreference sharedPreference;
    private DbAdapter dbAdapter;
    private List<Obj_FavFile> listinfo;

    private String id_train;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list);
        // Must follow setContentView because ButterKnife looks the annotated views up in the
        // inflated layout; before that point the views don't exist and the required-view lookup
        // fails.
        ButterKnife.bind(this);

        contInst = this;
        sharedPreference = new ClsSharedPreference(contInst);
        dbAdapter = new DbAdapter(contInst);

        // Null when the launching intent lacks the extra, and that null goes straight into both
        // queries.
        id_train = getIntent().getStringExtra("id_train");

        tvTitle.setText(R.string.list_fav_course);
        initi();
    }

    public void initi(){
        adapter = new Adapter_FavFile_Course(contInst);
        listinfo = new ArrayList<>();

        mLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        rvList.setHasFixedSize(false);
        rvList.setNestedScrollingEnabled(false);
        rvList.setLayoutManager(mLayoutManager);

        dbAdapter.open();
        listinfo = dbAdapter.SELECT_LIst_FavFile_Course(sharedPreference.get_uuid(),id_train);
        dbAdapter.close();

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
        // onResume also runs right after onCreate, so on first display the database is read both
        // in initi and here; on later resumes this is the only reload.
        super.onResume();

        listinfo.clear();
        dbAdapter.open();
        listinfo = dbAdapter.SELECT_LIst_FavFile_Course(sharedPreference.get_uuid(),id_train);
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
    public void ivBack() {
        finish();
        // Called right after finish so that it sets the animation for this activity's exit.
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
