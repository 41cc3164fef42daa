/*
 * Shows one row per Obj_Detail earning record. Each row has the user and product title, the
 * product price, the user's share, the payment time and a 1-based row number. Unlike the other
 * adapters here, the list is supplied in the constructor, so getItemCount works as soon as the
 * adapter exists, provided a non-null list was passed.
 */
package garvidor.company.agaahimaali.Project.Earns_Money.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

import garvidor.company.agaahimaali.Component.Number_Formater_Aln;
import garvidor.company.agaahimaali.Project.Earns_Money.model.Obj_Detail;
import garvidor.company.agaahimaali.R;

public class Adapter_MyEarns extends RecyclerView.Adapter<Adapter_MyEarns.ViewHolder> {

    private Context context;
    private List<Obj_Detail> listinfo;
    private Number_Formater_Aln number_aln;

    public Adapter_MyEarns(Context c, List<Obj_Detail> list) {
        context = c;
        listinfo = list;
        number_aln=new Number_Formater_Aln();
    }

    public List<Obj_Detail> getData() {
        return listinfo;
    }

    /**
     * Replaces the list reference without notifying, so the caller has to trigger a redraw.
     */
    public void setData(List<Obj_Detail> list) {
        listinfo = list;
    }

    @NonNull
    @Override
    public Adapter_MyEarns.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View item = LayoutInflater.from(context).inflate(R.layout.item_detail_earns_payment, parent, false);
        return new ViewHolder(item);
    }

    @Override
    public void onBindViewHolder(@NonNull Adapter_MyEarns.ViewHolder holder, int position) {
        // The title is split over two lines. A user name N and product P give "N", a newline, then
        // " (P) ".
        holder.tv_title_item.setText(listinfo.get(position).getNameUser() + "\n (" + listinfo.get(position).getNameProduct() + ") ");
        // String.valueOf turns each price into text before formatting. Both prices get the same
        // Toman suffix.
        holder.tv_price_item.setText(Number_Formater_Aln.GetMoneyFormat(String.valueOf(listinfo.get(position).getPriceProduct())) + " تومان");
        holder.tv_myprice_item.setText(Number_Formater_Aln.GetMoneyFormat(String.valueOf(listinfo.get(position).getMyPrice())) + " تومان");
        holder.tv_time_item.setText(listinfo.get(position).getTimePayment());
        // Position 0 is shown as "1".
        holder.tv_row_item.setText("" + (position + 1));

    }

    @Override
    public int getItemCount() {
        return listinfo.size();
    }

    /**
     * Its fields are filled by Adapter_MyEarns$ViewHolder_ViewBinding when ButterKnife.bind runs
     * in the constructor.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_row_item)
        TextView tv_row_item;
        @BindView(R.id.tv_price_item)
        TextView tv_price_item;
        @BindView(R.id.tv_myprice_item)
        TextView tv_myprice_item;
        @BindView(R.id.tv_time_item)
        TextView tv_time_item;
        @BindView(R.id.tv_title_item)
        TextView tv_title_item;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
