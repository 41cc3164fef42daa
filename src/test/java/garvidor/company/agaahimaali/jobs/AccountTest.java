/*
 * Robolectric tests that drive the app's account-side screens against the in-memory server state
 * that AppDriver holds: the inbox, earnings and payout requests, referral sharing, currency
 * prices, push notifications, the upload of the push token, settings, contact links and sign-out.
 * Each test arranges users, purchases, payouts or messages by writing straight into that server
 * state, starts the app signed in, and walks from screen to screen with click, tap and next.
 * Asynchronous replies are awaited with waitUntil on the visible texts. Helpers such as earnings
 * and nextController return an ActivityController where a test must pause and resume a screen so
 * that it reloads.
 */
package garvidor.company.agaahimaali.jobs;

import static garvidor.company.agaahimaali.AppDriver.click;
import static garvidor.company.agaahimaali.AppDriver.lastToast;
import static garvidor.company.agaahimaali.AppDriver.next;
import static garvidor.company.agaahimaali.AppDriver.texts;
import static garvidor.company.agaahimaali.AppDriver.view;
import static garvidor.company.agaahimaali.AppDriver.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.Switch;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.viewpager.widget.ViewPager;

import com.google.firebase.FirebaseApp;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.messaging.RemoteMessage;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.Arrays;

import butterknife.internal.DebouncingOnClickListener;

import org.json.JSONException;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import garvidor.company.agaahimaali.AppDriver;
import garvidor.company.agaahimaali.Component.ClsSharedPreference;
import garvidor.company.agaahimaali.Component.TouchImageView;
import garvidor.company.agaahimaali.Project.Act_Setting;
import garvidor.company.agaahimaali.Project.Act_ShowPic_adpter;
import garvidor.company.agaahimaali.Project.ContactUs.Act_Contact;
import garvidor.company.agaahimaali.Project.Course.Activity.Act_Course;
import garvidor.company.agaahimaali.Project.Earns_Money.Activity.Earns_Money.Act_Earns_Money;
import garvidor.company.agaahimaali.Project.Earns_Money.Activity.Last_Pay_Details.Act_LastPayDetails;
import garvidor.company.agaahimaali.Project.Earns_Money.Activity.Request_Pay_Details.Act_RequestPayDetails;
import garvidor.company.agaahimaali.Project.Earns_Money.Activity.SubSet.Act_SubSet;
import garvidor.company.agaahimaali.Project.Earns_Money.Activity.Way_Earns.Act_WayEarnsMoney;
import garvidor.company.agaahimaali.Project.Earns_Money.Dialog.Dialog_Request_Gift;
import garvidor.company.agaahimaali.Project.Main.Activity.Act_Main;
import garvidor.company.agaahimaali.Project.Main.Activity.share.Act_share_app;
import garvidor.company.agaahimaali.Project.Message.Activity.Message.Act_Message;
import garvidor.company.agaahimaali.Project.Message.Activity.MessageSingle.Act_Message_Single;
import garvidor.company.agaahimaali.Project.Permission.Dialog_Permission;
import garvidor.company.agaahimaali.Project.Rerouting.Act_Rerouting;
import garvidor.company.agaahimaali.Project.Splash.Splash;
import garvidor.company.agaahimaali.PushNotification.Act_Getpush;
import garvidor.company.agaahimaali.PushNotification.MyFirebaseMessagingService;
import garvidor.company.agaahimaali.R;
import server.State;

@RunWith(RobolectricTestRunner.class)
public class AccountTest {
    /**
     * The Robolectric application shared by every test; the shadows of its started activities,
     * permissions, package manager and notification manager are read through it.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /** A tap left pending by an earlier test does not block this one's first tap, and the file provider serves this test's folders. */
    @Before
    public void freshTaps() {
        // ButterKnife's debouncer clears this static flag after a click and posts its reset to the
        // main looper, so a test that ends before the looper runs would leave the next test's
        // first click swallowed.
        ReflectionHelpers.setStaticField(DebouncingOnClickListener.class, "enabled", true);
        // FileProvider caches its path strategy per authority in a static map, so a strategy
        // resolved against an earlier test's application directories would still be served without
        // this clear.
        ReflectionHelpers.<java.util.Map<?, ?>>getStaticField(FileProvider.class, "sCache").clear();
    }

    /**
     * The fake server's mutable state; tests add to it and remove from it directly to set up what
     * later requests will return.
     */
    private static State state() {
        return AppDriver.server().state;
    }

    /** The main page of a user signed in on the device, once it shows the user. */
    private static Activity mainOf(String mobile, String name, String family) {
        // The user must exist and be signed in on the device before startApp, because the main
        // page reads the session when it starts.
        AppDriver.signedInUser(mobile, name, family);
        Activity main = AppDriver.startApp();
        // The main page fills the user's name in from a server reply, so this wait is what makes
        // the returned screen ready for clicks.
        waitUntil(() -> shows(main, name + " " + family));
        return main;
    }

    /** A user on the server who is not signed in on the device. */
    private static State.User user(String mobile, String name, String family) {
        // Goes through the same send-code and check-code steps that sign-up uses, so the server
        // assigns the uuid and the reagent code exactly as it does for a real user.
        State state = state();
        state.sendCode(mobile);
        State.User user = state.checkCode(mobile, state.lastCode(mobile));
        user.name = name;
        user.family = family;
        // Marks the account as fully registered without any device session, so the user exists
        // only on the server.
        user.registered = true;
        return user;
    }

    /** A seller whose code a buyer used for a training (250,000), a course (150,000) and another (120,000): 52,000 of gifts at 10%. */
    private static State.User sellerWithSales(String mobile, String buyerMobile) {
        // The seller must already exist on the server, normally through mainOf, or this lookup
        // returns null and the next line that reads the seller's code fails.
        State.User seller = state().usersByMobile.get(mobile);
        State.User buyer = user(buyerMobile, "Ali", "Moradi");
        // Linking the buyer to the code is what makes the buyer appear in the seller's subset
        // list; the purchases below carry the code so that they count as the seller's gifts.
        buyer.usedReagentCode = seller.reagentCode;
        // At a 10% share the gifts come to 25,000 + 15,000 + 12,000, which is the 52,000 the
        // earnings screen shows as requestable.
        state().purchases.add(new State.Purchase(buyer.uuid, "t1", 250000, seller.reagentCode));
        state().purchases.add(new State.Purchase(buyer.uuid, "c2", 150000, seller.reagentCode));
        state().purchases.add(new State.Purchase(buyer.uuid, "c3", 120000, seller.reagentCode));
        return seller;
    }

    private static boolean shows(Activity activity, String... texts) {
        // Passes only when every given text appears as an exact item among the texts AppDriver
        // collects from the window; a partial match does not count.
        return texts(activity.getWindow().getDecorView()).containsAll(Arrays.asList(texts));
    }

    /** Taps the visible item showing this text, as a finger on it reaches its clickable row. */
    private static void tap(Activity activity, String text) {
        // The first visible view, searched depth first, whose whole text equals the given text.
        View view = find(activity.getWindow().getDecorView(), text);
        assertNotNull(text, view);
        while (!view.hasOnClickListeners()) view = (View) view.getParent();
        view.performClick();
        // Runs whatever the click posted to the main looper, for example the start of the next
        // activity, before the caller goes on.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static View find(View view, String text) {
        // Both INVISIBLE and GONE views cut off their whole subtree, so a label hidden inside a
        // collapsed section is never matched.
        if (view.getVisibility() != View.VISIBLE) return null;
        if (view instanceof TextView && ((TextView) view).getText().toString().equals(text)) return view;
        // Leaves that are not text views end the search on their branch; groups are searched child
        // by child in layout order.
        if (!(view instanceof ViewGroup)) return null;
        for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }

    /** Like AppDriver.next, with the screen's lifecycle in the test's hands. */
    @SuppressWarnings("unchecked")
    private static ActivityController<Activity> nextController(Activity from) {
        // A one-element array, because the lambda given to waitUntil can only assign to an
        // effectively final holder.
        Intent[] started = new Intent[1];
        waitUntil(() -> (started[0] = shadowOf(from).getNextStartedActivity()) != null);
        try {
            // setup() takes the new activity through create, start and resume, and the returned
            // controller lets the caller pause and resume it later, as the payout test does to
            // make the earnings reload.
            return Robolectric.buildActivity((Class<Activity>) Class.forName(started[0].getComponent().getClassName()), started[0]).setup();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void type(Activity activity, int id, String text) {
        // The text is set directly, so no key events or input filters run, only the text watchers.
        AppDriver.<EditText>view(activity, id).setText(text);
    }

    /** The earnings screen of the main page's user, once loaded. */
    private static ActivityController<Activity> earnings(Activity main, String requestable) {
        // The wait inside expects exactly the requestable total as the screen formats it, with
        // thousands separators, for example "52,000" for 52,000.
        click(main, R.id.rl_ern_money);
        ActivityController<Activity> earnings = nextController(main);
        assertEquals(Act_Earns_Money.class, earnings.get().getClass());
        // The total arrives from the server asynchronously, so the screen counts as loaded only
        // once this field shows the expected amount.
        waitUntil(() -> AppDriver.<TextView>view(earnings.get(), R.id.tv_total_able_payed).getText().toString().equals(requestable));
        return earnings;
    }

    @Test
    public void inboxListsTheMessagesAndOpeningOneMarksItReadAndOffersItsAction() throws InterruptedException {
        // The user who is signed in owns a ticket thread of two messages: the user's own question
        // and a reply from a second user, whose parent is the first message's uuid.
        State.User mina = AppDriver.signedInUser("98*9121100001", "Mina", "Ahmadi");
        State.MessageTitle ticket = new State.MessageTitle(mina.uuid, "tc-1", "Wallet", 0, 0);
        ticket.messages.add(new State.Message(mina.uuid, null, "My wallet shows nothing", null));
        ticket.messages.add(new State.Message(user("98*9121100003", "Dr", "Rad").uuid, ticket.messages.get(0).uuid, "It is charged now.", null));
        state().messageTitles.add(ticket);
        Activity main = AppDriver.startApp();
        waitUntil(() -> shows(main, "Mina Ahmadi"));
        TextView messages = view(main, R.id.tvCountMessage);
        TextView tickets = view(main, R.id.tv_count_tiket);
        assertTrue(messages.isShown() && tickets.isShown());
        // The badge for general messages is a different count from the ticket badge, which counts
        // the single ticket arranged above.
        assertEquals("3", messages.getText().toString());
        assertEquals("1", tickets.getText().toString());

        click(main, R.id.rl_message);
        Activity inbox = next(main);
        assertEquals(Act_Message.class, inbox.getClass());
        waitUntil(() -> shows(inbox, "تخفیف دوره آشنایی با بورس", "سایت آگاهی مالی", "خوش آمدید"));

        tap(inbox, "سایت آگاهی مالی");
        Activity message = next(inbox);
        assertEquals(Act_Message_Single.class, message.getClass());
        waitUntil(() -> shows(message, "سایت آگاهی مالی", "1403/02/05", "رفتن به سایت")
                && texts(message.getWindow().getDecorView()).toString().contains("مقاله های تازه را در سایت بخوانید."));
        // Opening one message lowers the stored unread count from 3 to 2, and it is that stored
        // count the main page shows when it restarts.
        assertEquals(2, new ClsSharedPreference(message).getMessageCount());
        click(message, R.id.tv_submit);
        // The message's action button opens its link through an intent with this data URL.
        assertEquals("http://www.company.example/blog", shadowOf(message).getNextStartedActivity().getDataString());
        AppDriver.leftBeforeItsReplies(Act_Message_Single.class, message.getIntent());

        click(main, R.id.rl_message);
        Activity again = next(main);
        waitUntil(() -> shows(again, "سایت آگاهی مالی"));
        // The label's direct parent is the row, so each row's unread marker is looked up within
        // its own row and not in the whole list.
        View read = (View) find(again.getWindow().getDecorView(), "سایت آگاهی مالی").getParent();
        View unread = (View) find(again.getWindow().getDecorView(), "خوش آمدید").getParent();
        // A message that was opened hides its marker as INVISIBLE, so the row keeps its layout,
        // while a message not yet opened still shows it.
        assertEquals(View.INVISIBLE, read.findViewById(R.id.tvCountProduct).getVisibility());
        assertEquals(View.VISIBLE, unread.findViewById(R.id.tvCountProduct).getVisibility());

        Activity restarted = AppDriver.startApp();
        waitUntil(() -> shows(restarted, "مبانی بازار سرمایه"));
        // The count shown after a restart comes from the decremented value kept on the device.
        assertEquals("2", AppDriver.<TextView>view(restarted, R.id.tvCountMessage).getText().toString());
    }

    @Test
    public void aCourseWithoutStorageAccessAsksForItInThePermissionDialog() {
        Activity main = mainOf("98*9121100002", "Nima", "Saberi");
        click(main, R.id.rl_message);
        Activity inbox = next(main);
        waitUntil(() -> shows(inbox, "تخفیف دوره آشنایی با بورس"));
        // This message's action leads to a course, and opening a course without storage permission
        // starts the permission dialog.
        tap(inbox, "تخفیف دوره آشنایی با بورس");
        Activity message = next(inbox);
        waitUntil(() -> shows(message, "مشاهده دوره"));
        click(message, R.id.tv_submit);

        Activity course = next(message);
        assertEquals(Act_Course.class, course.getClass());
        // The dialog is started from the application context and not from the course screen, so it
        // is read from the application's shadow.
        Intent asked = shadowOf(app).getNextStartedActivity();
        assertEquals(Dialog_Permission.class.getName(), asked.getComponent().getClassName());
        // Built by hand from the recorded intent, because Robolectric records a start without
        // creating the activity.
        Activity dialog = Robolectric.buildActivity(Dialog_Permission.class, asked).setup().get();
        click(dialog, R.id.tv_submit);
        assertEquals(Arrays.asList(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE),
                Arrays.asList(shadowOf(dialog).getLastRequestedPermission().requestedPermissions));
        // Granting first and then delivering the result reproduces the system's answer, and the
        // dialog finishes on it.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        dialog.onRequestPermissionsResult(shadowOf(dialog).getLastRequestedPermission().requestCode,
                shadowOf(dialog).getLastRequestedPermission().requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        assertTrue(dialog.isFinishing());
    }

    @Test
    public void earningsShowTheGiftsOfSalesWithTheUserCodeAndAPaymentRequestTakesThem() {
        Activity main = mainOf("98*9121100011", "Reza", "Karimi");
        // Sales are added after the main page has loaded; the earnings screen fetches them fresh
        // when it opens.
        sellerWithSales("98*9121100011", "98*9121100012");

        ActivityController<Activity> earnings = earnings(main, "52,000");
        // Each sale row shows the buyer's name with the course name, the 10% gift, 25,000 of
        // 250,000, and the full price; 520,000 is the sum of the three prices.
        waitUntil(() -> shows(earnings.get(), "Ali Moradi\n (مبانی بازار سرمایه) ", "25,000 تومان", "250,000 تومان", "Reza Karimi", "520,000 تومان"));

        click(earnings.get(), R.id.tv_request_for_pay);
        Activity request = next(earnings.get());
        assertEquals(Dialog_Request_Gift.class, request.getClass());
        // The card is typed as 16 plain digits, and the server keeps it grouped in fours with
        // dashes, as the assertion below shows.
        type(request, R.id.et_cart_number, "6037991234567890");
        type(request, R.id.et_price, "50000");
        click(request, R.id.tv_submit);
        waitUntil(request::isFinishing);
        assertEquals("درخواست با موفقیت ثبت شد", lastToast());
        // The newest payout is the last one added to the list.
        State.Payout payout = state().payouts.get(state().payouts.size() - 1);
        assertEquals(50000, payout.price);
        assertEquals("6037-9912-3456-7890", payout.card);

        // Pausing and resuming makes the screen fetch again: 52,000 minus the 50,000 just
        // requested leaves 2,000 requestable, and 50,000 becomes held.
        earnings.pause().resume();
        waitUntil(() -> AppDriver.<TextView>view(earnings.get(), R.id.tv_total_able_payed).getText().toString().equals("2,000"));
        assertEquals("50,000", AppDriver.<TextView>view(earnings.get(), R.id.tv_total_noable_payed).getText().toString());
    }

    @Test
    public void requestedGiftsAreUnrequestableWithTheirReasonAndPastRequestsAreListed() {
        Activity main = mainOf("98*9121100021", "Sima", "Rad");
        State.User seller = sellerWithSales("98*9121100021", "98*9121100022");
        // A pending payout of 50,000 set up directly, with an empty third field, before the
        // earnings screen loads for the first time.
        state().payouts.add(new State.Payout(seller.uuid, 50000, "", "6037-9912-3456-7890"));
        Activity earnings = earnings(main, "2,000").get();
        assertEquals("50,000", AppDriver.<TextView>view(earnings, R.id.tv_total_noable_payed).getText().toString());

        click(earnings, R.id.ll_unRequestable);
        Activity held = next(earnings);
        assertEquals(Act_RequestPayDetails.class, held.getClass());
        // The 50,000 request is spread over the gifts: 25,000 and 15,000 in full and 10,000 of the
        // 12,000 gift, so 2,000 of that gift stays free.
        waitUntil(() -> shows(held, "25,000 تومان", "15,000 تومان", "10,000 تومان"));
        // Tapping a held gift shows a dialog, not an activity, that names the request amount which
        // holds it.
        tap(held, "10,000 تومان");
        waitUntil(() -> ShadowDialog.getLatestDialog() != null
                && texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).toString().contains("درخواست پرداخت 50,000 تومانی"));

        click(earnings, R.id.ll_Requestable);
        Activity free = next(earnings);
        // What is left of the third sale is listed among the requestable gifts with its 2,000.
        waitUntil(() -> shows(free, "Ali Moradi\n (بودجه بندی) ", "2,000 تومان"));

        click(earnings, R.id.ll_LastPay);
        Activity past = next(earnings);
        assertEquals(Act_LastPayDetails.class, past.getClass());
        // A payout that is not yet paid shows a placeholder made of these two characters where the
        // receipt would go, and no button to view the receipt.
        waitUntil(() -> shows(past, "50,000 تومان", "\u0640\u0640"));
        assertFalse(shows(past, "مشاهده فاکتور"));
    }

    @Test
    public void paymentRequestsAreRefusedWithoutEnoughRequestableGifts() {
        Activity main = mainOf("98*9121100031", "Omid", "Jafari");
        // With no sales the requestable total is "0", and asking for a payment is refused with a
        // toast before any request screen opens.
        Activity nothing = earnings(main, "0").get();
        click(nothing, R.id.tv_request_for_pay);
        assertEquals("درآمدی برای درخواست ندارید", lastToast());
        assertNull(shadowOf(nothing).getNextStartedActivity());

        sellerWithSales("98*9121100031", "98*9121100032");
        Activity earnings = earnings(main, "52,000").get();
        click(earnings, R.id.tv_request_for_pay);
        Activity request = next(earnings);
        // An empty form is refused first, since neither a card nor a sheba number was given.
        click(request, R.id.tv_submit);
        assertEquals("حداقل یکی از فیلد ها را پر کنید", lastToast());
        type(request, R.id.et_sheba_number, "120170000000123456789012");
        // 52,001 is one more than the 52,000 requestable, so the balance check refuses it.
        type(request, R.id.et_price, "52001");
        click(request, R.id.tv_submit);
        assertEquals(" مبلغ درخواست از شارژ شما نباید بیشتر باشد", lastToast());
        // 49,999 is within the balance but under the 50,000 minimum, so a different message
        // refuses it; none of the refusals closes the form.
        type(request, R.id.et_price, "49999");
        click(request, R.id.tv_submit);
        assertEquals("حداقل مبلغ نباید از 50000 تومان کمتر باشد", lastToast());
        assertFalse(request.isFinishing());
    }

    @Test
    public void aUserTheServerNoLongerKnowsIsSignedOutOfTheEarnings() {
        Activity main = mainOf("98*9121100151", "Mehr", "Tavakoli");
        // The server no longer finds this mobile number, while the device still holds the session.
        state().usersByMobile.remove("98*9121100151");

        click(main, R.id.rl_ern_money);
        Activity earnings = next(main);
        // The earnings screen closes itself, clears the stored sign-in and sends the user back to
        // Splash.
        waitUntil(earnings::isFinishing);
        assertFalse(new ClsSharedPreference(app).isLoggedIn());
        assertEquals(Splash.class.getName(), shadowOf(earnings).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void waysToEarnShowTheUserCodeAndShareTheAppWithIt() throws IOException {
        Activity main = mainOf("98*9121100041", "Hadi", "Nouri");
        String code = state().usersByMobile.get("98*9121100041").reagentCode;
        // Sharing attaches the installed package file, so it has to exist on disk before the share
        // is tapped.
        installedApk();

        click(main, R.id.tv_share);
        Activity ways = next(main);
        assertEquals(Act_WayEarnsMoney.class, ways.getClass());
        // The screen shows the user's own reagent code and the text describing the 10% share.
        waitUntil(() -> shows(ways, code) && texts(ways.getWindow().getDecorView()).toString().contains("10 درصد مبلغ خرید او"));

        click(ways, R.id.tv_code);
        assertSharesTheApp(ways, code);
    }

    @Test
    public void subsetsListTheUsersWhoSignedUpWithTheCode() {
        Activity main = mainOf("98*9121100051", "Leila", "Hosseini");
        State.User seller = sellerWithSales("98*9121100051", "98*9121100052");
        // A second user who used the code but has bought nothing, so one subset row shows 3
        // purchases and the other none.
        user("98*9121100053", "Kian", "Sadeghi").usedReagentCode = seller.reagentCode;
        Activity earnings = earnings(main, "52,000").get();

        click(earnings, R.id.cl_subsett);
        Activity subsets = next(earnings);
        assertEquals(Act_SubSet.class, subsets.getClass());
        // The buyer who made all three sales shows 3 purchases this month and "%100", and the
        // other user shows 0 and "%0".
        waitUntil(() -> shows(subsets, "Ali Moradi", "3 خرید در این ماه", "%100", "Kian Sadeghi", "0 خرید در این ماه", "%0"));
    }

    @Test
    public void currencyPricesShowTheListWithTheCoinBubblesAndConvertDollarsToCoins() throws InterruptedException {
        Activity main = mainOf("98*9121100061", "Pari", "Ghasemi");

        click(main, R.id.rlRerouting);
        Activity prices = next(main);
        assertEquals(Act_Rerouting.class, prices.getClass());
        // The list, the bubble percentages and the quarter-coin price all come from the fake
        // server's price reply.
        waitUntil(() -> shows(prices, "قیمت ها هر بیست دقیقه به روز می شوند", "دلار", "600,000", "1.2 %", "حباب ربع سکه (%)", "40.8",
                "حباب نیم سکه (%)", "30.95", "حباب سکه (%)", "26.27", "ربع سکه", "140,000,000"));
        long refreshIn = 0;
        // The countdown to the next refresh is shown as four separate digit views, read from the
        // thousands down to the ones; digits 0, 7, 4, 2 give ((0*10+7)*10+4)*10+2 = 742.
        for (int digit : new int[]{R.id.tvHezargan, R.id.tvSadgan, R.id.tvDahgan, R.id.tvYekan}) {
            refreshIn = refreshIn * 10 + Long.parseLong(AppDriver.<TextView>view(prices, digit).getText().toString());
        }
        // The number must lie between 1 and 1200; the message carries the value that was read if
        // it fails.
        assertTrue(String.valueOf(refreshIn), refreshIn > 0 && refreshIn <= 1200);

        type(prices, R.id.edtDollar, "600000");
        click(prices, R.id.tv_submit);
        // With only the dollar field filled the converter refuses, because it needs two of its
        // inputs.
        assertEquals("لطفا 2 گزینه را پر نمایید", lastToast());
        type(prices, R.id.edtAnasGlobal, "2350");
        click(prices, R.id.tv_submit);
        // From 600,000 and 2,350 the converter writes 331740370 into the coin field.
        assertEquals("331740370", AppDriver.<EditText>view(prices, R.id.edtCoin).getText().toString());

        // Left before its prices arrive, the screen takes no late reply and starts no refresh.
        assertEquals("", AppDriver.<TextView>view(AppDriver.leftBeforeItsReplies(Act_Rerouting.class, prices.getIntent()), R.id.tvText).getText().toString());
    }

    /** A message as Firebase hands it to the service: notification keys and the data the server sent. */
    private static RemoteMessage push(String id, String actionType, String title) {
        // An empty link, so the data bundle always has the link key.
        return push(id, actionType, title, "");
    }

    private static RemoteMessage push(String id, String actionType, String title, String link) {
        // Built from raw keys so the message matches what Firebase would deliver to
        // onMessageReceived.
        Bundle bundle = new Bundle();
        // A null title leaves out every notification key, so the message carries only data, which
        // the service turns into no notification, as notification 9 shows.
        if (title != null) {
            bundle.putString("gcm.n.e", "1");
            bundle.putString("gcm.notification.title", title);
            bundle.putString("gcm.notification.body", "متن " + title);
        }
        bundle.putString("action_type", actionType);
        bundle.putString("link", link);
        // The id decides the notification id; a null id gives a notification under id 0.
        bundle.putString("id_push", id);
        return new RemoteMessage(bundle);
    }

    /** Taps the notification and brings up the screen it opens. */
    private Activity tapNotification(int id) throws PendingIntent.CanceledException {
        // Notifications are looked up by the id that came from the push's id field.
        Notification notification = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(id);
        // Sending the content PendingIntent records the start on the application's shadow, from
        // where the started intent is read.
        notification.contentIntent.send();
        Intent opened = shadowOf(app).getNextStartedActivity();
        try {
            // The class is loaded from the recorded component so that AppDriver can launch the
            // real screen with the same intent.
            return AppDriver.launch(Class.forName(opened.getComponent().getClassName()).asSubclass(Activity.class), opened);
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    @Test
    public void aPushBecomesANotificationWhoseTapOpensTheScreenItNames() throws PendingIntent.CanceledException {
        mainOf("98*9121100071", "Sara", "Mohammadi");
        MyFirebaseMessagingService service = Robolectric.setupService(MyFirebaseMessagingService.class);

        // No id and no action type: the notification is kept under id 0 and opens Splash.
        service.onMessageReceived(push(null, null, "خبر تازه"));
        // The link push puts its URL in the notification's intent as data.
        service.onMessageReceived(push("10", "linksite", "سایت", "https://example.com/news"));
        service.onMessageReceived(push("7", "rerouting", "قیمت تازه سکه"));
        service.onMessageReceived(push("8", "message", "پیام تازه"));
        service.onMessageReceived(push("9", "message", null));
        // A large id that still fits in an int becomes its own notification id and still opens the
        // prices screen.
        service.onMessageReceived(push("1766160000", "rerouting", "قیمت تازه دلار"));

        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        assertEquals("قیمت تازه سکه", shadowOf(shadowOf(manager).getNotification(7)).getContentTitle());
        assertEquals("متن قیمت تازه سکه", shadowOf(shadowOf(manager).getNotification(7)).getContentText());
        assertNull(shadowOf(manager).getNotification(9));
        // getSavedIntent is the intent wrapped inside the PendingIntent, checked without sending
        // it.
        assertEquals(Splash.class.getName(), shadowOf(shadowOf(manager).getNotification(0).contentIntent).getSavedIntent().getComponent().getClassName());
        assertEquals("https://example.com/news", shadowOf(shadowOf(manager).getNotification(10).contentIntent).getSavedIntent().getDataString());
        Activity prices = tapNotification(7);
        assertEquals(Act_Rerouting.class, prices.getClass());
        waitUntil(() -> shows(prices, "دلار", "600,000"));
        Activity inbox = tapNotification(8);
        assertEquals(Act_Message.class, inbox.getClass());
        waitUntil(() -> shows(inbox, "خوش آمدید"));
        assertEquals(Act_Rerouting.class, tapNotification(1766160000).getClass());
    }

    /** Taps a push Firebase showed in the tray with the app's click action: Act_Getpush, then Splash, then the main page, which opens the screen. */
    private Activity tapTrayPush(String actionType) {
        // The action string must resolve through the manifest's intent filter with the DEFAULT
        // category, as a tray tap would.
        Intent tray = new Intent("garvidor.company.agaahimaali.PushNotification.Act_Getpush").setPackage(app.getPackageName())
                .putExtra("app_name", "agahimali").putExtra("action_type", actionType).putExtra("link", "");
        ResolveInfo target = app.getPackageManager().resolveActivity(tray, PackageManager.MATCH_DEFAULT_ONLY);
        assertNotNull(target);
        assertEquals(Act_Getpush.class.getName(), target.activityInfo.name);
        // The resolved class name is put into the intent so that launch builds exactly the
        // activity the filter chose; from there the chain goes Getpush, then Splash, then the main
        // page.
        Activity splash = next(AppDriver.launch(Act_Getpush.class, tray.setClassName(app, target.activityInfo.name)));
        assertEquals(Splash.class, splash.getClass());
        Activity main = next(splash);
        assertEquals(Act_Main.class, main.getClass());
        // The main page passes the action on and opens the target screen.
        return next(main);
    }

    @Test
    public void aTappedPushFromTheTrayGoesThroughGetpushAndTheMainPageToItsScreen() {
        mainOf("98*9121100081", "Tara", "Mousavi");

        Activity prices = tapTrayPush("rerouting");
        assertEquals(Act_Rerouting.class, prices.getClass());
        waitUntil(() -> shows(prices, "دلار", "600,000"));
        Activity inbox = tapTrayPush("message");
        assertEquals(Act_Message.class, inbox.getClass());
        waitUntil(() -> shows(inbox, "خوش آمدید"));

        // A push with a link but no action_type ends the chain at the main page, with no further
        // screen.
        Intent linkOnly = new Intent("garvidor.company.agaahimaali.PushNotification.Act_Getpush").setClassName(app, Act_Getpush.class.getName())
                .putExtra("app_name", "agahimali").putExtra("link", "t1");
        Activity main = next(next(AppDriver.launch(Act_Getpush.class, linkOnly)));
        assertEquals(Act_Main.class, main.getClass());
        waitUntil(() -> shows(main, "Tara Mousavi"));
    }

    @Test
    public void theTokenFirebaseHoldsIsSentToTheServerWhenTheMainPageStarts() throws IOException, JSONException {
        State.User user = AppDriver.signedInUser("98*9121100091", "Yas", "Kamali");
        // The app's process starts anew, so Firebase's singletons are made anew on this device.
        FirebaseApp.clearInstancesForTest();
        // Clearing this static field lets FirebaseInstanceId be created again for the new
        // FirebaseApp; the field is named as the library names it.
        ReflectionHelpers.setStaticField(FirebaseInstanceId.class, "zzb", null);
        FirebaseApp.initializeApp(app);
        // Firebase keeps on the device the token Google issued at an earlier start; no Google server is rebuilt here.
        new File(ContextCompat.getNoBackupFilesDir(app), "com.google.android.gms.appid-no-backup").createNewFile();
        // The stored token sits under a key built from the sender id in the app's resources, as a
        // JSON object with the token and its timestamp.
        app.getSharedPreferences("com.google.android.gms.appid", Context.MODE_PRIVATE).edit()
                .putString("|T|" + app.getString(R.string.gcm_defaultSenderId) + "|*", new JSONObject().put("token", "fcm-token-h11")
                        .put("appVersion", "28").put("timestamp", System.currentTimeMillis()).toString()).commit();

        // The device name sent to the server is the manufacturer and the model joined by a space.
        ShadowBuild.setManufacturer("Samsung");
        ShadowBuild.setModel("SM-A515F");

        AppDriver.startApp();
        // The token reaches the server only after the main page has started and made its request,
        // so the test polls for it.
        waitUntil(() -> user.pushToken.equals("fcm-token-h11"));
        assertEquals("Samsung SM-A515F", user.deviceName);
        assertEquals(Build.VERSION.RELEASE, user.deviceVersion);
    }

    @Test
    public void settingsKeepTheChoicesAndLaterScreensUseTheFontSize() {
        Activity main = mainOf("98*9121100101", "Arash", "Bahrami");
        click(main, R.id.rlRerouting);
        Activity before = next(main);
        // Text size measured under the default setting, for comparison after the change.
        float medium = AppDriver.<TextView>view(before, R.id.tvText).getTextSize();

        click(main, R.id.tv_setting);
        Activity settings = next(main);
        assertEquals(Act_Setting.class, settings.getClass());
        // performClick on a switch toggles it, and the settings screen stores the new state
        // straight away, as the reads below show.
        view(settings, R.id.sw_crash_report).performClick();
        view(settings, R.id.sw_auto_download).performClick();
        view(settings, R.id.rb_large).performClick();
        ClsSharedPreference preference = new ClsSharedPreference(app);
        assertTrue(preference.getCheckCrashReport());
        assertTrue(preference.get_auto_download());
        assertEquals("Large", preference.get_font_size());

        click(main, R.id.tv_setting);
        Activity again = next(main);
        // A settings screen opened again reads its initial state from the stored preferences.
        assertTrue(AppDriver.<Switch>view(again, R.id.sw_crash_report).isChecked());
        assertTrue(AppDriver.<CompoundButton>view(again, R.id.rb_large).isChecked());
        click(main, R.id.rlRerouting);
        Activity after = next(main);
        // The large font adds 8 pixels to the medium size on screens opened after the change.
        assertEquals(medium + 8, AppDriver.<TextView>view(after, R.id.tvText).getTextSize(), 0.01);
    }

    @Test
    public void contactDialsAndMailsTheOfficeAndTheDrawerOpensItsLinks() {
        Activity main = mainOf("98*9121100111", "Bita", "Zand");

        click(main, R.id.tv_contact);
        Activity contact = next(main);
        assertEquals(Act_Contact.class, contact.getClass());
        assertTrue(shows(contact, "آموزش مالی برای همه", "02100000000", "support@company.example"));
        // Phone contact uses ACTION_DIAL with a tel: URI, so no call permission is needed.
        click(contact, R.id.cl_phoneCall);
        Intent dial = shadowOf(contact).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:02100000000", dial.getDataString());
        click(contact, R.id.cl_mail);
        // The mail is wrapped in a chooser, so the send intent is the chooser's EXTRA_INTENT.
        Intent mail = shadowOf(contact).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, mail.getAction());
        assertEquals("support@company.example", mail.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);

        // The drawer's links open as view intents on the main page itself.
        click(main, R.id.rl_telegram);
        assertEquals("http://telegram.me/agahimali_channel", shadowOf(main).getNextStartedActivity().getDataString());
        click(main, R.id.rl_instagram);
        assertEquals("http://instagram.com/agahimali", shadowOf(main).getNextStartedActivity().getDataString());
        click(main, R.id.rl_website);
        assertEquals("http://company.example", shadowOf(main).getNextStartedActivity().getDataString());
    }

    @Test
    public void theRulesLinkOpensThePolicyAndExitSignsOut() {
        Activity main = mainOf("98*9121100121", "Dina", "Farahani");

        click(main, R.id.tv_rule);
        assertEquals(Uri.parse("http://privacy.app.example/policy"), shadowOf(main).getNextStartedActivity().getData());

        click(main, R.id.tv_exit);
        // Exit shows an ordinary Dialog on the main page and not a new activity, so it is read
        // from ShadowDialog.
        Dialog exit = ShadowDialog.getLatestDialog();
        assertTrue(texts(exit.getWindow().getDecorView()).containsAll(Arrays.asList("خروج از حساب کاربری", "بلی")));
        // Confirming signs the user out, shows a toast and returns to Splash.
        exit.findViewById(R.id.btn_dialog_ok).performClick();
        assertEquals("خارج شدید", lastToast());
        assertFalse(new ClsSharedPreference(app).isLoggedIn());
        assertEquals(Splash.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    /** The app's installed package file, as on a device. */
    private void installedApk() throws IOException {
        File apk = new File(app.getApplicationInfo().sourceDir);
        // The package file is written only when missing, with placeholder bytes, since the share
        // needs a file on disk and not a real package.
        if (!apk.exists()) {
            apk.getParentFile().mkdirs();
            Files.write(apk.toPath(), "installed app".getBytes());
        }
    }

    /** The chooser the screen opened offers the app's file from the FileProvider with the reagent code. */
    private void assertSharesTheApp(Activity screen, String code) {
        Intent[] chooser = new Intent[1];
        // Waits for the chooser intent, because the screen may start it after asynchronous work.
        waitUntil(() -> (chooser[0] = shadowOf(screen).getNextStartedActivity()) != null);
        Intent share = chooser[0].getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        Uri file = share.getParcelableExtra(Intent.EXTRA_STREAM);
        // The stream is a content URI from the app's FileProvider authority, not a raw file path.
        assertEquals("garvidor.company.agaahimaali.provider", file.getAuthority());
        // The share text carries the reagent code after its label; the text is the failure
        // message.
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT), share.getStringExtra(Intent.EXTRA_TEXT).contains("کد معرف : " + code));
        assertTrue(file.getPath().endsWith(".apk"));
    }

    @Test
    public void theShareScreenSharesTheAppFileThroughTheFileProvider() throws IOException {
        mainOf("98*9121100131", "Elham", "Navabi");
        String code = state().usersByMobile.get("98*9121100131").reagentCode;
        installedApk();

        // Launched on its own, without the main page's menu, to check the standalone share screen.
        Activity share = AppDriver.launch(Act_share_app.class, new Intent(app, Act_share_app.class));
        assertTrue(shows(share, code, "اپلیکیشن آگاهی مالی را نصب کنید"));
        click(share, R.id.cl_code);
        assertSharesTheApp(share, code);
    }

    @Test
    public void thePaidRequestsReceiptOpensInThePictureViewer() {
        Activity main = mainOf("98*9121100141", "Shirin", "Abedi");
        State.User seller = sellerWithSales("98*9121100141", "98*9121100142");
        State.Payout payout = new State.Payout(seller.uuid, 50000, "", "6037-9912-3456-7890");
        // Status 1 and a receipt file make this payout count as paid, so it is totalled under last
        // payments and offers its receipt.
        payout.status = 1;
        payout.file = "img/receipt-h11.png";
        state().payouts.add(payout);
        Activity earnings = earnings(main, "2,000").get();
        // Only the paid 50,000 is in the last-pay total, and the requestable balance is again
        // 2,000.
        assertEquals("50,000", AppDriver.<TextView>view(earnings, R.id.tv_total_last_pay).getText().toString());

        click(earnings, R.id.ll_LastPay);
        Activity past = next(earnings);
        waitUntil(() -> shows(past, "مشاهده فاکتور"));
        click(past, R.id.tv_show_factor);
        Activity pictures = next(past);
        assertEquals(Act_ShowPic_adpter.class, pictures.getClass());
        ViewPager pager = view(pictures, R.id.pager);
        // A single receipt gives the pager one page, and the page counter shows "1".
        assertEquals(1, pager.getAdapter().getCount());
        assertTrue(shows(pictures, "1"));
        View page = pager.getChildAt(0);
        assertTrue(page.findViewById(R.id.image_complete) instanceof TouchImageView);
        // The loading view is hidden once the image has loaded, so the wait ends when the receipt
        // is on screen.
        waitUntil(() -> page.findViewById(R.id.pvLoading_view).getVisibility() == View.GONE);
    }
}
