/*
 * Drives the sign-in and profile screens end to end through AppDriver against a fake server whose
 * State the tests both seed and inspect. The first test walks from the main screen's profile icon
 * through mobile entry, SMS activation and registration. It checks each validation toast on the
 * way and the stored user at the end. The second test starts with a user already signed in, edits
 * the name, uploads a picture from the gallery, deletes it, and checks how a missing referral code
 * is shown. Screens are chained with next, and asynchronous results are polled with waitUntil
 * rather than asserted at once.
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
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import java.io.File;
import java.io.IOException;
import java.net.URL;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import garvidor.company.agaahimaali.AppDriver;
import garvidor.company.agaahimaali.Project.Login_Activation_Register.Activation.Act_Activation;
import garvidor.company.agaahimaali.Project.Login_Activation_Register.Login.Act_Login;
import garvidor.company.agaahimaali.Project.Login_Activation_Register.Register.Act_Register;
import garvidor.company.agaahimaali.Project.Main.Activity.Act_Main;
import garvidor.company.agaahimaali.Project.Profile.Show.Act_Profile;
import garvidor.company.agaahimaali.R;
import server.State;

@RunWith(RobolectricTestRunner.class)
public class SignInTest {

    @Test
    public void newUserSignsInWithTheSmsCodeAndRegisters() {
        Activity main = AppDriver.startApp();
        click(main, R.id.ivProfile);
        Activity login = next(main);
        assertEquals(Act_Login.class, login.getClass());

        click(login, R.id.tv_submit);
        // Submitting an empty number gives the first toast. A six-digit number then fails the
        // format check with a different toast, so both branches of the input check are covered
        // before a valid ten-digit number is sent.
        assertEquals("شماره موبایل خود را وارد نمایید", lastToast());
        ((EditText) view(login, R.id.edtMobileNum)).setText("912345");
        click(login, R.id.tv_submit);
        assertEquals("شماره موبایل خود را به صورت صحیح وارد نمایید", lastToast());

        ((EditText) view(login, R.id.edtMobileNum)).setText("9123456789");
        click(login, R.id.tv_submit);
        Activity activation = next(login);
        assertEquals(Act_Activation.class, activation.getClass());
        State state = AppDriver.server().state;
        // The code exists in server state only after the app's request is handled, so the test
        // polls for it. The key joins the country prefix and the number in the form State uses.
        waitUntil(() -> state.lastCode("98*9123456789") != null);
        String code = state.lastCode("98*9123456789");

        ((EditText) view(activation, R.id.et_code)).setText(code.equals("11111") ? "22222" : "11111");
        waitUntil(() -> "\u00a0کد تایید وارد شده اشتباه است".equals(lastToast()));
        ((EditText) view(activation, R.id.et_code)).setText(code);
        Activity register = next(activation);
        assertEquals(Act_Register.class, register.getClass());

        ((EditText) view(register, R.id.et_name)).setText("Maryam");
        ((EditText) view(register, R.id.et_family)).setText("Ahmadi");
        ((EditText) view(register, R.id.et_regent_code)).setText("NO-SUCH-CODE");
        // An unknown referral code is rejected with a toast. Clearing the field and submitting
        // again shows that an empty code is accepted.
        click(register, R.id.tv_submit);
        waitUntil(() -> "کد معرف وارد شده صحیح نیست".equals(lastToast()));
        ((EditText) view(register, R.id.et_regent_code)).setText("");
        click(register, R.id.tv_submit);
        // Two next steps separate the register screen from the signed-in main screen.
        Activity signedIn = next(next(register));

        assertEquals(Act_Main.class, signedIn.getClass());
        waitUntil(() -> texts(signedIn.getWindow().getDecorView()).contains("Maryam Ahmadi"));
        // Checks the server record as well as the greeting on screen.
        assertEquals("Maryam", state.usersByMobile.get("98*9123456789").name);
    }

    @Test
    public void profileShowsTheUserAndSavesANewNameAndTakesAPictureAndDropsIt() throws IOException {
        State.User user = AppDriver.signedInUser("98*9120000002", "Ali", "Rahimi");
        Activity main = AppDriver.startApp();
        waitUntil(() -> texts(main.getWindow().getDecorView()).contains("Ali Rahimi"));
        click(main, R.id.ivProfile);
        Activity profile = next(main);
        assertEquals(Act_Profile.class, profile.getClass());
        EditText name = view(profile, R.id.et_fname);
        waitUntil(() -> name.getText().toString().equals("Ali"));

        // The edit icon is clicked once to start editing and again to save. The server user is the
        // same object signedInUser returned, so its name shows the saved value.
        click(profile, R.id.iv_edit_name);
        name.setText("Alireza");
        click(profile, R.id.iv_edit_name);

        waitUntil(() -> "تغییرات با موفقیت ثبت گردید".equals(lastToast()));
        assertEquals("Alireza", user.name);

        // Storage and camera permissions are granted first so picking a picture is not held up by
        // a permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        File picture = File.createTempFile("avatar", ".png");
        Files.write(picture.toPath(), new byte[]{7, 8, 9});
        click(profile, R.id.tv_change_pic);
        ShadowDialog.getLatestDialog().findViewById(R.id.ll_gallery).performClick();
        Intent gallery = shadowOf(profile).getNextStartedActivity();
        assertEquals(Intent.ACTION_GET_CONTENT, gallery.getAction());
        shadowOf(profile).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        waitUntil(() -> "تغییر عکس".equals(AppDriver.<TextView>view(profile, R.id.tv_change_pic).getText().toString()));
        assertEquals(View.VISIBLE, view(profile, R.id.iv_delete_pic).getVisibility());
        // Fetches the stored avatar through its file URL and compares it with the three bytes
        // written to the temp file, which proves the upload carried the picture's content.
        assertArrayEquals(new byte[]{7, 8, 9}, new URL("http://files.example/files/" + user.avatar).openStream().readAllBytes());

        // The profile is opened again from main, so the deletion runs on a freshly loaded screen
        // that already shows the avatar.
        click(main, R.id.ivProfile);
        Activity again = next(main);
        waitUntil(() -> "تغییر عکس".equals(AppDriver.<TextView>view(again, R.id.tv_change_pic).getText().toString()));
        click(again, R.id.iv_delete_pic);
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_dialog_ok).performClick();
        waitUntil(() -> "تصویر با موفقیت حذف شد".equals(lastToast()));
        assertEquals("افزودن عکس", AppDriver.<TextView>view(again, R.id.tv_change_pic).getText().toString());
        // Deleting leaves the avatar as an empty string on the server.
        assertEquals("", user.avatar);

        // With no referral code recorded, the code field must load empty and stay editable. The
        // field is set back to an empty string once the screen has loaded the name.
        user.usedReagentCode = null;
        click(main, R.id.ivProfile);
        Activity noCode = next(main);
        waitUntil(() -> "Alireza".equals(AppDriver.<EditText>view(noCode, R.id.et_fname).getText().toString()));
        user.usedReagentCode = "";
        assertEquals("", AppDriver.<EditText>view(noCode, R.id.et_code).getText().toString());
        assertTrue(AppDriver.<EditText>view(noCode, R.id.et_code).isEnabled());
    }
}
