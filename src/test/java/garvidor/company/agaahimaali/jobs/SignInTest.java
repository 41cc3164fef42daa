package garvidor.company.agaahimaali.jobs;

import static garvidor.company.agaahimaali.AppDriver.click;
import static garvidor.company.agaahimaali.AppDriver.lastToast;
import static garvidor.company.agaahimaali.AppDriver.next;
import static garvidor.company.agaahimaali.AppDriver.texts;
import static garvidor.company.agaahimaali.AppDriver.view;
import static garvidor.company.agaahimaali.AppDriver.waitUntil;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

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
        assertEquals("شماره موبایل خود را وارد نمایید", lastToast());
        ((EditText) view(login, R.id.edtMobileNum)).setText("912345");
        click(login, R.id.tv_submit);
        assertEquals("شماره موبایل خود را به صورت صحیح وارد نمایید", lastToast());

        ((EditText) view(login, R.id.edtMobileNum)).setText("9123456789");
        click(login, R.id.tv_submit);
        Activity activation = next(login);
        assertEquals(Act_Activation.class, activation.getClass());
        State state = AppDriver.server().state;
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
        click(register, R.id.tv_submit);
        waitUntil(() -> "کد معرف وارد شده صحیح نیست".equals(lastToast()));
        ((EditText) view(register, R.id.et_regent_code)).setText("");
        click(register, R.id.tv_submit);
        Activity signedIn = next(next(register));

        assertEquals(Act_Main.class, signedIn.getClass());
        waitUntil(() -> texts(signedIn.getWindow().getDecorView()).contains("Maryam Ahmadi"));
        assertEquals("Maryam", state.usersByMobile.get("98*9123456789").name);
    }

    @Test
    public void profileShowsTheUserAndSavesANewName() {
        State.User user = AppDriver.signedInUser("98*9120000002", "Ali", "Rahimi");
        Activity main = AppDriver.startApp();
        waitUntil(() -> texts(main.getWindow().getDecorView()).contains("Ali Rahimi"));
        click(main, R.id.ivProfile);
        Activity profile = next(main);
        assertEquals(Act_Profile.class, profile.getClass());
        EditText name = view(profile, R.id.et_fname);
        waitUntil(() -> name.getText().toString().equals("Ali"));

        click(profile, R.id.iv_edit_name);
        name.setText("Alireza");
        click(profile, R.id.iv_edit_name);

        waitUntil(() -> "تغییرات با موفقیت ثبت گردید".equals(lastToast()));
        assertEquals("Alireza", user.name);
    }
}
