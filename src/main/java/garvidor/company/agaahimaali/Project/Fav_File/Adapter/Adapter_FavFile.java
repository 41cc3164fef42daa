/*
 * Lists favorite-file entries as rows showing name, content, a waveform with progress, elapsed and
 * total time, and play and delete buttons. Row data comes from setData. Deleting a row, and
 * playing a type 2 entry inside its row, are handed to the OnclickListener set by setListener.
 * Other types launch Act_VideoPlayer with the entry's details. Before a type 2 entry is handed
 * over, a running PlayerService is detected through ActivityManager and the user is asked whether
 * to stop it. setData and setListener must both be called before rows bind, since getItemCount and
 * the click handlers use them without null checks.
 */
package garvidor.company.agaahimaali.Project.Fav_File.Adapter;

import android.Manifest;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;
import java.util.concurrent.TimeUnit;

import rm.com.audiowave.AudioWaveView;

import garvidor.company.agaahimaali.Component.ClsSharedPreference;
import garvidor.company.agaahimaali.Component.Dialog_Custom;
import garvidor.company.agaahimaali.Component.Global;
import garvidor.company.agaahimaali.Data.DbAdapter;
import garvidor.company.agaahimaali.Project.Act_VideoPlayer;
import garvidor.company.agaahimaali.Project.Fav_File.Model.Obj_FavFile;
import garvidor.company.agaahimaali.R;
import garvidor.company.agaahimaali.Service.PlayerService;

public class Adapter_FavFile extends RecyclerView.Adapter<Adapter_FavFile.ItemViewHolder> {
    private Context contInst;
    private List<Obj_FavFile> listinfo;
    private OnclickListener listener;
    private ClsSharedPreference sharedPreference;
    private DbAdapter dbAdapter;
    private Dialog_Custom Dialog_CustomeInst;
    /**
     * The same fixed array is given to every row's waveform, so all rows draw one shape and only
     * the progress differs per entry.
     */
    final byte[] data = {0x60, 0x0, 0xf, 0x5b, 0x31, 0x4d, 0x1, 0x1, 0x7a, 0x60, 0xa, 0x26, 0x79, 0xe, 0x25, 0x1d, 0x5c,
            0x12, 0x18, 0x15, 0x40, 0x6, 0x3d, 0x19, 0xa, 0x5f, 0x19, 0x15, 0x13, 0x13, 0x59, 0x71, 0xe, 0x22, 0x5c,
            0x69, 0x41, 0x31, 0x16, 0x78, 0x3, 0x12, 0x7c, 0x2, 0x2d, 0x17, 0x5a, 0x20, 0x0, 0x7a, 0x1, 0xe, 0xd, 0x63,
            0x24, 0x15, 0x7b, 0x12, 0x20, 0x3c, 0x57, 0x62, 0x4e, 0x1f, 0xd, 0x48, 0x26, 0x5, 0x4c, 0x12, 0x41, 0x43,
            0xc, 0x14, 0xf, 0xf, 0x69, 0x33, 0x5b, 0x8, 0x36, 0x4e, 0x69, 0x3e, 0x3f, 0x32, 0x10, 0x4e, 0x9, 0x38, 0x42,
            0x19, 0x33, 0x5f, 0x37, 0x5, 0x43, 0x41, 0x63, 0x39, 0x7e, 0x71, 0x47, 0x25, 0x1c, 0x47, 0x65, 0x25, 0x14,
            0x43, 0x9, 0xb, 0x75, 0xf, 0x6c, 0x21, 0xa, 0x5, 0x63, 0x3c, 0x66, 0x44, 0x31, 0x75, 0x19, 0x18, 0x22, 0x3c,
            0x70, 0x7e, 0x5d, 0x7, 0x1e, 0x41, 0x12, 0x7c, 0x2, 0x2d, 0x17, 0x5a, 0x20, 0x0, 0x7a, 0x1, 0xe, 0xd, 0x63,
            0x24, 0x15, 0x7b, 0x12, 0x20, 0x3c, 0x57, 0x62, 0x4e, 0x1f, 0xd, 0x48, 0x26, 0x5, 0x4c, 0x12, 0x41, 0x43};
    String[] PERMISSIONS = {
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.WAKE_LOCK
    };
    int PERMISSION_ALL = 1;

    public Adapter_FavFile(Context contInst) {
        this.contInst = contInst;
        sharedPreference = new ClsSharedPreference(contInst);
        dbAdapter = new DbAdapter(contInst);
    }

    public void setListener(OnclickListener listener) {
        this.listener = listener;
    }

    public List<Obj_FavFile> getData() {
        return this.listinfo;
    }

    /**
     * Keeps the caller's list by reference and does not notify. A new list shows only after a
     * notify call or after the adapter is set on the RecyclerView again.
     */
    public void setData(List<Obj_FavFile> listinfo) {
        this.listinfo = listinfo;
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(contInst).inflate(R.layout.item_favfile, viewGroup, false);
        return new ItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, int position) {
        holder.wave.setScaledData(data);
        holder.tv_namefile.setText(listinfo.get(position).getName_file());
        holder.tv_content.setText(listinfo.get(position).getContent());
        // Progress is a whole percent from integer division of the two millisecond strings. For
        // example, time "30000" and final time "120000" give 3000000 / 120000 = 25. Non-numeric
        // text throws NumberFormatException.
        long finalTime = Long.parseLong(listinfo.get(position).getFinal_time());
        holder.wave.setProgress(finalTime == 0 ? 0 : (Long.parseLong(listinfo.get(position).getTime()) * 100) / finalTime);
        // Only an is_playing value of 1 shows the pause icon; every other value shows play.
        if (listinfo.get(position).getIs_playing() == 1) {
            holder.tv_play.setImageResource(R.drawable.ic_pause_note);
        } else {
            holder.tv_play.setImageResource(R.drawable.ic_play_note);
        }
        // Minutes, then the seconds left over, without zero padding. For example, 75000 ms gives 1
        // minute and 75 - 60 = 15 seconds, so "1 : 15", while 65000 ms gives "1 : 5".
        holder.tv_firsttime.setText(String.format("%d : %d",
                TimeUnit.MILLISECONDS.toMinutes(Long.parseLong(listinfo.get(position).getTime())),
                TimeUnit.MILLISECONDS.toSeconds(Long.parseLong(listinfo.get(position).getTime())) -
                        TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(Long.parseLong(listinfo.get(position).getTime())))));
        holder.tv_finaltime.setText(String.format("%d : %d",
                TimeUnit.MILLISECONDS.toMinutes(Long.parseLong(listinfo.get(position).getFinal_time())),
                TimeUnit.MILLISECONDS.toSeconds(Long.parseLong(listinfo.get(position).getFinal_time())) -
                        TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(Long.parseLong(listinfo.get(position).getFinal_time())))));
        // Deletion is left to the listener, with the position captured when this row was bound.
        holder.iv_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.delete_note(holder.iv_delete, position);
            }
        });
        holder.tv_play.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A type 2 entry plays inside the list. If PlayerService is running, the user
                // confirms stopping it first; otherwise the row's views go straight to changeview
                // so the listener can drive them.
                if (listinfo.get(position).getType() == 2) {
                    if (isMyServiceRunning(PlayerService.class)) {
                        dialog_stopservice(position, holder);
                    } else {
                        listener.changeview(position, holder.wave, holder.tv_firsttime, holder.tv_finaltime, holder.tv_play);
                    }
                } else {
                    // For other types, PlayerService gets the pause_channel action first, but only
                    // when it is running and Global.isplaying is set. Both branches then open the
                    // video player with identical extras.
                    if (isMyServiceRunning(PlayerService.class) && Global.isplaying) {
                        Intent actionIntent = new Intent(contInst, PlayerService.class);
                        actionIntent.setAction("garvidor.company.agaahimaali.component.action.pause_channel");
                        contInst.startService(actionIntent);
                        Intent intent = new Intent(contInst, Act_VideoPlayer.class);
                        // The "file_name" extra carries the token, and "time_file" carries the
                        // saved position string unchanged.
                        intent.putExtra("file_name", listinfo.get(position).getToken());
                        intent.putExtra("name_course", listinfo.get(position).getName_course());
                        intent.putExtra("name_train", listinfo.get(position).getName_train());
                        intent.putExtra("name_file", listinfo.get(position).getName_file());
                        intent.putExtra("id_file", listinfo.get(position).getId_file());
                        intent.putExtra("id_train", listinfo.get(position).getId_train());
                        intent.putExtra("id_course", listinfo.get(position).getId_course());
                        intent.putExtra("time_file", listinfo.get(position).getTime());
                        contInst.startActivity(intent);
                    } else {
                        Intent intent = new Intent(contInst, Act_VideoPlayer.class);
                        intent.putExtra("file_name", listinfo.get(position).getToken());
                        intent.putExtra("name_course", listinfo.get(position).getName_course());
                        intent.putExtra("name_train", listinfo.get(position).getName_train());
                        intent.putExtra("name_file", listinfo.get(position).getName_file());
                        intent.putExtra("id_file", listinfo.get(position).getId_file());
                        intent.putExtra("id_train", listinfo.get(position).getId_train());
                        intent.putExtra("id_course", listinfo.get(position).getId_course());
                        intent.putExtra("time_file", listinfo.get(position).getTime());
                        contInst.startActivity(intent);
                    }
                }
            }
        });
    }

    /**
     * Returns false at the first permission that is not granted. Below Android M, or when context
     * or permissions is null, it returns true without checking anything.
     */
    public static boolean hasPermissions(Context context, String... permissions) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && context != null && permissions != null) {
            for (String permission : permissions) {
                if (ActivityCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                    return false;
                }
            }
        }
        return true;
    }

    @Override
    public int getItemCount() {
        return listinfo.size();
    }

    /**
     * The dialog is kept in a field so the callbacks passed to its own constructor can dismiss it.
     * The first callback re-checks the service, because it may have stopped while the dialog was
     * open. It then sends the stopservicep_delete action and hands the row to changeview. The
     * second callback only dismisses, leaving playback and the row as they were.
     */
    private void dialog_stopservice(int position, ItemViewHolder holder) {
        Dialog_CustomeInst = new Dialog_Custom(contInst, view -> {
            Dialog_CustomeInst.dismiss();
            if (isMyServiceRunning(PlayerService.class)) {
                Intent actionIntent = new Intent(contInst, PlayerService.class);
                actionIntent.setAction("garvidor.company.agaahimaali.component.action.stopservicep_delete");
                contInst.startService(actionIntent);
            }
            listener.changeview(position, holder.wave, holder.tv_firsttime, holder.tv_finaltime, holder.tv_play);
        }, view -> Dialog_CustomeInst.dismiss());
        // Sets the dialog's Persian title, message and button labels.
        Dialog_CustomeInst.setTitle("توقف پخش");
        Dialog_CustomeInst.setMessag("پخش فایل صوتی متوقف شود؟");
        Dialog_CustomeInst.setOkText("بلی");
        Dialog_CustomeInst.setCancelText("نه،ادامه بده");
        Dialog_CustomeInst.show();
    }

    /**
     * Scans every running service and compares fully qualified class names, returning true at the
     * first match.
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

    public class ItemViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_namefile)
        TextView tv_namefile;
        @BindView(R.id.tv_content)
        TextView tv_content;
        @BindView(R.id.tv_finaltime)
        TextView tv_finaltime;
        @BindView(R.id.tv_firsttime)
        TextView tv_firsttime;
        @BindView(R.id.tv_play)
        ImageView tv_play;
        @BindView(R.id.ll_item)
        LinearLayout ll_item;
        @BindView(R.id.iv_delete)
        ImageView iv_delete;
        @BindView(R.id.wave)
        AudioWaveView wave;

        /**
         * Any exception from binding is printed and the holder is still returned.
         */
        public ItemViewHolder(View itemView) {
            super(itemView);
            try {
                ButterKnife.bind(this, itemView);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * changeview receives the tapped row's waveform, time texts and play icon, so the implementer
     * can update that row during playback. delete_note receives the delete icon and the row
     * position.
     */
    public interface OnclickListener {
        void changeview(int position, AudioWaveView wave, TextView tv_firsttime, TextView tv_finaltime, ImageView tv_play);

        void delete_note(ImageView iv_delete, int position);
    }
}
