/*
 * Shows a user's saved voice notes for one course in a RecyclerView and plays them one at a time
 * through a single shared MediaPlayer. Rows come from DbAdapter by user uuid and course uuid,
 * either when the view is created or when initi picks a course from the static viewPagerModels
 * list. A row tap reaches changeview, which either toggles the existing player or creates one and
 * prepares it on an Asynccreate background task; onPostExecute then starts playback from the
 * note's stored time. While audio plays, updateSeekBarTime refreshes the wave view and time
 * labels, and deleting a row, onchange and onDestroy tear the player down.
 */
package garvidor.company.agaahimaali.Project.Course.Fragment;

import android.media.MediaPlayer;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.PowerManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melnykov.fab.FloatingActionButton;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rm.com.audiowave.AudioWaveView;
import rm.com.audiowave.OnProgressListener;

import garvidor.company.agaahimaali.BaseModels.Obj_trains_course;
import garvidor.company.agaahimaali.Component.ClsSharedPreference;
import garvidor.company.agaahimaali.Component.Dialog_Custom;
import garvidor.company.agaahimaali.Component.Global;
import garvidor.company.agaahimaali.Data.DbAdapter;
import garvidor.company.agaahimaali.Project.Fav_File.Adapter.Adapter_FavFile;
import garvidor.company.agaahimaali.Project.Fav_File.Model.Obj_FavFile;
import garvidor.company.agaahimaali.R;

public class Frg_Notes extends Fragment implements Adapter_FavFile.OnclickListener {

    private Dialog_Custom Dialog_CustomeInst;
    /**
     * Static, so it is shared by every instance; getList fills it and initi reads it, so getList
     * must run before initi.
     */
    public static List<Obj_trains_course> viewPagerModels;
    @BindView(R.id.rvList)
    RecyclerView rvList;
    private LinearLayoutManager mLayoutManager;
    @BindView(R.id.fab_add)
    FloatingActionButton fab_add;
    @BindView(R.id.tvNotItem)
    TextView tvNotItem;
    private Adapter_FavFile adapter;
    @BindView(R.id.rlRetry)
    RelativeLayout rlRetry;
    @BindView(R.id.tvAll_tryconnection)
    TextView tvAll_tryconnection;
    private List<Obj_FavFile> listinfo;
    private FragmentActivity continst;
    private ClsSharedPreference sharedPreference;
    /**
     * Row whose player was last set up; -1 means none yet, so the first tap always counts as a new
     * row.
     */
    int last_position = -1;
    private long timeElapsed = 0;
    private long finalTime = 0;
    private Handler durationHandler = new Handler();
    private DbAdapter dbAdapter;
    String uuid_course;
    int current_pos;
    ImageView tv_delete, tv_play;
    AudioWaveView waveView;
    TextView first, last;
    Asynccreate async;
    /**
     * Volatile because initPlayFile writes it on the background thread and onPostExecute reads it
     * on the main thread.
     */
    private volatile boolean playerPrepared;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View itemView = inflater.inflate(R.layout.frg_comment_discuss, container, false);
        ButterKnife.bind(this, itemView);
        continst = getActivity();
        tvNotItem.setText("نکته ای یافت نشد");
        sharedPreference = new ClsSharedPreference(continst);
        fab_add.setVisibility(View.GONE);
        // Creat_Adapter leaves listinfo empty, so the check below always passes here and the query
        // runs on each view creation with whatever uuid_course setcourse stored.
        Creat_Adapter();
        if (listinfo.size() == 0) {
            dbAdapter = new DbAdapter(continst);
            dbAdapter.open();
            listinfo = dbAdapter.SELECT_LIst_FavFile_File(sharedPreference.get_uuid(), uuid_course);
            dbAdapter.close();
            if (listinfo.size() > 0) {
                tvNotItem.setVisibility(View.GONE);
                adapter.setData(listinfo);
                // The adapter is attached only when rows exist; with none, the list has no adapter
                // and only the empty label shows.
                rvList.setAdapter(adapter);
            } else {
                tvNotItem.setVisibility(View.VISIBLE);
            }
        }

        adapter.setListener(this);
        return itemView;
    }


    public void getList(List<Obj_trains_course> viewPagerModels) {
        Frg_Notes.viewPagerModels = viewPagerModels;
    }

    private void Creat_Adapter() {
        listinfo = new ArrayList<>();
        adapter = new Adapter_FavFile(continst);
        mLayoutManager = new LinearLayoutManager(continst, RecyclerView.VERTICAL, false);
        rvList.setLayoutManager(mLayoutManager);

    }

    public void setcourse(String uuid_course) {
        this.uuid_course = uuid_course;
    }

    /**
     * Needs getList and onCreateView to have run first, because it uses viewPagerModels, continst,
     * sharedPreference, adapter and the bound views.
     */
    public void initi(int position) {
        uuid_course = viewPagerModels.get(position).getuuid_course();
        dbAdapter = new DbAdapter(continst);
        dbAdapter.open();
        listinfo = dbAdapter.SELECT_LIst_FavFile_File(sharedPreference.get_uuid(), uuid_course);
        dbAdapter.close();
        if (listinfo.size() > 0) {
            tvNotItem.setVisibility(View.GONE);
            adapter.setData(listinfo);
            rvList.setAdapter(adapter);
        } else {
            tvNotItem.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Row tap handler: it is ignored while a prepare task is still running, and it records the
     * tapped row's views so later playback and timer updates draw into them.
     */
    @Override
    public void changeview(int position,  AudioWaveView waveView,TextView stFirst,TextView Last,ImageView tv_play) {
        if (async != null && async.getStatus() != AsyncTask.Status.FINISHED) {
            return;
        }
        this.tv_play = tv_play;
        tv_delete = tv_play;
        this.current_pos = position;
        this.waveView = waveView;
        this.first=stFirst;
        this.last=Last;

        if (last_position != position) {

            // A player for another row is released only when it is playing; the timer callbacks
            // are removed in either case.
            if (mPlayer != null) {
                if (mPlayer.isPlaying()) {
                    mPlayer.stop();
                    mPlayer.release();
                    mPlayer = null;
                }
                durationHandler.removeCallbacks(updateSeekBarTime);
            }
            last_position = current_pos;
        }

        // A new player is only created here; its data source and prepare run off the main thread
        // in Asynccreate, while an existing player is toggled directly.
        if (mPlayer == null) {
            mPlayer = new MediaPlayer();
            async = new Asynccreate(current_pos);
            async.execute();
        } else {
            startPlayStopFile();
        }

    }


    /**
     * Prepares the player in doInBackground, then on the main thread attaches the completion
     * handler and starts playback.
     */
    public class Asynccreate extends AsyncTask<Void, Void, Void> {
        public Asynccreate(int current_pos) {
            // This writes the outer field that doInBackground reads; changeview starts no second
            // task before this one finishes.
            Frg_Notes.this.current_pos = current_pos;
        }

        @Override
        protected Void doInBackground(Void... voids) {
            initPlayFile(current_pos);
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            // playerPrepared stays false when the file is missing or prepare throws, so the new
            // player is released and the next tap in changeview builds a fresh one.
            if (!playerPrepared) {
                mPlayer.release();
                mPlayer = null;
                return;
            }
            mPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    // On completion the row's playing flag is cleared so the adapter redraws it as
                    // stopped; a null check guards against a player already released elsewhere.
                    if (mPlayer != null) {
                        mPlayer.stop();
                        mPlayer.release();
                        mPlayer = null;
                        listinfo.get(current_pos).setIs_playing(0);
                        adapter.notifyDataSetChanged();
                    }
                    durationHandler.removeCallbacks(updateSeekBarTime);
                }
            });
            finalTime = mPlayer.getDuration();
            timeElapsed = mPlayer.getCurrentPosition();
            startPlayStopFile();
        }

        /**
         * Runs instead of onPostExecute after cancel, releasing the player that doInBackground may
         * have been preparing.
         */
        @Override
        protected void onCancelled(Void aVoid) {
            if (mPlayer != null) {
                mPlayer.release();
                mPlayer = null;
            }
        }
    }


    /**
     * Keeps the tapped icon and asks for confirmation; the note's id_file and time together pick
     * the database row to delete.
     */
    @Override
    public void delete_note(ImageView stop, int position) {
        tv_delete = stop;
        showdialog_delete(position, listinfo.get(position).getId_file(), listinfo.get(position).getTime());
    }

    /**
     * Runs on the background thread: hands the player and file to Global.setDataSourceDecrypted,
     * then prepares synchronously.
     */
    private void initPlayFile(int position) {
        playerPrepared = false;
        try {
            // The file name comes from the note token through Global.namefileEncrtput. If the file
            // is missing, nothing is prepared.
            if (new File(Global.GET_DIRECTORY_FILE_voice + "/" + Global.namefileEncrtput(listinfo.get(position).getToken())).exists()) {
                Global.setDataSourceDecrypted(mPlayer, new File(Global.GET_DIRECTORY_FILE_voice + "/" + Global.namefileEncrtput(listinfo.get(position).getToken())));

            } else {
                return;
            }

            // prepare blocks until ready, which is why this runs off the main thread;
            // playerPrepared is set only after it returns.
            mPlayer.prepare();
            playerPrepared = true;
            mPlayer.setWakeMode(continst.getApplicationContext(), PowerManager.PARTIAL_WAKE_LOCK);
            waveView.setOnProgressListener(new OnProgressListener() {
                @Override
                public void onStartTracking(float v) {
                }

                @Override
                public void onStopTracking(float v) {
                }

                @Override
                public void onProgressChanged(float v, boolean b) {
                    // Only user drags, where b is true, seek; v is a percentage, so v = 25 on a
                    // 200000 ms note gives 200000 * 25 / 100 = 50000 ms.
                    if (b) {
                        int postoseek = (int) ((mPlayer.getDuration() * v / 100));
                        mPlayer.seekTo(postoseek);
                    }
                }
            });
        } catch (IOException e) {
            e.printStackTrace();
        }

    }

    /**
     * Toggles playback: a playing player is stopped and released, and the first label is reset to
     * the note's stored time, e.g. "75000" gives 1 minute and 75 − 60 = 15 seconds, shown as "1 :
     * 15" with seconds not zero-padded.
     */
    private void startPlayStopFile() {
        if (mPlayer.isPlaying()) {
            mPlayer.stop();
            mPlayer.release();
            mPlayer = null;
            first.setText(String.format("%d : %d",
                    TimeUnit.MILLISECONDS.toMinutes(Long.parseLong(listinfo.get(current_pos).getTime())),
                    TimeUnit.MILLISECONDS.toSeconds(Long.parseLong(listinfo.get(current_pos).getTime())) -
                            TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(Long.parseLong(listinfo.get(current_pos).getTime())))));
            listinfo.get(current_pos).setIs_playing(0);
            durationHandler.removeCallbacks(updateSeekBarTime);
            adapter.notifyDataSetChanged();
        } else {

            // Playback resumes from the note's saved time, parsed as int milliseconds; a
            // non-numeric value throws NumberFormatException.
            mPlayer.seekTo(Integer.parseInt(listinfo.get(current_pos).getTime()));
            mPlayer.start();
            // A zero delay runs the refresher on the next message loop pass, after which it
            // reschedules itself.
            durationHandler.postDelayed(updateSeekBarTime, 0);

            // Only current_pos is flagged as playing, so at most one row shows the playing state.
            for (int i = 0; i < listinfo.size(); i++) {
                if (i == current_pos) {
                    listinfo.get(i).setIs_playing(1);
                } else {
                    listinfo.get(i).setIs_playing(0);
                }
            }
            adapter.notifyDataSetChanged();
        }
    }


    /**
     * Null means no player exists; set on the main thread and prepared from the Asynccreate
     * thread.
     */
    public MediaPlayer mPlayer;
    // Refreshes the wave progress and the elapsed/total time labels every 100 ms
    private Runnable updateSeekBarTime = new Runnable() {
        public void run() {
            //get current position
            if (mPlayer != null) {
                timeElapsed = mPlayer.getCurrentPosition();
                finalTime = mPlayer.getDuration();
            } else {
                timeElapsed = 0;
                finalTime = 0;
            }
            // Percent progress by integer division, e.g. position 30000 of 120000 ms gives 25.
            waveView.setProgress((mPlayer.getCurrentPosition() * 100
                    / mPlayer.getDuration()));

            first.setText(String.format("%d : %d",
                    TimeUnit.MILLISECONDS.toMinutes(timeElapsed),
                    TimeUnit.MILLISECONDS.toSeconds(timeElapsed) -
                            TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(timeElapsed))));
            last.setText(String.format("%d : %d",
                    TimeUnit.MILLISECONDS.toMinutes(finalTime),
                    TimeUnit.MILLISECONDS.toSeconds(finalTime) -
                            TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(finalTime))));

            // Keeps rescheduling until removeCallbacks runs on stop, completion, delete, onchange
            // or onDestroy.
            durationHandler.postDelayed(this, 100);
        }
    };

    /**
     * After cancel(true) a running task is not yet FINISHED, so the player is left for onCancelled
     * to release; it is released here only when no task is pending.
     */
    @Override
    public void onDestroy() {
        if (async != null) {
            async.cancel(true);
            async.isCancelled();

        }
        if (mPlayer != null && (async == null || async.getStatus() == AsyncTask.Status.FINISHED)) {
            if (mPlayer.isPlaying()) {
                mPlayer.stop();
            }
            mPlayer.release();
            mPlayer = null;
        }
        durationHandler.removeCallbacks(updateSeekBarTime);
        super.onDestroy();
    }

    /**
     * Repeats the onDestroy teardown while the fragment itself stays alive, then calls
     * Fragment.onPause directly.
     */
    public void onchange() {
        if (async != null) {
            async.cancel(true);
            async.isCancelled();

        }
        if (mPlayer != null && (async == null || async.getStatus() == AsyncTask.Status.FINISHED)) {
            if (mPlayer.isPlaying()) {
                mPlayer.stop();
            }
            mPlayer.release();
            mPlayer = null;
        }
        durationHandler.removeCallbacks(updateSeekBarTime);
        super.onPause();
    }

    /**
     * OK deletes the note from the database and the list, then redraws; cancel only dismisses. It
     * reuses the dbAdapter field created in onCreateView or initi.
     */
    private void showdialog_delete(final int position, final String id_param, String time) {
        Dialog_CustomeInst = new Dialog_Custom(continst, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Dialog_CustomeInst.dismiss();

                dbAdapter.open();
                dbAdapter.DELETE_BYIDFILE_FavFile(id_param, time);
                dbAdapter.close();
                // After the removal, later rows shift down by one, and current_pos and
                // last_position shift with them.
                listinfo.remove(position);
                // Deleting the row being played also stops and frees the player and its timer.
                if (position == current_pos) {
                    if (mPlayer != null) {
                        if (mPlayer.isPlaying()) {
                            mPlayer.stop();
                        }
                        mPlayer.release();
                        mPlayer = null;
                    }
                    durationHandler.removeCallbacks(updateSeekBarTime);
                } else if (position < current_pos) {
                    current_pos--;
                    last_position--;
                }

                adapter.notifyDataSetChanged();

            }
        }, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Dialog_CustomeInst.dismiss();

            }
        });
        Dialog_CustomeInst.setTitle("برداشتن نشان");
        Dialog_CustomeInst.setMessag("آیا مایل به حذف نکته هستید؟");
        Dialog_CustomeInst.setOkText("بلی ");
        Dialog_CustomeInst.setCancelText("بیخیال");
        Dialog_CustomeInst.show();
    }


}
