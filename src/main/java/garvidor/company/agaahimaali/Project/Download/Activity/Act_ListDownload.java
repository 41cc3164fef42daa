/*
 * Shows the download queue and live progress of the file being fetched by DlResumService, and lets
 * the user stop, restart or remove queued files. onCreate checks login, chains runtime permission
 * requests, and starts the service when queued rows exist and it is not already running. While
 * resumed, a local broadcast receiver takes progress and end notices from the service and updates
 * the progress box, the list and the buttons. id_file_now, status_now, cancel_by_user and the
 * determinate-bar latch are shared between the receiver, the button handlers and onActivityResult,
 * which apply list actions and restart the queue.
 */
package garvidor.company.agaahimaali.Project.Download.Activity;

import android.Manifest;
import android.app.ActivityManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.PorterDuff;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import java.io.File;
import java.util.List;

import garvidor.company.agaahimaali.Component.ClsSharedPreference;
import garvidor.company.agaahimaali.Component.Dialog_Custom;
import garvidor.company.agaahimaali.Component.Global;
import garvidor.company.agaahimaali.Data.DbAdapter;
import garvidor.company.agaahimaali.Data.Par_DlResum;
import garvidor.company.agaahimaali.Project.Course.Model.Obj_File;
import garvidor.company.agaahimaali.Project.Download.Adapter.Adapter_List_Download;
import garvidor.company.agaahimaali.Project.Login_Activation_Register.Login.Act_Login;
import garvidor.company.agaahimaali.R;
import garvidor.company.agaahimaali.Service.DlResumService;

import static android.Manifest.permission.READ_EXTERNAL_STORAGE;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;

public class Act_ListDownload extends AppCompatActivity {
    /**
     * Action for progress updates; each such broadcast must carry a Par_DlResum under the extra
     * "download", which the receiver reads unconditionally.
     */
    public final static String MESSAGE_PROGRESS= "message_progress";
    /**
     * Action for the end of a download run; the receiver reads an int extra "canceltype" from it.
     */
    public final static String DESTROYE_DOWNLOAD = "destroy_download";

    @BindView(R.id.rlListDownload_main)
    RelativeLayout rl_main;
    private LinearLayoutManager lm_rvlist;
    private DbAdapter dbInst;
    @BindView(R.id.rlListDownload_showPercentage)
    RelativeLayout rl_percentage;
    private Context contInst;
    private ClsSharedPreference sharedPreference;
    private Adapter_List_Download adapter_downlaod;
    private Dialog_Custom Dialog_CustomeInst;
    private String id_file;
    private List<Obj_File> lst_download;
    /**
     * Set in onCreate and cleared in onDestroy only while it still points at the same instance, so
     * an older instance being destroyed cannot wipe out a newer one.
     */
    private static Act_ListDownload act_listDownload;
    /**
     * Request codes 1, 2 and 3 each get their own case in onRequestPermissionsResult. Code 1 is
     * also checked in onActivityResult, but that is a separate callback, so the two do not
     * collide.
     */
    private static final int PERMISSION_REQUEST_CODE = 1;
    private static final int PERMISSION_REQUEST_PARTIAL_WAKE_LOCK=2;
    @BindView(R.id.pbListDownload_percntage)
    ProgressBar pb_download;
    @BindView(R.id.rvListDownload_list)
    RecyclerView rv_download;
    @BindView(R.id.tvListDownload_complete)
    TextView tv_Download_complete;
    @BindView(R.id.tvListDownload_percenteagepb)
    TextView tv_perncetage;
    @BindView(R.id.tvListDownload_sizepb)
    TextView tv_sizepb;
    @BindView(R.id.tvListDownload_name)
    TextView tv_namefile;
    @BindView(R.id.tvListDownload_clsstrain)
    TextView tv_trainclass;
    @BindView(R.id.tvListDownload_btnminimize)
    TextView tv_btnMini;
    @BindView(R.id.llListDownload_boxbuttondl)
    LinearLayout ll_boxbtndl;
    @BindView(R.id.tvListDownload_btncancell)
    TextView tv_btnCancell;
    @BindView(R.id.imgListDownload_min)
    ImageView img_btnMini;
    @BindView(R.id.imgListDownload_close)
    ImageView img_btnCancell;
    @BindView(R.id.rlListDownload_btncancell)
    RelativeLayout rl_btncancell;
    @BindView(R.id.tvListDownload_nodataboxdl)
    TextView tv_boxdlnodata;
    @BindView(R.id.tvListDownload_nomore)
    TextView tv_noitem;
    @BindView(R.id.llListDownload_boxdl)
    LinearLayout ll_boxdl;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.rlListDownload_btnminimize)
    RelativeLayout rl_btnminimize;




    /**
     * Id of the file the service last reported, taken from every progress broadcast. It is cleared
     * at 100%, after a stop, and after list actions, and it is sent as the "idfile" extra in
     * startDownload, so a start after clearing passes null.
     */
    private String id_file_now=null;
    /**
     * Starts at -1 and onCreate sets it to STATUS_STOP. The receiver runs its one-time setup only
     * when this is not STATUS_DOWNLOAD, so the first progress broadcast after any stop reloads the
     * list and shows the box.
     */
    private int status_now=-1;
    public final int STATUS_DOWNLOAD=0;
    public final int STATUS_STOP=1;
    public final int STATUS_RESUM=2;
    /**
     * STATUS_STOP's value 1 is also written to the database as a file status in onActivityResult
     * case 1.
     */
    public final int STATUS_FINISH=3;
    /**
     * Set when the user stops the service with the start/stop button; the DESTROYE_DOWNLOAD
     * handler then keeps the progress box and buttons visible instead of switching to the empty
     * view.
     */
    private boolean cancel_by_user=false;
    private final int CANCELL_FULL_END_DOWNLOAD=-1;
    private final int CANCELL_STOP=1;
    private final int CANCELL_STOP_INTERNET=2;
    private final int CANCELL_NONE=0;
    private int cancell_status=CANCELL_NONE;
    /**
     * Latch that switches the bar from indeterminate to determinate and sets the stop button once
     * per download. It is reset at 100% and in startDownload.
     */
    private boolean status_download_for_pb_indetminate=false;
    private static final int PERMISSION_READ_REQUEST_CODE=3;


    public static Act_ListDownload getInstance(){
        return act_listDownload;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list_download);
        // Binding has to happen before any @BindView field is touched, starting with tvTitle on
        // the next line.
        ButterKnife.bind(this);
        tvTitle.setText(R.string.showlistdowload);
        contInst = this;
        // Assigned before the login check, so getInstance returns this instance even while it
        // finishes to show the login screen; onDestroy clears it afterwards.
        act_listDownload = this;

        sharedPreference = new ClsSharedPreference(contInst);
        // finish() does not stop the rest of onCreate, so return here for a user who is not logged in.
        if(!sharedPreference.isLoggedIn()){
            startActivity(new Intent(contInst, Act_Login.class));
            finish();
            return;
        }

        dbInst = new DbAdapter(contInst);
        adapter_downlaod = new Adapter_List_Download(contInst);
        lm_rvlist = new LinearLayoutManager(Act_ListDownload.this);

        // Starting in STOP means the first MESSAGE_PROGRESS broadcast always runs the receiver's
        // setup branch.
        status_now=STATUS_STOP;

        // Gray tint for the spinner shown before any progress above zero arrives.
        pb_download.getIndeterminateDrawable().setColorFilter(getResources().getColor(R.color.gray_797979), PorterDuff.Mode.SRC_IN);
        rv_download.setLayoutManager(lm_rvlist);

        rv_download.setNestedScrollingEnabled(false);
        rv_download.setFocusable(false);

        // Id passed by the caller; in onCreate it is used only to delete that row when the queue
        // check finds nothing to resume.
        id_file=getIntent().getStringExtra("id_file");


        // The permission requests are made one at a time. Each result arrives in
        // onRequestPermissionsResult under its own request code, which then asks for the next one.
        if(!checkPermissionWRITE()){
            requestPermission();
        } else if(!checkPermissionWakeLock()){
            requestPermissionWakeLock();
        } else if(!checkPermissionReadEx()){
            requestPermissionReadEx();
        }


        // The database and service are touched only when Global.NetworkConnection is true;
        // otherwise a short toast is the only effect.
        if(Global.NetworkConnection()) {
            dbInst.open();
            // Each DbAdapter call is wrapped in its own open/close pair, and the same pattern
            // repeats throughout the file.
            boolean result_exist_dbacasion = dbInst.COUNT_ITEM_DOWNLOAD();
            dbInst.close();
            // Queued items exist and no service instance is listed: show the progress box and
            // start the service without an "idfile" extra.
            if(result_exist_dbacasion &&!isMyServiceRunning(DlResumService.class)){
                ll_boxdl.setVisibility(View.VISIBLE);
                tv_boxdlnodata.setVisibility(View.GONE);
                startService(new Intent(this, DlResumService.class));
            }else {
                // Reached when the queue check is false or the service is already running. The
                // inner check narrows deletion to the case with no queued items and no running
                // service.
                if(!isMyServiceRunning(DlResumService.class)){
                    dbInst.open();
                    dbInst.DELETE_BYID_File(id_file);
                    dbInst.close();
                }
            }
        }else
            Toast.makeText(Act_ListDownload.this,"اتصال به اینترنت را بررسی کنید",Toast.LENGTH_SHORT).show();

    }

    /**
     * On API 30+ with Global.needManagePermission, only all-files access counts. Otherwise the
     * runtime WRITE_EXTERNAL_STORAGE grant is checked.
     */
    private boolean checkPermissionWRITE() {
        if (Build.VERSION.SDK_INT >= 30 && Global.needManagePermission) {

            if (Environment.isExternalStorageManager()) {
                return true;
            } else {
                return false;
            }
        } else {
            int result = ContextCompat.checkSelfPermission(contInst, WRITE_EXTERNAL_STORAGE);
            return result == PackageManager.PERMISSION_GRANTED;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        // grantResults can be empty if the request was interrupted; the length check treats that
        // the same as a denial.
        switch (requestCode) {
            case PERMISSION_REQUEST_CODE:
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    Toast.makeText(contInst, "دسترسی ثبت شد", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(contInst, "دسترسی به نوشتن بر روی کارت حافظه برای برنامه نیاز است", Toast.LENGTH_SHORT).show();
                }
                // The chain continues after a denial too, so refusing storage access does not stop
                // the wake lock and read requests.
                if(!checkPermissionWakeLock()){
                    requestPermissionWakeLock();
                } else if(!checkPermissionReadEx()){
                    requestPermissionReadEx();
                }

                break;

            case PERMISSION_REQUEST_PARTIAL_WAKE_LOCK:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    Toast.makeText(contInst, "دسترسی ثبت شد", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(contInst, "دسترسی  WAKE_LOCK برای برنامه نیاز است", Toast.LENGTH_SHORT).show();
                }
                if(!checkPermissionReadEx()){
                    requestPermissionReadEx();
                }
                break;
                // Last link of the chain, so no further request follows.
                case PERMISSION_READ_REQUEST_CODE:
                    if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                        Toast.makeText(contInst, "دسترسی ثبت شد", Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(contInst, "دسترسی به خواندن محتوا از کارت حافظه برای برنامه نیاز است", Toast.LENGTH_SHORT).show();
                    }
                    break;
        }
    }
    private boolean checkPermissionWakeLock(){
        int result = ContextCompat.checkSelfPermission(this, Manifest.permission.WAKE_LOCK);
        return result == PackageManager.PERMISSION_GRANTED;
    }
    private void requestPermission() {
        ActivityCompat.requestPermissions(this, new String[]{WRITE_EXTERNAL_STORAGE}, PERMISSION_REQUEST_CODE);
    }
    private void requestPermissionWakeLock() {
        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WAKE_LOCK}, PERMISSION_REQUEST_PARTIAL_WAKE_LOCK);
    }
    /**
     * Uses the same all-files-access split as checkPermissionWRITE, but checks
     * READ_EXTERNAL_STORAGE below API 30.
     */
    private boolean checkPermissionReadEx(){
        if (Build.VERSION.SDK_INT >= 30 && Global.needManagePermission) {

            if (Environment.isExternalStorageManager()) {
                return true;
            } else {
                return false;
            }
        } else {
            int result = ContextCompat.checkSelfPermission(contInst, READ_EXTERNAL_STORAGE);
            return result == PackageManager.PERMISSION_GRANTED;
        }

    }
    private void requestPermissionReadEx() {
        ActivityCompat.requestPermissions(this, new String[]{READ_EXTERNAL_STORAGE}, PERMISSION_READ_REQUEST_CODE);
    }

    /**
     * Lets onPause unregister only after a matching registration, since onResume skips
     * registration without a network.
     */
    private boolean receiverRegistered=false;

    /**
     * One filter holds both actions, so the single receiver handles progress and end notices.
     * LocalBroadcastManager delivers only broadcasts sent through it inside this process.
     */
    private void registerReceiveraln() {
        receiverRegistered=true;
        LocalBroadcastManager bManager = LocalBroadcastManager.getInstance(this);
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(MESSAGE_PROGRESS);
        intentFilter.addAction(DESTROYE_DOWNLOAD);
        bManager.registerReceiver(broadcastReceiver, intentFilter);
    }

    private void unregisterReceiveraln() {
        receiverRegistered=false;
        LocalBroadcastManager.getInstance(this).unregisterReceiver(broadcastReceiver);
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wrapping the base context here lets ViewPump intercept view inflation for this activity.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    @OnClick(R.id.rlToolbar_back)
    public void onClickBackMain(View v) {
        // The toolbar back button finishes with the same scale animation that onBackPressed uses.
        finish();
        overridePendingTransition(R.anim.anim_scale_in, R.anim.anim_scale_out);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(R.anim.anim_scale_in, R.anim.anim_scale_out);
    }


    /**
     * Receiver for both local actions. It runs on the main thread, so it updates views directly.
     */
    private BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (action.equals(MESSAGE_PROGRESS)) {
                // One-time setup per download: reload the list, lock the button in its preparing
                // state and show the progress box.
                if(status_now!=STATUS_DOWNLOAD){
                    status_now=STATUS_DOWNLOAD;
                    resumListDownload(false);
                    changereadyButton();
                    ll_boxdl.setVisibility(View.VISIBLE);
                    tv_boxdlnodata.setVisibility(View.GONE);
                }

                Par_DlResum download = intent.getParcelableExtra("download");
                id_file_now=download.getIdfile();
                // Example: broadcasts with progress 0 keep a gray spinner. The first one with
                // progress 1 flips the latch, re-enables the button as a stop button, shows the
                // button box and turns the bar into a green determinate bar.
                if (download.getProgress() > 0) {
                    if(!status_download_for_pb_indetminate){
                        status_download_for_pb_indetminate=true;
                        ChangeStatusDownload(true);
                        ll_boxbtndl.setVisibility(View.VISIBLE);
                        pb_download.setIndeterminate(false);
                        pb_download.getProgressDrawable().setColorFilter(getResources().getColor(R.color.green_4caf50), PorterDuff.Mode.SRC_IN);
                    }
                } else {
                    pb_download.setIndeterminate(true);
                    pb_download.getIndeterminateDrawable().setColorFilter(getResources().getColor(R.color.gray_9f9f9f), PorterDuff.Mode.SRC_IN);
                }
                // Percentage, size, name and class text are refreshed on every broadcast, whatever
                // the state.
                pb_download.setProgress(download.getProgress());
                tv_perncetage.setText(download.getProgress() + "%");
                tv_sizepb.setText(download.getTotalFileSize()+" مگابایت");
                tv_namefile.setText(download.getNamefile());
                tv_trainclass.setText(download.getTrainclass());

                // At 100, the state resets to STOP and the completion text is shown.
                // ChangeStatusDownload(false) makes the button clickable, then changereadyButton
                // disables it again with the preparing label. It stays that way until a later
                // broadcast with progress above zero.
                if(download.getProgress()==100){
                    resumListDownload(false);
                    status_now=STATUS_STOP;
                    status_download_for_pb_indetminate=false;
                    id_file_now=null;
                    ll_boxdl.setVisibility(View.INVISIBLE);
                    tv_boxdlnodata.setVisibility(View.VISIBLE);
                    tv_Download_complete.setVisibility(View.VISIBLE);
                    tv_noitem.setVisibility(View.GONE);
                    ChangeStatusDownload(false);
                    changereadyButton();
                }
            } else if (action.equals(Act_ListDownload.DESTROYE_DOWNLOAD)) {
                cancell_status = intent.getIntExtra("canceltype", CANCELL_NONE);
                // After a user stop, the box stays visible with the start label set by
                // cancellDialog; otherwise the empty view replaces it.
                if(!cancel_by_user){
                    ll_boxdl.setVisibility(View.INVISIBLE);
                    tv_boxdlnodata.setVisibility(View.VISIBLE);
                    ll_boxbtndl.setVisibility(View.INVISIBLE);
                }
                resumListDownload(false);
                status_now=STATUS_STOP;
            }
        }
    };



    private void cancellService() {
        // Only asks the system to stop the service; the receiver updates the views when the
        // service sends DESTROYE_DOWNLOAD.
        stopService(new Intent(this, DlResumService.class));
    }

    private void showdialog() {
        // The dialog is kept in a field so both listeners can dismiss it. Confirming marks the
        // current file stopped and moves the queue on; the second button only closes the dialog.
        Dialog_CustomeInst = new Dialog_Custom(Act_ListDownload.this, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Dialog_CustomeInst.dismiss();
                submitStopDowloadStatis(id_file_now);
            }
        }, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Dialog_CustomeInst.dismiss();
            }
        });
        Dialog_CustomeInst.setMessag("آیا مایلید دانلود را لغو و از صف خارج نمایید ؟");
        Dialog_CustomeInst.setOkText("بلی");
        Dialog_CustomeInst.setCancelText("بیخیال");
        Dialog_CustomeInst.setTitle("لغو دانلود");
        Dialog_CustomeInst.show();
    }

    /**
     * Matches by fully qualified class name against every running service the ActivityManager
     * lists, and returns on the first match.
     */
    private boolean isMyServiceRunning(Class<?> serviceClass) {
        ActivityManager manager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE)) {
            if (serviceClass.getName().equals(service.service.getClassName())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Toggles the run state. A running service is stopped and flagged as a user stop, and the
     * button shows start. Otherwise the flag is cleared and the service starts with id_file_now.
     */
    @OnClick(R.id.rlListDownload_btncancell)
    public void cancellDialog() {
        if (isMyServiceRunning(DlResumService.class)) {
            cancellService();
            cancel_by_user=true;
            ChangeStatusDownload(false);
        } else {
            cancel_by_user=false;
            startDownload();
        }
    }

    /**
     * Asks to cancel the current file and remove it from the queue. It does nothing when no
     * service is running; ChangeStatusDownload(false) also hides this button then.
     */
    @OnClick(R.id.rlListDownload_btnminimize)
    public void stopDownloadDialog() {
        if (isMyServiceRunning(DlResumService.class)) {
            showdialog();

        }

    }

    private void startDownload() {
        // Both Global environment checks must pass, or nothing starts and no message is shown.
        if (Global.checkEnvoirmentHide() && Global.checkEnvoirmentHide_encrypt()) {
            // Resetting the latch makes the next progress above zero apply the determinate bar and
            // stop button again.
            status_download_for_pb_indetminate=false;
            Intent intent = new Intent(this, DlResumService.class);
            intent.putExtra("idfile", id_file_now);
            startService(intent);
        }
    }

    /**
     * Reloads the rows returned for the status arguments 1 and 2. firstload attaches the adapter;
     * later calls only notify it. An empty result hides the RecyclerView but leaves tv_noitem as
     * it was.
     */
    private void resumListDownload(boolean firstload) {
        dbInst.open();
        lst_download= dbInst.SELECT_LISTDOWNLOAD_NOT_STATUS(1,2);
        dbInst.close();
        if (lst_download.size() > 0) {
            tv_noitem.setVisibility(View.GONE);
            tv_Download_complete.setVisibility(View.GONE);
            rv_download.setVisibility(View.VISIBLE);
            adapter_downlaod.setData(lst_download);
            if (firstload) {
                rv_download.setAdapter(adapter_downlaod);
            } else {
                adapter_downlaod.notifyDataSetChanged();
            }
        } else {
            rv_download.setVisibility(View.GONE);
        }
    }

    /**
     * Registration depends on network state at resume, and onPause unregisters whenever the
     * receiver was registered, so the calls always pair up.
     */
    @Override
    protected void onResume() {
        if (Global.NetworkConnection()) {
            registerReceiveraln();
        }
        // Passing true re-attaches the adapter on every resume, so the list is rebuilt from the
        // database each time the screen returns.
        resumListDownload(true);
        super.onResume();
    }

    @Override
    protected void onPause() {
        if (receiverRegistered) {
            unregisterReceiveraln();
        }
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // Compares with this instance so a newer instance's reference survives an older one's
        // destroy.
        if (act_listDownload == this) {
            act_listDownload = null;
        }
        super.onDestroy();
    }

    /**
     * Always makes the button clickable again, which undoes changereadyButton. true gives the stop
     * label, gray background and visible cancel button. false gives the start label, primary
     * background and hides the cancel button.
     */
    private void ChangeStatusDownload(boolean isDownload){
        rl_btncancell.setClickable(true);
        if(isDownload){
            tv_btnCancell.setText("توقف");
            rl_btnminimize.setVisibility(View.VISIBLE);
            img_btnCancell.setImageResource(R.drawable.ic_listdl_stop);
            rl_btncancell.setBackgroundDrawable(getResources().getDrawable(R.drawable.btn_gray_low_radius));
        }else{
            tv_btnCancell.setText("شروع");
            rl_btnminimize.setVisibility(View.INVISIBLE);
            img_btnCancell.setImageResource(R.drawable.ic_listdl_stop);
            rl_btncancell.setBackgroundDrawable(getResources().getDrawable(R.drawable.btn_primary_low_radius));
        }
    }

    private void changereadyButton(){
        // The button stays unclickable until a progress broadcast above zero or a user action
        // calls ChangeStatusDownload.
        rl_btncancell.setClickable(false);
        tv_btnCancell.setText("در حال آماده سازی");
    }

    /**
     * Stops the service and writes status 1 for the given file, skipping null or empty ids.
     * id_file_now is cleared, so if no service is listed afterwards, startDownload runs with a
     * null "idfile".
     */
    private void submitStopDowloadStatis(String id_file){
        cancellService();
        if (id_file != null && !id_file.equals("")) {
            dbInst.open();
            dbInst.UPDATE_STATUS_DOWNLOAD_BY_ID(id_file, 1);
            dbInst.close();
        }
        id_file_now=null;
        if (!isMyServiceRunning(DlResumService.class)) {
            startDownload();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only request code 1 with non-null data is handled. type_do defaults to 0, which matches
        // no case, so such a result changes nothing.
        if(requestCode==1){
            if(data!=null){
                int type_do =data.getIntExtra("type_do",0);
                Obj_File obj_file=null;
                String id_file=data.getStringExtra("id_file");

                switch (type_do){
                    // Switches downloads. A running file is stopped and stored as status 1
                    // (STATUS_STOP), then the chosen id becomes current and the service starts
                    // with it.
                    case 1:
                        if(isMyServiceRunning(DlResumService.class)){
                            cancellService();
                            if(id_file_now!=null){
                                dbInst.open();
                                dbInst.UPDATE_STATUS_DOWNLOAD_BY_ID(id_file_now,STATUS_STOP);
                                dbInst.close();
                            }
                        }
                        id_file_now = id_file;
                        if (!isMyServiceRunning(DlResumService.class)) {
                            startDownload();
                        }
                        break;
                    // Stores the given status_file for the id (default 0) and clears the current
                    // id. With no service running, the empty view shows and the queue restarts;
                    // otherwise the progress box stays.
                    case 2:
                        int status_download = data.getIntExtra("status_file",0);
                        dbInst.open();
                        dbInst.UPDATE_STATUS_DOWNLOAD_BY_ID(id_file,status_download);
                        dbInst.close();

                        id_file_now=null;
                        if (!isMyServiceRunning(DlResumService.class)) {
                            ll_boxdl.setVisibility(View.INVISIBLE);
                            tv_boxdlnodata.setVisibility(View.VISIBLE);
                            startDownload();
                        }else{
                            ll_boxdl.setVisibility(View.VISIBLE);
                            tv_boxdlnodata.setVisibility(View.GONE);
                        }
                        break;
                    // The row is read before it is deleted because its token is needed to build
                    // the file names below.
                    case 3:
                        cancellService();
                        dbInst.open();
                        // If the id has no row, obj_file's token is still read below, so the id
                        // must exist.
                        obj_file= dbInst.SELECT_ITEM_DOWNLOAD(id_file);
                        dbInst.DELETE_BYID_DOWNLOAD(id_file);
                        dbInst.close();
                        resumListDownload(false);
                        File dirFileVoice;
                        File dirFileEfile;
                        File dirFilePdf;
                        // All three names come from namefileEncrtput, as DlResumService writes
                        // them. Each file is deleted only if it exists.
                        dirFileVoice = new File(Global.GET_DIRECTORY_FILE_voice, Global.namefileEncrtput(obj_file.getToken()));
                        dirFileEfile = new File(Global.GET_DIRECTORY_FILE_encrypt, Global.namefileEncrtput(obj_file.getToken()));
                        dirFilePdf = new File(Global.GET_DIRECTORY_FILE_pdf, Global.namefileEncrtput(obj_file.getToken()));
                        if (dirFileVoice.exists()) {
                            dirFileVoice.delete();
                        }
                        if (dirFileEfile.exists()) {
                            dirFileEfile.delete();
                        }
                        if (dirFilePdf.exists()) {
                            dirFilePdf.delete();
                        }
                        // Clears the current id so the restart begins without a specific file.
                        id_file_now=null;
                        if (!isMyServiceRunning(DlResumService.class)) {
                            startDownload();
                        }
                        break;
                    case 4:
                        cancellService();
                        dbInst.open();
                        obj_file= dbInst.SELECT_ITEM_DOWNLOAD(id_file);
                        // Status -1 is written just before the row is deleted, inside the same
                        // open/close session.
                        dbInst.UPDATE_STATUS_DOWNLOAD_BY_ID(id_file,-1);
                        dbInst.DELETE_BYID_DOWNLOAD(id_file);
                        dbInst.close();
                        resumListDownload(false);
                        File   dirFileEfile_encrypt;
                        // As in case 3, all three paths here are built with namefileEncrtput.
                        dirFileEfile_encrypt = new File(Global.GET_DIRECTORY_FILE_pdf, Global.namefileEncrtput(obj_file.getToken()));
                        dirFileEfile = new File(Global.GET_DIRECTORY_FILE_encrypt, Global.namefileEncrtput(obj_file.getToken()));
                        File  dirvoice = new File(Global.GET_DIRECTORY_FILE_voice, Global.namefileEncrtput(obj_file.getToken()));
                        // only the first existing copy is removed
                        if (dirFileEfile_encrypt.exists())
                            dirFileEfile_encrypt.delete();
                        else if (dirFileEfile.exists())
                            dirFileEfile.delete();
                        else if(dirvoice.exists())
                            dirvoice.delete();
                        // As in case 3, the queue restarts without a specific file when no service
                        // is running.
                        id_file_now=null;
                        if (!isMyServiceRunning(DlResumService.class)) {
                            startDownload();
                        }
                        break;
                }
            }
        }
    }
}
