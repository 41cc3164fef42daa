/*
 * Plays encrypted audio files stored on the device as a started Android service, using ExoPlayer,
 * a media-style foreground notification and a MediaSessionCompat for transport controls. Every
 * command arrives in onStartCommand as an intent action: the start and init actions load an
 * Obj_File row from DbAdapter into item_player_current, initPlayFile builds a decrypting player
 * for it, and startPlayStopFile toggles play and pause. While a file plays, two Handler loops on
 * the service's thread broadcast progress over LocalBroadcastManager and record each second heard
 * in arrayTime. saveTimes writes those statistics before every file change and on destroy, and
 * insert_last_file keeps a resume position for each course.
 */
package garvidor.company.agaahimaali.Service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Build;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.IBinder;
import android.os.SystemClock;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.session.MediaSessionCompat;
import android.support.v4.media.session.PlaybackStateCompat;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.view.KeyEvent;
import android.widget.Toast;

import androidx.annotation.RequiresApi;
import androidx.core.app.NotificationCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory;
import com.google.android.exoplayer2.extractor.ExtractorsFactory;
import com.google.android.exoplayer2.source.ExtractorMediaSource;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import garvidor.company.agaahimaali.Component.ClsSharedPreference;
import garvidor.company.agaahimaali.Component.Global;
import garvidor.company.agaahimaali.Data.DbAdapter;
import garvidor.company.agaahimaali.Data.Par_Music;
import garvidor.company.agaahimaali.Project.Course.Activity.Act_Course_Single_Voice;
import garvidor.company.agaahimaali.Project.Course.Model.ObjViewFile;
import garvidor.company.agaahimaali.Project.Course.Model.Obj_File;
import garvidor.company.agaahimaali.Project.FreeCourse.Activity.Act_FreeCourse;
import garvidor.company.agaahimaali.Project.PlayFile.Activity.Act_PlayFile;
import garvidor.company.agaahimaali.R;
import garvidor.company.agaahimaali.utils.EncryptedFileDataSourceFactory;
import garvidor.company.agaahimaali.utils.TYPE_VIDEO;

/**
 * Listens for audio focus changes through AudioManager. onBind returns null, so clients never
 * bind; they drive the service only with startService intents and the PendingIntents built in
 * retrievePlaybackAction.
 */
public class PlayerService extends Service implements AudioManager.OnAudioFocusChangeListener {
    private DbAdapter dbInst;
    /**
     * Replaced by a new instance for every file and set to null between files, so every use
     * outside initPlayFile has to allow for null.
     */
    public SimpleExoPlayer mPlayer;
    /**
     * The Obj_File row now loaded; showNotification, getDetailforSerMusic and the stats code
     * dereference it, so it must be set before any of them runs.
     */
    private Obj_File item_player_current;
    /**
     * Large icon and album art. It starts as the launcher icon in initPic and is replaced whenever
     * the Glide load finishes.
     */
    private Bitmap bitmap;
    private PendingIntent pendingIntent;
    private MediaSessionCompat mediaSession;
    public static final String AES_ALGORITHM = "AES";
    /**
     * CTR is a stream mode, so no padding is needed and the decrypted length equals the file
     * length.
     */
    public static final String AES_TRANSFORMATION = "AES/CTR/NoPadding";
    private Cipher mCipher;
    private MediaSessionCompat.Token token;
    private NotificationCompat.Action previousAction;
    private NotificationCompat.Action nextAction;
    private NotificationCompat.Action closeAction;
    private NotificationCompat.Action playPauseAction;
    private Notification notification;
    /**
     * PlaybackStateCompat state code that initMediaMetadataCompat passes to the media session; it
     * is set by initCheckPlayerNotificationCompat and handleMediaButton.
     */
    private int stateAction;
    /**
     * Both values are milliseconds read from the player; they are kept as doubles and cast to int
     * or divided by 1000 where used.
     */
    private double timeElapsed = 0, finalTime = 0;
    /**
     * The same id is used for the builder and for createNotificationChannel, so the notification
     * lands in the channel created here.
     */
    private final String channelId = "4";
    private File file;
    /**
     * Created during field initialisation, so it posts to the looper of the thread that builds the
     * service, which is the main thread for an Android service.
     */
    private Handler durationHandler = new Handler();
    /**
     * Only the value "favfile" changes which table is read, but any non-null value makes
     * initPendingIntent open the player screen in favorite mode.
     */
    private String type_player;
    private String id_file;
    /**
     * True unless focus handling paused playback. It gates the progress loop in updateSeekBarTime
     * and tells a focus gain whether to resume.
     */
    boolean wasPlaying = true;
    /**
     * Resume position in milliseconds as a decimal string. It is parsed with Integer.parseInt only
     * while first_play is true, so a non-numeric value throws there.
     */
    String time_file;
    private Intent intent;
    private String class_id_intent;
    private static boolean isWasPlaying = false;
    /**
     * Set to true when getTime starts stat tracking and back to false in saveTimes.
     */
    private static boolean isDestroy = false;
    private int time_voice;
    /**
     * Makes the seek to time_file happen once per loaded file; every branch that seeks clears it.
     */
    boolean first_play = true;
    private String file_size;
    /**
     * One-shot flag set by the speed action so the next startPlayStopFile applies the stored speed
     * and keeps playing instead of toggling to pause.
     */
    boolean speed_change = false;
    private AudioManager mAudioManager;
    /**
     * Music stream volume saved when ducking starts; isDucked records that it must be restored on
     * the next focus gain.
     */
    private int media_current_volume;
    private boolean isDucked = false;
    private String train_img;
    private String course_img;
    private ClsSharedPreference sharedPreference;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        sharedPreference = new ClsSharedPreference(this);
        class_id_intent = null;
        initNotificationCompat();
        initMediaSessionCompat();
        // Focus is requested once, for STREAM_MUSIC with AUDIOFOCUS_GAIN, when the service is
        // created; later losses are answered in onAudioFocusChange.
        mAudioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        mAudioManager.requestAudioFocus(this, AudioManager.STREAM_MUSIC,
                AudioManager.AUDIOFOCUS_GAIN);
        if (mPlayer != null) {
            PhoneStateListener phoneStateListener = new PhoneStateListener() {
                @Override
                public void onCallStateChanged(int state, String incomingNumber) {
                    if (state == TelephonyManager.CALL_STATE_RINGING) { //Incoming call: Pause music
                        if (mPlayer.isPlaying()) {
                            Log.e("RINGING isWasPlaying", String.valueOf(isWasPlaying));
                            isWasPlaying = true;
                            mPlayer.setPlayWhenReady(false);
                        }
                    } else if (state == TelephonyManager.CALL_STATE_IDLE) {//Not in call: keep music paused
                        mPlayer.setPlayWhenReady(false);
                    } else if (state == TelephonyManager.CALL_STATE_OFFHOOK) { //A call is dialing, active or on hold
                        if (isWasPlaying) {
                            mPlayer.getCurrentPosition();
                        } else {
                            if (mPlayer != null) {
                                Log.e("idle isWasPlaying", String.valueOf(mPlayer));
                                mPlayer.setPlayWhenReady(false);
                            }
                        }
                    }
                    super.onCallStateChanged(state, incomingNumber);
                }
            };
            TelephonyManager mgr = (TelephonyManager) getSystemService(TELEPHONY_SERVICE);
            if (mgr != null) {
                mgr.listen(phoneStateListener, PhoneStateListener.LISTEN_CALL_STATE);
            }
        }
    }

    /**
     * Picks the play or pause notification button to match the player, and sets the matching
     * session state. With no player both fields keep their previous values.
     */
    private void initCheckPlayerNotificationCompat() {
        if (mPlayer != null) {
            // While playing, the button offers pause and sends the pause action, and the reverse
            // when paused; onStartCommand sends both actions to the same toggle.
            if (mPlayer.isPlaying()) {
                stateAction = PlaybackStateCompat.STATE_PLAYING;
                playPauseAction =
                        new NotificationCompat.Action(R.drawable.ic_pause_notif, "Pause", retrievePlaybackAction("garvidor.company.agaahimaali.component.action.pause"));
            } else { // not playing
                stateAction = PlaybackStateCompat.STATE_PAUSED;
                playPauseAction =
                        new NotificationCompat.Action(R.drawable.ic_play_notif, "Play", retrievePlaybackAction("garvidor.company.agaahimaali.component.action.play"));

            }
        }
    }

    /**
     * Builds the three notification buttons that never change. Each wraps a PendingIntent that
     * sends its action string back to this service's onStartCommand.
     */
    private void initNotificationCompat() {
        previousAction =
                new NotificationCompat.Action(R.drawable.ic_fast_rewind_notif, "Previous", retrievePlaybackAction("garvidor.company.agaahimaali.component.action.prev"));
        nextAction =
                new NotificationCompat.Action(R.drawable.ic_fast_forward_notif, "Next", retrievePlaybackAction("garvidor.company.agaahimaali.component.action.next"));
        closeAction =
                new NotificationCompat.Action(R.drawable.ic_close_notif, "Close", retrievePlaybackAction("garvidor.company.agaahimaali.component.action.stopservicep"));
    }

    /**
     * Creates and activates the session whose token showNotification hands to MediaStyle, so
     * system media controls reach the callbacks below.
     */
    private void initMediaSessionCompat() {
        mediaSession = new MediaSessionCompat(getApplicationContext(), "session tag");
        mediaSession.setActive(true);
        token = mediaSession.getSessionToken();
        mediaSession.setCallback(new MediaSessionCompat.Callback() {
            @Override
            public boolean onMediaButtonEvent(Intent mediaButtonEvent) {
                // handleMediaButton acts on the key first; the default handling then still runs on
                // the same event.
                handleMediaButton(mediaButtonEvent);
                return super.onMediaButtonEvent(mediaButtonEvent);
            }

            @Override
            public void onSeekTo(long pos) {
                super.onSeekTo(pos);
                // Seeks from system controls go straight to the player, so a seek arriving between
                // files, while mPlayer is null, throws.
                mPlayer.seekTo(pos);
            }
        });
    }

    /**
     * Starts the artwork download on an io thread and assigns the launcher icon right away, so
     * notifications built before the download finishes still have a large icon.
     */
    private void initPic() {
        try {
            // Exceptions thrown inside the callable go to the Observable, which has no error
            // handler; the catch below only covers building the chain.
            Observable.fromCallable(() -> {
                getImageFromLink(Global.BASE_URL_FILE + item_player_current.getImg());
                return true;
            })
                    .subscribeOn(Schedulers.io())
                    .observeOn(Schedulers.io())
                    .subscribe();
        } catch (Exception e) {
            e.printStackTrace();
        }
        bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.ic_launcher);
    }

    private void getImageFromLink(String address) {
        // DiskCacheStrategy.ALL keeps the downloaded artwork in the disk cache, so replaying the
        // same file does not fetch it again.
        Glide.with(this).asBitmap()
                .load(address)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(new CustomTarget<Bitmap>() {
                    // The loaded bitmap only replaces the field; it appears the next time
                    // showNotification or initMediaMetadataCompat runs.
                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                        bitmap = resource;
                    }

                    // Left empty so the last bitmap stays in use when Glide clears the request.
                    @Override
                    public void onLoadCleared(Drawable placeholder) {
                    }
                });
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Android passes a null intent when it recreates a START_STICKY service after killing it;
        // the service then clears session state, leaves the foreground and stops instead of
        // playing.
        if (intent == null) {
            mediaSession.setPlaybackState(new PlaybackStateCompat.Builder().build());
            durationHandler.removeCallbacks(updateSeekBarTime);
            stopForeground(true);
            stopSelf();
            return START_NOT_STICKY;
        }
        // Kept so doPrevAction and doNextAction can read extras from the most recent command. For
        // notification and media-button commands that intent carries no extras.
        this.intent = intent;
        // A fresh DbAdapter is created for every command; each database helper below opens and
        // closes it around its own queries.
        dbInst = new DbAdapter(this);
        // Start command: it copies every extra into fields, picks the row, then builds the player.
        // The row comes from the favorites when type_player is "favfile", from the download table
        // by id when an id is given, and otherwise from the first file of the course in
        // course_uuid.
        if (intent.getAction().equals("garvidor.company.agaahimaali.component.action.startservicep")) {
            id_file = intent.getStringExtra("idfile");
            course_img = intent.getStringExtra("course_img");
            train_img = intent.getStringExtra("train_img");
            type_player = intent.getStringExtra("type_player");
            first_play = intent.getBooleanExtra("first_play", false);
            time_file = intent.getStringExtra("time_file");
            file_size = intent.getStringExtra("size_file");
            img_file = intent.getStringExtra("img_file");
            class_id_intent = intent.getStringExtra("course_uuid");
            // A non-null type_player other than "favfile" loads nothing, so initPlayFile reuses
            // whatever row is already current.
            if (type_player != null) {
                if (type_player.equals("favfile")) {
                    getDoPlayeFilefav(id_file);
                }
            } else {
                if (id_file != null && !id_file.equals(""))
                    getDoPlayeFile(id_file);
                else
                    getPlayeFile();
            }
            // Runs for every start command; a missing row or file is handled inside initPlayFile.
            initPlayFile();
        } else if (intent.getAction().equals("garvidor.company.agaahimaali.component.action.prev")) {
            // Saves statistics for the current file and moves to the previous one.
            doPrevAction();
        } else if (intent.getAction().equals("garvidor.company.agaahimaali.component.action.play")) {
            // The play and pause actions both call the same toggle, so the result depends on
            // whether the player is playing, not on which button was pressed.
            startPlayStopFile(); // play song;
        } else if (intent.getAction().equals("garvidor.company.agaahimaali.component.action.pause")) {
            startPlayStopFile(); // pause song;
        } else if (intent.getAction().equals("garvidor.company.agaahimaali.component.action.pause_channel")) {
            // Pauses only, without saving the resume position, and does nothing when the player is
            // already paused.
            if (mPlayer.isPlaying()) {
                Global.isplaying = false;
                mPlayer.setPlayWhenReady(false);
                durationHandler.removeCallbacks(updateSeekBarTime);
                sendPauseIntent();
                showNotification();
            }
        } else if (intent.getAction().equals("garvidor.company.agaahimaali.component.action.next")) {
            doNextAction();
        } else if (intent.getAction().equals("garvidor.company.agaahimaali.component.action.init")) {
            // Any failure while saving is printed and ignored, so switching files still goes
            // ahead.
            try {
                saveTimes();
            } catch (Exception e) {
                e.printStackTrace();
            }
            id_file = intent.getStringExtra("idfile");
            class_id_intent = intent.getStringExtra("course_uuid");
            type_player = intent.getStringExtra("type_player");
            time_file = intent.getStringExtra("time_file");
            first_play = intent.getBooleanExtra("first_play", false);
            file_size = intent.getStringExtra("size_file");
            // With a non-null type_player other than "favfile" the current row is kept, so the
            // same file is rebuilt from the start.
            if (type_player != null) {
                if (type_player.equals("favfile")) {
                    getDoPlayeFilefav(id_file);
                }
                // The old player is stopped and released before the new one is built.
                if (mPlayer != null) {
                    mPlayer.stop();
                    mPlayer.release();
                    mPlayer = null;
                }
                initPlayFile();
            } else {
                // With no type and no id the command changes nothing and the old player keeps
                // running.
                if (id_file != null) {
                    getDoPlayeFile(id_file);
                    if (mPlayer != null) {
                        mPlayer.stop();
                        mPlayer.release();
                        mPlayer = null;
                    }
                    initPlayFile();
                }
            }
        } else if (intent.getAction().equals("garvidor.company.agaahimaali.component.action.checkplay")) {
            id_file = intent.getStringExtra("idfile");
            class_id_intent = intent.getStringExtra("course_uuid");
            // Stops the service only when the asked-about file is the one loaded.
            if (id_file != null && item_player_current != null && id_file.equals(item_player_current.getId())) {
                mediaSession.setPlaybackState(new PlaybackStateCompat.Builder().build());
                durationHandler.removeCallbacks(updateSeekBarTime);
                stopForeground(true);
                stopSelf();
            }
        } else if (intent.getAction().equals("garvidor.company.agaahimaali.component.action.seek")) {
            if (mPlayer != null) {
                // The position is taken in milliseconds; a missing extra seeks to 0.
                int progress = intent.getIntExtra("seekchane", 0);
                mPlayer.seekTo(progress);
            }
        } else if (intent.getAction().equals("garvidor.company.agaahimaali.component.action.speed")) {
            // A paused player is left untouched, so a speed change chosen while paused only takes
            // effect on the next resume through startPlayStopFile.
            if (mPlayer != null) {
                if (mPlayer.isPlaying()) {
                    speed_change = true;
                    startPlayStopFile();
                }
            } else {
                // mPlayer is null on this path, so changeplayerSpeed has no player to apply it to.
                changeplayerSpeed(1.0f);
            }
        } else if (intent.getAction().equals("garvidor.company.agaahimaali.component.action.statusid")) {
            // Replies with a full status snapshot on "state_string"; getDetailforSerMusic reads
            // mPlayer, so this needs a loaded file.
            sendStatusIntent(getDetailforSerMusic());
        } else if (intent.getAction().equals("garvidor.company.agaahimaali.component.action.stopservicep")) {
            mediaSession.setPlaybackState(new PlaybackStateCompat.Builder().build());
            durationHandler.removeCallbacks(updateSeekBarTime);
            // Like the delete variant below, the position is saved only when a player exists.
            if (mPlayer != null) {
                insert_last_file(mPlayer.getCurrentPosition());
            }
            sendPauseIntent();
            stopForeground(true);
            stopSelf();
            // Closes the open player screens after the service has been asked to stop.
            if (Act_PlayFile.getInstance() != null) {
                Act_PlayFile.act_playFile.finish();
            }
            if (Act_Course_Single_Voice.getInstance() != null) {
                Act_Course_Single_Voice.getInstance().finish();
            }
        } else if (intent.getAction().equals("garvidor.company.agaahimaali.component.action.stopservicep_delete")) {
            durationHandler.removeCallbacks(updateSeekBarTime);
            if (mPlayer!=null){
                insert_last_file(mPlayer.getCurrentPosition());
            }
            mediaSession.setPlaybackState(new PlaybackStateCompat.Builder().build());
            // showNotification calls startForeground again, and the stopForeground(true) that
            // follows removes that notification.
            showNotification();
            sendPauseIntent();
            stopForeground(true);
            stopSelf();
            if (Act_PlayFile.getInstance() != null) {
                Act_PlayFile.act_playFile.finish();
            }
        }
        // START_STICKY lets Android recreate the service after killing it; that restart arrives
        // with a null intent and is handled at the top of this method.
        return START_STICKY;
    }

    /**
     * Keeps one resume row per user and course, so only the file and position of the latest file
     * played in a course survive. The position is stored as a decimal string of milliseconds.
     */
    public void insert_last_file(long currentPosition) {
        dbInst.open();
        // Existence is checked for the user uuid and course id; the update then replaces the file
        // id and position of that course.
        if (dbInst.getExistedCourse(sharedPreference.get_uuid(), item_player_current.getId_course())) {
            dbInst.UPDATE_Last_File(item_player_current.getId_course(), item_player_current.getId(), "" + currentPosition);
        } else {
            // Only a new row stores the file token; the update path keeps the token that is
            // already there.
            dbInst.INSERT_Last_File(sharedPreference.get_uuid(), item_player_current.getId_course(),
                    item_player_current.getId(), "" + currentPosition, item_player_current.getToken());
        }
        dbInst.close();
    }

    /**
     * Builds the player for a downloaded file. The cipher is set up as AES/CTR with the fixed key
     * and IV, and the prepared ExtractorMediaSource reads the file through the decrypting factory.
     */
    public void playVideoWithDecrypteOffline(File encryptVideo) {
        byte[] iv = "0000000000000000".getBytes();
        SecretKeySpec skey = new SecretKeySpec("YOUR_AES_KEY_16B".getBytes(), AES_ALGORITHM);
        IvParameterSpec ivSpec = new IvParameterSpec(iv);
        // If getInstance or init throws, the exception is only printed and mCipher keeps its
        // earlier value, which is null before the first success.
        try {
            mCipher = Cipher.getInstance(AES_TRANSFORMATION);
            mCipher.init(Cipher.DECRYPT_MODE, skey, ivSpec);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The meter is only handed to the data source factory; nothing else here reads it.
        DefaultBandwidthMeter defaultBandwidthMeter = new DefaultBandwidthMeter();
        // The previous player is released so its decoder and wake lock are freed before a second
        // one is created; the field is overwritten right after.
        if (mPlayer != null) {
            mPlayer.stop();
            mPlayer.release();
        }
        // ExoPlayer starts with playWhenReady false, so this prepares the file without playing it;
        // startPlayStopFile starts playback later.
        mPlayer = new SimpleExoPlayer.Builder(this).build();
        MediaSource audioSource;
        // The factory receives the cipher together with the key and IV it was built from, and
        // decrypts the file bytes as the extractor reads them.
        DataSource.Factory dataSourceFactory =
                new EncryptedFileDataSourceFactory(mCipher, skey, ivSpec, defaultBandwidthMeter);


        ExtractorsFactory extractorsFactory = new DefaultExtractorsFactory();
        try {
            Uri uri = Uri.fromFile(encryptVideo);
            // The event handler and listener are null, so loading errors are not reported here;
            // only exceptions thrown while building or preparing reach the catch.
            audioSource = new ExtractorMediaSource(uri,
                    dataSourceFactory, extractorsFactory, null, null);
            mPlayer.prepare(audioSource);
            // WAKE_MODE_LOCAL keeps the CPU awake while playing from a local file, so playback
            // continues with the screen off.
            mPlayer.setWakeMode(C.WAKE_MODE_LOCAL);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Builds playback for item_player_current. It decrypts and prepares the file, registers the
     * end-of-file handler, starts stat tracking, shows the notification and starts playing. A
     * missing file removes its download row, and a missing row stops the service.
     */
    private void initPlayFile() {
        // The file name on disk is derived from the row token by Global.namefileEncrtput, so a row
        // without a token cannot be played.
        if (item_player_current != null && item_player_current.getToken() != null) {
            file = new File(Global.GET_DIRECTORY_FILE_voice,
                    Global.namefileEncrtput(item_player_current.getToken()));
            // The row may outlive the file it points to; the else branch cleans that up.
            if (file.exists()) {
                playVideoWithDecrypteOffline(file);
                initPic();
                // A new listener is added to every new player, and the player is released at end
                // of file, so each listener serves exactly one file.
                mPlayer.addListener(new Player.EventListener() {
                    @Override
                    public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
                        if (playWhenReady && playbackState == Player.STATE_READY) {
                            // media actually playing
                            mPlayer.setPlayWhenReady(true);
                        } else if (playbackState == Player.STATE_ENDED) {
                            // Media finished playing current file, initialize next file...
                            saveTimes();
                            // The finished player is released before the next one is built;
                            // saveTimes above needs it still present, so that order must stay.
                            if (mPlayer != null) {
                                mPlayer.stop();
                                mPlayer.release();
                                mPlayer = null;
                            }
                            // getNextFile falls back to the course in class_id_intent when there
                            // is no next file, so it is filled from the stored current class
                            // first.
                            if (class_id_intent == null)
                                class_id_intent = sharedPreference.getIdClassCurrent();
                            // Repeat-off stops everything at end of file; otherwise repeat-one
                            // reloads the same row and the default moves to the next file,
                            // wrapping to the start of the course. A "favfile" session reloads the
                            // same favorite in both modes.
                            if (!sharedPreference.get_repeat_off()) {
                                if (sharedPreference.get_repeat_one()) {
                                    if (type_player != null) {
                                        item_player_current.getId();
                                        if (type_player.equals("favfile")) {
                                            getDoPlayeFilefav(id_file);
                                        }
                                    } else {
                                        getCurrentFile();
                                    }
                                } else {
                                    if (type_player != null) {
                                        item_player_current.getId();
                                        if (type_player.equals("favfile")) {
                                            getDoPlayeFilefav(id_file);
                                        }
                                    } else {
                                        getNextFile();
                                    }
                                }
                                // initPlayFile calls itself for the next row; it adds a fresh
                                // listener to the new player, so the chain continues file by file.
                                initPlayFile();
                            } else {
                                // End of the list with repeat off: the service tears down and
                                // closes all three player screens.
                                mediaSession.setPlaybackState(new PlaybackStateCompat.Builder().build());
                                durationHandler.removeCallbacks(updateSeekBarTime);
                                stopForeground(true);
                                stopSelf();
                                if (Act_PlayFile.getInstance() != null) {
                                    Act_PlayFile.getInstance().finish();
                                }
                                if (Act_Course_Single_Voice.getInstance() != null) {
                                    Act_Course_Single_Voice.getInstance().finish();
                                }
                                if (Act_FreeCourse.getInstance() != null) {
                                    Act_FreeCourse.getInstance().finish();
                                }
                            }
                        }
                    }
                });
                // Right after prepare the duration is usually still unknown, which ExoPlayer
                // reports as C.TIME_UNSET; getDetailforSerMusic and the progress loop read it
                // again later.
                finalTime = mPlayer.getDuration();
                timeElapsed = mPlayer.getCurrentPosition();
                // Loads saved statistics for this file and starts the per-second recording loop
                // before playback begins.
                getTime();
                showNotification();
                // The new player is prepared and not playing, so the toggle takes its resume
                // branch: it seeks to time_file on first play, applies the stored speed and starts
                // playing.
                startPlayStopFile();
            } else {
                // delete file if is not exist
                dbInst.open();
                // Clears the download row whose file is gone and broadcasts "delete_string" so
                // screens can refresh their lists.
                dbInst.DELETE_BYID_DOWNLOAD(item_player_current.getId());
                dbInst.close();
                Intent intent = new Intent("delete_string");
                LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
            }
        } else {
            // No playable row: a short toast is shown and the service stops itself.
            Toast.makeText(PlayerService.this, "ابتدا فایلی را انتخاب نمایید", Toast.LENGTH_SHORT).show();
            mediaSession.setPlaybackState(new PlaybackStateCompat.Builder().build());
            durationHandler.removeCallbacks(updateSeekBarTime);
            sendPauseIntent();
            stopForeground(true);
            stopSelf();
        }
    }

    /**
     * Toggles playback of the current file. With speed_change set it applies the stored speed and
     * plays. Otherwise a playing player is paused and its position saved, and a paused player
     * resumes.
     */
    private void startPlayStopFile() {
        if (item_player_current != null && item_player_current.getToken() != null) {
            file = new File(Global.GET_DIRECTORY_FILE_voice,
                    Global.namefileEncrtput(item_player_current.getToken()));
            if (file.exists()) {
                // All three speed branches do the same work and differ only in the value passed to
                // changeplayerSpeed; any stored speed other than 1.5 or 2.0 resets to 1.0.
                if (speed_change) {
                    // 1.5f and 2.0f are exact in binary floating point, so the equality holds when
                    // the preference stores exactly those values.
                    if (sharedPreference.get_play_speed() == 1.5f) {
                        Global.isplaying = true;
                        // Only the first start of a loaded file seeks to the saved position; later
                        // resumes continue from where the player was paused.
                        if (time_file != null && first_play) {
                            mPlayer.seekTo(Integer.parseInt(time_file));
                            first_play = false;
                        }
                        // Whenever playback starts the course resume row is written with position
                        // 0; pausing or stopping later writes the real position.
                        insert_last_file(0);
                        changeplayerSpeed(1.5f);
                        mPlayer.setPlayWhenReady(true);
                        sendIntent(getDetailforSerMusic());
                        durationHandler.removeCallbacks(updateSeekBarTime);
                        // Removing before posting keeps a single progress loop running even if
                        // play is pressed several times.
                        durationHandler.postDelayed(updateSeekBarTime, 0);
                        showNotification();
                    } else if (sharedPreference.get_play_speed() == 2.0f) {
                        Global.isplaying = true;
                        if (time_file != null && first_play) {
                            mPlayer.seekTo(Integer.parseInt(time_file));
                            first_play = false;
                        }
                        insert_last_file(0);
                        changeplayerSpeed(2.0f);
                        mPlayer.setPlayWhenReady(true);
                        sendIntent(getDetailforSerMusic());
                        durationHandler.removeCallbacks(updateSeekBarTime);
                        durationHandler.postDelayed(updateSeekBarTime, 0);
                        showNotification();
                    } else {
                        Global.isplaying = true;
                        if (time_file != null && first_play) {
                            mPlayer.seekTo(Integer.parseInt(time_file));
                            first_play = false;
                        }
                        insert_last_file(0);
                        changeplayerSpeed(1.0f);
                        mPlayer.setPlayWhenReady(true);
                        sendIntent(getDetailforSerMusic());
                        durationHandler.removeCallbacks(updateSeekBarTime);
                        durationHandler.postDelayed(updateSeekBarTime, 0);
                        showNotification();
                    }

                    // The flag is one-shot, so the next call toggles normally.
                    speed_change = false;
                } else {
                    // Pausing saves the real position after stopping the player, so the resume row
                    // matches where playback stopped.
                    if (mPlayer != null && mPlayer.isPlaying()) { // stop Music
                        Global.isplaying = false;
                        mPlayer.setPlayWhenReady(false);
                        durationHandler.removeCallbacks(updateSeekBarTime);
                        sendPauseIntent();
                        showNotification();
                        insert_last_file(mPlayer.getCurrentPosition());
                    } else if (mPlayer == null) { // no player yet
                        // This branch only sets the global flag and builds a PendingIntent without
                        // sending it.
                        Global.isplaying = true;
                        Intent intent = new Intent(this, PlayerService.class);
                        intent.setAction("garvidor.company.agaahimaali.component.action.startservicep");
                        PendingIntent.getService(this, 0, intent, 0);
                    } else { // paused: resume
                        // Resume path: unlike the speed branch, a stored speed other than 1.5 or
                        // 2.0 leaves the current playback parameters as they are.
                        Global.isplaying = true;
                        if (time_file != null && first_play) {
                            mPlayer.seekTo(Integer.parseInt(time_file));
                            first_play = false;
                        }
                        insert_last_file(0);
                        if (sharedPreference.get_play_speed() == 1.5f) {
                            changeplayerSpeed(1.5f);
                        }
                        if (sharedPreference.get_play_speed() == 2.0f) {
                            changeplayerSpeed(2.0f);
                        }
                        mPlayer.setPlayWhenReady(true);
                        sendIntent(getDetailforSerMusic());
                        durationHandler.removeCallbacks(updateSeekBarTime);
                        durationHandler.postDelayed(updateSeekBarTime, 0);
                        showNotification();

                    }
                }
            } else {
                // delete file if is not exist
                dbInst.open();
                dbInst.DELETE_BYID_DOWNLOAD(item_player_current.getId());
                dbInst.close();
                Intent intent = new Intent("delete_string");
                LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
            }
        } else
            Toast.makeText(PlayerService.this, "ابتدا فایلی را انتخاب نمایید", Toast.LENGTH_SHORT).show();
    }

    /**
     * Speed changes are applied only on API 23 and above and only when a player exists; otherwise
     * the call does nothing.
     */
    private void changeplayerSpeed(float speed) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && mPlayer != null) {
            PlaybackParameters param = new PlaybackParameters(speed);
            mPlayer.setPlaybackParameters(param);
        }

    }

    /**
     * Looks up the favorite by user uuid and file id; whatever comes back, including null, becomes
     * the current row, and initPlayFile treats null as no file selected.
     */
    private void getDoPlayeFilefav(String id) {
        dbInst.open();
        item_player_current = dbInst.SELECT_FavFile(sharedPreference.get_uuid(), id);
        dbInst.close();
    }

    /**
     * Builds the snapshot broadcast to the screens and refreshes timeElapsed and finalTime as a
     * side effect. It needs both mPlayer and item_player_current to be non-null.
     */
    private Par_Music getDetailforSerMusic() {
        timeElapsed = mPlayer.getCurrentPosition();
        finalTime = mPlayer.getDuration();
        Par_Music par_music = new Par_Music();
        par_music.setProgress((int) timeElapsed);
        par_music.setTotalTime(finalTime);
        par_music.setCurrentTime(timeElapsed);
        par_music.setFile_id(item_player_current.getId());
        par_music.setFile_name(item_player_current.getName());
        par_music.setFile_img(item_player_current.getImg());
        par_music.setFile_course(item_player_current.getName_course());
        par_music.setSort(item_player_current.getSort());
        par_music.setName_train(item_player_current.getName_train());
        par_music.setTrain_img(train_img);
        par_music.setCourse_img(course_img);
        // The course id comes from the stored current class, not from class_id_intent.
        par_music.setId_course(sharedPreference.getIdClassCurrent());
        par_music.setToken_file(item_player_current.getToken());
        par_music.setFile_size(file_size);
        par_music.setFile_time(time_file);
        return par_music;
    }

    /**
     * Picks the starting file of the course named in class_id_intent.
     */
    private void getPlayeFile() {
        dbInst.open();
        item_player_current = dbInst.Select_Item_Play_File(class_id_intent);
        dbInst.close();
    }

    /**
     * Looks up a downloaded file by its id.
     */
    private void getDoPlayeFile(String id) {
        dbInst.open();
        item_player_current = dbInst.SELECT_ITEM_DOWNLOAD(id);
        dbInst.close();
    }

    /**
     * Re-reads the current row by its own id, giving repeat-one fresh data for the same file.
     */
    private void getCurrentFile() {
        dbInst.open();
        String id = item_player_current.getId();
        item_player_current = dbInst.SELECT_ITEM_DOWNLOAD(id);
        dbInst.close();
    }

    /**
     * Asks for the file after the current one by sort order within its course.
     */
    private void getNextFile() {
        dbInst.open();
        String id = dbInst.Player_NextFile(item_player_current.getId(), item_player_current.getSort(), item_player_current.getId_course());
        // With no next file it falls back to the starting file of the class_id_intent course, so
        // playback wraps around.
        if (id != null) {
            item_player_current = dbInst.SELECT_ITEM_DOWNLOAD(id);
        } else {
            item_player_current = dbInst.Select_Item_Play_File(class_id_intent);
        }
        dbInst.close();
    }

    /**
     * Mirror of getNextFile: the file before the current one by sort order.
     */
    private void getPreviewFile() {
        dbInst.open();
        String id = dbInst.Player_BeforeFile(item_player_current.getId(), item_player_current.getSort(), item_player_current.getId_course());
        if (id != null) {
            item_player_current = dbInst.SELECT_ITEM_DOWNLOAD(id);
        } else {
            // With no earlier file it falls back to the ascending-order pick for the current
            // file's own course, not class_id_intent.
            item_player_current = dbInst.Select_Item_Play_File_ASC(item_player_current.getId_course());
        }
        dbInst.close();
    }

    /*Broadcast the current playback information*/
    private void sendIntent(Par_Music par_music) {
        // Progress ticks and play starts use "player_string"; status replies use "state_string"
        // with the same payload so receivers can tell them apart.
        Intent intent = new Intent("player_string");
        intent.putExtra("musicpl", par_music);
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
    }

    private void sendStatusIntent(Par_Music par_music) {
        Intent intent = new Intent("state_string");
        intent.putExtra("musicpl", par_music);
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
    }

    /**
     * Carries no extras; receivers only learn that playback stopped.
     */
    private void sendPauseIntent() {
        Intent intent = new Intent("pause_string");
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
    }

    /**
     * Stops, then saves statistics, then releases: saveTimes reads the position from mPlayer and
     * returns early when it is null, so releasing first would lose the save.
     */
    @Override
    public void onDestroy() {
        if (mPlayer != null) {
            mPlayer.stop();
        }
        saveTimes();
        if (mPlayer != null) {
            mPlayer.release();
            mPlayer = null;
        }
        // Both Handler loops are removed so neither runs against a released player after the
        // service is gone.
        durationHandler.removeCallbacks(updateSeekBarTime);
        handlerArrayTime.removeCallbacks(runnableArrayTime);
        mediaSession.release();
        super.onDestroy();
    }

    /**
     * Remembers a transient focus loss so the next focus gain knows it may resume playback.
     */
    private int onAudioFocusChange = 0;

    @Override
    public void onAudioFocusChange(int focusChange) {
        Log.i("playerService", "onAudioFocusChange: " + focusChange);

        // -2 is the value of AudioManager.AUDIOFOCUS_LOSS_TRANSIENT, the constant the gain case
        // compares against.
        if (focusChange == -2)
            onAudioFocusChange = focusChange;

        switch (focusChange) {
            case AudioManager.AUDIOFOCUS_GAIN:
                // Undoes ducking by restoring the stream volume saved when the duck began.
                if (isDucked) {
                    mAudioManager.setStreamVolume(AudioManager.STREAM_MUSIC, media_current_volume, 0);
                    isDucked = false;
                }

                // Resumes only after a transient loss, and only if that loss paused the player;
                // wasPlaying false marks that case.
                if (onAudioFocusChange == AudioManager.AUDIOFOCUS_LOSS_TRANSIENT && mPlayer != null) {
                    onAudioFocusChange = 0;
                    mPlayer.setVolume(5);
                    if (!mPlayer.isPlaying()) {
                        // Setting wasPlaying back to true also lets the progress loop posted below
                        // reschedule itself.
                        if (!wasPlaying) {
                            mPlayer.setPlayWhenReady(true);
                            wasPlaying = true;
                            sendIntent(getDetailforSerMusic());
                            durationHandler.postDelayed(updateSeekBarTime, 0);
                            showNotification();
                        }
                    }
                }


                break;
            case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK:
                // The guard stores the volume only once per duck, so a repeated duck request
                // cannot save an already lowered level as the one to restore.
                if (!isDucked) {
                    media_current_volume = mAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
                    // The music stream is lowered one step, and media_current_volume is restored
                    // on the next focus gain.
                    mAudioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_LOWER, 0);
                    isDucked = true;
                }
                mAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
                if (mPlayer != null) {
                    mPlayer.setVolume(1);
                }
                break;
            // A loss while playing pauses and marks wasPlaying false so a later gain resumes; a
            // loss while paused keeps the user's pause through the gain.
            case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT:
                if (mPlayer != null && mPlayer.isPlaying()) {
                    mPlayer.setPlayWhenReady(false);
                    wasPlaying = false;
                    sendPauseIntent();
                    showNotification();
                } else {
                    wasPlaying = true;
                }
                break;
            // Focus is abandoned and only requested in onCreate, so after a permanent loss
            // playback does not resume on its own.
            case AudioManager.AUDIOFOCUS_LOSS:
                mAudioManager.abandonAudioFocus(this);
                if (mPlayer != null) {
                    if (mPlayer.isPlaying()) {
                        mPlayer.setPlayWhenReady(false);
                        sendPauseIntent();
                        wasPlaying = false;
                        showNotification();
                    }
                }
                break;
        }
    }

    /**
     * Progress loop: it refreshes the notification on every tick, then broadcasts a snapshot and
     * reschedules only while a player exists and wasPlaying is true. Once that stops holding the
     * loop ends until startPlayStopFile or a focus gain posts it again.
     */
    private Runnable updateSeekBarTime = new Runnable() {
        public void run() {
            /*Periodically broadcast the current play position.*/
            showNotification();
            // The snapshot built here has the same fields as getDetailforSerMusic.
            if (mPlayer != null && wasPlaying) {
                timeElapsed = mPlayer.getCurrentPosition();
                finalTime = mPlayer.getDuration();
                Par_Music par_music = new Par_Music();
                par_music.setProgress((int) timeElapsed);
                par_music.setTotalTime(finalTime);
                par_music.setCurrentTime(timeElapsed);
                par_music.setFile_id(item_player_current.getId());
                par_music.setFile_name(item_player_current.getName());
                par_music.setFile_img(item_player_current.getImg());
                par_music.setFile_course(item_player_current.getName_course());
                par_music.setSort(item_player_current.getSort());
                par_music.setToken_file(item_player_current.getToken());
                par_music.setName_train(item_player_current.getName_train());
                par_music.setTrain_img(train_img);
                par_music.setId_course(sharedPreference.getIdClassCurrent());
                par_music.setCourse_img(course_img);
                par_music.setFile_size(file_size);
                par_music.setFile_time(time_file);
                sendIntent(par_music);
                // With a stored speed above zero getSpeed returns 2, giving 1000 / 2 - 40 = 460 ms
                // between ticks; otherwise 1000 - 40 = 960 ms.
                durationHandler.postDelayed(this, (long) (1000 / getSpeed() - 40));
            }
        }
    };

    /**
     * Rebuilds the whole notification on every call and posts it with startForeground, so repeated
     * calls replace one notification in place. It needs item_player_current to be set.
     */
    private void showNotification() {
        initPendingIntent();
        initCheckPlayerNotificationCompat();
        // The order of the four addAction calls defines indices 0 to 3 (previous, play or pause,
        // next, close) used by the compact view below.
        NotificationCompat.Builder builder =
                new NotificationCompat.Builder(this, channelId)
                        .setSmallIcon(R.drawable.ic_launcher)
                        .setLargeIcon(bitmap)
                        .setContentIntent(pendingIntent)
                        .setContentTitle(initLtrText(item_player_current.getName()))
                        .setContentText(initLtrText(item_player_current.getName_course()))
                        .setOngoing(false)
                        .setShowWhen(false)
                        .addAction(previousAction)
                        .addAction(playPauseAction)
                        .addAction(nextAction)
                        .addAction(closeAction);
        // MediaStyle, visibility and colour are applied only on Lollipop and above; older versions
        // get a plain notification with the same buttons.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            builder.setStyle(
                    new androidx.media.app.NotificationCompat.MediaStyle()
                            .setMediaSession(token)
                            .setShowActionsInCompactView(0, 1, 2, 3)
            ).setVisibility(NotificationCompat.VISIBILITY_PUBLIC);

            builder.setColor(Color.TRANSPARENT); // Back Color

            // On Android O and above a notification needs a channel, so the channel is created
            // before build; the session metadata is refreshed here too, and only on these
            // versions.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                createNotificationChannel();
                initMediaMetadataCompat();
            }

        }
        notification = builder.build();
        // Calling startForeground with the same id replaces the visible notification and keeps the
        // service in the foreground.
        startForeground(101, notification);
    }

    /**
     * Tapping the notification opens Act_PlayFile in a new, cleared task; the favorite extras are
     * added whenever type_player is non-null.
     */
    private void initPendingIntent() {
        Intent notifyIntent = new Intent(this, Act_PlayFile.class);
        if (type_player != null) {
            notifyIntent.putExtra("id_file_fav", id_file);
            notifyIntent.putExtra("type_player", "favfile");
            notifyIntent.putExtra("type_play_img", "all");
        }
        // FLAG_ACTIVITY_NEW_TASK is needed to start an activity from a service context, and
        // CLEAR_TASK drops any screens left in that task.
        notifyIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        pendingIntent = PendingIntent.getActivity(this, 0, notifyIntent, 0);
    }

    /**
     * Creating a channel that already exists does not add a second one, so calling this on every
     * notification is harmless. IMPORTANCE_LOW shows the notification without sound.
     */
    @RequiresApi(api = Build.VERSION_CODES.O)
    private void createNotificationChannel() {
        NotificationChannel notificationChannel = new NotificationChannel(channelId,
                "my_chanelvesam.company.agaahimaali", NotificationManager.IMPORTANCE_LOW);
        NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        notificationChannel.enableLights(true);
        notificationChannel.setLightColor(Color.RED);

        if (manager != null) {
            manager.createNotificationChannel(notificationChannel);
        }
    }

    /**
     * Pushes title, course name, artwork and duration to the media session, plus a playback state
     * built from stateAction and the current position. It does nothing when no player exists.
     */
    private void initMediaMetadataCompat() {
        if (mPlayer != null) {
            MediaMetadataCompat.Builder metadataBuilder = new MediaMetadataCompat.Builder();
            // To provide most control over how an item is displayed set the
            // display fields in the metadata
            metadataBuilder.putText(MediaMetadataCompat.METADATA_KEY_TITLE, item_player_current.getName());
            metadataBuilder.putText(MediaMetadataCompat.METADATA_KEY_ARTIST, item_player_current.getName_course());
            metadataBuilder.putBitmap(MediaMetadataCompat.METADATA_KEY_ALBUM_ART, bitmap);
            metadataBuilder.putBitmap(MediaMetadataCompat.METADATA_KEY_DISPLAY_ICON, bitmap);
            metadataBuilder.putLong(MediaMetadataCompat.METADATA_KEY_DURATION, mPlayer.getDuration());
            // The second setState replaces the first, so the session reports stateAction at the
            // player's current position with speed 1; the buffered position is the full duration
            // because the file is local.
            PlaybackStateCompat.Builder playbackSATEBuilder =
                    new PlaybackStateCompat.Builder().setState(PlaybackStateCompat.STATE_PLAYING, 1, 1)
                            .setBufferedPosition(mPlayer.getDuration())
                            .setActions(PlaybackStateCompat.ACTION_PLAY
                                    | PlaybackStateCompat.ACTION_PAUSE
                                    | PlaybackStateCompat.ACTION_PLAY_PAUSE
                                    | PlaybackStateCompat.ACTION_SEEK_TO
                                    | PlaybackStateCompat.ACTION_SKIP_TO_NEXT
                                    | PlaybackStateCompat.ACTION_SKIP_TO_PREVIOUS).setState(stateAction, mPlayer.getCurrentPosition(), 1, SystemClock.elapsedRealtime());

            // Finally set the current mediaPlayer info to the mediaSession
            mediaSession.setMetadata(metadataBuilder.build());
            mediaSession.setPlaybackState(playbackSATEBuilder.build());
        }


    }

    private void handleMediaButton(Intent mediaButtonEvent) {
        // Each button press arrives as ACTION_DOWN then ACTION_UP; returning on UP handles every
        // press once.
        KeyEvent event = mediaButtonEvent.getParcelableExtra(Intent.EXTRA_KEY_EVENT);
        if (event.getAction() == KeyEvent.ACTION_UP) {
            return;
        }
        // The play, pause and play/pause keys all end in the same toggle, so stateAction records
        // the intended state for the session while the player's state decides the outcome.
        if (mediaButtonEvent.getAction().equals(Intent.ACTION_MEDIA_BUTTON)) {
            if (event.getKeyCode() == KeyEvent.KEYCODE_MEDIA_PAUSE) {
                stateAction = PlaybackStateCompat.STATE_PAUSED;
                startPlayStopFile();
            } else if (event.getKeyCode() == KeyEvent.KEYCODE_MEDIA_PLAY) {
                stateAction = PlaybackStateCompat.STATE_PLAYING;
                startPlayStopFile();
            } else if (event.getKeyCode() == KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE) {
                // Reads mPlayer without a null check, so this key needs a loaded player.
                if (mPlayer.isPlaying()) {
                    stateAction = PlaybackStateCompat.STATE_PAUSED;
                } else {
                    stateAction = PlaybackStateCompat.STATE_PLAYING;
                }
                startPlayStopFile();
            } else if (event.getKeyCode() == KeyEvent.KEYCODE_MEDIA_PREVIOUS) {
                doPrevAction();
            } else if (event.getKeyCode() == KeyEvent.KEYCODE_MEDIA_NEXT) {
                doNextAction();
            }
        }

    }

    /**
     * Saves statistics, reloads the navigation fields from the last command intent, picks the
     * previous row and rebuilds the player.
     */
    private void doPrevAction() {
        saveTimes();
        // For a notification button or media key the stored intent carries no extras, so these
        // fields become null and navigation falls back to course order through getPreviewFile.
        class_id_intent = intent.getStringExtra("course_uuid");
        type_player = intent.getStringExtra("type_player");
        id_file = intent.getStringExtra("idfile");
        time_file = intent.getStringExtra("time_file");
        file_size = intent.getStringExtra("size_file");
        if (type_player != null) {
            if (type_player.equals("favfile"))
                getDoPlayeFilefav(id_file);
        } else {
            getPreviewFile();
        }
        // The old player is released here, after saveTimes has read its position.
        if (mPlayer != null) {
            mPlayer.stop();
            mPlayer.release();
            mPlayer = null;
        }
        initPlayFile();
    }

    /**
     * Same steps as doPrevAction, but it moves forward and falls back to the stored current class
     * for the course.
     */
    private void doNextAction() {
        saveTimes();
        class_id_intent = intent.getStringExtra("course_uuid");
        type_player = intent.getStringExtra("type_player");
        id_file = intent.getStringExtra("idfile");
        time_file = intent.getStringExtra("time_file");
        file_size = intent.getStringExtra("size_file");
        // getNextFile wraps to the start of class_id_intent, so a null course id is replaced from
        // shared preferences first.
        if (class_id_intent == null) {
            class_id_intent = sharedPreference.getIdClassCurrent();
        }
        if (type_player != null) {
            if (type_player.equals("favfile"))
                getDoPlayeFilefav(id_file);
        } else {
            getNextFile();
        }
        if (mPlayer != null) {
            mPlayer.stop();
            mPlayer.release();
            mPlayer = null;
        }
        initPlayFile();
    }

    /**
     * U+200E is the Unicode left-to-right mark; wrapping the text makes the notification lay it
     * out left to right whatever characters it holds.
     */
    private String initLtrText(String str) {
        return "\u200E" + str + "\u200E";
    }

    /**
     * Builds a PendingIntent addressed to this service for one action. All use request code 0, but
     * actions with different strings still yield separate PendingIntents because intent matching
     * compares the action.
     */
    private PendingIntent retrievePlaybackAction(String action) {
        ComponentName service = new ComponentName(this, PlayerService.class);
        Intent intent = new Intent(action);
        intent.setComponent(service);
        return PendingIntent.getService(this, 0, intent, 0);
    }

    String currentId;
    private int last;
    private int counter;
    /**
     * Distinct whole seconds heard of the current file since the last completion or save; it also
     * drives calcPercentView.
     */
    private List<Integer> arrayTime = new ArrayList<Integer>();
    /**
     * Last view-statistics row read from the database; saveTimes updates it when it holds a watch
     * list and inserts a new row otherwise.
     */
    ObjViewFile obj_viewFile = null;
    Handler handlerArrayTime = new Handler();
    String img_file;
    long mili_countdown;
    public static CountDownTimer countDownTimer;
    Thread thread;

    /**
     * Restores the saved statistics for the current file: the seconds already heard merged into
     * arrayTime, the completion counter and the saved time. With no saved row the fields keep
     * their current values.
     */
    private void checkIsExistItem() {
        currentId = item_player_current.getId();
        // Every getArrayFromDb call opens the database and re-queries, so this block reads the
        // same row several times.
        if (getArrayFromDb() != null) {
            if (getArrayFromDb().getArrayWatchTime() != null) {
                if (!getArrayFromDb().getArrayWatchTime().equals("") && !getArrayFromDb().getArrayWatchTime().equals("[]")) {
                    arrayTime = strConvToList(getArrayFromDb().getArrayWatchTime());
                }
                if (getArrayFromDb().getCount_complete() != null) {
                    // Integer.parseInt throws on a non-numeric completion count, which stops the
                    // restore at this point.
                    counter = Integer.parseInt(getArrayFromDb().getCount_complete());
                }
                if (getArrayFromDb().getTime() != null && !getArrayFromDb().getTime().equals("")) {
                    time_voice = Integer.parseInt(getArrayFromDb().getTime());
                } else {
                    time_voice = 0;
                }
            } else {
                // A row without a watch list starts from second 0 with zero completions.
                arrayTime.add(0);
                counter = Integer.parseInt("0");
                time_voice = 0;
            }
        }
    }

    /**
     * Also updates obj_viewFile as a side effect, which decides between update and insert in
     * saveTimes.
     */
    private ObjViewFile getArrayFromDb() {
        dbInst.open();
        obj_viewFile = dbInst.SELECT_ViewFile(sharedPreference.get_uuid(), currentId);
        dbInst.close();
        return obj_viewFile;
    }

    /**
     * Parses text written by List.toString, such as "[3, 4, 4]", into arrayTime: brackets and
     * spaces are removed, and 3 and 4 are added once each. It adds to the existing list and
     * returns that same list.
     */
    private List<Integer> strConvToList(String arrayWatchTime) {
        try {
            if (arrayWatchTime.length() > 0) {
                // An element that is not an integer throws and ends parsing there; the seconds
                // added before it are kept.
                String[] listStrings =
                        arrayWatchTime.replace("[", "").replace("]", "").replace(" ", "").split(",");
                for (String s : listStrings) {
                    // The contains check keeps the list free of duplicate seconds, so its size
                    // counts distinct seconds heard.
                    if (!arrayTime.contains(Integer.parseInt(s))) {
                        arrayTime.add(Integer.parseInt(s));
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return arrayTime;
    }

    /**
     * Starts stat tracking for a newly loaded file: it loads saved stats, records the start time
     * and restarts the recording loop.
     */
    private void getTime() {
        checkIsExistItem();
        // Kept as start_date, which saveTimes stores when it inserts a new statistics row.
        start_date = getCurrentTimeUsingCalendar();
        isDestroy = true;
        handlerArrayTime.removeCallbacks(runnableArrayTime);
        // Removing first keeps a single recording loop running even when several files are loaded
        // in a row.
        handlerArrayTime.postDelayed(runnableArrayTime, 0);
    }

    /**
     * Runs for the life of the service and records only while the player is playing; onDestroy is
     * the only place that removes it.
     */
    Runnable runnableArrayTime = new Runnable() {
        @Override
        public void run() {
            if (mPlayer != null && mPlayer.isPlaying()) {
                if (mPlayer != null && mPlayer.isPlaying()) {
                    // Position in whole seconds, so 12 700 ms records second 12.
                    int time = (int) (mPlayer.getCurrentPosition() / 1000);
                    if (!arrayTime.contains(time)) {
                        arrayTime.add(time);
                    }
                    if (mPlayer.getDuration() > 0) {
                        // A completion counts once distinct seconds exceed 98 percent of the
                        // duration. For a 200 000 ms file the threshold is 196, so the 197th
                        // distinct second raises counter and clears the list for the next pass.
                        if (arrayTime.size() > mPlayer.getDuration() * 0.98 / 1000.0) {
                            counter++;
                            arrayTime.clear();
                            // complete
                        }
                    }
                }
            }
            // Uses the same delay as the progress loop: 460 ms when the stored speed is above
            // zero, otherwise 960 ms.
            handlerArrayTime.postDelayed(this, (long) (1000 / getSpeed() - 40));
        }
    };

    /**
     * Returns 2 for any stored speed above zero, including 1.0, and 1 otherwise; it only sets the
     * tick interval of the two Handler loops.
     */
    private float getSpeed() {
        if (sharedPreference.get_play_speed() > 0.0f) {
            return 2;
        }
        return 1;
    }

    private String start_date = "";
    private String end_date = "";

    public String getCurrentTimeUsingCalendar() {
        Date dates = Calendar.getInstance().getTime();
        // Locale.US keeps the digits ASCII whatever the device language is.
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
        return dateFormat.format(dates);
    }

    /**
     * Writes the watch statistics and clears arrayTime. The insert branch runs when obj_viewFile
     * is null or has no stored watch list.
     */
    private void saveTimes() {
        // Clears the flag that getTime sets when tracking starts.
        isDestroy = false;
        // With no player nothing is written and arrayTime is kept, so this must run before the
        // player is released.
        if (mPlayer == null) {
            Log.i("playerService", "run: saveTimes is null mPlayer ");
            return;
        }
        // The saved time is the player position in milliseconds.
        time_voice = (int) mPlayer.getCurrentPosition();
        Log.i("playerService", "run: saveTimes -> " + time_voice);
        String type_file = TYPE_VIDEO.voice.name();
        // The update path sends "0" as the sixth value and leaves the stored start and end dates
        // as they are.
        if (obj_viewFile != null && obj_viewFile.getArrayWatchTime() != null) {
            dbInst.open();
            dbInst.UPDATE_ViewFile_final(sharedPreference.get_uuid(), item_player_current.getId(), calcPercentView(), arrayTime.toString(), String.valueOf(counter), "0", time_voice, type_file);
            dbInst.close();
        } else {
            // The insert path records one view, the start time from getTime and the current time
            // as the end date.
            dbInst.open();
            ObjViewFile _obj = new ObjViewFile();
            end_date = getCurrentTimeUsingCalendar();
            _obj.setId_file(item_player_current.getId());
            _obj.setCount_view(1);
            _obj.setId_user(sharedPreference.get_uuid());
            _obj.setTime(String.valueOf(time_voice));
            _obj.setType_file(type_file);
            _obj.setStart_date(start_date);
            _obj.setEnd_date(end_date);
            _obj.setCount_complete(String.valueOf(counter));
            _obj.setPercent_watch(calcPercentView());
            _obj.setArrayWatchTime(arrayTime.toString());
            _obj.setIsSend("0");
            dbInst.INSERT_ViewFile(_obj);
            dbInst.close();
        }
        // Clearing here means the next file's checkIsExistItem starts from its own saved seconds
        // only.
        arrayTime.clear();
    }

    /**
     * Percent of distinct seconds heard. For example, 30 seconds of a 120 s file gives 25. A
     * duration under one second gives 0.
     */
    private String calcPercentView() {
        // An unknown duration is reported as the negative C.TIME_UNSET, so all_time is not above
        // zero and the result is "0"; integer division truncates, so 50 of 120 seconds gives 41.
        int all_time = (int) (finalTime / 1000);
        if (all_time <= 0) return "0";
        return String.valueOf((arrayTime.size() * 100) / all_time);
    }
}
