/*
 * Shows one free course: a video player, an optional downloadable audio file and a paged list of
 * comments that can be liked. Free_coursePresenter fetches page data and votes, then calls back
 * into Response, submit_vote and the wait and failure methods. The first page builds the video
 * player through a local caching proxy. It also uses the file on disk and obj_audio_file's status
 * to decide whether the audio controls offer play, delete or download. Audio download and playback
 * run in DlResumService and PlayerService, which are driven by intents and report back through
 * local broadcasts that the receiver registered in onResume turns into control and waveform
 * updates.
 */
package garvidor.company.agaahimaali.Project.FreeCourse.Activity;

import android.Manifest;
import android.app.ActivityManager;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.OvershootInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.danikula.videocache.HttpProxyCacheServer;
import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.DefaultLoadControl;
import com.google.android.exoplayer2.ExoPlayerFactory;
import com.google.android.exoplayer2.LoadControl;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory;
import com.google.android.exoplayer2.source.ExtractorMediaSource;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.TrackSelection;
import com.google.android.exoplayer2.trackselection.TrackSelector;
import com.google.android.exoplayer2.ui.PlaybackControlView;
import com.google.android.exoplayer2.ui.SimpleExoPlayerView;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSourceFactory;
import com.google.android.exoplayer2.util.Util;
import com.melnykov.fab.FloatingActionButton;
import com.mikhaellopez.circularprogressbar.CircularProgressBar;
import com.rey.material.widget.ProgressView;
import com.wang.avi.AVLoadingIndicatorView;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import rm.com.audiowave.AudioWaveView;
import rm.com.audiowave.OnProgressListener;

import garvidor.company.agaahimaali.BaseModels.Obj_Data;
import garvidor.company.agaahimaali.BaseModels.Obj_Message;
import garvidor.company.agaahimaali.Component.ClsSharedPreference;
import garvidor.company.agaahimaali.Component.Dialog_Custom;
import garvidor.company.agaahimaali.Component.EndlessRecyclerOnScrollListener;
import garvidor.company.agaahimaali.Component.Global;
import garvidor.company.agaahimaali.Component.RichText;
import garvidor.company.agaahimaali.Data.DbAdapter;
import garvidor.company.agaahimaali.Data.Par_DlResum;
import garvidor.company.agaahimaali.Data.Par_Music;
import garvidor.company.agaahimaali.Network.RetrofitApiInterface;
import garvidor.company.agaahimaali.Project.Course.Model.Obj_File;
import garvidor.company.agaahimaali.Project.FreeCourse.Adapter.Adapter_Comment;
import garvidor.company.agaahimaali.Project.FreeCourse.Model.Ser_SingleFreeCourse;
import garvidor.company.agaahimaali.Project.FreeCourse.Model.Ser_Vote;
import garvidor.company.agaahimaali.Project.Splash.Splash;
import garvidor.company.agaahimaali.Project.Tiket.Activity.Send.Act_Send_Tiket;
import garvidor.company.agaahimaali.R;
import garvidor.company.agaahimaali.Service.DlResumService;
import garvidor.company.agaahimaali.Service.PlayerService;
import garvidor.company.agaahimaali.Srtuctures.UnauthorizedView;

import static garvidor.company.agaahimaali.Component.Global.GET_DIRECTORY_FILE_voice;
import static garvidor.company.agaahimaali.Component.Global.namefileEncrtput;
import static garvidor.company.agaahimaali.Component.Global.needManagePermission;

/**
 * Implements the presenter's page and vote callbacks, the unauthorized callback that logs the user
 * out, and the comment adapter's like callback, so each of those parties calls back into this one
 * activity.
 */
public class Act_FreeCourse extends AppCompatActivity implements FreecourseView, UnauthorizedView, Adapter_Comment.OnclickListener {
    /**
     * Value written to status_now when a download progress broadcast arrives; it is a plain marker
     * and is not compared with obj_audio_file's status values.
     */
    public final int STATUS_DOWNLOAD = 0;
    /**
     * Action of the local broadcasts that carry a Par_DlResum under the "download" extra; the
     * receiver registers for it next to the player actions.
     */
    public static final String MESSAGE_PROGRESS = "message_progress";
    /**
     * Most recently created instance, handed out by getInstance; onDestroy clears it only when it
     * still points to the instance being destroyed, so a newer instance stays reachable.
     */
    public static Act_FreeCourse act_free_course;
    private Context contInst;
    private Free_coursePresenter mainPresenter;
    private DbAdapter dbInst;
    private List<Obj_File> lst_medias;
    private LinearLayoutManager linearLayoutManager;
    private Dialog_Custom Dialog_CustomeInst;
    ClsSharedPreference sharedPreference;
    private List<Obj_Message> listinfo;
    private Adapter_Comment adapter_comment;
    int count = 0;
    /**
     * Comment page to request next. A value of 1 means a full reload, which also refreshes the
     * course details, resets the audio controls and picks the full-screen loading view in
     * showWait.
     */
    private int current_paging = 1;
    private int lineCount = 0;
    /**
     * Set at the end of each response: true only when that page held exactly perPage comments, so
     * another page may exist and onLoadMore is allowed to request it.
     */
    private boolean mHaveMoreDataToLoad = false;
    private boolean first_loading = true;
    private EndlessRecyclerOnScrollListener commentScrollListener;
    /**
     * Bundle keys for the player window, the position and the fullscreen flag, kept across
     * recreation by onSaveInstanceState and read back in onCreate.
     */
    private final String STATE_RESUME_WINDOW = "resumeWindow";
    private final String STATE_RESUME_POSITION = "resumePosition";
    private final String STATE_PLAYER_FULLSCREEN = "playerFullscreen";
    private SimpleExoPlayerView mExoPlayerView;

    private Dialog mFullScreenDialog;

    private ImageView mFullScreenIcon;
    private ImageView exo_play;
    private FrameLayout mFullScreenButton;
    private boolean mExoPlayerFullscreen = false;

    /**
     * Window index and position captured by onPause before the player is released; buildPlayer
     * seeks back to them when it creates the next player.
     */
    private int mResumeWindow;
    private long mResumePosition;
    private MediaSource videoSource;
    private int current_pos = 0;
    private int tota_pos = 0;
    private boolean play_file_status_static = false;
    private boolean checkPlayFile = true;
    /**
     * Starts at -1 and becomes STATUS_DOWNLOAD once the first download progress broadcast arrives.
     */
    private int status_now = -1;
    /**
     * Checked in onPause before the broadcast receiver is unregistered.
     */
    boolean unregister = true;
    int PERMISSION_ALL = 1;
    /**
     * Storage and wake-lock permissions checked before deleting or playing the audio file on
     * devices that don't take the all-files access branch.
     */
    String[] PERMISSIONS = {
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.WAKE_LOCK
    };
    int one_run = 0;
    private ProgressDialog mProgressDialog;
    /**
     * Local caching proxy for the video stream, created at most once by getProxy and shut down in
     * onDestroy.
     */
    private HttpProxyCacheServer proxy;
    @Inject
    RetrofitApiInterface retrofitInterface;
    @BindView(R.id.tvNotItem)
    TextView tvNotItem;
    @BindView(R.id.fab_add_comment)
    FloatingActionButton fab_add_comment;
    @BindView(R.id.pv_loadingbt)
    ProgressView pv_loadingbt;
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.iv_course)
    ImageView iv_course;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_name_voice)
    TextView tv_name_voice;
    @BindView(R.id.tv_duration)
    TextView tv_duration;
    @BindView(R.id.rt_desc)
    RichText rt_desc;
    @BindView(R.id.rl_main)
    CoordinatorLayout rlMain;
    @BindView(R.id.rlLoading)
    RelativeLayout rlLoading;
    @BindView(R.id.rlNoWifi)
    RelativeLayout rlNoWifi;
    @BindView(R.id.rlRetry)
    RelativeLayout rlRetry;
    @BindView(R.id.rvList)
    RecyclerView rvListComments;
    @BindView(R.id.main_media_frame)
    FrameLayout main_media_frame;
    @BindView(R.id.tvexpandview)
    TextView tvbutton_toggle;
    @BindView(R.id.llbutton_toggle)
    LinearLayout button_toggle;
    @BindView(R.id.ll_voice)
    LinearLayout ll_voice;
    @BindView(R.id.tv_time_voice)
    TextView tv_time_voice;
    @BindView(R.id.tv_delete)
    ImageView iv_delete;
    @BindView(R.id.iv_stop)
    ImageView iv_stop;
    @BindView(R.id.ivPlay)
    ImageView iv_play;
    @BindView(R.id.circularProgressBar)
    CircularProgressBar progress;
    @BindView(R.id.tvPlayeFile_firstTime)
    TextView tv_currenttime;
    @BindView(R.id.rl_wave)
    RelativeLayout rl_wave;
    @BindView(R.id.tvPlayeFile_finalTime)
    TextView tv_finaltime;
    @BindView(R.id.wave)
    AudioWaveView waveView;
    /**
     * Latest progress parcel for the shown file; the waveform seek listener reads its total time
     * to turn a percentage into a seek position.
     */
    Par_Music mediaResult;
    private AVLoadingIndicatorView pb_like;
    String token_file;
    String streamUrl;
    /**
     * Id of the file that PlayerService reports in its state broadcasts.
     */
    String id_current_play_file;
    /**
     * Id of the file named in the latest download progress broadcast. iv_stop compares it with the
     * shown file before stopping the service, and submitStopDowloadStatis sets it back to null.
     */
    private String id_file_now;
    String name_voice_file;
    boolean set_pause;
    private String file_id_current;
    /**
     * Returns the instance stored in onCreate, or null after that instance was destroyed while no
     * newer one exists.
     */
    public static Act_FreeCourse getInstance() {
        return act_free_course;
    }

    @OnClick(R.id.iv_back)
    public void iv_back() {
        onBackPressed();
    }

    /**
     * Deleting needs storage access first. On Android 11 and later with needManagePermission set,
     * a missing all-files access opens its settings screen; otherwise the runtime permissions are
     * requested when missing. Either way this tap ends there, and a later tap, once access is
     * granted, reaches the confirmation dialog.
     */
    @OnClick(R.id.tv_delete)
    public void tv_delete() {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R && needManagePermission) {
            if (!Environment.isExternalStorageManager()) {
                // The app-specific settings screen is tried first; if starting it throws, the
                // general all-files access screen is opened instead, with the same request code.
                try {
                    Intent intent = new Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION);
                    intent.addCategory("android.intent.category.DEFAULT");
                    intent.setData(Uri.parse(String.format("package:%s", getPackageName())));
                    startActivityForResult(intent, 2296);
                } catch (Exception e) {
                    Intent intent = new Intent();
                    intent.setAction(Settings.ACTION_MANAGE_ALL_FILES_ACCESS_PERMISSION);
                    startActivityForResult(intent, 2296);
                }
            } else {
                showdialog_delete(obj_audio_file.getUuid());
            }
        } else {
            if (!hasPermissions(contInst, PERMISSIONS)) {
                ActivityCompat.requestPermissions((Act_FreeCourse) contInst, PERMISSIONS, PERMISSION_ALL);
            } else {
                showdialog_delete(obj_audio_file.getUuid());
            }
        }
    }

    /**
     * Asks for confirmation, then removes the audio file from disk and from the database and puts
     * the controls back into the download state. The cancel button only dismisses the dialog.
     */
    private void showdialog_delete(String id_file) {
        Dialog_CustomeInst = new Dialog_Custom(contInst, view -> {
            Dialog_CustomeInst.dismiss();
            // A play status of 1 means this file is the one playing, so PlayerService is sent its
            // delete-stop action before the file under it is removed.
            if (obj_audio_file.getStatusPlay() == 1) {
                Intent Dialog_CustomeInst = new Intent(contInst, PlayerService.class);
                Dialog_CustomeInst.setAction("garvidor.company.agaahimaali.component.action.stopservicep_delete");
                Dialog_CustomeInst.putExtra("player_page", 2);
                contInst.startService(Dialog_CustomeInst);
                obj_audio_file.setStatusPlay(0);
            }
            // The file on disk is named by namefileEncrtput applied to the server path. Response
            // and insert_file build the same name, so all three find the same file.
            File dirname = new File(GET_DIRECTORY_FILE_voice, namefileEncrtput(obj_audio_file.getPath()));
            if (dirname.exists()) {
                if (dirname.delete()) {
                    Toast.makeText(contInst, "فایل حذف شد", Toast.LENGTH_SHORT).show();

                }
            }
            // The database row is removed even when no file was found on disk or the delete
            // returned false.
            dbInst.open();
            dbInst.DELETE_BYID_File(id_file);
            dbInst.close();
            // Status -1 makes a later insert_file take its fresh-download branch and insert a new
            // row.
            obj_audio_file.setStatus(-1);
            rl_wave.setVisibility(View.GONE);
            iv_play.setVisibility(View.VISIBLE);
            iv_play.setImageResource(R.drawable.ic_download_black);
            iv_delete.setVisibility(View.GONE);

        }, view -> Dialog_CustomeInst.dismiss());
        Dialog_CustomeInst.setTitle("حذف فایل");
        Dialog_CustomeInst.setMessag("آیا مایل به حذف فایل هستید؟");
        Dialog_CustomeInst.setOkText("بلی");
        Dialog_CustomeInst.setCancelText("بیخیال");
        Dialog_CustomeInst.show();
    }

    /**
     * Logged-out users get the login dialog. Otherwise a ready video is paused so video and audio
     * do not play together, and insert_file decides whether to play the audio or download it.
     */
    @OnClick(R.id.ivPlay)
    public void ivPlay() {

        if (!sharedPreference.isLoggedIn()) {
            Global.showdialogin(contInst);
        } else {
            if (player.getPlaybackState() == Player.STATE_READY) {
                player.setPlayWhenReady(false);
            }
            insert_file();
        }

    }

    /**
     * Cancels a running download of the shown audio and deletes its partial file. When
     * DlResumService is not running, only the controls are reset and the database is left alone.
     */
    @OnClick(R.id.iv_stop)
    public void iv_stop() {
        if (sharedPreference.isLoggedIn()) {
            if (isMyServiceRunning(DlResumService.class)) {
                is_not_downloading();
                dbInst.open();
                // The row is read before it is deleted so that its token can name the partial file
                // to remove.
                Obj_File objFile = dbInst.SELECT_ITEM_DOWNLOAD(obj_audio_file.getUuid());
                dbInst.DELETE_BYID_DOWNLOAD(obj_audio_file.getUuid());
                dbInst.close();
                obj_audio_file.setStatus(-1);
                // Without a token there is no file name to build, so only the row and the status
                // are cleared.
                if (objFile.getToken() != null) {
                    File voiceFile = new File(GET_DIRECTORY_FILE_voice, namefileEncrtput(objFile.getToken()));
                    if (voiceFile.exists()) {
                        voiceFile.delete();
                    }

                }
                // The service is stopped only when the latest progress broadcast was for this
                // file, so a running download of another file keeps going.
                if (id_file_now != null && id_file_now.equals(obj_audio_file.getUuid())) {
                    submitStopDowloadStatis(id_file_now);
                }
            } else {
                is_not_downloading();
            }
        } else {
            Global.showdialogin(contInst);
        }
    }

    /**
     * Stops the download service, sets the file's download status to -1 in the database unless the
     * id is empty, and forgets the current download id so later stop taps don't match it.
     */
    private void submitStopDowloadStatis(String id_file) {
        cancellService();
        if (!id_file.equals("")) {
            dbInst.open();
            dbInst.UPDATE_STATUS_DOWNLOAD_BY_ID(id_file, -1);
            dbInst.close();

        }
        id_file_now = null;

    }

    /**
     * Stopping a service that is not running has no effect, so callers don't need to check first.
     */
    private void cancellService() {
        stopService(new Intent(contInst, DlResumService.class));
    }

    /**
     * Opens the ticket screen in comment mode for this product; logged-out users get the login
     * dialog instead.
     */
    @OnClick(R.id.fab_add_comment)
    public void fab_add_comment() {
        if (!sharedPreference.isLoggedIn()) {
            Global.showdialogin(contInst);
        } else {
            Intent intent = new Intent(contInst, Act_Send_Tiket.class);
            intent.putExtra("type_tiket", "comment");
            intent.putExtra("product_uuid", product_uuid);
            startActivity(intent);
        }
    }

    Ser_SingleFreeCourse ser_single_freeCourse;
    String product_uuid;
    SimpleExoPlayer player;
    private int position;
    private ImageView iv_like;
    DataSource.Factory mediaDataSourceFactory;
    TrackSelector trackSelector;
    TrackSelection.Factory videoTrackSelectionFactory;
    DefaultBandwidthMeter bandwidthMeter;
    Obj_Data obj_audio_file;

    /**
     * Both retry buttons, on the no-network view and on the error view, reload from the first
     * page.
     */
    @OnClick({R.id.tvAll_tryconnection, R.id.tvtry_connection})
    public void tvAll_tryconnection(View view) {
        Initi();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_free_course_single);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            // FLAG_SECURE keeps the window's content out of screenshots and off non-secure
            // displays.
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,
                    WindowManager.LayoutParams.FLAG_SECURE);
        }
        // Restore instance state
        if (savedInstanceState != null) {
            mResumeWindow = savedInstanceState.getInt(STATE_RESUME_WINDOW);
            mResumePosition = savedInstanceState.getLong(STATE_RESUME_POSITION);
            mExoPlayerFullscreen = savedInstanceState.getBoolean(STATE_PLAYER_FULLSCREEN);
        }
        // Views must be bound before the wave view, the comment list and the fab are touched
        // below.
        ButterKnife.bind(this);
        contInst = this;
        act_free_course = this;
        sharedPreference = new ClsSharedPreference(contInst);
        dbInst = new DbAdapter(contInst);
        (((Global) this.getApplication()).getApplicationComponent()).inject_free_course(this);
        // The injection just above fills retrofitInterface, so the presenter has to be created
        // after it.
        mainPresenter = new Free_coursePresenter(retrofitInterface, this, this);
        // Product id from the launching intent; every page request and the comment screen use it.
        product_uuid = this.getIntent().getStringExtra("product_uuid");
        fab_add_comment.attachToRecyclerView(rvListComments);
        // The bandwidth meter, the track selector and the data source factory are made once here
        // and reused each time buildPlayer creates a new player.
        bandwidthMeter = new DefaultBandwidthMeter();
        videoTrackSelectionFactory = new AdaptiveTrackSelection.Factory(bandwidthMeter);
        trackSelector = new DefaultTrackSelector(videoTrackSelectionFactory);
        mediaDataSourceFactory = new DefaultDataSourceFactory(this, bandwidthMeter,
                new DefaultHttpDataSourceFactory(Util.getUserAgent(this, getResources().getString(R.string.app_name)), bandwidthMeter));
        // A fixed byte array is handed to the wave view as its waveform, so it has a shape to
        // draw; playback broadcasts later only move its progress.
        waveView.setScaledData(new byte[]{
                0x60, 0x00, 0x0F, 0x5B, 0x31, 0x4D, 0x01, 0x01, 0x7A, 0x60, 0x0A,
                                                0x26, 0x79, 0x0E, 0x25, 0x1D,
                                                0x5C, 0x12, 0x18, 0x15, 0x40,
                                                0x06, 0x3D, 0x19, 0x0A, 0x5F,
                                                0x19, 0x15, 0x13, 0x13, 0x59,
                                                0x71, 0x0E, 0x22, 0x5C, 0x69,
                                                0x41, 0x31, 0x16, 0x78, 0x03,
                                                0x12, 0x7C, 0x02, 0x2D, 0x17,
                                                0x5A, 0x20, 0x00, 0x7A, 0x01,
                                                0x0E, 0x0D, 0x63, 0x24, 0x15,
                                                0x7B, 0x12, 0x20, 0x3C, 0x57,
                                                0x62, 0x4E, 0x1F, 0x0D, 0x48,
                                                0x26, 0x05, 0x4C, 0x12, 0x41,
                                                0x43, 0x0C, 0x14, 0x0F, 0x0F,
                                                0x69, 0x33, 0x5B, 0x08, 0x36,
                                                0x4E, 0x69, 0x3E, 0x3F, 0x32,
                                                0x10, 0x4E, 0x09, 0x38, 0x42,
                                                0x19, 0x33, 0x5F, 0x37, 0x05,
                                                0x43, 0x41, 0x63, 0x39, 0x7E,
                                                0x71, 0x47, 0x25, 0x1C, 0x47,
                                                0x65, 0x25, 0x14, 0x43, 0x09,
                                                0x0B, 0x75, 0x0F, 0x6C, 0x21,
                                                0x0A, 0x05, 0x63, 0x3C, 0x66,
                                                0x44, 0x31, 0x75, 0x19, 0x18,
                                                0x22, 0x3C, 0x70, 0x7E, 0x5D,
                                                0x07, 0x1E, 0x41, 0x12, 0x7C,
                                                0x02, 0x2D, 0x17, 0x5A, 0x20,
                                                0x00, 0x7A, 0x01, 0x0E, 0x0D,
                                                0x63, 0x24, 0x15, 0x7B, 0x12,
                                                0x20, 0x3C, 0x57, 0x62, 0x4E,
                                                0x1F, 0x0D, 0x48, 0x26, 0x05,
                                                0x4C, 0x12, 0x41, 0x43});
        // The remaining setup and the first request run only when both Global environment checks
        // return true; otherwise the screen stays without data.
        if (Global.checkEnvoirmentHide() && Global.checkEnvoirmentHide_encrypt()) {
            initExpandView();
            CreateAdapter();
            Initi();
        }

    }


    // Save ExoPlayer state.
    @Override
    public void onSaveInstanceState(Bundle outState) {

        // These are the fields onPause fills. onCreate reads them back after recreation, and
        // Response reopens fullscreen when the flag is set.
        outState.putInt(STATE_RESUME_WINDOW, mResumeWindow);
        outState.putLong(STATE_RESUME_POSITION, mResumePosition);
        outState.putBoolean(STATE_PLAYER_FULLSCREEN, mExoPlayerFullscreen);
        super.onSaveInstanceState(outState);
    }

    // View control
    private void initFullscreenDialog() {

        // Full-screen dialog that takes the player view over. Pressing back first moves the player
        // back into the page, then the dialog handles back itself and closes.
        mFullScreenDialog = new Dialog(this, android.R.style.Theme_Black_NoTitleBar_Fullscreen) {
            public void onBackPressed() {
                if (mExoPlayerFullscreen)
                    closeFullscreenDialog();
                super.onBackPressed();
            }
        };
    }

    private void openFullscreenDialog() {

        ((ViewGroup) mExoPlayerView.getParent()).removeView(mExoPlayerView);
        // A view can have only one parent, so the player view is detached from the page frame just
        // above before it is added to the dialog.
        mFullScreenDialog.addContentView(mExoPlayerView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mFullScreenIcon.setImageDrawable(ContextCompat.getDrawable(contInst, R.drawable.ic_fullscreen_skrink));
        mExoPlayerFullscreen = true;
        mFullScreenDialog.show();
    }

    /**
     * Reverses openFullscreenDialog: the player view goes back into main_media_frame, the flag
     * clears, the dialog closes and the icon returns to expand.
     */
    private void closeFullscreenDialog() {

        ((ViewGroup) mExoPlayerView.getParent()).removeView(mExoPlayerView);
        ((FrameLayout) findViewById(R.id.main_media_frame)).addView(mExoPlayerView);
        mExoPlayerFullscreen = false;
        mFullScreenDialog.dismiss();
        mFullScreenIcon.setImageDrawable(ContextCompat.getDrawable(contInst, R.drawable.ic_fullscreen_expand));
    }


    private void initFullscreenButton() {

        // The fullscreen and play buttons live inside the player's control view, so they are
        // looked up there once the player view is known.
        PlaybackControlView controlView = mExoPlayerView.findViewById(R.id.exo_controller);
        mFullScreenIcon = controlView.findViewById(R.id.exo_fullscreen_icon);
        mFullScreenButton = controlView.findViewById(R.id.exo_fullscreen_button);
        exo_play = controlView.findViewById(R.id.exo_play);
        mFullScreenButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (!mExoPlayerFullscreen)
                    openFullscreenDialog();
                else
                    closeFullscreenDialog();
            }
        });
        exo_play.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The video waits while PlayerService is running, because the user is first asked
                // to close the audio player; otherwise playback starts at once.
                if (isMyServiceRunning(PlayerService.class)) {
                    showdialog_stop();
                } else {
                    player.setPlayWhenReady(true);
                }
            }
        });
    }

    /**
     * Offers to close the audio player. Confirming sends the stop action to PlayerService if it is
     * still running and then starts the video; cancelling only dismisses the dialog.
     */
    private void showdialog_stop() {
        Dialog_CustomeInst = new Dialog_Custom(contInst, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Dialog_CustomeInst.dismiss();
                if (isMyServiceRunning(PlayerService.class)) {
                    Intent Dialog_CustomeInst = new Intent(contInst, PlayerService.class);
                    Dialog_CustomeInst.putExtra("player_page", 2);
                    Dialog_CustomeInst.setAction("garvidor.company.agaahimaali.component.action.stopservicep");
                    startService(Dialog_CustomeInst);
                }

                player.setPlayWhenReady(true);
            }
        }, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Dialog_CustomeInst.dismiss();
            }
        });
        Dialog_CustomeInst.setMessag("برای پخش صوت ابتدا بایستی به صورت کامل " +
                "پخش کننده فایل را ببندید ، آیا مایل به بستن پخش کننده فایل میباشید؟");
        Dialog_CustomeInst.setOkText("بلی");
        Dialog_CustomeInst.setTitle("بستن پخش کننده فایل");
        Dialog_CustomeInst.setCancelText("فعلا نه");
        Dialog_CustomeInst.show();
    }

    /**
     * Creates the comment list and its layout manager. The adapter is set on the RecyclerView
     * later, in Response, once data has arrived.
     */
    private void CreateAdapter() {
        listinfo = new ArrayList<>();
        adapter_comment = new Adapter_Comment(contInst);
        linearLayoutManager = new LinearLayoutManager(contInst);
        rvListComments.setLayoutManager(linearLayoutManager);
        rvListComments.setNestedScrollingEnabled(true);
    }

    /**
     * Reloads from the first page. The scroll listener is replaced on each call.
     */
    private void Initi() {
        // Without a network connection only the no-network view is shown and no request is made.
        if (Global.NetworkConnection()) {
            current_paging = 1;
            mHaveMoreDataToLoad = false;
            first_loading = true;
            // Page 1 is requested with the stored token and user id; showWait and Response treat
            // page 1 as a full reload.
            mainPresenter.getdata(sharedPreference.get_api_token(), sharedPreference.get_uuid(), product_uuid, current_paging);
            // Removing the previous listener keeps a single listener on the list, so one scroll
            // does not trigger several page loads after repeated reloads.
            if (commentScrollListener != null) {
                rvListComments.removeOnScrollListener(commentScrollListener);
            }
            commentScrollListener = new EndlessRecyclerOnScrollListener(linearLayoutManager) {
                @Override
                public void onLoadMore(int current_page) {
                    // The page number advances on every call, but the request goes out only when
                    // the last page was full.
                    current_paging++;
                    if (mHaveMoreDataToLoad)
                        mainPresenter.getdata(sharedPreference.get_api_token(), sharedPreference.get_uuid(), product_uuid, current_paging);
                }
            };
            rvListComments.addOnScrollListener(commentScrollListener);
        } else {
            rlNoWifi.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Sizes the video frame to half of Global.getSizeScreen and the course icon to a square of a
     * quarter of it; for a value of 1080 the frame is 540 high and the icon 270 by 270.
     */
    private void setSize() {
        ViewGroup.LayoutParams params = main_media_frame.getLayoutParams();
        params.height = Global.getSizeScreen(contInst) / 2;
        main_media_frame.setLayoutParams(params);

        ViewGroup.LayoutParams params_ivPost = iv_course.getLayoutParams();
        params_ivPost.height = Global.getSizeScreen(contInst) / 4;
        params_ivPost.width = Global.getSizeScreen(contInst) / 4;
        iv_course.setLayoutParams(params_ivPost);


    }


    /**
     * The first page hides all content behind the loading view; later pages keep the content
     * visible and show the small spinner under the list instead.
     */
    @Override
    public void showWait() {
        rlNoWifi.setVisibility(View.GONE);
        rlRetry.setVisibility(View.GONE);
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

    /**
     * Shows the content and hides every loading, retry and no-network view.
     */
    @Override
    public void RemoveWait() {
        rlLoading.setVisibility(View.GONE);
        rlNoWifi.setVisibility(View.GONE);
        rlMain.setVisibility(View.VISIBLE);
        rlRetry.setVisibility(View.GONE);
        pv_loadingbt.setVisibility(View.GONE);
    }

    /**
     * Network-level failure: a generic error toast and the retry view, whose buttons reload from
     * page 1.
     */
    @Override
    public void OnFailure(String message) {
        Toast.makeText(contInst, R.string.errorserver, Toast.LENGTH_SHORT).show();
        rlRetry.setVisibility(View.VISIBLE);
    }

    /**
     * The server answered with an error response; it shows the same retry view as OnFailure, with
     * a different message.
     */
    @Override
    public void OnServerFailure(Ser_SingleFreeCourse response) {
        Toast.makeText(contInst, R.string.error_server_Failure, Toast.LENGTH_SHORT).show();
        rlRetry.setVisibility(View.VISIBLE);
    }

    /**
     * Applies one page of results. Page 1 also replaces the stored course, sets up the audio
     * controls and, the first time, builds the video player; every page refreshes the header and
     * adds its comments.
     */
    @Override
    public void Response(Ser_SingleFreeCourse response) {
        // Clearing the flag means onResume does not reload again until it becomes true.
        sharedPreference.setReloadTicket(false);
        if (current_paging == 1) {
            ser_single_freeCourse = new Ser_SingleFreeCourse();
            ser_single_freeCourse = response;
            if (!listinfo.isEmpty()) {
                listinfo.clear();

            }
            obj_audio_file = new Obj_Data();
            // obj_audio_file now holds the response's own object, whose status and play status the
            // controls, insert_file and the receiver read and change.
            obj_audio_file = response.getData().getAudio_file();
            tv_time_voice.setText(obj_audio_file.getTime() + " " + "دقیقه");
            tv_name_voice.setText("فایل صوتی " + response.getData().getTitle());
            name_voice_file = response.getData().getTitle();
            // A null uuid means the course has no audio file, so the whole audio row is hidden.
            if (obj_audio_file.getUuid() == null) {
                ll_voice.setVisibility(View.GONE);
            } else {
                ll_voice.setVisibility(View.VISIBLE);
                token_file = response.getData().getAudio_file().getPath();
                File voiceFile = new File(GET_DIRECTORY_FILE_voice, namefileEncrtput(token_file));
                // The file counts as downloaded only when its length equals the server size. For a
                // size of "5242880", a file of 3000000 bytes is partial and takes the other
                // branch.
                if ((voiceFile.exists()) && (voiceFile.length() == Integer.valueOf(obj_audio_file.getSize()))) {
                    iv_delete.setVisibility(View.VISIBLE);
                    rl_wave.setVisibility(View.VISIBLE);

                } else {
                    iv_delete.setVisibility(View.GONE);
                    // With auto-download on, insert_file starts the download at once; otherwise
                    // the controls show the download icon.
                    if (sharedPreference.get_auto_download()) {
                        this.insert_file();
                    } else {
                        is_not_downloading();
                        iv_delete.setVisibility(View.GONE);
                        rl_wave.setVisibility(View.GONE);
                    }

                }

            }
            // The proxy must exist before buildPlayer runs, because buildPlayer asks it for the
            // local stream URL.
            proxy = getProxy(contInst);
            // The player is first built here, and onResume builds it again after onPause released
            // it. Later page-1 responses, such as a reload, reuse the existing player and source.
            if (mExoPlayerView == null) {
                streamUrl = Global.BASE_URL_FILE + response.getData().getVideo_file().getPath();
                mExoPlayerView = findViewById(R.id.video_player);
                setSize();
                initFullscreenDialog();
                initFullscreenButton();
                buildPlayer();
            }
            // Restores fullscreen after recreation. The flag came from the saved state, and the
            // dialog exists by now because it is created together with the player view.
            if (mExoPlayerFullscreen) {

                ((ViewGroup) mExoPlayerView.getParent()).removeView(mExoPlayerView);
                mFullScreenDialog.addContentView(mExoPlayerView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                mFullScreenIcon.setImageDrawable(ContextCompat.getDrawable(contInst, R.drawable.ic_fullscreen_skrink));
                mFullScreenDialog.show();
            }
        }

        // Course icon loaded with center crop and corners rounded to the dimen_small radius.
        Glide.with(contInst)
                .load(Global.BASE_URL_FILE + response.getData().getIcon()).transform(new MultiTransformation<>(new CenterCrop(), new RoundedCorners((int) (contInst.getResources().getDimension(R.dimen.dimen_small)))))
                .into(iv_course);
        tv_title.setText(response.getData().getTitle());
        // An empty description hides both the text and its expand toggle.
        if (response.getData().getDescription().equals("")) {
            button_toggle.setVisibility(View.GONE);
            rt_desc.setVisibility(View.GONE);
        } else {
            rt_desc.setRichText("" + response.getData().getDescription());
            // The line count is only known after layout, so it is read in a posted runnable. With
            // 1 to 3 lines the toggle is hidden; with 0 lines, or 4 and more, it stays visible.
            rt_desc.post(new Runnable() {
                @Override
                public void run() {
                    if (rt_desc != null) {
                        lineCount = rt_desc.getLayout().getLineCount();
                    }
                    if (lineCount < 4 && lineCount > 0) {
                        button_toggle.setVisibility(View.GONE);
                    } else {
                        button_toggle.setVisibility(View.VISIBLE);
                    }
                }
            });
        }

        tv_duration.setText(response.getData().getVideo_file().getTime() + " " + "دقیقه");
        // Page 1 starts the comment list over; later pages add to it.
        if (current_paging == 1) {
            if (!listinfo.isEmpty()) {
                listinfo.clear();

            }
        }

        listinfo.addAll(response.getData().getComments());
        adapter_comment.setData(listinfo);
        // The adapter calls back into OnclickLike on this activity when a like is tapped.
        adapter_comment.setListener(this);
        if (listinfo.size() == 0) {
            tvNotItem.setVisibility(View.VISIBLE);
            tvNotItem.setText("نظری یافت نشد");
        } else {
            tvNotItem.setVisibility(View.GONE);

        }
        // mHaveMoreDataToLoad still holds the previous page's value here. After the first page or
        // a short page the adapter is set again; after a full page a refresh is enough.
        if (!mHaveMoreDataToLoad) {
            rvListComments.setAdapter(adapter_comment);
        } else {
            adapter_comment.notifyDataSetChanged();
        }
        // A full page means another may exist: with perPage 10, ten comments turn load-more on and
        // seven turn it off.
        if (response.getData().getComments().size() == response.getData().getMeta().getPerPage()) {
            mHaveMoreDataToLoad = true;
        } else {
            mHaveMoreDataToLoad = false;
        }
    }

    /**
     * Builds the video player on the existing view and seeks to the saved position.
     */
    private void buildPlayer() {
        // The stream is fetched through the caching proxy's local URL rather than the server URL
        // directly.
        String proxyUrl = proxy.getProxyUrl(streamUrl);
        videoSource = new ExtractorMediaSource(Uri.parse(proxyUrl),
                mediaDataSourceFactory, new DefaultExtractorsFactory(), new Handler(), null);
        LoadControl loadControl = new DefaultLoadControl();
        // A new player is created on each call; onPause releases it and sets it to null, and
        // onResume calls this again.
        player = ExoPlayerFactory.newSimpleInstance(this, trackSelector, loadControl);
        mExoPlayerView.setPlayer(player);
        player.prepare(videoSource);

        // mResumeWindow starts at 0, not C.INDEX_UNSET, so without saved state the player seeks to
        // window 0 at position 0.
        boolean haveResumePosition = mResumeWindow != C.INDEX_UNSET;
        if (haveResumePosition) {

            mExoPlayerView.getPlayer().seekTo(mResumeWindow, mResumePosition);

        }
    }

    /**
     * Wraps the base context with ViewPump so that its inflation interceptors apply to the views
     * this activity inflates.
     */
    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));


    }

    /**
     * Called when the server reports the user unauthorized: the session is cleared and the splash
     * screen starts as a fresh task, which clears this activity's task.
     */
    @Override
    public void SetLogOut() {
        sharedPreference.logoutUser();
        Intent intent = new Intent(this, Splash.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_FROM_BACKGROUND);
        startActivity(intent);
        finish();
    }

    /**
     * Creates the proxy on first use and returns the same one afterwards, for the lifetime of this
     * activity.
     */
    public HttpProxyCacheServer getProxy(Context context) {
        HttpProxyCacheServer proxy = this.proxy;
        return proxy == null ? (this.proxy = newProxy(context)) : proxy;
    }

    private static HttpProxyCacheServer newProxy(Context context) {
        return new HttpProxyCacheServer.Builder(context)
                .maxCacheSize(1024 * 1024 * 1024) //Limit for cache - 1gb.
                .build();
    }

    /**
     * Sets up the description's expand and collapse animation and the toggle that switches the
     * text together with its label and arrow.
     */
    public void initExpandView() {
        rt_desc.setAnimationDuration(1000L);
        rt_desc.setInterpolator(new OvershootInterpolator());
        rt_desc.setExpandInterpolator(new OvershootInterpolator());
        rt_desc.setCollapseInterpolator(new OvershootInterpolator());

        button_toggle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                rt_desc.toggle();
                tvbutton_toggle.setText(rt_desc.isExpanded() ? R.string.cloaseloadmoretext : R.string.loadmoretext);
            }
        });
        button_toggle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The label and arrow follow the new state: collapsing shows the load-more text
                // with a down arrow, expanding shows the close text with an up arrow.
                if (rt_desc.isExpanded()) {
                    rt_desc.collapse();
                    tvbutton_toggle.setText(R.string.loadmoretext);
                    tvbutton_toggle.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_arrow_down_more_description, 0);
                } else {
                    rt_desc.expand();
                    tvbutton_toggle.setText(R.string.cloaseloadmoretext);
                    tvbutton_toggle.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_arrow_up_more_description, 0);
                }
            }
        });
        rt_desc.setOnExpandListener(new RichText.OnExpandListener() {
            @Override
            public void onExpand(RichText view) {
            }

            @Override
            public void onCollapse(RichText view) {

            }


        });


    }


    /**
     * Keeps the tapped row's views, its position and the adapter's list so the like callbacks
     * below can update them, then sends a vote of 1 for that comment.
     */
    @Override
    public void OnclickLike(int position, List<Obj_Message> listinfo, ImageView iv_tumbsup, AVLoadingIndicatorView pb_tumbsup) {
        iv_like = iv_tumbsup;
        pb_like = pb_tumbsup;
        this.position = position;
        this.listinfo = listinfo;
        if (Global.NetworkConnection()) {
            mainPresenter.submit_vote(sharedPreference.get_api_token(), sharedPreference.get_uuid(), listinfo.get(position).getUuid(), 1);
        } else {
            Toast.makeText(contInst, R.string.check_net, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Swaps the tapped thumb for its spinner while the vote request is in flight.
     */
    @Override
    public void showWaitLike() {
        iv_like.setVisibility(View.INVISIBLE);
        pb_like.setVisibility(View.VISIBLE);
    }

    @Override
    public void removeWaitLike() {
        iv_like.setVisibility(View.VISIBLE);
        pb_like.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onFailureLike(String message) {
        Toast.makeText(contInst, R.string.errorserver, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onServerFailureLike(Ser_Vote response) {
        Toast.makeText(contInst, R.string.error_server_Failure, Toast.LENGTH_SHORT).show();

    }

    /**
     * Copies the server's vote state and like count into the stored row, then redraws the list.
     */
    @Override
    public void submit_vote(Ser_Vote response) {
        listinfo.get(position).setLike_status(response.getVote());
        listinfo.get(position).setLikes(response.getLikes_count());
        adapter_comment.notifyDataSetChanged();
    }

    /**
     * Registers the broadcast receiver, rebuilds the video player that onPause released, and
     * reloads the page when the reload flag is set.
     */
    @Override
    protected void onResume() {
        super.onResume();
        alnregisterReceiver();
        // mExoPlayerView is set only after the first page arrives, so before that there is no
        // player to rebuild.
        if (mExoPlayerView != null && player == null) {
            buildPlayer();
        }
        if (sharedPreference.getReloadTicket()) {
            Initi();
        }
    }

    @Override
    protected void onPause() {
        if (unregister) {
            unregisterReceiveraln();
        }
        super.onPause();

        // The window and position must be read before release. Afterwards the player cannot be
        // used again until onResume builds a new one. Negative positions are clamped to 0.
        if (mExoPlayerView != null && mExoPlayerView.getPlayer() != null) {
            mResumeWindow = mExoPlayerView.getPlayer().getCurrentWindowIndex();
            mResumePosition = Math.max(0, mExoPlayerView.getPlayer().getContentPosition());

            mExoPlayerView.getPlayer().release();
            player = null;
        }

        // mFullScreenDialog exists only after the player view was set up in Response.
        if (mFullScreenDialog != null)
            mFullScreenDialog.dismiss();
    }

    /**
     * Plays the audio file when it is complete on disk, and otherwise records and starts its
     * download. Both play paths need storage access first and, as in tv_delete, only ask for it on
     * this call.
     */
    public void insert_file() {
        File voiceFile = new File(GET_DIRECTORY_FILE_voice, namefileEncrtput(token_file));
        // Same completeness test as Response: the file exists and its length equals the server
        // size.
        if (voiceFile.exists() && voiceFile.length() == Integer.valueOf(obj_audio_file.getSize())) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R && needManagePermission) {
                if (!Environment.isExternalStorageManager()) {
                    try {
                        Intent intent = new Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION);
                        intent.addCategory("android.intent.category.DEFAULT");
                        intent.setData(Uri.parse(String.format("package:%s", getPackageName())));
                        startActivityForResult(intent, 2296);
                    } catch (Exception e) {
                        Intent intent = new Intent();
                        intent.setAction(Settings.ACTION_MANAGE_ALL_FILES_ACCESS_PERMISSION);
                        startActivityForResult(intent, 2296);
                    }
                } else {
                    dbInst.open();
                    int found;
                    // A result of 0 means no row has this token yet, so a row with status 2 is
                    // added; an existing row is left unchanged.
                    found = dbInst.getIdFileMediaByLink(token_file);
                    dbInst.close();
                    if (found == 0) {
                        dbInst.open();
                        Obj_File objDownload;
                        objDownload = new Obj_File();
                        objDownload.setUser_id(sharedPreference.get_uuid());
                        objDownload.setName(name_voice_file);
                        objDownload.setStatus(2);
                        objDownload.setToken(token_file);
                        objDownload.setImg(obj_audio_file.getImagePath());
                        objDownload.setName_course(ser_single_freeCourse.getData().getTitle());
                        objDownload.setName_train("دوره رایگان");
                        objDownload.setId_course(ser_single_freeCourse.getData().getUuid());
                        objDownload.setSize(obj_audio_file.getSize());
                        objDownload.setTime(obj_audio_file.getTime());
                        objDownload.setType(obj_audio_file.getType());
                        objDownload.setId(obj_audio_file.getUuid());
                        objDownload.setSort(1);
                        objDownload.setId_train("1");
                        objDownload.setDescription_course(ser_single_freeCourse.getData().getDescription());
                        objDownload.setImg_train("");
                        objDownload.setCourse_img("");
                        objDownload.setImg(obj_audio_file.getImagePath());
                        objDownload.setDescription(obj_audio_file.getDescription());
                        dbInst.INSERT_Files(objDownload);
                        dbInst.close();
                        obj_audio_file.setStatus(2);
                    }
                    // With PlayerService already running, play_file_whenservicerun pauses or
                    // switches it; otherwise play_file starts it.
                    if (isMyServiceRunning(PlayerService.class)) {
                        play_file_whenservicerun();
                    } else {
                        play_file();

                    }
                }

            } else {
                if (!hasPermissions(contInst, PERMISSIONS)) {
                    ActivityCompat.requestPermissions((Act_FreeCourse) contInst, PERMISSIONS, PERMISSION_ALL);
                } else {
                    dbInst.open();
                    int found;
                    found = dbInst.getIdFileMediaByLink(token_file);
                    dbInst.close();
                    if (found == 0) {
                        dbInst.open();
                        Obj_File objDownload;
                        objDownload = new Obj_File();
                        objDownload.setUser_id(sharedPreference.get_uuid());
                        objDownload.setName(name_voice_file);
                        objDownload.setStatus(2);
                        objDownload.setToken(token_file);
                        objDownload.setImg(obj_audio_file.getImagePath());
                        objDownload.setName_course(ser_single_freeCourse.getData().getTitle());
                        objDownload.setName_train("دوره رایگان");
                        objDownload.setId_course(ser_single_freeCourse.getData().getUuid());
                        objDownload.setSize(obj_audio_file.getSize());
                        objDownload.setTime(obj_audio_file.getTime());
                        objDownload.setType(obj_audio_file.getType());
                        objDownload.setId(obj_audio_file.getUuid());
                        objDownload.setSort(1);
                        objDownload.setId_train("1");
                        objDownload.setDescription_course(ser_single_freeCourse.getData().getDescription());
                        objDownload.setImg_train("");
                        objDownload.setCourse_img("");
                        objDownload.setImg(obj_audio_file.getImagePath());
                        objDownload.setDescription(obj_audio_file.getDescription());
                        dbInst.INSERT_Files(objDownload);
                        dbInst.close();
                        obj_audio_file.setStatus(2);
                    }
                    if (isMyServiceRunning(PlayerService.class)) {
                        play_file_whenservicerun();
                    } else {
                        play_file();
                    }
                }
            }
        } else {
            // The database row depends on obj_audio_file's status. Statuses 0 and -1 insert a new
            // row with status 0, status 1 only sets the row's download status to 0, and status 2
            // deletes the old row before inserting a fresh one. Any other status, such as 3,
            // leaves the database alone.
            if (obj_audio_file.getStatus() == 0) {
                dbInst.open();
                Obj_File objDownload;
                objDownload = new Obj_File();
                objDownload.setUser_id(sharedPreference.get_uuid());
                objDownload.setName(name_voice_file);
                objDownload.setStatus(0);
                objDownload.setToken(token_file);
                objDownload.setImg(obj_audio_file.getImagePath());
                objDownload.setName_course(ser_single_freeCourse.getData().getTitle());
                objDownload.setName_train("دوره رایگان");
                objDownload.setId_course(ser_single_freeCourse.getData().getUuid());
                objDownload.setSize(obj_audio_file.getSize());
                objDownload.setTime(obj_audio_file.getTime());
                objDownload.setType(obj_audio_file.getType());
                objDownload.setId(obj_audio_file.getUuid());
                objDownload.setSort(1);
                objDownload.setId_train("1");
                objDownload.setDescription_course(ser_single_freeCourse.getData().getDescription());
                objDownload.setImg_train("");
                objDownload.setCourse_img("");
                objDownload.setImg(obj_audio_file.getImagePath());
                objDownload.setDescription(obj_audio_file.getDescription());
                dbInst.INSERT_Files(objDownload);
                dbInst.close();
                obj_audio_file.setStatus(0);
            } else if (obj_audio_file.getStatus() == -1) {
                dbInst.open();
                Obj_File objDownload;
                objDownload = new Obj_File();
                objDownload.setUser_id(sharedPreference.get_uuid());
                objDownload.setName(name_voice_file);
                objDownload.setStatus(0);
                objDownload.setToken(token_file);
                objDownload.setImg(obj_audio_file.getImagePath());
                objDownload.setName_course(ser_single_freeCourse.getData().getTitle());
                objDownload.setName_train("دوره رایگان");
                objDownload.setId_course(ser_single_freeCourse.getData().getUuid());
                objDownload.setSize(obj_audio_file.getSize());
                objDownload.setTime(obj_audio_file.getTime());
                objDownload.setType(obj_audio_file.getType());
                objDownload.setId(obj_audio_file.getUuid());
                objDownload.setSort(1);
                objDownload.setId_train("1");
                objDownload.setDescription_course(ser_single_freeCourse.getData().getDescription());
                objDownload.setImg_train("");
                objDownload.setCourse_img("");
                objDownload.setImg(obj_audio_file.getImagePath());
                objDownload.setDescription(obj_audio_file.getDescription());
                dbInst.INSERT_Files(objDownload);
                dbInst.close();
                obj_audio_file.setStatus(0);
            } else if (obj_audio_file.getStatus() == 1) {
                dbInst.open();
                // The row is looked up by its token here, not by the file id.
                dbInst.UPDATE_STATUS_DOWNLOAD(token_file, 0);
                dbInst.close();
                obj_audio_file.setStatus(0);
            } else if (obj_audio_file.getStatus() == 2) {
                dbInst.open();
                dbInst.DELETE_BYID_File(obj_audio_file.getUuid());
                Obj_File objDownload;
                objDownload = new Obj_File();
                objDownload.setUser_id(sharedPreference.get_uuid());
                objDownload.setName(name_voice_file);
                objDownload.setStatus(0);
                objDownload.setToken(token_file);
                objDownload.setImg(obj_audio_file.getImagePath());
                objDownload.setName_course(ser_single_freeCourse.getData().getTitle());
                objDownload.setName_train("دوره رایگان");
                objDownload.setId_course(ser_single_freeCourse.getData().getUuid());
                objDownload.setSize(obj_audio_file.getSize());
                objDownload.setTime(obj_audio_file.getTime());
                objDownload.setType(obj_audio_file.getType());
                objDownload.setId(obj_audio_file.getUuid());
                objDownload.setSort(1);
                objDownload.setId_train("1");
                objDownload.setDescription_course(ser_single_freeCourse.getData().getDescription());
                objDownload.setImg_train("");
                objDownload.setCourse_img("");
                objDownload.setImg(obj_audio_file.getImagePath());
                objDownload.setDescription(obj_audio_file.getDescription());
                dbInst.INSERT_Files(objDownload);
                dbInst.close();
                obj_audio_file.setStatus(0);
            }
            // In every case the controls switch to downloading. The service starts only if it is
            // not already running, and it receives the server path and the file id.
            is_downloading();
            if (!isMyServiceRunning(DlResumService.class)) {
                Intent sharing = new Intent(contInst, DlResumService.class);
                sharing.putExtra("name_file", token_file);
                sharing.putExtra("idfile", obj_audio_file.getUuid());
                startService(sharing);
            }
        }

    }

    /**
     * Below Android 6.0, or with a null context or permission array, returns true without
     * checking; otherwise it returns false as soon as one permission is not granted.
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

    /**
     * Looks for a running service whose class name matches; Integer.MAX_VALUE is passed so that
     * the returned list is not cut short.
     */
    private boolean isMyServiceRunning(Class<?> serviceClass) {
        ActivityManager manager = (ActivityManager) contInst.getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE)) {
            if (serviceClass.getName().equals(service.service.getClassName())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Shows the stop button and the progress ring in place of the play button.
     */
    public void is_downloading() {
        iv_play.setVisibility(View.INVISIBLE);
        iv_stop.setVisibility(View.VISIBLE);
        progress.setVisibility(View.VISIBLE);

    }

    /**
     * Back to the idle state: only the play button is visible, showing the download icon.
     */
    public void is_not_downloading() {
        iv_stop.setVisibility(View.INVISIBLE);
        progress.setVisibility(View.INVISIBLE);
        iv_play.setVisibility(View.VISIBLE);

        iv_play.setImageResource(R.drawable.ic_download_black);
    }

    /**
     * Starts PlayerService with the start action for this file and course and marks the file as
     * playing; the course id is also stored as the current class in preferences.
     */
    private void play_file() {
        iv_play.setImageResource(R.drawable.ic_pause_black);

        obj_audio_file.setStatusPlay(1);
        Intent Dialog_CustomeInst = new Intent(contInst, PlayerService.class);
        Dialog_CustomeInst.setAction("garvidor.company.agaahimaali.component.action.startservicep");
        Dialog_CustomeInst.putExtra("idfile", obj_audio_file.getUuid());
        Dialog_CustomeInst.putExtra("course_uuid", ser_single_freeCourse.getData().getUuid());
        Dialog_CustomeInst.putExtra("time_file", obj_audio_file.getTime());
        Dialog_CustomeInst.putExtra("size_file", obj_audio_file.getSize());
        Dialog_CustomeInst.putExtra("player_page", 2);
        sharedPreference.setIdClassCurrent(ser_single_freeCourse.getData().getUuid());
        startService(Dialog_CustomeInst);


    }

    /**
     * While the service runs, a file marked playing is sent pause and shows the play icon; any
     * other file is sent init and marked playing. The play status returns to 0 only when the pause
     * broadcast arrives.
     */
    private void play_file_whenservicerun() {
        if (obj_audio_file.getStatusPlay() == 1) {
            Intent Dialog_CustomeInst = new Intent(contInst, PlayerService.class);
            Dialog_CustomeInst.setAction("garvidor.company.agaahimaali.component.action.pause");
            Dialog_CustomeInst.putExtra("idfile", obj_audio_file.getUuid());
            Dialog_CustomeInst.putExtra("course_id", ser_single_freeCourse.getData().getUuid());
            Dialog_CustomeInst.putExtra("player_page", 2);
            startService(Dialog_CustomeInst);
            iv_play.setImageResource(R.drawable.ic_play_black);
            obj_audio_file.setTag(1);
        } else {
            Intent Dialog_CustomeInst = new Intent(contInst, PlayerService.class);
            Dialog_CustomeInst.setAction("garvidor.company.agaahimaali.component.action.init");
            Dialog_CustomeInst.putExtra("idfile", obj_audio_file.getUuid());
            Dialog_CustomeInst.putExtra("course_id", ser_single_freeCourse.getData().getUuid());
            Dialog_CustomeInst.putExtra("player_page", 2);
            contInst.startService(Dialog_CustomeInst);
            obj_audio_file.setTag(1);
            obj_audio_file.setStatusPlay(1);

        }
    }

    /**
     * Registers for the player, pause, state and download progress broadcasts; onPause and
     * onDestroy unregister the same receiver.
     */
    private void alnregisterReceiver() {
        LocalBroadcastManager bm = LocalBroadcastManager.getInstance(contInst);
        IntentFilter iflt = new IntentFilter();
        iflt.addAction("player_string");
        iflt.addAction("pause_string");
        iflt.addAction("state_string");
        iflt.addAction(MESSAGE_PROGRESS);

        bm.registerReceiver(broadcastReceiver, iflt);
    }

    /**
     * Detaches the presenter, unregisters the receiver, shuts down the proxy and clears the static
     * instance only if it still points to this one.
     */
    @Override
    protected void onDestroy() {
        mainPresenter.onDestroy();
        unregisterReceiveraln();
        // proxy stays null when no first page ever arrived.
        if (proxy != null) {
            proxy.shutdown();
        }
        if (act_free_course == this) {
            act_free_course = null;
        }
        super.onDestroy();

    }

    private void unregisterReceiveraln() {
        LocalBroadcastManager bm = LocalBroadcastManager.getInstance(this);
        bm.unregisterReceiver(broadcastReceiver);
    }

    /**
     * Routes the services' local broadcasts. Player updates change only the controls of the file
     * shown, while download progress updates statuses and the progress ring.
     */
    private BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {

            if (intent.getAction().equals("player_string")) {
                Par_Music parcelable = intent.getParcelableExtra("musicpl");
                tota_pos = (int) parcelable.getTotalTime();
                current_pos = (int) parcelable.getCurrentTime();

                if (obj_audio_file != null) {
                    // Broadcasts for other files are ignored, so another course's playback does
                    // not move this page's controls.
                    if (parcelable.getFile_id().equals(obj_audio_file.getUuid())) {
                        iv_play.setImageResource(R.drawable.ic_pause_black);
                        if (tv_currenttime != null && tv_finaltime != null && waveView != null) {
                            // Milliseconds become minutes and remaining seconds, without padding:
                            // 125000 gives "2 : 5".
                            tv_currenttime.setText(String.format("%d : %d",
                                    TimeUnit.MILLISECONDS.toMinutes((long) parcelable.getCurrentTime()),
                                    TimeUnit.MILLISECONDS.toSeconds((long) parcelable.getCurrentTime()) -
                                            TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes((long) parcelable.getCurrentTime()))));
                            tv_finaltime.setText(String.format("%d : %d",
                                    TimeUnit.MILLISECONDS.toMinutes((long) parcelable.getTotalTime()),
                                    TimeUnit.MILLISECONDS.toSeconds((long) parcelable.getTotalTime()) -
                                            TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes((long) parcelable.getTotalTime()))));
                            mediaResult = parcelable;
                            // Progress as a percentage of the total: 30000 out of 120000 gives 25.
                            waveView.setProgress((float) (parcelable.getProgress() *100 / parcelable.getTotalTime()));

                        }
                        // A new listener is set on every player broadcast. Only drags by the user
                        // seek: 25 percent of a 120000 total sends 30000 to PlayerService.
                        waveView.setOnProgressListener(new OnProgressListener() {
                            @Override
                            public void onProgressChanged(float progress, boolean byUser) {
                                if (byUser) {
                                    double duration = mediaResult.getTotalTime();
                                    double skre = duration * progress /100;
                                    Intent dialog = new Intent(contInst, PlayerService.class);
                                    dialog.setAction("garvidor.company.agaahimaali.component.action.seek");
                                    dialog.putExtra("seekchane", (int) skre);
                                    dialog.putExtra("player_page", 2);
                                    startService(dialog);

                                }
                            }

                            @Override
                            public void onStartTracking(float progress) {

                            }

                            @Override
                            public void onStopTracking(float progress) {

                            }
                        });
                    }
                }
            } else if (intent.getAction().equals("pause_string")) {
                // A pause switches this file's icon back to play, but only when the file was
                // marked playing.
                play_file_status_static = false;
                if (obj_audio_file != null && obj_audio_file.getStatusPlay() == 1) {
                    obj_audio_file.setStatusPlay(0);
                    iv_play.setImageResource(R.drawable.ic_play_black);
                }
            }

            if (intent.getAction().equals("state_string")) {
                Par_Music parcelable = intent.getParcelableExtra("musicpl");
                // Only the id of the playing file is kept from state broadcasts.
                id_current_play_file = parcelable.getFile_id();
            }
            if (intent.getAction().equals(MESSAGE_PROGRESS)) {
                // status_now only ever moves from -1 to STATUS_DOWNLOAD here.
                if (status_now != STATUS_DOWNLOAD) {
                    status_now = STATUS_DOWNLOAD;
                }

                Par_DlResum par_dlResum = intent.getParcelableExtra("download");
                // Kept for iv_stop, which resets the download only when this id matches the shown
                // file.
                id_file_now = par_dlResum.getIdfile();
                if (id_file_now != null) {
                    if (obj_audio_file != null) {
                        // Progress below 100 for the shown file sets its status to 3.
                        if (par_dlResum.getProgress() != 100) {
                            if (id_file_now.equals(obj_audio_file.getUuid())) {
                                obj_audio_file.setStatus(3);
                            }
                        }
                    }

                }
                // A progress of 100 marks a finished download. The controls switch to play, wave
                // and delete only when the progress belongs to the file shown.
                if (par_dlResum.getProgress() == 100 && id_file_now != null && obj_audio_file != null
                        && id_file_now.equals(obj_audio_file.getUuid())) {
                    iv_play.setVisibility(View.VISIBLE);
                    rl_wave.setVisibility(View.VISIBLE);
                    iv_stop.setVisibility(View.INVISIBLE);
                    iv_play.setImageResource(R.drawable.ic_play_black);
                    progress.setVisibility(View.INVISIBLE);
                    iv_delete.setVisibility(View.VISIBLE);
                    obj_audio_file.setStatus(2);
                }
                // The ring shows the progress of every download broadcast, whichever file it
                // belongs to.
                if (progress != null) {
                    progress.setProgressMax(100f);
                    progress.setProgress(par_dlResum.getProgress());
                }

            }

        }
    };

}
