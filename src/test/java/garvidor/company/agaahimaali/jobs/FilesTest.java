/*
 * Robolectric tests drive the app screen by screen and cover course files: encrypted downloads
 * that are paused, resumed or deleted from the queue, the offline listing, voice playback through
 * PlayerService and its notification, video playback, opening a PDF through FileProvider, and
 * notes kept with a playback time. The device-side helpers copy the fake server's seed JSON into
 * database rows and stored files. They also decrypt stored files and run the app's services from
 * the intents it sends, as the system would. The user-side helpers navigate by the text a screen
 * shows. Every helper that can set off a service start or stop ends with runServices, and waitFor
 * runs it on each poll. The services map, lastStart, startId and the user signed in by the @Before
 * method are the state these helpers share.
 */
package garvidor.company.agaahimaali.jobs;

import static garvidor.company.agaahimaali.AppDriver.click;
import static garvidor.company.agaahimaali.AppDriver.texts;
import static garvidor.company.agaahimaali.AppDriver.view;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.app.Notification;
import android.app.PendingIntent;
import android.app.Service;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.ui.SimpleExoPlayerView;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.lang.reflect.Field;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.GeneralSecurityException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowService;
import org.robolectric.shadows.util.DataSource;

import garvidor.company.agaahimaali.AppDriver;
import garvidor.company.agaahimaali.Component.Global;
import garvidor.company.agaahimaali.Data.DbAdapter;
import garvidor.company.agaahimaali.Data.Obj_Current_file;
import garvidor.company.agaahimaali.Project.Course.Fragment.Frg_Notes;
import garvidor.company.agaahimaali.Project.Course.Model.Obj_File;
import garvidor.company.agaahimaali.Project.Fav_File.Activity.Act_FavFile_File;
import garvidor.company.agaahimaali.Project.Fav_File.Model.Obj_FavFile;
import garvidor.company.agaahimaali.Project.PlayFile.Activity.Act_PlayFile;
import garvidor.company.agaahimaali.R;
import garvidor.company.agaahimaali.Service.PlayerService;
import garvidor.company.agaahimaali.utils.EncryptedFileDataSourceFactory;
import server.FilesApi;
import server.State;

@RunWith(RobolectricTestRunner.class)
public class FilesTest {
    /**
     * The application Robolectric builds for the test, used for system services, permissions and
     * every DbAdapter.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Live service controllers keyed by class name. A name missing here counts as a service that
     * is not running, which is what the tests assert after a close.
     */
    private final Map<String, ServiceController<? extends Service>> services = new HashMap<>();
    /**
     * The start id of each service's most recent start command, so that stopSelf(id) stops the
     * service only when the id is the latest one.
     */
    private final Map<String, Integer> lastStart = new HashMap<>();
    /**
     * A single counter for all services. It is incremented before use, so the first start gets id
     * 1 and 0 stays free to mean a plain stopSelf().
     */
    private int startId;
    /**
     * Set before each test. Its uuid keys every file row, position row and note the helpers write
     * or read.
     */
    private State.User user;

    @Before
    public void deviceWithStorage() throws IOException, ReflectiveOperationException {
        // Robolectric gives each test new storage, but the app keeps its folders under the storage it saw when it
        // started, and FileProvider its roots from its first use: one storage for all, as on a device.
        File root = new File(Global.GET_DIRECTORY_FILE_encrypt).getParentFile().getParentFile();
        // The Global paths are fixed, so each test finds the same hidden folder two levels above
        // the encrypted-files directory. Deleting it drops files an earlier test left there.
        deleteTree(new File(root, ".agahimali"));
        Files.createDirectories(root.toPath());
        ShadowEnvironment.setExternalStorageDirectory(root.toPath());
        // FileProvider keeps its path strategies in this static cache. Emptying it makes the next
        // getUriForFile resolve its roots against the storage directory set just above.
        Field roots = FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((Map<?, ?>) roots.get(null)).clear();
        // Reports the storage as mounted so that the app's storage checks let it write.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // Grants the storage and wake-lock permissions up front, so no screen stops to ask for
        // them.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.WAKE_LOCK);
        // Every helper below relies on this signed-in user, so it must be set before any of them
        // runs.
        user = AppDriver.signedInUser("98*9120000080", "Sara", "Karimi");
    }

    @Test
    public void aCourseFileDownloadsEncryptedAndAPausedDownloadResumesWithARangeRequest() throws IOException {
        // Opens the course through the learning training, and tapping the first session queues its
        // download.
        Activity course = course(AppDriver.startApp(), "1.آشنایی با بورس");
        clickText(course, "جلسه اول");
        Activity queue = AppDriver.next(course);
        // Type 2 resolves to the voice folder, under the name Global derives from the file's path
        // token.
        File file = stored(2, "media/f1.mp3");
        long paused = pause(queue, file);

        // The dialog's tvDialogclickDl_safedl option starts the stopped download again. The queue
        // then shows its complete marker once the file has finished.
        choose(queue, "جلسه اول", R.id.tvDialogclickDl_safedl);
        waitFor(() -> view(queue, R.id.tvListDownload_complete).getVisibility() == View.VISIBLE);

        // The file is longer now than when it was stopped, so the resumed download added bytes to
        // it.
        assertTrue(paused < file.length());
        // Reading the finished file back through the encrypted data source must give the server's
        // 960,000 plain bytes of f1.
        assertArrayEquals(FilesApi.plain("f1", 960_000), decrypted(file));
        // The finished download leaves exactly one row for course c1, under this user.
        assertEquals(Arrays.asList("جلسه اول"), downloadedTitles("c1"));
    }

    @Test
    public void aPausedDownloadDeletedFromTheQueueLeavesNoFileAndNoRow() throws IOException {
        // A video download stopped in an earlier session, deleted from the main menu's download list.
        onDevice(1, 16_384, "f2");
        // Type 1 resolves to the encrypted folder, where the video is kept.
        File video = stored(1, "media/f2.mp4");
        Activity main = AppDriver.startApp();
        click(main, R.id.tv_downloader);
        ActivityController<Activity> list = launchNext(main);
        choose(list.get(), "جلسه دوم", R.id.tvDialogclickDl_delete);
        assertFalse(video.exists());
        // Ends the download list's lifecycle so that it does not keep running while the course
        // screens are used.
        list.pause().stop().destroy();

        Activity course = course(main, "1.آشنایی با بورس");
        clickText(course, "جلسه اول");
        Activity queue = AppDriver.next(course);
        File file = stored(2, "media/f1.mp3");
        pause(queue, file);

        choose(queue, "جلسه اول", R.id.tvDialogclickDl_delete);

        // After deletion, neither file remains on the device, the queue's list is hidden and both
        // rows are gone, which the null ids read back below confirm.
        assertFalse(file.exists());
        assertEquals(View.GONE, view(queue, R.id.rvListDownload_list).getVisibility());
        DbAdapter db = new DbAdapter(app).open();
        assertEquals(null, db.SELECT_ITEM_DOWNLOAD("f1").getId());
        assertEquals(null, db.SELECT_ITEM_DOWNLOAD("f2").getId());
        db.close();
    }

    @Test
    public void withoutNetworkTheDownloadedFilesAreListedByTrainingCourseAndKind() throws IOException {
        downloaded("f1", "f2", "f3");
        // A null active network makes the app see no connection, so only what is stored on the
        // device can be listed.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);

        Activity trainings = AppDriver.startApp();
        // The training page counts one chapter, because all three seeded files belong to one
        // course.
        assertTrue(texts(root(trainings)).contains("تعداد فصل دانلود شده : 1 فصل"));
        Activity courses = open(trainings, "مبانی بازار سرمایه");
        assertTrue(texts(root(courses)).contains("تعداد فایل دانلود شده : 3 فایل"));
        Activity files = open(courses, "آشنایی با بورس");

        // Tab 3 lists all three files. Tabs 1, 2 and 0 each list one file: the voice, the video
        // and the PDF.
        assertEquals(Arrays.asList("جلسه اول", "جلسه دوم", "جزوه"), titles(files, 3));
        assertEquals(Arrays.asList("جلسه اول"), titles(files, 1));
        assertEquals(Arrays.asList("جلسه دوم"), titles(files, 2));
        assertEquals(Arrays.asList("جزوه"), titles(files, 0));
    }

    @Test
    public void aDownloadedVoicePlaysAndIsControlledFromThePlayerAndItsNotificationAndResumesWhereItWasPaused() throws IOException {
        downloaded("f4", "f5");
        // A purchase of c2 for this user lets the app treat that course as owned.
        AppDriver.server().state.purchases.add(new State.Purchase(user.uuid, "c2", 150000, ""));
        Activity main = AppDriver.startApp();
        Activity files = downloadsOf(main, "تحلیل تکنیکال");
        clickText(files, "روند");
        Act_PlayFile screen = (Act_PlayFile) AppDriver.next(files);
        PlayerService service = service(PlayerService.class);
        // Waits until the service's player is playing and the player screen shows the tapped
        // file's title.
        waitFor(() -> service.mPlayer.isPlaying() && "روند".equals(text(screen, R.id.tv_name)));
        // A navigation prompt ducks the voice; once it is over, the media volume is what it was.
        AudioManager audio = (AudioManager) app.getSystemService(Context.AUDIO_SERVICE);
        // Sets a known volume so that the check after ducking can show it was put back.
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, 5, 0);
        // The listener the app registered with its latest audio focus request. It is called
        // directly to simulate a transient, duckable loss followed by a regain.
        AudioManager.OnAudioFocusChangeListener focus = shadowOf(audio).getLastAudioFocusRequest().listener;
        focus.onAudioFocusChange(AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK);
        focus.onAudioFocusChange(AudioManager.AUDIOFOCUS_GAIN);
        assertEquals(5, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
        assertTrue(service.mPlayer.isPlaying());
        // Every playback-parameter change the player reports is recorded here.
        List<Float> speeds = new ArrayList<>();
        service.mPlayer.addListener(new Player.EventListener() {
            @Override
            public void onPlaybackParametersChanged(PlaybackParameters parameters) {
                speeds.add(parameters.speed);
            }
        });
        click(screen, R.id.tv_2x);
        // The tv_2x button is checked by the player reporting a speed of 1.5.
        waitFor(() -> speeds.contains(1.5f));

        // The notification's Pause action pauses playback. The position stored for course c2 must
        // then equal the player's position, saved as a string.
        tap(notificationAction(service, "Pause"));
        assertFalse(service.mPlayer.isPlaying());
        long paused = service.mPlayer.getCurrentPosition();
        assertEquals(String.valueOf(paused), lastPosition("c2").getCol_stop_pos());

        click(screen, R.id.img_playstop);
        waitFor(() -> service.mPlayer.isPlaying());
        click(screen, R.id.ivPlayeFile_forward);
        // After resuming, forward must move the position at least 10,000 ms past where it was
        // paused.
        waitFor(() -> service.mPlayer.getCurrentPosition() >= paused + 10_000);

        tap(notificationAction(service, "Next"));
        // Next moves the player to the course's second file, and the preview button brings it back
        // to the first, which keeps playing.
        waitFor(() -> "حمایت و مقاومت".equals(text(screen, R.id.tv_name)));
        click(screen, R.id.ivPlayeFile_preview);
        waitFor(() -> "روند".equals(text(screen, R.id.tv_name)) && service.mPlayer.isPlaying());

        click(screen, R.id.ivPlayeFile_forward);
        waitFor(() -> service.mPlayer.getCurrentPosition() >= 10_000);
        tap(notificationAction(service, "Pause"));
        long kept = service.mPlayer.getCurrentPosition();
        // Close finishes the screen. runServices handles the stop the app sends, so the service is
        // gone, and the last paused position is stored.
        click(screen, R.id.tvPlayeFile_close);
        runServices();
        assertTrue(screen.isFinishing() && !services.containsKey(PlayerService.class.getName()));
        assertEquals(String.valueOf(kept), lastPosition("c2").getCol_stop_pos());

        Activity course = course(main, "2.تحلیل تکنیکال");
        AppDriver.waitUntil(() -> texts(root(course)).contains("حمایت و مقاومت"));
        // The course page's play button starts a new PlayerService, which must resume at or after
        // the stored position.
        click(course, R.id.img_playstop);
        PlayerService again = service(PlayerService.class);
        waitFor(() -> again.mPlayer != null && again.mPlayer.isPlaying());
        assertTrue(again.mPlayer.getCurrentPosition() >= kept);

        // Closed from its notification, the player is brought back on the screen the app opened: its play button plays the course's file.
        tap(notificationAction(again, "Close"));
        // Relaunches the player screen with the intent the app first used to open it.
        Activity reopened = AppDriver.launch(Act_PlayFile.class, screen.getIntent());
        click(reopened, R.id.img_playstop);
        PlayerService third = service(PlayerService.class);
        waitFor(() -> third.mPlayer != null && third.mPlayer.isPlaying() && "روند".equals(text(reopened, R.id.tv_name)));

        // Paused on the second file, the player opened anew plays the first file tapped in its list.
        tap(notificationAction(third, "Next"));
        waitFor(() -> "حمایت و مقاومت".equals(text(reopened, R.id.tv_name)));
        tap(notificationAction(third, "Pause"));
        // A later relaunch with the same intent, while the reused service is paused on the second
        // file, must play the first file once it is tapped in the list.
        Activity later = AppDriver.launch(Act_PlayFile.class, screen.getIntent());
        clickIn(view(later, R.id.rvPlayeFile_media), "روند");
        waitFor(() -> third.mPlayer.isPlaying() && !text(later, R.id.tv_name).isEmpty());
        assertEquals("روند", text(later, R.id.tv_name));
    }

    @Test
    public void aDownloadedVideoPlaysFullScreenResumesWhereTheUserLeftItAndTakesNotes() throws IOException {
        downloaded("f2");
        Activity main = AppDriver.startApp();
        Activity files = downloadsOf(main, "آشنایی با بورس");
        clickText(files, "جلسه دوم");
        ActivityController<Activity> video = launchNext(files);
        SimpleExoPlayerView playerView = view(video.get(), R.id.exo_player_view);
        // Waits for at least 2,000 ms of playback, so that the position kept on leaving is past
        // the start.
        waitFor(() -> playerView.getPlayer().isPlaying() && playerView.getPlayer().getCurrentPosition() >= 2_000);
        int flags = video.get().getWindow().getAttributes().flags;
        // Both the fullscreen flag and the secure flag must be set in the window's layout flags.
        assertTrue((flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0 && (flags & WindowManager.LayoutParams.FLAG_SECURE) != 0);
        assertEquals(View.VISIBLE, view(video.get(), R.id.exo_controller).getVisibility());

        video.get().onBackPressed();
        long left = playerView.getPlayer().getCurrentPosition();
        // The position is read before the screen is destroyed. Reopening the same file must then
        // resume at or after it.
        video.pause().stop().destroy();
        clickText(files, "جلسه دوم");
        Activity resumed = launchNext(files).get();
        SimpleExoPlayerView again = view(resumed, R.id.exo_player_view);
        waitFor(() -> again.getPlayer().isPlaying());
        assertTrue(again.getPlayer().getCurrentPosition() >= left);

        // A note on the video, kept with its time; the video opened from the course page takes notes too.
        assertEquals(View.VISIBLE, view(resumed, R.id.tv_favfile).getVisibility());
        click(resumed, R.id.tv_favfile);
        Activity note = AppDriver.next(resumed);
        ((EditText) view(note, R.id.edt_content)).setText("نمودار شمعی");
        click(note, R.id.tvsubmit);
        assertTrue(note.isFinishing());
        DbAdapter db = new DbAdapter(app).open();
        Obj_FavFile kept = db.SELECT_LIst_FavFile_File(user.uuid, "c1").get(0);
        db.close();
        // The note keeps the file id, type 1 for video and the text typed in.
        assertEquals(Arrays.asList("f2", 1, "نمودار شمعی"), Arrays.asList(kept.getId_file(), kept.getType(), kept.getContent()));
        // The note's time is stored as a string of milliseconds and must be at least the position
        // the video was left at.
        assertTrue(Long.parseLong(kept.getTime()) >= left);
        Activity course = course(main, "1.آشنایی با بورس");
        clickText(course, "جلسه دوم");
        assertEquals(View.VISIBLE, view(launchNext(course).get(), R.id.tv_favfile).getVisibility());

        // Opened from its note, paused and resumed, the video stays where the user left it, not at the note's time.
        Activity notes = AppDriver.launch(Act_FavFile_File.class, new Intent(app, Act_FavFile_File.class).putExtra("id_course", "c1"));
        click(notes, R.id.tv_play);
        ActivityController<Activity> fromNote = launchNext(notes);
        SimpleExoPlayerView noted = view(fromNote.get(), R.id.exo_player_view);
        // Waits until 2,000 ms past the note's time, so that the user's position clearly differs
        // from the note's.
        waitFor(() -> noted.getPlayer().getCurrentPosition() >= Long.parseLong(kept.getTime()) + 2_000);
        fromNote.pause();
        long watched = noted.getPlayer().getCurrentPosition();
        fromNote.resume();
        // A pause followed by a resume must not move the player back to the note's time.
        assertEquals(watched, noted.getPlayer().getCurrentPosition());
        fromNote.pause().stop().destroy();

        // Deleted from the device, the video no longer opens from its note, and nothing breaks.
        click(files, R.id.iv_delete);
        // Deletes the downloaded video from the offline files screen, which is still open, and
        // confirms the dialog.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_dialog_ok).performClick();
        click(notes, R.id.tv_play);
        // The player opened from the note finishes at once, because its file is gone.
        assertTrue(launchNext(notes).get().isFinishing());
    }

    @Test
    public void aFreeCourseVideoStreamsFromTheServerWithTheControllersPlayAndFullScreenButtons() {
        Activity main = AppDriver.startApp();
        clickText(main, "آشنایی با بورس");
        Activity files = AppDriver.next(main);
        clickText(files, "جلسه دوم");
        ActivityController<Activity> screen = launchNext(files);
        Activity free = screen.get();
        SimpleExoPlayerView playerView = view(free, R.id.video_player);
        // The streamed player exists only after the screen has set it up, so the wait checks for
        // null before checking the state.
        waitFor(() -> playerView.getPlayer() != null && playerView.getPlayer().getPlaybackState() == Player.STATE_READY);
        // 96,000 × 1000 / 16,000 gives an expected duration of 6,000 ms.
        assertEquals(96_000 * 1000 / 16_000, playerView.getPlayer().getDuration());
        assertFalse(playerView.getPlayer().isPlaying());

        click(free, R.id.exo_play);
        waitFor(() -> playerView.getPlayer().isPlaying());
        // The fullscreen button moves the player view into a dialog's window. Pressing it again
        // hides the dialog and puts the view back into main_media_frame, still playing.
        playerView.findViewById(R.id.exo_fullscreen_button).performClick();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(ShadowDialog.getLatestDialog().getWindow().getDecorView(), playerView.getRootView());
        playerView.findViewById(R.id.exo_fullscreen_button).performClick();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(view(free, R.id.main_media_frame), playerView.getParent());
        assertTrue(playerView.getPlayer().isPlaying());

        // Left and come back to, the screen plays the video again.
        screen.pause().stop().restart().resume();
        waitFor(() -> playerView.getPlayer().getPlaybackState() == Player.STATE_READY);
        click(free, R.id.exo_play);
        waitFor(() -> playerView.getPlayer().isPlaying());
    }

    @Test
    public void aDownloadedPdfOpensInAViewerThroughTheFileProvider() throws IOException {
        downloaded("f3");
        Activity files = downloadsOf(AppDriver.startApp(), "آشنایی با بورس");
        clickText(files, "جزوه");

        // The app starts a chooser that wraps the real view intent in its EXTRA_INTENT extra.
        Intent chooser = shadowOf(files).getNextStartedActivity();
        Intent target = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_VIEW, target.getAction());
        assertEquals("application/pdf", target.getType());
        assertTrue((target.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        // The PDF is kept under the pdf folder's file subfolder, named by its title. The check
        // below compares its bytes directly with the server's plain bytes.
        File shown = new File(Global.GET_DIRECTORY_FILE_pdf + "/file", "جزوه");
        // The shared URI must be the one FileProvider builds for this file under the app's
        // provider authority.
        assertEquals(FileProvider.getUriForFile(app, "garvidor.company.agaahimaali.provider", shown), target.getData());
        assertArrayEquals(FilesApi.plain("f3", 16000), Files.readAllBytes(shown.toPath()));
    }

    @Test
    public void aNoteTakenWhileListeningIsKeptWithItsTimeListedByTrainingAndCourseAndPlaysAndIsDeletedThere() throws IOException {
        downloaded("f4", "f5");
        Activity main = AppDriver.startApp();
        Activity files = downloadsOf(main, "تحلیل تکنیکال");
        clickText(files, "روند");
        Act_PlayFile screen = (Act_PlayFile) AppDriver.next(files);
        PlayerService service = service(PlayerService.class);
        // The first-time label must read "0 : 3" through "0 : 19", so the note is taken at least
        // three seconds into the voice.
        waitFor(() -> text(screen, R.id.tvPlayeFile_firstTime).matches("0 : ([3-9]|1\\d)"));

        click(screen, R.id.tv_note_taking);
        Activity note = AppDriver.next(screen);
        ((EditText) view(note, R.id.edt_content)).setText("حد ضرر را فراموش نکن");
        click(note, R.id.tvsubmit);
        // Submitting the note pauses the player. runServices lets the service handle that before
        // the checks.
        runServices();
        assertTrue(note.isFinishing());
        assertFalse(service.mPlayer.isPlaying());
        // The note screen receives the playback time as a string of milliseconds.
        int time = Integer.parseInt(note.getIntent().getStringExtra("time_file"));
        assertTrue(time >= 3_000);

        click(main, R.id.tv_file);
        Activity trainings = AppDriver.next(main);
        Activity notes = open(open(trainings, "مبانی بازار سرمایه"), "تحلیل تکنیکال");
        // The listed time is minutes and seconds. For example, 4,500 ms gives "0 : 4".
        assertTrue(texts(root(notes)).containsAll(Arrays.asList("روند", "حد ضرر را فراموش نکن", String.format("%d : %d", time / 60_000, time / 1000 % 60))));

        click(screen, R.id.tv_notes);
        Activity perCourse = AppDriver.next(screen);
        assertTrue(texts(view(perCourse, R.id.recycler_tab_layout)).contains("تحلیل تکنیکال"));
        ViewPager pages = view(perCourse, R.id.view_pager);
        // The fragment the pager shows, taken from its adapter, so that its view and its own
        // player can be checked.
        Frg_Notes page = (Frg_Notes) ((FragmentPagerAdapter) pages.getAdapter()).getItem(pages.getCurrentItem());
        assertTrue(texts(page.getView()).contains("حد ضرر را فراموش نکن"));
        // The device's media framework knows a voice by its bytes, and this one only as the stand-in had it before encrypting it.
        DataSource.setFileDescriptorTransform((fd, offset) -> {
            try {
                return new String(new FileInputStream(fd).readAllBytes(), StandardCharsets.ISO_8859_1);
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        });
        // Identifies the voice by its 320,000 plain bytes, and gives it 20,000 ms of media with no
        // preparation delay.
        DataSource voice = DataSource.toDataSource(new String(FilesApi.plain("f4", 320_000), StandardCharsets.ISO_8859_1));
        ShadowMediaPlayer.addMediaInfo(voice, new ShadowMediaPlayer.MediaInfo(20_000, 0));
        List<MediaPlayer> players = new ArrayList<>();
        // Records every MediaPlayer the app creates, so that the player the note list starts can
        // be found later.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(player));
        page.getView().findViewById(R.id.tv_play).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_dialog_ok).performClick();
        waitFor(() -> page.mPlayer != null && page.mPlayer.isPlaying());
        // The notes page plays decrypted bytes with its own MediaPlayer, starting at the note's
        // time, and PlayerService is not started for it.
        assertEquals(voice, shadowOf(page.mPlayer).getDataSource());
        assertTrue(page.mPlayer.getCurrentPosition() >= time);
        assertFalse(services.containsKey(PlayerService.class.getName()));

        // Listed by training and course, the note plays from its time and is deleted.
        click(notes, R.id.tv_play);
        // The most recently created player belongs to the list on the notes screen. It must be a
        // new one playing the same voice from the note's time.
        MediaPlayer fromList = players.get(players.size() - 1);
        assertTrue(fromList != page.mPlayer && fromList.isPlaying() && fromList.getCurrentPosition() >= time);
        assertEquals(voice, shadowOf(fromList).getDataSource());
        click(notes, R.id.iv_delete);
        // Once the note is deleted, the list shows its empty-state view and no note row is left
        // for course c2.
        AppDriver.waitUntil(() -> !texts(root(notes)).contains("حد ضرر را فراموش نکن"));
        assertEquals(View.VISIBLE, view(notes, R.id.tvNotItem).getVisibility());
        DbAdapter db = new DbAdapter(app).open();
        assertTrue(db.SELECT_LIst_FavFile_File(user.uuid, "c2").isEmpty());
        db.close();
    }

    /** Waits for the download to show progress, stops it from the queue screen and returns how much of it is on the device. */
    private long pause(Activity queue, File file) {
        // The minimize control appears once the download is showing progress, so the file has
        // bytes on the device.
        waitFor(() -> view(queue, R.id.rlListDownload_btnminimize).getVisibility() == View.VISIBLE);
        assertEquals("جلسه اول", text(queue, R.id.tvListDownload_name));
        click(queue, R.id.rlListDownload_btnminimize);
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_dialog_ok).performClick();
        // The queue shows the stopped-download text once the app has handled the stop.
        waitFor(() -> texts(view(queue, R.id.rvListDownload_list)).contains(app.getString(R.string.stop_do_downlaod_sample)));
        long paused = file.length();
        // The stored part must be neither empty nor the whole 960,000-byte file.
        assertTrue(0 < paused && paused < 960_000);
        return paused;
    }

    /** Taps the row in the download queue and the option of the dialog it opens, whose answer goes back to the queue. */
    private void choose(Activity queue, String row, int option) {
        clickIn(view(queue, R.id.rvListDownload_list), row);
        Activity choice = AppDriver.next(queue);
        click(choice, option);
        // Hands the dialog screen's result code and intent back to the queue, which does not
        // happen by itself in the test.
        shadowOf(queue).receiveResult(choice.getIntent(), shadowOf(choice).getResultCode(), shadowOf(choice).getResultIntent());
        // The option chosen may start or stop a download service, so pending service intents are
        // run here.
        runServices();
    }

    // --- the device's part ---

    /** The file's bytes as the app's players read them, through EncryptedFileDataSourceFactory. */
    private static byte[] decrypted(File file) throws IOException {
        try {
            // Builds an AES/CTR data source with no padding from this key and IV, and opens the
            // stored file through it.
            com.google.android.exoplayer2.upstream.DataSource source = new EncryptedFileDataSourceFactory(Cipher.getInstance("AES/CTR/NoPadding"),
                    new SecretKeySpec("YOUR_AES_KEY_16B".getBytes(), "AES"), new IvParameterSpec("0000000000000000".getBytes()), null).createDataSource();
            source.open(Uri.fromFile(file));
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            // Reads until the source returns end of input, which is a negative count, or zero, and
            // collects every chunk in order.
            for (int n; (n = source.read(buffer, 0, buffer.length)) > 0; ) out.write(buffer, 0, n);
            source.close();
            return out.toByteArray();
        } catch (GeneralSecurityException e) {
            // A missing cipher algorithm is a setup error, not a test failure, so it is rethrown
            // unchecked.
            throw new IllegalStateException(e);
        }
    }

    /**
     * The names of this user's file rows for a course, in the order the database returns them.
     */
    private List<String> downloadedTitles(String course) {
        DbAdapter db = new DbAdapter(app).open();
        List<String> titles = new ArrayList<>();
        for (Obj_File file : db.SELECT_LISTFile(course, user.uuid)) titles.add(file.getName());
        db.close();
        return titles;
    }

    /** The file rows and encrypted files a finished download leaves, as Adapter_List_Files and DlResumService write them. */
    private void downloaded(String... uuids) {
        onDevice(2, Integer.MAX_VALUE, uuids);
    }

    /** The rows a download leaves with the status it ended in (2 finished, 1 stopped), and as many of the file's first bytes. */
    private void onDevice(int status, int bytes, String... uuids) {
        // Both Global calls run before any row or file is written.
        Global.checkEnvoirmentHide();
        Global.checkEnvoirmentHide_encrypt();
        // Visits every file in the seed and writes only those with a listed uuid. A uuid that is
        // not in the seed writes nothing.
        forEachSeedFile((training, course, file) -> {
            if (!Arrays.asList(uuids).contains(file.get("uuid").getAsString())) return;
            Obj_File row = row(training, course, file);
            row.setStatus(status);
            // Each row gets its own open and close, and createDatabase runs first, before the
            // database is first opened.
            DbAdapter db = new DbAdapter(app).createDatabase().open();
            db.INSERT_Files(row);
            db.close();
            // Fetches the file from the fake server by its path token and keeps at most `bytes`
            // bytes. readNBytes stops at the end of the stream, so Integer.MAX_VALUE keeps the
            // whole file.
            try (InputStream in = new URL("http://files.example/files/" + row.getToken()).openStream()) {
                Files.write(stored(row.getType(), row.getToken()).toPath(), in.readNBytes(bytes));
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        });
    }

    /**
     * The visitor type for forEachSeedFile. It gets the training and course along with each file,
     * because a row needs fields from all three.
     */
    private interface SeedFile {
        void visit(JsonObject training, JsonObject course, JsonObject file);
    }

    /**
     * Walks the seed's trainings, their courses and each course's files, in the order the JSON
     * lists them.
     */
    private static void forEachSeedFile(SeedFile visitor) {
        for (JsonElement training : AppDriver.server().state.seed.getAsJsonArray("trainings")) {
            for (JsonElement course : training.getAsJsonObject().getAsJsonArray("courses")) {
                for (JsonElement file : course.getAsJsonObject().getAsJsonArray("files")) {
                    visitor.visit(training.getAsJsonObject(), course.getAsJsonObject(), file.getAsJsonObject());
                }
            }
        }
    }

    /**
     * Copies seed fields into a file row for this user. The path goes into the token, and the
     * price string is parsed as-is into is_free, so a non-numeric price throws.
     */
    private Obj_File row(JsonObject training, JsonObject course, JsonObject file) {
        Obj_File row = new Obj_File();
        row.setUser_id(user.uuid);
        row.setId(file.get("uuid").getAsString());
        row.setName(file.get("title").getAsString());
        row.setType(file.get("type").getAsInt());
        row.setSize(file.get("size").getAsString());
        row.setTime(file.get("time").getAsString());
        row.setSort(file.get("sort").getAsInt());
        row.setToken(file.get("path").getAsString());
        row.setImg(file.get("image").getAsString());
        row.setIs_free(Integer.parseInt(file.get("price").getAsString()));
        row.setId_course(course.get("uuid").getAsString());
        row.setName_course(course.get("title").getAsString());
        row.setCourse_img(course.get("image").getAsString());
        row.setId_train(training.get("uuid").getAsString());
        row.setName_train(training.get("title").getAsString());
        row.setImg_train(training.get("image").getAsString());
        return row;
    }

    /**
     * Type 1 goes to the encrypted folder, 2 to the voice folder and any other type to the pdf
     * folder. For example, stored(2, "media/f1.mp3") is in the voice folder.
     */
    private static File stored(int type, String token) {
        String folder = type == 1 ? Global.GET_DIRECTORY_FILE_encrypt : type == 2 ? Global.GET_DIRECTORY_FILE_voice : Global.GET_DIRECTORY_FILE_pdf;
        return new File(folder, Global.namefileEncrtput(token));
    }

    /**
     * The stored last position of a course for this user. The finally block closes the database
     * even when the select throws.
     */
    private Obj_Current_file lastPosition(String course) {
        DbAdapter db = new DbAdapter(app).open();
        try {
            return db.Select_item_last_file(course, user.uuid);
        } finally {
            db.close();
        }
    }

    /** Starts, commands and stops the app's services as the system does with the intents the app sends. */
    private void runServices() {
        ShadowApplication system = shadowOf(app);
        // Stops are handled before starts. A service both stopped and started since the last call
        // is destroyed first and then built fresh.
        for (Intent stopped; (stopped = system.getNextStoppedService()) != null; ) destroy(stopped.getComponent().getClassName());
        for (Intent started; (started = system.getNextStartedService()) != null; ) {
            String name = started.getComponent().getClassName();
            ServiceController<? extends Service> controller = services.get(name);
            // The first start of a service builds its controller with that intent and runs
            // onCreate once. Later starts reuse the same controller.
            if (controller == null) {
                try {
                    controller = Robolectric.buildService(Class.forName(name).asSubclass(Service.class), started).create();
                } catch (ClassNotFoundException e) {
                    throw new IllegalStateException(e);
                }
                services.put(name, controller);
            }
            lastStart.put(name, ++startId);
            // Each start command gets the next id, which is recorded as that service's latest.
            controller.withIntent(started).startCommand(0, startId);
        }
        // Iterates over a copy, because destroy removes entries from the map during the loop.
        for (String name : new ArrayList<>(services.keySet())) {
            ShadowService shadow = shadowOf(services.get(name).get());
            // A stopSelf with no id, or with the id of the latest start, destroys the service. An
            // older id leaves it running.
            if (shadow.isStoppedBySelf() && (shadow.getStopSelfId() == 0 || shadow.getStopSelfId() == lastStart.get(name))) destroy(name);
        }
        List<ActivityManager.RunningServiceInfo> running = new ArrayList<>();
        for (String name : services.keySet()) {
            ActivityManager.RunningServiceInfo info = new ActivityManager.RunningServiceInfo();
            info.service = new ComponentName(app, name);
            running.add(info);
        }
        // Publishes exactly the map's services to ActivityManager, so app code that asks which
        // services are running sees the same set.
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setServices(running);
    }

    /**
     * An unknown name is ignored, so a stop for a service that is already gone does nothing.
     */
    private void destroy(String name) {
        ServiceController<? extends Service> controller = services.remove(name);
        if (controller != null) controller.destroy();
    }

    private <T extends Service> T service(Class<T> type) {
        // Waits, running services on each poll, until a service of this class exists, and then
        // returns that instance.
        waitFor(() -> services.containsKey(type.getName()));
        return type.cast(services.get(type.getName()).get());
    }

    private void waitFor(BooleanSupplier condition) {
        // Runs pending service intents before every check, so that services the app starts while
        // being waited on actually run.
        AppDriver.waitUntil(() -> {
            runServices();
            return condition.getAsBoolean();
        });
    }

    private Notification.Action notificationAction(Service service, String title) {
        // Looks only at the service's last foreground notification, finding the action by its
        // title. An AssertionError is thrown when there is no such action.
        Notification notification = shadowOf(service).getLastForegroundNotification();
        for (Notification.Action action : notification.actions) if (title.contentEquals(action.title)) return action;
        throw new AssertionError("no action " + title);
    }

    private void tap(Notification.Action action) {
        try {
            // Sends the action's pending intent as the system would, then runs the services it
            // targets.
            action.actionIntent.send();
        } catch (PendingIntent.CanceledException e) {
            throw new IllegalStateException(e);
        }
        runServices();
    }

    // --- the user's part ---

    /** From the main page, through the training the user is learning, to one of its courses. */
    private Activity course(Activity main, String title) {
        // Waits until the main page shows the training before opening the learning list.
        AppDriver.waitUntil(() -> texts(root(main)).contains("مبانی بازار سرمایه"));
        click(main, R.id.rl_learning);
        Activity training = AppDriver.next(main);
        clickText(training, "مبانی بازار سرمایه");
        return open(training, title);
    }

    /** From the main page's menu to the downloaded files of a course. */
    private Activity downloadsOf(Activity main, String course) {
        click(main, R.id.tv_my_download);
        Activity trainings = AppDriver.next(main);
        // Opens the first training in the downloads list, by the first text shown in its list.
        Activity courses = open(trainings, texts(view(trainings, R.id.rvList)).get(0));
        return open(courses, course);
    }

    /** Brings up the screen the activity started, keeping its lifecycle in the test's hands. */
    @SuppressWarnings("unchecked")
    private ActivityController<Activity> launchNext(Activity from) {
        Intent[] started = new Intent[1];
        // The one-element array carries the intent out of the lambda. The wait ends once the
        // activity has started another screen.
        waitFor(() -> (started[0] = shadowOf(from).getNextStartedActivity()) != null);
        try {
            // setup takes the new screen through create, start and resume. Later lifecycle steps
            // are left to the caller through the returned controller.
            return Robolectric.buildActivity((Class<Activity>) Class.forName(started[0].getComponent().getClassName()), started[0]).setup();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    private Activity open(Activity from, String row) {
        clickText(from, row);
        return AppDriver.next(from);
    }

    private void clickText(Activity activity, String text) {
        clickIn(root(activity), text);
    }

    /** Taps the row showing the text: the nearest view around it that takes taps, or the list item's tap area. */
    private void clickIn(View within, String text) {
        // Waits until the text has a tappable view, finds it again and taps it, then runs any
        // services the tap started.
        AppDriver.waitUntil(() -> tappable(within, text) != null);
        tappable(within, text).performClick();
        runServices();
    }

    /**
     * Searches depth first and skips any subtree whose root is not visible. From a TextView
     * showing exactly the text, it walks up to the first view with a click listener, itself
     * included.
     */
    private static View tappable(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) return null;
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            for (View at = view; at.getParent() instanceof View; at = (View) at.getParent()) {
                if (at.hasOnClickListeners()) return at;
                // Reaching a direct child of a RecyclerView means the text sits in a list item.
                // The search then looks inside that item for a view that listens.
                if (at.getParent() instanceof RecyclerView) return listening(at);
            }
        }
        // A match whose walk up finds nothing falls through here. A TextView has no children, so
        // it yields null and the search goes on with its siblings.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = tappable(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /**
     * The item itself is checked first, then its children depth first. The first view with a click
     * listener wins.
     */
    private static View listening(View view) {
        if (view.hasOnClickListeners()) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = listening(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The file titles a tab of the offline files screen shows once the user picks it. */
    private List<String> titles(Activity files, int tab) {
        TabLayout.Tab picked = ((TabLayout) view(files, R.id.tablayout)).getTabAt(tab);
        // Selecting the tab makes the pager move. The wait below makes sure the page shown is the
        // one picked.
        picked.select();
        ViewPager pager = view(files, R.id.viewpager);
        List<String> titles = new ArrayList<>();
        AppDriver.waitUntil(() -> pager.getCurrentItem() == tab);
        // The page's fragment is taken from the adapter by tab index, and its view is searched in
        // layout order.
        View page = ((FragmentPagerAdapter) pager.getAdapter()).getItem(tab).getView();
        collectTitles(page, titles);
        return titles;
    }

    private static void collectTitles(View view, List<String> titles) {
        // Every view with id tv_title is read as a TextView, including views nested in other
        // titled views.
        if (view.getId() == R.id.tv_title) titles.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collectTitles(((ViewGroup) view).getChildAt(i), titles);
        }
    }

    private static String text(Activity activity, int id) {
        return ((TextView) view(activity, id)).getText().toString();
    }

    private static View root(Activity activity) {
        return activity.getWindow().getDecorView();
    }

    private static void deleteTree(File file) {
        File[] children = file.listFiles();
        // Children are deleted first, because File.delete fails on a non-empty folder. listFiles
        // returns null for a missing path or a plain file, which ends the recursion.
        if (children != null) for (File child : children) deleteTree(child);
        file.delete();
    }
}
