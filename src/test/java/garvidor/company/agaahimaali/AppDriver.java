package garvidor.company.agaahimaali;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.BooleanSupplier;

import androidx.core.content.FileProvider;

import com.google.firebase.FirebaseApp;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import butterknife.internal.DebouncingOnClickListener;
import garvidor.company.agaahimaali.Component.ClsSharedPreference;
import garvidor.company.agaahimaali.Component.Global;
import garvidor.company.agaahimaali.Project.Splash.Splash;
import server.State;
import server.StubServer;

/** Drives the app as its launcher and a user would, against the stand-in server on this machine. */
public final class AppDriver {
    private AppDriver() {
    }

    public static StubServer server() {
        try {
            return StubServer.start(80);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    public static <T extends Activity> T launch(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Starts the app as the launcher does and returns the screen Splash hands over to. */
    public static Activity startApp() {
        server();
        // A new process on a device: no tap held back by ButterKnife's debounce, no FileProvider roots of an earlier storage.
        ReflectionHelpers.setStaticField(DebouncingOnClickListener.class, "enabled", true);
        ReflectionHelpers.<java.util.Map<?, ?>>getStaticField(FileProvider.class, "sCache").clear();
        // On a device FirebaseInitProvider does this when the process starts; Robolectric runs no providers.
        if (FirebaseApp.getApps(RuntimeEnvironment.getApplication()).isEmpty()) FirebaseApp.initializeApp(RuntimeEnvironment.getApplication());
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClass(RuntimeEnvironment.getApplication(), Splash.class);
        return next(launch(Splash.class, launcher));
    }

    /** Waits until the activity starts another of the app's screens, then brings that one up and returns it. */
    @SuppressWarnings("unchecked")
    public static Activity next(Activity from) {
        Intent[] started = new Intent[1];
        waitUntil(() -> {
            started[0] = shadowOf(from).getNextStartedActivity();
            return started[0] != null && started[0].getComponent() != null;
        });
        try {
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(started[0].getComponent().getClassName());
            return launch(type, started[0]);
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Opens the screen, leaves it before its replies are handled, then lets them arrive and fails if the app
     * crashes.
     */
    public static <T extends Activity> T leftBeforeItsReplies(Class<T> type, Intent intent) throws InterruptedException {
        List<Throwable> crashes = new ArrayList<>();
        Thread main = Thread.currentThread();
        Thread.UncaughtExceptionHandler device = main.getUncaughtExceptionHandler();
        main.setUncaughtExceptionHandler((thread, crash) -> crashes.add(crash));
        ActivityController<T> screen;
        try {
            screen = Robolectric.buildActivity(type, intent).create().start().resume();
            screen.pause().stop().destroy();
            letRepliesArrive();
        } finally {
            main.setUncaughtExceptionHandler(device);
        }
        assertEquals(Collections.emptyList(), crashes);
        return screen.get();
    }

    /** Lets the replies in flight reach the main looper and be handled, twice, for a request that a reply starts. */
    public static void letRepliesArrive() throws InterruptedException {
        for (int reply = 0; reply < 2; reply++) {
            Thread.sleep(1_000);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** Runs the main looper (and its clock) until the condition holds, for up to 20 seconds. */
    public static void waitUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 20_000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            if (condition.getAsBoolean()) return;
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        fail("condition not met in time");
    }

    /** A user made on the stand-in server and signed in on the device, as check_code and register leave it. */
    public static State.User signedInUser(String mobile, String name, String family) {
        State state = server().state;
        state.sendCode(mobile);
        State.User user = state.checkCode(mobile, state.lastCode(mobile));
        user.name = name;
        user.family = family;
        user.registered = true;
        ClsSharedPreference preference = new ClsSharedPreference(Global.getAppContext());
        preference.set_api_token(user.apiToken);
        preference.set_uuid(user.uuid);
        preference.updateUser(name, family);
        return user;
    }

    public static <T extends View> T view(Activity activity, int id) {
        T view = activity.findViewById(id);
        assertNotNull(view);
        return view;
    }

    public static void click(Activity activity, int id) {
        view(activity, id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static String lastToast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** Every visible text on the screen, in order. */
    public static List<String> texts(View root) {
        List<String> texts = new ArrayList<>();
        collect(root, texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) texts.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), texts);
        }
    }
}
