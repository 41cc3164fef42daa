/*
 * Shows a course's audio files in a RecyclerView and turns a tap on a row into a command Intent
 * for PlayerService. setData must be called before the list is shown, since getItemCount and
 * binding read listinfo directly. Binding marks the row whose play status is 1 with a pause icon
 * and the primary color and records its index in posfile. The click handler compares against that
 * index to choose between pausing and initializing a file. Before a new file is initialized, the
 * course's last played file is written to the local database with seek time zero.
 */
package garvidor.company.agaahimaali.Project.PlayFile.Adapter;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

import garvidor.company.agaahimaali.Component.ClsSharedPreference;
import garvidor.company.agaahimaali.Component.Global;
import garvidor.company.agaahimaali.Data.DbAdapter;
import garvidor.company.agaahimaali.Project.Course.Model.Obj_File;
import garvidor.company.agaahimaali.Project.PlayFile.Activity.Act_PlayFile;
import garvidor.company.agaahimaali.R;
import garvidor.company.agaahimaali.Service.PlayerService;

public class Adapter_List_PlayerFile extends RecyclerView.Adapter<Adapter_List_PlayerFile.ItemViewHolder> {

    private boolean change = true;
    private Context continst;
    private List<Obj_File> listinfo;
    private DbAdapter dbInst;
    /**
     * Overwritten by every bind call, so it holds the position bound most recently, which follows
     * scrolling order rather than which file is playing.
     */
    private int current_position;
    /**
     * Index of the row last bound with play status 1; it keeps its previous value, starting at -1
     * (no row), when no bound row is playing.
     */
    private int posfile = -1;
    String uuid_course;
    ClsSharedPreference sharedPreference;

    public Adapter_List_PlayerFile(Context continst) {
        this.continst = continst;
        dbInst = new DbAdapter(this.continst);
        sharedPreference = new ClsSharedPreference(continst);
    }

    public void setData(List<Obj_File> listinfo,String uuid_course) {
        this.listinfo = listinfo;
        this.uuid_course=uuid_course;
    }

    public List<Obj_File> getData() {
        return listinfo;
    }

    public void clear() {
        listinfo.clear();
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(continst).inflate(R.layout.item_player_all, parent, false);
        return new ItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, final int position) {
        setCurrent_position(position);

        // Extra space under the last item
        if(listinfo.size()-1==position) {
            // Uses integer division: a screen height of 1800 gives a bottom margin of 600, so the
            // last row can scroll up well away from the bottom edge.
            ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) holder.ll_Item.getLayoutParams();
            marginLayoutParams.bottomMargin = Global.getSizeScreenHeight(continst)/3;
            holder.ll_Item.setLayoutParams(marginLayoutParams);

        }else {
            // Other rows reset the margin to 0, because a recycled holder may still carry the
            // enlarged margin from an earlier last-row bind.
            ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) holder.ll_Item.getLayoutParams();

            marginLayoutParams.bottomMargin = 0;
            holder.ll_Item.setLayoutParams(marginLayoutParams);
        }
        // Play status 1 marks the playing file: it gets the pause icon and primary color, and its
        // index is saved in posfile for the click handler.
        if (listinfo.get(position).getStatusPlay() == 1) {
            holder.ivPlay.setImageResource(R.drawable.ic_pause_white);
            holder.tvName.setTextColor(continst.getResources().getColor(R.color.colorPrimary));
            holder.tv_number.setTextColor(continst.getResources().getColor(R.color.colorPrimary));
            // Shows a dot followed by the 1-based index, so position 0 displays ".1".
            holder.tv_number.setText("."+(position+1));
            holder.tvTime.setCompoundDrawablePadding((int) continst.getResources().getDimension(R.dimen.padding_bit));
            posfile = position;
        } else {
            holder.tvName.setTextColor(continst.getResources().getColor(R.color.white));
            holder.tv_number.setTextColor(continst.getResources().getColor(R.color.white));
            holder.ivPlay.setImageResource(R.drawable.ic_play_white);
            holder.tv_number.setText("."+(position+1));
            holder.tvTime.setCompoundDrawablePadding((int) continst.getResources().getDimension(R.dimen.padding_bit));
        }
        holder.tvName.setText(listinfo.get(position).getName());
        // The duration text is getTime() wrapped in a fixed prefix and suffix.
        holder.tvTime.setText("مدت: "+listinfo.get(position).getTime()+ " دقیقه ");
        holder.ll_Item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // If PlayerService is not running, it is started with the startservicep action;
                // otherwise the tapped row's state chooses between pause and init.
                if (isMyServiceRunning(PlayerService.class)) {
                    // Every tap resets playback speed to 1 and asks the activity to refresh its
                    // speed view; the cast requires the context to be an Act_PlayFile, otherwise
                    // it throws ClassCastException.
                    sharedPreference.set_play_speed(1f);
                    ((Act_PlayFile)continst).changeviewspeed();
                    // Tapping the playing row sends pause and immediately switches the row to the
                    // play icon and white text, without waiting for a rebind.
                    if (listinfo.get(position).getStatusPlay() == 1) {
                        Intent intent = new Intent(continst, PlayerService.class);
                        intent.setAction("garvidor.company.agaahimaali.component.action.pause");
                        intent.putExtra("idfile", listinfo.get(position).getId());
                        intent.putExtra("course_id", listinfo.get(position).getId_course());
                        continst.startService(intent);
                        holder.ivPlay.setImageResource(R.drawable.ic_play_white);
                        holder.tvName.setTextColor(continst.getResources().getColor(R.color.white));
                        holder.tv_number.setTextColor(continst.getResources().getColor(R.color.white));
                    } else {
                        // The row is not marked playing but matches posfile, so the same pause
                        // action is sent while the row gets the pause icon and primary color, the
                        // reverse of the branch above.
                        if (posfile == position) {
                            Intent intent = new Intent(continst, PlayerService.class);
                            intent.setAction("garvidor.company.agaahimaali.component.action.pause");
                            intent.putExtra("idfile", listinfo.get(position).getId());
                            intent.putExtra("course_id", listinfo.get(position).getId_course());
                            continst.startService(intent);
                            holder.ivPlay.setImageResource(R.drawable.ic_pause_white);
                            holder.tvName.setTextColor(continst.getResources().getColor(R.color.colorPrimary));
                            holder.tv_number.setTextColor(continst.getResources().getColor(R.color.colorPrimary));
                        } else {
                            // For a different file, the last-played record is saved first, then
                            // init is sent with that file's id and course id.
                            insert_last_play(position, listinfo.get(position).getToken());
                            Intent intent = new Intent(continst, PlayerService.class);
                            intent.setAction("garvidor.company.agaahimaali.component.action.init");
                            intent.putExtra("idfile", listinfo.get(position).getId());
                            intent.putExtra("course_id", listinfo.get(position).getId_course());
                            continst.startService(intent);
                        }
                    }
                } else {
                    sharedPreference.set_play_speed(1f);
                    ((Act_PlayFile)continst).changeviewspeed();
                    Intent intent = new Intent(continst, PlayerService.class);
                    intent.setAction("garvidor.company.agaahimaali.component.action.startservicep");
                    intent.putExtra("idfile", listinfo.get(position).getId());
                    intent.putExtra("course_id", listinfo.get(position).getId_course());
                    continst.startService(intent);
                }
            }
        });
    }

    /**
     * Opens the database, updates the course's last file if a record exists for the stored uuid
     * and course, otherwise inserts one with the token, then closes it. Seek time is always "0",
     * so the stored position is the start. uuid_course comes from setData, which must run first.
     */
    public void insert_last_play(int position, String token) {
        String seek_time="0";
        dbInst.open();
        if (dbInst.getExistedCourse(sharedPreference.get_uuid(),uuid_course)) {
            dbInst.UPDATE_Last_File(uuid_course, listinfo.get(position).getId(), seek_time );
        } else {
           dbInst.INSERT_Last_File(sharedPreference.get_uuid(), uuid_course, listinfo.get(position).getId(), seek_time, token);
        }
        dbInst.close();
    }

    @Override
    public int getItemCount() {
        return listinfo.size();
    }

    public class ItemViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ll_Item)
        LinearLayout ll_Item;
        @BindView(R.id.tvName)
        TextView tvName;
        @BindView(R.id.tvTime)
        TextView tvTime;
        @BindView(R.id.ivPlay)
        ImageView ivPlay;
        @BindView(R.id.tv_number)
        TextView tv_number;
        @BindView(R.id.iv_type)
        ImageView iv_type;


        public ItemViewHolder(View ItemView) {
            super(ItemView);
            // A binding failure is printed and swallowed, leaving the holder's view fields null.
            try {
                ButterKnife.bind(this, itemView);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public int getCurrent_position() {
        return current_position;
    }

    public void setCurrent_position(int current_position) {
        this.current_position = current_position;
    }

    /**
     * Scans every running service reported by ActivityManager and matches on the fully qualified
     * class name; the Integer.MAX_VALUE limit means no running service is cut off from the list.
     */
    private boolean isMyServiceRunning(Class<?> serviceClass) {
        ActivityManager manager = (ActivityManager) continst.getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE)) {
            if (serviceClass.getName().equals(service.service.getClassName())) {
                return true;
            }
        }
        return false;
    }
}
