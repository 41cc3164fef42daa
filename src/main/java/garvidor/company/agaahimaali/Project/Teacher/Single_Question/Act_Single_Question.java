/*
 * Lists the user's question messages page by page and lets the user send a new one from the text
 * box. The list is fetched directly through the injected RetrofitApiInterface with RxJava. Sending
 * goes through SendQuestionPresenter, whose callbacks toggle the send button and, on success,
 * reload the list from page 1. current_paging and mHaveMoreDataToLoad are shared by the scroll
 * listener, the loading views and ResponseList. Every list subscription is collected in one
 * CompositeDisposable that onDestroy disposes.
 */
package garvidor.company.agaahimaali.Project.Teacher.Single_Question;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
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
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import retrofit2.Response;

import garvidor.company.agaahimaali.BaseModels.Obj_Message;
import garvidor.company.agaahimaali.BaseModels.Ser_Status_Change;
import garvidor.company.agaahimaali.BaseModels.Ser_Upload_File;
import garvidor.company.agaahimaali.Component.ClsSharedPreference;
import garvidor.company.agaahimaali.Component.EndlessRecyclerOnScrollListener;
import garvidor.company.agaahimaali.Component.Global;
import garvidor.company.agaahimaali.Network.RetrofitApiInterface;
import garvidor.company.agaahimaali.Project.Splash.Splash;
import garvidor.company.agaahimaali.Project.Teacher.Adapter.Adapter_Single_question;
import garvidor.company.agaahimaali.Project.Teacher.Model.Ser_Message_Teacher;
import garvidor.company.agaahimaali.Project.Teacher.Send_Question.SendQuestionPresenter;
import garvidor.company.agaahimaali.Project.Teacher.Send_Question.SendQuestionView;
import garvidor.company.agaahimaali.R;
import garvidor.company.agaahimaali.Srtuctures.UnauthorizedView;

public class Act_Single_Question extends AppCompatActivity implements SendQuestionView, UnauthorizedView {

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
    @BindView(R.id.rv_list)
    RecyclerView rv_list;
    @BindView(R.id.tvNotItem)
    TextView tvNotItem;
    @BindView(R.id.pv_loadingbt)
    ProgressView pv_loadingbt;
    @BindView(R.id.et_desc)
    EditText et_desc;
    @BindView(R.id.iv_send)
    ImageView iv_send;
    @BindView(R.id.pb_send)
    ProgressBar pb_send;
    @Inject
    RetrofitApiInterface retrofitInterface;

    private Context contInst;
    private ClsSharedPreference sharedPreference;
    /**
     * Holds each list request's subscription so onDestroy can cancel requests still in flight.
     */
    private CompositeDisposable disposable;
    private SendQuestionPresenter sendQuestionPresenter;
    private Adapter_Single_question adapter_single_question;
    private List<Obj_Message> listinfo;
    private LinearLayoutManager mLayoutManager;
    /**
     * Reset to 1 by InitList and raised on each load-more event; only its comparison with 1 is
     * read.
     */
    private int current_paging = 1;
    /**
     * True when the last page was full. It gates further page requests and turns the next reply
     * into an append.
     */
    private boolean mHaveMoreDataToLoad = false;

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

    @OnClick(R.id.iv_send)
    public void iv_send() {
        // At least two characters are required: a single character is rejected with the fixed
        // warning. The request is only made with a connection.
        if (et_desc.getText().toString().length() > 1) {
            // The token comes before the uuid here, the same order question_single uses.
            if (Global.NetworkConnection())
                sendQuestionPresenter.message_create_teacher(sharedPreference.get_api_token(), sharedPreference.get_uuid(), "", et_desc.getText().toString(), 1, "");
            else
                Toast.makeText(contInst, R.string.no_connection, Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(contInst, "پیام خود را بررسی کنید", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_single_question);
        ButterKnife.bind(this);
        contInst = this;
        sharedPreference = new ClsSharedPreference(contInst);
        ((Global) getApplication()).getApplicationComponent().inject_question_single(this);
        disposable = new CompositeDisposable();
        sendQuestionPresenter = new SendQuestionPresenter(retrofitInterface, this, this, contInst);
        tvTitle.setText(R.string.question);
        adapter_single_question = new Adapter_Single_question(contInst);
        listinfo = new ArrayList<>();
        // reverseLayout is true, so item 0 sits at the bottom and later items stack above it.
        mLayoutManager = new LinearLayoutManager(contInst, RecyclerView.VERTICAL, true);
        rv_list.setLayoutManager(mLayoutManager);
        InitList();
    }

    public void InitList() {
        if (Global.NetworkConnection()) {
            current_paging = 1;
            mHaveMoreDataToLoad = false;
            getList(1);
            // Clearing first stops repeated refreshes, such as the one after each sent message,
            // from stacking listeners.
            rv_list.clearOnScrollListeners();
            rv_list.addOnScrollListener(new EndlessRecyclerOnScrollListener(mLayoutManager) {
                @Override
                public void onLoadMore(int page) {
                    current_paging += 1;
                    if (mHaveMoreDataToLoad) {
                        // The listener's own page number is requested. current_paging only affects
                        // the loading view and the replace test.
                        getList(page);
                    }
                }
            });
        } else {
            // Without a connection nothing is requested; the tvAll_tryconnection and tvRetry
            // clicks call InitList again.
            rlNoWifi.setVisibility(View.VISIBLE);
            cl_main.setVisibility(View.GONE);
        }
    }

    private void getList(int page) {
        showWaitList();
        // The request runs on the io scheduler and its result is delivered on the main thread, so
        // onNext and onError may touch views.
        retrofitInterface.question_single(sharedPreference.get_api_token(), sharedPreference.get_uuid(), page)
                .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                .subscribe(new Observer<Response<Ser_Message_Teacher>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable.add(d);
                    }

                    @Override
                    public void onNext(Response<Ser_Message_Teacher> response) {
                        // Loading views are cleared before the status check so every outcome
                        // leaves the loader hidden.
                        removeWaitList();
                        if (response.code() == 200) {
                            ResponseList(response.body());
                        } else if (response.code() == 401) {
                            SetLogOut();
                        } else {
                            Toast.makeText(contInst, R.string.error_server_Failure, Toast.LENGTH_SHORT).show();
                            rlRetry.setVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Network and parsing errors land here; the retry ids let the user run
                        // InitList again.
                        removeWaitList();
                        Toast.makeText(contInst, R.string.errorserver, Toast.LENGTH_SHORT).show();
                        rlRetry.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    private void showWaitList() {
        rlNoWifi.setVisibility(View.GONE);
        rlRetry.setVisibility(View.GONE);
        // Page 1 hides the list behind the full-screen loader. Later pages keep it visible and
        // show the footer progress view.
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

    private void removeWaitList() {
        rlLoading.setVisibility(View.GONE);
        rlNoWifi.setVisibility(View.GONE);
        cl_main.setVisibility(View.VISIBLE);
        rlRetry.setVisibility(View.GONE);
        pv_loadingbt.setVisibility(View.GONE);
    }

    private void ResponseList(Ser_Message_Teacher response) {
        // Page 1, or a reply when no further page was expected, replaces the list; otherwise items
        // are appended.
        if (current_paging == 1 || !mHaveMoreDataToLoad) {
            listinfo.clear();
        }
        listinfo.addAll(response.getData());
        adapter_single_question.setData(listinfo);
        if (listinfo.size() == 0) {
            tvNotItem.setVisibility(View.VISIBLE);
            tvNotItem.setText(R.string.no_discuss);
        } else {
            tvNotItem.setVisibility(View.GONE);
        }
        // Attaching the adapter only on a replace and notifying on an append keeps the scroll
        // position while pages load.
        if (!mHaveMoreDataToLoad) {
            rv_list.setAdapter(adapter_single_question);
        } else {
            adapter_single_question.notifyDataSetChanged();
        }
        // Example with a page size of 20: 20 items set this true, so scrolling can load the next
        // page. 12 items set it false and paging stops.
        mHaveMoreDataToLoad = response.getData().size() == response.getMeta().getPerPage();
    }

    @Override
    public void ShowWait() {
        pb_send.setVisibility(View.VISIBLE);
        // INVISIBLE keeps the button's space so the box does not shift while the progress bar
        // shows.
        iv_send.setVisibility(View.INVISIBLE);
    }

    @Override
    public void RemoveWait() {
        pb_send.setVisibility(View.GONE);
        iv_send.setVisibility(View.VISIBLE);
    }

    @Override
    public void OnFailure(String message) {
        Toast.makeText(contInst, R.string.errorserver, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void OnServerFailure(Ser_Status_Change message) {
        Toast.makeText(contInst, R.string.error_server_Failure, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void Response(Ser_Status_Change response) {
        // The box is cleared and the list is reloaded from page 1 so it reflects the server after
        // sending.
        et_desc.setText("");
        Toast.makeText(contInst, "پیام شما با موفقیت ارسال شد", Toast.LENGTH_SHORT).show();
        InitList();
    }

    @Override
    public void showWait_percent(int percent) {

    }

    @Override
    public void Upload_Media(Ser_Upload_File response) {

    }

    @Override
    public void SetLogOut() {
        // Clears the stored session and restarts at Splash in a cleared task, leaving no earlier
        // screen on the back stack.
        sharedPreference.logoutUser();
        Intent intent = new Intent(this, Splash.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_FROM_BACKGROUND);
        startActivity(intent);
        finish();
    }

    @Override
    protected void onDestroy() {
        // Disposing cancels list requests still running, so no callback touches views of a
        // destroyed activity.
        disposable.dispose();
        sendQuestionPresenter.onDestroy();
        super.onDestroy();
    }
}
