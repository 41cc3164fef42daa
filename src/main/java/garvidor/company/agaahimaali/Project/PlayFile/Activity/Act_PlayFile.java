/*
 * Drives an audio player screen that sends commands to PlayerService as intents with custom action
 * strings and redraws itself from the local broadcasts the service sends back. Button handlers, a
 * seekable waveform and a MediaSession media-button callback each build an intent (init, start,
 * pause, play, next, prev, seek, speed, stop). Most of them are sent only after checking that the
 * service is running. The receiver updates the title, artwork, times and waveform progress, then
 * reloads the file list from DbAdapter so the current row is marked. Repeat mode, play speed, the
 * current course id and a resume-after-notes flag are kept in ClsSharedPreference, where other
 * screens can also read them. onResume registers the receiver and builds the list, and onPause and
 * onDestroy unregister it.
 */
package garvidor.company.agaahimaali.Project.PlayFile.Activity;

import android.app.ActivityManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.session.MediaSession;
import android.os.Build;
import android.os.Bundle;
import android.os.PowerManager;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.google.android.material.appbar.AppBarLayout;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

import rm.com.audiowave.AudioWaveView;
import rm.com.audiowave.OnProgressListener;

import garvidor.company.agaahimaali.BaseModels.Obj_trains_course;
import garvidor.company.agaahimaali.Component.ClsSharedPreference;
import garvidor.company.agaahimaali.Component.Global;
import garvidor.company.agaahimaali.Data.DbAdapter;
import garvidor.company.agaahimaali.Data.Obj_Current_file;
import garvidor.company.agaahimaali.Data.Par_Music;
import garvidor.company.agaahimaali.Project.Act_ShowPic_adpter;
import garvidor.company.agaahimaali.Project.Course.Activity.Act_Discuss;
import garvidor.company.agaahimaali.Project.Course.Activity.Act_Notes;
import garvidor.company.agaahimaali.Project.Course.Model.Obj_File;
import garvidor.company.agaahimaali.Project.Fav_File.Dialog.Dialog_FavFile;
import garvidor.company.agaahimaali.Project.Introduce.Activity.Act_Introduce_List;
import garvidor.company.agaahimaali.Project.Login_Activation_Register.Login.Act_Login;
import garvidor.company.agaahimaali.Project.PlayFile.Adapter.Adapter_List_PlayerFile;
import garvidor.company.agaahimaali.R;
import garvidor.company.agaahimaali.Service.PlayerService;

public class Act_PlayFile extends AppCompatActivity
{
    private Context contInst;
    private DbAdapter dbInst;
    private ClsSharedPreference sharedPreference;

    @BindView(R.id.rvPlayeFile_media)
    RecyclerView rv_media;
    @BindView(R.id.iv_image)
    ImageView iv_image;
    @BindView(R.id.tvPlayeFile_nomedia)
    TextView tv_nomedia;
    @BindView(R.id.img_playstop)
    ImageView img_playstop;
    @BindView(R.id.tvPlayeFile_close)
    TextView tv_close;
    @BindView(R.id.ivPlayeFile_back)
    ImageView img_close;
    @BindView(R.id.tvPlayeFile_firstTime)
    TextView tv_currenttime;
    @BindView(R.id.tvPlayeFile_finalTime)
    TextView tv_finaltime;
    @BindView(R.id.tvAllPlay)
    TextView tvAllPlay;
    @BindView(R.id.tvSinglePlay)
    TextView tvSinglePlay;
    @BindView(R.id.tv_2x)
    TextView tv_2x;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.appbar)
    AppBarLayout appbar;
    @BindView(R.id.tv_introduce)
    TextView tv_introduce;
    @BindView(R.id.wave)
    AudioWaveView waveView;
    @BindView(R.id.ivback)
    ImageView ivback;
    @BindView(R.id.ll_top)
    LinearLayout ll_top;

    private String uuid_training;
    private String uuid_course;

    private String idClass = null, id_train = null;
    String img , price;
    private String id_file_fav = null;
    byte[] data;
     Par_Music mediaResult;
    public static Act_PlayFile act_playFile;

    /**
     * play_file_status_static stays false until a progress broadcast has refreshed the header, and
     * a pause broadcast sets it back to false; checkexisted is written during the list marking
     * loop.
     */
    private boolean play_file_status_static = false, checkexisted = false;

    public static Act_PlayFile getInstance() {
        return act_playFile;
    }

    private LinearLayoutManager lm_rvlist;

    private List<Obj_File> lst_medias;
    private Adapter_List_PlayerFile adapter_medias;

    private int idPlayFile = 0;
    /**
     * checkPlayFile holds the last play or pause state from ChangeiconPlayPause, and
     * resumListDownload reads it to flag the current row as playing or stopped.
     */
    private boolean checkPlayFile = true;

    private String img_file,train_img,course_img,name_file,name_course,name_train,link_file,type_player;
    private String file_size,file_time,file_id_current;

    /**
     * Positions are in milliseconds and come from the last progress broadcast; seekForwardTime is
     * the 10 second step used by both seek buttons.
     */
    private int current_pos = 0, tota_pos = 0, seekForwardTime = 10000;

    private ArrayList<Obj_trains_course> list;

    int Introduce_status, introduce_count;
    String type_introduce;
    boolean is_paused = false;
    boolean set_pause;


    /**
     * Runs on the main thread, so it touches views directly; the three action strings must match
     * the ones added in alnregisterReceiver.
     */
    private BroadcastReceiver broadcastReceiver = new BroadcastReceiver()//Receives player state broadcasts from PlayerService
    {
        @Override
        public void onReceive(Context context, Intent intent)
        {
            if (intent.getAction().equals("player_string"))//Playback progress update
            {
                // Any progress broadcast means playback is running, and tv_current_file reads
                // is_paused when deciding whether to resend init for the same file.
                is_paused = false;
                Par_Music result=  intent.getParcelableExtra("musicpl");
                img = result.getFile_img();

                tota_pos = (int) result.getTotalTime();
                current_pos = (int)result.getCurrentTime();

                // The header, artwork and cached metadata are refreshed only when the file id
                // changes or after a pause has cleared play_file_status_static; otherwise each
                // tick only moves the times and the waveform.
                if (!TextUtils.equals(file_id_current, result.getFile_id()) || !play_file_status_static)
                {
                    tv_name.setText(result.getFile_name());
                    Glide.with(contInst)
                            .load(Global.BASE_URL_FILE + result.getFile_img())
                            .placeholder(R.drawable.ic_placholder_large)
                            .transition(DrawableTransitionOptions.withCrossFade())
                            .transform(new CenterCrop(), new RoundedCornersTransformation(20, 0, RoundedCornersTransformation.CornerType.ALL))
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                            .dontAnimate()
                            .into(iv_image);

                    name_file = result.getFile_name();
                    name_course = result.getName_course();
                    name_train = result.getName_train();
                    link_file = result.getToken_file();
                    train_img = result.getTrain_img();
                    course_img = result.getCourse_img();
                    file_size=result.getFile_size();
                    file_time=result.getFile_time();
                    file_id_current = result.getFile_id();
                    // The course id is looked up in the local database by file id, so next, prev
                    // and the list reload follow the course that the playing file belongs to.
                    dbInst.open();
                    idClass = dbInst.Select_Id_Course(file_id_current);
                    dbInst.close();

                    // ChangeiconPlayPause must run before resumListDownload because it sets
                    // checkPlayFile, which decides the play flag on the current row.
                    ChangeiconPlayPause(true);
                    resumListDownload(false);
                    play_file_status_static = true;
                }

                // Milliseconds become whole minutes plus leftover seconds, with no zero padding:
                // 75000 ms gives 1 minute and 75 - 60 = 15 seconds, shown as "1 : 15", while 65000
                // ms shows "1 : 5".
                tv_currenttime.setText(String.format("%d : %d",
                        TimeUnit.MILLISECONDS.toMinutes( (long)result.getCurrentTime()),
                        TimeUnit.MILLISECONDS.toSeconds((long) result.getCurrentTime()) -
                                TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes((long) result.getCurrentTime()))));

                tv_finaltime.setText(String.format("%d : %d",
                        TimeUnit.MILLISECONDS.toMinutes((long) result.getTotalTime()),
                        TimeUnit.MILLISECONDS.toSeconds((long) result.getTotalTime()) -
                                TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(( long)result.getTotalTime()))));
                // The latest broadcast is kept so the waveform listener below converts a drag
                // using the current total length.
                mediaResult=result;
                // Progress is scaled to a 0 to 100 percentage of the total: 30000 of 120000 gives
                // 25.
                waveView.setProgress((float) ((result.getProgress()*100) / (result.getTotalTime())));
                waveView.setOnProgressListener(new OnProgressListener() {
                    @Override
                    public void onProgressChanged(float progress, boolean byUser) {
                        // Only changes flagged as made by the user send a seek, so progress set by
                        // code does not travel back to the service.
                        if (byUser)
                        {

                            // Converts the percentage back to milliseconds: 25 on a 200000 ms file
                            // gives 50000, which is sent as the seek target.
                            double perc = mediaResult.getTotalTime() * (double) progress / 100.0;

                            Intent intent1 = new Intent(Act_PlayFile.this, PlayerService.class);
                            intent1.setAction("garvidor.company.agaahimaali.component.action.seek");
                            intent1.putExtra("seekchane", (int) perc);
                            startService(intent1);
                        }
                    }

                    @Override
                    public void onStartTracking(float progress) {

                    }

                    @Override
                    public void onStopTracking(float progress) {

                    }
                });
            }
            else if (intent.getAction().equals("pause_string"))//Playback paused
            {
                // Clearing play_file_status_static makes the next progress broadcast reload the
                // header, even when the same file resumes.
                is_paused = true;
                 play_file_status_static = false;
                ChangeiconPlayPause(false);
                resumListDownload(false);
            }
            else if (intent.getAction().equals("delete_string"))//File was removed as damaged
            {
                // Reloads the list from the database, then shows a toast about the damaged file.
                resumListDownload(false);
                Toast.makeText(context, "فایل خراب است ، مجددا دریافت کنید", Toast.LENGTH_SHORT).show();
            }
        }
    };

    /**
     * Window in milliseconds within which headset presses count toward the same multi-press
     * sequence.
     */
    private static final int DOUBLE_CLICK = 400;
    /**
     * The press count and time are static, so they outlive a single activity instance, like the
     * media session callback that uses them.
     */
    private static long mLastClickTime;
    private static int mClickCounter;
    /**
     * A single partial wake lock shared by all instances; it is created lazily and set back to
     * null when a media command finds the service not running.
     */
    private static PowerManager.WakeLock mWakeLock;
    /**
     * When false, onPause keeps the receiver registered; tv_note_taking sets it to false before
     * opening the note dialog, and ChangeiconPlayPause sets it back to true.
     */
    boolean unregister = true;


    /**
     * Opens the notes screen for the course and training ids taken from the launching intent.
     */
    @OnClick(R.id.tv_notes)
    public void tv_notes() {

        Intent intent = new Intent(contInst, Act_Notes.class);
        intent.putExtra("uuid_course", uuid_course);
        intent.putExtra("uuid_training", uuid_training);

        contInst.startActivity(intent);

    }

    /**
     * Opens the discussion screen, passing the course uuid as product_uuid.
     */
    @OnClick(R.id.rl_question)
    public void rl_question() {

        Intent intent = new Intent(contInst, Act_Discuss.class);
        intent.putExtra("product_uuid", uuid_course);
        startActivity(intent);

    }

    /**
     * Introduce_status, introduce_count and price are read from the intent only when
     * type_introduce is online, which is also the only case where this button is made visible.
     */
    @OnClick(R.id.tv_introduce)
    public void tv_introduce() {


        // Status 1 opens the introduce list for the training; any other value only shows one of
        // three toasts, chosen by price and introduce_count.
        if (Introduce_status == 1) {
            Intent intent = new Intent(contInst, Act_Introduce_List.class);
            intent.putExtra("product_uuid", uuid_training);
            contInst.startActivity(intent);
        } else {


            // Prices "-2", "0" and "-1" lead to the first two toasts, and "-2" with a zero
            // introduce_count gets its own message; every other price gets the third toast.
            if (price.equals("-2") || price.equals("0") || price.equals("-1")) {

                if (introduce_count == 0 && price.equals("-2")) {

                    Toast.makeText(contInst, "این دوره اشتراکی نمی باشد", Toast.LENGTH_SHORT).show();

                } else {

                    Toast.makeText(contInst, "نمی توانید به شخص دیگری دسترسی دهید", Toast.LENGTH_SHORT).show();

                }

            } else
                Toast.makeText(contInst, "ابتدا بايد دوره را خريداری كنيد", Toast.LENGTH_SHORT).show();

        }

    }

    /**
     * Resumes the file the user last stopped at in this course: it reads the saved file and stop
     * position from the database, finds that file's row in the current list, and sends init unless
     * the same file is already playing.
     */
    @OnClick(R.id.tv_current_file)
    public void tv_current_file() {

        dbInst.open();
        String id_file = "";
        int current_position = -1;
        Obj_Current_file obj_current_file = new Obj_Current_file();

        // Without a saved record, id_file stays empty, current_position stays -1, and the default
        // Obj_Current_file supplies the stop position.
        if(dbInst.getExistedCourse(sharedPreference.get_uuid(),uuid_course)!=false){
            obj_current_file =   dbInst.Select_item_last_file(uuid_course,sharedPreference.get_uuid());

            // The loop does not break, so if the id appears more than once, the last matching row
            // wins.
            for(int i = 0;i<lst_medias.size();i++){
                if(lst_medias.get(i).getId().equals(obj_current_file.getId_file())){
                    id_file = lst_medias.get(i).getId();
                    current_position = i;
                }
            }

        }
        dbInst.close();

           // With no service running, playback always starts; with one running, the same file is
           // restarted only when paused, and otherwise the view just collapses and scrolls to its
           // row.
           if(isMyServiceRunning(PlayerService.class)==false){
               play_action(id_file,obj_current_file.getCol_stop_pos(),current_position);
           }
           else{
               if(id_file.equals(file_id_current)){
                   if(is_paused){
                       play_action(id_file,obj_current_file.getCol_stop_pos(),current_position);
                   }
                   appbar.setExpanded(false, false);
                   rv_media.smoothScrollToPosition(current_position);
               }
               else{
                   play_action(id_file,obj_current_file.getCol_stop_pos(),current_position);

               }
           }



    }


    /**
     * Starts playback of id_file at time_file by sending the init action with the course uuid and
     * the player_page and first_play extras. The course uuid is saved as the current class id,
     * then the app bar collapses and the list scrolls to the row.
     */
    public void play_action(String id_file,String time_file,int current_position){

        Intent sendIntent = new Intent(contInst, PlayerService.class);
        sendIntent.setAction("garvidor.company.agaahimaali.component.action.init");
        sendIntent.putExtra("idfile", id_file);
        sendIntent.putExtra("course_uuid", uuid_course);
        sendIntent.putExtra("player_page", 1);
        sendIntent.putExtra("time_file", time_file);
        sendIntent.putExtra("first_play", true);
        sharedPreference.setIdClassCurrent(uuid_course);
        startService(sendIntent);

        appbar.setExpanded(false, false);
        rv_media.smoothScrollToPosition(current_position);
    }


    /**
     * Views are bound by ButterKnife before setSize and the other view setup use them, and the
     * media session is created early so media keys are handled while this screen exists.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_play_file);
        ButterKnife.bind(this);
        // The static instance is returned by getInstance; onDestroy clears it only if it still
        // points at this activity.
        act_playFile = this;
        contInst = this;

        dbInst = new DbAdapter(contInst);
        sharedPreference = new ClsSharedPreference(contInst);
        // Play speed is reset to 1.0 each time the screen is created.
        sharedPreference.set_play_speed((float) 1.0);
        initMediaSession();

        uuid_training = getIntent().getStringExtra("uuid_training");
        uuid_course = getIntent().getStringExtra("uuid_course");

        sharedPreference.SetStatusFavFile(false);
        list = getIntent().getParcelableArrayListExtra("list_course");
        sharedPreference.set_Pause_audio(false);
        // finish does not return from onCreate, so the setup below still runs before the activity
        // closes.
        if (!sharedPreference.isLoggedIn())
        {
            startActivity(new Intent(contInst, Act_Login.class));
            finish();
        }

        setSize();
        // Starts empty, so the first progress broadcast always counts as a new file and fills the
        // header.
        file_id_current = "";
        idClass = getIntent().getStringExtra("course_uuid");
        id_file_fav = getIntent().getStringExtra("id_file_fav");
        type_player = getIntent().getStringExtra("type_player");
        img_file = getIntent().getStringExtra("img_file");
        type_introduce = getIntent().getStringExtra("type_introduce");

        if (type_introduce != null) {
            if (type_introduce.equals("online")) {
                tv_introduce.setVisibility(View.VISIBLE);
                Introduce_status = getIntent().getIntExtra("introduce_status", 0);
                introduce_count = getIntent().getIntExtra("introduce_count", 0);
                price = getIntent().getStringExtra("price");
            } else {
                tv_introduce.setVisibility(View.GONE);
            }
        } else tv_introduce.setVisibility(View.GONE);


        // Falls back to the last course id saved in preferences, then saves whichever id was
        // chosen.
        if (idClass == null)
        {
            idClass = sharedPreference.getIdClassCurrent();
        }

        sharedPreference.setIdClassCurrent(idClass);


        lm_rvlist = new LinearLayoutManager(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        adapter_medias = new Adapter_List_PlayerFile(contInst);

        lst_medias = new ArrayList<>();

        // Nested scrolling is turned off on the list, and setHasFixedSize tells RecyclerView that
        // item changes do not resize it.
        rv_media.setNestedScrollingEnabled(false);
        rv_media.setHasFixedSize(true);
        rv_media.setLayoutManager(layoutManager);


        // Shows the stored speed on the button and, if the service is running, sends the speed
        // action to it.
        if (sharedPreference.get_play_speed() == (float) 1.5)
        {
            tv_2x.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_1_5x, 0, 0);
            tv_2x.setTextColor(getResources().getColor(R.color.colorPrimary));
            if (isMyServiceRunning(PlayerService.class)) {
                Intent intent = new Intent(this, PlayerService.class);
                intent.setAction("garvidor.company.agaahimaali.component.action.speed");
                startService(intent);
            }
        }
        else if (sharedPreference.get_play_speed() == (float) 2.0) {
            tv_2x.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_2x, 0, 0);
            tv_2x.setTextColor(getResources().getColor(R.color.colorPrimary));
            if (isMyServiceRunning(PlayerService.class)) {
                Intent intent = new Intent(this, PlayerService.class);
                intent.setAction("garvidor.company.agaahimaali.component.action.speed");
                startService(intent);
            }
        }


        // Only one repeat mode may be true: the first set flag wins, the other two are cleared,
        // and the matching button is highlighted.
        if (sharedPreference.get_repeat_all()) {

            sharedPreference.set_repeat_one(false);
            sharedPreference.set_repeat_off(false);
            tvAllPlay.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_repeat_all_full, 0, 0);
            tvAllPlay.setTextColor(getResources().getColor(R.color.colorPrimary));

            tvSinglePlay.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_repeat_player, 0, 0);
            tvSinglePlay.setTextColor(getResources().getColor(R.color.white));

        } else if (sharedPreference.get_repeat_one()) {

            sharedPreference.set_repeat_all(false);
            sharedPreference.set_repeat_off(false);
            tvAllPlay.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_repeat_all, 0, 0);
            tvAllPlay.setTextColor(getResources().getColor(R.color.white));

            tvSinglePlay.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_repeat_player_full, 0, 0);
            tvSinglePlay.setTextColor(getResources().getColor(R.color.colorPrimary));

        } else if (sharedPreference.get_repeat_off()) {

            sharedPreference.set_repeat_all(false);
            sharedPreference.set_repeat_one(false);
            tvAllPlay.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_repeat_all, 0, 0);
            tvAllPlay.setTextColor(getResources().getColor(R.color.white));

            tvSinglePlay.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_repeat_player, 0, 0);
            tvSinglePlay.setTextColor(getResources().getColor(R.color.white));

        }


        // A fixed amplitude array drawn by the waveform view; the shape is the same for every
        // file, and only the progress over it changes.
        byte[] signal = new byte[]{96,
                0,
                15,
                91,
                49,
                77,
                1,
                1,
                122,
                96,
                10,
                38,
                121,
                14,
                37,
                29,
                92,
                18,
                24,
                21,
                64,
                6,
                61,
                25,
                10,
                95,
                25,
                21,
                19,
                19,
                89,
                113,
                14,
                34,
                92,
                105,
                65,
                49,
                22,
                120,
                3,
                18,
                124,
                2,
                45,
                23,
                90,
                32,
                0,
                122,
                1,
                14,
                13,
                99,
                36,
                21,
                123,
                18,
                32,
                60,
                87,
                98,
                78,
                31,
                13,
                72,
                38,
                5,
                76,
                18,
                65,
                67,
                12,
                20,
                15,
                15,
                105,
                51,
                91,
                8,
                54,
                78,
                105,
                62,
                63,
                50,
                16,
                78,
                9,
                56,
                66,
                25,
                51,
                95,
                55,
                5,
                67,
                65,
                99,
                57,
                126,
                113,
                71,
                37,
                28,
                71,
                101,
                37,
                20,
                67,
                9,
                11,
                117,
                15,
                108,
                33,
                10,
                5,
                99,
                60,
                102,
                68,
                49,
                117,
                25,
                24,
                34,
                60,
                112,
                126,
                93,
                7,
                30,
                65,
                18,
                124,
                2,
                45,
                23,
                90,
                32,
                0,
                122,
                1,
                14,
                13,
                99,
                36,
                21,
                123,
                18,
                32,
                60,
                87,
                98,
                78,
                31,
                13,
                72,
                38,
                5,
                76,
                18,
                65,
                67};

        waveView.setScaledData(signal);


        // Shows the artwork passed by the launching screen until a progress broadcast for a new
        // file loads its own image.
        if(img_file != null){
            Glide.with(contInst)
                    .load(Global.BASE_URL_FILE + img_file)
                    .placeholder(R.drawable.ic_placholder_large)
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .transform(new CenterCrop(), new RoundedCornersTransformation(20, 0, RoundedCornersTransformation.CornerType.ALL))
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .dontAnimate()
                    .into(iv_image);
        }
    }


    /**
     * Called after next or prev reset the speed to 1.0, so the speed button matches the stored
     * value again.
     */
    public void changeviewspeed(){

        if (sharedPreference.get_play_speed() == (float)1.5) {
            tv_2x.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_1_5x, 0, 0);
            tv_2x.setTextColor(getResources().getColor(R.color.colorPrimary));
        }
        if (sharedPreference.get_play_speed() == (float)2.0)
        {
            tv_2x.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_2x, 0, 0);
            tv_2x.setTextColor(getResources().getColor(R.color.colorPrimary));

        } else {
            tv_2x.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_1x, 0, 0);
            tv_2x.setTextColor(getResources().getColor(R.color.white));
        }
    }


    /**
     * Sets the artwork height to half of what Global.getSizeScreen returns; it needs the bound
     * view, so it runs after ButterKnife.bind.
     */
    public void setSize()
    {
        ViewGroup.LayoutParams params = iv_image.getLayoutParams();
        params.height = Global.getSizeScreen(contInst) /2;
        iv_image.setLayoutParams(params);
    }


    /**
     * With no service running, sends startservicep with an empty file id and the current course
     * id; otherwise sends pause. onResume also calls this when returning from the note dialog.
     */
    @OnClick(R.id.img_playstop)
    public void onClickPlay()
    {
        if (!isMyServiceRunning(PlayerService.class))
        {

            Intent intent = new Intent(this, PlayerService.class);
            intent.setAction("garvidor.company.agaahimaali.component.action.startservicep");
            intent.putExtra("idfile", "");
            intent.putExtra("course_uuid", idClass);
            startService(intent);

        } else {

            Intent intent = new Intent(this, PlayerService.class);
            intent.setAction("garvidor.company.agaahimaali.component.action.pause");
            startService(intent);

        }
    }

    /**
     * Changing file resets the speed to 1.0 before asking the service for the next file; in
     * favourites mode, type_player and the favourite file id go along with the request.
     */
    @OnClick(R.id.img_next)
    public void onClickNext(View view) {

        if (isMyServiceRunning(PlayerService.class))
        {
          sharedPreference.set_play_speed((float) 1.0);
            changeviewspeed();
            Intent intent = new Intent(this, PlayerService.class);
            intent.setAction("garvidor.company.agaahimaali.component.action.next");
            intent.putExtra("course_uuid", idClass);
            if (type_player != null) {
                intent.putExtra("type_player", "favfile");
                intent.putExtra("idfile", id_file_fav);
            }
            startService(intent);
        }
    }


    /**
     * Same steps as onClickNext, using the prev action.
     */
    @OnClick(R.id.img_prev)
    public void onClickPreview(View view)
    {
        if (isMyServiceRunning(PlayerService.class))
        {
            sharedPreference.set_play_speed((float) 1.0);
            changeviewspeed();
            Intent intent = new Intent(this, PlayerService.class);
            intent.setAction("garvidor.company.agaahimaali.component.action.prev");
            intent.putExtra("course_uuid", idClass);
            if (type_player != null) {
                intent.putExtra("type_player", "favfile");
                intent.putExtra("idfile", id_file_fav);
            }
            startService(intent);
        }
    }


    @OnClick(R.id.ivPlayeFile_backward)
    public void ivPlayeFile_backward()
    {
        // Seeks 10 seconds back, clamped at zero: from 7000 ms the target 7000 - 10000 is
        // negative, so 0 is sent.
        if (isMyServiceRunning(PlayerService.class))
        {
            Intent intent = new Intent(this, PlayerService.class);
            intent.setAction("garvidor.company.agaahimaali.component.action.seek");
            if ((current_pos - seekForwardTime) >= 0)
                intent.putExtra("seekchane", current_pos - seekForwardTime);
            else
                intent.putExtra("seekchane", 0);

            startService(intent);
        }
    }

    @OnClick(R.id.ivPlayeFile_forward)
    public void ivPlayeFile_forward()
    {
        // Seeks 10 seconds ahead, clamped at the total: at 55000 of 60000 ms the target 65000 is
        // too large, so 60000 is sent.
        if (isMyServiceRunning(PlayerService.class))
        {
            Intent intent = new Intent(this, PlayerService.class);
            intent.setAction("garvidor.company.agaahimaali.component.action.seek");
            if ((current_pos + seekForwardTime) <= tota_pos)
                intent.putExtra("seekchane", current_pos + seekForwardTime);
            else
                intent.putExtra("seekchane", tota_pos);

            startService(intent);
        }
    }

    /**
     * Turning repeat-all on clears the other two modes; tapping it while it is already on does
     * nothing.
     */
    @OnClick(R.id.tvAllPlay)
    public void tvAllPlay() {
        if (!sharedPreference.get_repeat_all())
        {
            sharedPreference.set_repeat_all(true);
            sharedPreference.set_repeat_off(false);
            sharedPreference.set_repeat_one(false);
            tvAllPlay.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_repeat_all_full, 0, 0);
            tvAllPlay.setTextColor(getResources().getColor(R.color.colorPrimary));
            tvSinglePlay.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_repeat_player, 0, 0);
            tvSinglePlay.setTextColor(getResources().getColor(R.color.white));
            Toast.makeText(contInst, "تکرار پخش  همه فایل فعال شد", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Turning single repeat on clears repeat-all and repeat-off; tapping it while it is already on
     * does nothing.
     */
    @OnClick(R.id.tvSinglePlay)
    public void tvSinglePlay()
    {
        if (!sharedPreference.get_repeat_one())
        {
            sharedPreference.set_repeat_all(false);
            sharedPreference.set_repeat_off(false);
            sharedPreference.set_repeat_one(true);
            tvAllPlay.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_repeat_all, 0, 0);
            tvAllPlay.setTextColor(getResources().getColor(R.color.white));
            tvSinglePlay.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_repeat_player_full, 0, 0);
            tvSinglePlay.setTextColor(getResources().getColor(R.color.colorPrimary));
            Toast.makeText(contInst, "تکرار پخش تکی فایل فعال شد", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Cycles the speed from 1.0 to 1.5 to 2.0 and back to 1.0, and any other stored value drops to
     * 1.0; each step sends the speed action to a running service. Below API 23 only a toast is
     * shown.
     */
    @OnClick(R.id.tv_2x)
    public void tv_2x() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (sharedPreference.get_play_speed() == (float)1.0)
            {
                sharedPreference.set_play_speed((float)1.5);
                tv_2x.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_1_5x, 0, 0);
                tv_2x.setTextColor(getResources().getColor(R.color.colorPrimary));
                if (isMyServiceRunning(PlayerService.class)) {
                    Intent intent = new Intent(this, PlayerService.class);
                    intent.setAction("garvidor.company.agaahimaali.component.action.speed");
                    startService(intent);

                }
                Toast.makeText(contInst, "امکان پخش سریع فایل فعال شد", Toast.LENGTH_SHORT).show();
            } else if (sharedPreference.get_play_speed() == (float)1.5) {
                sharedPreference.set_play_speed((float)2.0);

                tv_2x.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_2x, 0, 0);
                tv_2x.setTextColor(getResources().getColor(R.color.colorPrimary));


                if (isMyServiceRunning(PlayerService.class)) {
                    Intent intent = new Intent(this, PlayerService.class);
                    intent.setAction("garvidor.company.agaahimaali.component.action.speed");
                    startService(intent);

                }
                Toast.makeText(contInst, "امکان پخش سریع فایل فعال شد", Toast.LENGTH_SHORT).show();
            } else {
                sharedPreference.set_play_speed((float)1.0);

                tv_2x.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_1x, 0, 0);
                tv_2x.setTextColor(getResources().getColor(R.color.white));


                if (isMyServiceRunning(PlayerService.class)) {
                    Intent intent = new Intent(this, PlayerService.class);
                    intent.setAction("garvidor.company.agaahimaali.component.action.speed");
                    startService(intent);

                }
                Toast.makeText(contInst, "امکان پخش سریع فایل غیر فعال شد", Toast.LENGTH_SHORT).show();
            }


        } else {
            Toast.makeText(this, "این قابلیت برای گوشی شما امکان پذیر نمی باشد.", Toast.LENGTH_SHORT).show();
        }

    }



    /**
     * Scans the services the system reports and matches them by class name; the command paths use
     * it to decide whether to send an intent. From API 26 the system lists only this app's own
     * services, which is all this check needs.
     */
    private boolean isMyServiceRunning(Class<?> serviceClass)
    {
        ActivityManager manager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE))
        {
            if (serviceClass.getName().equals(service.service.getClassName()))
            {
                return true;
            }
        }
        return false;
    }

    /**
     * Registered with LocalBroadcastManager, so only broadcasts sent through the same in-app
     * manager arrive.
     */
    private void alnregisterReceiver()//Listener For 3 Command Receiver From Main Service Player
    {
        LocalBroadcastManager bManager = LocalBroadcastManager.getInstance(this);
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("player_string");
        intentFilter.addAction("pause_string");
        intentFilter.addAction("delete_string");
        bManager.registerReceiver(broadcastReceiver, intentFilter);
    }

    private void unregisterReceiveraln()//UnRegister Listener For 3 Command Receiver From Main Service Player
    {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(broadcastReceiver);
    }

    /**
     * Besides changing the icon, it stores the adapter's current position and the playing state in
     * checkPlayFile for resumListDownload, and sets unregister back to true so the next onPause
     * removes the receiver.
     */
    private void ChangeiconPlayPause(boolean isplay)//Change Icon Play Pause From Status From Service
    {
        idPlayFile = adapter_medias.getCurrent_position();
        checkPlayFile = isplay;
        if (isplay)
        {
            set_pause=false;
            img_playstop.setImageResource(R.drawable.ic_pause);
        }
        else
        {
            set_pause=false;
            img_playstop.setImageResource(R.drawable.ic_play);
        }
        unregister = true;
    }

    /**
     * Stops a running service, closes the screen and resets repeat to all, the mode onCreate will
     * then show on the next open.
     */
    @OnClick(R.id.ivPlayeFile_back)
    public void close(View view)
    {

        if (isMyServiceRunning(PlayerService.class))
        {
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

    /**
     * Same as close, for the text close button.
     */
    @OnClick(R.id.tvPlayeFile_close)
    public void closetv(View view) {

        if (isMyServiceRunning(PlayerService.class))
        {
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

    /**
     * Leaves without sending the stop action, so a running service keeps playing.
     */
    @OnClick(R.id.ivback)
    public void back(View view)
    {
        finish();
        overridePendingTransition(R.anim.anim_scale_in, R.anim.anim_scale_out);

    }


    /**
     * img holds the artwork path from the latest progress broadcast, so it is null until one has
     * arrived.
     */
    @OnClick(R.id.iv_image)
    public void iv_image() {

        ArrayList<String> list=new ArrayList<>();
        list.add(img);
        Intent intent=new Intent(contInst, Act_ShowPic_adpter.class);
        intent.putExtra("img_count",1);
        intent.putExtra("img_position",1);
        intent.putStringArrayListExtra("img_url",list);
        startActivity(intent);

    }

    /**
     * Rebuilds the row list from the database on each call: favourites when type_player is set,
     * otherwise the course. Every row gets status 4, then the row matching file_id_current gets -2
     * and a play flag of 1 or 0 from checkPlayFile, for the adapter to read. With Isfirst the
     * adapter is attached; later calls only notify it.
     */
    private void resumListDownload(boolean Isfirst)
    {
        dbInst.open();
        if(type_player != null){
            lst_medias = dbInst.Select_Player_Listfavfile(sharedPreference.get_uuid(),id_file_fav);
        }
        else{
            lst_medias = dbInst.Select_Player_List(sharedPreference.get_uuid(),idClass);
        }

        dbInst.close();
        if (lst_medias.size() > 0)
        {
            rv_media.setVisibility(View.VISIBLE);
            ll_top.setVisibility(View.VISIBLE);
            tv_nomedia.setVisibility(View.GONE);
            img_playstop.setVisibility(View.VISIBLE);

            for (int i =0 ; i<lst_medias.size();i++){
                lst_medias.get(i).setStatus(4);

            }
            if(set_pause == false) {
                for (int i = 0; i < lst_medias.size(); i++) {
                    checkexisted =false;
                    if (lst_medias.get(i).getId().equals(file_id_current)) {
                        lst_medias.get(i).setStatus(-2);
                        checkexisted =true;
                        if (checkPlayFile) {

                            lst_medias.get(i).setStatusPlay(1);
                            break;
                        } else {
                            lst_medias.get(i).setStatusPlay(0);
                            break;

                        }
                    }
                }
            }
            rv_media.setVisibility(View.VISIBLE);
            ivback.setVisibility(View.GONE);
            adapter_medias.setData(lst_medias,uuid_course);
            if(Isfirst){
                rv_media.setAdapter(adapter_medias);
            }
            else{
                adapter_medias.notifyDataSetChanged();
            }

        }
        else
        {
            // An empty list closes the screen; the views below are still switched to the no-media
            // layout while it finishes.
            finish();
            Toast.makeText(contInst, "فایلی وجود ندارد", Toast.LENGTH_SHORT).show();
            ivback.setVisibility(View.VISIBLE);
            rv_media.setVisibility(View.GONE);
            ll_top.setVisibility(View.GONE);
            tv_close.setVisibility(View.GONE);
            img_close.setVisibility(View.GONE);
            img_playstop.setVisibility(View.GONE);
            tv_nomedia.setVisibility(View.VISIBLE);

        }
    }

    @Override
    protected void onPause()
    {
        // Stays registered while the note dialog is open, so progress and pause broadcasts still
        // reach this screen.
        if (unregister)
        {
            unregisterReceiveraln();
        }
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // LocalBroadcastManager ignores removal of a receiver that is not registered, so calling
        // this again after onPause has no effect.
        unregisterReceiveraln();
        if (act_playFile == this) {
            act_playFile = null;
        }
        super.onDestroy();
    }

    private void initMediaSession() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {

            // The session is stored in a static field on Global and so outlives this activity.
            // Each onCreate replaces it with a new session and callback bound to this activity's
            // context, after releasing the previous session.
            if (Global.mMediaSession != null) {
                Global.mMediaSession.release();
            }
            Global.mMediaSession = new MediaSession(contInst, "هما");
            Global.mMediaSession.setActive(true);
            // Maps hardware media keys to service actions: stop and pause send pause, play-pause
            // and the headset hook send play, play sends startservicep, and next and previous map
            // directly.
            Global.mMediaSession.setCallback(new MediaSession.Callback() {
                @Override
                public boolean onMediaButtonEvent(Intent mediaButtonEvent) {
                    KeyEvent event = mediaButtonEvent
                            .getParcelableExtra(Intent.EXTRA_KEY_EVENT);
                    if (event == null) {
                        return false;
                    }
                    int keycode = event.getKeyCode();
                    int action = event.getAction();
                    long eventTime = event.getEventTime();
                    String command = null;
                    switch (keycode) {
                        case KeyEvent.KEYCODE_MEDIA_STOP:
                            command = "garvidor.company.agaahimaali.component.action.pause";
                            break;
                        case KeyEvent.KEYCODE_HEADSETHOOK:
                        case KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE:
                            command = "garvidor.company.agaahimaali.component.action.play";
                            break;
                        case KeyEvent.KEYCODE_MEDIA_PLAY:
                            command = "garvidor.company.agaahimaali.component.action.startservicep";
                            break;
                        case KeyEvent.KEYCODE_MEDIA_PAUSE:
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
                    // Only the first ACTION_DOWN of a press sends a command; key-up and
                    // auto-repeat events are consumed silently. Returning true claims every event,
                    // including keys with no mapping.
                    if (command != null) {
                        if (action == KeyEvent.ACTION_DOWN) {
                            if (event.getRepeatCount() == 0){
                                if (keycode == KeyEvent.KEYCODE_HEADSETHOOK || keycode == KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE) {
                                    // Headset presses more than 400 ms apart restart the count.
                                    // The first two presses get a 400 ms delay, and the third gets
                                    // 0 and resets the counter: presses at 0, 200 and 350 ms count
                                    // 1, 2, 3. The command itself is sent right away.
                                    if (eventTime - mLastClickTime >= DOUBLE_CLICK) {
                                        mClickCounter = 0;
                                    }
                                    mClickCounter++;
                                    long delay = (mClickCounter < 3 ) ? DOUBLE_CLICK : 0;
                                    if (mClickCounter >= 3 ){
                                        mClickCounter = 0;
                                    }
                                    mLastClickTime = eventTime;
                                    acquireWakeLockAndSendMessage(contInst, delay);
                                    startService(contInst,command);
                                }
                                else {
                                    startService(contInst,command);
                                }
                            }
                        }
                    }
                    return true;
                }
            });
            // These flags ask the platform to send media button and transport control events to
            // this session.
            Global.mMediaSession.setFlags(MediaSession.FLAG_HANDLES_MEDIA_BUTTONS
                    | MediaSession.FLAG_HANDLES_TRANSPORT_CONTROLS);
            if (!Global.mMediaSession.isActive()) {
                Global.mMediaSession.setActive(true);
            }
        }
    }

    /**
     * Sends the command only to a running service, using a foreground-service start on API 26 and
     * later; if the service is not running, the headset wake lock is released instead.
     */
    private void startService(Context ctx, String action) {
        if (isMyServiceRunning(PlayerService.class)) {
            Intent intent = new Intent(
                    ctx,PlayerService.class);
            intent.setAction(action);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                ctx.startForegroundService(intent);
            } else {
                ctx.startService(intent);
            }
        } else {
            releaseWakeLockIfHandlerIdle();
        }
    }

    /**
     * Creates the lock once and acquires it with a 10 second timeout; reference counting is off,
     * so one release undoes any number of acquires. The delay argument does not change the
     * timeout.
     */
    private static void acquireWakeLockAndSendMessage(Context context, long delay) {
        if (mWakeLock == null) {
            Context appContext = context.getApplicationContext();
            PowerManager powerManager = (PowerManager) appContext.getSystemService(Context.POWER_SERVICE);
            mWakeLock = powerManager.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "Phonograph headset button");
            mWakeLock.setReferenceCounted(false);
        }
        mWakeLock.acquire(10000);
    }

    /**
     * Releases the lock and drops it, so the next headset press creates a new one.
     */
    private static void releaseWakeLockIfHandlerIdle(){
        if (mWakeLock != null) {
            mWakeLock.release();
            mWakeLock = null;
        }
    }

    /**
     * Unregisters before registering, so the receiver is added only once even when onPause kept it
     * registered for the note dialog.
     */
    @Override
    protected void onResume()
    {
        unregisterReceiveraln();
        alnregisterReceiver();
        resumListDownload(true);

        super.onResume();

        // A true flag is cleared here, so its confirmation toast is shown only once.
        if(sharedPreference.getStatusFavFile()){
         sharedPreference.SetStatusFavFile(false);
            Toast.makeText(contInst, "فایل مورد نظر به نکته ها اضافه گردید", Toast.LENGTH_SHORT).show();
        }
        // Set by tv_note_taking; when the user returns from the note dialog, it calls onClickPlay
        // and clears the flag.
        if(sharedPreference.get_Pause_audio()){
            onClickPlay();
            sharedPreference.set_Pause_audio(false);
        }


    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(R.anim.anim_scale_in, R.anim.anim_scale_out);
    }

    /**
     * Wraps the base context with ViewPump so inflated views pass through its interceptors.
     */
    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    /**
     * Works only after a progress broadcast has set a non-zero position. It pauses the channel,
     * marks audio to resume, keeps the receiver registered and opens the note dialog with the
     * current time, length, file, course, training and image details as extras.
     */
    @OnClick(R.id.tv_note_taking)
    public void tv_note_taking() {
        if(current_pos != 0) {
            if (isMyServiceRunning(PlayerService.class)) {
                Intent intent = new Intent(this, PlayerService.class);
                intent.setAction("garvidor.company.agaahimaali.component.action.pause_channel");
                startService(intent);
            }
            sharedPreference.set_Pause_audio(true);
            dbInst.open();
            // The training id is looked up from the course id just before launch, since the
            // progress broadcast does not set id_train.
            id_train = dbInst.Select_Id_Train(idClass);
            dbInst.close();
            String timeFile = String.valueOf(current_pos);
            String finalTime = String.valueOf(tota_pos);
            unregister = false;
            Intent intent = new Intent(contInst, Dialog_FavFile.class);
            intent.putExtra("time_file", timeFile);
            intent.putExtra("final_time_file", finalTime);
            intent.putExtra("link_file", link_file);
            intent.putExtra("name_file", name_file);
            intent.putExtra("id_file", file_id_current);
            intent.putExtra("course_name", name_course);
            intent.putExtra("id_course", idClass);
            intent.putExtra("train_name", name_train);
            intent.putExtra("id_train", id_train);
            intent.putExtra("train_img", train_img);
            intent.putExtra("course_img", course_img);
            intent.putExtra("img_file", img);
            intent.putExtra("type_file", 2);
            startActivity(intent);
        }
    }
}
