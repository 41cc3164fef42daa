/*
 * Robolectric tests of shared components: money formatting, turning server timestamps into Solar
 * Hijri text, reading bytes back through EncryptedFileDataSourceFactory, and the Dagger-built
 * Retrofit API talking to the stub server that AppDriver starts.
 */
package garvidor.company.agaahimaali.Component;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.net.Uri;

import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.file.Files;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import garvidor.company.agaahimaali.AppDriver;
import garvidor.company.agaahimaali.Network.ApplicationModule;
import garvidor.company.agaahimaali.Network.DaggerNetComponent;
import garvidor.company.agaahimaali.Network.NetModule;
import garvidor.company.agaahimaali.Network.RetrofitApiInterface;
import garvidor.company.agaahimaali.Project.Login_Activation_Register.Model.Ser_User_Show;
import garvidor.company.agaahimaali.Service.PlayerService;
import garvidor.company.agaahimaali.utils.EncryptedFileDataSourceFactory;
import retrofit2.Response;
import server.State;

@RunWith(RobolectricTestRunner.class)
public class ComponentTest {

    @Test
    public void pricesGetThousandsSeparators() {
        // Digits are grouped in threes from the right, so seven digits gain two commas, and a
        // single zero is left unchanged.
        assertEquals("1,250,000", Number_Formater_Aln.GetMoneyFormat("1250000"));
        assertEquals("0", Number_Formater_Aln.GetMoneyFormat("0"));
    }

    @Test
    public void serverDatesTurnIntoSolarHijriWithPersianDigits() {
        // The two timestamps fall on either side of the Solar Hijri new year, so one maps to the
        // first day of 1403 and the other to the last day of 1402, both written in Persian digits.
        assertEquals("۱۴۰۳/۰۱/۰۱", Global.convertDate_to_shamsi("2024-03-20 10:00:00"));
        assertEquals("۱۴۰۲/۱۲/۲۹", Global.convertDate_to_shamsi("2024-03-19 23:59:59"));
    }

    @Test
    public void encryptedFileReadsBackAsTheOriginalBytes() throws Exception {
        // Fills 50,000 bytes with i*31 truncated to a byte, for example i=9 gives 279, stored as
        // 23, so the data spans many cipher blocks and several 4096-byte reads.
        byte[] plain = new byte[50_000];
        for (int i = 0; i < plain.length; i++) plain[i] = (byte) (i * 31);
        SecretKeySpec key = new SecretKeySpec("YOUR_AES_KEY_16B".getBytes(), PlayerService.AES_ALGORITHM);
        IvParameterSpec iv = new IvParameterSpec("0000000000000000".getBytes());
        Cipher cipher = Cipher.getInstance(PlayerService.AES_TRANSFORMATION);
        cipher.init(Cipher.ENCRYPT_MODE, key, iv);
        File file = File.createTempFile("voice", ".enc");
        Files.write(file.toPath(), cipher.doFinal(plain));

        // A separate Cipher instance goes to the factory, so decryption does not depend on the
        // state of the encrypting one.
        DataSource source = new EncryptedFileDataSourceFactory(Cipher.getInstance(PlayerService.AES_TRANSFORMATION), key, iv,
                new DefaultBandwidthMeter()).createDataSource();
        source.open(Uri.fromFile(file));
        ByteArrayOutputStream read = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        // Reads until read returns -1 and appends each chunk in order, so short reads from the
        // cipher stream are handled.
        for (int n; (n = source.read(buffer, 0, buffer.length)) != -1; ) read.write(buffer, 0, n);
        source.close();
        assertArrayEquals(plain, read.toByteArray());
    }

    @Test
    public void retrofitOfTheDaggerComponentPostsFormsAndReadsTheModel() {
        // signedInUser creates the user on the stub server and stores its token and uuid in
        // preferences.
        State.User user = AppDriver.signedInUser("98*9120000009", "Reza", "Moradi");
        // The component gets the app module and the base url seeded on the stub server, so
        // requests go to that server.
        RetrofitApiInterface api = new ApplicationModule().providesRetrofitApiInterface(DaggerNetComponent.builder()
                .appModule(Global.appModule)
                .netModule(new NetModule(AppDriver.server().state.seed.get("base_url").getAsString()))
                .build().retrofit());

        Response<Ser_User_Show> response = api.show(user.apiToken, user.uuid).blockingFirst();

        assertEquals(200, response.code());
        assertEquals("Reza", response.body().getData().getName());
        // A token the server does not know gets a 401 through the same API.
        assertEquals(401, api.show("wrong", user.uuid).blockingFirst().code());
    }
}
