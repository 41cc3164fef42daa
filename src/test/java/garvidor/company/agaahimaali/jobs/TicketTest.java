/*
 * Drives the app's support screens end to end under Robolectric, against a server whose state the
 * tests arrange and then check. The screens covered are tickets and their conversations,
 * attachments from the camera, a file manager and the voice recorder, frequent-question search,
 * and a supporter's answers to discussions. Each test seeds users and conversations straight into
 * the server state, opens screens through AppDriver and the helpers here, and brings up each
 * started screen itself. Helpers that tap idle the main looper, so posted work runs before the
 * next step. Screens started for a result get that result handed back explicitly.
 */
package garvidor.company.agaahimaali.jobs;

import static garvidor.company.agaahimaali.AppDriver.click;
import static garvidor.company.agaahimaali.AppDriver.lastToast;
import static garvidor.company.agaahimaali.AppDriver.next;
import static garvidor.company.agaahimaali.AppDriver.texts;
import static garvidor.company.agaahimaali.AppDriver.view;
import static garvidor.company.agaahimaali.AppDriver.waitUntil;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.net.URL;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

import butterknife.internal.DebouncingOnClickListener;

import okio.BufferedSource;
import okio.Okio;

import garvidor.company.agaahimaali.AppDriver;
import garvidor.company.agaahimaali.Component.ClsSharedPreference;
import garvidor.company.agaahimaali.Project.Splash.Splash;
import garvidor.company.agaahimaali.Project.Tiket.Activity.Repeat_Tiket.Act_Reapitive_Tiket;
import garvidor.company.agaahimaali.R;
import server.State;

@RunWith(RobolectricTestRunner.class)
public class TicketTest {
    /**
     * One day in milliseconds (24 × 60 × 60 × 1000), used to push a message onto the previous
     * calendar day.
     */
    private static final long DAY = 86_400_000L;
    /**
     * Base URL where uploads are served; an upload's path is appended to it both to download the
     * bytes and to match a media player's data source.
     */
    private static final String FILES = "http://files.example/files/";

    /**
     * The user allows what the attachment screens ask for. Each test has its own folders and main looper: the file
     * provider's cached folders and a tap left pending by an earlier test are dropped.
     */
    @Before
    public void grantPermissions() {
        // Re-enables ButterKnife's debounced clicks, so the first click of this test is not
        // swallowed.
        ReflectionHelpers.setStaticField(DebouncingOnClickListener.class, "enabled", true);
        // Without this, FileProvider would keep resolving content uris against folders kept from
        // an earlier test's application.
        ReflectionHelpers.<java.util.Map<?, ?>>getStaticField(FileProvider.class, "sCache").clear();
        // Camera, storage and audio permissions are granted up front, so the attachment screens
        // proceed without a permission prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WAKE_LOCK, Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO);
    }

    private static State state() {
        // Tests seed users, conversations and uploads into this shared state before opening
        // screens, and read the same objects afterwards to see what the app sent.
        return AppDriver.server().state;
    }

    /** A user on the server who is not signed in on the device. */
    private static State.User user(String mobile, String name, String family) {
        // Creating the user through the code flow gives it a uuid as a real sign-up would; nothing
        // is stored on the device, so the app stays signed in as whoever signedInUser set up.
        State state = state();
        state.sendCode(mobile);
        State.User user = state.checkCode(mobile, state.lastCode(mobile));
        user.name = name;
        user.family = family;
        user.registered = true;
        return user;
    }

    /** A conversation of the user on the server with its first message. */
    private static State.MessageTitle conversation(State.User user, String category, String title, int type, String text) {
        // Tickets are created with type 0 and teacher discussions with type 1 in these tests. An
        // empty category is used for discussions.
        State.MessageTitle conversation = new State.MessageTitle(user.uuid, category, title, type, 0);
        conversation.messages.add(new State.Message(user.uuid, null, text, null));
        state().messageTitles.add(conversation);
        return conversation;
    }

    /**
     * Scans every title and keeps the last one owned by the user, so the most recently added one
     * wins; returns null if the user has none.
     */
    private static State.MessageTitle lastTitleOf(State.User user) {
        State.MessageTitle last = null;
        for (State.MessageTitle title : state().messageTitles) if (title.userUuid.equals(user.uuid)) last = title;
        return last;
    }

    private static boolean shows(Activity activity, String... texts) {
        // Checks set membership over every text in the window, so order and repeats don't matter;
        // only rows currently laid out are found.
        return texts(activity.getWindow().getDecorView()).containsAll(Arrays.asList(texts));
    }

    /**
     * Depth-first search returning the first view whose whole text equals the given text, or null
     * when none matches.
     */
    private static TextView find(View root, String text) {
        if (root instanceof TextView && ((TextView) root).getText().toString().equals(text)) return (TextView) root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = find(((ViewGroup) root).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Taps the text as a user does: the nearest view around it that takes taps. */
    private static void tap(Activity activity, String text) {
        // The text must be on screen; from the matched TextView it climbs parents until one has a
        // click listener, as a row's text usually has none itself.
        View view = find(activity.getWindow().getDecorView(), text);
        while (!view.hasOnClickListeners()) view = (View) view.getParent();
        view.performClick();
        // Idling runs whatever the click posted, such as a started screen or a network callback,
        // before the test goes on.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the view with the id in the list row that shows the text. */
    private static void tapInRow(Activity activity, int list, String text, int id) {
        RecyclerView recycler = view(activity, list);
        // The row containing the text is resolved first, so the id is looked up only inside that
        // row and not in another row that has the same id.
        recycler.findContainingItemView(find(recycler, text)).findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the view with the id on the dialog (a bottom sheet) shown last. */
    private static void tapOnDialog(int id) {
        // The latest dialog is whichever sheet the previous tap opened, so this must directly
        // follow the tap that shows it.
        ShadowDialog.getLatestDialog().findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void type(Activity activity, int id, String text) {
        // Sets the text directly without key events, replacing what the field held.
        AppDriver.<EditText>view(activity, id).setText(text);
    }

    /** The screen the activity started for a result, brought up. */
    private static Activity forResult(Activity from) {
        // A start for a result is also recorded as a plain start; that entry is consumed here, so
        // a later look for the next started screen does not find this one again.
        shadowOf(from).getNextStartedActivity();
        Intent started = shadowOf(from).getNextStartedActivityForResult().intent;
        // setup() carries the screen through create, start and resume with the same intent, so its
        // extras are seen as in the app.
        return Robolectric.buildActivity(classOf(started), started).setup().get();
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> classOf(Intent intent) {
        try {
            // The started intent must name an explicit component; its class name is loaded to
            // build that exact activity.
            return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Hands the result the finished screen set back to the screen that started it. */
    private static void returnResult(Activity from, Activity finished) {
        ShadowActivity shadow = shadowOf(finished);
        // Asserting the finish first guards against handing back a result from a screen that never
        // completed.
        assertTrue(finished.isFinishing());
        // Passing the finished screen's own intent lets Robolectric match it to the pending
        // request and call onActivityResult with its request code.
        shadowOf(from).receiveResult(finished.getIntent(), shadow.getResultCode(), shadow.getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Waits until the activity starts another of the app's screens and brings it up, keeping its lifecycle at hand. */
    private static ActivityController<? extends Activity> nextController(Activity from) {
        // A one-element array lets the lambda store the intent it polls for, since locals used in
        // a lambda must be effectively final.
        Intent[] started = new Intent[1];
        waitUntil(() -> (started[0] = shadowOf(from).getNextStartedActivity()) != null);
        // The controller is returned so a test can pause and resume the screen later, making it
        // reload its list after an answer elsewhere.
        return Robolectric.buildActivity(classOf(started[0]), started[0]).setup();
    }

    /** Records through the screen's recorder, the host's microphone giving the bytes, and stops. */
    private static void record(Activity recorder, byte[] sound) throws Exception {
        click(recorder, R.id.rl_record);
        // The recorder is read from the screen's private field to learn the output path the screen
        // chose.
        MediaRecorder mediaRecorder = ReflectionHelpers.getField(recorder, "mediaRecorder");
        // The bytes are written as the microphone would produce them, and before the stop, so the
        // stopped recording already holds them when its size is read.
        Files.write(new File(shadowOf(mediaRecorder).getOutputPath()).toPath(), sound);
        click(recorder, R.id.rl_pause);
    }

    /** The file in the app's shared folder (external cache, agahimali/) behind a content uri of its FileProvider. */
    private static File shared(String name) {
        // mkdirs makes sure the folder exists so tests can write files into it before the app
        // reads them.
        File dir = new File(RuntimeEnvironment.getApplication().getExternalCacheDir(), "agahimali");
        dir.mkdirs();
        return new File(dir, name);
    }

    /** A file as a file manager offers it: a content uri whose content it serves. */
    private static Uri sharedFile(String name, int size) {
        // The authority must be the app's provider so the uri resolves to the folder shared()
        // uses.
        Uri uri = FileProvider.getUriForFile(RuntimeEnvironment.getApplication(), "garvidor.company.agaahimaali.provider", shared(name));
        // Each open returns a fresh stream of the given number of zero bytes, so the file's size
        // as read by the app equals size even if nothing is on disk.
        shadowOf(RuntimeEnvironment.getApplication().getContentResolver()).registerInputStreamSupplier(uri, () -> new ByteArrayInputStream(new byte[size]));
        return uri;
    }

    /** Attaches a file in the conversation: the attach sheet's video choice, then the system's file chooser. */
    private static void pickFile(Activity conversation, Uri file) {
        // The attach sheet's video entry is the path into the system chooser; its chosen uri comes
        // back as the result's data.
        click(conversation, R.id.iv_attach);
        tapOnDialog(R.id.tv_video);
        ShadowActivity.IntentForResult chooser = shadowOf(conversation).getNextStartedActivityForResult();
        // Confirms the app asked through a chooser before a result is faked for it.
        assertEquals(Intent.ACTION_CHOOSER, chooser.intent.getAction());
        shadowOf(conversation).receiveResult(chooser.intent, Activity.RESULT_OK, new Intent().setData(file));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Opens the user's ticket list: the main page's ticket button, then the frequent questions' "send a ticket". */
    private static Activity ticketList() {
        Activity main = AppDriver.startApp();
        // For a user, the main page's ticket button leads to the frequent questions first, and
        // only their send-a-ticket link opens the list.
        click(main, R.id.rl_tiket);
        Activity questions = next(main);
        click(questions, R.id.tv_sendTiket);
        return next(questions);
    }

    @Test
    public void userOpensATicketSeesHisMessagesAndTheSupportersApartByDateAndAnswers() {
        // A supporter is created on the server only, to author a reply in the user's ticket.
        State.User supporter = user("98*9129000001", "Mina", "Rad");
        supporter.supporter = true;
        State.User user = AppDriver.signedInUser("98*9129000002", "Reza", "Ahmadi");
        State.MessageTitle ticket = conversation(user, "tc-2", "Video does not play", 0, "The second video stops");
        State.Message question = ticket.messages.get(0);
        // Moving the question back one day puts two calendar days in the conversation, so two date
        // headers are expected.
        question.time -= DAY;
        ticket.messages.add(new State.Message(supporter.uuid, null, "Please update the app", null));

        Activity tickets = ticketList();
        // The row must show the title, the category label and the 1 together before it is tapped.
        waitUntil(() -> shows(tickets, "Video does not play", "مشکل فنی", "1"));
        tap(tickets, "Video does not play");
        Activity conversation = next(tickets);
        waitUntil(() -> shows(conversation, "Please update the app"));
        RecyclerView list = view(conversation, R.id.rv_list_tiket);
        // View type 0 is the user's own message and 1 the supporter's, checked on the holder that
        // contains each text.
        assertEquals(0, list.findContainingViewHolder(find(list, "The second video stops")).getItemViewType());
        assertEquals(1, list.findContainingViewHolder(find(list, "Please update the app")).getItemViewType());

        type(conversation, R.id.et_desc, "Thank you, it works now");
        click(conversation, R.id.iv_send);
        waitUntil(() -> texts(list).contains("Thank you, it works now"));
        List<String> shown = texts(list);
        // After sending, the supporter's reply is still shown once, and today's header appears
        // once, since the reply and the new message share today's date.
        assertEquals(1, Collections.frequency(shown, "Please update the app"));
        assertEquals(1, Collections.frequency(shown, new SimpleDateFormat("yyyy/MM/dd").format(System.currentTimeMillis())));
        // The older day's header is checked only after scrolling to the last adapter position,
        // because only rows that are bound are in the view tree.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        waitUntil(() -> shows(conversation, new SimpleDateFormat("yyyy/MM/dd").format(question.time)));
        // The new message is the third on the server (index 2), after the question and the reply,
        // and is attributed to the user.
        assertEquals(user.uuid, ticket.messages.get(2).userUuid);
        assertEquals("Thank you, it works now", ticket.messages.get(2).description);
    }

    @Test
    public void userCreatesATicketInACategoryAndEmptyFieldsAreRefused() {
        State.User user = AppDriver.signedInUser("98*9129000003", "Leila", "Moradi");
        Activity tickets = ticketList();
        // The empty list shows its no-tickets text before the create button is used.
        waitUntil(() -> shows(tickets, "تیکتی یافت نشد"));
        click(tickets, R.id.fab_create);
        Activity send = next(tickets);
        Spinner categories = view(send, R.id.sp_category);
        // Waiting for three entries ensures the categories arrived from the server before one is
        // selected.
        waitUntil(() -> categories.getCount() == 3);
        // Index 1 is expected to map to the category uuid tc-2, as asserted below.
        categories.setSelection(1);

        // The empty form is refused on its description first; the title is checked only once a
        // description is present.
        click(send, R.id.tv_submit);
        assertEquals("لطفا متن سوال خود را وارد نمایید", lastToast());
        type(send, R.id.et_description, "I paid but the course is still locked");
        click(send, R.id.tv_submit);
        assertEquals("لطفا موضوع سوال خود را وارد نمایید", lastToast());
        type(send, R.id.et_title, "Payment");
        click(send, R.id.tv_submit);

        Activity done = next(send);
        assertTrue(shows(done, "سوال شما ثبت گردید"));
        State.MessageTitle ticket = lastTitleOf(user);
        assertEquals("Payment", ticket.title);
        // The ticket's productUuid carries the uuid of the category selected in the spinner.
        assertEquals("tc-2", ticket.productUuid);
        assertEquals("I paid but the course is still locked", ticket.messages.get(0).description);
    }

    @Test
    public void userAttachesAPhotoFromTheCameraToANewTicket() throws Exception {
        State.User user = AppDriver.signedInUser("98*9129000004", "Ali", "Karimi");
        Activity tickets = ticketList();
        click(tickets, R.id.fab_create);
        Activity send = next(tickets);
        Spinner categories = view(send, R.id.sp_category);
        waitUntil(() -> categories.getCount() == 3);
        type(send, R.id.et_title, "Receipt");
        type(send, R.id.et_description, "My receipt is attached");

        click(send, R.id.rl_upload);
        // The upload button opens a chooser screen for a result, and that screen's result carries
        // the picked file back to the form.
        Activity select = forResult(send);
        click(select, R.id.rl_img);
        tapOnDialog(R.id.ll_camera);
        ShadowActivity.IntentForResult camera = shadowOf(select).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
        // The camera is told where to write through EXTRA_OUTPUT; the test writes the photo there
        // itself, under the shared folder by the uri's last path segment.
        Uri photo = camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        byte[] picture = new byte[3000];
        Arrays.fill(picture, (byte) 7);
        Files.write(shared(photo.getLastPathSegment()).toPath(), picture);
        shadowOf(select).receiveResult(camera.intent, Activity.RESULT_OK, new Intent().setData(photo));
        returnResult(send, select);
        // 3000 bytes are expected to read as 2 KB, which matches 3000 / 1024 = 2.93 rounded down.
        assertEquals("حجم تصویر انتخابی شما  KB2", AppDriver.<TextView>view(send, R.id.tv_warn_upload_file_question).getText().toString());

        click(send, R.id.tv_submit);
        Activity done = next(send);
        assertTrue(shows(done, "سوال شما ثبت گردید"));
        // Submitting uploads the photo first; the form's progress reading 100% shows the upload
        // finished before the done screen.
        assertEquals("100%", AppDriver.<TextView>view(send, R.id.tv_progress_percentage).getText().toString());
        State.Upload upload = state().uploads.get(lastTitleOf(user).messages.get(0).fileUuid);
        // Type 0 marks an image upload, and the server holds exactly the bytes written for the
        // photo.
        assertEquals(0, upload.type);
        assertArrayEquals(picture, upload.bytes);
    }

    @Test
    public void userSendsAFileInAConversationWithItsUploadProgressTooLargeFilesAreRefusedAndAnUnknownUserIsSignedOut() throws Exception {
        State.User user = AppDriver.signedInUser("98*9129000005", "Sima", "Nouri");
        State.MessageTitle ticket = conversation(user, "tc-3", "Lesson three", 0, "Which chart is meant?");
        Activity tickets = ticketList();
        waitUntil(() -> shows(tickets, "Lesson three"));
        tap(tickets, "Lesson three");
        Activity conversation = next(tickets);
        waitUntil(() -> shows(conversation, "Which chart is meant?"));

        // 20000 bytes is refused with a toast while 4000 is accepted, so the size limit lies
        // between them.
        pickFile(conversation, sharedFile("big.mp4", 20_000));
        assertEquals("حجم فایل بیش از حد مجاز است", lastToast());
        pickFile(conversation, sharedFile("chart.mp4", 4_000));
        Activity upload = next(conversation);
        // The upload screen is ready once progress reads 100% and its background overlay is
        // hidden.
        waitUntil(() -> AppDriver.<TextView>view(upload, R.id.tv_progress_percentage).getText().toString().equals("100%")
                && !AppDriver.<View>view(upload, R.id.rlBgUpload).isShown());
        type(upload, R.id.et_desc, "This one");
        click(upload, R.id.tv_submit);
        Activity done = next(upload);

        assertTrue(shows(done, "سوال شما ثبت گردید"));
        State.Message sent = ticket.messages.get(1);
        assertEquals("This one", sent.description);
        // Type 1 marks a file picked through the video entry; the server holds all 4000 bytes.
        assertEquals(1, state().uploads.get(sent.fileUuid).type);
        assertEquals(4_000, state().uploads.get(sent.fileUuid).bytes.length);

        // Removing the user from the server makes the next upload fail as an unknown user.
        state().usersByMobile.remove("98*9129000005");
        pickFile(conversation, sharedFile("notes.mp4", 4_000));
        Activity refused = next(conversation);
        // That failure sends the app to Splash and clears the stored sign-in.
        assertEquals(Splash.class, next(refused).getClass());
        assertFalse(new ClsSharedPreference(refused).isLoggedIn());
    }

    @Test
    public void userRecordsAVoiceMessageSendsItAndPlaysItBack() throws Exception {
        State.User user = AppDriver.signedInUser("98*9129000006", "Hadi", "Bagheri");
        State.MessageTitle ticket = conversation(user, "tc-2", "No sound", 0, "The audio lesson is silent");
        Activity tickets = ticketList();
        waitUntil(() -> shows(tickets, "No sound"));
        tap(tickets, "No sound");
        Activity conversation = next(tickets);
        waitUntil(() -> shows(conversation, "The audio lesson is silent"));

        click(conversation, R.id.iv_attach);
        tapOnDialog(R.id.tv_voice);
        Activity tooLong = forResult(conversation);
        // A 20000-byte recording is too large, but it is still returned, so the refusal happens on
        // the upload screen.
        record(tooLong, new byte[20_000]);
        click(tooLong, R.id.rl_send_voice);
        returnResult(conversation, tooLong);
        Activity refused = next(conversation);
        // showedToast is used because another toast may follow; the submit then has no file and is
        // refused, and the ticket keeps its single message.
        assertTrue(ShadowToast.showedToast("حجم فایل بیش از حد مجاز است"));
        click(refused, R.id.tv_submit);
        assertEquals("لطفا فایلی را جهت آپلود انتخاب فرمایید.", lastToast());
        assertEquals(1, ticket.messages.size());
        click(refused, R.id.iv_close);

        click(conversation, R.id.iv_attach);
        tapOnDialog(R.id.tv_voice);
        Activity recorder = forResult(conversation);
        byte[] sound = new byte[3000];
        Arrays.fill(sound, (byte) 3);
        record(recorder, sound);
        // 3000 bytes are expected to read as 2 kilobytes, again 3000 / 1024 rounded down.
        assertEquals("حجم فایل ایجاد شده :2 کیلوبایت", AppDriver.<TextView>view(recorder, R.id.tv_size_voice).getText().toString());
        click(recorder, R.id.rl_send_voice);
        returnResult(conversation, recorder);
        Activity upload = next(conversation);
        waitUntil(() -> AppDriver.<TextView>view(upload, R.id.tv_progress_percentage).getText().toString().equals("100%")
                && !AppDriver.<View>view(upload, R.id.rlBgUpload).isShown());
        click(upload, R.id.tv_submit);
        next(upload);
        State.Upload voice = state().uploads.get(ticket.messages.get(1).fileUuid);
        // Type 2 marks a voice upload; its bytes are then fetched over HTTP from the files URL and
        // compared with what was recorded.
        assertEquals(2, voice.type);
        try (BufferedSource served = Okio.buffer(Okio.source(new URL(FILES + voice.path).openStream()))) {
            assertArrayEquals(sound, served.readByteArray());
        }

        // Reopening the ticket from the still-open list shows the voice message with its play
        // label.
        tap(tickets, "No sound");
        Activity again = next(tickets);
        waitUntil(() -> shows(again, "پخش صدا"));
        // ShadowMediaPlayer needs media info for a data source before it can prepare it: 60000 ms
        // long, no preparation delay.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(FILES + voice.path), new ShadowMediaPlayer.MediaInfo(60_000, 0));
        tap(again, "پخش صدا");
        Activity player = next(again);
        click(player, R.id.rl_paly);
        waitUntil(() -> shows(player, "توقف فایل"));
        MediaPlayer mediaPlayer = ReflectionHelpers.getField(player, "mPlayer");
        // The player's private MediaPlayer must point at the served URL of this voice upload.
        assertEquals(DataSource.toDataSource(FILES + voice.path), shadowOf(mediaPlayer).getDataSource());
    }

    @Test
    public void userFindsAFrequentQuestionBySearchAndReadsIt() throws InterruptedException {
        AppDriver.signedInUser("98*9129000007", "Nima", "Sadeghi");
        Activity main = AppDriver.startApp();
        click(main, R.id.rl_tiket);
        Activity questions = next(main);
        waitUntil(() -> shows(questions, "چطور دوره را خریداری کنم؟", "چطور کد معرف را وارد کنم؟"));

        // A one-letter query is refused with a toast and opens no screen; the two-word query below
        // opens the search screen.
        type(questions, R.id.etsearch, "ک");
        click(questions, R.id.iv_search);
        assertEquals("\u062d\u062f\u0627\u0642\u0644 \u062f\u0648 \u062d\u0631\u0641 \u0648\u0627\u0631\u062f \u0646\u0645\u0627\u064a\u064a\u062f", lastToast());
        type(questions, R.id.etsearch, "کد معرف");
        click(questions, R.id.iv_search);
        Activity search = next(questions);
        waitUntil(() -> shows(search, "چطور کد معرف را وارد کنم؟"));
        // The search result holds the matching question only.
        assertFalse(shows(search, "چطور دوره را خریداری کنم؟"));

        tap(search, "چطور کد معرف را وارد کنم؟");
        Activity answer = next(search);
        waitUntil(() -> shows(answer, "چطور کد معرف را وارد کنم؟"));
        ShadowWebView web = Shadow.extract(view(answer, R.id.webView));
        // The answer arrives as HTML loaded into the web view, so its data is checked for the
        // answer text.
        assertTrue(web.getLastLoadDataWithBaseURL().data.contains("در صفحه ثبت نام یا ویرایش پروفایل کد معرف را وارد کنید."));
        // Left before the answer arrives, the screen takes no late reply.
        assertFalse(shows(AppDriver.leftBeforeItsReplies(Act_Reapitive_Tiket.class, answer.getIntent()), "چطور کد معرف را وارد کنم؟"));

        // Searching again on the search screen replaces its results instead of opening a new
        // screen.
        type(search, R.id.etSearch, "خریداری");
        click(search, R.id.ivSearch);
        waitUntil(() -> shows(search, "چطور دوره را خریداری کنم؟") && !shows(search, "چطور کد معرف را وارد کنم؟"));
    }

    @Test
    public void supporterSeesEveryonesTicketsAndAnswersOne() {
        State.User owner = user("98*9129000008", "Omid", "Jafari");
        State.MessageTitle ticket = conversation(owner, "tc-1", "Wallet not charged", 0, "I paid 50000 but the wallet is empty");
        State.User supporter = AppDriver.signedInUser("98*9129000009", "Mina", "Rad");
        supporter.supporter = true;

        Activity main = AppDriver.startApp();
        // For a supporter, the ticket button opens the ticket list directly, without the frequent
        // questions in between.
        click(main, R.id.rl_tiket);
        Activity tickets = next(main);
        // The supporter sees another user's ticket, with its category label.
        waitUntil(() -> shows(tickets, "Wallet not charged", "پرداخت و خرید"));
        tap(tickets, "Wallet not charged");
        Activity conversation = next(tickets);
        waitUntil(() -> shows(conversation, "I paid 50000 but the wallet is empty"));
        RecyclerView list = view(conversation, R.id.rv_list_tiket);
        type(conversation, R.id.et_desc, "Your wallet is charged now");
        click(conversation, R.id.iv_send);
        waitUntil(() -> texts(list).contains("Your wallet is charged now"));
        // The supporter's own reply also gets view type 1, as a supporter's message did in the
        // user's view.
        assertEquals(1, list.findContainingViewHolder(find(list, "Your wallet is charged now")).getItemViewType());
        // The reply is stored second in the owner's ticket, attributed to the supporter.
        assertEquals(supporter.uuid, ticket.messages.get(1).userUuid);
    }

    /** Opens a teacher discussion's questions as a supporter: a training's banner, then the question list. */
    private static ActivityController<? extends Activity> supporterQuestions(String title) {
        Activity main = AppDriver.startApp();
        // The training banner opens the discussions, and tapping a title starts the question list,
        // which is brought up with its controller kept.
        click(main, R.id.rl_learning);
        Activity training = next(main);
        click(training, R.id.iv_banner);
        Activity discussions = next(training);
        waitUntil(() -> shows(discussions, title));
        tap(discussions, title);
        return nextController(discussions);
    }

    @Test
    public void supporterAnswersAQuestionInTextEditsTheAnswerAndMakesItPublic() {
        State.User owner = user("98*9129000010", "Sara", "Azadi");
        State.MessageTitle discussion = conversation(owner, "", "Stock market", 1, "When should I sell?");
        State.User supporter = AppDriver.signedInUser("98*9129000011", "Mina", "Rad");
        supporter.supporter = true;

        ActivityController<? extends Activity> controller = supporterQuestions("Stock market");
        Activity questions = controller.get();
        waitUntil(() -> shows(questions, "When should I sell?"));
        tapInRow(questions, R.id.rvList, "When should I sell?", R.id.tvReply);
        tapOnDialog(R.id.tv_answer_text);
        Activity answer = next(questions);
        // A two-letter answer is refused with a toast, so a longer text is typed before it is
        // accepted.
        type(answer, R.id.edt_content, "no");
        click(answer, R.id.tv_submit);
        assertEquals("پاسخ خود را بررسی کنید", lastToast());
        type(answer, R.id.edt_content, "Follow the plan you made");
        click(answer, R.id.tv_submit);
        waitUntil(answer::isFinishing);
        // Pausing and resuming makes the question list reload, so the new answer shows.
        controller.pause().resume();
        waitUntil(() -> shows(questions, "Follow the plan you made"));

        tapInRow(questions, R.id.rvList, "Follow the plan you made", R.id.tv_edit_answer);
        Activity edit = next(questions);
        // The edit screen opens prefilled with the current answer text.
        assertEquals("Follow the plan you made", AppDriver.<EditText>view(edit, R.id.et_desc).getText().toString());
        type(edit, R.id.et_desc, "Follow the plan you wrote down");
        click(edit, R.id.tv_submit);
        waitUntil(edit::isFinishing);
        controller.pause().resume();
        waitUntil(() -> shows(questions, "Follow the plan you wrote down"));
        // Editing changes the same stored answer in place, and the answer stays linked to the
        // question through answerTo.
        assertEquals("Follow the plan you wrote down", discussion.messages.get(1).description);
        assertEquals(discussion.messages.get(0).uuid, discussion.messages.get(1).answerTo);

        // The switch in the question's row makes the question public on the server; the test waits
        // for isPublic to become 1.
        tapInRow(questions, R.id.rvList, "When should I sell?", R.id.swScreenchanel);
        waitUntil(() -> discussion.messages.get(0).isPublic == 1);
    }

    @Test
    public void supporterAnswersAQuestionInVoiceAndReplacesTheVoiceAfterHearingIt() throws Exception {
        State.User owner = user("98*9129000012", "Kian", "Farahani");
        State.MessageTitle discussion = conversation(owner, "", "Gold", 1, "Is gold safe?");
        State.User supporter = AppDriver.signedInUser("98*9129000013", "Mina", "Rad");
        supporter.supporter = true;

        ActivityController<? extends Activity> controller = supporterQuestions("Gold");
        Activity questions = controller.get();
        waitUntil(() -> shows(questions, "Is gold safe?"));
        tapInRow(questions, R.id.rvList, "Is gold safe?", R.id.tvReply);
        tapOnDialog(R.id.tv_answer_voice);
        Activity recorder = next(questions);
        // A 2000-byte recording is made for a first send that will be cancelled.
        record(recorder, new byte[2000]);
        // The upload is cancelled before its reply is handled, so no answer is registered.
        AppDriver.<View>view(recorder, R.id.rl_send_voice).performClick();
        // The debouncer turned itself off on the click above and its re-enable is posted to the
        // unidled looper, so it is turned back on by hand or the next click would be ignored.
        ReflectionHelpers.setStaticField(DebouncingOnClickListener.class, "enabled", true);
        // Tapping the upload background asks for confirmation; confirming cancels the upload, and
        // the late reply then adds no answer.
        AppDriver.<View>view(recorder, R.id.rlBgUpload).performClick();
        tapOnDialog(R.id.btn_dialog_ok);
        AppDriver.letRepliesArrive();
        assertEquals(1, discussion.messages.size());
        // The second send goes through and finishes the recorder with one answer stored as a voice
        // upload (type 2).
        click(recorder, R.id.rl_send_voice);
        waitUntil(recorder::isFinishing);
        State.Message answer = discussion.messages.get(1);
        State.Upload first = state().uploads.get(answer.fileUuid);
        assertEquals(2, first.type);
        controller.pause().resume();
        // After a reload, the answered question shows its voice row.
        waitUntil(() -> AppDriver.<View>view(questions, R.id.rlVoice).isShown());

        tapInRow(questions, R.id.rvList, "Is gold safe?", R.id.tv_edit_answer);
        Activity edit = next(questions);
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(FILES + first.path), new ShadowMediaPlayer.MediaInfo(60_000, 0));
        // Playing the first voice on the edit screen must use that upload's served URL, which is
        // registered with the shadow player first.
        click(edit, R.id.rl_play);
        MediaPlayer heard = ReflectionHelpers.getField(edit, "mediaPlayer");
        assertEquals(DataSource.toDataSource(FILES + first.path), shadowOf(heard).getDataSource());
        // The repeat button discards the heard voice so a new one can be recorded on the same
        // screen.
        click(edit, R.id.rl_repeat);
        byte[] second = new byte[2500];
        Arrays.fill(second, (byte) 9);
        record(edit, second);
        click(edit, R.id.rl_send_voice);
        waitUntil(edit::isFinishing);
        // The answer keeps its fileUuid while the upload behind it now holds the second
        // recording's bytes.
        assertArrayEquals(second, state().uploads.get(answer.fileUuid).bytes);
    }
}
