/*
 * Runs a screen that records one voice clip from the microphone into a single file under a
 * "voices" folder, shows its size once recording stops, plays it back, lets the user record again,
 * and returns the file path and size to the calling activity. voiceStoragePath, mediaRecorder and
 * is_play are shared by all handlers. A recorder is configured for the current path, released when
 * recording stops, and must be created again before the next recording. Before recording, a
 * running PlayerService must be stopped through a confirmation dialog. The class also receives
 * upload progress callbacks and drives an upload panel with a cancel confirmation.
 */
package garvidor.company.agaahimaali.Project.Tiket.Activity;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.rey.material.widget.ProgressView;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import java.io.File;
import java.io.IOException;
import java.util.Random;

import garvidor.company.agaahimaali.Component.ClsSharedPreference;
import garvidor.company.agaahimaali.Component.Dialog_Custom;
import garvidor.company.agaahimaali.Component.Global;
import garvidor.company.agaahimaali.Component.ProgressRequestBody;
import garvidor.company.agaahimaali.R;
import garvidor.company.agaahimaali.Service.PlayerService;

/**
 * Implementing ProgressRequestBody.UploadCallbacks lets an upload request report progress into
 * pv_uploadImage and tv_progress_percentage.
 */
public class Act_RecordVoice extends AppCompatActivity implements ProgressRequestBody.UploadCallbacks {
    @BindView(R.id.tvTitle) TextView tvTitle;
    @BindView(R.id.tv_size_voice) TextView tv_size_voice;
    @BindView(R.id.rl_play) RelativeLayout rl_play;
    @BindView(R.id.rl_send_voice) RelativeLayout rl_send_voice;
    @BindView(R.id.rl_repeat) RelativeLayout rl_repeat;
    @BindView(R.id.rl_pause) RelativeLayout rl_pause;
    @BindView(R.id.rl_record) RelativeLayout rl_record;
    @BindView(R.id.iv_play) ImageView iv_play;
    @BindView(R.id.ll_play) LinearLayout ll_play;
    @BindView(R.id.chronometer) Chronometer chronometer;
    @BindView(R.id.tv_progress_percentage) TextView tv_progress_percentage;
    @BindView(R.id.pv_uploadImage) ProgressView pv_uploadImage;
    @BindView(R.id.rlBgUpload) RelativeLayout rlBgUpload;
    @BindView(R.id.rl_upload) RelativeLayout rl_upload;
    @BindView(R.id.rlLoading) RelativeLayout rlLoading;
    @BindView(R.id.rlMain) RelativeLayout rlMain;
    @BindView(R.id.rlNoWifi) RelativeLayout rlNoWifi;
    @BindView(R.id.rlRetry) RelativeLayout rlRetry;
    private Animation animationGoBottom;
    private Animation animationGoTop;
    public boolean uploadingFile = false;
    private ClsSharedPreference sharedPreference;
    private Context contInst;
    private Dialog_Custom Dialog_CustomeInst;
    private Uri myUriImage;
    /**
     * Holds the storage root only briefly, then the full file path root/voices/tiket_voice.mp3.
     * The recorder writes to this path, the player reads from it, and rl_send_voice returns it.
     */
    String voiceStoragePath;
    /**
     * Set to null after stopAudioRecording, after a failed prepare and in onDestroy. A released
     * MediaRecorder cannot be reused, so initializeMediaRecord must build a new one before the
     * next recording.
     */
    private MediaRecorder mediaRecorder;
    /**
     * Filled by rl_pause and returned by rl_send_voice. If the user sends before stopping a
     * recording, these still hold "" and 0.
     */
    private String size = "";
    long fileSizeInBytes = 0;

    /**
     * True from the moment rl_play starts playback. It is cleared on completion, in rl_repeat,
     * when a new recording starts, and by mediaPlayerPlaying.
     */
    boolean is_play=false;
    MediaPlayer mediaPlayer;
    static Random rnd = new Random();

    /**
     * Each runtime permission gets its own request code in ActivityCompat.requestPermissions.
     */
    private final int PERMISSION_RECORD_REQUEST_CODE = 3;
    private final int PERMISSION_WRITE_REQUEST_CODE = 1;
    private final int PERMISSION_READ_REQUEST_CODE = 2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_record_voice);
        ButterKnife.bind(this);
        contInst = this;
        sharedPreference = new ClsSharedPreference(contInst);
        tvTitle.setText(R.string.send_voice_pm);

        // Permission requests are asynchronous, so onCreate continues at once. A later record tap
        // checks the permissions again.
        if (!checkPermissionWriteEx()) {
            requestPermissionWriteEx();
        }
        if (!checkPermissionReadEx()) {
            requestPermissionReadEx();
        }
        // Must run after ButterKnife.bind, because it reads the layout params of the bound
        // buttons.
        setSize();
        voiceStoragePath = Global.getPathEnviroment().getAbsolutePath();
        // mkdir creates only the voices directory, not missing parents, so the root returned by
        // Global has to exist already.
        File file=new File(voiceStoragePath+File.separator+"voices");
        if (!file.exists()){
            file.mkdir();
        }
        voiceStoragePath=voiceStoragePath+File.separator+"voices"+ "/tiket_voice"+".mp3";


        // The recorder captures voiceStoragePath when it is configured, so the full path has to be
        // built before this call.
        if (checkPermissionRecord()){
            initializeMediaRecord();
        }else {
            requestPermissionRecord();
        }




        // Both animations move a view 120 pixels vertically over 500 ms. cancelUpload uses
        // animationGoBottom to slide the upload panel down.
        animationGoTop = new TranslateAnimation(0, 0, 120, 0);
        animationGoTop.setDuration(500);

        animationGoBottom = new TranslateAnimation(0, 0, 0, 120);
        animationGoBottom.setDuration(500);
    }


    @OnClick(R.id.rl_record)
    public void rl_record() {
         // Recording does not start while PlayerService is running. The user must first agree in
         // showdialog_stop to stop that service.
         if (isMyServiceRunning(garvidor.company.agaahimaali.Service.PlayerService.class)){
             showdialog_stop();
        }else {

            // Only one recording file exists at a time, so the previous take is deleted before a
            // new one is written to the same path.
            File f=new File(voiceStoragePath);
            if (f.exists()){
                f.delete();
            }

            voiceStoragePath = Global.getPathEnviroment().getAbsolutePath();
            File file=new File(voiceStoragePath+File.separator+"voices");
            if (!file.exists()){
                file.mkdir();
            }
            voiceStoragePath=voiceStoragePath+File.separator+"voices"+ "/tiket_voice"+".mp3";

            is_play = false;
            // The recorder is null after a previous stop, so it is rebuilt here for the fresh
            // path.
            if (mediaRecorder == null) {
                if (checkPermissionRecord()) {
                    initializeMediaRecord();
                } else {
                    requestPermissionRecord();
                }
            }
            // Recording starts only when microphone, read and write permissions are all granted.
            // Otherwise all three are requested again and a toast asks the user to approve them.
            if (checkPermissionRecord() && checkPermissionReadEx() && checkPermissionWriteEx()) {

                startAudioRecording();

            } else {
                requestPermissionReadEx();
                requestPermissionWriteEx();
                requestPermissionRecord();
                Toast.makeText(contInst, "لطفا دسترسی ها را تایید کنید", Toast.LENGTH_SHORT).show();
            }
            // Hides the size label from the previous take, since that file has just been replaced.
            tv_size_voice.setVisibility(View.GONE);
        }
    }

    private void showdialog_stop() {
        // Confirming stops PlayerService and then repeats the same steps as rl_record's else
        // branch. Cancelling only closes the dialog.
        Dialog_CustomeInst = new Dialog_Custom(contInst, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Dialog_CustomeInst.dismiss();
                if (isMyServiceRunning(garvidor.company.agaahimaali.Service.PlayerService.class)) {
                    Intent it = new Intent(contInst, garvidor.company.agaahimaali.Service.PlayerService.class);
                    // The service is stopped by sending it an intent with this action through
                    // startService, not by calling stopService.
                    it.setAction("garvidor.company.agaahimaali.component.action.stopservicep");
                    startService(it);
                }
                File f=new File(voiceStoragePath);
                if (f.exists()){
                    f.delete();
                }

                voiceStoragePath = Global.getPathEnviroment().getAbsolutePath();
                File file=new File(voiceStoragePath+File.separator+"voices");
                if (!file.exists()){
                    file.mkdir();
                }
                voiceStoragePath=voiceStoragePath+File.separator+"voices"+ "/tiket_voice"+".mp3";

                is_play = false;
                if (mediaRecorder == null) {
                    if (checkPermissionRecord()) {
                        initializeMediaRecord();
                    } else {
                        requestPermissionRecord();
                    }
                }
                if (checkPermissionRecord() && checkPermissionReadEx() && checkPermissionWriteEx()) {

                    startAudioRecording();

                } else {
                    requestPermissionReadEx();
                    requestPermissionWriteEx();
                    requestPermissionRecord();
                    Toast.makeText(contInst, "لطفا دسترسی ها را تایید کنید", Toast.LENGTH_SHORT).show();
                }
                tv_size_voice.setVisibility(View.GONE);
            }
        }, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Dialog_CustomeInst.dismiss();
            }
        });
        Dialog_CustomeInst.setMessag("برای پخش صوت ابتدا بایستی به صورت کامل پخش کننده فایل را ببندید ، آیا مایل به بستن پخش کننده فایل میباشید؟");
        Dialog_CustomeInst.setOkText("بلی");
        Dialog_CustomeInst.setTitle("بستن پخش کننده فایل");
        Dialog_CustomeInst.setCancelText("فعلا نه");
        Dialog_CustomeInst.show();
    }

    /**
     * Matches running services by class name. On current Android versions getRunningServices
     * reports only the caller's own services, which is enough for a service of this app.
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

    @OnClick(R.id.rl_pause)
    public void rl_pause() {
        // The recorder must be stopped and released before the file length is read, so the size
        // includes everything written.
        stopAudioRecording();
        File f=new File(voiceStoragePath);
         fileSizeInBytes = f.length();
        // Uses integer division and strict comparisons. For example, 3,000,000 bytes gives 2929 KB
        // and 2 MB, shown as MB. 1,572,864 bytes gives 1536 KB and 1 MB, which fails "> 1", so it
        // is shown as 1536 KB. 1500 bytes gives 1 KB, so the byte count is shown.
        final long fileSizeInKB = fileSizeInBytes / 1024;
        final long fileSizeInMB = fileSizeInKB / 1024;
        if (fileSizeInMB > 1) {
            size = fileSizeInMB + " مگابایت";
        } else if (fileSizeInKB > 1) {
            size = fileSizeInKB + " کیلوبایت";
        } else {
            size = fileSizeInBytes + "  بایت";
        }
        tv_size_voice.setVisibility(View.VISIBLE);
        tv_size_voice.setText("حجم فایل ایجاد شده :"+size);


    }

    @OnClick(R.id.rl_play)
    public void rl_play() {
        // The flag keeps a second MediaPlayer from starting over one that is active. A repeated
        // tap only shows a toast.
        if (!is_play){
            is_play = true;
            playLastStoredAudioMusic();
            // Runs right after start. If the player already reports that it is not playing, the
            // flag is cleared and the player released, so the next tap can try again.
            mediaPlayerPlaying();
        }else {
            Toast.makeText(contInst, "در حال پخش می باشد", Toast.LENGTH_SHORT).show();
        }
    }

    @OnClick(R.id.rl_repeat)
    public void rl_repeat() {
        // Stops and releases any playback, restores the play icon and returns the buttons to the
        // record state. The old file stays until rl_record deletes it at the next recording.
        is_play= false;
        if (mediaPlayer!=null){
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer=null;
        }
        iv_play.setImageResource(R.drawable.ic_play_record);


        // Makes sure a configured recorder is waiting for the next rl_record tap.
        if (mediaRecorder==null){
            initializeMediaRecord();
        }
        startAudioRecordingRepeat();


    }

    @OnClick(R.id.rl_send_voice)
    public void rl_send_voice() {
        // Extras for the caller: "size_voice" is the display text, "size" is the byte count as a
        // long, and "myUriVoice" is the absolute file path as a plain string.
        Intent intent = new Intent();
        intent.putExtra("size_voice", size);
        intent.putExtra("size",fileSizeInBytes);
        intent.putExtra("myUriVoice", voiceStoragePath);
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * Starts the recorder, resets the chronometer, then swaps the record button for pause and
     * hides the playback row.
     */
    private void startAudioRecording() {
        try {
            // If prepare fails, the recorder is released and the screen stays out of the
            // recording state.
            mediaRecorder.prepare();
            mediaRecorder.start();
        } catch (IOException e) {
            e.printStackTrace();
            mediaRecorder.release();
            mediaRecorder = null;
            return;
        }
        // Setting the base to the current elapsedRealtime makes the chronometer count from 00:00.
        chronometer.setBase(SystemClock.elapsedRealtime());
        chronometer.start();

        rl_record.setVisibility(View.GONE);
        rl_pause.setVisibility(View.VISIBLE);
        ll_play.setVisibility(View.GONE);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Resets and then releases the recorder, and releases any player. Exceptions are caught so
        // the teardown cannot crash the activity.
        try {
            if (mediaRecorder != null) {
                mediaRecorder.reset();
                mediaRecorder.release();
                mediaRecorder = null;
            }
            stopAudioPlay();
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    /**
     * Starts no recording. It only resets the buttons and puts the chronometer back at zero so the
     * user can tap record again.
     */
    private void startAudioRecordingRepeat() {
        rl_record.setVisibility(View.VISIBLE);
        rl_pause.setVisibility(View.GONE);
        ll_play.setVisibility(View.GONE);
        chronometer.stop();
        chronometer.setBase(SystemClock.elapsedRealtime());

    }

    private void stopAudioRecording() {
        if (mediaRecorder != null) {
            try {
                // MediaRecorder.stop throws a RuntimeException when no valid audio was captured,
                // for example on a very quick stop. Catching it lets release still run.
                mediaRecorder.stop();
            } catch (RuntimeException e) {
                e.printStackTrace();
            }
            mediaRecorder.release();
            mediaRecorder = null;
        }
        chronometer.stop();


        // Swaps the pause button for the ll_play row once a take exists.
        rl_pause.setVisibility(View.GONE);
        ll_play.setVisibility(View.VISIBLE);
    }
    private void playLastStoredAudioMusic() {
        // A new MediaPlayer is created on every play, reading the same file the recorder wrote.
        mediaPlayer = new MediaPlayer();
        try {
            mediaPlayer.setDataSource(voiceStoragePath);
        } catch (IOException e) {
            e.printStackTrace();
        }
        try {
            mediaPlayer.prepare();
        } catch (IOException e) {
            e.printStackTrace();
        }

        mediaPlayer.start();

        // The same chronometer used during recording now shows the elapsed playback time.
        chronometer.setBase(SystemClock.elapsedRealtime());
        chronometer.start();

        iv_play.setImageResource(R.drawable.ic_pausee);

        // When playback ends, the timer stops, the play icon returns and is_play is cleared, so
        // the clip can be played again.
        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {

                chronometer.stop();
                iv_play.setImageResource(R.drawable.ic_play_record);
                is_play = false;
            }
        });
    }
    /**
     * Does nothing if no player exists. It is called from mediaPlayerPlaying and onDestroy.
     */
    private void stopAudioPlay() {
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }
    private void mediaPlayerPlaying() {
        if (!mediaPlayer.isPlaying()) {
            is_play = false;
            stopAudioPlay();
        }
    }
    private void initializeMediaRecord() {
        // MediaRecorder requires this order of calls: audio source, then output format, then
        // encoder. The output file is taken from voiceStoragePath as it stands now.
        mediaRecorder = new MediaRecorder();
        mediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
        mediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
        mediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
        mediaRecorder.setOutputFile(voiceStoragePath);
    }



    @Override
    public void onProgressUpdate(int percentage) {
        // The callback sends 0–100, which ProgressView expects as 0–1. For example, 45 becomes
        // 0.45 and the text "45%".
        pv_uploadImage.setProgress(percentage/100.0f);
        tv_progress_percentage.setText(percentage+"%");
    }

    @Override
    public void onError() {

    }

    @Override
    public void onFinish() {
        pv_uploadImage.setProgress(100.00f);
    }

    /**
     * Tapping the upload backdrop and tapping the cancel icon both open the same confirmation.
     */
    @OnClick(R.id.rlBgUpload)
    public void rlBgUpload(View view) {
        dialogCancelUpload();
    }

    @OnClick(R.id.iv_cancel_upload)
    public void onClickIvCancel_upload(View view) {
        dialogCancelUpload();
    }

    /**
     * Clears the upload flag, hides the backdrop and slides the upload panel down by 120 pixels.
     */
    private void cancelUpload() {
        uploadingFile = false;
        rlBgUpload.setVisibility(View.GONE);
        rl_upload.startAnimation(animationGoBottom);
    }

    private void dialogCancelUpload() {
        // Confirming cancels the upload. Declining only closes the dialog and leaves the upload
        // running.
        Dialog_CustomeInst = new Dialog_Custom(contInst, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Dialog_CustomeInst.dismiss();
                cancelUpload();
            }
        }, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Dialog_CustomeInst.dismiss();
            }
        });
        Dialog_CustomeInst.setMessag("آیا مایل به لغو آپلود هستید ؟");
        Dialog_CustomeInst.setOkText("بلی");
        Dialog_CustomeInst.setTitle("لغو آپلود");
        Dialog_CustomeInst.setCancelText("نه ادامه میدهم");
        Dialog_CustomeInst.show();
    }
    @OnClick(R.id.back)
    public void back(View view) {
        finish();
    }
    @Override
    protected void attachBaseContext(Context newBase) {
        // Wraps the base context so ViewPump interceptors apply to every view this activity
        // inflates.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    private boolean checkPermissionWriteEx() {
        // On Android 11 and later, when Global.needManagePermission is set, all-files access
        // stands in for the write permission. Otherwise the runtime permission is checked.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R&&Global.needManagePermission) {
            if (Environment.isExternalStorageManager()){
                return true;
            }else {
                return false;
            }
        } else {
            return ContextCompat.checkSelfPermission(contInst,
                    android.Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
        }

    }
    private boolean checkPermissionReadEx() {
        // Uses the same rule as checkPermissionWriteEx. In the runtime-permission branch a denial
        // also shows a toast, so each failed check in onCreate or rl_record prompts the user.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R&&Global.needManagePermission) {
            if (Environment.isExternalStorageManager()){
                return true;
            }else {
                return false;
            }
        } else {
            if (ContextCompat.checkSelfPermission(contInst,
                    android.Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                return true;
            } else {
                Toast.makeText(contInst, "دسترسی(پرمیژن) لازم داد شود", Toast.LENGTH_SHORT).show();
                return false;
            }
        }
    }
    private void requestPermissionWriteEx() {
        // contInst is this activity, so the cast is always valid. The result arrives
        // asynchronously, after this call returns.
        ActivityCompat.requestPermissions((Activity) contInst,
                new String[]{android.Manifest.permission.WRITE_EXTERNAL_STORAGE},
                PERMISSION_WRITE_REQUEST_CODE);
    }
    private void requestPermissionReadEx() {
        ActivityCompat.requestPermissions((Activity) contInst,
                new String[]{android.Manifest.permission.READ_EXTERNAL_STORAGE},
                PERMISSION_READ_REQUEST_CODE);
    }
    private boolean checkPermissionRecord() {
        // Only the microphone permission decides whether initializeMediaRecord runs in onCreate
        // and rl_record.
        return ContextCompat.checkSelfPermission(contInst,
                android.Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED;
    }
    private void requestPermissionRecord() {
        ActivityCompat.requestPermissions((Activity) contInst,
                new String[]{android.Manifest.permission.RECORD_AUDIO},
                PERMISSION_RECORD_REQUEST_CODE);
    }

    // Every button gets the same LayoutParams instance, sized to a quarter of the screen
    public void setSize() {

        ViewGroup.LayoutParams layoutParams = rl_record.getLayoutParams();
        // Each side is a quarter of Global.getSizeScreen. For example, a value of 1080 gives 270
        // for both height and width.
        layoutParams.height = Global.getSizeScreen(contInst)/4;
        layoutParams.width = Global.getSizeScreen(contInst)/4;
        rl_record.setLayoutParams(layoutParams);

        rl_pause.getLayoutParams();
        layoutParams.height = Global.getSizeScreen(contInst)/4;
        layoutParams.width = Global.getSizeScreen(contInst)/4;
        rl_pause.setLayoutParams(layoutParams);

        rl_repeat.getLayoutParams();
        layoutParams.height = Global.getSizeScreen(contInst)/4;
        layoutParams.width = Global.getSizeScreen(contInst)/4;
        rl_repeat.setLayoutParams(layoutParams);

        rl_play.getLayoutParams();
        layoutParams.height = Global.getSizeScreen(contInst)/4;
        layoutParams.width = Global.getSizeScreen(contInst)/4;
        rl_play.setLayoutParams(layoutParams);

        rl_send_voice.getLayoutParams();
        layoutParams.height = Global.getSizeScreen(contInst)/4;
        layoutParams.width = Global.getSizeScreen(contInst)/4;
        rl_send_voice.setLayoutParams(layoutParams);

    }
}
