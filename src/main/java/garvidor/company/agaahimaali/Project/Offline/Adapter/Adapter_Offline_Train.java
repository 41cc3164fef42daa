/*
 * Shows one row per training, each with a cleaned title and the number of course rows stored
 * locally for that training and the current user. The caller supplies the list through setData
 * before the list is laid out. Each bind then queries the local database and sets up a tap that
 * opens the offline course screen for that training. The list, database helper and preference
 * helper are shared by all rows.
 */
package garvidor.company.agaahimaali.Project.Offline.Adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

import garvidor.company.agaahimaali.BaseModels.Obj_Data;
import garvidor.company.agaahimaali.Component.ClsSharedPreference;
import garvidor.company.agaahimaali.Data.DbAdapter;
import garvidor.company.agaahimaali.Project.Offline.Activity.Act_Offline_Course;
import garvidor.company.agaahimaali.R;

public class Adapter_Offline_Train extends RecyclerView.Adapter<Adapter_Offline_Train.ItemViewHolder> {
    private Context continst;
    private List<Obj_Data> listinfo;
    private DbAdapter dbAdapter;
    private List<Obj_Data> obj_courses;
    private ClsSharedPreference sharedPreference;

    /**
     * Builds the database and preference helpers once from the context. The same context later
     * inflates rows and starts activities.
     */
    public Adapter_Offline_Train(Context context) {
        this.continst = context;
        dbAdapter = new DbAdapter(continst);
        sharedPreference = new ClsSharedPreference(continst);
    }


    public class ItemViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.ll_Item)
        LinearLayout ll_Item;
        @BindView(R.id.tv_name)
        TextView tv_name;

        @BindView(R.id.tv_count)
        TextView tv_count;


        public ItemViewHolder(View itemView) {
            super(itemView);
            try {
                // A binding failure is printed and swallowed, so the holder is still created.
                ButterKnife.bind(this, itemView);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * Keeps the caller's list object itself, so clear() and later changes act on that same list.
     */
    public void setData(List<Obj_Data> listinfo) {

        this.listinfo = listinfo;
    }

    public List<Obj_Data> getData() {
        return listinfo;
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewtype) {
        View itemview = LayoutInflater.from(continst).inflate(R.layout.item_offline, viewGroup, false);
        return new ItemViewHolder(itemview);
    }

    public void clear() {
        listinfo.clear();
    }

    @Override
    public void onBindViewHolder(final ItemViewHolder holder, final int position) {

        // Opens the database, reads the course rows for this training's uuid and the stored user
        // uuid, then closes it again. This runs once per bound row, and only the size of the
        // result is shown.
        obj_courses = new ArrayList<>();
        dbAdapter.open();
        obj_courses = dbAdapter.SELECT_LISTCourse(listinfo.get(position).getUuid(), sharedPreference.get_uuid());
        dbAdapter.close();


        // Strips paragraph tags, so "<p>Intro</p>" becomes "Intro"; any other markup stays.
        holder.tv_name.setText(listinfo.get(position).getTitle().replace("</p>", "").replace("<p>", ""));

        holder.tv_count.setText("تعداد فصل دانلود شده : "+obj_courses.size()+" فصل");

        holder.ll_Item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(continst, Act_Offline_Course.class);
                // The tapped training's uuid and cleaned title reach the course screen as the
                // uuid_training and train_name extras.
                intent.putExtra("uuid_training", listinfo.get(position).getUuid());
                intent.putExtra("train_name",listinfo.get(position).getTitle().replace("</p>", "").replace("<p>", ""));
                continst.startActivity(intent);
            }
        });

    }


    @Override
    public int getItemCount() {
        // Requires setData first, since the list is null until then.
        return listinfo.size();
    }
}
