/*
 * Plays a video in one of three modes chosen by the launching intent's "type" extra: HLS
 * streaming, progressive streaming through a local caching proxy, or playback of an
 * AES/CTR-encrypted file stored on the device. onCreate first checks whether PlayerService is
 * running and may ask to stop it; only then does initi read the extras, build the player and start
 * a background thread that records each whole second watched. The playback position is written to
 * DbAdapter on pause, back and destroy, and offline playback reads it back through selectById. On
 * destroy, watched seconds, completion count and percentage are saved as a view record. A nested
 * AsyncTask decrypts the stored file into the public Downloads folder behind a progress dialog.
 */
package garvidor.company.agaahimaali.Project;

import android.app.ActivityManager;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.danikula.videocache.HttpProxyCacheServer;
import com.google.android.exoplayer2.DefaultLoadControl;
import com.google.android.exoplayer2.DefaultRenderersFactory;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.ExoPlayerFactory;
import com.google.android.exoplayer2.LoadControl;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory;
import com.google.android.exoplayer2.extractor.ExtractorsFactory;
import com.google.android.exoplayer2.source.ExtractorMediaSource;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.source.hls.HlsMediaSource;
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.TrackSelection;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;
import com.google.android.exoplayer2.trackselection.TrackSelector;
import com.google.android.exoplayer2.ui.PlaybackControlView;
import com.google.android.exoplayer2.ui.SimpleExoPlayerView;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSourceFactory;
import com.google.android.exoplayer2.util.Util;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import javax.crypto.Cipher;
import javax.crypto.CipherInputStream;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import garvidor.company.agaahimaali.Component.ClsSharedPreference;
import garvidor.company.agaahimaali.Component.Dialog_Custom;
import garvidor.company.agaahimaali.Component.Global;
import garvidor.company.agaahimaali.Data.DbAdapter;
import garvidor.company.agaahimaali.Project.Course.Model.ObjViewFile;
import garvidor.company.agaahimaali.Project.Fav_File.Dialog.Dialog_FavFile;
import garvidor.company.agaahimaali.R;
import garvidor.company.agaahimaali.Service.PlayerService;
import garvidor.company.agaahimaali.utils.EncryptedFileDataSourceFactory;
import garvidor.company.agaahimaali.utils.TYPE_VIDEO;

public class Act_VideoPlayer extends AppCompatActivity implements
        Player.EventListener,
        SimpleExoPlayer.VideoListener {


    /**
     * Confirmation dialog, created only when PlayerService is found running; its buttons either
     * stop the service and continue to initi, or close this screen.
     */
    private Dialog_Custom Dialog_CustomeInst;

    /**
     * Cache proxy for the online and HLS modes, built lazily by getProxy and shut down in
     * onDestroy.
     */
    private HttpProxyCacheServer proxy = null;
    private ImageView mFullScreenIcon;


    /**
     * Sampling thread started by getTime; it ends itself once isDestroyed() reports true.
     */
    Thread timeThread;


    //************* exoPlayer Variable *******************//
    SimpleExoPlayer player;
    /**
     * Set by onPause so that onResume can tell a return from pause apart from the first start,
     * when it must do nothing.
     */
    private boolean pause_video = false;
    /**
     * These player helpers are set at the start of initi; the offline path builds its own local
     * copies instead.
     */
    DefaultBandwidthMeter bandwidthMeter;
    DataSource.Factory mediaDataSourceFactory;
    TrackSelection.Factory videoTrackSelectionFactory;
    TrackSelector trackSelector;
    MediaSource videoSource;
    //*****************************************************//


    private ClsSharedPreference sharedPreference;
    /**
     * Owned by DownloadFileAsync: created in onPreExecute, updated from onProgressUpdate and
     * dismissed in onPostExecute.
     */
    private ProgressDialog mProgressDialog;
    /**
     * Playback mode as a TYPE_VIDEO constant name; a missing extra becomes the offline name in
     * initi.
     */
    private String type = "";
    /**
     * Start position in milliseconds as text from the intent; selectById uses it once and then
     * clears it, so later resumes fall back to the stored position.
     */
    private String time_file;
    /**
     * Stream URL in online and HLS mode, source for the encrypted file name in offline mode, and
     * the key under which DbAdapter stores the last position.
     */
    private String file_name;
    /**
     * Read from the same "file_name" extra as file_name; used as the display name and as the name
     * of the decrypted copy in Downloads.
     */
    private String name_file;
    private String name_train;
    private String id_file;
    private String id_train;
    private String id_course;
    private String img_file;
    private String img_course;
    private String img_train;
    private String name_course;
    private DbAdapter dbAdapter;
    private Context contInst;
    /**
     * Both dates use the text format from getCurrentTimeUsingCalendar and are written only when a
     * new view record is inserted.
     */
    private String end_date = "";
    private String start_date = "";
    /**
     * Position in milliseconds: loaded from the view record, used as the first seek in getTime and
     * overwritten on each pause.
     */
    private int time_video = 0;
    DownloadFileAsync downloadFileAsync;
    /**
     * Created with the activity, so it is bound to the main looper; it is given to the online
     * media source for its events and cleared in onResume.
     */
    Handler handler = new Handler();
    /**
     * Position in milliseconds to seek to when offline playback starts or any mode resumes; filled
     * by onPause or selectById.
     */
    long stopPosition = 0;
    /**
     * Distinct whole-second indices seen while playing, e.g. [0, 1, 2, 5]. It is synchronized
     * because timeThread adds to it while the main thread reads it in saveTimes and
     * calcPercentView.
     */
    private List<Integer> arrayTime = Collections.synchronizedList(new ArrayList<>());
    /**
     * Number of full viewings, incremented by the sampling thread each time the watched seconds
     * pass 98 percent of the duration.
     */
    int counter = 0;
    /**
     * Existing view record for this user and file, or null; onDestroy saves times only when it is
     * set, and saveTimes chooses update or insert from its watch-time string.
     */
    ObjViewFile obj_viewFile = null;
    Runnable pendingRunnable;
    private PhoneStateListener phoneStateListener;

    /**
     * CTR is a stream mode, so decrypted output has exactly the length of the stored file and
     * needs no padding.
     */
    public static final String AES_TRANSFORMATION = "AES/CTR/NoPadding";
    public static final String AES_ALGORITHM = "AES";

    /**
     * Initialised in playVideoWithDecrypteOffline and handed to the encrypted data source factory
     * together with the key and IV.
     */
    private Cipher mCipher;

    private static int PAUSE_TIME_OUT = 5000;

    //********* Binding View ************//
    @BindView(R.id.tvWait)
    TextView tvWait;
    @BindView(R.id.pb_loading)
    ProgressBar pb_loading;
    @BindView(R.id.tv_favfile)
    TextView tv_favfile;
    @BindView(R.id.rl_favfile)
    RelativeLayout rl_favfile;
    /**
     * The controller inside this view holds the fullscreen icon that initi hides.
     */
    @BindView(R.id.exo_player_view)
    SimpleExoPlayerView videoplay;
    //**********************************//


    //************* Method OverRide ****************//

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // FLAG_SECURE keeps the window content out of screenshots and off non-secure displays.
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        }
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        overridePendingTransition(R.anim.anim_scale_in, R.anim.anim_scale_out);
        setContentView(R.layout.activity_video_player);
        // Must follow setContentView so the annotated views can be found in the inflated layout.
        ButterKnife.bind(this);

        contInst = this;
        dbAdapter = new DbAdapter(this);


        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        // Player setup is deferred to initi, which runs either at once or after the user answers
        // the stop-audio dialog, so the player is null until then.
        checkRunningAudioPlayer();
    }

    /**
     * Reads the intent, builds the player for the chosen mode, attaches listeners and starts watch
     * tracking. Each mode sets player itself; if none does, the activity finishes before any
     * listener is attached.
     */
    private void initi() {
        bandwidthMeter = new DefaultBandwidthMeter();
        videoTrackSelectionFactory =
                new AdaptiveTrackSelection.Factory(bandwidthMeter);
        trackSelector = new DefaultTrackSelector(videoTrackSelectionFactory);
        mediaDataSourceFactory = new DefaultDataSourceFactory(this,
                bandwidthMeter, new DefaultHttpDataSourceFactory(Util.getUserAgent(this,
                getResources().getString(R.string.app_name)), bandwidthMeter));


        // The fullscreen icon is a child of the controller view, so it is looked up through
        // exo_controller rather than the root.
        mFullScreenIcon = ((PlaybackControlView) videoplay.findViewById(R.id.exo_controller)).findViewById(R.id.exo_fullscreen_icon);
        mFullScreenIcon.setVisibility(View.GONE);

        sharedPreference = new ClsSharedPreference(contInst);

        Intent intent = getIntent();
        time_file = intent.getStringExtra("time_file");
        name_file = intent.getStringExtra("file_name");
        name_train = intent.getStringExtra("name_train");
        name_course = intent.getStringExtra("name_course");
        id_file = intent.getStringExtra("id_file");
        id_train = intent.getStringExtra("id_train");
        id_course = intent.getStringExtra("id_course");
        img_file = intent.getStringExtra("img_file");
        img_course = intent.getStringExtra("course_img");
        img_train = intent.getStringExtra("train_img");

        // Pauses playback when the phone rings or a call is active; the listener stays registered
        // until onDestroy switches it to LISTEN_NONE.
        phoneStateListener = new PhoneStateListener() {
            @Override
            public void onCallStateChanged(int state, String incomingNumber) {
                if (state == TelephonyManager.CALL_STATE_RINGING) {
                    //Incoming call: Pause video
                    player.setPlayWhenReady(false);
                } else if (state == TelephonyManager.CALL_STATE_OFFHOOK) {
                    //A call is dialing, active or on hold
                    player.setPlayWhenReady(false);

                }
                super.onCallStateChanged(state, incomingNumber);
            }
        };

        TelephonyManager mgr = (TelephonyManager) getSystemService(TELEPHONY_SERVICE);
        if (mgr != null) {
            mgr.listen(phoneStateListener, PhoneStateListener.LISTEN_CALL_STATE);
        }

        // The favourites button is shown only when the caller passes favVisibility as true.
        if (getIntent().getBooleanExtra("favVisibility", false)) {
            tv_favfile.setVisibility(View.VISIBLE);

        } else {
            tv_favfile.setVisibility(View.GONE);
        }

        // Bottom margin is one fifth of Global.getSizeScreen; a value of 1920 gives a margin of
        // 384.
        ViewGroup.MarginLayoutParams margin = (ViewGroup.MarginLayoutParams) tvWait.getLayoutParams();
        margin.setMargins(0, 0, 0, Global.getSizeScreen(this) / 5);
        tvWait.setLayoutParams(margin);
        Intent intent1 = getIntent();
        file_name = intent1.getStringExtra("file_name");
        type = intent1.getStringExtra("type");
        videoplay.requestFocus();
        if (type == null) {
            type = TYPE_VIDEO.offline.name();
        }
        // The HLS branch asks the proxy for a URL but plays the original address, with its own
        // renderers factory, track selector and load control.
        if (type.equals(TYPE_VIDEO.hls.name())) {
            proxy = getProxy(contInst);
            if (file_name != null) {
                proxy.getProxyUrl(file_name);
                bandwidthMeter = new DefaultBandwidthMeter();
                mediaDataSourceFactory = new DefaultDataSourceFactory(this,
                        bandwidthMeter, new DefaultHttpDataSourceFactory(Util.getUserAgent(this, "ExoPlayerDemo"), bandwidthMeter));
                DefaultBandwidthMeter bandwidthMeter = new DefaultBandwidthMeter();
                DefaultRenderersFactory renderersFactory = new DefaultRenderersFactory(this);
                TrackSelection.Factory trackSelectionFactory = new AdaptiveTrackSelection.Factory(bandwidthMeter);
                LoadControl loadControl = new DefaultLoadControl();
                player = ExoPlayerFactory.newSimpleInstance(this, renderersFactory, new DefaultTrackSelector(trackSelectionFactory), loadControl);
                videoSource = new HlsMediaSource.Factory(mediaDataSourceFactory)
                        .createMediaSource(Uri.parse(file_name.replace("http://", "https://")));
                videoplay.setPlayer(player);
                videoplay.setControllerHideOnTouch(true);
                videoplay.setControllerAutoShow(true);
                videoplay.setUseController(true);


                // Both flags are false, so neither the position nor the player state is reset when
                // the source is prepared.
                player.prepare(videoSource,false, false);
                player.setPlayWhenReady(true);
            } else {
                finish();
                Toast.makeText(contInst, "خطا در محتوای فایل", Toast.LENGTH_SHORT).show();
            }

        } else if (type.equals(TYPE_VIDEO.online.name())) {
            // Progressive streams go through the proxy URL so the file is cached locally while it
            // plays.
            proxy = getProxy(contInst);
            if (file_name != null) {
                String proxyUrl = proxy.getProxyUrl(file_name);
                videoSource = new ExtractorMediaSource(Uri.parse(proxyUrl),
                        mediaDataSourceFactory, new DefaultExtractorsFactory(), handler, null);
                player =
                        ExoPlayerFactory.newSimpleInstance(this, trackSelector, new DefaultLoadControl());
                videoplay.setPlayer(player);
                videoplay.setControllerHideOnTouch(true);
                videoplay.setControllerAutoShow(true);
                videoplay.setUseController(true);
                player.prepare(videoSource,false, false);
                player.setPlayWhenReady(true);
            } else {
                finish();
                Toast.makeText(contInst, "خطا در محتوای فایل", Toast.LENGTH_SHORT).show();
            }

        } else {
            // Offline mode plays the encrypted copy named by Global; if it is absent no player is
            // created and the null check below finishes the activity.
            File mp4 = new File(Global.GET_DIRECTORY_FILE_encrypt + "/", Global.namefileEncrtput(file_name));
            if (mp4.exists()) {
                // selectById runs first so that stopPosition is ready for the seek inside
                // playVideoWithDecrypteOffline.
                selectById();
                playVideoWithDecrypteOffline(mp4);

            }


        }
        // Covers a missing URL and a missing local file; the extra finish and return stop the
        // listener and tracking setup from using a null player.
        if (player == null) {
            finish();
            return;
        }
        player.addListener(this);
        player.addVideoListener(this);
        // Marks when viewing began, for a newly inserted view record.
        start_date = getCurrentTimeUsingCalendar();


        // Watch tracking needs a file id; checkIsExistItem must load earlier progress before
        // getTime seeks to time_video.
        if (id_file != null && !id_file.equals("")) {
            checkIsExistItem();
            getTime();
        }


    }


    /**
     * When PlayerService is running, shows a dialog that cannot be dismissed by touch or back:
     * confirming sends the stop action to the service and calls initi, declining finishes the
     * activity. Otherwise initi is called directly.
     */
    private void checkRunningAudioPlayer() {
        if (isMyServiceRunning(PlayerService.class)) {
            Dialog_CustomeInst = new Dialog_Custom(contInst, view1 -> {
                Dialog_CustomeInst.dismiss();
                Intent intentService = new Intent(contInst, PlayerService.class);
                intentService.setAction("garvidor.company.agaahimaali.component.action.stopservicep");
                // The stop request is delivered as an intent action through startService, so the
                // running service receives it rather than being stopped from outside.
                startService(intentService);
                initi();

            }, view2 -> {
                Dialog_CustomeInst.dismiss();
                finish();
            });
            Dialog_CustomeInst.setCanceledOnTouchOutside(false);
            Dialog_CustomeInst.setCancelable(false);
            Dialog_CustomeInst.setTitle("توقف پخش");
            Dialog_CustomeInst.setMessag("پخش فایل صوتی متوقف شود؟");
            Dialog_CustomeInst.setOkText("بلی");
            Dialog_CustomeInst.setCancelText("نه،ادامه بده");
            Dialog_CustomeInst.show();
        } else initi();
    }

    /**
     * Compares the class name against every running service reported by ActivityManager and
     * returns true on the first match.
     */
    private boolean isMyServiceRunning(Class<?> serviceClass) {
        ActivityManager manager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE)) {
            if (serviceClass.getName().equals(service.service.getClassName())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Pauses playback and opens Dialog_FavFile with the current position and duration in
     * milliseconds as text, plus file, course and trainer details. getDuration returns
     * C.TIME_UNSET while the length is unknown, and that value is passed as is.
     */
    @OnClick(R.id.tv_favfile)
    public void tv_favfile() {
        player.setPlayWhenReady(false);
        String currentPos = String.valueOf(player.getCurrentPosition());
        String final_time_file = String.valueOf(player.getDuration());
        Intent intent = new Intent(contInst, Dialog_FavFile.class);
        intent.putExtra("time_file", currentPos);
        intent.putExtra("final_time_file", final_time_file);
        intent.putExtra("link_file", file_name);
        intent.putExtra("name_file", name_file);
        intent.putExtra("id_file", id_file);
        intent.putExtra("course_name", name_course);
        intent.putExtra("id_course", id_course);
        intent.putExtra("train_name", name_train);
        intent.putExtra("id_train", id_train);
        intent.putExtra("type_file", 1);
        intent.putExtra("train_img", img_train);
        intent.putExtra("course_img", img_course);
        intent.putExtra("img_file", img_file);
        startActivity(intent);
    }

    /**
     * Creates the proxy on first use and returns the same instance afterwards.
     */
    public HttpProxyCacheServer getProxy(Context context) {
        return proxy == null ? (proxy = newProxy(context)) : proxy;
    }

    /**
     * The cache limit passed to the builder is 2 * 1024 = 2048.
     */
    private static HttpProxyCacheServer newProxy(Context context) {
        return new HttpProxyCacheServer.Builder(context)
                .maxCacheSize(2 * 1024)
                .build();
    }


    /**
     * Returns false on the first permission not granted; below Android M, with a null context or
     * null array, or with an empty array it returns true.
     */
    public static boolean hasPermissions(Context context, String... permissions) {
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M
                && context != null && permissions != null) {
            for (String permission : permissions) {
                if (ActivityCompat.checkSelfPermission(context, permission)
                        != PackageManager.PERMISSION_GRANTED) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * savePosition runs after super, which is still safe here because the player is only released
     * later, in onDestroy.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        savePosition();
        finish();
        overridePendingTransition(R.anim.anim_scale_in, R.anim.anim_scale_out);


    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wrapping the base context lets ViewPump's inflation interceptors act on this activity's
        // views.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    /**
     * Builds an AES/CTR decrypting cipher and a fresh player, then plays the file through
     * EncryptedFileDataSourceFactory, which receives the cipher, key and IV so data is decrypted
     * as the extractor reads it. Setup exceptions are printed and not rethrown.
     */
    public void playVideoWithDecrypteOffline(File file) {
        byte[] iv = "0000000000000000".getBytes();
        final SecretKeySpec spec = new SecretKeySpec("YOUR_AES_KEY_16B".getBytes(), AES_ALGORITHM);
        final IvParameterSpec ivParameterSpec = new IvParameterSpec(iv);
        try {
            mCipher = Cipher.getInstance(AES_TRANSFORMATION);
            mCipher.init(Cipher.DECRYPT_MODE, spec, ivParameterSpec);
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        DefaultBandwidthMeter bandwidthMeter = new DefaultBandwidthMeter();
        TrackSelection.Factory videoTrackSelectionFactory =
                new AdaptiveTrackSelection.Factory(bandwidthMeter);
        TrackSelector trackSelector = new DefaultTrackSelector(videoTrackSelectionFactory);
        player = ExoPlayerFactory.newSimpleInstance(this, trackSelector,
                new DefaultLoadControl());
        videoplay.setPlayer(player);
        videoplay.setControllerHideOnTouch(true);
        videoplay.setControllerAutoShow(true);
        EncryptedFileDataSourceFactory encryptedFileDataSourceFactory = new EncryptedFileDataSourceFactory(mCipher, spec, ivParameterSpec, bandwidthMeter);
        ExtractorsFactory extractorsFactory = new DefaultExtractorsFactory();

        try {
            Uri videoFileUri = Uri.fromFile(file);
            final ExtractorMediaSource videoSource = new ExtractorMediaSource(videoFileUri, encryptedFileDataSourceFactory, extractorsFactory, null, null);
            player.prepare(videoSource);
            // Seeking before play starts playback at the position selectById loaded rather than at
            // zero.
            player.seekTo(stopPosition);
            player.setPlayWhenReady(true);

        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    /**
     * Wraps the given URI in a progressive source that reads through mediaDataSourceFactory from
     * initi.
     */
    private MediaSource buildMediaSource(Uri uri) {
        return new ExtractorMediaSource.Factory(mediaDataSourceFactory)
                .createMediaSource(uri);
    }

    /**
     * After a pause, offline mode reloads the stored position and seeks there paused, or, when the
     * encrypted file has gone, releases a playing player and finishes. Online and HLS modes seek
     * back to stopPosition, paused. Any exception while building the path leaves mp4 null, which
     * counts as a missing file.
     */
    @Override
    protected void onResume() {
        super.onResume();
        File mp4 = null;
        try {
            mp4 = new File(Global.GET_DIRECTORY_FILE_encrypt + "/", Global.namefileEncrtput(file_name));
        } catch (Exception e) {
        }

        if (pause_video) {
            // With a null token, Handler removes every pending callback and message, not only one
            // runnable.
            handler.removeCallbacksAndMessages(pendingRunnable);
            if (!type.equals(TYPE_VIDEO.online.name()) && !type.equals(TYPE_VIDEO.hls.name())) {
                if (mp4 != null && mp4.exists()) {
                    selectById();
                    player.seekTo(stopPosition);
                    player.setPlayWhenReady(false);
                } else {
                    if (player != null) {
                        if (player.getPlayWhenReady()) {
                            player.release();
                        }
                        finish();

                    }
                }
            } else {
                player.seekTo(stopPosition);
                player.setPlayWhenReady(false);
            }

        }
    }

    /**
     * Saves the position both in memory (stopPosition, time_video) and in the database before
     * pausing; pause_video is set even when no player exists.
     */
    @Override
    public void onPause() {
        super.onPause();
        pause_video = true;

        if (player != null) {
            stopPosition = player.getCurrentPosition();
            time_video = (int) player.getCurrentPosition();
            savePosition();
            player.setPlayWhenReady(false);


        }


    }

    /**
     * Stores the current position in milliseconds under file_name. With a null player the call
     * throws inside the try, so nothing is written and the adapter still closes.
     */
    private void savePosition() {
        dbAdapter.open();
        try {
            dbAdapter.UPDATE_Final_Time(file_name, String.valueOf(player.getCurrentPosition()));
        } catch (Exception e) {
            e.printStackTrace();
        }


        dbAdapter.close();
    }

    /**
     * Position priority is the intent's time_file, used once, then the stored value, then 0.
     * Example: stored "45000" and time_file "12000" give 12000 first; after time_file is cleared,
     * later calls give 45000. The intent value applies only when a stored row exists.
     */
    private void selectById() {
        dbAdapter.open();
        if (dbAdapter.Select_Pos_By_Id(file_name) != null && !dbAdapter.Select_Pos_By_Id(file_name).equals("")) {
            if (time_file != null) {
                stopPosition = Long.valueOf(time_file);
                time_file = null;
            } else
                stopPosition = Long.valueOf(dbAdapter.Select_Pos_By_Id(file_name));
        } else stopPosition = 0;
        dbAdapter.close();
    }

    /**
     * Order matters: the listener and proxy are shut down first, then position and view times are
     * saved while the player can still report its position, and only then is the player stopped
     * and released. Any exception, such as a null player, is caught and printed.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        TelephonyManager mgr = (TelephonyManager) getSystemService(TELEPHONY_SERVICE);
        if (mgr != null && phoneStateListener != null) {
            mgr.listen(phoneStateListener, PhoneStateListener.LISTEN_NONE);
        }
        if (proxy != null) {
            proxy.shutdown();
        }
        try {
            savePosition();
            if (obj_viewFile != null && !id_file.equals("")) {
                saveTimes();
            }
            player.stop();
            player.release();
            player = null;

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public String getCurrentTimeUsingCalendar() {
        Calendar cal = Calendar.getInstance();
        Date date = cal.getTime();
        // Locale.US keeps ASCII digits in the stored text whatever the device locale is.
        DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
        String formattedDate = dateFormat.format(date);
        return formattedDate;
    }

    /**
     * This and the other empty callbacks only satisfy the listener interfaces.
     */
    @Override
    public void onTimelineChanged(Timeline timeline, Object manifest, int reason) {

    }

    @Override
    public void onTracksChanged(TrackGroupArray trackGroups, TrackSelectionArray trackSelections) {

    }

    /**
     * The loading spinner mirrors whether the player is fetching data.
     */
    @Override
    public void onLoadingChanged(boolean isLoading) {
        if (isLoading)
            pb_loading.setVisibility(View.VISIBLE);
        else
            pb_loading.setVisibility(View.GONE);
    }

    /**
     * Buffering and idle show the spinner, ready and ended hide it; any other state leaves it as
     * it is.
     */
    @Override
    public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
        switch (playbackState) {
            case Player.STATE_BUFFERING:
            case Player.STATE_IDLE:
                pb_loading.setVisibility(View.VISIBLE);
                break;
            case Player.STATE_READY:
            case Player.STATE_ENDED:
                pb_loading.setVisibility(View.GONE);
        }
    }

    @Override
    public void onRepeatModeChanged(int repeatMode) {

    }

    @Override
    public void onShuffleModeEnabledChanged(boolean shuffleModeEnabled) {

    }

    @Override
    public void onPlayerError(ExoPlaybackException error) {

    }

    @Override
    public void onPositionDiscontinuity(int reason) {

    }

    @Override
    public void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {

    }

    @Override
    public void onSeekProcessed() {

    }

    //***************************  Video Download Offline ********************//


    class DownloadFileAsync extends AsyncTask<String, String, String> {


        /**
         * Shows a cancelable horizontal progress dialog scaled 0 to 100 whose negative button
         * calls cancel_asyntask.
         */
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            mProgressDialog = new ProgressDialog(Act_VideoPlayer.this);
            mProgressDialog.setMessage("در حال آماده سازی دانلود فایل تصویری ...");
            mProgressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
            mProgressDialog.setMax(100);
            mProgressDialog.setCancelable(true);
            mProgressDialog.setButton(DialogInterface.BUTTON_NEGATIVE, "توقف آماده سازی", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    cancel_asyntask();
                }
            });
            mProgressDialog.show();
        }

        @SuppressWarnings("CharsetObjectCanBeUsed")
        @Override
        protected String doInBackground(String... aurl) {
            FileInputStream in = null;
            OutputStream out = null;
            File mp4 = new File(Global.GET_DIRECTORY_FILE_encrypt + "/", Global.namefileEncrtput(file_name));
            File downloadFile = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), name_file + ".mp4");
            try {
                // If either file cannot be opened, out stays null; the first write then throws,
                // and the silent outer catch ends the task.
                try {
                    in = new FileInputStream(mp4);
                    out = new FileOutputStream(downloadFile);
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                    out = null;
                }

                byte[] iv = "0000000000000000".getBytes();
                SecretKeySpec spec = new SecretKeySpec("YOUR_AES_KEY_16B".getBytes(), "AES");

                IvParameterSpec ivParameterSpec = new IvParameterSpec(iv);

                Cipher mCipher = Cipher.getInstance("AES/CTR/NoPadding");

                mCipher.init(Cipher.DECRYPT_MODE, spec, ivParameterSpec);
                InputStream bis = new CipherInputStream(in, mCipher);
                // Progress is total * 100 / length, with total a long so the product does not
                // overflow. Example: a 52,428,800-byte file after one 1,048,576-byte read gives 2.
                // An empty file returns -1 on the first read, so the division never runs.
                int lenghtOfFile = (int) mp4.length();
                try {
                    // Reads in 1 MiB chunks, so progress is published once per chunk.
                    byte[] buf = new byte[1024 * 1024];
                    int len;
                    long total = 0;
                    while ((len = bis.read(buf)) != -1) {
                        total += len;
                        publishProgress("" + (int) ((total * 100) / lenghtOfFile));

                        out.write(buf, 0, len);
                    }
                } finally {
                    // Both streams close even after a read or write failure; exceptions from here
                    // are swallowed by the outer catch.
                    bis.close();
                    out.close();
                }
            } catch (Exception exception) {
            }

            return null;
        }

        protected void onProgressUpdate(String... progress) {
            Log.d("ANDRO_ASYNC", progress[0]);
            // Progress arrives as text from publishProgress and is parsed back into an integer for
            // the dialog.
            mProgressDialog.setProgress(Integer.parseInt(progress[0]));
        }

        @Override
        protected void onPostExecute(String result) {
            mProgressDialog.dismiss();

            File downloadFile = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), name_file + ".mp4");
            // Success is judged only by whether the target file exists, so a partly written file
            // also counts.
            if (downloadFile.exists()) {
                Toast.makeText(Act_VideoPlayer.this, R.string.download, Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(Act_VideoPlayer.this, "اشکال در اجرای فایل", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * cancel(true) interrupts the worker thread, but doInBackground never checks isCancelled, so
     * the copy loop runs until a read or write fails or the data ends.
     */
    public void cancel_asyntask() {
        if (downloadFileAsync != null)
            downloadFileAsync.cancel(true);
    }

    //****************************************************************//


    private void checkIsExistItem() {
        // getArrayFromDb also stores the record in obj_viewFile, which onDestroy and saveTimes
        // depend on. A missing count field leaves counter at 0.
        if (getArrayFromDb() != null) {
            if (obj_viewFile.getArrayWatchTime() != null && !obj_viewFile.getArrayWatchTime().equals(""))
                arrayTime = strConvToList(obj_viewFile.getArrayWatchTime());
            if (obj_viewFile.getCount_complete() != null)
                counter = Integer.parseInt(obj_viewFile.getCount_complete());
            if (obj_viewFile.getTime() != null && !obj_viewFile.getTime().equals(""))
                time_video = Integer.parseInt(obj_viewFile.getTime());
            else time_video = 0;
        }
    }

    private ObjViewFile getArrayFromDb() {
        dbAdapter.open();
        obj_viewFile = dbAdapter.SELECT_ViewFile(sharedPreference.get_uuid(), id_file);
        dbAdapter.close();
        return obj_viewFile;
    }

    /**
     * Strips brackets and spaces, splits on commas and appends each number to the existing
     * arrayTime, so the synchronized list is kept. "[3, 4, 7]" adds 3, 4 and 7; "[]" adds nothing
     * because empty parts are skipped. This reads the List.toString format written by saveTimes.
     */
    private List<Integer> strConvToList(String str) {
        str = str.replace("[", "");
        str = str.replace("]", "");
        str = str.replace(" ", "");
        String[] strList = str.split(",");
        for (String numStr : strList) {
            if (!numStr.isEmpty()) {
                arrayTime.add(Integer.parseInt(numStr));
            }
        }
        return arrayTime;
    }

    /**
     * Seeks to the saved time_video, then starts a thread that, while play is requested, records
     * the current whole second about once a second and counts a completion when enough distinct
     * seconds are collected.
     */
    private void getTime() {
        player.seekTo(time_video);
        timeThread = new Thread() {

            public void run() {
                while (true) {
                    try {
                        if (isDestroyed()) {
                            return;
                        }
                        if (player.getPlayWhenReady()) {
                            int currentTime = (int) (player.getCurrentPosition() / 1000);
                            if (!arrayTime.contains(currentTime)) {
                                arrayTime.add(currentTime);
                            }
                            // For 300,000 ms, 0.98 * 300000 / 1000 = 294, so the 295th distinct
                            // second adds to counter and clears the list. The duration check skips
                            // the unknown-length case.
                            if (player.getDuration() > 0 && arrayTime.size() > (int) ((0.98 * player.getDuration()) / 1000)) {  // complete file
                                counter++;
                                arrayTime.clear();
                            }
                            Log.e("arraytime", String.valueOf(arrayTime));
                        }
                        // Sleeping slightly under a second keeps normal playback from skipping a
                        // second index between samples.
                        Thread.sleep(990);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            }

        };

        timeThread.start();
    }

    /**
     * Records channel and online as they are; any other type, HLS included, is stored as offline.
     * An existing record with a watch-time string is updated; otherwise a new record with one
     * view, start and end dates and an unsent flag is inserted.
     */
    private void saveTimes() {
        String typeStr;
        if (type.equals(TYPE_VIDEO.channel.name())) {
            typeStr = TYPE_VIDEO.channel.name();
        }
        else if (type.equals(TYPE_VIDEO.online.name())) {
            typeStr = TYPE_VIDEO.online.name();
        }
        else  {
            typeStr = TYPE_VIDEO.offline.name();
        }

        if (obj_viewFile.getArrayWatchTime() != null) {
            dbAdapter.open();
            dbAdapter.UPDATE_ViewFile_final(sharedPreference.get_uuid(), id_file, calcPercentView(), arrayTime.toString(), String.valueOf(counter), "0", time_video, typeStr);
            dbAdapter.close();
        } else {
            dbAdapter.open();
            ObjViewFile obj = new ObjViewFile();
            end_date = getCurrentTimeUsingCalendar();
            obj.setId_file(id_file);
            obj.setCount_view(1);
            obj.setId_user(sharedPreference.get_uuid());
            obj.setTime(String.valueOf(time_video));
            obj.setType_file(typeStr);
            obj.setStart_date(start_date);
            obj.setEnd_date(end_date);
            obj.setCount_complete(String.valueOf(counter));
            obj.setPercent_watch(calcPercentView());
            obj.setArrayWatchTime(arrayTime.toString());
            obj.setIsSend("0");
            dbAdapter.INSERT_ViewFile(obj);
            dbAdapter.close();

        }
    }

    /**
     * Percent is distinct watched seconds * 100 / duration in seconds, using integer division: 150
     * seconds of a 300-second video gives "50". An unknown length, or one under a second, returns
     * "0".
     */
    private String calcPercentView() {
        int duration = (int) (player.getDuration() / 1000);  // milliseconds to seconds
        if (player.getDuration() <= 0 || duration <= 0) return "0";
        return String.valueOf((arrayTime.size() * 100) / duration);
    }
}
