/*
 * Shows the messages under one question, fetched page by page through SingleQuestionPresenter, and
 * lets the user toggle each message's public_msg value with a switch and play attached audio. The
 * question's uuid arrives as an intent extra. InitList starts from page 1 and installs an
 * endless-scroll listener that requests further pages while the last reply was a full page.
 * current_paging and mHaveMoreDataToLoad are shared by the loading callbacks, which choose between
 * full-screen and footer loading and between replacing and appending. One MediaPlayer at a time
 * serves the audio rows, and a Handler polls its position for the wave and the timer.
 */
package garvidor.company.agaahimaali.Project.Single_Question.Activity;

import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.rey.material.widget.ProgressView;
import com.wang.avi.AVLoadingIndicatorView;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import rm.com.audiowave.AudioWaveView;

import garvidor.company.agaahimaali.BaseModels.Obj_Message;
import garvidor.company.agaahimaali.BaseModels.Ser_Message;
import garvidor.company.agaahimaali.BaseModels.Ser_Status_Change;
import garvidor.company.agaahimaali.Component.ClsSharedPreference;
import garvidor.company.agaahimaali.Component.EndlessRecyclerOnScrollListener;
import garvidor.company.agaahimaali.Component.Global;
import garvidor.company.agaahimaali.Network.RetrofitApiInterface;
import garvidor.company.agaahimaali.Project.Single_Question.Adapter.Adapter_SingleQuestion_list;
import garvidor.company.agaahimaali.Project.Splash.Splash;
import garvidor.company.agaahimaali.R;
import garvidor.company.agaahimaali.Srtuctures.UnauthorizedView;

public class Act_Single_Question_List extends AppCompatActivity implements SingleQuestionView, UnauthorizedView, Adapter_SingleQuestion_list.OnclickListener {

    @BindView(R.id.rlNoWifi)
    RelativeLayout rlNoWifi;
    @BindView(R.id.rlRetry)
    RelativeLayout rlRetry;
    @BindView(R.id.rlLoading)
    RelativeLayout rlLoading;
    @BindView(R.id.rlMain)
    RelativeLayout rlMain;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.pv_loadingbt)
    ProgressView pv_loadingbt;
    @BindView(R.id.tvNotItem)
    TextView tvNotItem;
    @BindView(R.id.rvList)
    RecyclerView rvList;
    @Inject
    RetrofitApiInterface retrofitApiInterface;

    private Context contInst;
    private ClsSharedPreference sharedPreference;
    private SingleQuestionPresenter singleQuestionPresenter;
    private Adapter_SingleQuestion_list adapter;
    private List<Obj_Message> listinfo;
    private LinearLayoutManager mLayoutManager;
    private String messageTitle_uuid;
    /**
     * Reset to 1 by InitList and raised on each load-more event. Only its comparison with 1 is
     * read: it selects the full-screen loader in showWait and forces a replace in Response.
     */
    private int current_paging = 1;
    /**
     * True when the last reply filled a whole page. It both allows the next page request and makes
     * Response append instead of replace.
     */
    private boolean mHaveMoreDataToLoad = false;
    /**
     * These four hold the switch, indicator, message and requested value of the latest channel
     * request, so the presenter's callbacks, which carry no row, can update that row.
     */
    private Switch sw_screenchanel;
    private AVLoadingIndicatorView pb_switch;
    private Obj_Message message_chanel;
    private int swchanel;
    private MediaPlayer mPlayer;
    /**
     * Adapter position of the row that owns mPlayer, or -1 when nothing is loaded. A tap on the
     * same position toggles pause instead of starting over.
     */
    private int play_position = -1;
    /**
     * False between creating a player and its prepared callback. Resuming is only allowed once it
     * is true, because MediaPlayer does not accept start while still preparing.
     */
    private boolean mPrepared = false;
    private ImageView iv_play;
    private AudioWaveView wave;
    private TextView tvfirstTime;
    /**
     * Created with the activity on the main thread, so updateTime runs there and may touch views.
     */
    private Handler durationHandler = new Handler();
    private Runnable updateTime = new Runnable() {
        @Override
        public void run() {
            // Progress is a percentage: 30000 ms into a 120000 ms clip gives 30000 × 100 / 120000
            // = 25. The float literal keeps the fraction instead of truncating.
            wave.setProgress(mPlayer.getCurrentPosition() * 100f / mPlayer.getDuration());
            tvfirstTime.setText(format(mPlayer.getCurrentPosition()));
            // Reschedules itself every 100 ms until stopPlayer removes it.
            durationHandler.postDelayed(this, 100);
        }
    };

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

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list);
        ButterKnife.bind(this);
        contInst = this;
        sharedPreference = new ClsSharedPreference(contInst);
        ((Global) getApplication()).getApplicationComponent().inject_Singlequestion_list(this);
        singleQuestionPresenter = new SingleQuestionPresenter(retrofitApiInterface, this, this);
        // Set by Adapter_Question_list under this key; every question and channel request in this
        // screen passes it.
        messageTitle_uuid = getIntent().getStringExtra("messageTitle_uuid");
        tvTitle.setText(R.string.question);
        adapter = new Adapter_SingleQuestion_list(contInst);
        adapter.setListener(this);
        listinfo = new ArrayList<>();
        mLayoutManager = new LinearLayoutManager(contInst, LinearLayoutManager.VERTICAL, false);
        rvList.setLayoutManager(mLayoutManager);
        InitList();
    }

    public void InitList() {
        if (Global.NetworkConnection()) {
            current_paging = 1;
            mHaveMoreDataToLoad = false;
            singleQuestionPresenter.get_question(sharedPreference.get_uuid(), sharedPreference.get_api_token(), messageTitle_uuid, 1);
            // Clearing first keeps repeated refreshes from stacking listeners that would each
            // raise current_paging and request pages.
            rvList.clearOnScrollListeners();
            rvList.addOnScrollListener(new EndlessRecyclerOnScrollListener(mLayoutManager) {
                @Override
                public void onLoadMore(int page) {
                    // Raised before the check, so it grows on every load-more event whether or not
                    // a request is sent.
                    current_paging += 1;
                    if (mHaveMoreDataToLoad) {
                        // The page number comes from the listener, not from current_paging.
                        singleQuestionPresenter.get_question(sharedPreference.get_uuid(), sharedPreference.get_api_token(), messageTitle_uuid, page);
                    }
                }
            });
        } else {
            // Without a connection no request is made; the tvAll_tryconnection and tvRetry clicks
            // call InitList again.
            rlNoWifi.setVisibility(View.VISIBLE);
            rlMain.setVisibility(View.GONE);
        }
    }

    @Override
    public void showWait() {
        rlNoWifi.setVisibility(View.GONE);
        rlRetry.setVisibility(View.GONE);
        // Page 1 hides the list behind the full-screen loader. Later pages keep the list visible
        // and show the footer progress view.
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
        Toast.makeText(contInst, R.string.errorserver, Toast.LENGTH_SHORT).show();
        rlRetry.setVisibility(View.VISIBLE);
    }

    @Override
    public void onServerFailure(Ser_Message ser_message) {
        Toast.makeText(contInst, R.string.error_server_Failure, Toast.LENGTH_SHORT).show();
        rlRetry.setVisibility(View.VISIBLE);
    }

    @Override
    public void Response(Ser_Message ser_message) {
        // Page 1, or any reply when no further page was expected, replaces the list. A reply while
        // more pages were expected is appended.
        if (current_paging == 1 || !mHaveMoreDataToLoad) {
            listinfo.clear();
        }
        listinfo.addAll(ser_message.getData());
        adapter.setData(listinfo, messageTitle_uuid);
        if (listinfo.size() == 0) {
            tvNotItem.setVisibility(View.VISIBLE);
            tvNotItem.setText(R.string.no_discuss);
        } else {
            tvNotItem.setVisibility(View.GONE);
        }
        // The adapter is attached on a replace and only notified on an append, so the scroll
        // position survives page loads.
        if (!mHaveMoreDataToLoad) {
            rvList.setAdapter(adapter);
        } else {
            adapter.notifyDataSetChanged();
        }
        // Example with a page size of 10: a reply of 10 items sets this true, and the next scroll
        // can load a page. A reply of 7 sets it false and paging stops.
        mHaveMoreDataToLoad = ser_message.getData().size() == ser_message.getMeta().getPerPage();
    }

    @Override
    public void Onclick_check(int position, List<Obj_Message> objMessages, Switch sw_screenchanel, AVLoadingIndicatorView pb_switch, int swchanel) {
        this.sw_screenchanel = sw_screenchanel;
        this.pb_switch = pb_switch;
        this.message_chanel = objMessages.get(position);
        this.swchanel = swchanel;
        singleQuestionPresenter.Get_check_canal(sharedPreference.get_uuid(), sharedPreference.get_api_token(), messageTitle_uuid,
                objMessages.get(position).getUuid(), objMessages.get(position).getAnswer().getUuid(), swchanel);
    }

    @Override
    public void showWaitchanel() {
        pb_switch.setVisibility(View.VISIBLE);
        sw_screenchanel.setVisibility(View.INVISIBLE);
    }

    @Override
    public void removeWaitchanel() {
        pb_switch.setVisibility(View.GONE);
        sw_screenchanel.setVisibility(View.VISIBLE);
    }

    @Override
    public void onFailurechanel(String appErrorMessage) {
        Toast.makeText(contInst, R.string.errorserver, Toast.LENGTH_SHORT).show();
        undoChanel();
    }

    @Override
    public void onServerFailurechanel(Ser_Status_Change ser_status_change) {
        Toast.makeText(contInst, R.string.error_server_Failure, Toast.LENGTH_SHORT).show();
        undoChanel();
    }

    private void undoChanel() {
        // Reverts both model and switch to the value before the request, assuming swchanel is 0 or
        // 1. A failed request for 1 sets public_msg to 0 and unchecks the switch; a failed request
        // for 0 sets 1 and checks it.
        message_chanel.setPublic_msg(1 - swchanel);
        sw_screenchanel.setChecked(swchanel == 0);
    }

    @Override
    public void Responsechanel(Ser_Status_Change ser_status_change) {

    }

    @Override
    public void Onclick(int i, String path, ImageView iv_play, AVLoadingIndicatorView avloading, AudioWaveView wave, TextView tvfirstTime, TextView tvfinalTime, RelativeLayout rl_play) {
        // A tap on the row already loaded only toggles: it pauses if playing, resumes if prepared,
        // and does nothing while still preparing.
        if (mPlayer != null && play_position == i) {
            if (mPlayer.isPlaying()) {
                mPlayer.pause();
                iv_play.setImageResource(R.drawable.ic_play_item_gray);
            } else if (mPrepared) {
                mPlayer.start();
                iv_play.setImageResource(R.drawable.ic_pause_item_gray);
            }
            return;
        }
        // Stopping before the fields are reassigned lets stopPlayer reset the play icon of the
        // previous row, not the new one.
        stopPlayer();
        play_position = i;
        this.iv_play = iv_play;
        this.wave = wave;
        this.tvfirstTime = tvfirstTime;
        mPlayer = new MediaPlayer();
        mPrepared = false;
        try {
            // File paths are relative to Global.BASE_URL_FILE. On failure, stopPlayer runs after
            // iv_play points at this row, so this row's icon is reset and play_position returns to
            // -1.
            mPlayer.setDataSource(Global.BASE_URL_FILE + path);
        } catch (IOException e) {
            Toast.makeText(contInst, R.string.errorserver, Toast.LENGTH_SHORT).show();
            stopPlayer();
            return;
        }
        avloading.setVisibility(View.VISIBLE);
        mPlayer.setOnPreparedListener(mp -> {
            mPrepared = true;
            avloading.setVisibility(View.GONE);
            tvfinalTime.setText(format(mp.getDuration()));
            mp.start();
            iv_play.setImageResource(R.drawable.ic_pause_item_gray);
            durationHandler.post(updateTime);
        });
        // On completion the player is released and the row returns to the play icon, so the next
        // tap starts from the beginning.
        mPlayer.setOnCompletionListener(mp -> stopPlayer());
        mPlayer.prepareAsync();
    }

    private void stopPlayer() {
        // Callbacks are removed before release so updateTime never reads a released player.
        durationHandler.removeCallbacks(updateTime);
        if (mPlayer != null) {
            mPlayer.release();
            mPlayer = null;
            iv_play.setImageResource(R.drawable.ic_play_item_gray);
        }
        play_position = -1;
    }

    private String format(long millis) {
        // Example: 125000 ms gives 2 minutes and 125 % 60 = 5 seconds, printed as 02:05. Minutes
        // are not wrapped at 60.
        return String.format("%02d:%02d", TimeUnit.MILLISECONDS.toMinutes(millis), TimeUnit.MILLISECONDS.toSeconds(millis) % 60);
    }

    @Override
    public void SetLogOut() {
        // Clears the stored session, then restarts at Splash in a cleared task so no earlier
        // screen stays on the back stack.
        sharedPreference.logoutUser();
        Intent intent = new Intent(this, Splash.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_FROM_BACKGROUND);
        startActivity(intent);
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The flag is cleared before reloading, so each time it is set causes a single reload from
        // page 1.
        if (sharedPreference.getStatus_answer()) {
            sharedPreference.setStatus_answer(false);
            InitList();
        }
    }

    @Override
    protected void onDestroy() {
        stopPlayer();
        singleQuestionPresenter.onDestroy();
        super.onDestroy();
    }
}
