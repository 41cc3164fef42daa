/*
 * Lists wallet transactions as a RecyclerView table, one row per Obj_History_Wallet. Each row
 * shows a row number, the date, a formatted price and a label chosen by the transaction type.
 * setData swaps the list reference without notifying. The constructor starts with an empty list,
 * so the adapter can be attached before any data arrives. Each holder saves its price view's
 * original colors when created, so binding an unknown type can put them back after a recycled row
 * was colored.
 */
package garvidor.company.agaahimaali.Project.Wallet_Payment.Adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

import garvidor.company.agaahimaali.Component.Number_Formater_Aln;
import garvidor.company.agaahimaali.Project.Wallet_Payment.Model.Obj_History_Wallet;
import garvidor.company.agaahimaali.R;

public class Adapter_History_Wallet extends RecyclerView.Adapter<Adapter_History_Wallet.ItemViewHolder> {
    /**
     * Variable
     **/
    private List<Obj_History_Wallet> listinfo;
    private Context continst;
    private Number_Formater_Aln number_formater_aln;

    /**
     * Constructor
     **/
    public Adapter_History_Wallet(Context continst) {
        this.continst = continst;
        this.listinfo = new ArrayList<>();
        number_formater_aln = new Number_Formater_Aln();

    }

    public List<Obj_History_Wallet> getData() {
        return listinfo;
    }

    /**
     * Only the reference is replaced; this code does not copy the list or call any notify method.
     */
    public void setData(List<Obj_History_Wallet> data) {
        this.listinfo = data;
    }

    @NonNull
    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(continst).inflate(R.layout.item_table_history_wallet, parent, false);
        return new ItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ItemViewHolder holder, final int position) {
        holder.tv_date.setText(listinfo.get(position).getDate());
        // The raw price from the item is passed through Number_Formater_Aln.GetMoneyFormat before
        // display.
        holder.tv_price_table.setText(Number_Formater_Aln.GetMoneyFormat(listinfo.get(position).getPrice()));
        // The row number is 1-based and follows the adapter position, not a value in the data:
        // position 0 shows "1" and position 4 shows "5".
        holder.tv_row_table.setText((position + 1) + "");

        // Types 0 and 1 add money and show the price in green. Types 2, 3 and 5 spend money and
        // show it in red. Any other type clears the label and restores the layout's price color,
        // so a recycled row does not keep those from the last item it showed.
        switch (listinfo.get(position).getType()) {

            case 1:
                holder.tv_type_payment.setText(" شارژ کیف پول ");
                holder.tv_price_table.setTextColor(continst.getResources().getColor(R.color.green_00c617));
                break;
            case 0:
                holder.tv_type_payment.setText(" دعوت کاربر ");
                holder.tv_price_table.setTextColor(continst.getResources().getColor(R.color.green_00c617));
                break;
            case 5:
                holder.tv_type_payment.setText(" خرید پرسش و پاسخ ");
                holder.tv_price_table.setTextColor(continst.getResources().getColor(R.color.red_d84126));
                break;
            case 2:
                holder.tv_type_payment.setText(" خرید با کیف پول ");
                holder.tv_price_table.setTextColor(continst.getResources().getColor(R.color.red_d84126));

                break;
            case 3:
                holder.tv_type_payment.setText(" خرید با کد معرف شما ");
                holder.tv_price_table.setTextColor(continst.getResources().getColor(R.color.red_d84126));

                break;
            default:
                holder.tv_type_payment.setText("");
                holder.tv_price_table.setTextColor(holder.default_price_colors);
                break;

        }

    }

    @Override
    public int getItemCount() {
        return listinfo.size();
    }

    public class ItemViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_row_table)
        TextView tv_row_table;
        @BindView(R.id.tv_type_payment)
        TextView tv_type_payment;
        @BindView(R.id.tv_price)
        TextView tv_price_table;
        @BindView(R.id.tv_date)
        TextView tv_date;
        /**
         * The layout's own text colors for the price, read before any bind changes them. The
         * default branch of the type switch restores them.
         */
        ColorStateList default_price_colors;

        public ItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // This must come after ButterKnife.bind, because tv_price_table stays null until then.
            default_price_colors = tv_price_table.getTextColors();
        }
    }

}
