/*
 * Shows the files of one course in a paged list and marks each file with the download status kept
 * in the local database. A logged-in user can also queue every file not yet stored for download,
 * but only when the server reports the course price as "-2" or "0". A presenter fetches pages and
 * the full file list and calls back into the view methods here. Each callback reads stored records
 * from DbAdapter and pairs them with server files by decrypting each file path and checking
 * whether it contains a record's token. Local broadcasts from the player service keep the
 * playing-file highlight in the adapter current; the receiver is registered in onResume and
 * removed in onPause. On resume the fragment also uploads locally saved watch percentages, and
 * when a course carries sliders an auto-advancing image pager runs on a Handler.
 */
package garvidor.company.agaahimaali.Project.Course.Fragment.ListFile;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.util.Base64;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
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
import garvidor.company.agaahimaali.Data.DbAdapter;
import garvidor.company.agaahimaali.Data.Par_Music;
import garvidor.company.agaahimaali.Network.RetrofitApiInterface;
import garvidor.company.agaahimaali.Project.Course.Adapter.Adapter_List_Files;
import garvidor.company.agaahimaali.Project.Course.Model.ObjViewFile;
import garvidor.company.agaahimaali.Project.Course.Model.Obj_File;
import garvidor.company.agaahimaali.Project.Course.Model.Obj_Model;
import garvidor.company.agaahimaali.Project.Course.Model.Ser_Products_Detail;
import garvidor.company.agaahimaali.Project.Download.Activity.Act_ListDownload;
import garvidor.company.agaahimaali.Project.Login_Activation_Register.Login.Act_Login;
import garvidor.company.agaahimaali.Project.Splash.Splash;
import garvidor.company.agaahimaali.Project.Wallet_Payment.Dialog.Dialog_Codeoff;
import garvidor.company.agaahimaali.Project.Wallet_Payment.Dialog.Dialog_Codeoffe_wallet;
import garvidor.company.agaahimaali.Project.Wallet_Payment.Dialog.Dialog_Select_Payment;
import garvidor.company.agaahimaali.R;
import garvidor.company.agaahimaali.Service.PlayerService;
import garvidor.company.agaahimaali.Slider.ImageSlideAdapter;
import garvidor.company.agaahimaali.Slider.Ser_Slider;
import garvidor.company.agaahimaali.Srtuctures.UnauthorizedView;

/**
 * Serves as the view for ListFilesPresenter, handles unauthorized responses through SetLogOut and
 * takes item callbacks from Adapter_List_Files; Payment is one of the overridden interface
 * methods.
 */
public class Frg_ListFiles extends Fragment implements ListFilesView, UnauthorizedView, Adapter_List_Files.OnclickListener {
    @Inject
    RetrofitApiInterface retrofitApiInterface;
    private ClsSharedPreference sharedPreference;
    @BindView(R.id.rl_download_all)
    RelativeLayout rl_download_all;
    private Adapter_List_Files adapter;
    private List<Obj_Data> list_files;
    @BindView(R.id.rvListFiles)
    RecyclerView rvListFiles;
    @BindView(R.id.tv_download)
    TextView tv_download;
    @BindView(R.id.AVLoading)
    AVLoadingIndicatorView AVLoading;
    @BindView(R.id.tvNotItem)
    TextView tvNotItem;

    private LinearLayoutManager mLayoutManager;
    /**
     * Full unpaged file list used only for download-all, kept apart from the paged list_files and
     * rebuilt on each such response.
     */
    private List<Obj_Data> list_allfiles = new ArrayList<>();
    @BindView(R.id.rlLoading)
    RelativeLayout rlLoading;
    @BindView(R.id.rlRetry)
    RelativeLayout rlRetry;
    @BindView(R.id.rlNoWifi)
    RelativeLayout rlNoWifi;
    @BindView(R.id.pv_loadingbt)
    ProgressView pv_loadingbt;

    private boolean checkexisted = false;
    /**
     * Number of the last requested page; the value 1 makes showWait use the full-screen loader and
     * makes Get_List_Files replace the list instead of appending.
     */
    private int current_paging = 1;
    /**
     * True when the last page came back full, meaning its item count equalled the meta per-page
     * value. It gates further page requests and decides whether Get_List_Files attaches the
     * adapter or only refreshes it.
     */
    private boolean mHaveMoreDataToLoad = false;
    private boolean first_loading = true;
    private int lineCount = 0;
    private Number_Formater_Aln number_aln;
    /**
     * The value 1 lets download-all go ahead and 0 shows the buy prompt; it is set again from the
     * price in every file-list response.
     */
    private int payment_status = 0;
    private FragmentActivity contInst;
    @BindView(R.id.llMain)
    LinearLayout llMain;
    int PERMISSION_ALL = 1;
    /**
     * Download records stored locally for this course; null until the first list response or a
     * logged-in online resume loads it from DbAdapter, and reloaded before each matching pass.
     */
    private List<Obj_File> lst_media_mob_by_status;
    private DbAdapter dbInst;

    private ListFilesPresenter listFilesPresenter;

    /**
     * Course id read from the host activity's intent extra product_uuid; it keys every server
     * request and database query in this fragment.
     */
    private String uuid_course;
    /**
     * Raw price string from the last list response, passed unchanged to the payment screens.
     */
    String price;
    String title;
    String id_current_play_file;
    private Obj_Model model_train;
    private Obj_Model model_course;
    private Dialog_Custom Dialog_CustomeInst;
    /**
     * Static and public, so the last payment sheet built by any instance can be reached from other
     * classes.
     */
    public static BottomSheetDialog mBottomSheetDialog;

    private JSONArray jsonArray = new JSONArray();
    /**
     * Keeps the records sent by reqSetPercent so that ResponsePercent can update exactly those
     * records once the upload succeeds.
     */
    private List<ObjViewFile> listinfo_watched = new ArrayList<>();
    /**
     * JSON text of the last watch-progress batch; a null or empty value means there is nothing to
     * upload.
     */
    private String favorite_file;


    /**
     * When logged in, opens the payment chooser activity with this course's id, the type "course"
     * and the price. Otherwise it shows the login prompt. showdialogBuy calls it from its confirm
     * button.
     */
    @Override
    public void Payment() {
        if (sharedPreference.isLoggedIn()) {
            Intent intent = new Intent(contInst, Dialog_Select_Payment.class);
            intent.putExtra("uuid_value", uuid_course);
            intent.putExtra("type_param", "course");
            intent.putExtra("price", price);
            startActivity(intent);
        } else showdialogin();
    }

    /**
     * Builds a bottom sheet with a wallet option and an online option, each starting its own
     * payment activity with the same three extras that Payment uses. The sheet is stored in the
     * static field and these clicks do not dismiss it.
     */
    public void show_payment() {
        @SuppressLint("InflateParams") final View view = getLayoutInflater().inflate(R.layout.dialog_select_peyment, null);

        View tv_wallet = view.findViewById(R.id.tv_wallet);
        View tv_online = view.findViewById(R.id.tv_online);

        tv_wallet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(contInst, Dialog_Codeoffe_wallet.class);
                intent.putExtra("uuid_value", uuid_course);
                intent.putExtra("type_param", "course");
                intent.putExtra("price", price);
                startActivity(intent);
            }
        });

        tv_online.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(contInst, Dialog_Codeoff.class);
                intent.putExtra("uuid_value", uuid_course);
                intent.putExtra("type_param", "course");
                intent.putExtra("price", price);
                startActivity(intent);
            }
        });


        mBottomSheetDialog = new BottomSheetDialog(contInst);
        mBottomSheetDialog.setContentView(view);
        mBottomSheetDialog.show();
    }

    /**
     * Both the retry panel and its button restart loading from the first page.
     */
    @OnClick({R.id.rlRetry, R.id.tvAll_tryconnection})
    public void clicktvAll_tryconnection() {
        initi_fileList();

    }

    /**
     * Returns false on the first permission that is not granted. With a null context or a null
     * list the check is skipped and the result is true.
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
     * Download-all needs a logged-in user and payment_status 1. The button is made unclickable
     * while the request runs, and only the two failure callbacks make it clickable again.
     */
    @OnClick(R.id.rl_download_all)
    public void rl_click_download_all() {
        if (sharedPreference.isLoggedIn()) {
            if (payment_status == 1) {
                listFilesPresenter.Get_all_file(sharedPreference.get_api_token(), sharedPreference.get_uuid(), uuid_course);
                rl_download_all.setClickable(false);
            } else showdialogBuy();
        } else showdialogin();

    }

    /**
     * Binds views and builds the presenter first. Everything after that runs only when both Global
     * environment checks pass: the database adapter, number formatter, course id and list adapter.
     * Otherwise those fields stay null for the later callbacks that use them.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        final View v = inflater.inflate(R.layout.frg_list_files, container, false);
        ButterKnife.bind(this, v);
        contInst = getActivity();
        sharedPreference = new ClsSharedPreference(contInst);
        listFilesPresenter = new ListFilesPresenter(retrofitApiInterface, this, getActivity(), this);

        if (Global.checkEnvoirmentHide()) {
            if (Global.checkEnvoirmentHide_encrypt()) {
                String[] PERMISSIONS = {
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WAKE_LOCK
                };

                // On API 30 and later, when all-files access is missing and Global asks for it,
                // the storage-manager request is raised. In every other case the storage and
                // wake-lock runtime permissions are checked and requested through the same Global
                // call.
                if (Build.VERSION.SDK_INT >= 30 && !Environment.isExternalStorageManager() && Global.needManagePermission) {
                    Global.permition();
                } else if (!hasPermissions(getActivity(), PERMISSIONS)) {
                    Global.permition();
                }


                dbInst = new DbAdapter(contInst);
                number_aln = new Number_Formater_Aln();
                // The course id is taken from the hosting activity's intent, not from fragment
                // arguments.
                uuid_course = getActivity().getIntent().getStringExtra("product_uuid");
                createAdapter();
            }
        }
        return v;
    }


    /**
     * Creates the adapter, an empty list_files and a vertical layout manager. The adapter is
     * attached to the RecyclerView only later in Get_List_Files, and initi_fileList relies on
     * mLayoutManager created here.
     */
    public void createAdapter() {

        adapter = new Adapter_List_Files(contInst, sharedPreference.isLoggedIn());
        list_files = new ArrayList<>();
        mLayoutManager = new LinearLayoutManager(contInst, RecyclerView.VERTICAL, false);
        rvListFiles.setHasFixedSize(true);
        rvListFiles.setNestedScrollingEnabled(false);
        rvListFiles.setLayoutManager(mLayoutManager);
    }

    /**
     * Resets paging to page 1 and requests it. It then replaces any earlier scroll listener, so
     * only one endless-scroll listener is active at a time. Without a connection it only shows the
     * no-network panel.
     */
    public void initi_fileList() {
        if (Global.NetworkConnection()) {
            current_paging = 1;
            mHaveMoreDataToLoad = false;
            listFilesPresenter.Get_files_list(sharedPreference.get_api_token(), sharedPreference.get_uuid(), uuid_course, current_paging);
            rvListFiles.clearOnScrollListeners();
            rvListFiles.addOnScrollListener(new EndlessRecyclerOnScrollListener(mLayoutManager) {
                // Advances the page counter on each load-more event and requests that page only
                // while the last response was full. Get_List_Files then appends, because
                // current_paging is above 1 and the flag is true.
                @Override
                public void onLoadMore(int current_page) {
                    current_paging++;
                    if (mHaveMoreDataToLoad)
                        listFilesPresenter.Get_files_list(sharedPreference.get_api_token(), sharedPreference.get_uuid(), uuid_course, current_paging);
                }
            });

        } else rlNoWifi.setVisibility(View.VISIBLE);
    }


    /**
     * Base64-decodes the server path and decrypts it with AES in CBC mode using the fixed key and
     * IV below, then returns the text as UTF-8. Every caller here uses the result only as a token
     * to match against stored download records, and catches each checked exception, keeping an
     * empty token.
     */
    public String decrypte_link(String encrypted) throws UnsupportedEncodingException, NoSuchPaddingException, NoSuchAlgorithmException, InvalidAlgorithmParameterException, InvalidKeyException, BadPaddingException, IllegalBlockSizeException {

        byte[] encData = encrypted.getBytes();
        String pore = "YOUR_AES_KEY_16B";
        byte[] ivData = "0000000000000000".getBytes();

        byte[] secret = pore.getBytes();
        IvParameterSpec iv = new IvParameterSpec(ivData);
        SecretKeySpec keySpec = new SecretKeySpec(secret, "AES");
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(Cipher.DECRYPT_MODE, keySpec, iv);
        // Flag 0 is Base64.DEFAULT.
        byte[] decodeB = Base64.decode(encData, 0);

        byte[] original = cipher.doFinal(decodeB);
        int padding = 0;
        if (original.length > 0) {
            for (int i = original.length - 1; i >= 0; i--) {
                if (original[i] == (byte) 0)
                    padding++;
            }
            if (padding > 0) {
                byte[] clean = new byte[original.length - padding];
                System.arraycopy(original, 0, clean, 0, original.length - padding);
                original = clean;
            }
        }
        return new String(original, "UTF-8");
    }

    /**
     * Registers the player receiver for the three player actions with the local broadcast manager.
     * onResume calls it every time and onPause unregisters it, so registrations stay paired.
     */
    private void alnregisterReceiver() {
        LocalBroadcastManager bManager = LocalBroadcastManager.getInstance(getActivity());
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("player_string");
        intentFilter.addAction("pause_string");
        intentFilter.addAction("state_string");
        bManager.registerReceiver(broadcastReceiver, intentFilter);
    }

    @Override
    public void onPause() {
        LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(broadcastReceiver);
        super.onPause();
    }

    /**
     * player_string only records the playing file id in the adapter, without a redraw.
     * pause_string clears the id and redraws, while state_string sets it and redraws. The musicpl
     * extra is read without a null check, so player_string and state_string must carry a
     * Par_Music.
     */
    private BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals("player_string")) {
                Par_Music mpar = (Par_Music) intent.getParcelableExtra("musicpl");
                id_current_play_file = mpar.getFile_id();
                adapter.setId_current_play_file(id_current_play_file);

            } else if (intent.getAction().equals("pause_string")) {
                adapter.setId_current_play_file("");
                adapter.notifyDataSetChanged();
            }
            if (intent.getAction().equals("state_string")) {
                Par_Music mpar = (Par_Music) intent.getParcelableExtra("musicpl");
                id_current_play_file = mpar.getFile_id();
                adapter.setId_current_play_file(id_current_play_file);
                adapter.notifyDataSetChanged();
            }

        }
    };

    /**
     * If PlayerService is running, it is sent a start command with the status action. Otherwise
     * the adapter's playing id is cleared and the list redrawn.
     */
    @Override
    public void onResume() {
        alnregisterReceiver();
        if (isMyServiceRunning(PlayerService.class)) {
            Intent intent = new Intent(contInst, PlayerService.class);
            intent.setAction("garvidor.company.agaahimaali.component.action.statusid");
            getActivity().startService(intent);
        } else {
            adapter.setId_current_play_file("");
            adapter.notifyDataSetChanged();
        }
        super.onResume();

        // Status refresh runs only when logged in and online. Every file is first reset to -1,
        // then each stored record copies its status onto the first file whose decrypted path
        // contains the record's token. Example: with one record (token t1, status 2), file A whose
        // path decrypts to text containing t1 gets 2, while file B stays -1.
        if (sharedPreference.isLoggedIn() && Global.NetworkConnection()) {
            dbInst.open();
            lst_media_mob_by_status = dbInst.SELECT_LISTMEDIA(uuid_course);
            dbInst.close();
            for (int i = 0; i < list_files.size(); i++)
                list_files.get(i).setStatus(-1);

            for (int i = 0; i < lst_media_mob_by_status.size(); i++) {
                checkexisted = false;
                for (int k = 0; k < list_files.size(); k++) {
                    String token = "";
                    try {
                        token = decrypte_link(list_files.get(k).getPath());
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
                    if (token.contains(lst_media_mob_by_status.get(i).getToken())) {
                        list_files.get(k).setStatus(lst_media_mob_by_status.get(i).getStatus());
                        checkexisted = true;
                        break;
                    }

                }
            }
            // check_all_download then hides or shows the download-all button from the freshly
            // loaded records.
            adapter.notifyDataSetChanged();
            check_all_download();
        }
        // Each resume removes a leftover PDF with a fixed name under the PDF directory, if it
        // exists.
        if (new File(Global.GET_DIRECTORY_FILE_pdf + "/file/namePdfFile.pdf").exists())
            delete(Global.GET_DIRECTORY_FILE_pdf + "/file/namePdfFile.pdf");
        // Uploads any locally stored watch progress that reqSetPercent selects.
        reqSetPercent();
    }

    /**
     * Acts only when the number of listed files equals the number of stored records. The button is
     * then hidden if every record has status 2, and shown otherwise. Example: 3 files and 3
     * records with statuses 2, 2, 0 keep it visible; 3 files and 2 records leave the visibility
     * unchanged.
     */
    public void check_all_download() {
        if (list_files.size() == lst_media_mob_by_status.size()) {
            boolean status = true;
            for (int i = 0; i < lst_media_mob_by_status.size(); i++) {
                if (lst_media_mob_by_status.get(i).getStatus() != 2) {
                    status = false;
                    break;
                }
            }
            if (status) rl_download_all.setVisibility(View.GONE);
            else rl_download_all.setVisibility(View.VISIBLE);
        }
    }

    private void delete(String path) {
        File file = new File(path);
        if (file.exists())
            file.delete();
    }

    /**
     * Goes through the running services reported by ActivityManager and compares each class name
     * with the given service class.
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

    @BindView(R.id.rlLp_slider)
    RelativeLayout rlLp_slider;

    @BindView(R.id.indicator)
    CircleIndicator indicator;
    @BindView(R.id.view_pager_slider)
    ViewPager mViewPager;
    private Runnable animateViewPager;
    private Handler handler;
    private List<Ser_Slider> listSlider;
    /**
     * Auto-advance interval, and the longer pause after the user lifts a finger from the pager;
     * both are in milliseconds.
     */
    private final long ANIM_VIEWPAGER_DELAY = 5000;
    private final long ANIM_VIEWPAGER_DELAY_USER_VIEW = 10000;
    /**
     * Set while the user drags the pager; the runnable stops reposting itself once it sees true.
     */
    boolean stopSliding = false;

    /**
     * Sizes the slider container to half of Global.getSizeScreen plus 40, so a value of 1080 gives
     * 580. It then sets the pager adapter and the indicator and starts auto-advance after 5 s.
     */
    private void initSlider(final List<Ser_Slider> lst_slider) {

        ViewGroup.LayoutParams params = rlLp_slider.getLayoutParams();
        params.height = (Global.getSizeScreen(contInst) / 2) + 40;
        rlLp_slider.setLayoutParams(params);

        new ImageSlideAdapter(contInst, lst_slider).registerDataSetObserver(indicator.getDataSetObserver());
        mViewPager.setOnPageChangeListener(new Frg_ListFiles.PageChangeListener());
        mViewPager.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // Keeps parent scrolling views from taking over the gesture while the pager is
                // touched.
                view.getParent().requestDisallowInterceptTouchEvent(true);
                switch (motionEvent.getAction()) {
                    // The first move of a drag pauses auto-advance by removing the pending
                    // callback.
                    case MotionEvent.ACTION_MOVE: {
                        if (handler != null && !stopSliding) {
                            stopSliding = true;
                            handler.removeCallbacks(animateViewPager);
                        }
                        break;
                    }
                    // On release, auto-advance restarts with a fresh runnable after 10 s. An empty
                    // or null slider list returns before the handler is used.
                    case MotionEvent.ACTION_UP: {
                        if (lst_slider == null || lst_slider.size() == 0) {
                            return false;
                        }
                        stopSliding = false;
                        runnable(lst_slider.size());
                        handler.postDelayed(animateViewPager, ANIM_VIEWPAGER_DELAY_USER_VIEW);
                        break;
                    }
                }
                return false;
            }
        });

        mViewPager.setAdapter(new ImageSlideAdapter(contInst, lst_slider));
        indicator.setViewPager(mViewPager);

        runnable(lst_slider.size());
        //Re-run callback
        handler.postDelayed(animateViewPager, ANIM_VIEWPAGER_DELAY);
    }

    /**
     * Cancels the previous handler's pending callback, then creates a new Handler and a runnable
     * that moves to the next page. After the last page it wraps to 0, and it reposts itself every
     * 5 s while stopSliding is false; for size 3 the pages go 0, 1, 2, 0. It only builds the
     * runnable; callers post it.
     */
    public void runnable(final int size) {
        if (handler != null) handler.removeCallbacks(animateViewPager);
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
     * Stops auto-advance so the runnable does not touch the pager after the view is gone.
     */
    @Override
    public void onDestroyView() {
        if (handler != null) handler.removeCallbacks(animateViewPager);
        super.onDestroyView();
    }

    /**
     * For the first page, hides the main content and shows the full-screen loader. For later pages
     * it keeps the list visible and shows only the small bottom progress view.
     */
    @Override
    public void showWait() {
        rlNoWifi.setVisibility(View.GONE);
        rlRetry.setVisibility(View.GONE);
        if (current_paging == 1) {
            llMain.setVisibility(View.GONE);
            rlLoading.setVisibility(View.VISIBLE);
            pv_loadingbt.setVisibility(View.GONE);
        } else {
            llMain.setVisibility(View.VISIBLE);
            pv_loadingbt.setVisibility(View.VISIBLE);
            rlLoading.setVisibility(View.GONE);
        }
    }

    @Override
    public void removeWait() {
        rlLoading.setVisibility(View.GONE);
        rlNoWifi.setVisibility(View.GONE);
        llMain.setVisibility(View.VISIBLE);
        rlRetry.setVisibility(View.GONE);
        pv_loadingbt.setVisibility(View.GONE);

    }

    /**
     * Both failure callbacks for the list request show a toast and the retry panel, whose click
     * calls initi_fileList.
     */
    @Override
    public void onFailure(String msg) {
        Toast.makeText(contInst, R.string.errorserver, Toast.LENGTH_SHORT).show();
        rlRetry.setVisibility(View.VISIBLE);
    }

    @Override
    public void onServerFailure(Ser_Products_Detail response) {
        Toast.makeText(contInst, R.string.error_server_Failure, Toast.LENGTH_SHORT).show();
        rlRetry.setVisibility(View.VISIBLE);

    }

    /**
     * Registers this fragment for item callbacks, then sets payment_status from the price: "-2" or
     * "0" gives 1. It copies parent and course details into two Obj_Model objects that
     * start_alldownload later uses for each record it inserts. The slider is shown only when the
     * response has sliders.
     */
    @Override
    public void Get_List_Files(Ser_Products_Detail response) {
        adapter.setListener(this);
        title = response.getDetail().getTitle();
        price = response.getParent().getPrice();
        title = response.getDetail().getTitle();

        if (price.equals("-2") || price.equals("0")) {
            payment_status = 1;
        } else payment_status = 0;

        model_train = new Obj_Model();
        model_course = new Obj_Model();

        model_train.set_title(response.getParent().getTitle() + "");
        model_train.set_uuid(response.getParent().getUuid() + "");
        model_train.set_image_path(response.getParent().getImagePath());
        model_train.set_description(response.getParent().getDescription());

        model_course.set_title(response.getDetail().getTitle() + "");
        model_course.set_uuid(response.getDetail().getUuid() + "");
        model_course.set_image_path(response.getDetail().getImagePath());
        model_course.set_description(response.getDetail().getDescription());


        listSlider = response.getSliders();
        if (listSlider.size() == 0) rlLp_slider.setVisibility(View.GONE);
        else initSlider(listSlider);

        // The list is replaced for page 1, or when no further page was expected, and appended
        // otherwise. An empty result shows the no-item text and hides download-all.
        if (current_paging == 1 || !mHaveMoreDataToLoad)
            if (!list_files.isEmpty()) list_files.clear();
        list_files.addAll(response.getData());
        if (list_files.size() == 0) {
            tvNotItem.setVisibility(View.VISIBLE);
            rl_download_all.setVisibility(View.GONE);
        } else {
            tvNotItem.setVisibility(View.GONE);
            rl_download_all.setVisibility(View.VISIBLE);
        }

        // Same status matching as in onResume, except statuses are not reset first. Files without
        // a matching record keep the status they came with.
        dbInst.open();
        lst_media_mob_by_status = dbInst.SELECT_LISTMEDIA(uuid_course);
        dbInst.close();

        for (int i = 0; i < lst_media_mob_by_status.size(); i++) {
            checkexisted = false;
            for (int k = 0; k < list_files.size(); k++) {
                String token = "";
                try {
                    token = decrypte_link(list_files.get(k).getPath());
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
                if (token.contains(lst_media_mob_by_status.get(i).getToken())) {
                    list_files.get(k).setStatus(lst_media_mob_by_status.get(i).getStatus());
                    checkexisted = true;
                    break;
                }

            }
        }

        // The adapter is attached on the first page, when the flag is still false from
        // initi_fileList, and only refreshed for later pages. The flag is then set for the next
        // page: with per-page 10, a page of 10 items sets it true and a page of 7 sets it false.
        if (!mHaveMoreDataToLoad) rvListFiles.setAdapter(adapter);
        else adapter.notifyDataSetChanged();

        if (response.getData().size() == response.getMeta().getPerPage()) {
            mHaveMoreDataToLoad = true;
        } else {
            mHaveMoreDataToLoad = false;
        }
        check_all_download();
    }

    /**
     * Swaps the download-all label for the loading animation while the full list is fetched.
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
     * Both download-all failure callbacks show a toast and make the button clickable again, so the
     * user can retry.
     */
    @Override
    public void onFailure_all_files(String msg) {
        Toast.makeText(contInst, R.string.errorserver, Toast.LENGTH_SHORT).show();
        rl_download_all.setClickable(true);

    }

    @Override
    public void onServerFailure_all_files(Ser_Products_Detail response) {
        Toast.makeText(contInst, R.string.error_server_Failure, Toast.LENGTH_SHORT).show();
        rl_download_all.setClickable(true);

    }

    /**
     * Takes the full unpaged file list and drops each file already recorded locally, then queues
     * the rest. For each record, the first file whose decrypted path contains its token is
     * removed. The break right after the removal keeps the inner loop from running over shifted
     * indices.
     */
    @Override
    public void Get_List_File_all_filess(Ser_Products_Detail response) {
        if (!list_allfiles.isEmpty()) list_allfiles.clear();
        if (!lst_media_mob_by_status.isEmpty()) lst_media_mob_by_status.clear();
        list_allfiles.addAll(response.getData());

        dbInst.open();
        lst_media_mob_by_status = dbInst.SELECT_LISTMEDIA(uuid_course);
        dbInst.close();

        for (int i = 0; i < lst_media_mob_by_status.size(); i++) {
            for (int k = 0; k < list_allfiles.size(); k++) {
                String token = "";
                try {
                    token = decrypte_link(list_allfiles.get(k).getPath());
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
                if (token.contains(lst_media_mob_by_status.get(i).getToken())) {
                    list_allfiles.remove(k);
                    break;
                }

            }
        }

        start_alldownload(list_allfiles);
    }

    /**
     * Inserts one record per file with status 0 and the decrypted token. Each record carries
     * course and parent titles, ids and images from the models built in Get_List_Files, so that
     * method must have run first. The database is opened and closed once per file. Afterwards any
     * open download-list screen is finished and a new one is started.
     */
    private void start_alldownload(List<Obj_Data> listfile) {
        for (int i = 0; i < listfile.size(); i++) {
            dbInst.open();
            String token = "";
            try {
                token = decrypte_link(listfile.get(i).getPath());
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
            Obj_File objectFile = new Obj_File();
            objectFile.setName(listfile.get(i).getTitle());
            objectFile.setStatus(0);
            objectFile.setToken(token);
            objectFile.setName_course(model_course.get_title());
            objectFile.setName_train(model_train.get_title());
            objectFile.setId_course(model_course.get_uuid());
            objectFile.setSize(listfile.get(i).getSize());
            objectFile.setTime(listfile.get(i).getTime());
            objectFile.setType(listfile.get(i).getType());
            objectFile.setId(listfile.get(i).getUuid());
            objectFile.setSort(listfile.get(i).getSort());
            objectFile.setId_train(model_train.get_uuid());
            objectFile.setImg_train(model_train.get_image_path());
            objectFile.setCourse_img(model_course.get_image_path());
            objectFile.setImg(listfile.get(i).getImagePath());
            objectFile.setUser_id(sharedPreference.get_uuid());
            dbInst.INSERT_Files(objectFile);
            dbInst.close();

            listfile.get(i).setStatus(0);
            adapter.notifyDataSetChanged();
        }

        if (Act_ListDownload.getInstance() != null) {
            Act_ListDownload.getInstance().finish();
        }
        Intent intent = new Intent(contInst, Act_ListDownload.class);
        startActivity(intent);
    }

    /**
     * Clears the stored session and restarts at the splash screen in a new task that replaces the
     * current one.
     */
    @Override
    public void SetLogOut() {
        sharedPreference.logoutUser();
        Intent intent = new Intent(getActivity(), Splash.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_FROM_BACKGROUND);
        startActivity(intent);
        getActivity().finish();
    }

    /**
     * Purchase prompt whose confirm button dismisses it and runs Payment; cancel only dismisses
     * it.
     */
    private void showdialogBuy() {
        Dialog_CustomeInst = new Dialog_Custom(contInst, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Dialog_CustomeInst.dismiss();
                Payment();
            }
        }, view -> {
            Dialog_CustomeInst.dismiss();
        });
        Dialog_CustomeInst.setTitle("خرید");
        Dialog_CustomeInst.setMessag("برای استفاده از درس ها ابتدا باید خریداری کنید");
        Dialog_CustomeInst.setOkText("مایل به خریدم");
        Dialog_CustomeInst.setCancelText("بیخیال");
        Dialog_CustomeInst.show();
    }

    /**
     * Login prompt whose confirm button opens the login screen; cancel only dismisses it.
     */
    private void showdialogin() {
        Dialog_CustomeInst = new Dialog_Custom(contInst, view -> {
            Dialog_CustomeInst.dismiss();
            startActivity(new Intent(contInst, Act_Login.class));
        }, view -> {
            Dialog_CustomeInst.dismiss();
        });
        Dialog_CustomeInst.setTitle("حساب کاربری");
        Dialog_CustomeInst.setMessag("برای استفاده ابتدا وارد حساب کاربری شوید");
        Dialog_CustomeInst.setOkText("بلی ادامه می دهم");
        Dialog_CustomeInst.setCancelText("بیخیال");
        Dialog_CustomeInst.show();
    }

    /**
     * Upload failures are only logged. The database records are left as they are, so reqSetPercent
     * selects them again on the next resume.
     */
    @Override
    public void onFailurePercent(String msg) {
        Log.i("onFailure", msg);
    }

    @Override
    public void onServerFailurePercent(Ser_Message response) {
        Log.e("onFailure", "خطا در ارتباط با سرور");
    }

    /**
     * After a successful upload, updates each record collected by reqSetPercent through
     * UPDATE_Count_ViewFile, using its file id and watch percent.
     */
    @Override
    public void ResponsePercent(Ser_Message response) {
        Log.e("on response", "موفقیت امیز");
        if (listinfo_watched.size() > 0) {
            dbInst.open();
            for (int i = 0; i < listinfo_watched.size(); i++) {
                ObjViewFile objViewFile = listinfo_watched.get(i);
                dbInst.UPDATE_Count_ViewFile(sharedPreference.get_uuid(), objViewFile.getId_file(), "0", "1", objViewFile.getPercent_watch());
            }
            dbInst.close();
        }
    }

    @Override
    public void removeWaitPercent() {
    }

    @Override
    public void showWaitPercent() {
    }

    /**
     * When logged in, reads the view records selected with the flag "0" and turns each into a JSON
     * object with file_uuid, percent and counter. The array text goes into favorite_file and is
     * sent only when it is non-empty. A JSON error leaves that object partly filled but still
     * added to the array.
     */
    private void reqSetPercent() {
        if (sharedPreference.isLoggedIn()) {
            try {
                jsonArray = new JSONArray();
                dbInst.open();
                listinfo_watched = dbInst.SELECT_ViewFile_BySend("0");
                if (listinfo_watched.size() > 0) {

                    for (int i = 0; i < listinfo_watched.size(); i++) {
                        JSONObject jsonObject = new JSONObject();
                        try {
                            jsonObject.put("file_uuid", listinfo_watched.get(i).getId_file());
                            jsonObject.put("percent", listinfo_watched.get(i).getPercent_watch());
                            jsonObject.put("counter", listinfo_watched.get(i).getCount_complete());
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        jsonArray.put(jsonObject);
                    }
                    favorite_file = jsonArray.toString();
                } else {
                    favorite_file = "";
                }
                dbInst.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        if (favorite_file != null && !favorite_file.equals(""))
            listFilesPresenter.setPercentFile(sharedPreference.get_uuid(), sharedPreference.get_api_token(), favorite_file);
    }

    private class PageChangeListener implements ViewPager.OnPageChangeListener {

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {

        }

        @Override
        public void onPageScrollStateChanged(int state) {
        }
    }
}
