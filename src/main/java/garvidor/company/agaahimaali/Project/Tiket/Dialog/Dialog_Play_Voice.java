/*
 * Streams a stored voice comment and plays it under a waveform. The first play tap creates the
 * MediaPlayer and an AsyncTask that prepares it in the background through a local caching proxy,
 * and onPostExecute then starts playback. Later taps toggle pause and play. While playing, a
 * Runnable re-posts itself every 100 ms to move the waveform progress and refresh the two time
 * labels. Completion or the close button releases the player, stops the Runnable and finishes the
 * activity.
 */
package garvidor.company.agaahimaali.Project.Tiket.Dialog;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.media.MediaPlayer;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.PowerManager;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.danikula.videocache.HttpProxyCacheServer;
import com.wang.avi.AVLoadingIndicatorView;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import rm.com.audiowave.AudioWaveView;
import rm.com.audiowave.OnProgressListener;

import garvidor.company.agaahimaali.Component.ClsSharedPreference;
import garvidor.company.agaahimaali.R;

public class Dialog_Play_Voice extends AppCompatActivity {

    private Context contInst;
    @BindView(R.id.tvPlayeFile_firstTime)
    TextView tvPlayeFile_firstTime;
    @BindView(R.id.tvPlayeFile_finalTime)
    TextView tvPlayeFile_finalTime;
    @BindView(R.id.tv_play)
    TextView tv_play;
    @BindView(R.id.rl_paly)
    RelativeLayout rl_paly;
    @BindView(R.id.wave)
    AudioWaveView waveView;
    @BindView(R.id.AVLoading)
    com.wang.avi.AVLoadingIndicatorView AVLoading;

    private ClsSharedPreference sharedPreference;
    /**
     * Both values are milliseconds, copied from the player's position and duration.
     */
    private long timeElapsed = 0, finalTime = 0;
    //MediaPlayer
    public MediaPlayer mPlayer;
    Asynccreate async;
    /**
     * Created during activity construction on the main thread, so the posted Runnable runs on the
     * UI thread and may touch views.
     */
    private Handler durationHandler = new Handler();
    int PERMISSION_ALL = 1;
    String[] PERMISSIONS = {"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE",
            "android.permission.WAKE_LOCK"};


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        getWindow().getAttributes().gravity = Gravity.CENTER;
        setFinishOnTouchOutside(false);
        setContentView(R.layout.dialog_play_voice);
        ButterKnife.bind(this);
        contInst = Dialog_Play_Voice.this;
        sharedPreference = new ClsSharedPreference(contInst);
        // Lock portrait orientation below API 26
        if (Build.VERSION.SDK_INT < 26) {
            this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        // The waveform is drawn from this fixed array rather than from the audio, so it looks the
        // same for every file.
        byte[] bytes2 = {96, 0, 15, 91, 49, 77, 1, 1, 122, 96, 10, 38, 121, 14, 37, 29, 92, 18, 24, 21, 64, 6, 61, 25, 10, 95, 25, 21, 19, 19, 89, 113, 14, 34, 92, 105, 65, 49, 22, 120, 3, 18, 124, 2, 45, 23, 90, 32, 0, 122, 1, 14, 13, 99, 36, 21, 123, 18, 32, 60, 87, 98, 78, 31, 13, 72, 38, 5, 76, 18, 65, 67, 12, 20, 15, 15, 105, 51, 91, 8, 54, 78, 105, 62, 63, 50, 16, 78, 9, 56, 66, 25, 51, 95, 55, 5, 67, 65, 99, 57, 126, 113, 71, 37, 28, 71, 101, 37, 20, 67, 9, 11, 117, 15, 108, 33, 10, 5, 99, 60, 102, 68, 49, 117, 25, 24, 34, 60, 112, 126, 93, 7, 30, 65, 18, 124, 2, 45, 23, 90, 32, 0, 122, 1, 14, 13, 99, 36, 21, 123, 18, 32, 60, 87, 98, 78, 31, 13, 72, 38, 5, 76, 18, 65, 67,};

        waveView.setScaledData(bytes2);

    }


    /**
     * Returns true below API 23 or when the context or permissions are null. Otherwise it returns
     * false at the first permission not granted. Example: read is granted and write is denied, so
     * the result is false.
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


    @OnClick(R.id.rl_paly)
    public void rl_paly() {
        // The loading indicator shows and the button is disabled until onPostExecute, so a second
        // tap cannot start another preparation.
        if (mPlayer == null) {

            mPlayer = new MediaPlayer();
            AVLoading.setVisibility(View.VISIBLE);
            tv_play.setVisibility(View.INVISIBLE);
            rl_paly.setClickable(false);
            async = new Asynccreate();
            async.execute();
        } else {
            startPlayStopFile();
        }
    }

    String proxyUrl;
    private HttpProxyCacheServer proxy;
    private boolean prepareFailed;

    /**
     * Runs on the AsyncTask's background thread, where the blocking prepare() cannot freeze the
     * UI. An IOException is logged and flagged so onPostExecute does not start the player.
     */
    private void initPlayFile() {
        try {
            proxy = getProxy(Dialog_Play_Voice.this);

            // The proxy hands back a local URL that serves the remote file while caching it.
            proxyUrl = proxy.getProxyUrl(sharedPreference.getLinkVoiceComment());

            mPlayer.setDataSource(proxyUrl);
            mPlayer.prepare();
            mPlayer.setWakeMode(getApplicationContext(), PowerManager.PARTIAL_WAKE_LOCK);
            waveView.setOnProgressListener(new OnProgressListener() {
                @Override
                public void onStartTracking(float v) {
                }

                @Override
                public void onStopTracking(float v) {
                }

                @Override
                public void onProgressChanged(float v, boolean b) {
                    // b is true only for user drags, and v is a percentage. Example: v = 25 with a
                    // 200000 ms duration seeks to 50000 ms.
                    if (b) {
                        long joft = (long) (v * mPlayer.getDuration() / 100);
                        int j = (int) joft;
                        mPlayer.seekTo(j);
                    }
                }
            });
        } catch (IOException e) {
            e.printStackTrace();
            prepareFailed = true;
        }
    }

    /**
     * Pausing removes the update Runnable so the labels freeze. Starting posts it with no delay,
     * so the labels refresh at once.
     */
    private void startPlayStopFile() {
        if (mPlayer.isPlaying()) {
            mPlayer.pause();
            durationHandler.removeCallbacks(updateSeekBarTime);
            ChangeiconPlayPause(false);
        } else {
            mPlayer.start();
            durationHandler.postDelayed(updateSeekBarTime, 0);
            ChangeiconPlayPause(true);
        }
    }

    public class Asynccreate extends AsyncTask<Void, Void, Void> {
        @Override
        protected Void doInBackground(Void... voids) {
            initPlayFile();
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            rl_paly.setClickable(true);
            AVLoading.setVisibility(View.GONE);
            tv_play.setVisibility(View.VISIBLE);
            if (prepareFailed) {
                prepareFailed = false;
                mPlayer.release();
                mPlayer = null;
                return;
            }
            mPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    // On completion the player is stopped, released and nulled, and the activity
                    // finishes, so a replay needs a new dialog.
                    if (mPlayer != null) {
                        // قطع کردن پلیر
                        mPlayer.stop();
                        mPlayer.release();
                        mPlayer = null;
                        tv_play.setText("پخش فایل");
                        tv_play.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_play_voice, 0);
                        tv_play.setCompoundDrawablePadding(4);
                    }
                    durationHandler.removeCallbacks(updateSeekBarTime);
                    Dialog_Play_Voice.this.finish();
                }
            });
            // The player is not playing yet, so the call below starts playback and the label
            // updates.
            finalTime = mPlayer.getDuration();
            timeElapsed = mPlayer.getCurrentPosition();
            startPlayStopFile();
        }

        @Override
        protected void onCancelled(Void aVoid) {
            if (mPlayer != null) {
                mPlayer.release();
                mPlayer = null;
            }
        }
    }

    private Runnable updateSeekBarTime = new Runnable() {
        public void run() {
            if (mPlayer != null) {
                timeElapsed = mPlayer.getCurrentPosition();
                finalTime = mPlayer.getDuration();
            } else {
                timeElapsed = 0;
                finalTime = 0;
            }
            // Progress is the position as a percentage of the duration. Example: 30000 ms of
            // 120000 ms gives 25.0.
            waveView.setProgress((float) (mPlayer.getCurrentPosition() * 100) / mPlayer.getDuration());
            // Formats minutes, then the remaining seconds without zero padding. Example: 125000 ms
            // gives 2 minutes and 125 − 120 = 5 seconds, shown as "2 : 5".
            tvPlayeFile_firstTime.setText(String.format("%d : %d",
                    TimeUnit.MILLISECONDS.toMinutes(timeElapsed),
                    TimeUnit.MILLISECONDS.toSeconds(timeElapsed)
                            - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(timeElapsed))));
            tvPlayeFile_finalTime.setText(String.format("%d : %d",
                    TimeUnit.MILLISECONDS.toMinutes(finalTime),
                    TimeUnit.MILLISECONDS.toSeconds(finalTime)
                            - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(finalTime))));
            // Reschedules itself until removeCallbacks is called on pause, completion or close.
            durationHandler.postDelayed(this, 100);
        }
    };


    public void onDestroy() {
        if (async != null) {
            // cancel(true) asks for the background preparation to be interrupted, and the player
            // is then stopped and released once no preparation is running.
            async.cancel(true);
            async.isCancelled();
        }
        if (mPlayer != null && (async == null || async.getStatus() == AsyncTask.Status.FINISHED)) {
            if (mPlayer.isPlaying()) {
                mPlayer.stop();
            }
            mPlayer.release();
            mPlayer = null;
        }
        durationHandler.removeCallbacks(updateSeekBarTime);
        if (proxy != null) {
            proxy.shutdown();
        }
        super.onDestroy();
    }

    private void ChangeiconPlayPause(boolean isseyt) {
        if (isseyt) {
            tv_play.setText("توقف فایل");
            tv_play.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_pause_voice, 0);
            tv_play.setCompoundDrawablePadding(4);
        } else {
            tv_play.setText("پخش فایل");
            tv_play.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_play_voice, 0);
            tv_play.setCompoundDrawablePadding(4);
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @OnClick(R.id.close)
    public void close(View view) {
        // Performs the same cleanup as completion: cancel preparation, release and null the
        // player (through onCancelled while it is still preparing), and stop the label updates.
        if (async != null) {
            async.cancel(true);
            async.isCancelled();
        }
        if (mPlayer != null && (async == null || async.getStatus() == AsyncTask.Status.FINISHED)) {
            mPlayer.stop();
            mPlayer.release();
            mPlayer = null;
        }
        durationHandler.removeCallbacks(updateSeekBarTime);
        this.finish();
    }

    /**
     * Creates the caching proxy on first use and reuses it for the rest of this activity instance.
     */
    public HttpProxyCacheServer getProxy(Context add) {
        return proxy == null ? (proxy = newProxy(add)) : proxy;
    }


    /**
     * The cache is capped at 1024 × 1024 × 1024 bytes.
     */
    private static HttpProxyCacheServer newProxy(Context context) {
        return new HttpProxyCacheServer.Builder(context)
                .maxCacheSize(1024 * 1024 * 1024)       // 1 Gb for cache
                .build();
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wraps the base context with ViewPump so its inflation interceptors apply here as well.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }
}
