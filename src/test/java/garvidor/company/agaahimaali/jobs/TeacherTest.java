/*
 * Exercises the teacher question-and-answer features end to end: the teacher and public question
 * lists, the user's own discussion, buying discussion packages, asking with an attached file, the
 * supporter's question list and a course's discussion threads. Helpers seed the fake server's
 * State directly with users, purchases, conversations, answers and uploads before the app starts.
 * Each test then drives screens with AppDriver and checks both what is shown and what reached
 * State. item finds list rows by their text, so assertions can read one row's texts or click views
 * inside it. Most checks wait until loading ends or a text appears, since replies arrive
 * asynchronously.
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
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

import garvidor.company.agaahimaali.AppDriver;
import garvidor.company.agaahimaali.Project.Course.Activity.Act_Discuss;
import garvidor.company.agaahimaali.Project.Question.Act_Question_List;
import garvidor.company.agaahimaali.Project.Single_Question.Activity.Act_Single_Question_List;
import garvidor.company.agaahimaali.Project.Splash.Splash;
import garvidor.company.agaahimaali.Project.Teacher.BuyAbleDiscuss.Act_Buy_AbleDiscuss;
import garvidor.company.agaahimaali.Project.Teacher.Send_Question.Act_Send_Question;
import garvidor.company.agaahimaali.Project.Teacher.Single_Question.Act_Single_Question;
import garvidor.company.agaahimaali.Project.Teacher.TeacherList.Act_Teacher;
import garvidor.company.agaahimaali.Project.Tiket.Dialog.Dialog_Ok;
import garvidor.company.agaahimaali.Project.Tiket.Dialog.Dialog_Play_Voice;
import garvidor.company.agaahimaali.Project.Tiket.Dialog.Dialog_SelectTypeFile;
import garvidor.company.agaahimaali.Project.Wallet_Payment.Activity.payment_codeoff.ActivityPayment_codeoff;
import garvidor.company.agaahimaali.R;
import server.State;

/**
 * The h1600dp qualifier makes the screen 1600dp tall. RecyclerView binds only the rows that fit,
 * so a tall screen keeps the rows these tests look for in the view tree.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1600dp")
public class TeacherTest {

    /**
     * Runs before each test so screens that read or write files do not stop at a storage
     * permission request.
     */
    @Before
    public void storageAllowed() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /**
     * Collects the texts of the activity's whole window, for checks that do not care which row a
     * text is in.
     */
    private static List<String> screen(Activity activity) {
        return texts(activity.getWindow().getDecorView());
    }

    /** A user on the server who is not signed in on the device. */
    private static State.User user(String mobile, String name, String family) {
        // The user is made through the same send-and-check code path the app uses, so it gets
        // whatever checkCode sets up, such as its uuid. It is then marked registered with the
        // given names.
        State state = AppDriver.server().state;
        state.sendCode(mobile);
        State.User user = state.checkCode(mobile, state.lastCode(mobile));
        user.name = name;
        user.family = family;
        user.registered = true;
        return user;
    }

    private static void buys(State.User user, String product) {
        // Records a purchase of the product for the user straight into server state, with a price
        // of 1000 and an empty last field. Tests pass product ids such as t1, d30 and d7.
        AppDriver.server().state.purchases.add(new State.Purchase(user.uuid, product, 1000, ""));
    }

    /** A public conversation on the server (type 1 with the teachers, 2 about a course) holding the messages. */
    private static State.MessageTitle conversation(State.User user, String product, String title, int type, String... messages) {
        State.MessageTitle conversation = new State.MessageTitle(user.uuid, product, title, type, 1);
        // Every seeded message is written by the conversation's owner with no parent and no file.
        // Tests set parents, files and the public flag afterwards through the returned object.
        for (String message : messages) conversation.messages.add(new State.Message(user.uuid, null, message, null));
        AppDriver.server().state.messageTitles.add(conversation);
        return conversation;
    }

    private static void answer(State.MessageTitle conversation, int message, State.User teacher, String text) {
        // The reply's parent is the message at the given index, and indexes count every message,
        // replies included. In the first test mine holds two questions at 0 and 1, so the answer
        // becomes index 2, which is the message that then gets the voice file.
        conversation.messages.add(new State.Message(teacher.uuid, conversation.messages.get(message).uuid, text, null));
    }

    /** The innermost list item that shows the text. */
    private static View item(View root, String text) {
        // Searches depth first and returns the first match in child order. A matching TextView is
        // passed up unchanged until the call whose root is a RecyclerView; there, the recycler's
        // direct child that holds it replaces it, unless the match is itself that direct child.
        // With nested lists the inner recycler picks the row first, and the outer call keeps it
        // because its parent is a RecyclerView. A text outside any list comes back as the TextView
        // itself, and no match gives null.
        if (root instanceof TextView && ((TextView) root).getText().toString().equals(text)) return root;
        if (!(root instanceof ViewGroup)) return null;
        for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
            View child = ((ViewGroup) root).getChildAt(i);
            View found = item(child, text);
            if (found != null) return found.getParent() instanceof RecyclerView || !(root instanceof RecyclerView) ? found : child;
        }
        return null;
    }

    /** From the main page, the screen of the training the user is learning (t1), once it is shown. */
    private static Activity training(Activity main) {
        // Waits for the training title on main before clicking, then for loading to end and the
        // course row to be bound. Callers therefore get a screen whose list is ready.
        waitUntil(() -> screen(main).contains("مبانی بازار سرمایه"));
        click(main, R.id.rl_learning);
        Activity training = next(main);
        waitUntil(() -> view(training, R.id.rlLoading).getVisibility() == View.GONE
                && item(view(training, R.id.rv_courses), "مبانی بازار سرمایه") != null);
        return training;
    }

    /** The screen a notification of the type opens, tapped while the app runs. */
    private static Activity notification(Activity main, String type) {
        // Starts the app again from Splash with a launcher intent carrying type_link, which is how
        // a tapped notification is simulated. Two next steps lead from Splash to the screen that
        // type opens.
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setClass(main, Splash.class).putExtra("type_link", type);
        return next(next(AppDriver.launch(Splash.class, intent)));
    }

    @Test
    public void teachersListMyAndThePublicQuestionsAndMyDiscussionKeepsMineAndTheTeachersApart() {
        State.User teacher = user("98*9121000001", "Dr", "Ahmadi");
        // The answering teacher is marked a supporter, as in the other tests. The signed-in user
        // is not, and for that user the banner opens the teachers list rather than the question
        // list the supporter test reaches.
        teacher.supporter = true;
        State.User other = user("98*9121000003", "Ali", "Rezaei");
        State.MessageTitle others = conversation(other, "", "Dividends", 1, "When are dividends paid?", "Is this private?");
        // Only the first of the other user's messages is public, so its answer shows in the list
        // while the second message must stay hidden.
        others.messages.get(0).isPublic = 1;
        answer(others, 0, teacher, "After the general assembly.");
        State.User user = AppDriver.signedInUser("98*9121000002", "Sara", "Karimi");
        // Owning the training and the d30 package lets the send button open the question form
        // directly, unlike the buying test, where only t1 is owned.
        buys(user, "t1");
        buys(user, "d30");
        State.MessageTitle mine = conversation(user, "", "Stop loss", 1, "Where do I put a stop loss?", "And the target?");
        answer(mine, 0, teacher, "Below the last support.");
        // An upload of kind 2 holding three bytes, attached below to the teacher's answer at index
        // 2.
        State.Upload voice = new State.Upload("answer.mp3", 2, new byte[]{4, 5, 6});
        AppDriver.server().state.uploads.put(voice.uuid, voice);
        mine.messages.get(2).fileUuid = voice.uuid;

        Activity main = AppDriver.startApp();
        Activity training = training(main);
        click(training, R.id.iv_banner);
        Activity teachers = next(training);
        assertEquals(Act_Teacher.class, teachers.getClass());
        waitUntil(() -> screen(teachers).contains("After the general assembly."));
        RecyclerView list = view(teachers, R.id.rv_list);
        // One row bundles the question with its author, its title, the answering teacher and the
        // answer text.
        assertTrue(texts(item(list, "Where do I put a stop loss?")).containsAll(List.of("Sara Karimi", "Stop loss", "Dr Ahmadi", "Below the last support.")));
        // The second question has no reply, so its row shows the waiting label instead.
        assertTrue(texts(item(list, "And the target?")).contains("در انتظار پاسخ"));
        assertTrue(texts(item(list, "When are dividends paid?")).contains("Ali Rezaei"));
        assertFalse(screen(teachers).contains("Is this private?"));
        String heard = "http://files.example/files/" + voice.path;
        // Registers 60-second media info for the file URL. Robolectric's shadow player needs media
        // info for a data source before it can prepare it.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(heard), new ShadowMediaPlayer.MediaInfo(60_000, 0));
        item(list, "Where do I put a stop loss?").findViewById(R.id.tv_play_file).performClick();
        // The play control opens the player as an activity of its own.
        Activity player = next(teachers);
        assertEquals(Dialog_Play_Voice.class, player.getClass());
        click(player, R.id.rl_paly);
        waitUntil(() -> screen(player).contains("توقف فایل"));
        // Reads the player's private field by reflection to check that it was given the answer
        // file's URL.
        assertEquals(DataSource.toDataSource(heard), shadowOf((MediaPlayer) ReflectionHelpers.getField(player, "mPlayer")).getDataSource());
        click(player, R.id.ivClose);
        // A voice that can no longer be loaded leaves the dialog on its play button instead of showing it playing.
        ShadowMediaPlayer.addException(DataSource.toDataSource(heard), new IOException("not found"));
        item(list, "Where do I put a stop loss?").findViewById(R.id.tv_play_file).performClick();
        Activity unheard = next(teachers);
        click(unheard, R.id.rl_paly);
        waitUntil(() -> view(unheard, R.id.AVLoading).getVisibility() == View.GONE);
        assertFalse(screen(unheard).contains("توقف فایل"));
        // After the load fails, the player field is left null.
        assertNull(ReflectionHelpers.getField(unheard, "mPlayer"));
        click(teachers, R.id.tv_send);
        assertEquals(Act_Send_Question.class, next(teachers).getClass());

        // The user's own discussion is reached from main, not through the training screen.
        click(main, R.id.tv_my_question);
        Activity discussion = next(main);
        assertEquals(Act_Single_Question.class, discussion.getClass());
        waitUntil(() -> screen(discussion).contains("Below the last support."));
        RecyclerView messages = view(discussion, R.id.rv_list);
        View question = item(messages, "Where do I put a stop loss?");
        View answer = item(messages, "Below the last support.");
        assertTrue(texts(question).contains("Sara Karimi"));
        assertTrue(texts(answer).contains("Dr Ahmadi"));
        // View type 0 is used for the user's messages and 1 for the teacher's, which is how the
        // screen tells the two apart.
        assertEquals(0, messages.getChildViewHolder(question).getItemViewType());
        assertEquals(1, messages.getChildViewHolder(answer).getItemViewType());
        ((EditText) view(discussion, R.id.et_desc)).setText("What about a long position?");
        click(discussion, R.id.iv_send);
        waitUntil(() -> item(messages, "What about a long position?") != null);
        assertEquals("پیام شما با موفقیت ارسال شد", lastToast());
        // mine held two questions and one answer at indexes 0 to 2, so the sent text lands at
        // index 3.
        assertEquals("What about a long position?", mine.messages.get(3).description);
    }

    @Test
    public void buyingADiscussionHandsAPaidPackageToPaymentAndTheFreeOneLetsMeAskATeacher() throws IOException, InterruptedException {
        State state = AppDriver.server().state;
        State.User user = AppDriver.signedInUser("98*9122000001", "Nima", "Sadeghi");
        // With only t1 owned and no package, send opens the buy screen instead of the question
        // form.
        buys(user, "t1");
        Activity main = AppDriver.startApp();
        Activity training = training(main);
        click(training, R.id.iv_banner);
        Activity teachers = next(training);
        waitUntil(() -> view(teachers, R.id.rlLoading).getVisibility() == View.GONE);
        click(teachers, R.id.tv_send);
        Activity buy = next(teachers);
        assertEquals(Act_Buy_AbleDiscuss.class, buy.getClass());
        // Waits until the default package's price shows as free. The spinner lists three packages.
        waitUntil(() -> "رایگان".equals(((TextView) view(buy, R.id.tv_price)).getText().toString()));
        Spinner packages = view(buy, R.id.s_selector);
        assertEquals(3, packages.getCount());
        AppDriver.leftBeforeItsReplies(Act_Buy_AbleDiscuss.class, buy.getIntent());

        packages.setSelection(1);
        // Running the main looper lets the spinner's selection listener update the price before it
        // is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("50,000 تومان", ((TextView) view(buy, R.id.tv_price)).getText().toString());
        click(buy, R.id.tv_submit);
        // Only the intent is inspected and the payment screen is not driven. The intent must carry
        // the package id d30, the discuss type and the price 50000 without its display formatting.
        Intent payment = shadowOf(buy).getNextStartedActivity();
        assertEquals(ActivityPayment_codeoff.class.getName(), payment.getComponent().getClassName());
        assertEquals("d30", payment.getStringExtra("uuid_value"));
        assertEquals("discuss", payment.getStringExtra("type_param"));
        assertEquals("50000", payment.getStringExtra("price"));

        // Going back to the free package, submit activates it on the server instead of going to
        // payment, and send then opens the question form.
        packages.setSelection(0);
        shadowOf(Looper.getMainLooper()).idle();
        click(buy, R.id.tv_submit);
        waitUntil(() -> "فعال سازی با موفقیت انجام شد".equals(lastToast()));
        click(teachers, R.id.tv_send);
        Activity ask = next(teachers);
        assertEquals(Act_Send_Question.class, ask.getClass());
        click(ask, R.id.rl_addfile);
        Intent picker = shadowOf(ask).getNextStartedActivity();
        assertEquals(Dialog_SelectTypeFile.class.getName(), picker.getComponent().getClassName());
        File chart = File.createTempFile("chart", ".png");
        Files.write(chart.toPath(), new byte[]{1, 2, 3});
        // The file picker's result is faked with an image type, the temp file's path and a volume
        // of 1.
        shadowOf(ask).receiveResult(picker, Activity.RESULT_OK,
                new Intent().putExtra("file_type", "image").putExtra("file_uri", chart.getPath()).putExtra("file_volume", "1"));
        // The media button switching to the filled icon shows that the attachment was accepted.
        waitUntil(() -> shadowOf(((ImageView) view(ask, R.id.iv_media_question)).getDrawable()).getCreatedFromResId() == R.drawable.ic_add_filefull);
        ((EditText) view(ask, R.id.et_title)).setText("Margin");
        ((EditText) view(ask, R.id.et_description)).setText("How does margin trading work?");
        click(ask, R.id.tv_submit);
        assertEquals(Dialog_Ok.class, next(ask).getClass());
        // The new conversation is the last one added to server state. Its first message holds the
        // description and the uploaded bytes.
        State.MessageTitle asked = state.messageTitles.get(state.messageTitles.size() - 1);
        assertEquals(user.uuid, asked.userUuid);
        assertEquals("Margin", asked.title);
        assertEquals("How does margin trading work?", asked.messages.get(0).description);
        assertArrayEquals(new byte[]{1, 2, 3}, state.uploads.get(asked.messages.get(0).fileUuid).bytes);
    }

    @Test
    public void askingNeedsABoughtTrainingAndAnOpenPackageAndTheFreePackageIsOnce() {
        State state = AppDriver.server().state;
        State.User user = AppDriver.signedInUser("98*9123000001", "Leila", "Moradi");
        Activity main = AppDriver.startApp();
        click(main, R.id.tv_my_question);
        Activity discussion = next(main);
        // With nothing bought, the user's discussion is empty, and sending a message gets the
        // server-failure toast.
        waitUntil(() -> view(discussion, R.id.tvNotItem).getVisibility() == View.VISIBLE);
        ((EditText) view(discussion, R.id.et_desc)).setText("Can I ask without a package?");
        click(discussion, R.id.iv_send);
        waitUntil(() -> discussion.getString(R.string.error_server_Failure).equals(lastToast()));

        // Opens the teachers list through a notification of type buyableDiscuss.
        Activity teachers = notification(main, "buyableDiscuss");
        assertEquals(Act_Teacher.class, teachers.getClass());
        click(teachers, R.id.tv_send);
        // Without the training, send only shows a toast and starts no activity.
        waitUntil(() -> "برای پرسش و پاسخ ابتدا باید آموزش ها را خریداری کنید".equals(lastToast()));
        assertNull(shadowOf(teachers).getNextStartedActivity());

        // The purchase is added to server state while the screen stays open, and the next press of
        // send finds it.
        buys(user, "t1");
        click(teachers, R.id.tv_send);
        Activity buy = next(teachers);
        waitUntil(() -> "رایگان".equals(((TextView) view(buy, R.id.tv_price)).getText().toString()));
        click(buy, R.id.tv_submit);
        waitUntil(() -> "فعال سازی با موفقیت انجام شد".equals(lastToast()));
        // A second submit of the free package must not add another purchase. After loading ends,
        // exactly one d7 purchase exists for the user, so d7 is the free package and it is granted
        // once.
        click(buy, R.id.tv_submit);
        waitUntil(() -> view(buy, R.id.rlLoading).getVisibility() == View.GONE);
        assertEquals(1, state.purchases.stream().filter(purchase -> purchase.userUuid.equals(user.uuid) && purchase.productUuid.equals("d7")).count());
    }

    @Test
    public void supporterListsTheQuestionsAndOpensOneWithItsAnswersAndMakesOnePublic() {
        State.User teacher = user("98*9124000003", "Dr", "Rahimi");
        teacher.supporter = true;
        State.MessageTitle asked = conversation(user("98*9124000002", "Omid", "Jafari"), "", "Bonds", 1, "Are bonds safer than stocks?", "And their yield?");
        answer(asked, 0, teacher, "Usually, yes.");
        State.User supporter = AppDriver.signedInUser("98*9124000001", "Dr", "Karimi");
        // The signed-in user is a supporter here, so the same banner opens the question list
        // instead of the teachers list.
        supporter.supporter = true;

        Activity main = AppDriver.startApp();
        Activity training = training(main);
        click(training, R.id.iv_banner);
        Activity questions = next(training);
        assertEquals(Act_Question_List.class, questions.getClass());
        waitUntil(() -> screen(questions).contains("Bonds"));
        assertTrue(texts(item(view(questions, R.id.rvList), "Bonds")).contains("Omid Jafari"));
        item(view(questions, R.id.rvList), "Bonds").performClick();
        Activity single = next(questions);
        assertEquals(Act_Single_Question_List.class, single.getClass());
        waitUntil(() -> screen(single).contains("Usually, yes."));
        View answered = item(view(single, R.id.rvList), "Are bonds safer than stocks?");
        View open = item(view(single, R.id.rvList), "And their yield?");
        // The answered question shows the public switch and hides reply. The open one offers reply
        // and hides the admin answer area.
        assertEquals(View.VISIBLE, answered.findViewById(R.id.swScreenchanel).getVisibility());
        assertEquals(View.GONE, answered.findViewById(R.id.tvReply).getVisibility());
        assertEquals(View.VISIBLE, open.findViewById(R.id.tvReply).getVisibility());
        assertEquals(View.GONE, open.findViewById(R.id.clDescadmin).getVisibility());

        // Tapping the switch must set the first message public on the server.
        answered.findViewById(R.id.swScreenchanel).performClick();
        waitUntil(() -> asked.messages.get(0).isPublic == 1);
    }

    @Test
    public void courseDiscussionListsTheThreadsWithTheirRepliesAndFilesAndTakesMyReply() {
        State.User ali = user("98*9125000002", "Ali", "Tehrani");
        State.User reza = user("98*9125000003", "Reza", "Bagheri");
        // Conversations of type 2 belong to a course, and the c2 thread must not appear on c1's
        // discussion.
        State.MessageTitle thread = conversation(ali, "c1", "", 2, "Which broker should I use?");
        // Reza's message has no parent but sits in Ali's thread, and the thread row shows it with
        // his name.
        thread.messages.add(new State.Message(reza.uuid, null, "Any licensed one.", null));
        conversation(ali, "c2", "", 2, "Another course's thread");
        // chart.png and lesson.mp4 are stored with kinds 0 and 1. The assertions below show the
        // first opened as an image list and the second as a file URL.
        State.Upload chart = new State.Upload("chart.png", 0, new byte[]{1});
        State.Upload lesson = new State.Upload("lesson.mp4", 1, new byte[]{2});
        AppDriver.server().state.uploads.put(chart.uuid, chart);
        AppDriver.server().state.uploads.put(lesson.uuid, lesson);
        thread.messages.get(0).fileUuid = chart.uuid;
        conversation(reza, "c1", "", 2, "My lesson video").messages.get(0).fileUuid = lesson.uuid;
        AppDriver.signedInUser("98*9125000001", "Sara", "Nouri");

        Activity main = AppDriver.startApp();
        Activity training = training(main);
        // The training row expands into its lessons. The lesson row is waited for and then clicked
        // to open the course.
        item(view(training, R.id.rv_courses), "مبانی بازار سرمایه").findViewById(R.id.clickItem).performClick();
        waitUntil(() -> item(view(training, R.id.rv_courses), "1.آشنایی با بورس") != null);
        item(view(training, R.id.rv_courses), "1.آشنایی با بورس").findViewById(R.id.clickItem).performClick();
        Activity course = next(training);
        click(course, R.id.tv_discuss);
        Activity discuss = next(course);
        assertEquals(Act_Discuss.class, discuss.getClass());
        waitUntil(() -> screen(discuss).contains("Any licensed one."));
        View item = item(view(discuss, R.id.rvList), "Which broker should I use?");
        assertTrue(texts(item).containsAll(List.of("Ali Tehrani", "Reza Bagheri", "Any licensed one.")));
        assertFalse(screen(discuss).contains("Another course's thread"));
        item.findViewById(R.id.tv_play_file).performClick();
        // The image attachment is handed on as a one-item img_url list holding the upload's path.
        // The video is passed as its full file URL in file_name.
        assertEquals(List.of(chart.path), shadowOf(discuss).getNextStartedActivity().getStringArrayListExtra("img_url"));
        item(view(discuss, R.id.rvList), "My lesson video").findViewById(R.id.tv_play_file).performClick();
        assertEquals("http://files.example/files/" + lesson.path, shadowOf(discuss).getNextStartedActivity().getStringExtra("file_name"));

        // Replying from a thread opens a form. After submit shows the confirmation, the discussion
        // is opened again so the reply is loaded fresh and shown in the thread with the signed-in
        // user's name.
        item.findViewById(R.id.tv_reply).performClick();
        Activity reply = next(discuss);
        ((EditText) view(reply, R.id.et_description)).setText("Thanks, that helps.");
        click(reply, R.id.tv_submit);
        assertEquals(Dialog_Ok.class, next(reply).getClass());
        click(course, R.id.tv_discuss);
        Activity again = next(course);
        waitUntil(() -> screen(again).contains("Thanks, that helps."));
        assertTrue(texts(item(view(again, R.id.rvList), "Which broker should I use?")).contains("Sara Nouri"));
    }
}
