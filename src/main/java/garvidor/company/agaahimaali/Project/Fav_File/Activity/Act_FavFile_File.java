/*
 * Holds the favourite voice notes loaded in onResume for the uuid in ClsSharedPreference and the
 * "id_course" extra. The adapter hands back row positions, and both callbacks use them to index
 * listinfo; the is_playing flag on each item records which row is playing. mPlayer holds at most
 * one MediaPlayer, which is released on stop, on completion, on replacement or in onDestroy.
 */
package garvidor.company.agaahimaali.Project.Fav_File.Activity;

import android.content.Context;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import rm.com.audiowave.AudioWaveView;

import garvidor.company.agaahimaali.Component.ClsSharedPreference;
import garvidor.company.agaahimaali.Component.Global;
import garvidor.company.agaahimaali.Data.DbAdapter;
import garvidor.company.agaahimaali.Project.Fav_File.Adapter.Adapter_FavFile;
import garvidor.company.agaahimaali.Project.Fav_File.Model.Obj_FavFile;
import garvidor.company.agaahimaali.R;

/**
 * Lists the favourite files for the current user within the given course id; a row's play and
 * delete taps come back through changeview and delete_note.
 */
public class Act_FavFile_File extends AppCompatActivity implements Adapter_FavFile.OnclickListener {
    @BindView(R.id.rvList)
    RecyclerView rvList;
    @BindView(R.id.tvNotItem)
    TextView tvNotItem;
    @BindView(R.id.tvTitle)
    TextView tvTitle;

    private LinearLayoutManager mLayoutManager;
    private Context contInst;
    private Adapter_FavFile adapter;
    private ClsSharedPreference sharedPreference;
    private DbAdapter dbAdapter;
    private List<Obj_FavFile> listinfo;

    private String id_course;
    /**
     * Null when no player exists; after a failed prepare it still holds the unprepared player
     * until the next changeview releases it.
     */
    private MediaPlayer mPlayer;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list);
        ButterKnife.bind(this);

        contInst = this;
        sharedPreference = new ClsSharedPreference(contInst);
        id_course = getIntent().getStringExtra("id_course");

        tvTitle.setText(R.string.list_fav_file);
        // Only the adapter and the layout manager are set up here; the data arrives in onResume,
        // which always follows onCreate.
        Creat_Adapter();
    }

    private void Creat_Adapter() {
        adapter = new Adapter_FavFile(contInst);
        adapter.setListener(this);
        mLayoutManager = new LinearLayoutManager(contInst, LinearLayoutManager.VERTICAL, false);
        rvList.setLayoutManager(mLayoutManager);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A new DbAdapter is built on every resume, and delete_note relies on this field being set
        // before any row can be tapped.
        dbAdapter = new DbAdapter(contInst);


        dbAdapter.open();
        listinfo = new ArrayList<>();
        listinfo = dbAdapter.SELECT_LIst_FavFile_File(sharedPreference.get_uuid(), id_course);
        dbAdapter.close();

        // When the list turns out empty, the adapter is given the empty list, so no old rows
        // stay visible under the empty message.
        if (listinfo.size() > 0) {
            tvNotItem.setVisibility(View.GONE);
            adapter.setData(listinfo);
            rvList.setAdapter(adapter);
        } else {
            adapter.setData(listinfo);
            adapter.notifyDataSetChanged();
            tvNotItem.setVisibility(View.VISIBLE);
        }

    }


    /**
     * Plays the tapped note's voice, decrypted, from the note's time; a tap on the row that is
     * playing, or the end of the voice, stops it.
     */
    @Override
    public void changeview(int position, AudioWaveView wave, TextView tv_firsttime, TextView tv_finaltime, ImageView tv_play) {
        // Read before the loop below clears every flag; read afterwards it would always be 0, so a
        // tap on the playing row would restart it instead of stopping it. Example: row 2 is
        // playing and the user taps row 2, so playing is true, the player is released, the flags
        // are cleared and nothing starts.
        boolean playing = listinfo.get(position).getIs_playing() == 1;
        if (mPlayer != null) {
            mPlayer.release();
            mPlayer = null;
        }
        for (Obj_FavFile note : listinfo) note.setIs_playing(0);
        if (!playing) {
            mPlayer = new MediaPlayer();
            try {
                Global.setDataSourceDecrypted(mPlayer, new File(Global.GET_DIRECTORY_FILE_voice, Global.namefileEncrtput(listinfo.get(position).getToken())));
                mPlayer.prepare();
                // The stored time string is parsed as milliseconds for seekTo; only IOException is
                // caught, so a time that isn't an integer string throws out of this method.
                mPlayer.seekTo(Integer.parseInt(listinfo.get(position).getTime()));
                mPlayer.setOnCompletionListener(player -> {
                    player.release();
                    // Compares identity so that a completion from an older player cannot clear a
                    // newer one held in the field.
                    if (mPlayer == player) mPlayer = null;
                    for (Obj_FavFile note : listinfo) note.setIs_playing(0);
                    adapter.notifyDataSetChanged();
                });
                mPlayer.start();
                listinfo.get(position).setIs_playing(1);
            } catch (IOException e) {
                // On failure no is_playing flag is set, and the unprepared player left in mPlayer
                // is released by the next call.
                e.printStackTrace();
            }
        }
        // The four view arguments are never read in this method, which is why delete_note can pass
        // null for all of them.
        adapter.notifyDataSetChanged();
    }

    /**
     * Removes the note from the list and from the database, stopping it first if it is playing.
     */
    @Override
    public void delete_note(ImageView iv_delete, int position) {
        // The stop goes through changeview before the removal below, while position still points
        // at this note; after the removal it would index the next one.
        if (listinfo.get(position).getIs_playing() == 1) changeview(position, null, null, null, null);
        dbAdapter.open();
        dbAdapter.DELETE_BYIDFILE_FavFile(listinfo.get(position).getId_file(), listinfo.get(position).getTime());
        dbAdapter.close();
        listinfo.remove(position);
        adapter.notifyDataSetChanged();
        tvNotItem.setVisibility(listinfo.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void onDestroy() {
        // Releases a player that is still running when the screen closes; the field isn't cleared
        // because the activity is going away.
        if (mPlayer != null) mPlayer.release();
        super.onDestroy();
    }

    @OnClick(R.id.ivBack)
    public void ivBack() {
        finish();
        overridePendingTransition(R.anim.anim_scale_in, R.anim.anim_scale_out);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(R.anim.anim_scale_in, R.anim.anim_scale_out);
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }
}
