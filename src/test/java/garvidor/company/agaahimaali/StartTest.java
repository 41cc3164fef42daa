/*
 * Robolectric tests of the app's start path. Each test starts the stub server and sets up
 * preferences, the database or the server's seed as it needs. Each then lets Splash run and checks
 * which screen it hands over to, or how it ends, and what is shown.
 */
package garvidor.company.agaahimaali;

import static garvidor.company.agaahimaali.AppDriver.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import garvidor.company.agaahimaali.Component.ClsSharedPreference;
import garvidor.company.agaahimaali.Data.DbAdapter;
import garvidor.company.agaahimaali.Project.Course.Model.Obj_File;
import garvidor.company.agaahimaali.Project.Main.Activity.Act_Main;
import garvidor.company.agaahimaali.Project.Offline.Activity.Act_Offline_Train;
import garvidor.company.agaahimaali.Project.Splash.Splash;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void splashChecksTheAppAndOpensTheMainPageOfTheSignedInUser() {
        // Signs the user in on the stub server and in preferences before Splash runs, so the main
        // page opens for that user.
        AppDriver.signedInUser("98*9120000001", "Sara", "Karimi");

        Activity screen = AppDriver.startApp();

        assertEquals(Act_Main.class, screen.getClass());
        // Once start completes, preferences hold the API url checked here.
        assertEquals("http://app.company.example/api/", new ClsSharedPreference(screen).getApiUrl());
        // The screen's texts include the name and family joined by a space once the user's data
        // has loaded.
        AppDriver.waitUntil(() -> texts(screen.getWindow().getDecorView()).contains("Sara Karimi"));
    }

    @Test
    public void aGuestsMainPageListsTheFreeCourses() {
        Activity screen = AppDriver.startApp();

        assertEquals(Act_Main.class, screen.getClass());
        // Waits for the seeded free course title to appear in the rv_train list; no dialog may
        // have opened on the way.
        AppDriver.waitUntil(() -> texts(AppDriver.view(screen, R.id.rv_train)).contains("آشنایی با بورس"));
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void anUnsupportedVersionShowsTheServersMessageAndCloses() {
        JsonObject seed = AppDriver.server().state.seed;
        // With min_version set to 29 in the server seed, Splash shows the server's message as a
        // toast and finishes.
        seed.addProperty("min_version", 29);
        // The finally block puts min_version back to 20 even when an assertion fails.
        try {
            // Splash is launched directly instead of through startApp, so the test waits for it to
            // finish instead of waiting for a next screen.
            Activity splash = AppDriver.launch(Splash.class, new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER));
            AppDriver.waitUntil(splash::isFinishing);
            assertTrue(AppDriver.lastToast().contains("پشتیبانی نمی شود"));
            // The stored API url stays empty when the version is rejected.
            assertEquals("", new ClsSharedPreference(splash).getApiUrl());
        } finally {
            seed.addProperty("min_version", 20);
        }
    }

    @Test
    public void withoutNetworkSplashOpensTheDownloadedTrainings() {
        Context context = RuntimeEnvironment.getApplication();
        ClsSharedPreference preference = new ClsSharedPreference(context);
        // A stored uuid and name stand for a user who signed in earlier; the file row below is
        // tied to that uuid.
        preference.set_uuid("u1");
        preference.updateUser("Sara", "Karimi");
        DbAdapter db = new DbAdapter(context).createDatabase().open();
        Obj_File file = new Obj_File();
        file.setId("f1");
        file.setUser_id("u1");
        file.setId_train("t1");
        file.setName_train("Stock market basics");
        file.setStatus(2);
        db.INSERT_Files(file);
        db.close();
        // Clearing the active network leaves the app with no connection, which sends Splash to the
        // offline screen that lists the downloaded training by name.
        shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);

        Activity screen = AppDriver.startApp();

        assertEquals(Act_Offline_Train.class, screen.getClass());
        assertTrue(texts(screen.getWindow().getDecorView()).contains("Stock market basics"));
    }
}
