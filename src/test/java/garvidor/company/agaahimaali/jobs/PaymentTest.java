/*
 * Tests paying for trainings against the in-process server: buying at a bank gateway, paying from
 * the wallet, applying discount and reagent codes, charging the wallet, and introducing friends.
 * Each test signs a user in, sets that user's wallet or purchases in the shared `State` when it
 * needs them, and drives the screens by taps and clicks. A payment that leaves the app is checked
 * by reading the browser intent the screen started and fetching that address from the server.
 * `tap` finds a view by its visible text and climbs toward the view that would take a real touch.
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
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import garvidor.company.agaahimaali.AppDriver;
import garvidor.company.agaahimaali.Component.Global;
import garvidor.company.agaahimaali.Project.Download.Activity.Act_ListDownload;
import garvidor.company.agaahimaali.Project.Introduce.Activity.Act_Introduce_List;
import garvidor.company.agaahimaali.Project.Training.Activity.TrainSingle.Act_Train_Single;
import garvidor.company.agaahimaali.Project.Wallet_Payment.Activity.payment_codeoff.ActivityPayment_codeoff;
import garvidor.company.agaahimaali.Project.Wallet_Payment.Dialog.Dialog_Codeoff;
import garvidor.company.agaahimaali.Project.Wallet_Payment.Dialog.Dialog_Codeoffe_wallet;
import garvidor.company.agaahimaali.R;
import server.State;

@RunWith(RobolectricTestRunner.class)
public class PaymentTest {

    /**
     * All texts shown in the activity's window, collected by `AppDriver.texts`.
     */
    private static List<String> screen(Activity activity) {
        return texts(activity.getWindow().getDecorView());
    }

    /** From the main page, the screen of the training the user is learning (t1, "250,000" after its discount). */
    private static Act_Train_Single training(Activity main) {
        // Waits for the main page's training list before clicking the learning row, whose training
        // t1 is then awaited until its price shows.
        waitUntil(() -> screen(main).contains("مبانی بازار سرمایه"));
        click(main, R.id.rl_learning);
        Act_Train_Single training = (Act_Train_Single) next(main);
        waitUntil(() -> screen(training).contains("250,000"));
        return training;
    }

    /** Taps the visible text: the touch reaches the clickable view around it, or one laid under it. */
    private static void tap(Activity activity, String text) {
        // Fails with the text as its message when nothing visible shows it.
        View view = find(activity.getWindow().getDecorView(), text);
        assertNotNull(text, view);
        // At each level, a sibling with a click listener whose hit rectangle contains the center
        // of the current view takes over; when several do, the last one in child order wins. For
        // example, a label placed over a clickable background view sends the tap to that
        // background. With no such sibling, the search moves up to the parent.
        while (!view.hasOnClickListeners()) {
            ViewGroup parent = (ViewGroup) view.getParent();
            Rect at = new Rect();
            view.getHitRect(at);
            for (int i = 0; i < parent.getChildCount(); i++) {
                Rect under = new Rect();
                parent.getChildAt(i).getHitRect(under);
                if (parent.getChildAt(i).hasOnClickListeners() && under.contains(at.centerX(), at.centerY())) view = parent.getChildAt(i);
            }
            if (!view.hasOnClickListeners()) view = parent;
        }
        view.performClick();
        // Runs the work the click posted to the main looper before the test goes on.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Returns the first visible `TextView` in depth-first order whose text equals the given text
     * exactly; hidden subtrees are skipped.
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

    /** The training's payment sheet (dialog_select_peyment; nothing in the app opens it, so the test does) and one of its options. */
    private static Activity sheetOption(Act_Train_Single training, int option) {
        // The sheet is held in a static field of `Act_Train_Single`, so the option is looked up
        // there once `show_payment` has shown it.
        training.show_payment();
        Act_Train_Single.mBottomSheetDialog.findViewById(option).performClick();
        return next(training);
    }

    /** The page the browser shows for the address the app opened. */
    private static String gatewayPage(Activity from) throws IOException {
        // Takes the next started intent, which must be a view action whose address is on the
        // server's gateway path, and reads that page from the server as UTF-8 text.
        Intent browser = shadowOf(from).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertTrue(browser.getDataString(), browser.getDataString().startsWith("http://app.company.example/gateway/"));
        try (InputStream in = new URL(browser.getDataString()).openStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    @Test
    public void buyingALockedCourseOnlineGoesToTheChosenBankWhichLeavesItLockedUntilAPurchaseIsPaid() throws IOException {
        State state = AppDriver.server().state;
        State.User user = AppDriver.signedInUser("98*9127000011", "Sara", "Rahimi");
        // Points external storage at the directory two levels above the encrypted files folder,
        // creating it first, so the app's download folder falls inside it.
        File storage = new File(Global.GET_DIRECTORY_FILE_encrypt).getParentFile().getParentFile();
        Files.createDirectories(storage.toPath());
        ShadowEnvironment.setExternalStorageDirectory(storage.toPath());
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Activity main = AppDriver.startApp();
        waitUntil(() -> screen(main).contains("مدیریت مالی شخصی"));
        tap(main, "مدیریت مالی شخصی");
        Activity training = next(main);
        Activity course = course(training);

        // Tapping a file of the unbought course asks for the purchase; its OK button opens the
        // payment screen.
        tap(course, "بودجه ماهانه");
        buyAsked().findViewById(R.id.btn_dialog_ok).performClick();
        Activity payment = next(course);
        assertEquals(ActivityPayment_codeoff.class, payment.getClass());
        waitUntil(() -> screen(payment).containsAll(List.of("200,000 تومان", "بانک ملت", "بانک سامان")));
        // Chooses the second listed bank before paying, and the gateway page must name that bank.
        tap(payment, "بانک سامان");
        click(payment, R.id.tv_pay);
        waitUntil(payment::isFinishing);
        String page = gatewayPage(payment);
        // The gateway shows the amount of 200000 and reports the payment as unpaid, so the server
        // still does not count t2 as owned.
        assertTrue(page, page.contains("بانک سامان") && page.contains("200000 تومان") && page.contains("پرداخت نشده"));
        assertFalse(state.owns(user, "t2"));
        // Opening the course again still gives the buy dialog, because nothing was paid.
        Activity locked = course(training);
        tap(locked, "بودجه ماهانه");
        buyAsked();

        // A purchase recorded straight on the server is enough for the next opening of the course
        // to treat the file as bought, so tapping it opens the download list.
        state.purchases.add(new State.Purchase(user.uuid, "t2", 200000, ""));
        Activity bought = course(training);
        tap(bought, "بودجه ماهانه");
        assertEquals(Act_ListDownload.class.getName(), shadowOf(bought).getNextStartedActivity().getComponent().getClassName());
    }

    /** The dialog the locked course shows, asking the user to buy it first. */
    private static Dialog buyAsked() {
        // Checks that the latest dialog is showing and carries the message that the course must be
        // bought first.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing() && texts(dialog.getWindow().getDecorView()).contains("برای استفاده از درس ها ابتدا باید خریداری کنید"));
        return dialog;
    }

    /** The training's course, opened from its list (its row unfolded), once its files are shown. */
    private static Activity course(Activity training) {
        // The training title is tapped only while the course row is absent, so that a list that is
        // already unfolded is not tapped again.
        waitUntil(() -> screen(training).contains("مدیریت مالی شخصی"));
        if (!screen(training).contains("1.بودجه بندی")) tap(training, "مدیریت مالی شخصی");
        tap(training, "1.بودجه بندی");
        Activity course = next(training);
        waitUntil(() -> screen(course).contains("بودجه ماهانه"));
        return course;
    }

    @Test
    public void walletPurchaseIsRefusedWhenTheWalletIsShortAndWithACodeLowersTheWalletAndItsHistory() {
        State state = AppDriver.server().state;
        State.User user = AppDriver.signedInUser("98*9127000031", "Reza", "Amini");
        user.wallet = 220000;
        Activity main = AppDriver.startApp();
        Activity wallet = sheetOption(training(main), R.id.tv_wallet);
        assertEquals(Dialog_Codeoffe_wallet.class, wallet.getClass());

        click(wallet, R.id.tvNext);
        waitUntil(() -> "موجودی کیف پول کافی نیست؛ مبلغ 250000 تومان و موجودی 220000 تومان است".equals(lastToast()));
        assertFalse(state.owns(user, "t1"));
        ((EditText) view(wallet, R.id.edtOff)).setText("OFF20");
        click(wallet, R.id.tvOkOff);
        // OFF20 takes 20 percent off 250,000, leaving 200,000, which the wallet covers.
        waitUntil(() -> screen(wallet).containsAll(List.of("200,000 تومان", "تخفیف 20درصدی اعمال شد")));
        click(wallet, R.id.tvNext);
        waitUntil(wallet::isFinishing);
        assertEquals("پرداخت موفق", lastToast());
        assertEquals(Act_Train_Single.class.getName(), shadowOf(wallet).getNextStartedActivity().getComponent().getClassName());
        assertTrue(state.owns(user, "t1"));
        // 220,000 minus the 200,000 paid leaves 20,000 in the wallet.
        assertEquals(20000, user.wallet);

        click(main, R.id.ll_wallet);
        Activity charge = next(main);
        // The wallet screen shows the new balance and a wallet purchase of 200,000 in its history.
        waitUntil(() -> screen(charge).containsAll(List.of("20,000 تومان  ", " خرید با کیف پول ", "200,000")));
    }

    @Test
    public void discountAndReagentCodesAreCheckedByTheServerWhichPricesThePaymentWithThem() throws IOException {
        State.User friend = AppDriver.signedInUser("98*9127000022", "Nima", "Sadeghi");
        State.User user = AppDriver.signedInUser("98*9127000021", "Sara", "Karimi");
        user.wallet = 30000;
        Activity main = AppDriver.startApp();
        Act_Train_Single training = training(main);
        click(training, R.id.tv_pay);
        Activity payment = next(training);
        waitUntil(() -> screen(payment).contains("بانک ملت"));
        EditText code = view(payment, R.id.edtOff);

        click(payment, R.id.tvOkOff);
        // An empty code is refused at once with a toast, before any server check.
        assertEquals("کد تخفیف نباید خالی باشد", lastToast());
        for (String refused : new String[]{"NOPE", user.reagentCode}) {
            // Resets the toasts so the wait below cannot be satisfied by the identical toast of
            // the previous code.
            ShadowToast.reset();
            // A made-up code is refused, and so is the user's own reagent code.
            code.setText(refused);
            click(payment, R.id.tvOkOff);
            waitUntil(() -> "کد تخفیف وارد شده معتبر نیست".equals(lastToast()));
        }
        click(payment, R.id.swType);
        // With the wallet switched on: 250,000 minus 30,000 gives 220,000.
        assertEquals("220,000 تومان", ((TextView) view(payment, R.id.tvPrice)).getText().toString());
        code.setText("OFF20");
        click(payment, R.id.tvOkOff);
        // OFF20 takes 50,000, leaving 200,000, and the switched-on wallet takes 30,000 more:
        // 170,000.
        waitUntil(() -> screen(payment).containsAll(List.of("170,000 تومان", "تخفیف 20 درصد اعمال شد")));
        click(payment, R.id.swType);
        assertEquals("200,000 تومان", ((TextView) view(payment, R.id.tvPrice)).getText().toString());
        code.setText("MINUS50");
        click(payment, R.id.tvOkOff);
        // MINUS50 takes a fixed 50,000 off 250,000, leaving 200,000.
        waitUntil(() -> screen(payment).containsAll(List.of("200,000 تومان", "تخفیف 50000 تومان اعمال شد")));
        code.setText(friend.reagentCode);
        click(payment, R.id.tvOkOff);
        // The friend's reagent code gives 10 percent, 25,000 off 250,000, which leaves 225,000 to
        // pay at the gateway.
        waitUntil(() -> screen(payment).containsAll(List.of("225,000 تومان", "تخفیف 10 درصد اعمال شد")));
        click(payment, R.id.tv_pay);
        waitUntil(payment::isFinishing);
        assertTrue(gatewayPage(payment).contains("225000 تومان"));

        // The online option of the payment sheet prices OFF20 the same way, at 200,000.
        Activity online = sheetOption(training, R.id.tv_online);
        ((EditText) view(online, R.id.edtOff)).setText("OFF20");
        click(online, R.id.tvNext);
        waitUntil(online::isFinishing);
        assertEquals("200,000 تومان", ((TextView) view(online, R.id.tvPriceOff)).getText().toString());
        assertTrue(gatewayPage(online).contains("200000 تومان"));
    }

    @Test
    public void walletChargeListsTheBanksAndStaysUnpaidAtTheGateway() throws IOException {
        State.User user = AppDriver.signedInUser("98*9127000001", "Reza", "Amini");
        Activity main = AppDriver.startApp();
        waitUntil(() -> screen(main).contains("Reza Amini"));
        click(main, R.id.ll_wallet);
        Activity wallet = next(main);
        // A new user's wallet shows zero together with the list of banks.
        waitUntil(() -> screen(wallet).containsAll(List.of("0 تومان  ", "بانک ملت", "بانک سامان")));

        ((EditText) view(wallet, R.id.edt_price)).setText("3000");
        click(wallet, R.id.tv_submit);
        assertEquals(wallet.getString(R.string.limitCharge), lastToast());
        ((EditText) view(wallet, R.id.edt_price)).setText("20000000000");
        click(wallet, R.id.tv_submit);
        assertEquals(wallet.getString(R.string.maxCharge), lastToast());
        ((EditText) view(wallet, R.id.edt_price)).setText("20000");
        tap(wallet, "بانک سامان");
        click(wallet, R.id.tv_submit);
        waitUntil(wallet::isFinishing);
        String page = gatewayPage(wallet);
        assertTrue(page, page.contains("بانک سامان") && page.contains("20000 تومان") && page.contains("پرداخت نشده"));
        // The gateway leaves the charge unpaid, so the wallet stays at zero.
        assertEquals(0, user.wallet);
    }

    @Test
    public void introducingFriendsAddsRegisteredPhonesOnceEachUpToTheBoughtTrainingsLimit() {
        // Two other users are registered first so that their numbers can be introduced, and t1 is
        // bought so the training shows as paid and offers introducing.
        State state = AppDriver.server().state;
        AppDriver.signedInUser("98*9127000042", "Nima", "Sadeghi");
        AppDriver.signedInUser("98*9127000043", "Leila", "Moradi");
        State.User user = AppDriver.signedInUser("98*9127000041", "Sara", "Rahimi");
        state.purchases.add(new State.Purchase(user.uuid, "t1", 250000, ""));
        Activity main = AppDriver.startApp();
        waitUntil(() -> screen(main).contains("مبانی بازار سرمایه"));
        click(main, R.id.rl_learning);
        Activity training = next(main);
        waitUntil(() -> "پرداخت شده".equals(((TextView) view(training, R.id.tv_pay)).getText().toString()));
        click(training, R.id.tv_introduce);
        Intent opened = shadowOf(training).getNextStartedActivity();
        assertEquals(Act_Introduce_List.class.getName(), opened.getComponent().getClassName());
        // Builds the introduce list from the very intent the training started and keeps its
        // controller, so the test can later pause and resume it.
        ActivityController<Act_Introduce_List> controller = Robolectric.buildActivity(Act_Introduce_List.class, opened).setup();
        Activity list = controller.get();
        waitUntil(() -> screen(list).contains("معرفی‌شده‌ای وجود ندارد"));

        // A number no user has is refused: the dialog closes with a not-found toast.
        Activity unknown = introduce(list, "9127000049");
        waitUntil(unknown::isFinishing);
        assertEquals("کاربری یافت نشد", lastToast());
        Activity friend = introduce(list, "9127000042");
        waitUntil(() -> screen(friend).containsAll(List.of("Nima Sadeghi ", "9127000042")));
        click(friend, R.id.tvAdd);
        waitUntil(friend::isFinishing);
        assertEquals("شماره مورد نظر شما ثبت شد.", lastToast());
        // The list is expected to show the newly added friend once it is paused and resumed.
        controller.pause().resume();
        waitUntil(() -> screen(list).containsAll(List.of("Nima Sadeghi", "98*9127000042")));

        // Adding the same number a second time is refused as already given access.
        Activity again = introduce(list, "9127000042");
        waitUntil(() -> screen(again).contains("Nima Sadeghi "));
        click(again, R.id.tvAdd);
        waitUntil(again::isFinishing);
        assertEquals("به کاربر قبلا دسترسی داده شده است", lastToast());
        Activity second = introduce(list, "9127000043");
        waitUntil(() -> screen(second).contains("Leila Moradi "));
        click(second, R.id.tvAdd);
        waitUntil(second::isFinishing);
        controller.pause().resume();
        waitUntil(() -> screen(list).contains("98*9127000043"));
        // With one training bought and two numbers added, a further attempt is refused with the
        // too-many-users toast.
        click(list, R.id.fab);
        assertEquals("تعداد کاربران دسترسی داده بیش از حد مجاز است.", lastToast());
    }

    /** Opens the phone dialog from the list and checks the typed number. */
    private static Activity introduce(Activity list, String phone) {
        // Opens the phone dialog from the list's button, types the number without its prefix, and
        // submits it for the server to look up.
        click(list, R.id.fab);
        Activity dialog = next(list);
        ((EditText) view(dialog, R.id.edtMobileNum)).setText(phone);
        click(dialog, R.id.tv_submit);
        return dialog;
    }
}
