/*
 * Shows one course screen: it loads the course detail and a paged file list through
 * ListFilesPresenter, shows the price and payment state, a photo slider and a collapsible
 * description, and marks each file with the download status stored in the local database by
 * matching decrypted file paths against stored tokens. onCreate binds the views, injects the API,
 * builds the presenter and adapter, and starts loading; the presenter answers through the view
 * callbacks, chiefly Get_List_Files, which fills the shared list_files, price and course models.
 * The download-all button fetches the full list into Get_List_File_all_filess, which queues files
 * through insertFileForAllDownload and opens the download list screen. onResume re-syncs statuses
 * from the database, follows player broadcasts to highlight the playing file, and sends pending
 * watch percentages, which ResponsePercent then records locally.
 */
package garvidor.company.agaahimaali.Project.Course.Activity;

import android.app.ActivityManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.util.Base64;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.OvershootInterpolator;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.app.ActivityCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.rey.material.widget.ProgressView;
import com.wang.avi.AVLoadingIndicatorView;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.List;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;
import javax.inject.Inject;

import me.relex.circleindicator.CircleIndicator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import garvidor.company.agaahimaali.BaseModels.Obj_Data;
import garvidor.company.agaahimaali.BaseModels.Ser_Message;
import garvidor.company.agaahimaali.Component.ClsSharedPreference;
import garvidor.company.agaahimaali.Component.Dialog_Custom;
import garvidor.company.agaahimaali.Component.EndlessRecyclerOnScrollListener;
import garvidor.company.agaahimaali.Component.Global;
import garvidor.company.agaahimaali.Component.Number_Formater_Aln;
import garvidor.company.agaahimaali.Component.ProviderPermission;
import garvidor.company.agaahimaali.Component.RichText;
import garvidor.company.agaahimaali.Data.DbAdapter;
import garvidor.company.agaahimaali.Data.Par_Music;
import garvidor.company.agaahimaali.Network.RetrofitApiInterface;
import garvidor.company.agaahimaali.Project.Course.Adapter.Adapter_List_Files;
import garvidor.company.agaahimaali.Project.Course.Fragment.ListFile.ListFilesPresenter;
import garvidor.company.agaahimaali.Project.Course.Fragment.ListFile.ListFilesView;
import garvidor.company.agaahimaali.Project.Course.Model.ObjViewFile;
import garvidor.company.agaahimaali.Project.Course.Model.Obj_File;
import garvidor.company.agaahimaali.Project.Course.Model.Obj_Model;
import garvidor.company.agaahimaali.Project.Course.Model.Ser_Products_Detail;
import garvidor.company.agaahimaali.Project.Download.Activity.Act_ListDownload;
import garvidor.company.agaahimaali.Project.Introduce.Activity.Act_Introduce_List;
import garvidor.company.agaahimaali.Project.Login_Activation_Register.Login.Act_Login;
import garvidor.company.agaahimaali.Project.Splash.Splash;
import garvidor.company.agaahimaali.Project.Wallet_Payment.Activity.payment_codeoff.ActivityPayment_codeoff;
import garvidor.company.agaahimaali.Project.Wallet_Payment.Dialog.Dialog_Codeoff;
import garvidor.company.agaahimaali.Project.Wallet_Payment.Dialog.Dialog_Codeoffe_wallet;
import garvidor.company.agaahimaali.R;
import garvidor.company.agaahimaali.Service.DlResumService;
import garvidor.company.agaahimaali.Service.PlayerService;
import garvidor.company.agaahimaali.Slider.ImageSlideAdapter;
import garvidor.company.agaahimaali.Slider.Ser_Slider;
import garvidor.company.agaahimaali.Srtuctures.UnauthorizedView;

/**
 * Serves as the presenter's view (ListFilesView), as the logout hook for unauthorized responses
 * (UnauthorizedView) and as the adapter's click listener. Presenter results arrive through the
 * overridden methods below and change shared fields that later clicks read.
 */
public class Act_Course extends AppCompatActivity implements ListFilesView, UnauthorizedView, Adapter_List_Files.OnclickListener {

    @BindView(R.id.view)
    View view;
    @BindView(R.id.rl_download_all)
    RelativeLayout rl_download_all;
    @BindView(R.id.llbutton_toggle)
    LinearLayout button_toggle;
    @BindView(R.id.tvexpandview)
    TextView tvbutton_toggle;
    @BindView(R.id.rvListFiles)
    RecyclerView rvListFiles;
    @BindView(R.id.tv_download)
    TextView tv_download;
    @BindView(R.id.pv_loadingbt)
    ProgressView pv_loadingbt;
    @BindView(R.id.tv_price)
    TextView tv_price;
    @BindView(R.id.rlLp_slider)
    RelativeLayout rlLp_slider;
    /**
     * Rows from DbAdapter.SELECT_LISTMEDIA for this course; each row has a token and a status.
     * Reassigned on every list response and on onResume, so readers see the latest database
     * snapshot. It is first assigned in Get_List_Files or onResume, which must run before
     * Get_List_File_all_filess or check_all_download use it.
     */
    private List<Obj_File> lst_media_mob_by_status;
    @BindView(R.id.rlNoWifi)
    RelativeLayout rlNoWifi;
    @BindView(R.id.rlRetry)
    RelativeLayout rlRetry;
    @BindView(R.id.rlLoading)
    RelativeLayout rlLoading;
    @BindView(R.id.AVLoading)
    AVLoadingIndicatorView AVLoading;
    @BindView(R.id.tv_pay)
    TextView tv_pay;
    @BindView(R.id.indicator)
    CircleIndicator indicator;
    @BindView(R.id.tv_introduce)
    TextView tv_introduce;
    @BindView(R.id.cl_main)
    CoordinatorLayout cl_main;
    @BindView(R.id.cl_payment)
    ConstraintLayout cl_payment;
    /**
     * Built in onCreate after injection has filled retrofitApiInterface; it must exist before
     * initi_fileList or any click handler runs, and it is released in onDestroy.
     */
    private ListFilesPresenter listFilesPresenter;
    @BindView(R.id.view_pager_slider)
    ViewPager mViewPager;
    @BindView(R.id.rt_desc)
    RichText rt_desc;
    /**
     * Course uuid from the "product_uuid" intent extra; sent with every list request and used as
     * the database key when reading stored media rows.
     */
    private String uuid_course;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    private LinearLayoutManager mLayoutManager;

    @BindView(R.id.tvNotItem)
    TextView tvNotItem;
    /**
     * Static handle to the live screen, set in onCreate; onDestroy clears it only while it still
     * points to this instance, so an older instance being destroyed does not wipe a newer one's
     * handle.
     */
    public static Act_Course act_course;
    Context contInst;
    private Dialog_Custom Dialog_CustomeInst;
    /**
     * Backing list of the adapter. It is created in createAdapter, which onCreate calls before any
     * load starts, so the presenter callbacks and onResume always find it non-null.
     */
    private List<Obj_Data> list_files;
    @BindView(R.id.tv_price_toman)
    TextView tv_price_toman;
    @BindView(R.id.tvgheymat)
    TextView tvgheymat;
    private DbAdapter dbInst;
    private ClsSharedPreference sharedPreference;
    private List<Ser_Slider> listSlider;
    private Number_Formater_Aln number_aln;
    private Adapter_List_Files adapter;
    @Inject
    RetrofitApiInterface retrofitApiInterface;

    /**
     * Returns the instance last created, or null once that instance has been destroyed.
     */
    public static Act_Course getInstance() {
        return act_course;
    }

    /**
     * Static so other screens can reach the sheet; it holds the sheet built by the latest
     * show_payment call.
     */
    public static BottomSheetDialog mBottomSheetDialog;

    /**
     * Opens payment for the training after a login check, passing uuid_train, uuid_parent and the
     * effective price worked out in Get_List_Files, with type "training".
     */
    @OnClick(R.id.tv_pay)
    public void tv_pay() {
        if (sharedPreference.isLoggedIn()) {
            Intent intent = new Intent(contInst, ActivityPayment_codeoff.class);
            intent.putExtra("uuid_value", uuid_train);
            intent.putExtra("uuid_parent", uuid_parent);
            intent.putExtra("price", price);
            intent.putExtra("type_param", "training");
            startActivity(intent);
        } else {
            showdialogin();
        }
    }

    /**
     * Opens the discussion screen for this course uuid; guests get the login dialog instead.
     */
    @OnClick(R.id.rl_question)
    public void rl_question() {
        if (sharedPreference.isLoggedIn()) {
            Intent intent = new Intent(contInst, Act_Discuss.class);
            intent.putExtra("product_uuid", uuid_course);
            startActivity(intent);
        } else {
            showdialogin();
        }
    }

    @OnClick(R.id.back)
    public void back() {
        finish();
    }

    /**
     * Both retry views reload from page 1 through initi_fileList.
     */
    @OnClick({R.id.rlRetry, R.id.tvAll_tryconnection})
    public void clicktvAll_tryconnection() {
        initi_fileList();
    }

    /**
     * Checks run in order: no DlResumService may be running, the user must be logged in, and the
     * price must not be "-3". Only then is the full file list requested; its result arrives in
     * Get_List_File_all_filess. Each failed check shows its own toast or the login dialog.
     */
    @OnClick(R.id.rl_download_all)
    public void rl_click_download_all() {
        if (!isMyServiceRunning(DlResumService.class)) {
            if (sharedPreference.isLoggedIn()) {
                if (!price.equals("-3")) {
                    listFilesPresenter.Get_all_file(sharedPreference.get_api_token(), sharedPreference.get_uuid(), uuid_course);
                } else
                    Toast.makeText(contInst, "بعد از خرید کلاس قادر به دانلود فایل ها هستید", Toast.LENGTH_SHORT).show();
            } else
                showdialogin();
        } else
            Toast.makeText(contInst, "بعد از اتمام دانلود فعلی این قابلیت فعال می شود", Toast.LENGTH_SHORT).show();

    }

    /**
     * An Introduce_status of 1 opens the introduce list for uuid_train. Otherwise the toast
     * depends on price: for "-2", "0" or "-1", a "-2" course with introduce_count 0 gets the first
     * message and every other case the second; any other price gets the "buy first" message.
     */
    @OnClick(R.id.tv_introduce)
    public void tv_introduce() {
        if (sharedPreference.isLoggedIn()) {
            if (Introduce_status == 1) {
                Intent intent = new Intent(contInst, Act_Introduce_List.class);
                intent.putExtra("product_uuid", uuid_train);
                contInst.startActivity(intent);
            } else {
                if (price.equals("-2") || price.equals("0") || price.equals("-1")) {
                    if (introduce_count == 0 && price.equals("-2")) {
                        Toast.makeText(contInst, "این دوره اشتراکی نمی باشد", Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(contInst, "نمی توانید به شخص دیگری دسترسی دهید", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(contInst, "ابتدا بايد دوره را خريداری كنيد", Toast.LENGTH_SHORT).show();
                }
            }
        } else {
            showdialogin();
        }
    }

    /**
     * Effective price string: the discount price when it is non-zero and below the list price,
     * else the list price. It can also be one of the codes "-1", "-2", "-3" or "0" that
     * Get_List_Files switches on.
     */
    String price;
    String title;
    /**
     * Starts as the "uuid_train" intent extra and is overwritten with the parent uuid of each list
     * response.
     */
    String uuid_train;
    /**
     * Both models are rebuilt on each list response; insertFileForAllDownload copies their titles,
     * uuids and images into the database rows, so it needs at least one earlier Get_List_Files.
     */
    private Obj_Model model_train;
    private Obj_Model model_course;
    /**
     * Full file set from the download-all request, kept apart from the paged list_files that the
     * adapter shows.
     */
    private List<Obj_Data> list_allfiles = new ArrayList<>();
    private boolean checkexisted = false;
    int introduce_count;
    int Introduce_status;
    /**
     * Page number; initi_fileList resets it to 1 and the scroll listener increments it. showWait
     * and Get_List_Files treat page 1 as a fresh load.
     */
    private int current_paging = 1;
    /**
     * True when the last page came back full, meaning another page may exist; it also decides
     * whether Get_List_Files attaches the adapter or only notifies it.
     */
    private boolean mHaveMoreDataToLoad = false;
    private boolean first_loading = true;
    private int lineCount = 0;
    /**
     * Set to 1 for the "-2" and "0" prices and to 0 for the others; passed to the adapter with
     * each setData.
     */
    private int payment_status = 0;
    String uuid_parent;
    int PERMISSION_ALL = 1;

    /**
     * Replaced with a new array at the start of each reqSetPercent, so payloads never carry rows
     * from an earlier call.
     */
    private JSONArray jsonArray = new JSONArray();
    /**
     * watched files not yet sent to the server
     */
    private List<ObjViewFile> listinfo_watched = new ArrayList<>();
    /**
     * Auto-advance interval of 5 seconds; after the user lifts a finger, the first advance waits
     * the 10-second delay below instead.
     */
    private final long ANIM_VIEWPAGER_DELAY = 5000;
    private final long ANIM_VIEWPAGER_DELAY_USER_VIEW = 10000;
    private Handler handler;
    private Runnable animateViewPager;
    /**
     * True while a finger drags the slider; the auto-advance runnable neither moves the page nor
     * reposts itself while it is set.
     */
    boolean stopSliding = false;
    /**
     * Set to false when the database held any row for this course at the download-all response;
     * insertFileForAllDownload then also updates the stored row's status by token.
     */
    private boolean list_downloaded_file_is_null = true;
    /**
     * "player_string" and "state_string" carry a Par_Music under "musicpl" whose file id becomes
     * the highlighted row, and "pause_string" clears the highlight. Only "pause_string" and
     * "state_string" call notifyDataSetChanged here. The receiver is registered in onResume and
     * unregistered in onPause, so it updates the list only while the screen is in front.
     */
    private BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals("player_string")) {
                Par_Music par_music = intent.getParcelableExtra("musicpl");
                id_current_play_file = par_music.getFile_id();
                adapter.setId_current_play_file(id_current_play_file);
            } else if (intent.getAction().equals("pause_string")) {
                adapter.setId_current_play_file("");
                adapter.notifyDataSetChanged();
            }
            if (intent.getAction().equals("state_string")) {
                Par_Music par_music = intent.getParcelableExtra("musicpl");
                id_current_play_file = par_music.getFile_id();
                adapter.setId_current_play_file(id_current_play_file);
                adapter.notifyDataSetChanged();
            }

        }

    };
    /**
     * File id reported by the last play or state broadcast.
     */
    String id_current_play_file;

    /**
     * Order matters: the layout must be set and bound before any view is touched, and injection
     * must run before the presenter is built because the presenter takes retrofitApiInterface. The
     * adapter and list_files must exist before loading starts, since the presenter callbacks write
     * into them.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_course);
        ButterKnife.bind(this);
        act_course = this;
        contInst = this;
        dbInst = new DbAdapter(contInst);
        sharedPreference = new ClsSharedPreference(Act_Course.this);
        uuid_course = getIntent().getStringExtra("product_uuid");
        uuid_parent = getIntent().getStringExtra("uuid_parent");
        uuid_train = getIntent().getStringExtra("uuid_train");

        ((Global) getApplication()).getApplicationComponent().inject_list_file(this);
        listFilesPresenter = new ListFilesPresenter(retrofitApiInterface, this, contInst, this);
        initExpandView();
        createAdapter();
        // Without the permission no list request starts and number_aln stays null; the retry views
        // can still call initi_fileList later.
        if (ProviderPermission.instance().checkPermission(contInst)) {
            dbInst = new DbAdapter(contInst);
            number_aln = new Number_Formater_Aln();
            dbInst = new DbAdapter(contInst);
            number_aln = new Number_Formater_Aln();
            uuid_course = getIntent().getStringExtra("product_uuid");
            initi_fileList();
            uuid_course = getIntent().getStringExtra("product_uuid");
        }
    }

    /**
     * Walks the running services and returns true on the first one whose class name equals the
     * given class's name, false if none matches.
     */
    private boolean isMyServiceRunning(Class<?> serviceClass) {
        ActivityManager manager = (ActivityManager) contInst.getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE)) {
            if (serviceClass.getName().equals(service.service.getClassName())) {
                return true;
            }
        }
        return false;
    }

    /**
     * The slider height is half of Global.getSizeScreen plus 40; if that returns 1080, the height
     * becomes 540 + 40 = 580. Auto-advance is scheduled 5 seconds after setup.
     */
    private void initSlider(final List<Ser_Slider> listSlider) {
        ViewGroup.LayoutParams lp = rlLp_slider.getLayoutParams();
        int wrap = Global.getSizeScreen(contInst) / 2;
        wrap += 40;
        lp.height = wrap;
        rlLp_slider.setLayoutParams(lp);
        ImageSlideAdapter adapterView = new ImageSlideAdapter(contInst, listSlider);
        adapterView.registerDataSetObserver(indicator.getDataSetObserver());
        mViewPager.setOnPageChangeListener(new PageChangeListener());
        // Asks the parent not to intercept, so horizontal swipes reach the pager inside the
        // scrolling layout. A drag stops auto-slide once, and on release a fresh runnable is
        // scheduled after the longer delay. Returning false lets the pager still handle the event.
        mViewPager.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                v.getParent().requestDisallowInterceptTouchEvent(true);
                switch (event.getAction()) {
                    case MotionEvent.ACTION_MOVE:
                        if (handler != null && !stopSliding) {
                            stopSliding = true;
                            handler.removeCallbacks(animateViewPager);
                        }
                        break;
                    case MotionEvent.ACTION_UP:
                        if (listSlider != null && listSlider.size() != 0) {
                            stopSliding = false;
                            runnable(listSlider.size());
                            handler.postDelayed(animateViewPager, ANIM_VIEWPAGER_DELAY_USER_VIEW);
                        }
                        break;
                }
                return false;
            }
        });
        mViewPager.setAdapter(new ImageSlideAdapter(contInst, listSlider));
        indicator.setViewPager(mViewPager);
        // Page count kept for the wrap-around check in the runnable.
        final int size = listSlider.size();

        runnable(size);
        handler.postDelayed(animateViewPager, ANIM_VIEWPAGER_DELAY);
    }

    /**
     * Removes the pending callback from the old handler before replacing it, so two auto-advance
     * loops never run at once. With 3 pages the order is 0, 1, 2, 0, 1 and so on: the jump back to
     * 0 has no smooth scroll, while forward steps animate. The runnable reposts itself every 5
     * seconds until stopSliding is set.
     */
    public void runnable(final int size) {
        if (handler != null)
            handler.removeCallbacks(animateViewPager);
        handler = new Handler();
        animateViewPager = new Runnable() {
            public void run() {
                if (!stopSliding) {
                    if (mViewPager.getCurrentItem() == size - 1) {
                        mViewPager.setCurrentItem(0);
                    } else {
                        mViewPager.setCurrentItem(mViewPager.getCurrentItem() + 1, true);
                    }
                    handler.postDelayed(animateViewPager, ANIM_VIEWPAGER_DELAY);
                }
            }
        };
    }

    /**
     * For page 1, the main content is hidden behind the full-screen loader. For later pages the
     * content stays visible and only the small bottom loader shows.
     */
    @Override
    public void showWait() {
        rlNoWifi.setVisibility(View.GONE);
        rlRetry.setVisibility(View.GONE);
        if (current_paging == 1) {
            cl_main.setVisibility(View.GONE);
            rlLoading.setVisibility(View.VISIBLE);
            pv_loadingbt.setVisibility(View.GONE);
        } else {
            cl_main.setVisibility(View.VISIBLE);
            pv_loadingbt.setVisibility(View.VISIBLE);
            rlLoading.setVisibility(View.GONE);
        }

    }

    /**
     * Hides every loader and error view and shows the main content.
     */
    @Override
    public void removeWait() {
        rlLoading.setVisibility(View.GONE);
        rlNoWifi.setVisibility(View.GONE);
        cl_main.setVisibility(View.VISIBLE);
        rlRetry.setVisibility(View.GONE);
        pv_loadingbt.setVisibility(View.GONE);
    }

    /**
     * Network-level failure: a toast plus the retry view, whose click calls initi_fileList.
     */
    @Override
    public void onFailure(String appErrorMessage) {
        Toast.makeText(contInst, R.string.errorserver, Toast.LENGTH_SHORT).show();
        rlRetry.setVisibility(View.VISIBLE);
    }

    /**
     * The server answered with an error body: same handling as onFailure, with a different
     * message.
     */
    @Override
    public void onServerFailure(Ser_Products_Detail response) {
        Toast.makeText(contInst, R.string.error_server_Failure, Toast.LENGTH_SHORT).show();
        rlRetry.setVisibility(View.VISIBLE);
    }

    /**
     * Handles each page of the file list: it works out the price and payment UI, rebuilds the
     * course models and the slider, merges or replaces list_files, copies stored download statuses
     * onto the entries, shows the description and then updates the paging flag.
     */
    @Override
    public void Get_List_Files(Ser_Products_Detail response) {
        adapter.setListener(this);
        Obj_Data object = response.getParent();
        price = object.getPrice();
        // The discount is used only when it is non-zero and below the list price once commas are
        // stripped. With price "120,000" and discount "90,000", 90000 < 120000, so price becomes
        // "90,000". A non-numeric value makes Integer.parseInt throw.
        if (object.getDiscountPrice() != null) {
            if (Integer.parseInt(object.getDiscountPrice().replace(",", "")) != 0 && Integer.parseInt(object.getDiscountPrice().replace(",", "")) < Integer.parseInt(object.getPrice().replace(",", ""))) {
                price = object.getDiscountPrice();
            }
        }
        uuid_train = response.getParent().getUuid();
        // The codes "-1", "-2", "-3" and "0" each hide or show the pay button, price labels and
        // divider differently; any other value is shown as a formatted amount with the pay button
        // visible.
        switch (price) {
            case "-1":
                payment_status = 0;
                cl_payment.setVisibility(View.GONE);
                tv_price.setVisibility(View.GONE);
                tvgheymat.setVisibility(View.GONE);
                tv_price_toman.setVisibility(View.GONE);
                view.setVisibility(View.GONE);
                break;
            case "-2":
                payment_status = 1;
                cl_payment.setVisibility(View.GONE);
                view.setVisibility(View.VISIBLE);
                tv_price.setVisibility(View.VISIBLE);
                tv_price.setText("پرداخت شده");
                tvgheymat.setVisibility(View.VISIBLE);
                tv_price_toman.setVisibility(View.GONE);
                break;
            case "-3":
                payment_status = 0;
                cl_payment.setVisibility(View.VISIBLE);
                tv_pay.setText("غیر قابل خرید");
                cl_payment.setBackgroundDrawable(contInst.getResources().getDrawable(R.drawable.btn_low_radius_gray));
                tv_price.setVisibility(View.GONE);
                tvgheymat.setVisibility(View.GONE);
                tv_price_toman.setVisibility(View.GONE);
                view.setVisibility(View.GONE);
                break;
            case "0":
                payment_status = 1;
                cl_payment.setVisibility(View.GONE);
                tv_price.setVisibility(View.VISIBLE);
                tv_price.setText("رایگان");
                tvgheymat.setVisibility(View.VISIBLE);
                tv_price_toman.setVisibility(View.GONE);
                view.setVisibility(View.VISIBLE);
                break;
            default:
                tvgheymat.setVisibility(View.VISIBLE);
                tv_price_toman.setVisibility(View.VISIBLE);
                tv_price.setText(Number_Formater_Aln.GetMoneyFormat(price));
                tv_price.setVisibility(View.VISIBLE);
                payment_status = 0;
                cl_payment.setVisibility(View.VISIBLE);
                view.setVisibility(View.VISIBLE);
                break;
        }

        introduce_count = response.getParent().getIntroduce_count();
        Introduce_status = response.getParent().getIntroduce_status();
        // A "0" price shows the course title in place of the introduce button.
        if (price.equals("0")) {
            tv_introduce.setVisibility(View.GONE);
            tvTitle.setVisibility(View.VISIBLE);
            title = response.getDetail().getTitle();
            tvTitle.setText(title);
        } else {
            tvTitle.setVisibility(View.GONE);
            tv_introduce.setVisibility(View.VISIBLE);
        }

        // A first page replaces whatever an earlier load left in the list.
        if (current_paging == 1 && !list_files.isEmpty())
            list_files.clear();
        model_train = new Obj_Model();
        model_course = new Obj_Model();
        model_train.set_title("" + response.getParent().getTitle());
        model_train.set_uuid("" + response.getParent().getUuid());
        model_train.set_image_path(response.getParent().getImagePath());
        model_train.set_description(response.getParent().getDescription());
        model_course.set_title("" + response.getDetail().getTitle());
        model_course.set_uuid("" + response.getDetail().getUuid());
        model_course.set_image_path(response.getDetail().getImagePath());
        model_course.set_description(response.getDetail().getDescription());
        // The course model takes the parent's list price, not the discount picked above.
        model_course.setPrice(response.getParent().getPrice());
        // The slider is rebuilt on every page response; an empty slider list hides its container.
        listSlider = response.getSliders();
        if (listSlider.size() == 0)
            rlLp_slider.setVisibility(View.GONE);
        else
            initSlider(listSlider);


        // mHaveMoreDataToLoad still holds the previous response's value here. When it is false,
        // this response replaces the list instead of being appended.
        if (current_paging == 1 || !mHaveMoreDataToLoad) {
            if (!list_files.isEmpty())
                list_files.clear();
        }
        list_files.addAll(response.getData());


        if (list_files.size()==0)tvNotItem.setVisibility(View.VISIBLE);else   tvNotItem.setVisibility(View.GONE);



        // For each stored row, list entries are decrypted in order until one's path contains the
        // row's token; the first match takes the stored status. This costs up to rows times
        // entries decryptions per page. A failed decryption is logged and that entry is compared
        // as an empty string.
        dbInst.open();
        lst_media_mob_by_status = dbInst.SELECT_LISTMEDIA(uuid_course);
        dbInst.close();

        for (int j = 0; j < lst_media_mob_by_status.size(); j++) {
            checkexisted = false;
            for (int i = 0; i < list_files.size(); i++) {
                String link = "";
                try {
                    link = decrypte_link(list_files.get(i).getPath());
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                } catch (NoSuchPaddingException e) {
                    e.printStackTrace();
                } catch (NoSuchAlgorithmException e) {
                    e.printStackTrace();
                } catch (InvalidAlgorithmParameterException e) {
                    e.printStackTrace();
                } catch (InvalidKeyException e) {
                    e.printStackTrace();
                } catch (BadPaddingException e) {
                    e.printStackTrace();
                } catch (IllegalBlockSizeException e) {
                    e.printStackTrace();
                }
                if (link.contains(lst_media_mob_by_status.get(j).getToken())) {
                    checkexisted = true;
                    list_files.get(i).setStatus(lst_media_mob_by_status.get(j).getStatus());
                    break;
                }
            }
        }

        // Sends the merged list and the payment context to the adapter on every page.
        adapter.setData(list_files, payment_status, uuid_course, model_train, model_course, introduce_count, Introduce_status);

        // An empty description hides the toggle, the text and the divider. Otherwise the line
        // count is read in a post, after layout, since getLayout has no result before then. The
        // toggle is hidden for 1 to 4 lines and shown for 5 or more, or when the count is 0.
        if (response.getDetail().getDescription().equals("")) {
            button_toggle.setVisibility(View.GONE);
            rt_desc.setVisibility(View.GONE);
            view.setVisibility(View.GONE);
        } else {
            rt_desc.setRichText("" + response.getDetail().getDescription());
            rt_desc.post(new Runnable() {
                @Override
                public void run() {
                    if (rt_desc.getVisibility() == View.VISIBLE) {
                        lineCount = rt_desc.getLayout().getLineCount();
                        if (lineCount < 5 && lineCount > 0)
                            button_toggle.setVisibility(View.GONE);
                        else
                            button_toggle.setVisibility(View.VISIBLE);
                    }
                }
            });
        }
        // The first response, and any response after a short page, attaches the adapter; later
        // pages only notify it. This must come before the flag update below, which describes the
        // next page.
        if (!mHaveMoreDataToLoad) {
            rvListFiles.setAdapter(adapter);
        } else {
            adapter.notifyDataSetChanged();
        }
        // A full page means more may follow: with a page size of 10, a reply of 10 items lets
        // scrolling request the next page, while 7 items stops further requests.
        if (response.getData().size() == response.getMeta().getPerPage()) {
            mHaveMoreDataToLoad = true;
        } else {
            mHaveMoreDataToLoad = false;
        }
        check_all_download();
    }

    /**
     * Swaps the download-all label for the spinner while the full list is fetched.
     */
    @Override
    public void showWait_all_files() {
        AVLoading.setVisibility(View.VISIBLE);
        tv_download.setVisibility(View.INVISIBLE);
        rlRetry.setVisibility(View.GONE);
    }

    @Override
    public void removeWait_all_files() {
        AVLoading.setVisibility(View.INVISIBLE);
        tv_download.setVisibility(View.VISIBLE);
    }

    /**
     * Re-enables the download-all button after a failure of the full-list request.
     */
    @Override
    public void onFailure_all_files(String appErrorMessage) {
        Toast.makeText(contInst, R.string.errorserver, Toast.LENGTH_SHORT).show();
        rl_download_all.setClickable(true);
    }

    @Override
    public void onServerFailure_all_files(Ser_Products_Detail response) {
        Toast.makeText(contInst, R.string.error_server_Failure, Toast.LENGTH_SHORT).show();
        rl_download_all.setClickable(true);
    }

    /**
     * Handles the full file list for download-all. It replaces list_allfiles, re-reads the stored
     * rows, records whether any exist, copies stored statuses by token match and hands the list to
     * start_alldownload.
     */
    @Override
    public void Get_List_File_all_filess(Ser_Products_Detail response) {
        list_downloaded_file_is_null = true;
        if (!list_allfiles.isEmpty())
            list_allfiles.clear();

        // Assumes lst_media_mob_by_status was already assigned by Get_List_Files or onResume.
        if (!lst_media_mob_by_status.isEmpty())
            lst_media_mob_by_status.clear();

        list_allfiles.addAll(response.getData());
        dbInst.open();
        lst_media_mob_by_status = dbInst.SELECT_LISTMEDIA(uuid_course);
        dbInst.close();

        if (lst_media_mob_by_status.size() > 0)
            list_downloaded_file_is_null = false;

        for (int j = 0; j < lst_media_mob_by_status.size(); j++) {
            checkexisted = false;
            for (int i = 0; i < list_allfiles.size(); i++) {
                String link = "";
                try {
                    link = decrypte_link(list_allfiles.get(i).getPath());
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                } catch (NoSuchPaddingException e) {
                    e.printStackTrace();
                } catch (NoSuchAlgorithmException e) {
                    e.printStackTrace();
                } catch (InvalidAlgorithmParameterException e) {
                    e.printStackTrace();
                } catch (InvalidKeyException e) {
                    e.printStackTrace();
                } catch (BadPaddingException e) {
                    e.printStackTrace();
                } catch (IllegalBlockSizeException e) {
                    e.printStackTrace();
                }
                if (link.contains(lst_media_mob_by_status.get(j).getToken())) {
                    checkexisted = true;
                    list_allfiles.get(i).setStatus(lst_media_mob_by_status.get(j).getStatus());
                    break;
                }
            }
        }
        start_alldownload(list_allfiles);
    }

    /**
     * Failures of the percent upload are only logged, so the rows stay pending and are sent again
     * on the next reqSetPercent.
     */
    @Override
    public void onFailurePercent(String appErrorMessage) {
        Log.i("onFailure", appErrorMessage);
    }

    @Override
    public void onServerFailurePercent(Ser_Message response) {
        Log.e("onFailure", "خطا در ارتباط با سرور");
    }

    /**
     * After the server accepts the upload, each row that reqSetPercent loaded is updated in the
     * database with its file id and percent. This relies on listinfo_watched not having been
     * reloaded between the request and this response.
     */
    @Override
    public void ResponsePercent(Ser_Message response) {
        Log.e("on response", "موفقیت امیز");
        if (listinfo_watched.size() > 0) {
            dbInst.open();
            for (int i = 0; i < listinfo_watched.size(); i++) {
                ObjViewFile model = listinfo_watched.get(i);
                dbInst.UPDATE_Count_ViewFile(sharedPreference.get_uuid(), model.getId_file(), "0", "1", model.getPercent_watch());
            }
            dbInst.close();

        }

    }

    /**
     * Queues the entries whose price is "-2" or "0" and whose status is -1; every other entry is
     * skipped. flag stays true when nothing was queued, which shows a toast. Any open download
     * list screen is finished in both cases, and a new one opens only when something was queued.
     */
    private void start_alldownload(List<Obj_Data> list_allfiles) {
        boolean flag = true;
        for (int i = 0; i < list_allfiles.size(); i++) {
            if (!list_allfiles.get(i).getPrice().equals("-1") && !list_allfiles.get(i).getPrice().equals("-3")) {
                if (list_allfiles.get(i).getPrice().equals("-2") || list_allfiles.get(i).getPrice().equals("0")) {
                    if (list_allfiles.get(i).getStatus() == -1) {
                        flag = false;
                        insertFileForAllDownload(list_allfiles, i);
                    }
                }

            }
        }
        if (Act_ListDownload.getInstance() != null) {
            Act_ListDownload.getInstance().finish();
        }
        if (flag) {
            Toast.makeText(contInst, "فایلی برای دانلود وجود ندارد!", Toast.LENGTH_SHORT).show();
        } else {
            Intent intent = new Intent(contInst, Act_ListDownload.class);
            contInst.startActivity(intent);
        }
    }

    /**
     * A null list falls back to list_files. Only "-2" and "0" prices are handled. Needs
     * model_course and model_train from an earlier Get_List_Files, since their fields go into
     * every row written here.
     */
    public void insertFileForAllDownload(List<Obj_Data> list, int position) {
        if (list == null)
            list = list_files;
        if (list.get(position).getPrice().equals("-2") || list.get(position).getPrice().equals("0")) {
            String nameFileEncrpyt = "";
            try {
                nameFileEncrpyt = decrypte_link(list.get(position).getPath());
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            } catch (NoSuchPaddingException e) {
                e.printStackTrace();
            } catch (NoSuchAlgorithmException e) {
                e.printStackTrace();
            } catch (InvalidAlgorithmParameterException e) {
                e.printStackTrace();
            } catch (InvalidKeyException e) {
                e.printStackTrace();
            } catch (BadPaddingException e) {
                e.printStackTrace();
            } catch (IllegalBlockSizeException e) {
                e.printStackTrace();
            }
            int idFileMedia = 0;

            // a file already saved with the expected size counts as downloaded
            File f = new File(Global.GET_DIRECTORY_FILE_voice, Global.namefileEncrtput(nameFileEncrpyt));
            File f_encrpyt = new File(Global.GET_DIRECTORY_FILE_encrypt, Global.namefileEncrtput(nameFileEncrpyt));
            File f_pdf = new File(Global.GET_DIRECTORY_FILE_pdf, Global.namefileEncrtput(nameFileEncrpyt));
            // Integer.valueOf parses the declared size, so a non-numeric size or one beyond int
            // range throws. With size "1048576", a file of 1048576 bytes in any of the three
            // folders matches.
            if ((f.exists() && f.length() == Integer.valueOf(list.get(position).getSize())) || (f_encrpyt.exists() && f_encrpyt.length() == Integer.valueOf(list.get(position).getSize())) || (f_pdf.exists() && f_pdf.length() == Integer.valueOf(list.get(position).getSize()))) {
                dbInst.open();
                idFileMedia = dbInst.getIdFileMediaByLink(nameFileEncrpyt);
                dbInst.close();
                // When the file is on disk but has no stored row, a status 2 row is inserted and
                // the entry is marked 2; if a row exists, nothing changes.
                if (idFileMedia == 0) {
                    //if file not existed in database we should insert them
                    dbInst.open();
                    Obj_File obje = new Obj_File();
                    obje.setName(list.get(position).getTitle());
                    obje.setStatus(2);
                    obje.setToken(nameFileEncrpyt);
                    obje.setName_course(model_course.get_title());
                    obje.setName_train(model_train.get_title());
                    obje.setId_course(model_course.get_uuid());
                    obje.setSize(list.get(position).getSize());
                    obje.setTime(list.get(position).getTime());
                    obje.setType(list.get(position).getType());
                    obje.setId(list.get(position).getUuid());
                    obje.setSort(list.get(position).getSort());
                    obje.setId_train(model_train.get_uuid());
                    obje.setImg_train(model_train.get_image_path());
                    obje.setCourse_img(model_course.get_image_path());
                    obje.setImg(list.get(position).getImagePath());
                    obje.setUser_id(sharedPreference.get_uuid());
                    // The price here is "-2" or "0", so parseInt succeeds.
                    obje.setIs_free(Integer.parseInt(list.get(position).getPrice()));
                    if (!list_downloaded_file_is_null)
                        dbInst.UPDATE_STATUS_DOWNLOAD(nameFileEncrpyt, 2);
                    dbInst.INSERT_Files(obje);
                    dbInst.close();
                    list.get(position).setStatus(2);
                    adapter.notifyDataSetChanged();
                }
            } else {
                // Not on disk with the expected size. The stored entry status picks the branch: -1
                // inserts a new row with status 0; 1 updates the stored row to 0; 2 deletes the
                // row by uuid and inserts a fresh status 0 row. Any other status is left as it is,
                // though the adapter is still notified.
                if (list.get(position).getStatus() == -1) {
                    dbInst.open();
                    Obj_File obje = new Obj_File();
                    obje.setName(list.get(position).getTitle());
                    obje.setStatus(0);
                    obje.setToken(nameFileEncrpyt);
                    obje.setName_course(model_course.get_title());
                    obje.setName_train(model_train.get_title());
                    obje.setId_course(model_course.get_uuid());
                    obje.setSize(list.get(position).getSize());
                    obje.setTime(list.get(position).getTime());
                    obje.setType(list.get(position).getType());
                    obje.setId(list.get(position).getUuid());
                    obje.setSort(list.get(position).getSort());
                    obje.setId_train(model_train.get_uuid());
                    obje.setImg_train(model_train.get_image_path());
                    obje.setCourse_img(model_course.get_image_path());
                    obje.setImg(list.get(position).getImagePath());
                    obje.setUser_id(sharedPreference.get_uuid());
                    obje.setIs_free(Integer.parseInt(list.get(position).getPrice()));
                    dbInst.INSERT_Files(obje);
                    if (!list_downloaded_file_is_null)
                        dbInst.UPDATE_STATUS_DOWNLOAD(nameFileEncrpyt, 0);

                    dbInst.close();
                    list.get(position).setStatus(0);
                } else if (list.get(position).getStatus() == 1) {
                    dbInst.open();
                    dbInst.UPDATE_STATUS_DOWNLOAD(nameFileEncrpyt, 0);
                    dbInst.close();
                    list.get(position).setStatus(0);
                } else if (list.get(position).getStatus() == 2) {
                    dbInst.open();
                    // Deleting before inserting keeps only one row for this file uuid when a file
                    // marked 2 is queued again.
                    dbInst.DELETE_BYID_File(list.get(position).getUuid());
                    Obj_File obje = new Obj_File();
                    obje.setName(list.get(position).getTitle());
                    obje.setStatus(0);
                    obje.setToken(nameFileEncrpyt);
                    obje.setName_course(model_course.get_title());
                    obje.setName_train(model_train.get_title());
                    obje.setId_course(model_course.get_uuid());
                    obje.setSize(list.get(position).getSize());
                    obje.setTime(list.get(position).getTime());
                    obje.setType(list.get(position).getType());
                    obje.setId(list.get(position).getUuid());
                    obje.setId_train(model_train.get_uuid());
                    obje.setSort(list.get(position).getSort());
                    obje.setImg_train(model_train.get_image_path());
                    obje.setCourse_img(model_course.get_image_path());
                    obje.setImg(list.get(position).getImagePath());
                    obje.setUser_id(sharedPreference.get_uuid());
                    obje.setIs_free(Integer.parseInt(list.get(position).getPrice()));
                    if (!list_downloaded_file_is_null)
                        dbInst.UPDATE_STATUS_DOWNLOAD(nameFileEncrpyt, 0);
                    dbInst.INSERT_Files(obje);
                    dbInst.close();
                    list.get(position).setStatus(0);
                }
                adapter.notifyDataSetChanged();
            }

        }

    }

    /**
     * Clears the stored session and starts Splash in a new, cleared task, so no earlier screen
     * stays on the back stack; this screen also finishes itself.
     */
    @Override
    public void SetLogOut() {
        sharedPreference.logoutUser();
        Intent intent = new Intent(contInst, Splash.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_FROM_BACKGROUND);
        startActivity(intent);
        finish();
    }

    /**
     * Confirming dismisses the dialog and goes to Payment, which checks login itself.
     */
    private void showdialogBuy() {
        Dialog_CustomeInst = new Dialog_Custom(contInst, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Dialog_CustomeInst.dismiss();
                Payment();
            }
        }, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Dialog_CustomeInst.dismiss();
            }
        });
        Dialog_CustomeInst.setTitle("خرید");
        Dialog_CustomeInst.setMessag("برای استفاده از درس ها ابتدا باید خریداری کنید");
        Dialog_CustomeInst.setOkText("مایل به خریدم");
        Dialog_CustomeInst.setCancelText("بیخیال");
        Dialog_CustomeInst.show();
    }

    /**
     * Confirming opens the login screen; cancelling only dismisses the dialog.
     */
    private void showdialogin() {
        Dialog_CustomeInst = new Dialog_Custom(contInst, v -> {
            Dialog_CustomeInst.dismiss();
            startActivity(new Intent(contInst, Act_Login.class));
        }, v -> Dialog_CustomeInst.dismiss());
        Dialog_CustomeInst.setTitle("حساب کاربری");
        Dialog_CustomeInst.setMessag("برای استفاده ابتدا وارد حساب کاربری شوید");
        Dialog_CustomeInst.setOkText("بلی ادامه می دهم");
        Dialog_CustomeInst.setCancelText("بیخیال");
        Dialog_CustomeInst.show();
    }

    /**
     * Both options send the course uuid with type "course", unlike Payment, which sends uuid_train
     * with type "training". Each option finishes this screen after starting its target.
     */
    public void show_payment() {

        View view = getLayoutInflater().inflate(R.layout.dialog_select_peyment, null);
        view.findViewById(R.id.tv_wallet).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(contInst, Dialog_Codeoffe_wallet.class);
                intent.putExtra("uuid_value", uuid_course);
                intent.putExtra("price", price);
                intent.putExtra("voice", 0);
                intent.putExtra("type_param", "course");
                startActivity(intent);
                finish();
            }
        });
        view.findViewById(R.id.tv_online).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(contInst, Dialog_Codeoff.class);
                intent.putExtra("uuid_value", uuid_course);
                intent.putExtra("type_param", "course");
                intent.putExtra("price", price);
                startActivity(intent);
                finish();
            }
        });
        mBottomSheetDialog = new BottomSheetDialog(contInst);
        mBottomSheetDialog.setContentView(view);
        mBottomSheetDialog.show();
    }

    /**
     * Same flow as the tv_pay click, used by the adapter and by the buy dialog.
     */
    @Override
    public void Payment() {
        if (sharedPreference.isLoggedIn()) {
            Intent intent = new Intent(contInst, ActivityPayment_codeoff.class);
            intent.putExtra("uuid_value", uuid_train);
            intent.putExtra("uuid_parent", uuid_parent);
            intent.putExtra("type_param", "training");
            intent.putExtra("price", price);
            startActivity(intent);
        } else {
            showdialogin();
        }
    }

    public void check_all_download() {
        boolean flag = false;
        if (list_files.size() == lst_media_mob_by_status.size())
            for (int i = 0; i < lst_media_mob_by_status.size(); i++) {
                if (lst_media_mob_by_status.get(i).getStatus() != 2) {
                    flag = true;
                    break;
                }
            }
        else
            flag = true;


    }

    /**
     * Deletes the file if present; the result of delete is ignored.
     */
    private void delete(String path) {
        File file = new File(path);
        if (file.exists()) {
            file.delete();
        }
    }

    /**
     * Creates list_files together with the adapter, which gets the login state at creation time.
     * The later calls win: nested scrolling ends up enabled and fixed size disabled.
     */
    public void createAdapter() {
        adapter = new Adapter_List_Files(contInst, sharedPreference.isLoggedIn());
        list_files = new ArrayList<>();
        mLayoutManager = new LinearLayoutManager(contInst, LinearLayoutManager.VERTICAL, false);
        rvListFiles.setHasFixedSize(true);
        rvListFiles.setNestedScrollingEnabled(false);
        rvListFiles.setLayoutManager(mLayoutManager);
        rvListFiles.setNestedScrollingEnabled(true);
        rvListFiles.setHasFixedSize(false);
    }

    /**
     * Without a network connection it only shows the no-network view. Otherwise it resets paging,
     * requests page 1 and replaces any earlier scroll listener, so retries never stack load-more
     * listeners. onLoadMore uses the activity's own page counter, not the page number it is given.
     */
    public void initi_fileList() {
        if (Global.NetworkConnection()) {
            current_paging = 1;
            mHaveMoreDataToLoad = false;
            listFilesPresenter.Get_files_list(sharedPreference.get_api_token(), sharedPreference.get_uuid(), uuid_course, current_paging);
            rvListFiles.clearOnScrollListeners();
            rvListFiles.addOnScrollListener(new EndlessRecyclerOnScrollListener(mLayoutManager) {
                @Override
                public void onLoadMore(int current_page) {
                    current_paging++;
                    if (mHaveMoreDataToLoad) {
                        listFilesPresenter.Get_files_list(sharedPreference.get_api_token(), sharedPreference.get_uuid(), uuid_course, current_paging);
                    }
                }
            });
        } else {
            rlNoWifi.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Page events need no handling; the auto-advance runnable reads the current item straight from
     * the pager.
     */
    private class PageChangeListener implements ViewPager.OnPageChangeListener {
        @Override
        public void onPageScrollStateChanged(int state) {
        }

        @Override
        public void onPageScrolled(int arg0, float arg1, int arg2) {

        }

        @Override
        public void onPageSelected(int arg0) {
        }
    }

    /**
     * Reads the input as Base64 text, decodes it, decrypts it with AES/CBC/PKCS5Padding using the
     * fixed key and IV bytes below, removes zero bytes and returns the result as UTF-8. Bad input
     * surfaces as the declared exceptions, for example BadPaddingException.
     */
    public String decrypte_link(String data) throws UnsupportedEncodingException, NoSuchPaddingException, NoSuchAlgorithmException, InvalidAlgorithmParameterException, InvalidKeyException, BadPaddingException, IllegalBlockSizeException {
        byte[] encrypted1 = data.getBytes();
        byte[] key = "AES_KEY_16_BYTES".getBytes();

        byte[] RealIvKey = "0000000000000000".getBytes();

        IvParameterSpec ivSpec = new IvParameterSpec(RealIvKey);

        SecretKeySpec skeySpec = new SecretKeySpec(key, "AES");
        /**
         * decrypt the base64 encoded link
         */
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(Cipher.DECRYPT_MODE, skeySpec, ivSpec);

        byte[] original = cipher.doFinal(Base64.decode(encrypted1, Base64.DEFAULT));

        // Counts zero bytes across the whole array, then drops that many bytes from the end; a
        // 20-byte result ending in 3 zero bytes becomes 17 bytes.
        int pedCount = 0;
        if (original.length > 0) {
            for (int i = (original.length - 1); i >= 0; i--) {
                if (original[i] == (byte) 0)
                    pedCount++;
            }
            if (pedCount > 0) {

                byte[] tmp = new byte[original.length - pedCount];
                System.arraycopy(original, 0, tmp, 0, original.length - pedCount);
                original = tmp;
            }
        }
        return new String(original, "UTF-8");
    }

    /**
     * Returns false at the first permission that is not granted. A null context, a null array or
     * an empty array all return true.
     */
    public static boolean hasPermissions(Context context, String... permissions) {
        if (context != null && permissions != null) {
            for (String permission : permissions) {
                if (ActivityCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Registers with LocalBroadcastManager, so it receives only broadcasts sent within this app's
     * process.
     */
    private void alnregisterReceiver() {
        LocalBroadcastManager bManager = LocalBroadcastManager.getInstance(contInst);
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("player_string");
        intentFilter.addAction("pause_string");
        intentFilter.addAction("state_string");
        bManager.registerReceiver(broadcastReceiver, intentFilter);
    }

    /**
     * Restores the play highlight: if PlayerService is running it is sent the status action,
     * otherwise the highlight is cleared. When logged in and online, it re-reads the stored rows
     * and re-merges statuses, deletes the temporary PDF and sends pending watch percentages.
     */
    @Override
    public void onResume() {
        alnregisterReceiver();
        if (isMyServiceRunning(PlayerService.class)) {
            Intent i = new Intent(contInst, PlayerService.class);
            i.setAction("garvidor.company.agaahimaali.component.action.statusid");
            startService(i);
        } else {
            adapter.setId_current_play_file("");
            adapter.notifyDataSetChanged();
        }
        super.onResume();
        if (sharedPreference.isLoggedIn() && Global.NetworkConnection()) {
            dbInst.open();
            lst_media_mob_by_status = dbInst.SELECT_LISTMEDIA(uuid_course);
            dbInst.close();
            // Every entry is first reset to -1, so an entry whose stored row has gone shows as not
            // downloaded; matches below then restore stored statuses.
            for (int i = 0; i < list_files.size(); i++)
                list_files.get(i).setStatus(-1);

            for (int j = 0; j < lst_media_mob_by_status.size(); j++) {
                checkexisted = false;
                for (int i = 0; i < list_files.size(); i++) {
                    String link = "";
                    try {
                        link = decrypte_link(list_files.get(i).getPath());
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    } catch (NoSuchPaddingException e) {
                        e.printStackTrace();
                    } catch (NoSuchAlgorithmException e) {
                        e.printStackTrace();
                    } catch (InvalidAlgorithmParameterException e) {
                        e.printStackTrace();
                    } catch (InvalidKeyException e) {
                        e.printStackTrace();
                    } catch (BadPaddingException e) {
                        e.printStackTrace();
                    } catch (IllegalBlockSizeException e) {
                        e.printStackTrace();
                    }
                    if (link.contains(lst_media_mob_by_status.get(j).getToken())) {
                        checkexisted = true;
                        list_files.get(i).setStatus(lst_media_mob_by_status.get(j).getStatus());
                        break;
                    }
                }
            }

            adapter.setData(list_files, payment_status, uuid_course, model_train, model_course, introduce_count, Introduce_status);
            adapter.notifyDataSetChanged();
            check_all_download();
        }
        // Removes the fixed-name PDF under the pdf folder each time the screen returns.
        String path = Global.GET_DIRECTORY_FILE_pdf + "/file/namePdfFile.pdf";
        File file = new File(path);
        if (file.exists()) {
            delete(Global.GET_DIRECTORY_FILE_pdf + "/file/namePdfFile.pdf");
        }
        reqSetPercent();

    }

    /**
     * Matches the registration in onResume, so broadcasts are not delivered while paused.
     */
    @Override
    public void onPause() {
        LocalBroadcastManager.getInstance(contInst).unregisterReceiver(broadcastReceiver);
        super.onPause();
    }

    /**
     * Releases the presenter and removes pending slider callbacks, so the runnable does not move a
     * destroyed pager.
     */
    @Override
    protected void onDestroy() {
        listFilesPresenter.onDestroy();
        if (handler != null)
            handler.removeCallbacks(animateViewPager);
        if (act_course == this)
            act_course = null;
        super.onDestroy();
    }

    /**
     * Sets 1-second overshoot animations for expanding and collapsing the description and wires
     * the toggle button.
     */
    public void initExpandView() {
        rt_desc.setAnimationDuration(1000L);
        rt_desc.setInterpolator(new OvershootInterpolator());
        rt_desc.setExpandInterpolator(new OvershootInterpolator());
        rt_desc.setCollapseInterpolator(new OvershootInterpolator());
        button_toggle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                rt_desc.toggle();
                tvbutton_toggle.setText(rt_desc.isExpanded() ? R.string.cloaseloadmoretext : R.string.loadmoretext);
            }
        });
        // Collapses or expands the description and swaps the label and the arrow icon to match the
        // new state.
        button_toggle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (rt_desc.isExpanded()) {
                    rt_desc.collapse();
                    tvbutton_toggle.setText(R.string.loadmoretext);
                    tvbutton_toggle.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_arrow_down_more_description, 0);
                } else {
                    rt_desc.expand();
                    tvbutton_toggle.setText(R.string.cloaseloadmoretext);
                    tvbutton_toggle.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_arrow_up_more_description, 0);
                }
            }
        });
        rt_desc.setOnExpandListener(new RichText.OnExpandListener() {
            @Override
            public void onExpand(RichText view) {

            }

            @Override
            public void onCollapse(RichText view) {
            }
        });
    }

    /**
     * Wraps the base context with ViewPump, so view inflation in this activity goes through its
     * interceptors.
     */
    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    /**
     * send the percent of watched files to the server
     */
    private void reqSetPercent() {
        if (sharedPreference.isLoggedIn()) {
            try {
                jsonArray = new JSONArray();
                dbInst.open();
                listinfo_watched = dbInst.SELECT_ViewFile_BySend("0");
                if (listinfo_watched.size() > 0) {
                    for (int i = 0; i < listinfo_watched.size(); i++) {
                        JSONObject data_val = new JSONObject();
                        try {
                            data_val.put("file_uuid", listinfo_watched.get(i).getId_file());
                            data_val.put("percent", listinfo_watched.get(i).getPercent_watch());
                            data_val.put("counter", listinfo_watched.get(i).getCount_complete());
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        jsonArray.put(data_val);
                    }
                    favorite_file = jsonArray.toString();
                } else {
                    favorite_file = "";
                }
                dbInst.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (!favorite_file.equals("")) {
                listFilesPresenter.setPercentFile(sharedPreference.get_uuid(), sharedPreference.get_api_token(), favorite_file);
            }
        }

    }

    /**
     * Serialized payload from the last reqSetPercent, or "" when nothing was pending.
     */
    private String favorite_file;

    /**
     * The percent upload runs in the background, so it shows no loading UI.
     */
    @Override
    public void removeWaitPercent() {

    }

    @Override
    public void showWaitPercent() {

    }

}
