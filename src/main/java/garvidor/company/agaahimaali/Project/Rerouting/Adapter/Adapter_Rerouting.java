/*
 * Shows Ser_Rerouting.ListData rows in a RecyclerView, each with a title, a value and a signed
 * percentage coloured by its sign. setData keeps the caller's own list object, so clear empties
 * that list too, and getItemCount and onBindViewHolder read it directly.
 */
package garvidor.company.agaahimaali.Project.Rerouting.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

import garvidor.company.agaahimaali.Project.Rerouting.Model.Ser_Rerouting;
import garvidor.company.agaahimaali.R;

public class Adapter_Rerouting extends RecyclerView.Adapter<Adapter_Rerouting.ItemViewHolder> {
    private List<Ser_Rerouting.ListData> listinfo;
    private Context continst;

    public Adapter_Rerouting(Context continst) {
        this.continst = continst;
    }

    public void setData(List<Ser_Rerouting.ListData> listinfo) {
        this.listinfo = listinfo;
    }

    public List<Ser_Rerouting.ListData> getData() {
        return listinfo;
    }

    @Override
    public ItemViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        View convertView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_rerouting, parent, false);
        return new ItemViewHolder(convertView);
    }

    public void clear() {
        listinfo.clear();
    }

    @Override
    public void onBindViewHolder(ItemViewHolder viewHolder, final int position) {
        viewHolder.tvName.setSelected(true);
        viewHolder.tvName.setText(listinfo.get(position).title);
        viewHolder.tvPrice.setText(listinfo.get(position).value);
        try {
            // Visibility is reset first because a recycled holder may still be hidden from an
            // earlier row whose percentage failed to parse.
            viewHolder.tvPercent.setVisibility(View.VISIBLE);


            viewHolder.tvPercent.setText(listinfo.get(position).percent_difference + " %");
            // For example "-2.5" parses below zero and is shown red, while "0" counts as a rise
            // and is shown green; a null value throws here and the row falls to the catch.
            if (Float.parseFloat(listinfo.get(position).percent_difference) >= 0) {

                viewHolder.tvPercent.setTextColor(continst.getResources().getColor(R.color.green_009e4e));
            } else {
                viewHolder.tvPercent.setTextColor(continst.getResources().getColor(R.color.red_c0392b));

            }
        } catch (Exception ex) {
            // missing or non-numeric percentage: hide the field
            viewHolder.tvPercent.setVisibility(View.GONE);

        }
    }

    @Override
    public int getItemCount() {
        // setData must have supplied a non-null list before the RecyclerView asks for the count.
        return listinfo.size();
    }

    public class ItemViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tvName)
        TextView tvName;
        @BindView(R.id.tvPrice)
        TextView tvPrice;
        @BindView(R.id.tvPercent)
        TextView tvPercent;

        public ItemViewHolder(View itemView) {
            super(itemView);
            try {
                // A binding failure is only printed, leaving the three fields null for
                // onBindViewHolder.
                ButterKnife.bind(this, itemView);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }
}
