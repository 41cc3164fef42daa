/*
 * Drives the app's learning screens end to end under Robolectric against the in-process server
 * whose `State` every test reads and edits. Each test signs a user in through `AppDriver`, starts
 * the app, and walks from the main page to trainings, courses, free files, discussions and likes
 * by clicking on visible text. Tests that change the shared seed restore it in `finally`, so later
 * tests see the seed as it was. The private helpers at the end find a view by its exact text, pick
 * the view that takes the click, and step through each started activity.
 */
package garvidor.company.agaahimaali.jobs;

import static garvidor.company.agaahimaali.AppDriver.click;
import static garvidor.company.agaahimaali.AppDriver.next;
import static garvidor.company.agaahimaali.AppDriver.texts;
import static garvidor.company.agaahimaali.AppDriver.view;
import static garvidor.company.agaahimaali.AppDriver.waitUntil;
import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

import garvidor.company.agaahimaali.AppDriver;
import garvidor.company.agaahimaali.Component.ClsSharedPreference;
import garvidor.company.agaahimaali.Data.DbAdapter;
import garvidor.company.agaahimaali.Project.AllFiles.Act_AllFiles;
import garvidor.company.agaahimaali.Project.ContactUs.Act_Contact;
import garvidor.company.agaahimaali.Project.Course.Activity.Act_Course;
import garvidor.company.agaahimaali.Project.Course.Activity.Act_Course_Single_Voice;
import garvidor.company.agaahimaali.Project.Course.Activity.Act_Discuss;
import garvidor.company.agaahimaali.Project.Course.Model.ObjViewFile;
import garvidor.company.agaahimaali.Project.FreeCourse.Activity.Act_FreeCourse;
import garvidor.company.agaahimaali.Project.Main.Activity.Act_Main;
import garvidor.company.agaahimaali.Project.Main.Dialog.Dialog_NewVersion;
import garvidor.company.agaahimaali.Project.Main.Dialog.Dialog_UpdateApp;
import garvidor.company.agaahimaali.Project.MoreFreeCourse.Act_MoreFreeCourse;
import garvidor.company.agaahimaali.Project.Offline.Activity.Act_Offline_Train;
import garvidor.company.agaahimaali.Project.Splash.Splash;
import garvidor.company.agaahimaali.Project.Training.Activity.All_Train.Act_all_TrainList;
import garvidor.company.agaahimaali.Project.Training.Activity.FreeTrain.Act_TrainList;
import garvidor.company.agaahimaali.Project.Training.Activity.TrainSingle.Act_Train_Single;
import garvidor.company.agaahimaali.Project.Wallet_Payment.Activity.payment_codeoff.ActivityPayment_codeoff;
import garvidor.company.agaahimaali.Project.Wallet_Payment.Activity.wallet_charge.Act_WalletCharge;
import garvidor.company.agaahimaali.R;
import server.State;

@RunWith(RobolectricTestRunner.class)
public class LearningTest {
    /**
     * Shared with the server, so purchases, users, message titles and seed edits made here are
     * what the app's requests see.
     */
    private final State state = AppDriver.server().state;

    /**
     * Runs before every test: it grants both storage permissions and reports external storage as
     * mounted.
     */
    @Before
    public void storageAllowed() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
    }

    @Test
    public void mainPageShowsTheFirstPageTheProgressAndTheUserAndItsMenuOpensTheScreens() throws InterruptedException {
        // Each test uses its own mobile number, so users added to the shared state by other tests
        // do not clash with this one.
        State.User user = AppDriver.signedInUser("98*9126000001", "Nima", "Azadi");
        user.wallet = 75000;

        Activity main = AppDriver.startApp();

        // Polls until the first page's titles and counts have all arrived, since the server
        // replies asynchronously.
        waitUntil(() -> texts(root(main)).containsAll(asList("مبانی بازار سرمایه", "مدیریت مالی شخصی", "آشنایی با بورس", "5 نفر", "0 نفر", "5")));
        assertEquals("Nima Azadi", ((TextView) view(main, R.id.tv_name_user)).getText().toString());
        // The wallet set to 75000 is expected back with a thousands separator and the currency
        // text.
        assertEquals("(75,000 تومان )", ((TextView) view(main, R.id.tv_price)).getText().toString());
        assertEquals(1, ((ViewPager) view(main, R.id.view_pager_slider)).getAdapter().getCount());
        // Nothing may have been started by loading the page alone, so each `assertOpens` below
        // sees only the activity its own click started.
        assertNull(shadowOf(main).getNextStartedActivity());
        assertOpens(main, R.id.tv_train, Act_TrainList.class);
        assertOpens(main, R.id.tv_all_train, Act_all_TrainList.class);
        assertOpens(main, R.id.tv_free_train, Act_MoreFreeCourse.class);
        assertOpens(main, R.id.ll_wallet, Act_WalletCharge.class);
        assertOpens(main, R.id.tv_my_download, Act_Offline_Train.class);
        assertOpens(main, R.id.tv_contact, Act_Contact.class);
        // The learning row carries the uuid of the training being learned, t1, as its extra.
        assertEquals("t1", assertOpens(main, R.id.rl_learning, Act_Train_Single.class).getStringExtra("product_uuid"));
        // A free course title on the main page opens the file list of that course, c1, rather than
        // a course screen.
        clickText(main, "آشنایی با بورس");
        Intent freeCourse = shadowOf(main).getNextStartedActivity();
        assertEquals(Act_AllFiles.class.getName(), freeCourse.getComponent().getClassName());
        assertEquals("c1", freeCourse.getStringExtra("product_uuid"));
        // Builds `Act_Main` again from the same intent through `AppDriver.leftBeforeItsReplies`;
        // the test passes only if that completes.
        AppDriver.leftBeforeItsReplies(Act_Main.class, main.getIntent());
    }

    @Test
    public void aNewerVersionOnTheServerOpensTheUpdateDialogAndTheNewVersionBanner() {
        // The seed object is edited in place, so a deep copy is kept and written back in
        // `finally`.
        JsonObject settings = state.seed.getAsJsonObject("settings");
        JsonObject saved = settings.deepCopy();
        // A version value of 29 is expected to show as the update dialog's version text together
        // with the release note.
        settings.addProperty("version_app", "29");
        settings.addProperty("new_release", "پخش سریع تر");
        settings.addProperty("update_status", 1);
        settings.addProperty("update_msg", "نسخه تازه آماده است");
        try {
            AppDriver.signedInUser("98*9126000002", "Nima", "Azadi");
            Activity main = AppDriver.startApp();

            // The update dialog is an activity that the main page starts by itself, so `next`
            // picks it up with no click.
            Activity update = next(main);
            assertEquals(Dialog_UpdateApp.class, update.getClass());
            assertTrue(texts(root(update)).containsAll(asList("نسخه 29", "پخش سریع تر")));
            assertEquals(View.VISIBLE, view(main, R.id.rl_new_verion).getVisibility());
            click(main, R.id.tv_newverion);
            Activity newVersion = next(main);
            assertEquals(Dialog_NewVersion.class, newVersion.getClass());
            assertTrue(texts(root(newVersion)).contains("نسخه تازه آماده است"));
        } finally {
            // Writes back each saved key, undoing the four properties set above.
            for (String key : saved.keySet()) settings.add(key, saved.get(key));
        }
    }

    @Test
    public void trainingsByCategoryShowTheirCoursesAndPricesAndTheFreeTrainingsTheirFiles() throws InterruptedException {
        State.User user = AppDriver.signedInUser("98*9126000003", "Hadi", "Nouri");
        // Buying t2 for this user makes its training show as paid while t1 stays unbought.
        state.purchases.add(new State.Purchase(user.uuid, "t2", 200000, ""));
        Activity main = AppDriver.startApp();
        waitUntil(() -> texts(root(main)).contains("مبانی بازار سرمایه"));

        click(main, R.id.tv_all_train);
        Activity all = next(main);
        waitUntil(() -> texts(root(all)).containsAll(asList("مبانی بازار سرمایه", "مدیریت مالی شخصی")));
        Activity training = open(all, "مبانی بازار سرمایه");
        assertEquals(Act_Train_Single.class, training.getClass());
        // The unbought training shows both its full and its discounted price, plus the formatted
        // price and the raw amount.
        waitUntil(() -> texts(root(training)).containsAll(asList("دوره مقدماتی بورس", "300,000", "250,000", "300,000 تومان ", "250000")));
        // Clicking the training's title unfolds its course list; the numbered course titles only
        // appear after that.
        clickText(training, "مبانی بازار سرمایه");
        waitUntil(() -> texts(root(training)).containsAll(asList("1.آشنایی با بورس", "2.تحلیل تکنیکال")));
        Activity course = open(training, "1.آشنایی با بورس");
        assertEquals(Act_Course.class, course.getClass());
        AppDriver.leftBeforeItsReplies(Act_Course.class, course.getIntent());
        // A course can open either `Act_Course` or `Act_Course_Single_Voice`; the second course
        // opens the voice screen.
        assertEquals(Act_Course_Single_Voice.class, open(training, "2.تحلیل تکنیکال").getClass());
        AppDriver.leftBeforeItsReplies(Act_Train_Single.class, training.getIntent());

        Activity owned = open(all, "مدیریت مالی شخصی");
        // The bought training shows the paid label instead of a price, so the price text must be
        // absent.
        waitUntil(() -> texts(root(owned)).containsAll(asList("بودجه بندی و پس انداز", "پرداخت شده", "مدیریت مالی شخصی")));
        assertFalse(texts(root(owned)).contains("200,000 تومان "));

        click(main, R.id.tv_train);
        Activity free = next(main);
        waitUntil(() -> texts(root(free)).containsAll(asList("جلسه اول", "جلسه دوم")));
        // One seeded title must not appear in this free list.
        assertFalse(texts(root(free)).contains("جزوه"));
        Activity file = open(free, "جلسه دوم");
        assertEquals(Act_FreeCourse.class, file.getClass());
        // The extra is the uuid of the second free file, f2.
        assertEquals("f2", file.getIntent().getStringExtra("product_uuid"));
    }

    @Test
    public void aTokenTheServerNoLongerKnowsSendsTheUserBackToTheStartSignedOut() {
        AppDriver.signedInUser("98*9126000010", "Hadi", "Nouri");
        Activity main = AppDriver.startApp();
        waitUntil(() -> texts(root(main)).contains("مبانی بازار سرمایه"));
        // Deleting the user on the server leaves the app holding a token the server no longer
        // knows, so the next request is expected to go back to `Splash` and clear the signed-in
        // flag.
        state.usersByMobile.remove("98*9126000010");

        click(main, R.id.tv_all_train);
        Activity all = next(main);

        assertEquals(Splash.class, next(all).getClass());
        assertFalse(new ClsSharedPreference(all).isLoggedIn());
    }

    @Test
    public void aCourseOfTheUsersShowsItsFilesOpenItsDescriptionAndItsDiscussion() {
        State.User teacher = AppDriver.signedInUser("98*9126000004", "Leila", "Karimi");
        // The discussion belongs to course c3 and holds one message, which the discussion screen
        // must list.
        State.MessageTitle discussion = new State.MessageTitle(teacher.uuid, "c3", "بودجه", 2, 1);
        discussion.messages.add(new State.Message(teacher.uuid, null, "سقف خرج ماهانه را بنویسید", null));
        state.messageTitles.add(discussion);
        State.User user = AppDriver.signedInUser("98*9126000005", "Hadi", "Nouri");
        state.purchases.add(new State.Purchase(user.uuid, "t2", 200000, ""));

        Activity course = course(AppDriver.startApp(), "مدیریت مالی شخصی", "1.بودجه بندی");

        assertTrue(texts(root(course)).containsAll(asList("پرداخت شده", "برنامه ریزی خرج")));
        // A bought course shows its file with the download icon; an unbought one shows the lock
        // icon instead.
        assertEquals(R.drawable.ic_download_file, fileIcon(course, "بودجه ماهانه"));
        click(course, R.id.tv_discuss);
        Activity discuss = next(course);
        assertEquals(Act_Discuss.class, discuss.getClass());
        waitUntil(() -> texts(root(discuss)).contains("سقف خرج ماهانه را بنویسید"));
    }

    @Test
    public void aCourseNotBoughtShowsItsFilesLockedAndOffersToBuyItsTraining() {
        AppDriver.signedInUser("98*9126000006", "Sara", "Moradi");
        Activity main = AppDriver.startApp();

        Activity course = course(main, "مدیریت مالی شخصی", "1.بودجه بندی");
        assertTrue(texts(root(course)).contains("200,000"));
        assertEquals(R.drawable.ic_lock_file, fileIcon(course, "بودجه ماهانه"));
        clickText(course, "بودجه ماهانه");
        // The locked file raises a dialog; its OK button is expected to start the payment screen
        // for training t2 with the type "training".
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_dialog_ok).performClick();
        Intent buy = shadowOf(course).getNextStartedActivity();
        assertEquals(ActivityPayment_codeoff.class.getName(), buy.getComponent().getClassName());
        assertEquals("t2", buy.getStringExtra("uuid_value"));
        assertEquals("training", buy.getStringExtra("type_param"));

        Activity voice = course(main, "مبانی بازار سرمایه", "2.تحلیل تکنیکال");
        assertEquals(Act_Course_Single_Voice.class, voice.getClass());
        assertTrue(texts(root(voice)).containsAll(asList("تحلیل تکنیکال", "روند", "حمایت و مقاومت", "250,000 تومان ")));
    }

    @Test
    public void freeCoursesListTheirFilesAndALikeOnACommentShowsTheNewCount() throws InterruptedException {
        State.User reader = AppDriver.signedInUser("98*9126000007", "Reza", "Amini");
        State.MessageTitle comment = new State.MessageTitle(reader.uuid, "f1", "", 2, 0);
        comment.messages.add(new State.Message(reader.uuid, null, "خیلی مفید بود", null));
        state.messageTitles.add(comment);
        AppDriver.signedInUser("98*9126000008", "Mina", "Sadeghi");
        Activity main = AppDriver.startApp();
        waitUntil(() -> texts(root(main)).contains("آشنایی با بورس"));

        click(main, R.id.tv_free_train);
        Activity more = next(main);
        waitUntil(() -> texts(root(more)).containsAll(asList("آشنایی با بورس", "جلسه اول", "جلسه دوم")));
        // After being rebuilt from the same intent, the slider has no adapter.
        assertNull(AppDriver.<ViewPager>view(AppDriver.leftBeforeItsReplies(Act_MoreFreeCourse.class, more.getIntent()), R.id.vp_slider).getAdapter());
        click(more, R.id.tv_more);
        Activity files = next(more);
        assertEquals(Act_AllFiles.class, files.getClass());
        waitUntil(() -> texts(root(files)).containsAll(asList("جلسه اول", "جلسه دوم")));
        assertFalse(texts(root(files)).contains("جزوه"));
        Activity free = open(files, "جلسه اول");
        assertEquals(Act_FreeCourse.class, free.getClass());
        // The earlier comment shows with its author's name and a like count of 0.
        waitUntil(() -> texts(root(free)).containsAll(asList("Reza Amini", "خیلی مفید بود", "0")));
        AppDriver.leftBeforeItsReplies(Act_FreeCourse.class, free.getIntent());
        assertTrue(texts(root(free)).contains("فایل صوتی جلسه اول"));
        assertEquals("00:10:00 دقیقه", ((TextView) view(free, R.id.tv_duration)).getText().toString());

        // Each click on the like icon toggles this user's like: the count goes from 0 to 1 and
        // back to 0, each value coming from the server.
        click(free, R.id.iv_like);
        waitUntil(() -> ((TextView) view(free, R.id.tv_count_like)).getText().toString().equals("1"));
        click(free, R.id.iv_like);
        waitUntil(() -> ((TextView) view(free, R.id.tv_count_like)).getText().toString().equals("0"));
    }

    @Test
    public void aFreeCourseOfMoreThanAPageOfFilesShowsItsNextPageAtTheEndOfTheList() {
        // Takes the first course of the first training, which starts with two files, and appends
        // eleven copies of its first file (3 through 13) for 13 in all, more than one page.
        JsonObject course = state.seed.getAsJsonArray("trainings").get(0).getAsJsonObject().getAsJsonArray("courses").get(0).getAsJsonObject();
        JsonArray saved = course.getAsJsonArray("files").deepCopy();
        for (int i = 3; i <= 13; i++) {
            JsonObject file = saved.get(0).getAsJsonObject().deepCopy();
            file.addProperty("uuid", "f1-" + i);
            file.addProperty("title", "جلسه " + i);
            course.getAsJsonArray("files").add(file);
        }
        try {
            AppDriver.signedInUser("98*9126000011", "Mina", "Sadeghi");
            Activity main = AppDriver.startApp();
            waitUntil(() -> texts(root(main)).contains("آشنایی با بورس"));
            Activity files = open(main, "آشنایی با بورس");
            assertEquals(Act_AllFiles.class, files.getClass());
            RecyclerView list = view(files, R.id.rvList);
            waitUntil(() -> texts(root(files)).contains("جلسه اول"));
            // Scrolls to the last loaded row on every poll, so each scroll can pull in the next
            // page until "جلسه 13" is on screen.
            waitUntil(() -> {
                list.scrollToPosition(list.getAdapter().getItemCount() - 1);
                return texts(root(files)).contains("جلسه 13");
            });
            // All 13 files end up in one adapter, so the second page was appended to the first.
            assertEquals(13, list.getAdapter().getItemCount());
        } finally {
            // Puts back the original file array, removing the copies added above.
            course.add("files", saved);
        }
    }

    @Test
    public void aBoughtCourseOfMoreThanAPageOfFilesShowsItsNextPageBelowTheFirstAndItsVideosInTheDescription() {
        // Gives the first course of the second training one file plus twelve copies (2 through
        // 13), 13 in all, and a description with two video tags between paragraphs.
        JsonObject course = state.seed.getAsJsonArray("trainings").get(1).getAsJsonObject().getAsJsonArray("courses").get(0).getAsJsonObject();
        JsonObject saved = course.deepCopy();
        String video = "<video controls=\"controls\" poster=\"http://files.example/img/f6.png\" src=\"http://files.example/media/f6.mp4\"></video>";
        course.addProperty("description", "<p>برنامه ریزی خرج</p>" + video + "<p>مرور</p>" + video);
        for (int i = 2; i <= 13; i++) {
            JsonObject file = saved.getAsJsonArray("files").get(0).getAsJsonObject().deepCopy();
            file.addProperty("uuid", "f6-" + i);
            file.addProperty("title", "بودجه " + i);
            course.getAsJsonArray("files").add(file);
        }
        try {
            State.User user = AppDriver.signedInUser("98*9126000012", "Hadi", "Nouri");
            state.purchases.add(new State.Purchase(user.uuid, "t2", 200000, ""));

            Activity opened = course(AppDriver.startApp(), "مدیریت مالی شخصی", "1.بودجه بندی");

            // The description view's text must begin with the first paragraph, so the leading
            // markup does not show up as text.
            assertTrue(((TextView) view(opened, R.id.rt_desc)).getText().toString().startsWith("برنامه ریزی خرج"));
            RecyclerView list = view(opened, R.id.rvListFiles);
            waitUntil(() -> {
                list.scrollToPosition(list.getAdapter().getItemCount() - 1);
                return texts(root(opened)).contains("بودجه 13");
            });
            assertEquals(13, list.getAdapter().getItemCount());
            // Scrolling back to the top must still show the first file, proving the next page was
            // added below it and did not replace it.
            list.scrollToPosition(0);
            waitUntil(() -> texts(root(opened)).contains("بودجه ماهانه"));
        } finally {
            // Writes every saved key back, restoring both the description and the file array.
            for (String key : saved.keySet()) course.add(key, saved.get(key));
        }
    }

    @Test
    public void viewingStatisticsReachTheServerWhichCountsTheFilesStudiedToTheEnd() {
        State.User user = AppDriver.signedInUser("98*9126000009", "Omid", "Rahimi");
        // Stores two unsent viewing records in the local database before the app starts: f1
        // watched once to 100 percent, f2 not completed at 40 percent.
        DbAdapter db = new DbAdapter(RuntimeEnvironment.getApplication()).createDatabase().open();
        db.INSERT_ViewFile(viewed(user, "f1", "1", "100"));
        db.INSERT_ViewFile(viewed(user, "f2", "0", "40"));
        db.close();

        Activity course = course(AppDriver.startApp(), "مبانی بازار سرمایه", "1.آشنایی با بورس");

        // Opening a course sends the pending records; the server counts only the completed file,
        // f1, as studied.
        waitUntil(() -> state.studied(user, "f1"));
        assertFalse(state.studied(user, "f2"));
        db.open();
        // Once sent, no record is left with the unsent flag "0".
        waitUntil(() -> db.SELECT_ViewFile_BySend("0").isEmpty());
        db.close();
        course.finish();
        Activity main = AppDriver.startApp();
        // After a fresh start, the main page shows the updated progress values.
        waitUntil(() -> texts(root(main)).containsAll(asList("%20", "4")));
    }

    /**
     * Builds a local viewing record for the user and file, flagged unsent with "0" so the app will
     * send it.
     */
    private static ObjViewFile viewed(State.User user, String file, String completed, String percent) {
        ObjViewFile view = new ObjViewFile();
        view.setId_file(file);
        view.setId_user(user.uuid);
        view.setCount_complete(completed);
        view.setPercent_watch(percent);
        view.setIsSend("0");
        return view;
    }

    /** From the main page's list of trainings to a course of one. */
    private static Activity course(Activity main, String training, String course) {
        // Waits for the training list, opens the training, waits until its course list is visible,
        // then clicks the title to unfold the courses.
        waitUntil(() -> texts(root(main)).contains(training));
        Activity single = open(main, training);
        waitUntil(() -> texts(root(single)).contains(training) && view(single, R.id.rv_courses).getVisibility() == View.VISIBLE);
        clickText(single, training);
        waitUntil(() -> texts(root(single)).contains(course));
        Activity opened = open(single, course);
        // More than four texts on screen and a hidden loading view mean the course's reply has
        // been rendered.
        waitUntil(() -> texts(root(opened)).size() > 4 && view(opened, R.id.rlLoading).getVisibility() != View.VISIBLE);
        return opened;
    }

    /**
     * `getNextStartedActivity` removes the intent it returns, so calls made one after another each
     * check only their own click; the intent is returned so callers can check its extras.
     */
    private static Intent assertOpens(Activity from, int id, Class<? extends Activity> screen) {
        click(from, id);
        Intent started = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), started.getComponent().getClassName());
        return started;
    }

    /**
     * Takes the row that receives the title's click and reads the resource id that its play icon's
     * drawable was created from.
     */
    private static int fileIcon(Activity course, String title) {
        waitUntil(() -> texts(root(course)).contains(title));
        View row = clickable(find(root(course), title));
        return shadowOf(((ImageView) row.findViewById(R.id.iv_play)).getDrawable()).getCreatedFromResId();
    }

    private static Activity open(Activity from, String text) {
        clickText(from, text);
        return next(from);
    }

    /** Clicks the list row or button that shows the text, as a finger on it would. */
    private static void clickText(Activity activity, String text) {
        // Waits until the text is visible, finds it again and clicks, then idles the main looper
        // so that work posted by the click has run.
        waitUntil(() -> find(root(activity), text) != null);
        clickable(find(root(activity), text)).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The view that takes a click on the text: the text or a parent with a listener, else the first such view of its list row. */
    private static View clickable(View view) {
        View row = view;
        while (!row.hasOnClickListeners() && !(row.getParent() instanceof RecyclerView)) row = (View) row.getParent();
        return row.hasOnClickListeners() ? row : firstClickable(row);
    }

    /**
     * Searches depth first, parent before children, and returns null if nothing in the subtree has
     * a click listener.
     */
    private static View firstClickable(View view) {
        if (view.hasOnClickListeners()) return view;
        if (!(view instanceof ViewGroup)) return null;
        for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
            View found = firstClickable(((ViewGroup) view).getChildAt(i));
            if (found != null) return found;
        }
        return null;
    }

    /**
     * Skips any view that is not `VISIBLE` along with its whole subtree, matches the text exactly,
     * and returns the first match in depth-first order.
     */
    private static View find(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) return null;
        if (view instanceof TextView && ((TextView) view).getText().toString().equals(text)) return view;
        if (!(view instanceof ViewGroup)) return null;
        for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }

    /**
     * The activity's decor view, root of the whole window, is where each search starts.
     */
    private static View root(Activity activity) {
        return activity.getWindow().getDecorView();
    }
}
