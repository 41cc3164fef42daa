/*
 * Shows a list of Obj_FavFile records, one row per record, with the train name shown and the count
 * view hidden, and opens Act_FavFile_Course for a tapped row. The caller hands the list in through
 * setData. The adapter keeps that same reference, so later edits to the list appear only once the
 * RecyclerView is told to refresh. ItemViewHolder supplies each row's views, filled in by
 * ButterKnife.
 */
package garvidor.company.agaahimaali.Project.Fav_File.Adapter;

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

import java.util.List;

import garvidor.company.agaahimaali.Component.ClsSharedPreference;
import garvidor.company.agaahimaali.Project.Fav_File.Activity.Act_FavFile_Course;
import garvidor.company.agaahimaali.Project.Fav_File.Model.Obj_FavFile;
import garvidor.company.agaahimaali.R;

public class Adapter_FavFile_Train extends RecyclerView.Adapter<Adapter_FavFile_Train.ItemViewHolder>  {

    /**
     * This is null until setData runs. getItemCount and onBindViewHolder both read it, so setData
     * must be called before the adapter is attached.
     */
    private List<Obj_FavFile> listinfo;
    private Context contInst;
    private ClsSharedPreference sharedPreference;

    public Adapter_FavFile_Train(Context context) {
        this.contInst=context;
        sharedPreference=new ClsSharedPreference(context);
    }
    public List<Obj_FavFile> getData() {
        return listinfo;
    }
    public void setData(List<Obj_FavFile> data) {
        listinfo = data;
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing the parent with attachToRoot false gives the row the parent's layout params,
        // while RecyclerView itself adds the view.
        View view = LayoutInflater.from(contInst).inflate(R.layout.item_offline, parent, false);
        return new ItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ItemViewHolder holder, final int position) {
        holder.tv_name.setText(listinfo.get(position).getName_train());
        // The item_offline layout has a count view that this list never fills, so it is hidden on
        // every row.
        holder.tv_count.setVisibility(View.GONE);
        holder.ll_Item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent=new Intent(contInst, Act_FavFile_Course.class);
                intent.putExtra("id_train",listinfo.get(position).getId_train());
                // The activity is started from the constructor's context, so that context must be
                // able to start activities, as an Activity context does.
                contInst.startActivity(intent);

            }
        });

    }

    @Override
    public int getItemCount() {
        return listinfo.size();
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
            try {
                // A failed bind is only printed. The holder is still returned with whatever fields
                // were set, and onBindViewHolder then uses them directly.
                ButterKnife.bind(this, itemView);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }
}
