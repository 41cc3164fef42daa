/*
 * Lists favorite entries by course name, one row per list element, and opens Act_FavFile_File for
 * the tapped row's course. Rows reuse the item_offline layout with its count text hidden. Data
 * arrives only through setData, which must be called before the RecyclerView asks for
 * getItemCount. The list is kept by reference, so later changes need a notify call or the adapter
 * set again.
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
import garvidor.company.agaahimaali.Project.Fav_File.Activity.Act_FavFile_File;
import garvidor.company.agaahimaali.Project.Fav_File.Model.Obj_FavFile;
import garvidor.company.agaahimaali.R;

public class Adapter_FavFile_Course extends RecyclerView.Adapter<Adapter_FavFile_Course.ItemViewHolder> {
    private Context contInst;
    private List<Obj_FavFile> listinfo;
    private ClsSharedPreference sharedPreference;

    public Adapter_FavFile_Course(Context contInst) {
        this.contInst = contInst;
        sharedPreference = new ClsSharedPreference(contInst);
    }

    public List<Obj_FavFile> getData() {
        return this.listinfo;
    }

    public void setData(List<Obj_FavFile> listinfo) {
        this.listinfo = listinfo;
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(contInst).inflate(R.layout.item_offline, viewGroup, false);
        return new ItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, int position) {
        holder.tv_name.setText(listinfo.get(position).getName_course());
        // The count text is set to GONE on every bind, so no row ever shows it.
        holder.tv_count.setVisibility(View.GONE);
        holder.ll_Item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the course id is passed on, taken from the position captured when the row
                // was bound.
                Intent intent = new Intent(contInst, Act_FavFile_File.class);
                intent.putExtra("id_course", listinfo.get(position).getId_course());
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
            // A failure to bind is printed and the holder is still returned.
            try {
                ButterKnife.bind(this, itemView);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }
}
