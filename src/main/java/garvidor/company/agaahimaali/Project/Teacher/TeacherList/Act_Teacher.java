/*
 * Shows a paged list of teacher discussions and lets the user start a new one, acting as the view
 * for TeacherPresenter. onCreate binds views, injects the API interface, builds the presenter and
 * calls InitList. InitList loads page 1 and installs an endless-scroll listener that asks for more
 * pages while mHaveMoreDataToLoad is set. Response merges each page into listinfo and decides from
 * the page size whether more pages exist. Submit opens either the question form or a purchase
 * screen, depending on the server status, and SetLogOut clears the stored session and restarts at
 * Splash.
 */
package garvidor.company.agaahimaali.Project.Teacher.TeacherList;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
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
import com.wang.avi.AVLoadingIndicatorView;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import garvidor.company.agaahimaali.BaseModels.Obj_Data;
import garvidor.company.agaahimaali.Component.ClsSharedPreference;
import garvidor.company.agaahimaali.Component.EndlessRecyclerOnScrollListener;
import garvidor.company.agaahimaali.Component.Global;
import garvidor.company.agaahimaali.Network.RetrofitApiInterface;
import garvidor.company.agaahimaali.Project.Splash.Splash;
import garvidor.company.agaahimaali.Project.Teacher.Adapter.Adapter_Teacher;
import garvidor.company.agaahimaali.Project.Teacher.BuyAbleDiscuss.Act_Buy_AbleDiscuss;
import garvidor.company.agaahimaali.Project.Teacher.Model.Ser_DiscussTeacher;
import garvidor.company.agaahimaali.Project.Teacher.Model.Ser_Status_Discuss;
import garvidor.company.agaahimaali.Project.Teacher.Send_Question.Act_Send_Question;
import garvidor.company.agaahimaali.R;
import garvidor.company.agaahimaali.Srtuctures.UnauthorizedView;

public class Act_Teacher extends AppCompatActivity implements TeacherView, UnauthorizedView {

    @BindView(R.id.rlNoWifi)
    RelativeLayout rlNoWifi;
    @BindView(R.id.rlRetry)
    RelativeLayout rlRetry;
    @BindView(R.id.rlLoading)
    RelativeLayout rlLoading;
    @BindView(R.id.cl_main)
    ConstraintLayout cl_main;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.pv_loadingbt)
    ProgressView pv_loadingbt;
    @BindView(R.id.tvNotItem)
    TextView tvNotItem;
    @BindView(R.id.rv_list)
    RecyclerView rv_list;
    @BindView(R.id.pb_send)
    AVLoadingIndicatorView pb_send;
    @BindView(R.id.tv_send)
    TextView tv_send;
    @Inject
    RetrofitApiInterface retrofitApiInterface;

    /**
     * Set in onCreate to the most recently created instance; getInstance returns null until an
     * Act_Teacher has been created.
     */
    public static Act_Teacher act_teacher;
    private Context contInst;
    private ClsSharedPreference sharedPreference;
    private TeacherPresenter teacherPresenter;
    private Adapter_Teacher adapter_teacher;
    private List<Obj_Data> listinfo;
    private LinearLayoutManager mLayoutManager;
    /**
     * Counts load-more triggers, not pages actually received; showWait and Response only check
     * whether it is 1.
     */
    private int current_paging = 1;
    /**
     * Starts false so the first Response clears the list and attaches the adapter; afterwards it
     * stays true only while the last page came back full.
     */
    private boolean mHaveMoreDataToLoad = false;

    public static Act_Teacher getInstance() {
        return act_teacher;
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    @OnClick(R.id.ivBack)
    public void Back() {
        finish();
    }

    @OnClick({R.id.tvAll_tryconnection, R.id.tvRetry})
    public void tvAll_tryconnection() {
        InitList();
    }

    @OnClick(R.id.tv_send)
    public void tv_send() {
        // The submit request is sent only when Global reports a connection; otherwise the user
        // only sees a toast.
        if (Global.NetworkConnection())
            teacherPresenter.Submit(sharedPreference.get_api_token(), sharedPreference.get_uuid());
        else
            Toast.makeText(contInst, R.string.check_net, Toast.LENGTH_SHORT).show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_teacher);
        ButterKnife.bind(this);
        contInst = this;
        act_teacher = this;
        sharedPreference = new ClsSharedPreference(contInst);
        ((Global) getApplication()).getApplicationComponent().inject_Teacher_List(this);
        teacherPresenter = new TeacherPresenter(retrofitApiInterface, this, this, contInst);
        tvTitle.setText(R.string.question_list);
        adapter_teacher = new Adapter_Teacher(contInst);
        listinfo = new ArrayList<>();
        mLayoutManager = new LinearLayoutManager(contInst, LinearLayoutManager.VERTICAL, false);
        rv_list.setLayoutManager(mLayoutManager);
        InitList();
    }

    /**
     * Restarts the list from page 1 by clearing old rows, resetting paging state, requesting page
     * 1 and replacing the scroll listener. When offline, it shows the no-connection panel instead.
     */
    public void InitList() {
        if (Global.NetworkConnection()) {
            if (!listinfo.isEmpty()) {
                listinfo.clear();
                adapter_teacher.notifyDataSetChanged();
            }
            current_paging = 1;
            mHaveMoreDataToLoad = false;
            teacherPresenter.getList(sharedPreference.get_api_token(), sharedPreference.get_uuid(), 1);
            // Without this, each retry would add another listener, and every page would be
            // requested once per listener.
            rv_list.clearOnScrollListeners();
            rv_list.addOnScrollListener(new EndlessRecyclerOnScrollListener(mLayoutManager) {
                @Override
                public void onLoadMore(int page) {
                    // Incremented even when no request follows, so after the last page
                    // current_paging keeps growing.
                    current_paging += 1;
                    if (mHaveMoreDataToLoad) {
                        // The page number comes from EndlessRecyclerOnScrollListener, not from
                        // current_paging.
                        teacherPresenter.getList(sharedPreference.get_api_token(), sharedPreference.get_uuid(), page);
                    }
                }
            });
        } else {
            rlNoWifi.setVisibility(View.VISIBLE);
            cl_main.setVisibility(View.GONE);
        }
    }

    @Override
    public void showWait() {
        rlNoWifi.setVisibility(View.GONE);
        rlRetry.setVisibility(View.GONE);
        // For page 1 the whole screen is replaced by the full loader; later pages keep the list
        // visible and show only the small bottom loader.
        if (current_paging == 1) {
            cl_main.setVisibility(View.GONE);
            rlLoading.setVisibility(View.VISIBLE);
            pv_loadingbt.setVisibility(View.GONE);
        } else {
            cl_main.setVisibility(View.VISIBLE);
            pv_loadingbt.setVisibility(View.VISIBLE);
            rlLoading.setVisibility(View.GONE);
        }
    }

    @Override
    public void removeWait() {
        rlLoading.setVisibility(View.GONE);
        rlNoWifi.setVisibility(View.GONE);
        cl_main.setVisibility(View.VISIBLE);
        rlRetry.setVisibility(View.GONE);
        pv_loadingbt.setVisibility(View.GONE);
    }

    @Override
    public void onFailure(String message) {
        Toast.makeText(contInst, R.string.errorserver, Toast.LENGTH_SHORT).show();
        rlRetry.setVisibility(View.VISIBLE);
    }

    @Override
    public void onServerFailure(Ser_DiscussTeacher info) {
        Toast.makeText(contInst, R.string.error_server_Failure, Toast.LENGTH_SHORT).show();
        rlRetry.setVisibility(View.VISIBLE);
    }

    @Override
    public void Response(Ser_DiscussTeacher list) {
        // Example: the first Response arrives with the flag false, so the list is cleared and
        // filled. If it brings 10 items and perPage is 10, the flag turns true, and the next page
        // is appended instead of replacing the rows.
        if (current_paging == 1 || !mHaveMoreDataToLoad) {
            listinfo.clear();
        }
        listinfo.addAll(list.getData());
        adapter_teacher.setData(listinfo);
        if (listinfo.size() == 0) {
            tvNotItem.setVisibility(View.VISIBLE);
            tvNotItem.setText(R.string.no_discuss);
        } else {
            tvNotItem.setVisibility(View.GONE);
        }
        // When no more pages were expected, the adapter is set again, which rebinds the
        // RecyclerView; otherwise only a change notification is sent.
        if (!mHaveMoreDataToLoad) {
            rv_list.setAdapter(adapter_teacher);
        } else {
            adapter_teacher.notifyDataSetChanged();
        }
        // A short page, such as 7 of 10, ends paging. An exact 10 of 10 keeps it on, so one more
        // request can return an empty page.
        mHaveMoreDataToLoad = list.getData().size() == list.getMeta().getPerPage();
    }

    @Override
    public void ShowWaitSubmit() {
        pb_send.setVisibility(View.VISIBLE);
        tv_send.setVisibility(View.INVISIBLE);
    }

    @Override
    public void RemoveWaitSubmit() {
        pb_send.setVisibility(View.GONE);
        tv_send.setVisibility(View.VISIBLE);
    }

    @Override
    public void OnFailureSubmit(String message) {
        Toast.makeText(contInst, R.string.errorserver, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void OnServerFailureSubmit(Ser_Status_Discuss info) {
        Toast.makeText(contInst, R.string.error_server_Failure, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void Submit(Ser_Status_Discuss response) {
        Intent intent;
        // A true status opens the question form marked "teacher". A false status opens the
        // purchase screen and forwards this activity's own "type" extra, which is null if none was
        // supplied.
        if (response.isStatus()) {
            intent = new Intent(contInst, Act_Send_Question.class);
            intent.putExtra("type_tiket", "teacher");
        } else {
            intent = new Intent(contInst, Act_Buy_AbleDiscuss.class);
            intent.putExtra("type", getIntent().getStringExtra("type"));
        }
        startActivity(intent);
    }

    @Override
    public void SetLogOut() {
        sharedPreference.logoutUser();
        Intent intent = new Intent(this, Splash.class);
        // NEW_TASK together with CLEAR_TASK removes every activity in the task, so pressing back
        // after logout cannot return here.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_FROM_BACKGROUND);
        startActivity(intent);
        finish();
    }

    @Override
    protected void onDestroy() {
        // Tells the presenter the activity is ending, before the framework's own teardown runs.
        teacherPresenter.onDestroy();
        super.onDestroy();
    }
}
