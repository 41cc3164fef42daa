/*
 * Sets up process-wide state when the app starts and gathers static helpers the rest of the app
 * calls without an instance. onCreate stores the application context in a static field, installs
 * the security provider and a default HTTPS socket factory, and configures the crash screen and
 * default font. Toasts, the network check, the permission screen and the decrypt helper all read
 * that static context, so they need onCreate to have run first. The Dagger graph is built lazily
 * from the API URL in shared preferences. Other helpers lay out hidden folders on external
 * storage, derive file names, format sizes and dates, check permissions and lay out grids right to
 * left.
 */
package garvidor.company.agaahimaali.Component;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.media.MediaPlayer;
import android.media.session.MediaSession;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Environment;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.multidex.MultiDex;
import androidx.recyclerview.widget.GridLayoutManager;

import cat.ereza.customactivityoncrash.config.CaocConfig;

import com.google.android.gms.security.ProviderInstaller;

import io.github.inflationx.calligraphy3.CalligraphyConfig;
import io.github.inflationx.calligraphy3.CalligraphyInterceptor;
import io.github.inflationx.viewpump.ViewPump;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.security.GeneralSecurityException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import javax.crypto.Cipher;
import javax.crypto.CipherInputStream;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;

import saman.zamani.persiandate.PersianDate;
import saman.zamani.persiandate.PersianDateFormat;

import garvidor.company.agaahimaali.Network.AppModule;
import garvidor.company.agaahimaali.Network.ApplicationComponent;
import garvidor.company.agaahimaali.Network.ApplicationModule;
import garvidor.company.agaahimaali.Network.DaggerApplicationComponent;
import garvidor.company.agaahimaali.Network.DaggerNetComponent;
import garvidor.company.agaahimaali.Network.NetComponent;
import garvidor.company.agaahimaali.Network.NetModule;
import garvidor.company.agaahimaali.Project.Login_Activation_Register.Login.Act_Login;
import garvidor.company.agaahimaali.Project.Permission.Dialog_Permission;
import garvidor.company.agaahimaali.R;

/**
 * Lifecycle callbacks run on the single application object, but nearly all state lives in static
 * fields, so any class can read it without holding a reference to this instance.
 */
public class Global extends Application {
    public static MediaSession mMediaSession;
    @SuppressLint("StaticFieldLeak")
    public static Context context;
    public static boolean isplaying = false;
    public static String BASE_URL_FILE = "http://files.example/";
    public static AppModule appModule;
    public static ApplicationComponent applicationComponent;
    public static final String key_file = "REPLACE_FILE_KEY";
    public static final String key_token = "REPLACE_TOKENKEY";
    public static Number_Formater_Aln number_formater_aln;
    public static final String COUNTDOWN = "countDown";
    public static final String PAUSE_PROGRESS = "pause_string";
    public static final String COUNTDOWN_FINISH = "COUNTDOWN_FINISH";
    public static final String FINISH_DOWNLOAD = "finish_download";
    public static final String PLAY_PROGRESS = "player_string";
    public static final String DELETE_PROGRESS = "delete_string";
    public static final String STATE_PROGRESS = "state_string";
    /**
     * Evaluated when the class is first loaded, so the storage root is resolved once. The leaf
     * index 14 lies inside the 0–19 range of sample folders that checkEnvoirmentHide creates under
     * .vfs.
     */
    public static final String GET_DIRECTORY_FILE_voice = getPathEnviroment() + File.separator + ".agahimali/.dataandroid/.ahm/.agahimali/.vfs/.vfs_samplefile14";
    public static final String GET_DIRECTORY_FILE_voice_Delete = getPathEnviroment() + File.separator + ".agahimali/.dataandroid/.ahm/.agahimali/.vfs";
    /**
     * Index 12 falls inside the 0–19 range of sample folders that checkEnvoirmentHide creates
     * under .pfs.
     */
    public static final String GET_DIRECTORY_FILE_pdf = getPathEnviroment() + File.separator + ".agahimali/.dataandroid/.ahm/.agahimali/.pfs/.pfs_samplefile12";
    public static final String GET_DIRECTORY_FILE_pdf_Delete = getPathEnviroment() + File.separator + ".agahimali/.dataandroid/.ahm/.agahimali/.pfs";
    /**
     * Parent of both the .vfs and .pfs trees, so anything that removes this path removes all voice
     * and pdf folders at once.
     */
    public static final String GET_DIRECTORY_FILE_DELETE = getPathEnviroment() + File.separator + ".agahimali/.dataandroid/.ahm";
    /**
     * The same .files folder that checkEnvoirmentHide_encrypt creates.
     */
    public static final String GET_DIRECTORY_FILE_encrypt = getPathEnviroment() + File.separator + ".agahimali/.files";
    public static final String GET_DIRECTORY_FILE_encrypt_temp = getPathEnviroment() + File.separator + ".agahimali/.files";
    public static final String flavorGooglePlay = "googleplay";
    public static final int DIVICE_OS = 0;
    public static final int PERMISSION_WRITE_REQUEST_CODE = 1;
    public static final int PERMISSION_READ_REQUEST_CODE = 2;
    public static final int PERMISSION_CAMERA = 3;
    public static final int PERMISSION_REQUEST_PARTIAL_WAKE_LOCK = 3;
    /**
     * Starts false and is not set anywhere in this class. When true on API 30 and above, the read
     * and write checks depend only on all-files access and skip the runtime permission.
     */
    public static boolean needManagePermission;
    public static boolean add_user = false;
    public static String refreshedToken;
    public static String ASSIST_AGENT_UUID = "";
    public static final String BASE_URL_instagram_catch = "http://instagram.com/";
    public static final String BASE_URL_instagram_try = "http://instagram.com/_u/";
    public static final String BASE_URL_facebook = "https://facebook.com/";
    public static final String BASE_URL_twitter = "https://twitter.com/";
    public static final String BASE_URL_instagram = "http://instagram.com/";
    public static final String BASE_URL_telegram = "http://telegram.me/";
    public static final String BASE_URL_telegramcanal = "https://t.me/";
    public static final String RULES_URL = "http://privacy.example/rules";
    public static final String Instagram_Package = "com.instagram.android";
    public static final String Telegram_Package = "org.telegram.messenger";
    /**
     * Created in onCreate and created again inside getApplicationComponent, which reads the API
     * URL from it.
     */
    private ClsSharedPreference sharedPreference;

    /**
     * Root of shared external storage. Every hidden folder path in this class is built by
     * appending to it.
     */
    public static File getPathEnviroment() {
        return Environment.getExternalStorageDirectory();
    }

    /**
     * Builds a two-button dialog. The first listener closes it and opens the login screen with the
     * given context. The second listener only closes it.
     */
    public static void showdialogin(Context context) {
        final Dialog_Custom dialog_custom = new Dialog_Custom(context);
        dialog_custom.setListener(view -> {
            dialog_custom.dismiss();
            context.startActivity(new Intent(context, Act_Login.class));
        }, view -> dialog_custom.dismiss());
        dialog_custom.setTitle("حساب کاربری");
        dialog_custom.setMessag("برای استفاده ابتدا وارد حساب کاربری شوید");
        dialog_custom.setOkText("بلی ادامه می دهم");
        dialog_custom.setCancelText("بیخیال");
        dialog_custom.show();
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Must run here, before onCreate and before any class from a secondary dex file is
        // touched, or those classes fail to load on devices without native multidex.
        MultiDex.install(this);

    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Assigned before anything else because the shared preference, the date helpers and every
        // toast depend on it.
        context = getApplicationContext();
        // The date helpers use this formatter to rewrite digits, so they cannot run before this
        // line.
        number_formater_aln = new Number_Formater_Aln();
        appModule = new AppModule(this);

        ASSIST_AGENT_UUID = "";

        // Runs before handleSSLHandshake so the SSLContext created next comes from the providers
        // as they stand after the update.
        updateAndroidSecurityProvider();
        handleSSLHandshake();

        // Read on the next lines to decide whether the crash screen is enabled at all.
        sharedPreference = new ClsSharedPreference(context);

        // When the stored preference allows it, uncaught crashes show a custom screen with details
        // and a restart button. A second crash within 3000 ms of the last one is not caught by
        // this screen.
        CaocConfig.Builder.create()
                .backgroundMode(CaocConfig.BACKGROUND_MODE_SHOW_CUSTOM)
                .enabled(sharedPreference.getCheckCrashReport())
                .showErrorDetails(true)
                .showRestartButton(true)
                .logErrorOnRestart(false)
                .trackActivities(true)
                .minTimeBetweenCrashesMs(3000)
                .errorDrawable(R.drawable.ic_launcher)
                .apply();
        // Registers a default font and the fontPath attribute for every view inflated through
        // ViewPump. Views only get the font when their context is wrapped by ViewPump's context
        // wrapper.
        ViewPump.init(ViewPump.builder()
                .addInterceptor(new CalligraphyInterceptor(
                        new CalligraphyConfig.Builder()
                                .setDefaultFontPath("fonts/isn.ttf")
                                .setFontAttrId(R.attr.fontPath)
                                .build()))
                .build());
    }

    /**
     * Builds the graph once and caches it in a static field. The API URL is read only on that
     * first call, so a later URL change takes effect only after applicationComponent is reset to
     * null or the process restarts.
     */
    public ApplicationComponent getApplicationComponent() {
        if (applicationComponent == null) {
            appModule = new AppModule(this);
            // Uses the static context, so this method must not be called before onCreate has
            // assigned it.
            sharedPreference = new ClsSharedPreference(context);

            // The network component gets the app module and a NetModule built from the stored API
            // URL. The application component is then built on top of it.
            NetComponent netComponent = DaggerNetComponent.builder()
                    .appModule(appModule)
                    .netModule(new NetModule(sharedPreference.getApiUrl()))
                    .build();
            applicationComponent = DaggerApplicationComponent.builder()
                    .netComponent(netComponent)
                    .applicationModule(new ApplicationModule())
                    .build();


        }
        return applicationComponent;
    }

    private void updateAndroidSecurityProvider() {
        try {
            // Updates the Google Play services security provider in place. Any failure, including
            // a missing Play services, is caught and ignored, so startup continues with the
            // provider already present.
            ProviderInstaller.installIfNeeded(this);
        } catch (Exception e) {
            String xx = e.getMessage();
        }
    }


    /**
     * Installs a default HTTPS socket factory backed by the system trust store
     */
    public static void handleSSLHandshake() {
        try {
            // Null key managers and trust managers mean the installed defaults are used. The
            // factory is set as the process-wide default for HttpsURLConnection, affecting
            // connections opened afterwards. Any exception leaves the previous default in place.
            SSLContext sc = SSLContext.getInstance("SSL");
            sc.init(null, null, new java.security.SecureRandom());
            HttpsURLConnection.setDefaultSSLSocketFactory(sc.getSocketFactory());
        } catch (Exception ignored) {
        }
    }

    public static Context getAppContext() {
        return context;
    }

    /**
     * Picks the largest unit not bigger than the value. For 1536 with si false: unit 1024, exp =
     * floor(log 1536 / log 1024) = 1, prefix K, 1536/1024 = 1.5, giving "1.5 KB". Values below the
     * unit come back as plain bytes, such as "999 B". The decimal separator follows the default
     * locale.
     */
    public static String humanReadableByteCount(long bytes, boolean si) {
        int unit = si ? 1000 : 1024;
        if (bytes < unit) return bytes + " B";
        // Math.log of a value of at least unit gives exp ≥ 1, so charAt(exp - 1) never sees a
        // negative index.
        int exp = (int) (Math.log(bytes) / Math.log(unit));
        String pre = (si ? "kMGTPE" : "KMGTPE").charAt(exp - 1) + "";
        return String.format("%.1f %sB", bytes / Math.pow(unit, exp), pre);
    }

    /**
     * Divides the same way as humanReadableByteCount but appends a fixed suffix word. For
     * 5,000,000 with si true: exp = floor(log 5e6 / log 1000) = 2, 5e6/1e6 = 5.0, giving "5.0"
     * followed by that word.
     */
    public static String humanReadableByteCountMg(long bytes, boolean si) {
        int unit = si ? 1000 : 1024;
        if (bytes < unit) return bytes + " B";
        int exp = (int) (Math.log(bytes) / Math.log(unit));
        String pre = (si ? "kMGTPE" : "KMGTPE").charAt(exp - 1) + (si ? "" : "i");
        return String.format("%.1f مگابایت", bytes / Math.pow(unit, exp), pre);
    }

    /**
     * Creates the hidden tree .agahimali/.dataandroid/.ahm/.agahimali with a .vfs and a .pfs
     * branch, one level at a time, and only where a level is missing.
     */
    public static boolean checkEnvoirmentHide() {
        File f_agahimlai, f_dataandroid, f_ahm, f_inner_agahimali, f_vfs, f_pfs, s_pfs, s_vfs;
        String filedata_agahimali, filedata_s_agahimali, filedata_dataandroid, filedata_ahm, filedata_vfs, filedata_pfs, samplefile_pfs, samplefile_vfs;
        boolean success = false;
        // With no mounted storage nothing is created. A toast is shown through the static context,
        // and the result stays false.
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {

            try {
                filedata_s_agahimali = getPathEnviroment() + File.separator + ".agahimali";

                filedata_dataandroid = getPathEnviroment() + File.separator + ".agahimali/.dataandroid/";

                filedata_ahm = getPathEnviroment() + File.separator + ".agahimali/.dataandroid/.ahm";

                filedata_agahimali = getPathEnviroment() + File.separator + ".agahimali/.dataandroid/.ahm/.agahimali";

                filedata_vfs = getPathEnviroment() + File.separator + ".agahimali/.dataandroid/.ahm/.agahimali/.vfs";

                filedata_pfs = getPathEnviroment() + File.separator + ".agahimali/.dataandroid/.ahm/.agahimali/.pfs";

                samplefile_vfs = getPathEnviroment() + File.separator + ".agahimali/.dataandroid/.ahm/.agahimali/.vfs/.vfs_samplefile20";

                samplefile_pfs = getPathEnviroment() + File.separator + ".agahimali/.dataandroid/.ahm/.agahimali/.pfs/.pfs_samplefile20";

                f_agahimlai = new File(filedata_s_agahimali);
                f_dataandroid = new File(filedata_dataandroid);
                f_ahm = new File(filedata_ahm);
                f_inner_agahimali = new File(filedata_agahimali);
                f_vfs = new File(filedata_vfs);
                f_pfs = new File(filedata_pfs);
                s_vfs = new File(samplefile_vfs);
                s_pfs = new File(samplefile_pfs);
                // mkdirs results are not checked, so a true return only means no exception was
                // thrown, not that every folder exists.
                if (!f_agahimlai.exists())
                    f_agahimlai.mkdirs();
                if (!f_dataandroid.exists())
                    f_dataandroid.mkdirs();
                if (!f_ahm.exists())
                    f_ahm.mkdirs();
                if (!f_inner_agahimali.exists())
                    f_inner_agahimali.mkdirs();
                if (!f_vfs.exists())
                    f_vfs.mkdirs();
                if (!f_pfs.exists())
                    f_pfs.mkdirs();
                // Creates .vfs_samplefile0 to .vfs_samplefile19 as directories. The check looks
                // for index 20, which the loop does not create, so the loop runs on every call.
                if (!s_vfs.exists()) {
                    for (int i = 0; i < 20; i++) {
                        File ffvfs = new File(filedata_vfs + "/.vfs_samplefile" + i);
                        ffvfs.mkdirs();
                    }
                }
                // Same twenty-folder loop for the .pfs branch, guarded by the same index-20 check.
                if (!s_pfs.exists()) {
                    for (int i = 0; i < 20; i++) {
                        File ffpfs = new File(filedata_pfs + "/.pfs_samplefile" + i);
                        ffpfs.mkdirs();
                    }
                }
                success = true;
            } catch (Exception e) {
            }

            return success;

        } else {
            Toast.makeText(context, "فضای خالی برای ایجاد فایل ذخیره سازی وجود ندارد", Toast.LENGTH_SHORT).show();
        }
        return success;
    }

    /**
     * Creates .agahimali with its .files and .channel subfolders on mounted external storage. It
     * shares the toast-and-false path and the unchecked mkdirs of checkEnvoirmentHide.
     */
    public static boolean checkEnvoirmentHide_encrypt() {
        File f_agahimlai, any, channelandroid;
        String filedata_agahimali, filedata_dataandroid, channel_dataandroid;
        boolean success = false;
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {

            try {


                filedata_agahimali = getPathEnviroment() + File.separator + ".agahimali";

                filedata_dataandroid = getPathEnviroment() + File.separator + ".agahimali/.files";

                channel_dataandroid = getPathEnviroment() + File.separator + ".agahimali/.channel";

                f_agahimlai = new File(filedata_agahimali);
                any = new File(filedata_dataandroid);
                channelandroid = new File(channel_dataandroid);
                if (!f_agahimlai.exists())
                    f_agahimlai.mkdirs();
                if (!any.exists())
                    any.mkdirs();
                if (!channelandroid.exists())
                    channelandroid.mkdirs();
                success = true;


            } catch (Exception e) {
            }

            return success;

        } else {
            Toast.makeText(context, "فضای خالی برای ایجاد فایل ذخیره سازی وجود ندارد", Toast.LENGTH_SHORT).show();
        }
        return success;
    }

    /**
     * Takes the text after the last slash, drops the last extension and reverses what is left. For
     * ".../a/song.mp3": "song.mp3", then "song", then "gnos.vb". With several dots, such as
     * "a.b.c", only the last extension goes, giving "b.a.vb".
     */
    public static String namefileEncrtput(String str) {
        String nameafterLastSlash = str.substring(str.lastIndexOf("/") + 1);
        String fileName = null;
        // Precondition: the last path segment must contain a dot. Otherwise fileName stays null
        // and the StringBuilder constructor throws NullPointerException.
        if (nameafterLastSlash.contains(".")) {
            fileName = nameafterLastSlash.substring(0, nameafterLastSlash.lastIndexOf('.'));
        }
        StringBuilder stringBuilder = new StringBuilder(fileName);

        return stringBuilder.reverse().toString() + ".vb";


    }

    /**
     * Hands MediaPlayer a downloaded file as it was before DlResumService stored it: decrypted with
     * the cipher, key and IV of PlayerService.playVideoWithDecrypteOffline into the app's cache, and
     * unlinked there once the player holds it open.
     */
    public static void setDataSourceDecrypted(MediaPlayer player, File encrypted) throws IOException {
        // The plain copy lives in the app's cache directory, which the static context supplies, so
        // onCreate must have run.
        File plain = File.createTempFile("voice", null, context.getCacheDir());
        try {
            // CTR mode with no padding decrypts to exactly as many bytes as were read, so the
            // output file has the same length as the encrypted one.
            Cipher cipher = Cipher.getInstance("AES/CTR/NoPadding");
            cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec("YOUR_AES_KEY_16B".getBytes(), "AES"), new IvParameterSpec("0000000000000000".getBytes()));
            // Both streams close when the copy ends, even on failure, so the temp file is fully
            // written before it is reopened.
            try (InputStream in = new CipherInputStream(new FileInputStream(encrypted), cipher); OutputStream out = new FileOutputStream(plain)) {
                byte[] buffer = new byte[8192];
                // Copies in 8 KB chunks until read returns -1 at end of stream.
                for (int read; (read = in.read(buffer)) != -1; ) out.write(buffer, 0, read);
            }
            try (FileInputStream decrypted = new FileInputStream(plain)) {
                // MediaPlayer keeps its own duplicate of the descriptor, so closing this stream
                // right after the call does not cut the player off.
                player.setDataSource(decrypted.getFD());
            }
        } catch (GeneralSecurityException e) {
            // Security failures such as an unsupported cipher or a bad key are rethrown as
            // IOException, so callers handle one exception type.
            throw new IOException(e);
        } finally {
            // Runs on success and failure alike, so no decrypted copy is left behind in the cache.
            plain.delete();
        }
    }

    /**
     * Opens the permission screen from the static application context.
     */
    public static void permition() {
        Intent intent = new Intent(context, Dialog_Permission.class);
        // Required because the application context is not an Activity and so has no task to start
        // the screen in.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * Same derivation as namefileEncrtput, with ".mp4" as the suffix. For "clip.mov" it returns
     * "pilc.mp4". The same rule holds: the last segment must contain a dot.
     */
    public static String namefileEncrtput_video(String str) {
        String nameafterLastSlash = str.substring(str.lastIndexOf("/") + 1);
        String fileName = null;
        if (nameafterLastSlash.contains(".")) {
            fileName = nameafterLastSlash.substring(0, nameafterLastSlash.lastIndexOf('.'));
        }
        StringBuilder stringBuilder = new StringBuilder(fileName);

        return stringBuilder.reverse().toString() + ".mp4";


    }

    /**
     * Returns true as soon as the Wi-Fi network, then the mobile network, reports connected. If
     * neither does, it falls back to the active network, and returns false when there is none.
     */
    public static boolean NetworkConnection() {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo mWifi = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        if (mWifi != null) {
            if (mWifi.isConnected()) {
                return true;
            }
        }
        NetworkInfo mMobile = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
        if (mMobile != null) {
            {
                if (mMobile.isConnected()) {
                    return true;
                }
            }
        }
        NetworkInfo activeNetwork = connectivityManager.getActiveNetworkInfo();
        if (activeNetwork != null) {
            return activeNetwork.isConnected();
        }
        return false;
    }

    /**
     * Scales by the screen density and truncates the float result. With density 1.5 and dp 5 this
     * gives 7.5, returned as 7.
     */
    public static int convertDpToPixel(int dp, Context context) {
        Resources resources = context.getResources();
        DisplayMetrics metrics = resources.getDisplayMetrics();
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, metrics);
    }

    /**
     * Parses "yyyy-MM-dd HH:mm:ss" in the default time zone, converts the date to the Persian
     * calendar, formats it as year/month/day and passes the digits through replaceEngToArb. Null
     * input returns null.
     */
    public static String convertDate_to_shamsi(String miladiDate) {
        Date date = null;
        if (miladiDate != null) {
            SimpleDateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            try {
                date = inputFormat.parse(miladiDate);
            } catch (ParseException e) {
                e.printStackTrace();
            }

            PersianDate pdate = new PersianDate(date);
            PersianDateFormat pdformater = new PersianDateFormat("Y/m/d");
            return number_formater_aln.replaceEngToArb(pdformater.format(pdate));
        }
        return null;
    }

    /**
     * Parses the same pattern as convertDate_to_shamsi but keeps only the time of day, reformatted
     * as HH:mm:ss with the digits rewritten. Null input returns null.
     */
    public static String getTime(String miladiDate) {
        Date date = null;
        if (miladiDate != null) {
            SimpleDateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            try {
                date = inputFormat.parse(miladiDate);
            } catch (ParseException e) {
                e.printStackTrace();
            }
            SimpleDateFormat dateFormat = new java.text.SimpleDateFormat("HH:mm:ss");
            return number_formater_aln.replaceEngToArb(dateFormat.format(date));
        }
        return null;
    }

    /**
     * The context must be an Activity, or the cast throws ClassCastException. The result is the
     * width in pixels of the default display.
     */
    public static int getSizeScreen(Context context) {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        ((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        int height = displayMetrics.heightPixels;
        int width = displayMetrics.widthPixels;
        return width;
    }

    /**
     * Same Activity precondition as getSizeScreen. The result is the height in pixels instead of
     * the width.
     */
    public static int getSizeScreenHeight(Context context) {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        ((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        int height = displayMetrics.heightPixels;
        int width = displayMetrics.widthPixels;
        return height;
    }
    // Android 11
//    Permisson ==============================================================

    public static boolean checkPermissionWriteEx(Context context) {
        // On API 30 and above with needManagePermission set, only all-files access counts and no
        // toast is shown. Otherwise the runtime write permission decides.
        if (Build.VERSION.SDK_INT >= 30 && needManagePermission) {
            if (Environment.isExternalStorageManager()) {
                return true;
            } else {
                return false;

            }

        }
        int result = ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE);

        if (result == PackageManager.PERMISSION_GRANTED) {
            return true;
        } else {
            // Only this write check warns the user on denial. The read, camera and wake lock
            // checks return false silently.
            Toast.makeText(context, "دسترسی(پرمیژن) لازم داد شود", Toast.LENGTH_SHORT).show();
            return false;
        }
    }

    public static boolean checkPermissionCamera(Context context) {

        int result = ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA);
        return result == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Mirrors checkPermissionWriteEx for reading, without the toast.
     */
    public static boolean checkPermissionReadEx(Context context) {
        if (Build.VERSION.SDK_INT >= 30 && needManagePermission) {
            if (Environment.isExternalStorageManager()) {
                return true;
            } else {
                return false;
            }
        }
        int result = ContextCompat.checkSelfPermission(context, Manifest.permission.READ_EXTERNAL_STORAGE);
        return result == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Returns whether WAKE_LOCK is granted to this app.
     */
    public static boolean checkPermissionWakeLock(Context context) {

        int result = ContextCompat.checkSelfPermission(context, Manifest.permission.WAKE_LOCK);
        return result == PackageManager.PERMISSION_GRANTED;
    }

    public static void requestPermissionWakeLock(Context context) {
        // The context must be an Activity. The result arrives in that activity's
        // onRequestPermissionsResult with PERMISSION_REQUEST_PARTIAL_WAKE_LOCK as the request
        // code.
        ActivityCompat.requestPermissions((Activity) context
                , new String[]{Manifest.permission.WAKE_LOCK}
                , PERMISSION_REQUEST_PARTIAL_WAKE_LOCK);
    }

    /**
     * Needs an Activity context. Results come back with PERMISSION_WRITE_REQUEST_CODE.
     */
    public static void requestPermissionWriteEx(Context context) {
        ActivityCompat.requestPermissions((Activity) context
                , new String[]{android.Manifest.permission.WRITE_EXTERNAL_STORAGE}
                , PERMISSION_WRITE_REQUEST_CODE);
    }

    /**
     * Needs an Activity context. Results come back with PERMISSION_READ_REQUEST_CODE.
     */
    public static void requestPermissionReadEx(Context context) {
        ActivityCompat.requestPermissions((Activity) context
                , new String[]{android.Manifest.permission.READ_EXTERNAL_STORAGE}
                , PERMISSION_READ_REQUEST_CODE);
    }


    /**
     * A grid that always lays out right to left, whatever layout direction the device or view
     * reports.
     */
    public static class RtlGridLayoutManager extends GridLayoutManager {

        /**
         * @param context Current context, will be used to access resources.
         * @param spanCount The number of columns in the grid
         */
        public RtlGridLayoutManager(Context context, int spanCount) {
            super(context, spanCount);
        }

        /**
         * @param context Current context, will be used to access resources.
         * @param spanCount The number of columns in the grid
         * @param orientation Layout orientation. Should be {@link #HORIZONTAL} or {@link
         * #VERTICAL}.
         * @param reverseLayout When set to true, layouts from end to start.
         */
        public RtlGridLayoutManager(Context context, int spanCount, int orientation, boolean reverseLayout) {
            super(context, spanCount, orientation, reverseLayout);
        }

        /**
         * Constructor used when layout manager is set in XML by RecyclerView attribute
         * "layoutManager". Defaults to single column and vertical.
         */
        public RtlGridLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
            // Lets a RecyclerView create this manager from its layoutManager XML attribute.
            super(context, attrs, defStyleAttr, defStyleRes);
        }

        /**
         * Forcing true makes the grid place the first item at the right edge and fill each row
         * leftward, even under a left-to-right locale.
         */
        @Override
        protected boolean isLayoutRTL() {
            return true;
        }
    }


    /**
     * Holds a compile-time flag. Code that tests it against false is left out of the compiled
     * branch entirely.
     */
    public static class Config {
        public static final boolean DEVELOPER_MODE = false;
    }


}
