/*
 * Lists the courses of one training; each row shows the course title and how many files the
 * current user has downloaded for it. The caller supplies the rows and the training uuid through
 * setData before the RecyclerView binds. Every bind opens DbAdapter, fetches the files for that
 * course uuid and user uuid, and closes it again. Tapping a row starts Act_Offline_File with the
 * course uuid, course title and training uuid as extras.
 */
package garvidor.company.agaahimaali.Project.Offline.Adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

import garvidor.company.agaahimaali.BaseModels.Obj_Data;
import garvidor.company.agaahimaali.Component.ClsSharedPreference;
import garvidor.company.agaahimaali.Data.DbAdapter;
import garvidor.company.agaahimaali.Project.Course.Model.Obj_File;
import garvidor.company.agaahimaali.Project.Offline.Activity.Act_Offline_File;
import garvidor.company.agaahimaali.R;

public class Adapter_Offline_Course extends RecyclerView.Adapter<Adapter_Offline_Course.ItemViewHolder> {

    /**
     * Null until setData is called; getItemCount and clear dereference it.
     */
    private List<Obj_Data> listinfo;
    private List<Obj_File> obj_file;
    private DbAdapter dbAdapter;
    private Context continst;
    private ClsSharedPreference sharedPreference;
    /**
     * Passed unchanged into each row's click intent so the file screen knows which training it
     * belongs to.
     */
    String uuid_training;


    public Adapter_Offline_Course(Context continst) {
        this.continst = continst;
        dbAdapter = new DbAdapter(continst);
        sharedPreference = new ClsSharedPreference(continst);
    }


    /**
     * Stores the caller's list reference rather than a copy and does not notify the RecyclerView,
     * so the caller must set or refresh the adapter afterwards.
     */
    public void setData(List<Obj_Data> listinfo, String uuid_training) {
        this.listinfo = listinfo;
        this.uuid_training = uuid_training;
    }

    public List<Obj_Data> getData() {
        return listinfo;
    }

    @NonNull
    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(continst).inflate(R.layout.item_offline, parent, false);
        return new ItemViewHolder(view);
    }

    /**
     * Empties the caller's own list, since listinfo is the same reference passed to setData.
     */
    public void clear() {
        listinfo.clear();
    }

    public class ItemViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_name)
        TextView tv_name;
        @BindView(R.id.tv_count)
        TextView tv_count;
        @BindView(R.id.ll_Item)
        LinearLayout ll_Item;

        public ItemViewHolder(View itemView) {
            super(itemView);
            // A binding failure is printed and swallowed, leaving the view fields null.
            try {
                ButterKnife.bind(this, itemView);
            } catch (Exception e) {
                e.printStackTrace();

            }
        }
    }


    @Override
    public void onBindViewHolder(ItemViewHolder holder, final int position) {

        obj_file = new ArrayList<>();

        dbAdapter.open();
        // Runs one database query per bound row on the UI thread, and only the size of the result
        // is shown.
        obj_file = dbAdapter.SELECT_LISTFile(listinfo.get(position).getUuid(), sharedPreference.get_uuid());
        dbAdapter.close();

        holder.tv_name.setText(listinfo.get(position).getTitle());
        holder.tv_count.setText("تعداد فایل دانلود شده : " + obj_file.size() + " فایل");

        holder.ll_Item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Uses the position captured at bind time to pick the course whose uuid and title
                // are sent along.
                Intent intent = new Intent(continst, Act_Offline_File.class);
                intent.putExtra("uuid_course", listinfo.get(position).getUuid());
                intent.putExtra("course_name", listinfo.get(position).getTitle());
                intent.putExtra("uuid_training", uuid_training);
                continst.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return listinfo.size();
    }

}
