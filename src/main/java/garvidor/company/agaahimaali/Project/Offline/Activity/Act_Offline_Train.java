/*
 * Shows the current user's downloaded trainings in a vertical RecyclerView, reading rows from the
 * local database through DbAdapter, keyed by the stored user uuid. onCreate binds the views, sends
 * a user with no session to the login screen, and then calls initi. initi builds the adapter and
 * layout manager and loads the first list. onResume runs the same query again so the list is
 * rebuilt whenever the screen comes back to the front. Each load opens the database, reads, closes
 * it, and then shows or hides the empty-state text based on the list size.
 */
package garvidor.company.agaahimaali.Project.Offline.Activity;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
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
import garvidor.company.agaahimaali.Project.Offline.Adapter.Adapter_Offline_Train;
import garvidor.company.agaahimaali.R;

public class Act_Offline_Train extends AppCompatActivity {


    private DbAdapter db;
    private Context context;
    private ClsSharedPreference sharedPreference;
    /**
     * Replaced with a new list on each query; the adapter is given the current instance through
     * setData.
     */
    private List<Obj_Data> list_Info;
    private LinearLayoutManager mLayoutManager;
    private Adapter_Offline_Train adapter;

    @BindView(R.id.rvList)
    RecyclerView rvList;
    @BindView(R.id.tvNotItem)
    TextView tvNotItem;
    @BindView(R.id.tvTitle)
    TextView tvTitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list);

        // Must run after setContentView so rvList, tvNotItem and tvTitle resolve against the
        // inflated layout, since initi uses them straight away.
        ButterKnife.bind(this);
        context = this;

        sharedPreference = new ClsSharedPreference(context);
        // With no session, Act_Login is started and this screen is closed.
        if (!sharedPreference.isLoggedIn()) {
            startActivity(new Intent(context, Act_Login.class));
            finish();
        }

        tvTitle.setText("دوره های دانلود شده");

        // Created before initi and onResume, which both open and close it around each query.
        db = new DbAdapter(context);

        tvNotItem.setText("دوره ای یافت نشد");

        initi();
    }

    public void initi() {

        adapter = new Adapter_Offline_Train(context);
        list_Info = new ArrayList<>();
        mLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
        rvList.setHasFixedSize(true);
        rvList.setNestedScrollingEnabled(true);
        rvList.setLayoutManager(mLayoutManager);
        // Opened just for the read and closed right after, so no connection stays open between
        // loads.
        db.open();

        list_Info = db.SELECT_LISTTrain(sharedPreference.get_uuid());
        db.close();
        // An empty result shows the placeholder text, and any rows hide it.
        if (list_Info.size() == 0) {
            tvNotItem.setVisibility(View.VISIBLE);
        } else {
            tvNotItem.setVisibility(View.GONE);
        }
        adapter.setData(list_Info);

        rvList.setAdapter(adapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        db.open();
        // Empties the list instance the adapter still holds before the new query result replaces
        // it.
        list_Info.clear();
        list_Info = db.SELECT_LISTTrain(sharedPreference.get_uuid());
        db.close();
        if (list_Info.size() == 0) {
            tvNotItem.setVisibility(View.VISIBLE);
        } else {
            tvNotItem.setVisibility(View.GONE);
        }
        adapter.setData(list_Info);
        // Setting the adapter again makes the RecyclerView rebind every row from the new data.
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

    /**
     * Returns false at the first permission that is not granted. Below API 23, or when context or
     * permissions is null, the check is skipped and the result is true. Example: with two
     * permissions where the second is denied, the loop checks both and returns false.
     */
    public static boolean hasPermissions(Context context, String... permissions) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && context != null && permissions != null) {
            for (String permission : permissions) {
                if (ActivityCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                    return false;
                }
            }
        }
        return true;
    }
}
