/*
 * Runs the app's home screen inside a navigation drawer: it binds views, registers for push
 * messages, routes deep-link extras to other screens and fills the page from three chained server
 * calls. initi asks the presenter for home data. Response stores settings and user data in shared
 * preferences, builds the category list and slider, compares the server version, then requests
 * product progress. ResponseProductProgress fills the progress card and avatars, then requests
 * free products for the last list. Fields such as avatar_user, category_uuid and the update
 * strings carry values from one callback to the next or to later clicks, and a Handler-driven
 * runnable moves the slider on a timer.
 */
package garvidor.company.agaahimaali.Project.Main.Activity;

import android.Manifest;
import android.animation.ObjectAnimator;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.Settings;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.pm.ShortcutInfoCompat;
import androidx.core.content.pm.ShortcutManagerCompat;
import androidx.core.graphics.drawable.IconCompat;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.material.navigation.NavigationView;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.InstanceIdResult;
import com.google.firebase.messaging.FirebaseMessaging;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import me.relex.circleindicator.CircleIndicator;

import garvidor.company.agaahimaali.BaseModels.Obj_Data;
import garvidor.company.agaahimaali.BuildConfig;
import garvidor.company.agaahimaali.Component.ClsSharedPreference;
import garvidor.company.agaahimaali.Component.Dialog_Custom;
import garvidor.company.agaahimaali.Component.Global;
import garvidor.company.agaahimaali.Component.Number_Formater_Aln;
import garvidor.company.agaahimaali.Data.DbAdapter;
import garvidor.company.agaahimaali.Network.RetrofitApiInterface;
import garvidor.company.agaahimaali.Project.Act_Setting;
import garvidor.company.agaahimaali.Project.All_Tickets.Act_All_Tickets_Supporter;
import garvidor.company.agaahimaali.Project.ContactUs.Act_Contact;
import garvidor.company.agaahimaali.Project.Course.Activity.Act_Course;
import garvidor.company.agaahimaali.Project.Course.Activity.Act_Course_Single_Voice;
import garvidor.company.agaahimaali.Project.Course.Activity.Act_Discuss;
import garvidor.company.agaahimaali.Project.Download.Activity.Act_ListDownload;
import garvidor.company.agaahimaali.Project.Earns_Money.Activity.Earns_Money.Act_Earns_Money;
import garvidor.company.agaahimaali.Project.Earns_Money.Activity.Way_Earns.Act_WayEarnsMoney;
import garvidor.company.agaahimaali.Project.Fav_File.Activity.Act_FavFile_Train;
import garvidor.company.agaahimaali.Project.FreeCourse.Activity.Act_FreeCourse;
import garvidor.company.agaahimaali.Project.Login_Activation_Register.Login.Act_Login;
import garvidor.company.agaahimaali.Project.Main.Adapter.Adapter_All_Train;
import garvidor.company.agaahimaali.Project.Main.Adapter.Adapter_FreeProduct;
import garvidor.company.agaahimaali.Project.Main.Dialog.Dialog_NewVersion;
import garvidor.company.agaahimaali.Project.Main.Dialog.Dialog_UpdateApp;
import garvidor.company.agaahimaali.Project.Main.Model.Obj_FreeProduct;
import garvidor.company.agaahimaali.Project.Main.Model.Ser_First_Page;
import garvidor.company.agaahimaali.Project.Main.Model.Ser_FreeProduct;
import garvidor.company.agaahimaali.Project.Main.Model.Ser_Product_Progress;
import garvidor.company.agaahimaali.Project.Message.Activity.Message.Act_Message;
import garvidor.company.agaahimaali.Project.MoreFreeCourse.Act_MoreFreeCourse;
import garvidor.company.agaahimaali.Project.Offline.Activity.Act_Offline_Train;
import garvidor.company.agaahimaali.Project.Profile.Show.Act_Profile;
import garvidor.company.agaahimaali.Project.Rerouting.Act_Rerouting;
import garvidor.company.agaahimaali.Project.Splash.Splash;
import garvidor.company.agaahimaali.Project.Teacher.Single_Question.Act_Single_Question;
import garvidor.company.agaahimaali.Project.Teacher.TeacherList.Act_Teacher;
import garvidor.company.agaahimaali.Project.Tiket.Activity.AllTiket.Act_AllTicket;
import garvidor.company.agaahimaali.Project.Tiket.Activity.Single.Act_Single_Tiket;
import garvidor.company.agaahimaali.Project.Training.Activity.All_Train.Act_all_TrainList;
import garvidor.company.agaahimaali.Project.Training.Activity.FreeTrain.Act_TrainList;
import garvidor.company.agaahimaali.Project.Training.Activity.TrainSingle.Act_Train_Single;
import garvidor.company.agaahimaali.Project.Wallet_Payment.Activity.wallet_charge.Act_WalletCharge;
import garvidor.company.agaahimaali.R;
import garvidor.company.agaahimaali.Slider.ImageSlideAdapter_round;
import garvidor.company.agaahimaali.Slider.Ser_Slider;
import garvidor.company.agaahimaali.Srtuctures.UnauthorizedView;

/**
 * Implements MainView and UnauthorizedView, whose callbacks reach this activity because onCreate
 * passes it twice to the presenter. It also implements the drawer's navigation listener.
 */
public class Act_Main extends AppCompatActivity implements MainView, UnauthorizedView, NavigationView.OnNavigationItemSelectedListener {

    @BindView(R.id.llMain)
    LinearLayout llMain;
    @BindView(R.id.drawer_layout)
    DrawerLayout drawer;
    /**
     * Context used for intents, dialogs, toasts and Glide. onCreate sets it to this activity, so
     * it is null before onCreate runs.
     */
    Context continst;
    /**
     * Set in onCreate to the newest created instance and cleared when that instance is destroyed,
     * so getInstance returns null once it is destroyed.
     */
    public static Act_Main main;
    /**
     * Avatar path taken from the home response and kept for ResponseProductProgress, which
     * prefixes it with Global.BASE_URL_FILE; an empty string there makes the teacher avatar be
     * used instead.
     */
    String avatar_user;
    /**
     * True for 2 seconds after a first back press; a second press in that window leaves the
     * activity.
     */
    boolean doubleBackToExitPressedOnce;
    @BindView(R.id.tvCountMessage)
    TextView tvCountMessage;

    @BindView(R.id.rl_telegram_channel)
    RelativeLayout rl_telegram_channel;
    @BindView(R.id.rl_new_verion)
    RelativeLayout rl_new_verion;
    @BindView(R.id.rl_insta)
    RelativeLayout rl_insta;
    @BindView(R.id.ll_content)
    LinearLayout ll_content;

    @BindView(R.id.tv_name)
    TextView tv_name;

    @BindView(R.id.tv_profile)
    TextView tv_profile;
    @BindView(R.id.tv_exit)
    TextView tv_exit;
    //---------------------------------------------------------------------//
    //------------------------------ rl_top -------------------------------//
    @BindView(R.id.tv_remainingWeek)
    TextView tv_remainingWeek;
    @BindView(R.id.tv_present)
    TextView tv_present;
    @BindView(R.id.progressbar)
    ProgressBar progressbar;
    @BindView(R.id.rl_top)
    RelativeLayout rl_top;
    //---------------------------------------------------------------------//
    //------------------------------ slider -------------------------------//
    @BindView(R.id.view_pager_slider)
    ViewPager mViewPager;
    @BindView(R.id.indicator)
    CircleIndicator indicator;
    /**
     * Reset to an empty list by setDataSlider on each load, then replaced with the server's
     * sliders in Response.
     */
    private List<Ser_Slider> listSlider;
    //---------------------------------------------------------------------//
    //--------------------------- rl_all_trains ---------------------------//
    private List<Obj_Data> list_all_train;
    private Adapter_All_Train adapter_train_all;
    @BindView(R.id.rv_all_train)
    RecyclerView rv_all_train;
    //---------------------------- Progress_part --------------------------//
    @BindView(R.id.rlLp_slider)
    RelativeLayout rlLp_slider;
    @BindView(R.id.rlLoading)
    RelativeLayout rlLoading;
    @BindView(R.id.rlNoWifi)
    RelativeLayout rlNoWifi;
    @BindView(R.id.rlRetry)
    RelativeLayout rlRetry;

    @BindView(R.id.tv_name_user)
    TextView tv_name_user;
    @BindView(R.id.rl_all_trains)
    RelativeLayout rl_all_trains;
    @BindView(R.id.rl_free_trains)
    RelativeLayout rl_free_trains;
    //---------------------------------------------------------------------//
    private Number_Formater_Aln number_aln;
    //---------------------------------------------------------------------//
    @BindView(R.id.nav_View)
    NavigationView navView;
    //---------------------------------------------------------------------//
    //------------------------------------shared---------------------------//
    private ClsSharedPreference sharedPreference;

    /**
     * Android release string, sent along with the push token and every data request.
     */
    String device_version = Build.VERSION.RELEASE;
    private MainPresenter mainPresenter;
    /**
     * Sent with the push token and data requests; no code shown here changes it from 0.
     */
    private int device_os = 0;

    private DbAdapter dbAdapter;
    @BindView(R.id.iv_image)
    ImageView iv_image;
    @BindView(R.id.iv_user)
    ImageView iv_user;
    //-----------------------------maktab----------------------------------//
    private Adapter_FreeProduct adapter_freeProduct;
    private List<Obj_FreeProduct> list_freeProduct;
    @BindView(R.id.rv_train)
    RecyclerView rv_train;
    private LinearLayoutManager mLayoutManager;
    private LinearLayoutManager mLayoutManager_all;
    /**
     * Request codes that onRequestPermissionsResult switches on to pick which toast to show.
     */
    private final int PERMISSION_WRITE_REQUEST_CODE = 1;
    private final int PERMISSION_READ_REQUEST_CODE = 2;
    /**
     * Product uuid from the progress response; rl_learning sends it, so it is null until
     * ResponseProductProgress has run.
     */
    String category_uuid;
    /**
     * Deep-link values read from the launching intent in onCreate; audioCourse falls back to 0
     * when the extra is absent.
     */
    private String value_link;
    private String type_link;
    private int audioCourse;
    @BindView(R.id.tv_count_learningtrain)
    TextView tv_count_learningtrain;
    @BindView(R.id.tv_count_complete)
    TextView tv_count_complete;
    /**
     * Holds the latest dialog so that its own click handlers can dismiss it; each show method
     * replaces it.
     */
    private Dialog_Custom Dialog_CustomeInst;
    //----------------------//
    private String update_msg = "";
    /**
     * Filled by Response and forwarded by new_version; before Response runs, new_version passes an
     * empty message and a null link and version.
     */
    private String link_app;
    private String version_app;
    //----------------------//
    @BindView(R.id.Scroll)
    HorizontalScrollView Scroll;
    @BindView(R.id.tv_count_tiket)
    TextView tv_count_tiket;
    /**
     * Reloaded each time a badge starts its scale animation.
     */
    private Animation animScale;
    boolean status_question;
    //----------------------------------------------------------------------------//
    //--------------------------------------Sliding-------------------------------//
    private final long ANIM_VIEWPAGER_DELAY = 5000;  //set sliding time for slider
    /**
     * Delay used after a drag ends, so the user's chosen page stays 10 seconds before auto sliding
     * resumes, against 5 seconds between automatic steps.
     */
    private final long ANIM_VIEWPAGER_DELAY_USER_VIEW = 10000;
    /**
     * Recreated by runnable(), which removes the old runnable first so only one sliding chain is
     * queued.
     */
    private Handler handler;
    private Runnable animateViewPager;
    /**
     * Set on the first move of a drag and cleared on release; the sliding runnable checks it and
     * stops reposting itself while it is true.
     */
    private boolean stopSliding = false;
    //-----------------------------------------------------------------------------//
    @BindView(R.id.cl_toolbar)
    ConstraintLayout cl_toolbar;
    @BindView(R.id.tv_price)
    TextView tv_price;
    private String remaning;
    //------Myquestion
    @BindView(R.id.v_my_question)
    View v_my_question;
    @BindView(R.id.tv_my_question)
    TextView tv_my_question;
    @BindView(R.id.rl_user)
    RelativeLayout rl_user;

    public static Act_Main getInstance() {
        return main;
    }

    /**
     * Filled by the application component's injection call in onCreate, which must run before the
     * presenter is built because the presenter receives this field.
     */
    @Inject
    RetrofitApiInterface retrofitInterface;


    /**
     * Bound to three views; logged-in users go to the profile and others go to the login screen.
     */
    @OnClick({R.id.tv_name, R.id.tv_profile, R.id.iv_user})
    public void tv_profile() {

        if (sharedPreference.isLoggedIn()) {
            startActivity(new Intent(continst, Act_Profile.class));
        } else {
            startActivity(new Intent(continst, Act_Login.class));

        }

    }

    /**
     * Opens the new-version dialog screen with the update message, link and version stored by
     * Response.
     */
    @OnClick(R.id.rl_new_verion)
    public void new_version() {
        Intent intent = new Intent(continst, Dialog_NewVersion.class);
        intent.putExtra("update_msg", update_msg);
        intent.putExtra("link_app", link_app);
        intent.putExtra("version_app", version_app);
        continst.startActivity(intent);
    }

    /**
     * Like the other gated handlers below, this shows the login prompt dialog instead of
     * navigating when no user is logged in.
     */
    @OnClick(R.id.tv_my_download)
    public void tv_my_download() {
        if (!sharedPreference.isLoggedIn()) {
            showdialogin();
        } else {
            startActivity(new Intent(continst, Act_Offline_Train.class));

        }

    }

    @OnClick(R.id.tv_share)
    public void tv_share() {
        if (!sharedPreference.isLoggedIn()) {
            showdialogin();
        } else {
            startActivity(new Intent(continst, Act_WayEarnsMoney.class));

        }
    }

    @OnClick(R.id.rlRerouting)
    public void rlRerouting() {
        startActivity(new Intent(continst, Act_Rerouting.class));


    }

    @OnClick(R.id.tv_setting)
    public void tv_setting() {
        if (!sharedPreference.isLoggedIn()) {
            showdialogin();
        } else {
            startActivity(new Intent(continst, Act_Setting.class));

        }
    }

    @OnClick(R.id.tv_rule)
    public void tv_rule() {
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://privacy.app.example/policy")));

    }

    @OnClick(R.id.tv_file)
    public void tv_file() {
        if (!sharedPreference.isLoggedIn()) {
            showdialogin();
        } else {
            startActivity(new Intent(continst, Act_FavFile_Train.class));

        }
    }

    /**
     * Clears the unread badge before opening messages; onResume can show it again from the stored
     * message count.
     */
    @OnClick(R.id.rl_message)
    public void rl_message() {
        if (!sharedPreference.isLoggedIn()) {
            showdialogin();
        } else {
            tvCountMessage.clearAnimation();
            tvCountMessage.setVisibility(View.GONE);
            startActivity(new Intent(continst, Act_Message.class));
        }
    }

    @OnClick(R.id.ll_wallet)
    public void ll_wallet() {
        if (!sharedPreference.isLoggedIn()) {
            showdialogin();
        } else {
            startActivity(new Intent(continst, Act_WalletCharge.class));

        }
    }

    @OnClick(R.id.tv_my_question)
    public void tv_my_question() {

        if (!sharedPreference.isLoggedIn()) {
            showdialogin();
        } else {
            Intent intent = new Intent(continst, Act_Single_Question.class);
            intent.putExtra("type", "my_question");

            startActivity(intent);
        }
    }

    @OnClick(R.id.tv_contact)
    public void tv_contact() {
        startActivity(new Intent(continst, Act_Contact.class));

    }

    @OnClick(R.id.tv_train)
    public void tv_train() {
        startActivity(new Intent(continst, Act_TrainList.class));

    }

    @OnClick(R.id.tv_downloader)
    public void tv_downloader() {
        startActivity(new Intent(continst, Act_ListDownload.class));

    }

    @OnClick(R.id.tv_exit)
    public void tv_exit() {
        showdialog();
    }

    /**
     * Opens the drawer from the right edge.
     */
    @OnClick(R.id.iv_navbar)
    public void iv_navbar() {
        drawer.openDrawer(Gravity.RIGHT);

    }

    /**
     * Both bound views open the single-training screen for category_uuid, which stays null until
     * ResponseProductProgress has set it.
     */
    @OnClick({2131296953, 2131296965})
    public void rl_learning(View view) {
        Intent intent = new Intent(continst, Act_Train_Single.class);
        intent.putExtra("product_uuid", category_uuid);
        startActivity(intent);
    }


    @OnClick(R.id.tv_free_train)
    public void tv_free_train() {
        startActivity(new Intent(continst, Act_MoreFreeCourse.class));
    }

    @OnClick(R.id.tv_all_train)
    public void tv_all_train() {
        startActivity(new Intent(continst, Act_all_TrainList.class));
    }

    /**
     * Supporter flag 1, stored by Response from the user data, opens the supporter ticket list;
     * any other value opens the user's own tickets.
     */
    @OnClick(2131296990)
    public void ll_tiket() {
        if (sharedPreference.isLoggedIn()) {
            if (sharedPreference.getIs_Supporter() == 1) {
                startActivity(new Intent(continst, Act_All_Tickets_Supporter.class));
            } else {
                startActivity(new Intent(continst, Act_AllTicket.class));
            }
        } else {
            showdialogin();
        }
    }

    @OnClick(2131296958)
    public void ll_ern_money() {
        if (sharedPreference.isLoggedIn()) {
            startActivity(new Intent(continst, Act_Earns_Money.class));
        } else {
            showdialogin();
        }
    }
    //----------------------------------------------------------------------------//

    //----------------------------------------------------------------------------//
    void shakeBanner() {
        // Plays the shake animation once on the slider pager; Response calls this at its end.
        Animation shakeAnimation = AnimationUtils.loadAnimation(this, R.anim.shake);
        mViewPager.startAnimation(shakeAnimation);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_drawer);

        // Views must be bound before any of the code below touches the annotated fields.
        ButterKnife.bind(this);

        continst = this;
        main = this;
        sharedPreference = new ClsSharedPreference(continst);
        ((Global) getApplication()).getApplicationComponent().inject_first_page(this);

        // Injection on the line above has filled retrofitInterface; this activity serves as both
        // view callbacks of the presenter.
        mainPresenter = new MainPresenter(retrofitInterface, this, this);
        navView.setNavigationItemSelectedListener(this);
        dbAdapter = new DbAdapter(continst);
        number_aln = new Number_Formater_Aln();


        //-----------------------------------------
        FirebaseMessaging.getInstance().subscribeToTopic("push");
        // The token arrives asynchronously, so initi, which runs later in onCreate, sends whatever
        // Global.refreshedToken holds at that moment. A non-empty token that arrives afterwards is
        // sent on its own through setPushToken.
        FirebaseInstanceId.getInstance().getInstanceId().addOnCompleteListener(new OnCompleteListener<InstanceIdResult>() {
            @Override
            public void onComplete(@NonNull Task<InstanceIdResult> task) {
                // A failed task leaves the stored token as it was and sends nothing.
                if (!task.isSuccessful()) {
                    return;
                }
                // Get new Instance ID token
                Global.refreshedToken = task.getResult().getToken();

                if (Global.refreshedToken.length() != 0) {
                    setPushToken();
                }
            }

        });

        //-------------------------------------
        //-------------------------------------
        value_link = getIntent().getStringExtra("value_link");
        type_link = getIntent().getStringExtra("type_link");
        audioCourse = getIntent().getIntExtra("audioCourse", 0);

        // Deep-link extras arrive on this intent; the check requires type_link, since link_intent
        // switches on it.
        if (type_link != null)
            link_intent(type_link, value_link, audioCourse);


        // Shows the stored name at once; onResume refreshes it for logged-in users.
        tv_name_user.setText(sharedPreference.getName() + " " + sharedPreference.getFamily());
        setSize();
        //------------------------------
        //----------------------------------------------------------------------
        create_adapter();
        // create_adapter must run before this, since the response handlers clear and fill the
        // lists it creates.
        initi();
        //----------------------------------------------------------------------
        if (sharedPreference.isLoggedIn()) {
            // The profile label and the exit item depend only on the stored login state here;
            // onResume does not change them.
            tv_profile.setText("پروفایل");
            tv_exit.setVisibility(View.VISIBLE);
        } else {
            tv_profile.setText("ورود و ثبت نام");
            tv_exit.setVisibility(View.GONE);


        }

        //------------------------------
        ViewTreeObserver vto = Scroll.getViewTreeObserver();
        // Scrolls the horizontal strip to its right end on a layout pass only while counter is
        // exactly 1. counter starts at 0 and each scroll change adds one, so layouts before the
        // first scroll change and after the second leave the scroll position alone.
        if (vto.isAlive()) {
            vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

                @Override
                public void onGlobalLayout() {
                    if (counter == 1) {
                        Scroll.fullScroll(HorizontalScrollView.FOCUS_RIGHT);
                    }
                }
            });
        }

        // Counts scroll changes of the strip; the layout listener above reads the count.
        Scroll.getViewTreeObserver().addOnScrollChangedListener(new ViewTreeObserver.OnScrollChangedListener() {
            @Override
            public void onScrollChanged() {
                counter++;
            }
        });
        // Lets the user drag the update banner sideways to dismiss it. On a move, the banner's
        // left edge follows the raw finger x minus half its width, but only while that value stays
        // above 0. On release, if the value is past 250 px the banner slides out by twice its
        // width in 200 ms and is hidden after 300 ms: with width 200 and raw x 400 the value is
        // 300, so it leaves. At raw x 300 the value is 200, so it animates back to translation 0.
        // Every touch is consumed.
        rl_new_verion.setOnTouchListener((v, event) -> {

            switch (event.getAction()) {
                case MotionEvent.ACTION_MOVE:
                    int x_cord = (int) event.getRawX();
                    if (x_cord - rl_new_verion.getWidth() / 2 > 0)
                        rl_new_verion.setX(x_cord - rl_new_verion.getWidth() / 2);
                    break;

                case MotionEvent.ACTION_UP:
                    x_cord = (int) event.getRawX();
                    if (x_cord - rl_new_verion.getWidth() / 2 > 250) {
                        ObjectAnimator.ofFloat(rl_new_verion, "translationX", rl_new_verion.getWidth() * 2).setDuration(200).start();
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                rl_new_verion.setVisibility(View.GONE);
                            }
                        }, 300);
                    } else {
                        ObjectAnimator.ofFloat(rl_new_verion, "translationX", 0).setDuration(200).start();
                    }
                    break;
            }
            return true;
        });

        //-----------------------------------------------Add ShortCut-----------------//
        addShortcutToHomeScreen(continst);
        //-----------------------------------------------Add ShortCut-----------------//


        //------------------------------
    }

    //--------------------------------------------------AddShortCut-----------------------//
    public void addShortcutToHomeScreen(Context context) {
        // On API 25 and later this reads the app's pinned shortcuts; on older versions it sends
        // the legacy install broadcast unless the stored flag says a shortcut was already made. A
        // pin request is then made only when no pinned shortcut is found, the flag is still false
        // and the launcher supports pin requests. On older versions the list stays empty, so this
        // second step can also run after the broadcast.
        List<ShortcutInfo> pinShortcutInfoList = new ArrayList<ShortcutInfo>();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
            ShortcutManager shortcutManager = context.getSystemService(ShortcutManager.class);
            pinShortcutInfoList = shortcutManager.getPinnedShortcuts();

        } else {
            if (!sharedPreference.getCreateShortCut()) {
                createShortCut();
            }
        }

        if (pinShortcutInfoList.size() == 0 && !sharedPreference.getCreateShortCut()) {
            if (ShortcutManagerCompat.isRequestPinShortcutSupported(context)) {
                ShortcutInfoCompat pinShortcutInfo =
                        new ShortcutInfoCompat.Builder(context, "#1")
                                .setIntent(new Intent(context, Splash.class).setAction(Intent.ACTION_MAIN)).setShortLabel(context.getResources().getString(R.string.app_name))
                                .setIcon(IconCompat.createWithResource(context, R.drawable.ic_launcher))
                                .build();
                // The null callback means no result comes back; the flag is set once the request
                // is made, so later launches skip both steps.
                ShortcutManagerCompat.requestPinShortcut(context, pinShortcutInfo, null);
                sharedPreference.settCreateShortCut(true);
            }
        }
    }

    //-------------------------------------------------- For less than N Device ----//
    public void createShortCut() {
        // Builds the legacy launcher broadcast: the shortcut starts Splash with ACTION_MAIN and
        // carries the app name and launcher icon.
        Intent shortcutIntent = new Intent(continst, Splash.class);
        shortcutIntent.setAction(Intent.ACTION_MAIN);

        Intent intent = new Intent();
        intent.putExtra(Intent.EXTRA_SHORTCUT_INTENT, shortcutIntent);
        intent.putExtra(Intent.EXTRA_SHORTCUT_NAME, getResources().getString(R.string.app_name));
        intent.putExtra(Intent.EXTRA_SHORTCUT_ICON_RESOURCE, Intent.ShortcutIconResource.fromContext(getApplicationContext(), R.drawable.ic_launcher));
        intent.setAction("com.android.launcher.action.INSTALL_SHORTCUT");
        // finally broadcast the new Intent to the launcher
        getApplicationContext().sendBroadcast(intent);
    }

    //-------------------------------------------------- For less than N Device ----//


    //--------------------------------------------------AddShortCut-----------------------//


    public void setPushToken() {
        // Nothing is sent offline; the only caller shown is the token callback in onCreate, so a
        // token skipped here is not resent by this class.
        if (Global.NetworkConnection()) {

            mainPresenter.Send_PushToken(sharedPreference.get_api_token(), sharedPreference.get_uuid(), Global.refreshedToken, getDeviceId_2(), device_version, device_os, getDeviceName());
        }
    }

    /**
     * Creates the two empty lists, their adapters and horizontal layout managers with
     * reverseLayout true, so items start at the right edge. The adapters are attached to the
     * RecyclerViews only when data arrives, in Response and ResponseFreeProduct.
     */
    private void create_adapter() {
        //------------------------------------- product free ----------------------------------//

        list_freeProduct = new ArrayList<>();
        adapter_freeProduct = new Adapter_FreeProduct(continst, "main");
        mLayoutManager = new LinearLayoutManager(continst, LinearLayoutManager.HORIZONTAL, true);
        rv_train.setLayoutManager(mLayoutManager);
        rv_train.setHasFixedSize(true);
        rv_train.setNestedScrollingEnabled(true);

        //------------------------------------- all course -----------------------------------//


        list_all_train = new ArrayList<>();

        adapter_train_all = new Adapter_All_Train(continst, "main");
        mLayoutManager_all = new LinearLayoutManager(continst, LinearLayoutManager.HORIZONTAL, true);
        rv_all_train.setLayoutManager(mLayoutManager_all);
        rv_all_train.setHasFixedSize(true);
        rv_all_train.setNestedScrollingEnabled(true);

    }

    // MAIN && all course && product free && get progresstemplate---------------------------------//
    public void initi() {

        // Starts a page load and is also used by the retry click and by onResume when the reload
        // flag is set. Online, it resets the slider list and requests home data, whose Response
        // handler starts the rest of the chain. Offline, it shows the no-network view and hides
        // the main content.
        if (Global.NetworkConnection()) {
            setDataSlider();
            // The version code passed here is the number the server's version_app is compared
            // against in Response.
            mainPresenter.getDataHome(sharedPreference.get_uuid(), sharedPreference.get_api_token(), getDeviceId_2(), getDeviceName(), device_os, device_version, Global.refreshedToken, BuildConfig.VERSION_CODE, Global.ASSIST_AGENT_UUID);
        } else {
            rlNoWifi.setVisibility(View.VISIBLE);
            llMain.setVisibility(View.GONE);
        }
    }

    /**
     * Wraps the base context with ViewPump so its inflation interceptors apply to the views this
     * activity inflates.
     */
    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    /**
     * Maps a deep-link type to a screen. Most types pass value_link as product_uuid and ticket
     * passes it as message_uuid, while buyableDiscuss, teacher_discuss and rerouting ignore it. An
     * unknown type leaves intent null, so nothing is started.
     */
    private void link_intent(String type_link, String value_link, int audioCourse) {
        Intent intent = null;
        switch (type_link) {
            case "freeFile":
                intent = new Intent(continst, Act_FreeCourse.class);
                intent.putExtra("product_uuid", value_link);
                break;
            case "buyableDiscuss":
                intent = new Intent(continst, Act_Teacher.class);
                break;
            case "teacher_discuss":
                intent = new Intent(continst, Act_Single_Question.class);
                break;
            case "training":
                intent = new Intent(continst, Act_Train_Single.class);
                intent.putExtra("product_uuid", value_link);
                break;
            case "rerouting":
                intent = new Intent(continst, Act_Rerouting.class);
                break;
            case "category":
                intent = new Intent(continst, Act_Train_Single.class);
                intent.putExtra("product_uuid", value_link);
                break;
            case "course":
                // audioCourse comes from getIntExtra with default 0, so only an explicit 1 selects
                // the voice course screen.
                if (audioCourse == 1) {
                    intent = new Intent(continst, Act_Course_Single_Voice.class);
                    intent.putExtra("product_uuid", value_link);
                } else {
                    intent = new Intent(continst, Act_Course.class);
                    intent.putExtra("product_uuid", value_link);
                }
                break;
            case "train_discuss":
                intent = new Intent(continst, Act_Discuss.class);
                intent.putExtra("product_uuid", value_link);
                intent.putExtra("type_push", "train_discuss");
                break;
            case "ticket":
                intent = new Intent(continst, Act_Single_Tiket.class);
                intent.putExtra("message_uuid", value_link);
                break;
            case "message":
                // A message link goes to the login screen when no user is logged in.
                if (sharedPreference.isLoggedIn()) {
                    intent = new Intent(continst, Act_Message.class);
                } else {
                    intent = new Intent(continst, Act_Login.class);
                }
                break;
            default:
                break;
        }

        if (intent != null) startActivity(intent);
    }

    //--------------------------------- get device information -------------------------------//
    private String getDeviceId_2() {
        // Returns the ANDROID_ID secure setting, which every request in this class sends as the
        // device id.
        return Settings.Secure.getString(continst.getContentResolver(),
                Settings.Secure.ANDROID_ID);
    }

    /**
     * The prefix check is case-sensitive. Manufacturer "acme" with model "X1" gives "Acme X1";
     * with model "acme X1" the model already starts with the manufacturer, so only the model is
     * returned, as "Acme X1".
     */
    public String getDeviceName() {
        String manufacturer = Build.MANUFACTURER;
        String model = Build.MODEL;
        if (model.startsWith(manufacturer)) {
            return capitalize(model);
        }
        return capitalize(manufacturer) + " " + model;
    }

    /**
     * Null or empty input gives ""; a string whose first character is already upper case is
     * returned unchanged; otherwise only the first character is upper-cased, so "x1" becomes "X1".
     */
    private String capitalize(String s) {
        if (s == null || s.length() == 0) {
            return "";
        }
        char first = s.charAt(0);
        if (Character.isUpperCase(first)) {
            return s;
        } else {
            return Character.toUpperCase(first) + s.substring(1);
        }
    }
    //--------------------------------- get device information -------------------------------//


    //-------------------------------------------------------------------- MAIN CALLBACK --------------------------------------------------------------------//

    //-------------------------------------------- Replace Loading With Content --------------------------------------------------------//
    @Override
    public void showWait() {
        // Shows only the loading view and hides content, no-network and retry; removeWait reverses
        // this by showing only the content.
        rlLoading.setVisibility(View.VISIBLE);
        llMain.setVisibility(View.GONE);
        rlNoWifi.setVisibility(View.GONE);
        rlRetry.setVisibility(View.GONE);
    }

    @Override
    public void removeWait() {
        llMain.setVisibility(View.VISIBLE);
        rlLoading.setVisibility(View.GONE);
        rlNoWifi.setVisibility(View.GONE);
        rlRetry.setVisibility(View.GONE);

    }
    //-------------------------------------------- Replace Loading With Content --------------------------------------------------------//

    //-------------------------------------------- Retry Connection --------------------------------------------------------//
    @OnClick({R.id.rlRetry, R.id.tvAll_tryconnection})
    public void tvAll_tryconnection(View view) {
        // Retry reruns the whole chain from the home request.
        initi();
    }
    //-------------------------------------------- Retry Connection --------------------------------------------------------//


    //-------------------------------------------- Blocked User / Device --------------------------------------------------------//
    @Override
    public void blockUser() {
        // Storage directories are deleted only when read and write access are already granted;
        // otherwise the missing permission is requested and this call deletes nothing from
        // storage. The two database tables are cleared either way, then a non-cancelable dialog
        // makes the user log out.
        Permission();

        dbAdapter.open();
        dbAdapter.DELETE_ALL_DATA_TABLE("files");
        dbAdapter.DELETE_ALL_DATA_TABLE("fav_file");
        dbAdapter.close();

        showdialogSingle();
    }

    @Override
    public void blockDevice() {
        // Same cleanup as blockUser, but it logs out at once without a dialog.
        Permission();

        dbAdapter.open();
        dbAdapter.DELETE_ALL_DATA_TABLE("files");
        dbAdapter.DELETE_ALL_DATA_TABLE("fav_file");
        dbAdapter.close();
        SetLogOut();
        Toast.makeText(continst, "دستگاه شما مسدود شده است", Toast.LENGTH_SHORT).show();

    }
    //-------------------------------------------- MAIN --------------------------------------------------------//

    @Override
    public void onFailure(String appErrorMessage) {
        // Shows the retry overlay, whose click reruns initi.
        Toast.makeText(continst, R.string.errorserver, Toast.LENGTH_SHORT).show();
        rlRetry.setVisibility(View.VISIBLE);
    }

    @Override
    public void onServerFailure(Ser_First_Page signUp) {
        // Same retry overlay as onFailure; this method leaves the content and loading views as
        // they were.
        Toast.makeText(continst, R.string.error_server_Failure, Toast.LENGTH_SHORT).show();
        rlRetry.setVisibility(View.VISIBLE);
    }

    @Override
    public void Response(Ser_First_Page response) {
        // Clears the reload flag first, so onResume does not reload again until the flag is set
        // once more.
        sharedPreference.setReloadMain(false);

        //-------------------------------------------------maktab------------------------------------//

        if (!list_all_train.isEmpty())
            list_all_train.clear();
        // Replaces the category list with the response's categories. The section is hidden only
        // when exactly one category comes back; zero, two or more keep it visible.
        list_all_train.addAll(response.getCategories());
        if (list_all_train.size() == 1) {
            rl_all_trains.setVisibility(View.GONE);
            rv_all_train.setVisibility(View.GONE);
        } else {
            rl_all_trains.setVisibility(View.VISIBLE);
            rv_all_train.setVisibility(View.VISIBLE);
        }
        //-                            edit profile                                   -//
        if (sharedPreference.isLoggedIn()) {
            tv_name.setText(response.getUser().getName() + " " + response.getUser().getFamily());
            tv_name.setVisibility(View.VISIBLE);
        } else {
            tv_name.setVisibility(View.GONE);
        }

        //-----------------------------------------------------------------------------------------//
        if (sharedPreference.isLoggedIn()) {
            sharedPreference.updateUser(response.getUser().getName(), response.getUser().getFamily());
        }
        // Read for every user, logged in or not; ResponseProductProgress relies on it being set
        // here before it runs.
        avatar_user = response.getUser().getAvatar();
        adapter_train_all.setData(list_all_train);
        // The adapter is set again on each response, which rebinds the list with the new data.
        rv_all_train.setAdapter(adapter_train_all);


        //-----------------------------------------------------------------------------------------//
        sharedPreference.setIs_Supporter(response.getUser().getIs_supporter());
        // upload_size_max must be a non-null numeric string, or parseFloat throws and the
        // remaining settings below are not stored.
        sharedPreference.set_max_size_upload(Float.parseFloat(response.getSettings().getUpload_size_max()));
        sharedPreference.set_tell(response.getSettings().getTell()
        );
        sharedPreference.setTelegram(response.getSettings().getTelegram());
        sharedPreference.setInstagram(response.getSettings().getInstagram());
        sharedPreference.setEmail(response.getSettings().getEmail());
        sharedPreference.set_limited_device(response.getSettings().getLimited_device());
        sharedPreference.setshare_app(response.getSettings().getShare_app());


        sharedPreference.setReagent_code(response.getUser().getReagentCode());
        sharedPreference.set_download_link(response.getSettings().getDownload_link());
        sharedPreference.setMessageCount(response.getMessage_count());
        sharedPreference.setTwitter(response.getSettings().getTwitter());
        sharedPreference.set_about_us(response.getSettings().getAbout_us());
        sharedPreference.setTelegramcanal(response.getSettings().getTelegram_channel());
        sharedPreference.set_link_site(response.getSettings().getWeb());
        sharedPreference.setTwitter(response.getSettings().getTwitter());
        sharedPreference.set_linkedin(response.getSettings().getLinkedin());

        // Kept for new_version to forward to the update dialog.
        update_msg = response.getSettings().getUpdate_msg();

        //----------------------------------- update ---------------------------//
        if (response.getSettings().getUpdate_status() == 1) {
            // Update status 1 shows the draggable update banner; any other value hides it.
            rl_new_verion.setVisibility(View.VISIBLE);
        } else {
            response.getSettings().getUpdate_status_googleplay();
            rl_new_verion.setVisibility(View.GONE);

        }
        //----------------------------------- update ---------------------------//

        if (sharedPreference.getTelegramcanal() != null && sharedPreference.getTelegramcanal().equals("")) {
            // The Telegram row is hidden only when the stored value is an empty string; a null
            // value keeps it visible.
            rl_telegram_channel.setVisibility(View.GONE);
        } else {
            rl_telegram_channel.setVisibility(View.VISIBLE);

        }

        // Same rule for the Instagram row.
        if (sharedPreference.getInstagram() != null && sharedPreference.getInstagram().equals("")) {
            rl_insta.setVisibility(View.GONE);
        } else {
            rl_insta.setVisibility(View.VISIBLE);


        }
//-------------tikets
        if (response.getUnread_ticket_count() == 0) {
            // A zero unread-ticket count hides the badge and stops its animation; any other count
            // shows the number and starts the scale animation.
            tv_count_tiket.setVisibility(View.GONE);
            tv_count_tiket.clearAnimation();
        } else {
            tv_count_tiket.setVisibility(View.VISIBLE);
            tv_count_tiket.setText("" + response.getUnread_ticket_count());
            animScale = AnimationUtils.loadAnimation(Act_Main.this, R.anim.anim_scale);
            tv_count_tiket.startAnimation(animScale);

        }

        // This is the prefix ResponseProductProgress puts before avatar paths, so it must be set
        // before that callback runs.
        Global.BASE_URL_FILE = response.getSettings().getDownload_link();

        sharedPreference.setWallet(response.getUser().getWallet());
        // Only the exact string "0" hides the balance; otherwise the formatted amount is shown in
        // parentheses with the currency label.
        if (response.getUser().getWallet().equals("0")) {
            tv_price.setVisibility(View.GONE);
        } else {
            tv_price.setVisibility(View.VISIBLE);
            tv_price.setText("(" + Number_Formater_Aln.GetMoneyFormat(response.getUser().getWallet()) + " تومان )");
        }
        listSlider = response.getSliders();
        // An empty slider list hides the slider area and starts no sliding handler; otherwise
        // initSlider sizes the area and starts auto sliding.
        if (listSlider.size() == 0) {
            rlLp_slider.setVisibility(View.GONE);
        } else {
            initSlider(listSlider);
        }
        //---------------------------------------------Messages------------------------------------------------------------//

        if (response.getMessage_count() > 0)
            initiCountMessage(response.getMessage_count());


        // The update link and version are kept for new_version and for the update dialog started
        // below.
        link_app = response.getSettings().getLink();
        version_app = response.getSettings().getVersion_app();
        String version_app_googleplay = response.getSettings().getVersion_app_googleplay();

        // version_app must be an integer string, or Integer.valueOf throws. A server version above
        // the build's version code opens the update dialog.
        int new_release = Integer.valueOf(version_app);
        if (new_release > BuildConfig.VERSION_CODE) {
            sharedPreference.setNewRelease(response.getSettings().getNew_release());
            Intent intent = new Intent(continst, Dialog_UpdateApp.class);
            intent.putExtra("link_app", link_app);
            intent.putExtra("version_app", version_app);
            startActivity(intent);
        } else {
            if (version_app_googleplay != null) {
                int new_release_googleplay = Integer.valueOf(version_app_googleplay);

            }
        }

        //----------get progress
        if (Global.NetworkConnection()) {

            // Product progress is requested only from here, so the progress card does not load
            // when the home request fails.
            mainPresenter.getDataProductProgress(sharedPreference.get_uuid(), sharedPreference.get_api_token(), getDeviceId_2(), getDeviceName(), device_os, device_version, Global.refreshedToken, BuildConfig.VERSION_CODE, Global.ASSIST_AGENT_UUID);
        } else {
            rlNoWifi.setVisibility(View.VISIBLE);
            llMain.setVisibility(View.GONE);
        }
        // Runs whether or not the progress request above was sent.
        shakeBanner();
    }

    //-------------------------------------------- MAIN TEMPLATE PROGRESS --------------------------------------------------------//
    @Override
    public void onServerFailureProductProgress(Ser_Product_Progress signUp) {
        // Free products are requested only by the progress success handler, so they are not loaded
        // after this failure.
        Toast.makeText(continst, R.string.error_server_Failure, Toast.LENGTH_SHORT).show();
        rlRetry.setVisibility(View.VISIBLE);
    }

    @Override
    public void ResponseProductProgress(Ser_Product_Progress response) {
        // Supplies the uuid that rl_learning sends to the single-training screen.
        category_uuid = response.getData().getUuid();
        tv_remainingWeek.setText(response.getData().getRemaining());
        remaning = response.getData().getRemaining();
        // A progress of 0 hides the percent label; the bar below is still set to the value.
        if (response.getData().getCompleteProgress() == 0) {
            tv_present.setVisibility(View.GONE);
        } else {
            tv_present.setVisibility(View.VISIBLE);
            tv_present.setText("%" + response.getData().getCompleteProgress());
        }


        tv_count_complete.setText(response.getData().getUserCompleteCount() + " نفر");
        tv_count_learningtrain.setText(response.getData().getUserInProgressCount() + " نفر");
        progressbar.setProgress(response.getData().getCompleteProgress());

        // avatar_user must already be set by Response, since equals is called on it. When the user
        // has an avatar, its full URL is stored as the profile photo and shown in iv_image.
        // Otherwise the teacher avatar URL is stored and loaded into both images. onResume reloads
        // the images from these stored values.
        if (continst != null) {
            if (!avatar_user.equals("")) {

                sharedPreference.SetPhotProfile(Global.BASE_URL_FILE + avatar_user);
                Glide.with(continst).load(Global.BASE_URL_FILE + avatar_user).diskCacheStrategy(DiskCacheStrategy.ALL)
                        .placeholder(R.drawable.ic_placeholder_user).transform(new CircleCrop(), new CenterCrop())
                        .dontAnimate().into(iv_image);

            } else {
                sharedPreference.SetProfileTeacher(Global.BASE_URL_FILE + response.getData().getTeacherAvatar());
                Glide.with(continst).load(Global.BASE_URL_FILE + response.getData().getTeacherAvatar()).diskCacheStrategy(DiskCacheStrategy.ALL)
                        .placeholder(R.drawable.ic_placeholder_user).transform(new CircleCrop(), new CenterCrop())
                        .dontAnimate().into(iv_image);
                Glide.with(continst).load(Global.BASE_URL_FILE + response.getData().getTeacherAvatar()).transform(new CircleCrop())
                        .dontAnimate().placeholder(R.drawable.ic_user_nav).into(iv_user);

            }
        }
        //-----------------------------------------------------------------------------------------//
        //------------------------------For Maktabkhane-------------------------------------------------//
        if (Global.NetworkConnection()) {
            // Last request of the chain; its success fills the free-products list.
            mainPresenter.getFreeProduct(sharedPreference.get_api_token(), sharedPreference.get_uuid(), 1);
        } else {
            rlNoWifi.setVisibility(View.VISIBLE);
            llMain.setVisibility(View.GONE);
        }


    }
    //-------------------------------------------- MAIN TEMPLATE PROGRESS --------------------------------------------------------//


    //-------------------------------------------- FREE PRODUCT --------------------------------------------------------//
    @Override
    public void onServerFailureFreeProduct(Ser_FreeProduct signUp) {
        // Sections filled by earlier callbacks stay as they are; the retry overlay restarts from
        // the home request.
        Toast.makeText(continst, R.string.error_server_Failure, Toast.LENGTH_SHORT).show();
        rlRetry.setVisibility(View.VISIBLE);
    }

    @Override
    public void ResponseFreeProduct(Ser_FreeProduct response) {
        // Replaces the free-product list; an empty result hides the section header and its list.
        if (!list_freeProduct.isEmpty())
            list_freeProduct.clear();
        list_freeProduct.addAll(response.getData());
        if (list_freeProduct.size() == 0) {
            rl_free_trains.setVisibility(View.GONE);
            rv_train.setVisibility(View.GONE);
        } else {
            rl_free_trains.setVisibility(View.VISIBLE);
            rv_train.setVisibility(View.VISIBLE);
        }
        adapter_freeProduct.setData(list_freeProduct);
        rv_train.setAdapter(adapter_freeProduct);
    }
    //-------------------------------------------- FREE PRODUCT --------------------------------------------------------//

    //-------------------------------------------- MESSAGE count --------------------------------------------------------//
    public void initiCountMessage(int countMessage) {
        // A positive count shows the number with the scale animation; zero or less stops the
        // animation and hides the badge.
        if (countMessage > 0) {
            tvCountMessage.setVisibility(View.VISIBLE);
            animScale = AnimationUtils.loadAnimation(Act_Main.this, R.anim.anim_scale);
            tvCountMessage.startAnimation(animScale);

            tvCountMessage.setText("" + countMessage);
        } else {
            tvCountMessage.clearAnimation();
            tvCountMessage.setVisibility(View.GONE);
        }


    }
//-------------------------------------------- MESSAGE count --------------------------------------------------------//

    //-------------------------------------------- RESUME --------------------------------------------------------//
    @Override
    protected void onResume() {
        super.onResume();
        // For logged-in users, refreshes names, balance and message badge from shared preferences,
        // which Response keeps current.
        if (sharedPreference.isLoggedIn()) {
            tv_name_user.setText(sharedPreference.getName() + " " + sharedPreference.getFamily());
            tv_name.setText(sharedPreference.getName() + " " + sharedPreference.getFamily());
            if (sharedPreference.getwallet().equals("0")) {
                tv_price.setVisibility(View.GONE);
            } else {
                tv_price.setVisibility(View.VISIBLE);
                tv_price.setText("(" + Number_Formater_Aln.GetMoneyFormat(sharedPreference.getwallet()) + " تومان )");
            }
            int countMessage = sharedPreference.getMessageCount();
            // The badge is hidden and stopped before it is shown again, so a stored count of 0
            // leaves it hidden.
            tvCountMessage.setVisibility(View.GONE);
            tvCountMessage.clearAnimation();
            if (countMessage > 0)
                initiCountMessage(countMessage);
        }


        // Loads both avatar images from the stored profile photo, or from the stored teacher photo
        // when the photo value is empty.
        if (!sharedPreference.getPhotoProfile().equals("")) {
            Glide.with(continst).load(sharedPreference.getPhotoProfile()).transform(new CircleCrop())
                    .dontAnimate().placeholder(R.drawable.ic_user_nav).into(iv_user);

            Glide.with(continst).load(sharedPreference.getPhotoProfile()).diskCacheStrategy(DiskCacheStrategy.ALL)
                    .placeholder(R.drawable.ic_placeholder_user).transform(new CircleCrop(), new CenterCrop())
                    .dontAnimate().into(iv_image);
        } else {

            Glide.with(continst).load(sharedPreference.getProfileTeacher()).transform(new CircleCrop())
                    .dontAnimate().placeholder(R.drawable.ic_user_nav).into(iv_user);

            Glide.with(continst).load(sharedPreference.getProfileTeacher()).diskCacheStrategy(DiskCacheStrategy.ALL)
                    .placeholder(R.drawable.ic_placeholder_user).transform(new CircleCrop(), new CenterCrop())
                    .dontAnimate().into(iv_image);
        }


        // Response clears this flag, so each time the flag is set it causes one reload.
        if (sharedPreference.getReloadMain()) {
            initi();
        }

    }


    //-------------------------------------------- RESUME --------------------------------------------------------//

    //----------------------------------------------------------------------------//
    @Override
    protected void onDestroy() {
        // Queued slider steps are removed so the runnable does not run after this activity is
        // destroyed; the presenter is told first.
        mainPresenter.onDestroy();
        if (handler != null) handler.removeCallbacks(animateViewPager);
        if (main == this) main = null;
        super.onDestroy();
    }

    public void setDataSlider() {
        // Each load starts with an empty slider list; Response replaces it with the server's list.
        listSlider = new ArrayList<>();

    }

    private void initSlider(final List<Ser_Slider> list) {
        ViewGroup.LayoutParams params = rlLp_slider.getLayoutParams();
        // The slider height is half of Global.getSizeScreen; for example, 1080 gives 540.
        params.height = Global.getSizeScreen(continst) / 2;
        rlLp_slider.setLayoutParams(params);
        ImageSlideAdapter_round adapter = new ImageSlideAdapter_round(continst, list);
        adapter.registerDataSetObserver(indicator.getDataSetObserver());
        //------------------------------------------------------
        mViewPager.setOnPageChangeListener(new PageChangeListener());
        // Pause auto sliding while the user drags the pager
        mViewPager.setOnTouchListener((v, event) -> {
            // Stops parent views from intercepting the gesture, so horizontal swipes stay with the
            // pager.
            v.getParent().requestDisallowInterceptTouchEvent(true);

            switch (event.getAction()) {
                case MotionEvent.ACTION_MOVE:
                    // Only the first move event of a drag removes the queued step; later moves
                    // find stopSliding already true.
                    if (handler != null && !stopSliding) {
                        stopSliding = true;
                        handler.removeCallbacks(animateViewPager);
                    }
                    break;

                case MotionEvent.ACTION_UP:
                    // A release with sliders present restarts sliding after the longer 10-second
                    // delay.
                    if (list != null && list.size() != 0) {
                        stopSliding = false;
                        // runnable() first removes callbacks queued on the old handler, then
                        // creates a new handler.
                        runnable(list.size());
                        handler.postDelayed(animateViewPager, ANIM_VIEWPAGER_DELAY_USER_VIEW);
                    }

                    break;

            }
            // Returning false lets the pager still handle the touch and change pages.
            return false;
        });
        mViewPager.setAdapter(new ImageSlideAdapter_round(continst, list));
        indicator.setViewPager(mViewPager);
        // The first automatic step comes 5 seconds after the slider is set up.
        runnable(list.size());
        handler.postDelayed(animateViewPager, ANIM_VIEWPAGER_DELAY);

    }

    //-------------------------------------------------for Slider--------------------------------------//
    public void runnable(final int size) {


        // Builds the sliding step for a pager of size pages; callers must post animateViewPager
        // afterwards, since this only creates it. Each step moves one page and wraps from the last
        // page to the first, so with size 3 the pages go 0, 1, 2, 0. The step reposts itself every
        // 5 seconds while stopSliding is false. If it runs while stopSliding is true, it does not
        // repost, and only a touch release starts a new chain.
        if (handler != null) handler.removeCallbacks(animateViewPager);
        handler = new Handler();
        animateViewPager = () -> {
            if (!stopSliding) {
                if (mViewPager.getCurrentItem() == size - 1) {
                    mViewPager.setCurrentItem(0);
                } else {
                    mViewPager.setCurrentItem(mViewPager.getCurrentItem() + 1, true);
                }

                handler.postDelayed(animateViewPager, ANIM_VIEWPAGER_DELAY);
            }
        };

    }

    //-------------------------------------------------for Slider--------------------------------------//
    private class PageChangeListener implements ViewPager.OnPageChangeListener {
        /**
         * Every callback is empty, so setting this listener only replaces any earlier listener on
         * the pager.
         */
        @Override
        public void onPageScrolled(int i, float v, int i1) {

        }

        @Override
        public void onPageSelected(int i) {

        }

        @Override
        public void onPageScrollStateChanged(int i) {

        }
    }
    //----------------------------------------------------------------------------------------------//


    //----------------------------------------------------------------------------------------------//
    @Override
    public void SetLogOut() {
        // Clears the stored session, then starts Splash in a fresh task; CLEAR_TASK removes the
        // current task's activities and finish ends this instance.
        sharedPreference.logoutUser();

        Intent intent = new Intent(this, Splash.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK |
                Intent.FLAG_FROM_BACKGROUND);
        startActivity(intent);
        finish();
    }

    private void showdialogSingle() {
        // Non-cancelable block dialog with a single button, whose handler dismisses it, logs out
        // and shows a toast.
        Dialog_CustomeInst = new Dialog_Custom(continst, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Dialog_CustomeInst.dismiss();
                SetLogOut();
                Toast.makeText(continst, "خارج شدید", Toast.LENGTH_SHORT).show();

            }
        }, 2);
        Dialog_CustomeInst.setMessag("حساب کاربری شما مسدود شده است");
        Dialog_CustomeInst.setOkText("خٌب");

        Dialog_CustomeInst.setTitle("محدودیت دسترسی");
        Dialog_CustomeInst.setCancelable(false);
        Dialog_CustomeInst.show();
    }


    private void showdialogin() {
        // Prompt used by the login-gated click handlers: confirm opens the login screen, and
        // cancel only dismisses.
        Dialog_CustomeInst = new Dialog_Custom(continst, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Dialog_CustomeInst.dismiss();
                Intent intent = new Intent(continst, Act_Login.class);
                startActivity(intent);
            }
        }, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Dialog_CustomeInst.dismiss();
            }
        });
        Dialog_CustomeInst.setTitle("حساب کاربری");
        Dialog_CustomeInst.setMessag("برای استفاده ابتدا وارد حساب کاربری شوید");
        Dialog_CustomeInst.setOkText("بلی ادامه می دهم");
        Dialog_CustomeInst.setCancelText("بیخیال");
        Dialog_CustomeInst.show();
    }


    private void showdialog() {
        // Exit confirmation. Confirm clears the session, restarts at Splash in a new task and
        // finishes with the scale transition; cancel only dismisses.
        Dialog_CustomeInst = new Dialog_Custom(continst, view -> {

            sharedPreference.logoutUser();

            Intent intent = new Intent(continst, Splash.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
            Toast.makeText(continst, "خارج شدید", Toast.LENGTH_SHORT).show();
            finish();
            overridePendingTransition(R.anim.anim_scale_in, R.anim.anim_scale_out);
        }, view -> Dialog_CustomeInst.dismiss());
        Dialog_CustomeInst.setTitle("خروج از حساب کاربری");
        Dialog_CustomeInst.setMessag("آیا مایل به خروج از حساب کاربری خود می باشید");
        Dialog_CustomeInst.setOkText("بلی");
        Dialog_CustomeInst.setCancelText("خیر");
        Dialog_CustomeInst.show();
    }

    public boolean deleteDirectory(File path) {
        // Deletes the contents of path recursively, then path itself, and returns only whether
        // deleting path succeeded. The results of deleting inner files are not checked, so a child
        // that fails leaves the directory non-empty and the final delete returns false. A path
        // that does not exist also returns false.
        if (path.exists()) {
            File[] files = path.listFiles();
            for(int i=0; i<files.length; i++) {
                if(files[i].isDirectory()) {
                    deleteDirectory(files[i]);
                }
                else {
                    files[i].delete();
                }
            }
        }
        return(path.delete());
    }

    //--------------------------------------------------------------------------------------------------//
    private void Permission() {
        // Read access is checked before write, and only the first missing one is requested. The
        // directories are deleted only on a call where both are already granted, and
        // onRequestPermissionsResult shows only a toast, so granting does not rerun the delete.
        if (checkPermissionReadEx()) {
            if (checkPermissionWriteEx()) {

                deleteDirectory(new File(Global.GET_DIRECTORY_FILE_DELETE));
                deleteDirectory(new File(Global.GET_DIRECTORY_FILE_encrypt));

            } else {
                requestPermissionWriteEx();
            }
        } else {
            requestPermissionReadEx();
        }
    }

    private boolean checkPermissionWriteEx() {
        // On Android 11 and later, when Global.needManagePermission is set, all-files access
        // counts as both read and write, so both checks give the same result. Otherwise the
        // runtime storage permission is checked.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.R && Global.needManagePermission) {
            if (Environment.isExternalStorageManager()) {
                return true;
            } else {
                return false;
            }

        } else {
            int result = ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
            return result == PackageManager.PERMISSION_GRANTED;

        }
    }

    /**
     * Same rule as checkPermissionWriteEx, using the read permission.
     */
    private boolean checkPermissionReadEx() {
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.R && Global.needManagePermission) {
            if (Environment.isExternalStorageManager()) {
                return true;
            } else {
                return false;
            }

        } else {
            int result = ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE);
            return result == PackageManager.PERMISSION_GRANTED;

        }
    }

    private void requestPermissionWriteEx() {
        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, PERMISSION_WRITE_REQUEST_CODE);
    }

    private void requestPermissionReadEx() {
        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, PERMISSION_READ_REQUEST_CODE);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Shows a granted or a still-needed toast for each request code. An empty grant result, as
        // when the request is cancelled, counts as denied.
        switch (requestCode) {
            case PERMISSION_WRITE_REQUEST_CODE:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    Toast.makeText(continst, "دسترسی ثبت شد", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(continst, "دسترسی به نوشتن بر روی کارت حافظه برای برنامه نیاز است", Toast.LENGTH_SHORT).show();
                }

                break;
            case PERMISSION_READ_REQUEST_CODE:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    Toast.makeText(continst, "دسترسی ثبت شد", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(continst, "دسترسی به خواندن محتوا از کارت حافظه برای برنامه نیاز است", Toast.LENGTH_SHORT).show();
                }
                break;

        }
    }

    //--------------------------------------------------------------------------------------------//
    @Override
    public void onBackPressed() {

        // The first press sets the flag and shows a hint toast, and a delayed runnable clears the
        // flag after 2 seconds.
        if (doubleBackToExitPressedOnce) {
            super.onBackPressed();
            return;
        }

        this.doubleBackToExitPressedOnce = true;
        Toast.makeText(this, "برای خروج دکمه بازگشت را دوباره بزنید.", Toast.LENGTH_SHORT).show();

        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                doubleBackToExitPressedOnce = false;
            }
        }, 2000);
    }

    private void setSize() {
        ViewGroup.LayoutParams params=iv_image.getLayoutParams();
        // Sizes header views from S = Global.getSizeScreen with integer division. For S = 1080:
        // the avatar image is a square of 270 minus dimen_small, the progress ring 270 square, the
        // top block 270 high, the toolbar 540 high and the user icon 180 square. The content top
        // margin is 154 and the user block top margin is -90.
        params.width=Global.getSizeScreen(continst)/4-(int)getResources().getDimension(R.dimen.dimen_small);
        params.height=Global.getSizeScreen(continst)/4-(int)getResources().getDimension(R.dimen.dimen_small);
        iv_image.setLayoutParams(params);

        ViewGroup.LayoutParams params2=progressbar.getLayoutParams();
        params2.width=Global.getSizeScreen(continst)/4;
        params2.height=Global.getSizeScreen(continst)/4;
        progressbar.setLayoutParams(params2);

        ViewGroup.LayoutParams params3=rl_top.getLayoutParams();
        params3.height=Global.getSizeScreen(continst)/4;
        rl_top.setLayoutParams(params3);

        ViewGroup.LayoutParams params4=cl_toolbar.getLayoutParams();
        params4.height=Global.getSizeScreen(continst)/2;
        cl_toolbar.setLayoutParams(params4);

        ViewGroup.LayoutParams params5=iv_user.getLayoutParams();
        params5.height = Global.getSizeScreen(continst)/6;
        params5.width = Global.getSizeScreen(continst)/6;
        iv_user.setLayoutParams(params5);

        // These casts need the parent layouts to supply margin layout params, or they throw
        // ClassCastException.
        ViewGroup.MarginLayoutParams param5 = (ViewGroup.MarginLayoutParams)ll_content.getLayoutParams();
        param5.topMargin = Global.getSizeScreen(continst)/7;
        ll_content.setLayoutParams(param5);

        ViewGroup.MarginLayoutParams param6 = (ViewGroup.MarginLayoutParams)rl_user.getLayoutParams();
        param6.topMargin = - (Global.getSizeScreen(continst)/12);
        rl_user.setLayoutParams(param6);

    }


    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem menuItem) {
        // Only closes the drawer; returning false leaves the tapped item unselected.
        drawer.closeDrawer(GravityCompat.END);
        return false;
    }




    //===========================================RlSocial=====================//
    @OnClick(R.id.rl_instagram)
    public void rl_instagram() {
        new Intent(Intent.ACTION_VIEW);


        // Tries the Instagram app first by setting its package, then opens the same profile link
        // with no package when that app is missing.
        Uri link = Uri.parse("http://instagram.com/" + sharedPreference.getInstagram());

        Intent intent = new Intent(Intent.ACTION_VIEW, link);
        String path = "com.instagram.android";
        intent.setPackage(path);
        try {
            startActivity(intent);
        } catch (final ActivityNotFoundException e) {
            Intent linkInt = new Intent(Intent.ACTION_VIEW, Uri.parse("http://instagram.com/" + sharedPreference.getInstagram()));
            startActivity(linkInt);
        }
    }

    @OnClick(R.id.rl_site)
    public void rl_site() {

        if (sharedPreference.get_link_site().length() != 0) {
            String url = sharedPreference.get_link_site();

            if (!url.startsWith("www.")) {
                if (!url.startsWith("http://") && !url.startsWith("https://")) {
                    url = "www." + url;
                }
            }

            if (!url.startsWith("http://") && !url.startsWith("https://")) {
                url = "https://" + url;
            }

            Intent openUrlIntent = new Intent(Intent.ACTION_VIEW);
            openUrlIntent.setData(Uri.parse(url));
            startActivity(openUrlIntent);
        } else {
            Toast.makeText(continst, "فعلا در دسترس نمی باشد", Toast.LENGTH_SHORT).show();
        }
    }

    @OnClick(R.id.rl_linkedin)
    public void rl_linkedin() {

        // Uses the linkedin scheme when an installed app resolves it; otherwise the intent's data
        // is switched to the company page on the web site.
        String uri = "linkedin://" + sharedPreference.get_linkedin();
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(uri));
        List<ResolveInfo> resInfo = getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
        if (resInfo.size() == 0) {
            intent.setData(Uri.parse("http://www.linkedin.com/company/" + sharedPreference.get_linkedin()));
        }
        startActivity(intent);
    }

    @OnClick(R.id.iv_tweiter)
    public void iv_tweiter() {
        try {
            // Opens the stored handle's profile page on the Twitter site.
            Intent twitter_intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://twitter.com/" + sharedPreference.getTwitter()));
            startActivity(twitter_intent);
        } catch (Exception e) {
            Intent twitter_intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://twitter.com/" + sharedPreference.getTwitter()));
            startActivity(twitter_intent);
        }
    }


    //--------------------------------------------------------------------------------//
    //-----------------------------------Click----------------------------------------//
    @OnClick(R.id.rl_telegram)
    public void rl_telegram() {

        // Needs a non-empty stored channel. It opens the channel in the Telegram app when
        // installed, or else in any app that handles the link.
        if (sharedPreference.getTelegramcanal().length() != 0) {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse("http://telegram.me/" + sharedPreference.getTelegramcanal()));
            String path = "org.telegram.messenger";

            intent.setPackage(path);
            try {
                startActivity(intent);
            } catch (final ActivityNotFoundException e) {
                Intent linkInt = new Intent(Intent.ACTION_VIEW, Uri.parse("http://telegram.me/" + sharedPreference.getTelegramcanal()));
                startActivity(linkInt);
            }
        } else {
            Toast.makeText(this, "فعلا در دسترس نمی باشد", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Scroll-change count for the horizontal strip; the layout listener in onCreate scrolls fully
     * right only while it equals 1.
     */
    public int counter = 0;
}
