/*
 * Lists pay-detail records as numbered, text-only rows showing the user and product, the product
 * price, the user's share and the payment time. The owner hands in the list with setData. The
 * RecyclerView then inflates rows from item_requestable and fills them in onBindViewHolder. Rows
 * have no click handling.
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
import garvidor.company.agaahimaali.Project.Earns_Money.model.Ser_Pay_Detail;
import garvidor.company.agaahimaali.R;

public class Adapter_requestpay_detail extends RecyclerView.Adapter<Adapter_requestpay_detail.ViewHolder> {
    private List<Ser_Pay_Detail.obj_detail> listinfo;
    private Context context;
    private Number_Formater_Aln number_aln;


    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_price_item)
        TextView tv_price_item;
        @BindView(R.id.tv_myprice_item)
        TextView tv_myprice_item;
        @BindView(R.id.tv_time_item)
        TextView tv_time_item;
        @BindView(R.id.tv_title_item)
        TextView tv_title_item;
        @BindView(R.id.tv_row_item)
        TextView tv_row_item;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

        }
    }

    public Adapter_requestpay_detail(Context context) {
        this.context = context;
        number_aln = new Number_Formater_Aln();

    }

    public List<Ser_Pay_Detail.obj_detail> getData() {
        return this.listinfo;
    }

    /**
     * Stores the caller's list as is, without notifying. getItemCount dereferences it, so it must
     * be set before the adapter is queried.
     */
    public void setData(List<Ser_Pay_Detail.obj_detail> listinfo) {
        this.listinfo = listinfo;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View viewitem = LayoutInflater.from(context).inflate(R.layout.item_requestable, viewGroup, false);
        ViewHolder holder = new ViewHolder(viewitem);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder viewHolder, int position) {
        viewHolder.tv_title_item.setText(listinfo.get(position).getNameUser() + "\n (" + listinfo.get(position).getNameProduct() + ") ");
        // Amounts become text through String.valueOf before GetMoneyFormat sees them, so whatever
        // numeric type the getters return is formatted from its decimal string.
        viewHolder.tv_price_item.setText(Number_Formater_Aln.GetMoneyFormat(String.valueOf(listinfo.get(position).getPriceProduct())) + " تومان");
        viewHolder.tv_myprice_item.setText(Number_Formater_Aln.GetMoneyFormat(String.valueOf(listinfo.get(position).getMyPrice())) + " تومان");
        // The payment time is shown exactly as the record returns it, with no formatting.
        viewHolder.tv_time_item.setText(listinfo.get(position).getTimePayment());
        // Addition runs before string concatenation here, so position 0 shows "1" and position 9
        // shows "10", not "91".
        viewHolder.tv_row_item.setText(position + 1 + "");
    }

    @Override
    public int getItemCount() {
        return listinfo.size();
    }
}
