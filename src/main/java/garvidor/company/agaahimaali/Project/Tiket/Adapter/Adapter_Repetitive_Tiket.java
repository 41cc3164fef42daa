/*
 * A RecyclerView adapter that shows one row per Obj_Tiket, displaying its title in the
 * item_all_tiket layout. setData must be called before the list is laid out, because getItemCount
 * and binding read listinfo directly. setData keeps the given list reference, so clear also
 * empties the caller's list. Tapping a row opens Act_Reapitive_Tiket with that item's uuid as the
 * "Tiket_uuid" extra.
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

import garvidor.company.agaahimaali.Project.Tiket.Activity.Repeat_Tiket.Act_Reapitive_Tiket;
import garvidor.company.agaahimaali.Project.Tiket.Model.Obj_Tiket;
import garvidor.company.agaahimaali.R;

public class Adapter_Repetitive_Tiket extends RecyclerView.Adapter<Adapter_Repetitive_Tiket.ItemViewHolder> {
    private Context continst;
    private List<Obj_Tiket> listinfo;


    public Adapter_Repetitive_Tiket(Context continst) {
        this.continst = continst;
    }

    public List<Obj_Tiket> getData() {
        return listinfo;
    }

    public void setData(List<Obj_Tiket> listinfo) {
        this.listinfo = listinfo;
    }

    /**
     * Removes all items in place from the shared list. No change notification is sent here, so the
     * caller decides when the RecyclerView refreshes.
     */
    public void clear() {
        listinfo.clear();
    }

    @NonNull
    @Override
    public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passing false for attachToRoot lets parent supply only the layout params, because
        // RecyclerView attaches the row itself.
        View view = LayoutInflater.from(continst).inflate(R.layout.item_all_tiket, parent, false);
        return new ItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ItemViewHolder holder, int position) {

        holder.tv_title.setText(listinfo.get(position).getTitle());
        // The listener is replaced on every bind, so a recycled holder opens the item at the
        // position it was last bound to.
        holder.cl_main.setOnClickListener(view -> {
            Intent intent = new Intent(continst, Act_Reapitive_Tiket.class);
            intent.putExtra("Tiket_uuid", listinfo.get(position).getUuid());
            continst.startActivity(intent);
            // Asks the RecyclerView to rebind every visible row after the activity is started.
            notifyDataSetChanged();
        });


    }

    @Override
    public int getItemCount() {
        return listinfo.size();
    }

    public class ItemViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_title)
        TextView tv_title;

        @BindView(R.id.cl_main)
        ConstraintLayout cl_main;

        public ItemViewHolder(@NonNull View itemView) {
            super(itemView);
            // Fills the @BindView fields through the matching ViewBinding class, so tv_title and
            // cl_main are set before onBindViewHolder uses them.
            ButterKnife.bind(this, itemView);

        }
    }
}
