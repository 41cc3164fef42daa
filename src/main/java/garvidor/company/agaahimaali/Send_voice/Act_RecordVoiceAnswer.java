/*
 * Records a voice answer with the microphone, plays it back, and uploads it as the reply to a
 * question or as an edit of an existing message. The buttons move through the states record, stop,
 * play or repeat, and send by toggling which layouts are visible. One recorder and one player are
 * created on demand and released after each use and in onDestroy. The shared field
 * voiceStoragePath names the file that the recorder writes, local playback reads and the upload
 * sends. Sending first uploads the file, and the presenter's Upload_Media callback then registers
 * the returned file id as an answer or an edit.
 */
package garvidor.company.agaahimaali.Send_voice;

import android.Manifest;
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

import com.danikula.videocache.HttpProxyCacheServer;
import com.rey.material.widget.ProgressView;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import java.io.File;
import java.io.IOException;
import java.util.Random;

import javax.inject.Inject;

import garvidor.company.agaahimaali.BaseModels.Ser_Status_Change;
import garvidor.company.agaahimaali.BaseModels.Ser_Upload_File;
import garvidor.company.agaahimaali.Component.ClsSharedPreference;
import garvidor.company.agaahimaali.Component.Dialog_Custom;
import garvidor.company.agaahimaali.Component.Global;
import garvidor.company.agaahimaali.Component.ProgressRequestBody;
import garvidor.company.agaahimaali.Network.RetrofitApiInterface;
import garvidor.company.agaahimaali.Project.Single_Question.Adapter.Adapter_SingleQuestion_list;
import garvidor.company.agaahimaali.Project.Splash.Splash;
import garvidor.company.agaahimaali.R;
import garvidor.company.agaahimaali.Service.PlayerService;
import garvidor.company.agaahimaali.Srtuctures.UnauthorizedView;

public class Act_RecordVoiceAnswer extends AppCompatActivity implements UploadAnswerView, ProgressRequestBody.UploadCallbacks, UnauthorizedView {

    static Random rnd = new Random();

    @BindView(R.id.rlMain)
    RelativeLayout rlMain;
    @BindView(R.id.rl_record)
    RelativeLayout rl_record;
    @BindView(R.id.rl_pause)
    RelativeLayout rl_pause;
    @BindView(R.id.rl_repeat)
    RelativeLayout rl_repeat;
    @BindView(R.id.rl_play)
    RelativeLayout rl_play;
    @BindView(R.id.rl_send_voice)
    RelativeLayout rl_send_voice;
    @BindView(R.id.tv_size_voice)
    TextView tv_size_voice;
    @BindView(R.id.ll_play)
    LinearLayout ll_play;
    @BindView(R.id.iv_play)
    ImageView iv_play;
    @BindView(R.id.chronometer)
    Chronometer chronometer;
    /**
     * Holds the base directory until the suffix "voices/tiket_voice.mp3" is appended. For example,
     * "/storage/x" becomes "/storage/x/voices/tiket_voice.mp3".
     */
    String voiceStoragePath;
    MediaPlayer mediaPlayer;
    @BindView(R.id.rl_upload)
    RelativeLayout rl_upload;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    private Context contInst;
    private ClsSharedPreference sharedPreference;
    /**
     * Set while the upload overlay is shown. Upload_Media sends its follow-up request only while
     * this is false.
     */
    public boolean uploadingFile = false;

    private UploadAnswerPresenter uploadAnswerPresenter;
    private Animation animationGoBottom;
    private Animation animationGoTop;
    @BindView(R.id.rlBgUpload)
    RelativeLayout rlBgUpload;
    @BindView(R.id.pv_uploadImage)
    ProgressView pv_uploadImage;
    @BindView(R.id.tv_progress_percentage)
    TextView tv_progress_percentage;

    @BindView(R.id.rlNoWifi)
    RelativeLayout rlNoWifi;
    @BindView(R.id.rlRetry)
    RelativeLayout rlRetry;
    @BindView(R.id.rlLoading)
    RelativeLayout rlLoading;

    /**
     * Read from the intent. The value "edit" hides the record controls and makes playback stream
     * the remote "path" extra instead of the local file.
     */
    private String type;


    private String file_uuid;

    private Dialog_Custom Dialog_CustomeInst;

    @Inject
    RetrofitApiInterface retrofitApiInterface;
    private String path;


    /**
     * Releases the recorder and the player and shuts down the caching proxy, so the microphone and
     * the proxy server do not outlive the activity.
     */
    @Override
    protected void onDestroy() {
        if (mediaRecorder != null) {
            mediaRecorder.release();
            mediaRecorder = null;
        }
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        if (proxy != null) {
            proxy.shutdown();
        }
        super.onDestroy();
    }

    /**
     * Uploads the local recording at voiceStoragePath, even in edit mode. The "path" extra is used
     * only for playback.
     */
    @OnClick(R.id.rl_send_voice)
    public void rl_send_voice() {
        if (Global.NetworkConnection()) {
            uploadAnswerPresenter.UploadFile(sharedPreference.get_api_token(),
                    sharedPreference.get_uuid(), Uri.parse(voiceStoragePath));
        } else {
            Toast.makeText(contInst, R.string.errorconnection, Toast.LENGTH_SHORT).show();
        }
    }


    /**
     * Converts a whole percentage to the 0 to 1 fraction the progress view takes, so 45 becomes
     * 0.45 and the label shows "45%".
     */
    @Override
    public void onProgressUpdate(int percentage) {
        pv_uploadImage.setProgress((float) percentage / 100);
        tv_progress_percentage.setText(percentage + "%");
    }


    @Override
    public void onFinish() {
        pv_uploadImage.setProgress(100);
    }

    private String size = "";
    long fileSizeInBytes = 0L;


    /**
     * The intent must carry a "type" extra, because type.equals below throws NullPointerException
     * when it is absent.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_record_voice);
        // Binding must come before any use of the bound views, such as tvTitle and setSize.
        ButterKnife.bind(this);
        contInst = this;
        sharedPreference = new ClsSharedPreference(this);
        tvTitle.setText(R.string.send_voice_pm);
        ((Global) getApplication()).getApplicationComponent().inject_send_voice(this);
        // The presenter is built after injection because it needs the injected
        // retrofitApiInterface.
        uploadAnswerPresenter = new UploadAnswerPresenter(retrofitApiInterface, this, this, this);
        path = getIntent().getStringExtra("path");
        type = getIntent().getStringExtra("type");
        messageTitle_uuid = getIntent().getStringExtra("messageTitle_uuid");

        if (!checkPermissionWriteEx()) {
            requestPermissionWriteEx();
        }
        if (!checkPermissionReadEx()) {
            requestPermissionReadEx();
        }
        if (type.equals("edit")) {
            rl_record.setVisibility(View.GONE);
            rl_pause.setVisibility(View.GONE);
            ll_play.setVisibility(View.VISIBLE);
        }

        // Runs after binding because it reads and resizes the bound button layouts.
        setSize();
        voiceStoragePath = Global.getPathEnviroment().getAbsolutePath();

        File folder = new File(voiceStoragePath + File.separator + "voices");
        if (!folder.exists()) {
            folder.mkdir();
        }
        // The recorder is initialised only after the full file path is set, since
        // initializeMediaRecord passes voiceStoragePath to setOutputFile.
        voiceStoragePath += File.separator + "voices/tiket_voice.mp3";
        if (checkPermissionRecord()) {
            initializeMediaRecord();
        } else {
            requestPermissionRecord();
        }

        // Slides a view from 120 pixels below its place up to its place over 500 ms, used when the
        // upload panel appears. animationGoBottom plays the reverse.
        animationGoTop = new TranslateAnimation(0, 0, 120, 0);
        animationGoTop.setDuration(500);

        animationGoBottom = new TranslateAnimation(0, 0, 0, 120);
        animationGoBottom.setDuration(500);

        message_uuid = getIntent().getStringExtra("message_uuid");
        messageTitle_uuid = getIntent().getStringExtra("messageTitle_uuid");

    }

    /**
     * When PlayerService is running, asks the user to stop it first. Otherwise it deletes the
     * previous take, rebuilds the path and starts a fresh recording.
     */
    @OnClick(R.id.rl_record)
    public void rl_record() {

        if (isMyServiceRunning(PlayerService.class)) {
            showdialog_stop();
        } else {
            File file = new File(voiceStoragePath);
            if (file.exists()) {
                file.delete();
            }

            voiceStoragePath = Global.getPathEnviroment().getAbsolutePath();

            File folder = new File(voiceStoragePath + File.separator + "voices");
            if (!folder.exists()) {
                folder.mkdir();
            }
            voiceStoragePath += File.separator + "voices/tiket_voice.mp3";
            is_play = false;


            // stopAudioRecording releases the recorder and sets it to null, so a new recorder is
            // built here for each new take.
            if (mediaRecorder == null) {
                if (checkPermissionRecord()) {
                    initializeMediaRecord();
                } else {
                    requestPermissionRecord();
                }
            }

            // Recording starts only when the record, read and write permissions are all granted.
            // Otherwise all three are requested and nothing is recorded on this tap.
            if (checkPermissionRecord() && checkPermissionReadEx() && checkPermissionWriteEx()) {
                startAudioRecording();
            } else {
                requestPermissionReadEx();
                requestPermissionWriteEx();
                requestPermissionRecord();
                Toast.makeText(contInst, "لطفا دسترسی ها را تایید کنید", Toast.LENGTH_SHORT).show();
            }
            // Hides the size of the previous take while a new one is recorded.
            tv_size_voice.setVisibility(View.GONE);
        }
    }

    /**
     * Confirmation dialog shown when PlayerService is running. OK stops the service and then runs
     * the same new-recording steps as rl_record, while cancel only dismisses the dialog.
     */
    private void showdialog_stop() {


        Dialog_CustomeInst = new Dialog_Custom(contInst, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Dialog_CustomeInst.dismiss();

                if (isMyServiceRunning(PlayerService.class)) {
                    Intent serviceIntent = new Intent(contInst, PlayerService.class);
                    // The service identifies this stop request by the action string alone, so the
                    // string must match the one PlayerService checks for.
                    serviceIntent.setAction("garvidor.company.agaahimaali.component.action.stopservicep");
                    startService(serviceIntent);
                }

                File file = new File(voiceStoragePath);
                if (file.exists()) {
                    file.delete();
                }

                voiceStoragePath = Global.getPathEnviroment().getAbsolutePath();

                File folder = new File(voiceStoragePath + File.separator + "voices");
                if (!folder.exists()) {
                    folder.mkdir();
                }
                voiceStoragePath += File.separator + "voices/tiket_voice.mp3";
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
     * Scans the running services reported by ActivityManager and matches on the fully qualified
     * class name. It returns false when nothing matches.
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
     * Stops recording, then formats the file size with integer division. For 1,572,864 bytes, KB
     * is 1536 and MB is 1. Since 1 is not greater than 1, the label shows 1536 KB. For 1,500
     * bytes, KB is 1, so the label shows bytes.
     */
    @OnClick(R.id.rl_pause)
    public void rl_pause() {
        stopAudioRecording();
        File file = new File(voiceStoragePath);
        fileSizeInBytes = file.length();
        long fileSizeInKB = fileSizeInBytes / 1024;
        long fileSizeInMB = fileSizeInKB / 1024;
        if (fileSizeInMB > 1) {
            size = fileSizeInMB + " مگابایت";
        } else if (fileSizeInKB > 1) {
            size = fileSizeInKB + " کیلوبایت";
        } else {
            size = fileSizeInBytes + "  بایت";

        }
        tv_size_voice.setVisibility(View.VISIBLE);
        tv_size_voice.setText("حجم فایل ایجاد شده :" + size);
    }

    /**
     * Prevents a second playback from starting. It is cleared on completion, on playback errors,
     * on repeat and when a new recording starts.
     */
    boolean is_play = false;

    @OnClick(R.id.rl_play)
    public void rl_play() {
        if (!is_play) {
            is_play = true;
            playLastStoredAudioMusic();
            // If the player exists but reports that it is not playing right after start, it is
            // stopped and released.
            mediaPlayerPlaying();
        } else {
            Toast.makeText(contInst, "در حال پخش می باشد", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Discards playback state and returns the UI to the record button. It builds a recorder in
     * advance when permission allows but does not start recording.
     */
    @OnClick(R.id.rl_repeat)
    public void rl_repeat() {
        is_play = false;

        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
        }

        iv_play.setImageResource(R.drawable.ic_play_record);

        if (mediaRecorder == null && checkPermissionRecord()) {
            initializeMediaRecord();
        }

        startAudioRecordingRepeat();
    }

    private void startAudioRecording() {
        try {
            // If prepare throws, the error is logged, the recorder is released and the UI stays
            // as it is.
            mediaRecorder.prepare();
            mediaRecorder.start();
        } catch (IOException e) {
            e.printStackTrace();
            mediaRecorder.release();
            mediaRecorder = null;
            return;
        }
        chronometer.setBase(SystemClock.elapsedRealtime());
        chronometer.start();
        rl_record.setVisibility(View.GONE);
        rl_pause.setVisibility(View.VISIBLE);
        ll_play.setVisibility(View.GONE);
    }

    /**
     * Only resets the UI and the chronometer, so the next tap on rl_record starts the new take.
     */
    private void startAudioRecordingRepeat() {
        rl_record.setVisibility(View.VISIBLE);
        rl_pause.setVisibility(View.GONE);
        ll_play.setVisibility(View.GONE);
        chronometer.stop();
        chronometer.setBase(SystemClock.elapsedRealtime());
    }

    /**
     * MediaRecorder.stop throws a RuntimeException when it has captured no valid audio, for
     * example when stopped right after start. Catching it lets release and the UI update still
     * run.
     */
    private void stopAudioRecording() {
        if (mediaRecorder != null) {
            try {
                mediaRecorder.stop();
            } catch (RuntimeException e) {
                e.printStackTrace();
            }
            mediaRecorder.release();
            mediaRecorder = null;
        }
        chronometer.stop();
        rl_pause.setVisibility(View.GONE);
        ll_play.setVisibility(View.VISIBLE);
    }


    private HttpProxyCacheServer proxy;
    String proxyUrl;

    /**
     * Creates the caching proxy lazily, once per activity, and reuses it for later plays.
     * onDestroy shuts it down.
     */
    public HttpProxyCacheServer getProxy(Context context) {
        HttpProxyCacheServer proxy = this.proxy;
        if (proxy == null) {
            proxy = newProxy(context);
            this.proxy = proxy;
        }
        return proxy;
    }

    private static HttpProxyCacheServer newProxy(Context context) {
        return new HttpProxyCacheServer.Builder(context)
                .maxCacheSize(1024 * 1024 * 1024)       // 1 Gb for cache
                .build();
    }

    /**
     * Releases any previous player before creating a new one. A failure in setDataSource or
     * prepare releases the player and clears is_play, so the play button works again.
     */
    private void playLastStoredAudioMusic() {
        if (mediaPlayer != null) {
            mediaPlayer.release();
        }
        mediaPlayer = new MediaPlayer();
        try {
            if (type.equals("edit")) {
                proxy = getProxy(this);
                // In edit mode the remote file is played through the proxy's local URL, so
                // repeated plays can be served from its cache.
                proxyUrl = proxy.getProxyUrl(path);
                mediaPlayer.setDataSource(proxyUrl);
            } else {
                mediaPlayer.setDataSource(voiceStoragePath);
            }
        } catch (IOException e) {
            e.printStackTrace();
            mediaPlayer.release();
            mediaPlayer = null;
            is_play = false;
            return;
        }
        try {
            mediaPlayer.prepare();
        } catch (IOException e) {
            e.printStackTrace();
            mediaPlayer.release();
            mediaPlayer = null;
            is_play = false;
            return;
        }
        mediaPlayer.start();
        chronometer.setBase(SystemClock.elapsedRealtime());
        chronometer.start();
        iv_play.setImageResource(R.drawable.ic_pausee);
        // Resets the chronometer, the play icon and is_play when playback ends, so the same take
        // can be played again.
        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            public void onCompletion(MediaPlayer mp) {
                chronometer.stop();
                iv_play.setImageResource(R.drawable.ic_play_record);
                is_play = false;
            }
        });
    }

    private void stopAudioPlay() {
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
        }

    }

    private void mediaPlayerPlaying() {
        if (mediaPlayer != null && !mediaPlayer.isPlaying()) {
            stopAudioPlay();
        }
    }

    private MediaRecorder mediaRecorder;

    /**
     * MediaRecorder requires this order: audio source, then output format, then encoder. prepare
     * is called later in startAudioRecording. The data is AAC in an MPEG-4 container, whatever the
     * file's extension.
     */
    private void initializeMediaRecord() {
        mediaRecorder = new MediaRecorder();
        mediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
        mediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
        mediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
        mediaRecorder.setOutputFile(voiceStoragePath);
    }

    /**
     * Tapping the dimmed background and the cancel icon both lead to the same confirmation dialog
     * before an upload is cancelled.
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
     * Hides the upload overlay and slides the panel down, clears uploadingFile so the flag
     * matches the hidden UI, and cancels the running request so no answer is registered.
     */
    private void cancelUpload() {
        uploadingFile = false;
        rlBgUpload.setVisibility(View.GONE);
        rl_upload.startAnimation(animationGoBottom);
        uploadAnswerPresenter.onDestroy();
    }

    /**
     * OK runs cancelUpload, while the other button only dismisses the dialog and leaves the upload
     * running.
     */
    private void dialogCancelUpload() {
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


    /**
     * Dismisses the static bottom sheet held by the question list adapter before finishing, so it
     * does not stay open behind the activity.
     */
    @OnClick(R.id.rlBack)
    public void back(View view) {
        if (Adapter_SingleQuestion_list.mBottomSheetDialog != null) {
            Adapter_SingleQuestion_list.mBottomSheetDialog.dismiss();
        }
        finish();
    }

    /**
     * Wrapping the base context with ViewPump lets its inflation interceptors act on the views
     * this activity inflates.
     */
    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    /**
     * Distinct request codes tell the three permission requests apart in their results.
     */
    private final int PERMISSION_RECORD_REQUEST_CODE = 3;
    private final int PERMISSION_WRITE_REQUEST_CODE = 1;
    private final int PERMISSION_READ_REQUEST_CODE = 2;

    /**
     * On API 30 and above, when Global.needManagePermission is set, the all-files access grant
     * decides the result. Otherwise the runtime write permission decides it, and a toast is shown
     * when it is denied.
     */
    private boolean checkPermissionWriteEx() {
        if (Build.VERSION.SDK_INT >= 30 && Global.needManagePermission) {
            return Environment.isExternalStorageManager();
        } else {
            int result = ContextCompat.checkSelfPermission(contInst, Manifest.permission.WRITE_EXTERNAL_STORAGE);
            if (result == PackageManager.PERMISSION_GRANTED) {
                return true;
            } else {
                Toast.makeText(contInst, "" + "دسترسی(پرمیژن) لازم داد شود", Toast.LENGTH_SHORT).show();
            }
            return false;
        }
    }

    /**
     * Same rule as checkPermissionWriteEx but for read access, and without a toast.
     */
    private boolean checkPermissionReadEx() {
        if (Build.VERSION.SDK_INT >= 30 && Global.needManagePermission) {
            return Environment.isExternalStorageManager();
        } else {
            int result = ContextCompat.checkSelfPermission(contInst, Manifest.permission.READ_EXTERNAL_STORAGE);
            return result == PackageManager.PERMISSION_GRANTED;
        }
    }

    private void requestPermissionWriteEx() {
        // The cast works because contInst is this activity, set in onCreate.
        ActivityCompat.requestPermissions((Activity) contInst, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, PERMISSION_WRITE_REQUEST_CODE);
    }

    private void requestPermissionReadEx() {
        ActivityCompat.requestPermissions((Activity) contInst, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, PERMISSION_READ_REQUEST_CODE);
    }

    private boolean checkPermissionRecord() {
        int result = ContextCompat.checkSelfPermission(contInst, Manifest.permission.RECORD_AUDIO);
        return result == PackageManager.PERMISSION_GRANTED;
    }

    private void requestPermissionRecord() {
        ActivityCompat.requestPermissions((Activity) contInst, new String[]{Manifest.permission.RECORD_AUDIO}, PERMISSION_RECORD_REQUEST_CODE);
    }

    // The record button's layout params object is resized and applied to every button.
    public void setSize() {
        ViewGroup.LayoutParams params_rl_record = rl_record.getLayoutParams();
        params_rl_record.height = Global.getSizeScreen(contInst) / 4;
        params_rl_record.width = Global.getSizeScreen(contInst) / 4;
        rl_record.setLayoutParams(params_rl_record);

        rl_pause.getLayoutParams();
        params_rl_record.height = Global.getSizeScreen(contInst) / 4;
        params_rl_record.width = Global.getSizeScreen(contInst) / 4;
        rl_pause.setLayoutParams(params_rl_record);

        rl_repeat.getLayoutParams();
        params_rl_record.height = Global.getSizeScreen(contInst) / 4;
        params_rl_record.width = Global.getSizeScreen(contInst) / 4;
        rl_repeat.setLayoutParams(params_rl_record);

        rl_play.getLayoutParams();
        params_rl_record.height = Global.getSizeScreen(contInst) / 4;
        params_rl_record.width = Global.getSizeScreen(contInst) / 4;
        rl_play.setLayoutParams(params_rl_record);

        rl_send_voice.getLayoutParams();
        params_rl_record.height = Global.getSizeScreen(contInst) / 4;
        params_rl_record.width = Global.getSizeScreen(contInst) / 4;
        rl_send_voice.setLayoutParams(params_rl_record);

    }


    private String message_uuid;
    private String messageTitle_uuid;

    @Override
    public void onFailure(String msgError) {
        Toast.makeText(contInst, R.string.errorserver, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onServerFailure(Ser_Status_Change response) {
        Toast.makeText(contInst, R.string.error_server_Failure, Toast.LENGTH_SHORT).show();

    }

    @Override
    public void onError() {
    }

    /**
     * A true status marks the answer as sent in preferences, closes the adapter's bottom sheet and
     * finishes. A false status shows the server's message and keeps the screen open.
     */
    @Override
    public void Response(Ser_Status_Change response_api) {
        if (response_api.isStatus()) {
            sharedPreference.setStatus_answer(true);
            Toast.makeText(contInst, "پاسخ با موفقیت ثبت شد", Toast.LENGTH_SHORT).show();
            if (Adapter_SingleQuestion_list.mBottomSheetDialog != null) {
                Adapter_SingleQuestion_list.mBottomSheetDialog.dismiss();
            }
            finish();
        } else {
            Toast.makeText(contInst, response_api.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void showWait() {

    }
    @Override
    public void removeWait() {

    }

    /**
     * Raises uploadingFile with the overlay, so the flag and the visible upload panel change
     * together.
     */
    @Override
    public void showWaitUploadMedia() {
        uploadingFile = true;
        rlBgUpload.setVisibility(View.VISIBLE);
        rl_upload.startAnimation(animationGoTop);

    }

    @Override
    public void removeWaitUploadMedia() {
        rlBgUpload.setVisibility(View.GONE);
        uploadingFile = false;
        rl_upload.startAnimation(animationGoBottom);
    }

    /**
     * cancelUpload already hides the overlay and clears the flag, and it also slides the panel
     * down and calls the presenter's onDestroy.
     */
    @Override
    public void onFailureUploadMedia(String msgError) {
        Toast.makeText(this, this.getResources().getString(R.string.errorserver), Toast.LENGTH_LONG).show();
        uploadingFile = false;

        rlBgUpload.setVisibility(View.GONE);
        cancelUpload();
    }

    @Override
    public void onServerFailureUploadMedia(Ser_Upload_File response) {
        Toast.makeText(this, this.getResources().getString(R.string.error_server_Failure), Toast.LENGTH_LONG).show();

        uploadingFile = false;
        rlBgUpload.setVisibility(View.GONE);
        cancelUpload();
    }

    /**
     * Keeps the returned file id, then registers it. Edit mode sends message_uuid, while an answer
     * sends both messageTitle_uuid and message_uuid. The last two arguments are passed as empty
     * strings.
     */
    @Override
    public void Upload_Media(Ser_Upload_File response_api) {
        file_uuid = response_api.getFile_uuid();
        if (Global.NetworkConnection()) {
            if (!uploadingFile) {
                if (type.equals("edit")) {
                    uploadAnswerPresenter.Edit_message(sharedPreference.get_uuid(),
                            sharedPreference.get_api_token(), message_uuid, file_uuid, "", "");
                } else {
                    uploadAnswerPresenter.Get_answer(sharedPreference.get_uuid(), sharedPreference.get_api_token(),
                            messageTitle_uuid, message_uuid, file_uuid, "", "");
                }
            }

        } else {
            Toast.makeText(contInst, R.string.errorconnection, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Converts the percentage the same way as onProgressUpdate, so 80 becomes 0.8 and the label
     * shows "80%".
     */
    @Override
    public void showWait_percent(int percent) {
        pv_uploadImage.setProgress((float) percent / 100);
        tv_progress_percentage.setText(percent + "%");
    }

    /**
     * Clears the stored user and opens Splash with NEW_TASK and CLEAR_TASK, which discards the
     * whole back stack, including this activity.
     */
    @Override
    public void SetLogOut() {
        sharedPreference.logoutUser();
        Intent intent = new Intent(this, Splash.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_FROM_BACKGROUND);
        startActivity(intent);
        finish();
    }


}
