/*
 * A RecyclerView adapter listing Obj_Data items in the item_send_tiket layout, showing each item's
 * title, date and category. A message-count badge, made of tv_number_tiket drawn with v_circle,
 * appears only when the count is nonzero. setData stores the caller's list reference, and it must
 * be set before binding or counting, since both read listinfo directly. Tapping a row starts
 * Act_Single_Tiket with the item's uuid as the "message_uuid" extra.
 */
package garvidor.company.agaahimaali.Project.Tiket.Adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

import garvidor.company.agaahimaali.BaseModels.Obj_Data;
import garvidor.company.agaahimaali.Component.ClsSharedPreference;
import garvidor.company.agaahimaali.Project.Tiket.Activity.Single.Act_Single_Tiket;
import garvidor.company.agaahimaali.R;

public class Adapter_Send_Tiket extends RecyclerView.Adapter<Adapter_Send_Tiket.ItemViewHolder> {
    private Context continst;
    private List<Obj_Data> listinfo;
    private ClsSharedPreference sharedPreference;


    public Adapter_Send_Tiket(Context continst) {
        this.continst = continst;
        // The preference helper is built from the same context the adapter uses for inflating rows
        // and starting activities.
        sharedPreference = new ClsSharedPreference(continst);
    }

    public List<Obj_Data> getData() {
        return listinfo;
    }

    public void setData(List<Obj_Data> listinfo) {
        this.listinfo = listinfo;
    }

    public void clear() {
        listinfo.clear();
    }

    @NonNull
    @Override
    public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(continst).inflate(R.layout.item_send_tiket, parent, false);
        return new ItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ItemViewHolder holder, int position) {

        // A count of 0 hides both badge views. INVISIBLE keeps their space, so the row's layout
        // does not shift between items with and without messages.
        if (listinfo.get(position).getMessage_count() == 0) {
            holder.tv_number_tiket.setVisibility(View.INVISIBLE);
            holder.v_circle.setVisibility(View.INVISIBLE);
        } else {
            // Recycled holders may have been hidden by a previous item
            holder.tv_number_tiket.setVisibility(View.VISIBLE);
            holder.v_circle.setVisibility(View.VISIBLE);
            // Prepending "" turns the int into text, for example 3 becomes "3"; passing the int
            // alone would pick setText's resource-id overload.
            holder.tv_number_tiket.setText("" + listinfo.get(position).getMessage_count());

        }
        holder.tv_title.setText(listinfo.get(position).getTitle());
        holder.tv_date.setText(listinfo.get(position).getDate());
        holder.tv_category.setText(listinfo.get(position).getCategory());
        // Each bind attaches a new listener, so the click uses the position captured for this
        // bind.
        holder.cl_main.setOnClickListener(view -> {
            Intent intent = new Intent(continst, Act_Single_Tiket.class);
            intent.putExtra("message_uuid", listinfo.get(position).getUuid());
            continst.startActivity(intent);
        });


    }

    @Override
    public int getItemCount() {
        return listinfo.size();
    }

    public class ItemViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.cl_main)
        ConstraintLayout cl_main;

        @BindView(R.id.tv_title)
        TextView tv_title;

        @BindView(R.id.v_circle)
        TextView v_circle;

        @BindView(R.id.tv_date)
        TextView tv_date;

        @BindView(R.id.tv_number_tiket)
        TextView tv_number_tiket;

        @BindView(R.id.tv_category)
        TextView tv_category;

        public ItemViewHolder(@NonNull View itemView) {
            super(itemView);
            // Fills all six @BindView fields before the holder is returned from
            // onCreateViewHolder.
            ButterKnife.bind(this, itemView);

        }
    }
}
