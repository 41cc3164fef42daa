/*
 * Shows one course's audio files as a paged list and drives a separate PlayerService by sending it
 * intents whose action strings name a command: play, pause, seek, next, previous or speed.
 * onCreate binds the views, restores the repeat and speed buttons from ClsSharedPreference, builds
 * the adapter and asks ListFilesPresenter for page 1. The presenter calls back into
 * Get_List_Files, which fills list_files and copies download statuses from the local DbAdapter
 * tables by matching decrypted file paths. While the activity is resumed, a LocalBroadcastManager
 * receiver takes playback ticks, pause events and download progress and repaints the player bar,
 * the waveform and the list rows. State is shared through a static instance, static media-button
 * counters and wake lock, shared preferences (repeat mode, speed, pause flag, current class id)
 * and a database that each method opens and closes around its own queries.
 */
package garvidor.company.agaahimaali.Project.Course.Activity;

import android.app.ActivityManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.media.session.MediaSession;
import android.os.Build;
import android.os.Bundle;
import android.os.PowerManager;
import android.util.Base64;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.app.ActivityCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.rey.material.widget.ProgressView;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;
import javax.inject.Inject;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import rm.com.audiowave.AudioWaveView;
import rm.com.audiowave.OnProgressListener;

import garvidor.company.agaahimaali.BaseModels.Obj_Data;
import garvidor.company.agaahimaali.BaseModels.Ser_Message;
import garvidor.company.agaahimaali.Component.ClsSharedPreference;
import garvidor.company.agaahimaali.Component.Dialog_Custom;
import garvidor.company.agaahimaali.Component.EndlessRecyclerOnScrollListener;
import garvidor.company.agaahimaali.Component.Global;
import garvidor.company.agaahimaali.Component.Number_Formater_Aln;
import garvidor.company.agaahimaali.Data.DbAdapter;
import garvidor.company.agaahimaali.Data.Obj_Current_file;
import garvidor.company.agaahimaali.Data.Par_DlResum;
import garvidor.company.agaahimaali.Data.Par_Music;
import garvidor.company.agaahimaali.Network.RetrofitApiInterface;
import garvidor.company.agaahimaali.Project.Act_ShowPic_adpter;
import garvidor.company.agaahimaali.Project.Course.Adapter.Adapter_List_voice_files;
import garvidor.company.agaahimaali.Project.Course.Fragment.ListFile.ListFilesPresenter;
import garvidor.company.agaahimaali.Project.Course.Fragment.ListFile.ListFilesView;
import garvidor.company.agaahimaali.Project.Course.Model.ObjViewFile;
import garvidor.company.agaahimaali.Project.Course.Model.Obj_File;
import garvidor.company.agaahimaali.Project.Course.Model.Obj_Model;
import garvidor.company.agaahimaali.Project.Course.Model.Ser_Products_Detail;
import garvidor.company.agaahimaali.Project.Fav_File.Dialog.Dialog_FavFile;
import garvidor.company.agaahimaali.Project.Introduce.Activity.Act_Introduce_List;
import garvidor.company.agaahimaali.Project.Login_Activation_Register.Login.Act_Login;
import garvidor.company.agaahimaali.Project.Splash.Splash;
import garvidor.company.agaahimaali.Project.Wallet_Payment.Activity.payment_codeoff.ActivityPayment_codeoff;
import garvidor.company.agaahimaali.Project.Wallet_Payment.Dialog.Dialog_Codeoff;
import garvidor.company.agaahimaali.R;
import garvidor.company.agaahimaali.Service.PlayerService;
import garvidor.company.agaahimaali.Srtuctures.UnauthorizedView;

public class Act_Course_Single_Voice extends AppCompatActivity implements ListFilesView, UnauthorizedView, Adapter_List_voice_files.OnclickListener {
    private static final int DOUBLE_CLICK = 400;
    /**
     * Action name of the download-progress broadcast; alnregisterReceiver subscribes to it and the
     * receiver reads a Par_DlResum from the "download" extra.
     */
    public final static String MESSAGE_PROGRESS = "message_progress";
    public static final String DESTROYE_DOWNLOAD = "destroy_download";
    /**
     * Set in onCreate and cleared in onDestroy only while it still points at the instance being
     * destroyed, so an older instance finishing late does not null out a newer one.
     */
    public static Act_Course_Single_Voice act_course_single_voice;
    /**
     * Value that status_now takes once the first download-progress broadcast arrives; before that,
     * status_now is -1.
     */
    public final int STATUS_DOWNLOAD = 0;
    /**
     * Static, so the press timing is shared by every instance: the time of the last headset or
     * play/pause key-down, compared against the next press in the media-session callback.
     */
    private static long mLastClickTime = 0;
    /**
     * Counts headset presses that arrive less than 400 ms apart; it is cleared when the gap is 400
     * ms or more, or when it reaches 3.
     */
    private static int mClickCounter = 0;
    /**
     * Created lazily by acquireWakeLockAndSendMessage and set back to null by
     * releaseWakeLockIfHandlerIdle, so the next acquire builds a fresh lock.
     */
    private static PowerManager.WakeLock mWakeLock = null;
    /**
     * Replaced by a new sheet on each show_payment call; being static, it outlives the activity
     * that showed it.
     */
    public static BottomSheetDialog mBottomSheetDialog;


    /**
     * File id taken from the last "state_string" broadcast and handed to the adapter to highlight
     * that row.
     */
    String id_current_play_file;
    @BindView(R.id.cl_main)
    CoordinatorLayout cl_main;
    @Inject
    RetrofitApiInterface retrofitApiInterface;
    @BindView(R.id.appbar)
    AppBarLayout appbar;
    @BindView(R.id.ivPlayeFile_back)
    ImageView img_close;
    @BindView(R.id.tvPlayeFile_close)
    TextView tv_close;
    @BindView(R.id.iv_image)
    ImageView iv_image;
    @BindView(R.id.ivBack)
    ImageView ivback;
    @BindView(R.id.tvNotItem)
    TextView tvNotItem;

    @BindView(R.id.tv_introduce)
    TextView tv_introduce;
    @BindView(R.id.tvAllPlay)
    TextView tvAllPlay;
    @BindView(R.id.tvSinglePlay)
    TextView tvSinglePlay;
    @BindView(R.id.tv_2x)
    TextView tv_2x;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_price)
    TextView tv_price;
    @BindView(R.id.ll_before_payment)
    LinearLayout ll_before_payment;
    @BindView(R.id.ll_after_payment)
    LinearLayout ll_after_payment;
    @BindView(R.id.img_playstop)
    ImageView img_playstop;

    @BindView(R.id.rvListFiles)
    RecyclerView rvListFiles;
    @BindView(R.id.rlcost_payment)
    RelativeLayout rlcost_payment;
    @BindView(R.id.rlLoading)
    RelativeLayout rlLoading;
    @BindView(R.id.rlNoWifi)
    RelativeLayout rlNoWifi;
    @BindView(R.id.rlRetry)
    RelativeLayout rlRetry;
    @BindView(R.id.pv_loadingbt)
    ProgressView pv_loadingbt;
    @BindView(R.id.rl_current_file)
    RelativeLayout rl_current_file;
    @BindView(R.id.ll_player)
    LinearLayout ll_player;
    @BindView(R.id.view)
    View view;
    @BindView(R.id.tvPlayeFile_firstTime)
    TextView tv_currenttime;
    @BindView(R.id.tvPlayeFile_finalTime)
    TextView tv_finaltime;
    @BindView(R.id.tv_notes)
    TextView tv_notes;
    @BindView(R.id.wave)
    AudioWaveView waveView;

    private Number_Formater_Aln number_aln;
    String uuid_course;
    String uuid_parent;
    String uuid_train;
    private Context contInst;
    private DbAdapter dbInst;
    private String name_file;
    private String name_course;
    String image;
    private String name_train;
    private String id_file_now;
    private String link_file;
    private String train_img;
    private String course_img;
    private String file_size;
    private String file_time;
    private String img_file;
    private String favorite_file;
    private String type_player;
    boolean this_class_playing;
    Par_Music mediaResult;
    String img;
    private String file_id_current;
    String title;
    String price;
    /**
     * Page number of the next list request. initi_fileList resets it to 1, and onLoadMore
     * increments it on every call, even when no request is sent.
     */
    private int current_paging = 1;
    /**
     * True when the last page came back full (its size equals the server's per-page count).
     * Get_List_Files also uses it to choose between attaching the adapter and only notifying it.
     */
    private boolean mHaveMoreDataToLoad = false;
    private LinearLayoutManager mLayoutManager;
    private ClsSharedPreference sharedPreference;
    private List<Obj_Data> list_files;
    private Adapter_List_voice_files adapter;
    private ListFilesPresenter listFilesPresenter;
    private boolean first_loading = true;
    /**
     * 1 when the price code is "-2" or "0", otherwise 0; passed to the adapter along with the
     * list.
     */
    private int payment_status = 0;
    private List<Obj_Data> list_Info;
    private boolean checkexisted = false;
    private List<Obj_File> lst_media_mob_by_status, lst_medias;
    /**
     * Stays -1 until a download-progress broadcast sets it to STATUS_DOWNLOAD.
     */
    private int status_now = -1;
    private Dialog_Custom Dialog_CustomeInst;
    private Obj_Model model_train;
    private Obj_Model model_course;
    int Introduce_status;
    int introduce_count;
    private JSONArray jsonArray = new JSONArray();
    private List<ObjViewFile> listinfo_watched = new ArrayList<>();
    /**
     * Positions in milliseconds taken from the latest "player_string" tick; seekForwardTime is the
     * 10 s step used by the forward and backward buttons.
     */
    private int current_pos = 0, tota_pos = 0, seekForwardTime = 10000;
    int PERMISSION_ALL = 1;
    private int idPlayFile = 0;
    private boolean play_file_status_static = false;
    /**
     * Last play state passed to ChangeiconPlayPause. resumListDownload marks the current row as
     * playing only while this is true.
     */
    private boolean checkPlayFile = true;
    /**
     * When false, onPause keeps the receiver registered so player ticks still arrive while the
     * note dialog is on top; ChangeiconPlayPause sets it back to true.
     */
    boolean unregister = true;
    /**
     * Guards the first-tick list marking in the receiver so it runs once per activity instance,
     * and only after the list is loaded.
     */
    int one_run = 0;
    boolean is_playing = false;
    int posss;
    /**
     * When true, resumListDownload resets the player-list statuses without marking the current
     * file.
     */
    boolean set_pause;
    Adapter_List_voice_files.ItemViewHolder holder;


    /**
     * Returns the static instance, which is null before the first onCreate and after that
     * instance's onDestroy.
     */
    public static Act_Course_Single_Voice getInstance() {
        return act_course_single_voice;
    }

    @Override
    protected void onPause() {
        // Skipped while the note dialog is open, so the receiver keeps updating positions behind
        // it.
        if (unregister) {
            unregisterReceiveraln();
        }
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // Unregisters on every destroy; LocalBroadcastManager just returns when the receiver is
        // not registered, so a second call after onPause is harmless.
        unregisterReceiveraln();
        if (act_course_single_voice == this) {
            act_course_single_voice = null;
        }
        super.onDestroy();
    }

    /**
     * Stops the player service when it runs, then closes with a scale animation. The repeat
     * preferences are reset to "repeat all" after finish(), which does not return early, so the
     * next screen starts from that default.
     */
    @OnClick({R.id.ivPlayeFile_back, R.id.tvPlayeFile_close})
    public void close(View view) {
        if (isMyServiceRunning(PlayerService.class)) {
            Intent intent = new Intent(this, PlayerService.class);
            intent.setAction("garvidor.company.agaahimaali.component.action.stopservicep");
            startService(intent);
        }
        finish();
        overridePendingTransition(R.anim.anim_scale_in, R.anim.anim_scale_out);
        sharedPreference.set_repeat_one(false);
        sharedPreference.set_repeat_off(false);
        sharedPreference.set_repeat_all(true);

    }


    @OnClick(R.id.ivBack)
    public void back() {
        finish();

    }

    @OnClick(R.id.tv_note_taking)
    public void tv_note_taking() {
        // The flag is only ever set here. It becomes true when the file now playing has an id in
        // this course's list, so notes are allowed only for this course's own file.
        for (int i = 0; i < list_files.size(); i++) {
            if (file_id_current != null && file_id_current.equals(list_files.get(i).getUuid())) {
                this_class_playing = true;
            }
        }

        if (isMyServiceRunning(PlayerService.class)) {
            if (this_class_playing) {
                // current_pos is 0 until a playback tick has reported a position. Playback is
                // paused first and Pause_audio is set, so onResume calls onClickPlay and resumes
                // once the note dialog closes.
                if (current_pos != 0) {
                    Intent intent1 = new Intent(this, PlayerService.class);
                    intent1.putExtra("player_page", 1);
                    intent1.setAction("garvidor.company.agaahimaali.component.action.pause_channel");
                    startService(intent1);
                    sharedPreference.set_Pause_audio(true);
                    // The dialog receives the positions as strings, together with the file, course
                    // and trainer metadata that the receiver copied from the last tick.
                    String current_pos_str = String.valueOf(current_pos);
                    String total_pos_str = String.valueOf(tota_pos);
                    // Keeps the receiver registered during the coming onPause; otherwise the
                    // fields above would stop updating while the dialog is shown.
                    unregister = false;
                    Intent intent = new Intent(contInst, Dialog_FavFile.class);
                    intent.putExtra("time_file", current_pos_str);
                    intent.putExtra("final_time_file", total_pos_str);
                    intent.putExtra("link_file", link_file);
                    intent.putExtra("name_file", name_file);
                    intent.putExtra("id_file", file_id_current);
                    intent.putExtra("course_name", name_course);
                    intent.putExtra("id_course", uuid_course);
                    intent.putExtra("train_name", name_train);
                    intent.putExtra("id_train", uuid_train);
                    intent.putExtra("train_img", train_img);
                    intent.putExtra("course_img", course_img);
                    intent.putExtra("img_file", img);
                    intent.putExtra("type_file", 2);
                    startActivity(intent);
                }
            } else {
                Toast.makeText(contInst, "نکته برداری از فایل در کلاس مربوط به خودش فعال است", Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(contInst, "در زمان پخش فایل قادر به نکته برداری هستید", Toast.LENGTH_SHORT).show();
        }
    }


    /**
     * Builds a two-option bottom sheet. The wallet option opens the payment screen for the parent
     * training uuid with the voice flag, and the online option opens the discount-code dialog for
     * this course's uuid. Both pass the current price string.
     */
    public void show_payment() {
        View view = getLayoutInflater().inflate(R.layout.dialog_select_peyment, null);
        view.findViewById(R.id.tv_wallet).setOnClickListener(v -> {
            Intent intent = new Intent(contInst, ActivityPayment_codeoff.class);
            intent.putExtra("uuid_value", uuid_train);
            intent.putExtra("uuid_parent", uuid_parent);
            intent.putExtra("price", price);
            intent.putExtra("voice", 1);
            intent.putExtra("type_param", "training");
            startActivity(intent);
        });
        view.findViewById(R.id.tv_online).setOnClickListener(v -> {
            Intent intent = new Intent(contInst, Dialog_Codeoff.class);
            intent.putExtra("uuid_value", uuid_course);
            intent.putExtra("type_param", "course");
            intent.putExtra("price", price);
            startActivity(intent);
        });
        mBottomSheetDialog = new BottomSheetDialog(contInst);
        mBottomSheetDialog.setContentView(view);
        mBottomSheetDialog.show();
    }


    @OnClick(R.id.iv_image)
    public void iv_image() {
        ArrayList<String> list = new ArrayList<>();
        // img is the file image from the latest playback tick, so the viewer shows what the player
        // is showing; it holds a single URL, hence count and position 1.
        list.add(img);
        Intent intent = new Intent(contInst, Act_ShowPic_adpter.class);
        intent.putExtra("img_count", 1);
        intent.putExtra("img_position", 1);
        intent.putStringArrayListExtra("img_url", list);
        startActivity(intent);
    }


    @Override
    public void Payment() {
        if (sharedPreference.isLoggedIn()) {
            Intent intent = new Intent(contInst, ActivityPayment_codeoff.class);
            intent.putExtra("uuid_value", uuid_train);
            intent.putExtra("uuid_parent", uuid_parent);
            intent.putExtra("type_param", "training");
            intent.putExtra("voice", 1);
            intent.putExtra("price", price);
            startActivity(intent);
        } else {
            showdialogin();
        }
    }

    @OnClick(R.id.ivPayment)
    public void onClickPayment() {
        if (sharedPreference.isLoggedIn()) {
            Intent intent = new Intent(contInst, ActivityPayment_codeoff.class);
            intent.putExtra("uuid_value", uuid_train);
            intent.putExtra("uuid_parent", uuid_parent);
            intent.putExtra("price", price);
            intent.putExtra("voice", 1);
            intent.putExtra("type_param", "training");
            startActivity(intent);
        } else {
            showdialogin();
        }
    }


    @OnClick({R.id.rl_speak, R.id.rl_question})
    public void rl_question() {
        if (sharedPreference.isLoggedIn()) {
            Intent intent = new Intent(contInst, Act_Discuss.class);
            intent.putExtra("product_uuid", uuid_course);
            startActivity(intent);
        } else {
            showdialogin();

        }


    }

    @OnClick(R.id.tv_notes)
    public void tv_notes() {
        dbInst.open();
        list_Info = dbInst.SELECT_LIST_all_course(sharedPreference.get_uuid());
        dbInst.close();
        if (list_Info.size() > 0) {
            Intent intent = new Intent(contInst, Act_Notes.class);
            intent.putExtra("uuid_training", uuid_train);
            intent.putExtra("uuid_course", uuid_course);
            contInst.startActivity(intent);
        } else {
            Toast.makeText(contInst, "نکته ای ثبت نشده است", Toast.LENGTH_SHORT).show();
        }

    }

    @OnClick({R.id.rlRetry, R.id.tvAll_try_connection})
    public void clicktvAll_tryconnection() {
        initi_fileList();
    }

    @OnClick(R.id.tv_current_file)
    public void tv_current_file() {
        dbInst.open();
        int flag = -1;
        Obj_Current_file obj_current_file = new Obj_Current_file();
        String file_id_stored = "";
        if (dbInst.getExistedCourse(sharedPreference.get_uuid(), uuid_course)) {
            obj_current_file = dbInst.Select_item_last_file(uuid_course, sharedPreference.get_uuid());
            for (int i = 0; i < list_files.size(); i++) {
                // No break, so if the same id appeared twice the later index would win; the stored
                // stop position is reused from obj_current_file below.
                if (list_files.get(i).getUuid().equals(obj_current_file.getId_file())) {
                    file_id_stored = list_files.get(i).getUuid();
                    flag = i;
                }
            }
        }

        dbInst.close();
        // Fallback: the first downloaded file in list order. Decryption exceptions are printed and
        // the existence check still runs for that row.
        if (flag == -1) {
            for (int i = 0; i < list_files.size(); i++) {
                String tk = "";
                try {
                    tk = decrypte_link(list_files.get(i).getPath());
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
                if (new File(Global.GET_DIRECTORY_FILE_voice, Global.namefileEncrtput(tk)).exists()) {
                    file_id_stored = list_files.get(i).getUuid();
                    flag = i;
                    break;
                }
            }
        }
        if (!isMyServiceRunning(PlayerService.class)) {
            //موقعی که هیچ فایلی پخش نمی‌شود
            play_action(file_id_stored, obj_current_file.getCol_stop_pos(), flag);
        } else {
            if (file_id_stored.equals(file_id_current)) {
                //در کلاس فعلی یک فایل پخش می‌شود
                if (is_paused) {
                    play_action(file_id_stored, obj_current_file.getCol_stop_pos(), flag);
                }
                appbar.setExpanded(false, false);
                rvListFiles.smoothScrollToPosition(flag);
            } else {
                //فایلی که پخش می‌شود مربوط به کلاس دیگری باشد و با زدن دکمه فعلی می‌خواهد یک فایل دیگر پخش کند
                play_action(file_id_stored, obj_current_file.getCol_stop_pos(), flag);
            }
        }
    }

    /**
     * Starts playback of one file through the service's init action, passing the course id and the
     * stored stop time. It reads model_course, so it may only run after Get_List_Files has built
     * that model. It then collapses the app bar and scrolls the list to the row.
     */
    public void play_action(String name, String current_stop_time, int flag) {
        Intent intent = new Intent(contInst, PlayerService.class);
        intent.setAction("garvidor.company.agaahimaali.component.action.init");
        intent.putExtra("idfile", name);
        intent.putExtra("course_id", uuid_course);
        intent.putExtra("player_page", 1);
        intent.putExtra("time_file", current_stop_time);
        intent.putExtra("first_play", true);
        sharedPreference.setIdClassCurrent(model_course.get_uuid());
        startService(intent);
        appbar.setExpanded(false, false);
        rvListFiles.smoothScrollToPosition(flag);
    }

    /**
     * The three parameters serve as locals: callers pass 0, "" and a fresh object, and the method
     * overwrites them. It picks a file to play, saves it as this course's last file in the
     * database and sends init to the service, adding the stored stop time when one exists. Nothing
     * is sent when no file is chosen.
     */
    public void play_music_class(int flag, String file_id_stored, Obj_Current_file obj_current_file) {
        sharedPreference.setIdClassCurrent(uuid_course);
        dbInst.open();
        if (dbInst.getExistedCourse(sharedPreference.get_uuid(), uuid_course)) {
            obj_current_file = dbInst.Select_item_last_file(uuid_course, sharedPreference.get_uuid());
            // This path is taken only when the stored last file still exists on disk. found starts
            // at 0, so if its id is not in the current list the first row is used. Example: a
            // stored id at index 3 gives flag = found = 3.
            if (new File(Global.GET_DIRECTORY_FILE_voice, Global.namefileEncrtput(obj_current_file.getFile_token())).exists()) {
                int found = 0;
                for (int i = 0; i < list_files.size(); i++) {
                    if (list_files.get(i).getUuid().equals(obj_current_file.getId_file())) {
                        flag = i;
                        found = flag;
                    }
                }
                try {
                    decrypte_link(list_files.get(found).getPath());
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
                // The chosen id is taken from the list row, not from the database record, so it
                // matches the ids the adapter shows.
                file_id_stored = list_files.get(found).getUuid();
                appbar.setExpanded(false, false);
                rvListFiles.smoothScrollToPosition(found);
            } else {
                // The stored file is gone from disk, so the first row with a downloaded file is
                // used instead, as in tv_current_file.
                for (int i = 0; i < list_files.size(); i++) {
                    String tk = "";
                    try {
                        tk = decrypte_link(list_files.get(i).getPath());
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
                    if (new File(Global.GET_DIRECTORY_FILE_voice, Global.namefileEncrtput(tk)).exists()) {
                        file_id_stored = list_files.get(i).getUuid();
                        flag = i;
                        break;
                    }
                }
            }
        } else {
            // No last-file record exists for this user and course, so the same
            // first-downloaded-row search is used.
            for (int i = 0; i < list_files.size(); i++) {
                String tk = "";
                try {
                    tk = decrypte_link(list_files.get(i).getPath());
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
                if (new File(Global.GET_DIRECTORY_FILE_voice, Global.namefileEncrtput(tk)).exists()) {
                    file_id_stored = list_files.get(i).getUuid();
                    flag = i;
                    break;
                }

            }
        }
        dbInst.close();
        // file_id_stored is still empty only when no row was chosen; then no database write and no
        // service call happen.
        if (!file_id_stored.equals("")) {
            dbInst.open();
            // An existing record is pointed at the chosen file; a new record is inserted with the
            // user id and the decrypted path token, which is what the existence check at the top
            // reads back through getFile_token.
            if (dbInst.getExistedCourse(sharedPreference.get_uuid(), uuid_course)) {
                dbInst.UPDATE_Last_File(uuid_course, list_files.get(flag).getUuid(), "0");
            } else {
                String tk = "";
                try {
                    tk = decrypte_link(list_files.get(flag).getPath());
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
                dbInst.INSERT_Last_File(sharedPreference.get_uuid(), uuid_course, list_files.get(flag).getUuid(), "0", tk);
            }
            dbInst.close();
            Intent intent = new Intent(contInst, PlayerService.class);
            intent.setAction("garvidor.company.agaahimaali.component.action.init");
            intent.putExtra("idfile", file_id_stored);
            intent.putExtra("course_id", uuid_course);
            intent.putExtra("player_page", 1);
            // The time extra is set only when the record carries a stop position; a fresh
            // Obj_Current_file from the caller may have none.
            if (obj_current_file.getCol_stop_pos() != null) {
                intent.putExtra("time_file", obj_current_file.getCol_stop_pos());
            }
            intent.putExtra("first_play", true);
            sharedPreference.setIdClassCurrent(model_course.get_uuid());
            startService(intent);
            appbar.setExpanded(false, false);
            rvListFiles.smoothScrollToPosition(flag);
        }
    }

    @OnClick(R.id.ivPlayer)
    public void onClickPlay() {
        Obj_Current_file obj_current_file = new Obj_Current_file();
        String file_id_stored = "";
        if (!isMyServiceRunning(PlayerService.class)) {
            play_music_class(0, file_id_stored, obj_current_file);
        } else {
            if (uuid_course.equals(sharedPreference.getIdClassCurrent())) {
                Intent playIntent = new Intent(contInst, PlayerService.class);
                playIntent.setAction("garvidor.company.agaahimaali.component.action.pause");
                playIntent.putExtra("player_page", 1);
                startService(playIntent);
            } else {
                if (is_playing) {
                    Intent playIntent = new Intent(contInst, PlayerService.class);
                    playIntent.setAction("garvidor.company.agaahimaali.component.action.pause");
                    playIntent.putExtra("player_page", 1);
                    startService(playIntent);
                } else {
                    play_music_class(0, file_id_stored, obj_current_file);
                }
            }
        }
    }

    @OnClick(R.id.ivPlayeFile_next)
    public void onClickNext(View view) {
        if (isMyServiceRunning(PlayerService.class)) {
            // Speed goes back to 1x and the button is redrawn before the service moves to the next
            // file, so each new file starts at normal speed.
            sharedPreference.set_play_speed((float) 1);
            changeviewspeed();
            Intent playIntent = new Intent(contInst, PlayerService.class);
            playIntent.setAction("garvidor.company.agaahimaali.component.action.next");
            playIntent.putExtra("course_uuid", uuid_course);
            playIntent.putExtra("player_page", 1);
            startService(playIntent);
        }
    }

    @OnClick(R.id.ivPlayeFile_preview)
    public void onClickPreview(View view) {
        if (isMyServiceRunning(PlayerService.class)) {
            // Same as next: reset speed and label, then ask the service for the previous file of
            // this course.
            sharedPreference.set_play_speed((float) 1);
            changeviewspeed();
            Intent playIntent = new Intent(contInst, PlayerService.class);
            playIntent.setAction("garvidor.company.agaahimaali.component.action.prev");
            playIntent.putExtra("course_uuid", uuid_course);
            playIntent.putExtra("player_page", 1);
            startService(playIntent);
        }
    }

    @OnClick(R.id.ivPlayeFile_backward)
    public void ivPlayeFile_backward() {
        if (isMyServiceRunning(PlayerService.class)) {
            Intent intent = new Intent(contInst, PlayerService.class);
            intent.setAction("garvidor.company.agaahimaali.component.action.seek");
            // Clamps at the start. Example: current 25000 ms gives 15000; current 7000 ms gives 0.
            if ((current_pos - seekForwardTime) >= 0) {
                intent.putExtra("seekchane", (current_pos - seekForwardTime));
            } else {
                intent.putExtra("seekchane", 0);
            }

            intent.putExtra("player_page", 1);
            startService(intent);
        }
    }

    @OnClick(R.id.ivPlayeFile_forward)
    public void ivPlayeFile_forward() {
        if (isMyServiceRunning(PlayerService.class)) {
            Intent intent = new Intent(contInst, PlayerService.class);
            intent.setAction("garvidor.company.agaahimaali.component.action.seek");
            intent.putExtra("player_page", 1);
            // Clamps at the end. Example: total 60000 ms and current 55000 ms give 60000 instead
            // of 65000.
            if ((current_pos + seekForwardTime) <= tota_pos) {
                intent.putExtra("seekchane", (current_pos + seekForwardTime));

            } else {
                intent.putExtra("seekchane", tota_pos);
            }
            startService(intent);
        }
    }

    public void change_view() {
        // Unregistering first keeps the receiver from being registered twice, which would deliver
        // each broadcast twice.
        unregisterReceiveraln();
        alnregisterReceiver();

    }


    @OnClick(R.id.tvAllPlay)
    public void tvAllPlay() {
        // Acts only when "repeat all" is off. The three repeat preferences are kept mutually
        // exclusive, and the two buttons swap their filled icons and colours.
        if (!sharedPreference.get_repeat_all()) {
            sharedPreference.set_repeat_all(true);
            sharedPreference.set_repeat_off(false);
            sharedPreference.set_repeat_one(false);
            tvAllPlay.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_repeat_all_full, 0, 0); // top
            tvAllPlay.setTextColor(getResources().getColor(R.color.colorPrimary));
            tvSinglePlay.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_repeat_player, 0, 0); // top
            tvSinglePlay.setTextColor(getResources().getColor(R.color.white));
            Toast.makeText(contInst, "تکرار پخش  همه فایل فعال شد", Toast.LENGTH_SHORT).show();
        }
    }

    @OnClick(R.id.tvSinglePlay)
    public void tvSinglePlay() {
        // Mirror of tvAllPlay for repeat-one: only when off, it clears the other two modes and
        // swaps the icons.
        if (!sharedPreference.get_repeat_one()) {
            sharedPreference.set_repeat_all(false);
            sharedPreference.set_repeat_off(false);
            sharedPreference.set_repeat_one(true);
            tvAllPlay.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_repeat_all, 0, 0); // top
            tvAllPlay.setTextColor(getResources().getColor(R.color.white));
            tvSinglePlay.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_repeat_player_full, 0, 0); // top
            tvSinglePlay.setTextColor(getResources().getColor(R.color.colorPrimary));
            Toast.makeText(contInst, "تکرار پخش تکی فایل فعال شد", Toast.LENGTH_SHORT).show();
        }
    }


    @OnClick(R.id.tv_2x)
    public void tv_2x() {
        // Needs API 23 or newer. The speed cycles 1 → 1.5 → 2 → 1, and any other stored value
        // falls back to 1. Each step saves the speed first, then sends the speed action with no
        // value extra to a running service. 1.5 and 2 are exact in binary, so the float == checks
        // match the values stored here.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (sharedPreference.get_play_speed() == 1.0f) {
                sharedPreference.set_play_speed((float) 1.5);
                tv_2x.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_1_5x, 0, 0); // top
                tv_2x.setTextColor(getResources().getColor(R.color.colorPrimary));
                if (isMyServiceRunning(PlayerService.class)) {
                    Intent intent1 = new Intent(contInst, PlayerService.class);
                    intent1.putExtra("player_page", 1);
                    intent1.setAction("garvidor.company.agaahimaali.component.action.speed");
                    startService(intent1);
                }
                Toast.makeText(contInst, "امکان پخش سریع فایل فعال شد", Toast.LENGTH_SHORT).show();
            } else if (sharedPreference.get_play_speed() == (float) 1.5) {
                sharedPreference.set_play_speed((float) 2);
                tv_2x.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_2x, 0, 0); // top
                tv_2x.setTextColor(getResources().getColor(R.color.colorPrimary));
                if (isMyServiceRunning(PlayerService.class)) {
                    Intent intent1 = new Intent(contInst, PlayerService.class);
                    intent1.putExtra("player_page", 1);
                    intent1.setAction("garvidor.company.agaahimaali.component.action.speed");
                    startService(intent1);
                }
                Toast.makeText(contInst, "امکان پخش سریع فایل فعال شد", Toast.LENGTH_SHORT).show();

            } else {
                sharedPreference.set_play_speed((float) 1);
                tv_2x.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_1x, 0, 0); // top
                tv_2x.setTextColor(getResources().getColor(R.color.white));
                if (isMyServiceRunning(PlayerService.class)) {
                    Intent intent1 = new Intent(contInst, PlayerService.class);
                    intent1.putExtra("player_page", 1);
                    intent1.setAction("garvidor.company.agaahimaali.component.action.speed");
                    startService(intent1);
                }
                Toast.makeText(contInst, "امکان پخش سریع فایل غیر فعال شد", Toast.LENGTH_SHORT).show();

            }
        } else {
            Toast.makeText(this, "این قابلیت برای گوشی شما امکان پذیر نمی باشد.", Toast.LENGTH_SHORT).show();
        }
    }


    @OnClick(R.id.tv_introduce)
    public void tv_introduce() {
        // Logged-out users get the login prompt. Introduce_status 1 opens the list for the
        // training. Price codes "-2", "0" and "-1" show a refusal toast; any other price shows a
        // third toast. price is set by Get_List_Files, which must have run before this is tapped.
        if (sharedPreference.isLoggedIn()) {
            if (Introduce_status == 1) {
                Intent intent = new Intent(contInst, Act_Introduce_List.class);
                intent.putExtra("product_uuid", uuid_train);
                contInst.startActivity(intent);
            } else if (price.equals("-2") || price.equals("0") || price.equals("-1")) {
                if (introduce_count == 0 && price.equals("-2")) {
                    Toast.makeText(contInst, "این دوره اشتراکی نمی باشد", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(contInst, "نمی توانید به شخص دیگری دسترسی دهید", Toast.LENGTH_SHORT).show();
                }
            } else {
                Toast.makeText(contInst, "\u0627\u0628\u062a\u062f\u0627 \u0628\u0627\u064a\u062f \u062f\u0648\u0631\u0647 \u0631\u0627 \u062e\u0631\u064a\u062f\u0627\u0631\u06cc \u0643\u0646\u064a\u062f", Toast.LENGTH_SHORT).show();
            }
        } else {
            showdialogin();
        }


    }


    /**
     * On API 21 and newer, creates the app-wide MediaSession in Global and maps media keys to
     * player actions. Only the first key-down of a press is forwarded (ACTION_DOWN, repeat count
     * 0), and any non-null key event is reported as handled by returning true.
     */
    private void initMediaSession() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Global.mMediaSession = new MediaSession(contInst, "هما");
            Global.mMediaSession.setActive(true);
            Global.mMediaSession.setCallback(new MediaSession.Callback() {
                @Override
                public boolean onMediaButtonEvent(Intent mediaButtonIntent) {
                    KeyEvent event = mediaButtonIntent.getParcelableExtra(Intent.EXTRA_KEY_EVENT);
                    if (event == null) {
                        return false;
                    }
                    String command = null;
                    final int keycode = event.getKeyCode();
                    final int action = event.getAction();
                    final long eventtime = event.getEventTime();
                    switch (keycode) {
                        case KeyEvent.KEYCODE_HEADSETHOOK:
                        case KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE:
                            command = "garvidor.company.agaahimaali.component.action.play";
                            break;
                        case KeyEvent.KEYCODE_MEDIA_PLAY:
                            command = "garvidor.company.agaahimaali.component.action.startservicep";
                            break;
                        case KeyEvent.KEYCODE_MEDIA_PAUSE:
                            command = "garvidor.company.agaahimaali.component.action.stopservicep";
                            break;
                        case KeyEvent.KEYCODE_MEDIA_STOP:
                            command = "garvidor.company.agaahimaali.component.action.pause";
                            break;
                        case KeyEvent.KEYCODE_MEDIA_NEXT:
                            command = "garvidor.company.agaahimaali.component.action.next";
                            break;
                        case KeyEvent.KEYCODE_MEDIA_PREVIOUS:
                            command = "garvidor.company.agaahimaali.component.action.prev";
                            break;
                        default:
                            break;
                    }
                    if (command != null) {
                        if (action == KeyEvent.ACTION_DOWN) {
                            if (event.getRepeatCount() == 0) {
                                if (keycode == KeyEvent.KEYCODE_HEADSETHOOK || keycode == KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE) {
                                    // Multi-press counting: presses less than 400 ms apart raise
                                    // the counter. Example: key-downs at 1000, 1300 and 1600 ms
                                    // give counts 1, 2 and 3; the third gives a delay of 0 and
                                    // resets the count. A gap of 400 ms or more starts again at 1.
                                    long diff = eventtime - mLastClickTime;
                                    if (diff >= 400) {
                                        mClickCounter = 0;
                                    }
                                    mClickCounter++;
                                    long delayDouble = mClickCounter >= 3 ? 0 : 400;
                                    if (mClickCounter >= 3) {
                                        mClickCounter = 0;
                                    }
                                    mLastClickTime = eventtime;
                                    // Takes a 10-second partial wake lock before forwarding, so
                                    // the device stays awake while the command reaches the
                                    // service.
                                    Act_Course_Single_Voice.acquireWakeLockAndSendMessage(contInst, delayDouble);
                                    startService(contInst, command);
                                } else {
                                    startService(contInst, command);
                                }
                            }
                        }
                    }
                    return true;
                }
            });

            Global.mMediaSession.setFlags(MediaSession.FLAG_HANDLES_MEDIA_BUTTONS | MediaSession.FLAG_HANDLES_TRANSPORT_CONTROLS);
            if (!Global.mMediaSession.isActive()) {
                Global.mMediaSession.setActive(true);
            }
        }
    }

    /**
     * Forwards a media-key command only while PlayerService runs; on API 26+ it uses
     * startForegroundService, as the platform requires when the app may be in the background.
     * Otherwise it only drops the wake lock taken for the press.
     */
    private void startService(Context context, String command) {
        if (isMyServiceRunning(PlayerService.class)) {
            Intent service = new Intent(context, PlayerService.class);
            service.setAction(command);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                context.startForegroundService(service);
            } else {
                context.startService(service);
            }
        } else {
            releaseWakeLockIfHandlerIdle();
        }
    }

    /**
     * Releases and nulls the static lock, so the next press creates a new one; it does nothing
     * when no lock exists.
     */
    private static void releaseWakeLockIfHandlerIdle() {
        if (mWakeLock != null) {
            mWakeLock.release();
            mWakeLock = null;
        }
    }

    /**
     * Creates one partial wake lock lazily with reference counting off, so one release frees it
     * however many times it was acquired. Each call re-acquires with a 10000 ms timeout, after
     * which the system releases it. The delay argument does not affect the lock.
     */
    private static void acquireWakeLockAndSendMessage(Context context, long delay) {
        if (null == mWakeLock) {
            Context appContext = context.getApplicationContext();
            PowerManager powerManager = (PowerManager) appContext.getSystemService(Context.POWER_SERVICE);
            mWakeLock = powerManager.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "Phonograph headset button");
            mWakeLock.setReferenceCounted(false);
        }
        mWakeLock.acquire(10000);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Order matters: ButterKnife must bind before any view is touched, the static instance
        // must be set before contInst copies it, and dependency injection must fill
        // retrofitApiInterface before the presenter is built around it.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_course_single_voice);
        ButterKnife.bind(this);
        act_course_single_voice = this;
        contInst = act_course_single_voice;
        dbInst = new DbAdapter(contInst);
        sharedPreference = new ClsSharedPreference(contInst);
        sharedPreference.SetStatusFavFile(false);
        uuid_course = getIntent().getStringExtra("product_uuid");
        uuid_parent = getIntent().getStringExtra("uuid_parent");
        uuid_train = getIntent().getStringExtra("uuid_train");
        number_aln = new Number_Formater_Aln();
        // With no "product_uuid" extra, the course whose audio the player last started is shown,
        // using the id stored by play_action and play_music_class.
        if (uuid_course == null) {
            uuid_course = sharedPreference.getIdClassCurrent();
        }

        // Fixed sample bytes give the wave view a static outline; playback later fills it only by
        // percentage in the receiver.
        waveView.setScaledData(new byte[]{96, 0, 15, 91, 49, 77, 1, 1, 122, 96, 10, 38, 121, 14, 37, 29, 92, 18, 24, 21, 64, 6, 61,
                25, 10, 95, 25, 21, 19, 19, 89, 113, 14, 34, 92, 105, 65, 49, 22, 120, 3, 18, 124, 2, 45, 23, 90, 32, 0,
                122, 1, 14, 13, 99, 36, 21, 123, 18, 32, 60, 87, 98, 78, 31, 13, 72, 38, 5, 76, 18, 65, 67, 12, 20, 15, 15, 105, 51, 91, 8, 54, 78, 105, 62, 63, 50, 16, 78, 9, 56, 66, 25, 51, 95, 55, 5, 67, 65, 99, 57, 126, 113, 71, 37, 28, 71, 101, 37, 20, 67, 9, 11, 117, 15, 108, 33, 10, 5, 99, 60, 102, 68, 49, 117, 25, 24, 34, 60, 112, 126, 93, 7, 30, 65, 18, 124, 2, 45, 23, 90, 32, 0, 122, 1, 14, 13, 99, 36, 21, 123, 18, 32, 60, 87, 98, 78, 31, 13, 72, 38, 5, 76, 18, 65, 67});
        // Clears a leftover pause flag so onResume does not auto-resume, and resets speed to 1x
        // for this screen.
        sharedPreference.set_Pause_audio(false);
        sharedPreference.set_play_speed((float) 1); // Change speed

        ((Global) getApplication()).getApplicationComponent().inject_list_file(this);
        listFilesPresenter = new ListFilesPresenter(retrofitApiInterface, this, contInst, this);
        if (sharedPreference.get_play_speed() == (float) 1.5) {
            tv_2x.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_1_5x, 0, 0); // top
            tv_2x.setTextColor(getResources().getColor(R.color.colorPrimary));
            if (isMyServiceRunning(PlayerService.class)) {
                Intent intent1 = new Intent(this, PlayerService.class);
                intent1.setAction("garvidor.company.agaahimaali.component.action.speed");
                intent1.putExtra("player_page", 1);
                startService(intent1);
            }
        } else if (sharedPreference.get_play_speed() == (float) 2) {
            tv_2x.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_2x, 0, 0); // top
            tv_2x.setTextColor(getResources().getColor(R.color.colorPrimary));
            if (isMyServiceRunning(PlayerService.class)) {
                Intent intent1 = new Intent(this, PlayerService.class);
                intent1.setAction("garvidor.company.agaahimaali.component.action.speed");
                intent1.putExtra("player_page", 1);
                startService(intent1);
            }
        }
        // Restores the repeat buttons from the saved mode; when neither "all" nor "one" is set,
        // the layout's default icons remain.
        if (sharedPreference.get_repeat_all()) {
            sharedPreference.set_repeat_one(false);
            sharedPreference.set_repeat_off(false);
            tvAllPlay.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_repeat_all_full, 0, 0); // top
            tvAllPlay.setTextColor(getResources().getColor(R.color.colorPrimary));
            tvSinglePlay.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_repeat_player, 0, 0); // top
            tvSinglePlay.setTextColor(getResources().getColor(R.color.white));
        } else if (sharedPreference.get_repeat_one()) {
            sharedPreference.set_repeat_all(false);
            sharedPreference.set_repeat_off(false);
            tvAllPlay.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_repeat_all, 0, 0); // top
            tvAllPlay.setTextColor(getResources().getColor(R.color.white));
            tvSinglePlay.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_repeat_player_full, 0, 0); // top
            tvSinglePlay.setTextColor(getResources().getColor(R.color.colorPrimary));
        }
        // The close controls stay hidden and the back arrow shows until the first "player_string"
        // tick swaps them.
        img_close.setVisibility(View.GONE);
        tv_close.setVisibility(View.GONE);
        ivback.setVisibility(View.VISIBLE);

        ViewGroup.LayoutParams layoutParams1 = iv_image.getLayoutParams();
        // The cover image takes half of the size value that Global.getSizeScreen returns.
        layoutParams1.height = Global.getSizeScreen(contInst) / 2;
        iv_image.setLayoutParams(layoutParams1);
        createAdapter();
        initi_fileList();
    }

    /**
     * Creates the adapter and an empty list_files. The adapter is attached to the RecyclerView
     * only when Get_List_Files delivers the first page, and it needs the login state now to decide
     * how rows behave.
     */
    public void createAdapter() {
        adapter = new Adapter_List_voice_files(contInst, sharedPreference.isLoggedIn());
        list_files = new ArrayList<Obj_Data>();
        mLayoutManager = new LinearLayoutManager(contInst, LinearLayoutManager.VERTICAL, false);
        rvListFiles.setHasFixedSize(true);
        rvListFiles.setNestedScrollingEnabled(true);
        rvListFiles.setLayoutManager(mLayoutManager);
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    public void initi_fileList() {
        // Offline, only the no-wifi panel is shown and no request is made; the retry handlers call
        // this again.
        if (Global.NetworkConnection()) {
            current_paging = 1;
            mHaveMoreDataToLoad = false;
            listFilesPresenter.Get_files_list(sharedPreference.get_api_token(), sharedPreference.get_uuid(), uuid_course, 1);
            // Clearing first keeps repeated retries from stacking several endless-scroll listeners
            // that would each request pages.
            rvListFiles.clearOnScrollListeners();
            rvListFiles.addOnScrollListener(new EndlessRecyclerOnScrollListener(mLayoutManager) {
                @Override
                public void onLoadMore(int current_page) {
                    // The counter advances before the check, so scrolls after the last page still
                    // raise current_paging; a request goes out only while the previous page was
                    // full.
                    current_paging++;
                    if (mHaveMoreDataToLoad)
                        listFilesPresenter.Get_files_list(sharedPreference.get_api_token(), sharedPreference.get_uuid(), uuid_course, current_paging);
                }
            });
        } else {
            rlNoWifi.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Turns a file's stored path into its plain token: Base64-decode, then AES/CBC/PKCS5
     * decryption with the fixed key and IV. It counts the zero bytes in the decrypted array and
     * drops that many bytes from the end, then decodes UTF-8. Example: bytes [t,k,0,0] give
     * len_zero 2, leaving [t,k]. Any crypto failure propagates; callers print it and keep an empty
     * token.
     */
    public String decrypte_link(String string) throws UnsupportedEncodingException, NoSuchPaddingException, NoSuchAlgorithmException, InvalidAlgorithmParameterException, InvalidKeyException, BadPaddingException, IllegalBlockSizeException {
        byte[] encrypted = string.getBytes();
        byte[] raw = "AES_KEY_16_BYTES".getBytes();
        IvParameterSpec iv = new IvParameterSpec("0000000000000000".getBytes());
        SecretKeySpec skeySpec = new SecretKeySpec(raw, "AES");
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(Cipher.DECRYPT_MODE, skeySpec, iv);
        byte[] original = cipher.doFinal(Base64.decode(encrypted, Base64.DEFAULT));
        int len_zero = 0;
        if (original.length > 0) {
            for (int i = original.length - 1; i >= 0; i--) {
                if (original[i] == 0) {
                    len_zero++;
                }
            }

            if (len_zero > 0) {
                byte[] m_bytes = new byte[original.length - len_zero];
                System.arraycopy(original, 0, m_bytes, 0, original.length - len_zero);
                original = m_bytes;
            }
        }
        String tk = new String(original, "UTF-8");
        return tk;
    }

    private void resumListDownload() {
        // Rebuilds play marks from this user's player list for the course. Every entry is set to
        // status 4; then, unless set_pause, the entry of file_id_current becomes -2 and the list
        // rows are re-marked. The adapter is notified only when the player list is non-empty.
        dbInst.open();
        lst_medias = dbInst.Select_Player_List(sharedPreference.get_uuid(), uuid_course);
        dbInst.close();
        if (lst_medias.size() > 0) {
            for (int i = 0; i < lst_medias.size(); i++) {
                lst_medias.get(i).setStatus(4);
            }
            if (!set_pause) {
                for (int i = 0; i < lst_medias.size(); i++) {
                    checkexisted = false;
                    if (lst_medias.get(i).getId().equals(file_id_current)) {
                        lst_medias.get(i).setStatus(-2);
                        checkexisted =
                                true;
                        // While playing, the current file's row gets statusPlay 1 and every other
                        // row 0; while paused, only the current row is cleared to 0, and the
                        // others keep their marks.
                        if (checkPlayFile) {
                            for (int k = 0; k < list_files.size(); k++) {
                                if (list_files.get(k).getUuid().equals(lst_medias.get(i).getId())) {
                                    list_files.get(k).setStatusPlay(1);
                                } else {
                                    list_files.get(k).setStatusPlay(0);
                                }
                            }
                        } else {
                            for (int k = 0; k < list_files.size(); k++) {
                                if (list_files.get(k).getUuid().equals(lst_medias.get(i).getId())) {
                                    list_files.get(k).setStatusPlay(0);
                                }
                            }
                        }
                        break;

                    }
                }
            }
            adapter.notifyDataSetChanged();
        }
    }


    private void ChangeiconPlayPause(boolean status_Receiver) {
        // Remembers the adapter's current row, stores the play state for resumListDownload and
        // swaps the play/pause icon. It also re-enables unregistering in onPause, which ends the
        // note-dialog exception.
        idPlayFile = adapter.getCurrent_position();
        checkPlayFile = status_Receiver;
        if (status_Receiver) {
            set_pause = false;
            img_playstop.setImageResource(R.drawable.ic_pause);
        } else {
            set_pause = false;
            img_playstop.setImageResource(R.drawable.ic_play);
        }
        unregister = true;
    }


    private void alnregisterReceiver() {
        // One receiver handles four actions: playback ticks, pause, current-file state and
        // download progress. onResume and change_view unregister before calling this to avoid
        // duplicates.
        LocalBroadcastManager bc = LocalBroadcastManager.getInstance(contInst);
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("player_string");
        intentFilter.addAction("pause_string");
        intentFilter.addAction("state_string");
        intentFilter.addAction(MESSAGE_PROGRESS);
        bc.registerReceiver(broadcastReceiver, intentFilter);
    }

    public void changeviewspeed() {
        // Redraws the speed button from the saved speed: the 1.5x or 2x icons in the primary
        // colour, otherwise the 1x icon in white.
        if (sharedPreference.get_play_speed() == (float) 1.5) {
            tv_2x.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_1_5x, 0, 0); // top
            tv_2x.setTextColor(getResources().getColor(R.color.colorPrimary));

        } else if (sharedPreference.get_play_speed() == (float) 2) {
            tv_2x.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_2x, 0, 0); // top
            tv_2x.setTextColor(getResources().getColor(R.color.colorPrimary));
        } else {
            tv_2x.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_1x, 0, 0); // top
            tv_2x.setTextColor(getResources().getColor(R.color.white));

        }
    }

    public void get_wave(int posss, Adapter_List_voice_files.ItemViewHolder holder) {
        // Stores the row position and view holder that the adapter reports.
        this.posss = posss;
        this.holder = holder;
    }

    @Override
    public void onResume() {
        // Re-registers because onPause may have unregistered, then asks a running service for
        // "statusid" so it broadcasts its current state; with no service, every row's play mark
        // and the current id are cleared.
        unregisterReceiveraln();
        alnregisterReceiver();
        if (isMyServiceRunning(PlayerService.class)) {
            Intent intent = new Intent(contInst, PlayerService.class);
            intent.setAction("garvidor.company.agaahimaali.component.action.statusid");
            intent.putExtra("player_page", 1);
            startService(intent);
        } else {
            img_playstop.setImageResource(R.drawable.ic_play);
            adapter.setId_current_play_file("");
            for (int i = 0; i < list_files.size(); i++) {
                list_files.get(i).setStatusPlay(0);
            }
            adapter.notifyDataSetChanged();
        }
        super.onResume();
        // Dialog_FavFile sets this flag after saving a note; it is cleared here so the toast shows
        // once.
        if (sharedPreference.getStatusFavFile()) {
            sharedPreference.SetStatusFavFile(false);
            Toast.makeText(contInst, "فایل مورد نظر به نکته ها اضافه گردید", Toast.LENGTH_SHORT).show();
        }
        // Refreshes download statuses when logged in and online: all rows reset to -1, then each
        // stored media record copies its status to the first row whose decrypted path contains its
        // token.
        if (sharedPreference.isLoggedIn() && Global.NetworkConnection()) {
            dbInst.open();
            lst_media_mob_by_status = dbInst.SELECT_LISTMEDIA(uuid_course);
            dbInst.close();
            for (int i = 0; i < list_files.size(); i++) {
                list_files.get(i).setStatus(-1);
            }
            for (int i = 0; i < lst_media_mob_by_status.size(); i++) {
                checkexisted = false;
                for (int j = 0; j < list_files.size(); j++) {
                    String tk = "";
                    try {
                        tk = decrypte_link(list_files.get(j).getPath());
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
                    // Matching uses contains, not equals, and stops at the first matching row for
                    // each stored record.
                    if (tk.contains(lst_media_mob_by_status.get(i).getToken())) {
                        list_files.get(j).setStatus(lst_media_mob_by_status.get(i).getStatus());
                        checkexisted = true;
                        break;
                    }
                }
            }
            adapter.setData(list_files, payment_status, uuid_course, model_train, model_course);
            adapter.notifyDataSetChanged();
        }
        // Pause_audio was set when the note dialog paused playback, so coming back resumes it
        // through onClickPlay.
        if (sharedPreference.get_Pause_audio()) {
            onClickPlay();
            sharedPreference.set_Pause_audio(false);
        }
        // Each resume sends any watch percentages not yet reported to the server.
        reqSetPercent();
    }

    /**
     * Set by "pause_string" and cleared by "player_string"; tv_current_file resumes the same file
     * only while this is true.
     */
    boolean is_paused = false;
    /**
     * Runs on the main thread through LocalBroadcastManager and updates the views directly; each
     * branch below handles one action.
     */
    private BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {

            if (intent.getAction().equals("player_string")) {
                // A playback tick: it marks the player active, shows the close controls instead of
                // back and stores the positions used by seek and notes.
                is_paused = false;
                is_playing = true;
                ivback.setVisibility(View.GONE);
                tv_close.setVisibility(View.VISIBLE);
                img_close.setVisibility(View.VISIBLE);

                Par_Music par_music = intent.getParcelableExtra("musicpl");
                tota_pos = (int) par_music.getTotalTime();
                current_pos = (int) par_music.getCurrentTime();

                img = par_music.getFile_img();
                Glide.with(contInst).load(Global.BASE_URL_FILE + img).diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(R.drawable.ic_placholder).dontAnimate().into(iv_image);
                // First tick after the list is loaded and only for this course: remembers the
                // playing file, sets the pause icon and seeds the play marks from the player list.
                if (one_run == 0) {
                    if (list_files.size() > 0 && par_music.getId_course().equals(uuid_course)) {
                        file_id_current = par_music.getFile_id();
                        img_playstop.setImageResource(R.drawable.ic_pause);
                        dbInst.open();
                        lst_medias = dbInst.Select_Player_List(sharedPreference.get_uuid(), uuid_course);
                        dbInst.close();

                        for (int i = 0; i < list_files.size(); i++) {
                            for (int j = 0; j < lst_medias.size(); j++) {
                                if (list_files.get(i).getUuid().equals(lst_medias.get(j).getId())) {
                                    list_files.get(i).setStatusPlay(1);
                                } else {
                                    list_files.get(i).setStatusPlay(0);
                                }
                            }
                        }
                        one_run++;
                        play_file_status_static = false;
                        adapter.notifyDataSetChanged();

                    }
                }

                if (file_id_current != null) {
                    // Runs when the file changes, or on the first tick after a pause
                    // (play_file_status_static false). It copies metadata for the note dialog and
                    // refreshes the marks once, not on every tick.
                    if (!file_id_current.equals(par_music.getFile_id()) || !play_file_status_static) {
                        name_file = par_music.getFile_name();
                        name_course = par_music.getName_course();
                        name_train = par_music.getName_train();
                        link_file = par_music.getToken_file();
                        train_img = par_music.getTrain_img();
                        course_img = par_music.getCourse_img();
                        file_size = par_music.getFile_size();
                        file_time = par_music.getFile_time();
                        file_id_current = par_music.getFile_id();
                        ChangeiconPlayPause(true);
                        resumListDownload();
                        play_file_status_static = true;
                    }
                }
                if (tv_currenttime != null && tv_finaltime != null && waveView != null) {

                    // Formats minutes and seconds without zero padding. Example: 125000 ms gives
                    // "2 : 5".
                    tv_currenttime.setText(String.format("%d : %d",
                            TimeUnit.MILLISECONDS.toMinutes((long) par_music.getCurrentTime()),
                            TimeUnit.MILLISECONDS.toSeconds((long) par_music.getCurrentTime()) -
                                    TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes((long) par_music.getCurrentTime()))));
                    if (par_music.getTotalTime() > 0) {
                        tv_finaltime.setText(String.format("%d : %d",
                                TimeUnit.MILLISECONDS.toMinutes((long) par_music.getTotalTime()),
                                TimeUnit.MILLISECONDS.toSeconds((long) par_music.getTotalTime()) -
                                        TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes((long) par_music.getTotalTime()))));
                    } else {
                        tv_finaltime.setText("");
                    }
                    mediaResult = par_music;
                    // Progress percent capped at 100. Example: progress 30000 of total 120000
                    // gives 25.
                    waveView.setProgress((float) Math.min(100. * par_music.getProgress() / par_music.getTotalTime(), 100.f));
                    adapter.get_media_time((float) mediaResult.getTotalTime());
                }


                // The listener is replaced on each tick. A user drag turns the percent back into
                // milliseconds from the last tick's total: 40% of 200000 seeks to 80000.
                waveView.setOnProgressListener(new OnProgressListener() {
                    @Override
                    public void onProgressChanged(final float progress, final boolean byUser) {
                        if (byUser) {
                            double total = mediaResult.getTotalTime();
                            double currentProgress = total * progress / 100;
                            Intent intent = new Intent(contInst, PlayerService.class);
                            intent.setAction("garvidor.company.agaahimaali.component.action.seek");
                            intent.putExtra("seekchane", (int) currentProgress);
                            intent.putExtra("player_page", 1);
                            startService(intent);
                        }
                    }

                    @Override
                    public void onStartTracking(final float progress) {

                    }

                    @Override
                    public void onStopTracking(final float progress) {


                    }
                });

            } else if (intent.getAction().equals("pause_string")) {
                // Pause clears the static-play flag, so the next tick refreshes the metadata and
                // marks again.
                is_playing = false;
                is_paused = true;
                play_file_status_static = false;
                ChangeiconPlayPause(false);
                resumListDownload();
                isMyServiceRunning(PlayerService.class);
                adapter.notifyDataSetChanged();
            }

            if (intent.getAction().equals("state_string")) {
                // Pushes the service's current file id into the adapter so it can highlight that
                // row.
                Par_Music par_music = intent.getParcelableExtra("musicpl");
                id_current_play_file = par_music.getFile_id();
                adapter.setId_current_play_file(id_current_play_file);
                adapter.notifyDataSetChanged();


            }

            if (intent.getAction().equals(MESSAGE_PROGRESS)) {
                if (status_now != STATUS_DOWNLOAD) {
                    status_now = STATUS_DOWNLOAD;
                }
                // Marks the downloading row with status 3 while progress is below 100 and with
                // status 2 at 100. Reaching 100 also runs check_exist, so the player bar appears
                // once a first file is on disk.
                Par_DlResum mode = intent.getParcelableExtra("download");
                id_file_now = mode.getIdfile();
                int pos = -1;
                adapter.setId_current_download(id_file_now);
                if (id_file_now != null && mode.getProgress() != 100) {
                    for (int i = 0; i < list_files.size(); i++) {
                        if (id_file_now.equals(list_files.get(i).getUuid())) {
                            pos = i;
                            list_files.get(i).setStatus(3);
                            break;
                        }
                    }
                }

                if (mode.getProgress() == 100) {
                    for (int i = 0; i < list_files.size(); i++) {
                        if (id_file_now.equals(list_files.get(i).getUuid())) {
                            list_files.get(i).setStatus(2);
                            pos = i;
                            break;
                        }
                    }
                    check_exist();
                }

                // Only the changed row is redrawn; pos stays -1, and nothing is redrawn, when the
                // file id is not in the loaded list.
                if (adapter != null && adapter.getData() != null) {
                    if (adapter.getData().size() > 0 && pos > -1) {
                        adapter.getData().get(pos).setProgress(mode.getProgress());
                        adapter.notifyItemChanged(pos);

                    }
                }

            }
        }
    };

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

    @Override
    public void removeWait() {
        rlLoading.setVisibility(View.GONE);
        rlNoWifi.setVisibility(View.GONE);
        cl_main.setVisibility(View.VISIBLE);
        rlRetry.setVisibility(View.GONE);
        pv_loadingbt.setVisibility(View.GONE);
    }

    @Override
    public void removeWaitPercent() {

    }

    @Override
    public void onFailure(String message) {
        Toast.makeText(contInst, R.string.errorserver, Toast.LENGTH_SHORT).show();
        rlRetry.setVisibility(View.VISIBLE);
    }

    @Override
    public void onFailurePercent(String message) {
        Log.i("onFailure", message);
    }

    @Override
    public void onServerFailure_all_files(Ser_Products_Detail response) {

    }

    @Override
    public void onServerFailure(Ser_Products_Detail response) {
        Toast.makeText(contInst, R.string.error_server_Failure, Toast.LENGTH_SHORT).show();
        rlRetry.setVisibility(View.VISIBLE);

    }

    @Override
    public void onServerFailurePercent(Ser_Message response) {
        Log.e("onFailure", "خطا در ارتباط با سرور");

    }

    @Override
    public void Get_List_Files(Ser_Products_Detail response) {
        adapter.setListener(this);
        title = response.getDetail().getTitle();
        tv_name.setText(title);
        Obj_Data data = response.getParent();
        price = data.getPrice();
        if (data.getDiscountPrice() != null && Integer.parseInt(data.getDiscountPrice().replace(",", "")) != 0 && Integer.parseInt(data.getDiscountPrice().replace(",", "")) < Integer.parseInt(data.getPrice().replace(",", ""))) {
            price = data.getDiscountPrice();
        }
        introduce_count = response.getParent().getIntroduce_count();
        Introduce_status = response.getParent().getIntroduce_status();
        if (price.equals("0")) {
            tv_introduce.setVisibility(View.GONE);
        } else {
            tv_introduce.setVisibility(View.VISIBLE);
        }


        // The training uuid from the response replaces the intent extra, so payment and the
        // introduce list use the server's value.
        uuid_train = response.getParent().getUuid();
        // "-2" and "0" count as accessible (payment_status 1, after-payment layout); "-3" and "-1"
        // show the before-payment layout without the cost row; any other value is shown as a
        // formatted price.
        switch (price) {
            case "-2":
                payment_status = 1;
                ll_after_payment.setVisibility(View.VISIBLE);
                ll_before_payment.setVisibility(View.GONE);
                break;
            case "-3":
                payment_status = 0;
                ll_after_payment.setVisibility(View.GONE);
                ll_before_payment.setVisibility(View.VISIBLE);
                rlcost_payment.setVisibility(View.GONE);
                break;
            case "-1":
                payment_status = 0;
                ll_after_payment.setVisibility(View.GONE);
                ll_before_payment.setVisibility(View.VISIBLE);
                rlcost_payment.setVisibility(View.GONE);
                break;
            case "0":
                payment_status = 1;
                ll_after_payment.setVisibility(View.VISIBLE);
                ll_before_payment.setVisibility(View.GONE);
                break;
            default:
                tv_price.setText(Number_Formater_Aln.GetMoneyFormat(price) + " تومان ");
                payment_status = 0;
                ll_after_payment.setVisibility(View.GONE);
                ll_before_payment.setVisibility(View.VISIBLE);
                break;
        }
        try {
            Glide.with(contInst).load(Global.BASE_URL_FILE + response.getDetail().getImagePath()).placeholder(R.drawable.ic_placholder).transition(DrawableTransitionOptions.withCrossFade()).apply(RequestOptions.bitmapTransform(new RoundedCorners(15))).dontAnimate().diskCacheStrategy(DiskCacheStrategy.ALL).into(iv_image);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        image = response.getDetail().getImagePath();
        model_train = new Obj_Model();
        model_course = new Obj_Model();
        model_train.set_title("" + response.getParent().getTitle());
        model_train.set_uuid("" + response.getParent().getUuid());
        model_train.set_image_path(response.getParent().getImagePath());
        model_train.set_description(response.getParent().getDescription());
        model_train.setPrice(price);

        model_course.set_title("" + response.getDetail().getTitle());
        model_course.set_uuid("" + response.getDetail().getUuid());
        model_course.set_image_path(response.getDetail().getImagePath());
        model_course.set_description(response.getDetail().getDescription());
        // Page 1 replaces the list and later pages append. A reload through initi_fileList resets
        // both values, so a reload also replaces the list.
        if (current_paging == 1 || !mHaveMoreDataToLoad) {
            if (!list_files.isEmpty()) {
                list_files.clear();
            }
        }
        list_files.addAll(response.getData());
        // These visibilities are set again by check_exist at the end, which hides the player bar
        // unless the user is logged in and a file is on disk.
        if (list_files.size() == 0) {
            tvNotItem.setVisibility(View.VISIBLE);
            ll_player.setVisibility(View.GONE);
            view.setVisibility(View.GONE);
            rl_current_file.setVisibility(View.GONE);
        } else {
            tvNotItem.setVisibility(View.GONE);
            ll_player.setVisibility(View.VISIBLE);
            view.setVisibility(View.VISIBLE);
            rl_current_file.setVisibility(View.VISIBLE);
        }

        dbInst.open();
        lst_media_mob_by_status = dbInst.SELECT_LISTMEDIA(uuid_course);
        dbInst.close();

        // Unlike onResume, statuses are not reset to -1 first; rows without a matching stored
        // record keep the status that came from the server.
        for (int i = 0; i < lst_media_mob_by_status.size(); i++) {
            checkexisted = false;
            for (int j = 0; j < list_files.size(); j++) {
                String tk = "";
                try {
                    tk = decrypte_link(list_files.get(j).getPath());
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
                if (tk.contains(lst_media_mob_by_status.get(i).getToken())) {
                    list_files.get(j).setStatus(lst_media_mob_by_status.get(i).getStatus());
                    checkexisted = true;
                    break;
                }
            }
        }
        adapter.setData(list_files, payment_status, uuid_course, model_train, model_course);
        // On the first page the flag is still false from initi_fileList, so the adapter is
        // attached here; later pages only notify.
        if (!mHaveMoreDataToLoad) {
            rvListFiles.setAdapter(adapter);
        } else {
            adapter.notifyDataSetChanged();
        }
        // A full page means more may follow. Example: per-page 10 and 10 items received gives
        // true; 7 items gives false and stops paging.
        if (response.getData().size() == response.getMeta().getPerPage()) {
            mHaveMoreDataToLoad = true;

        } else {
            mHaveMoreDataToLoad = false;

        }
        check_exist();

    }

    /**
     * Shows the player bar only when the user is logged in and at least one row's decrypted path
     * names an existing file in the voice directory; otherwise it hides it.
     */
    public void check_exist() {
        boolean exist = false;
        for (int i = 0; i < list_files.size(); i++) {
            String tk = "";
            try {
                tk = decrypte_link(list_files.get(i).getPath());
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
            if (new File(Global.GET_DIRECTORY_FILE_voice, Global.namefileEncrtput(tk)).exists()) {
                exist = true;
                break;
            }
        }
        if (exist && sharedPreference.isLoggedIn()) {
            ll_player.setVisibility(View.VISIBLE);
            view.setVisibility(View.VISIBLE);
            rl_current_file.setVisibility(View.VISIBLE);
        } else {
            ll_player.setVisibility(View.GONE);
            view.setVisibility(View.GONE);
            rl_current_file.setVisibility(View.GONE);
        }
    }

    @Override
    public void Get_List_File_all_filess(Ser_Products_Detail response) {


    }

    @Override
    public void ResponsePercent(Ser_Message response) {
        Log.e("on response", "موفقیت امیز");

        if (listinfo_watched.size() > 0) {
            dbInst.open();
            for (int i = 0; i < listinfo_watched.size(); i++) {
                ObjViewFile obj = listinfo_watched.get(i);
                dbInst.UPDATE_Count_ViewFile(sharedPreference.get_uuid(), obj.getId_file(), "0", "1", obj.getPercent_watch());
            }
            dbInst.close();
        }

    }

    @Override
    public void onFailure_all_files(String message) {

    }

    @Override
    public void SetLogOut() {
        sharedPreference.logoutUser();
        Intent intent = new Intent(contInst, Splash.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_FROM_BACKGROUND);
        startActivity(intent);
        finish();
    }

    /**
     * Looks for the service by fully qualified class name among the running services that
     * ActivityManager reports.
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
     * Two-button prompt: the ok button dismisses and opens login, the cancel button only
     * dismisses.
     */
    private void showdialogin() {
        Dialog_CustomeInst = new Dialog_Custom(contInst, view -> {
            Dialog_CustomeInst.dismiss();
            Intent intent = new Intent(contInst, Act_Login.class);
            startActivity(intent);
        }, view -> Dialog_CustomeInst.dismiss());
        Dialog_CustomeInst.setTitle("حساب کاربری");
        Dialog_CustomeInst.setMessag("برای استفاده ابتدا وارد حساب کاربری شوید");
        Dialog_CustomeInst.setOkText("بلی ادامه می دهم");
        Dialog_CustomeInst.setCancelText("بیخیال");
        Dialog_CustomeInst.show();
    }

    private void unregisterReceiveraln() {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(broadcastReceiver);

    }

    /**
     * Returns false at the first permission that is not granted; a null context, a null array or
     * an empty list all return true.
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
     * For a logged-in user, collects watch records not yet sent (flag "0") into a JSON array of
     * objects with file_uuid, percent and counter, and stores its text in favorite_file. The
     * request is sent only when that text is non-empty; ResponsePercent then marks the records as
     * sent.
     */
    private void reqSetPercent() {

        if (sharedPreference.isLoggedIn()) {
            try {
                jsonArray = new JSONArray();
                JSONObject myMsgJson1;
                dbInst.open();
                listinfo_watched = dbInst.SELECT_ViewFile_BySend("0");
                if (listinfo_watched.size() > 0) {
                    for (int i = 0; i < listinfo_watched.size(); i++) {
                        myMsgJson1 = new JSONObject();
                        try {
                            myMsgJson1.put("file_uuid", listinfo_watched.get(i).getId_file());
                            myMsgJson1.put("percent", listinfo_watched.get(i).getPercent_watch());
                            myMsgJson1.put("counter", listinfo_watched.get(i).getCount_complete());
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                        jsonArray.put(myMsgJson1);
                    }
                    favorite_file = jsonArray.toString();
                } else {
                    favorite_file = "";
                }

                dbInst.close();

            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
        if (favorite_file != null && !favorite_file.equals("")) {
            listFilesPresenter.setPercentFile(sharedPreference.get_uuid(), sharedPreference.get_api_token(), favorite_file);
        }
    }


    @Override
    public void removeWait_all_files() {


    }

    @Override
    public void showWaitPercent() {

    }

    @Override
    public void showWait_all_files() {

    }

}
