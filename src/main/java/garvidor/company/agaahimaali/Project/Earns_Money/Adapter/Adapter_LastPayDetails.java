/*
 * Fills a RecyclerView with one row per payment request from Ser_Last_Pay.obj_detail items. Each
 * row shows its 1-based number, the request price, the date, a status icon and, for status 1, the
 * paid amount. When the row has a file, it also shows a link that opens Act_ShowPic_adpter with
 * that single file. The list is not set by the constructor, so setData has to be called before the
 * adapter is attached, because getItemCount reads listinfo directly.
 */
package garvidor.company.agaahimaali.Project.Earns_Money.Adapter;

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

import garvidor.company.agaahimaali.Component.Number_Formater_Aln;
import garvidor.company.agaahimaali.Project.Act_ShowPic_adpter;
import garvidor.company.agaahimaali.Project.Earns_Money.model.Ser_Last_Pay;
import garvidor.company.agaahimaali.R;

public class Adapter_LastPayDetails extends RecyclerView.Adapter<Adapter_LastPayDetails.ViewHolder> {

    private Context context;
    private List<Ser_Last_Pay.obj_detail> listinfo;
    private Number_Formater_Aln number_aln;

    /**
     * Only stores the context and builds a formatter; listinfo stays null until setData.
     */
    public Adapter_LastPayDetails(Context c) {
        context = c;
        number_aln=new Number_Formater_Aln();
    }

    public List<Ser_Last_Pay.obj_detail> getData() {
        return listinfo;
    }

    /**
     * Keeps the caller's list reference and calls no notify method, so the caller must notify the
     * adapter for shown rows to change.
     */
    public void setData(List<Ser_Last_Pay.obj_detail> list) {
        listinfo = list;
    }

    @NonNull
    @Override
    public Adapter_LastPayDetails.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View item = LayoutInflater.from(context).inflate(R.layout.item_last_pay_details, parent, false);
        return new ViewHolder(item);
    }

    @Override
    public void onBindViewHolder(@NonNull Adapter_LastPayDetails.ViewHolder holder, int position) {

        // Row numbers start at 1, so position 0 shows "1".
        holder.tv_row_item.setText("" + (position + 1));
        // Holders are recycled, so the factor link is hidden first. Only the status 1 branch with
        // a non-null file shows it again, so a reused holder never keeps the previous row's link.
        holder.ll_show_factor.setVisibility(View.GONE);
        // Status 1 shows the formatted paid price with the Toman suffix and the ok icon. Status 0
        // shows the pending icon, and any other value shows the ignore icon.
        if (listinfo.get(position).getStatus() == 1) {
            holder.tv_get.setText(Number_Formater_Aln.GetMoneyFormat(listinfo.get(position).getPayedPrice()) + " تومان");
            // The drawable goes in the right-hand slot of tv_status, sized to its own bounds; 0 in
            // the other slots means no icon there.
            holder.tv_status.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_ok_request, 0);
            if (listinfo.get(position).getFile() == null) {
                holder.ll_show_factor.setVisibility(View.GONE);
            } else
                holder.ll_show_factor.setVisibility(View.VISIBLE);


            if (listinfo.get(position).getFile() == null) {
                holder.ll_show_factor.setVisibility(View.GONE);
            } else
                holder.ll_show_factor.setVisibility(View.VISIBLE);

        } else if (listinfo.get(position).getStatus() == 0) {
            // Status 0 and every status other than 1 write the same fixed text into tv_get,
            // replacing any amount left from a recycled row.
            holder.tv_get.setText("\u0640\u0640");
            holder.tv_status.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_pending_request, 0);

        } else {
            holder.tv_get.setText("\u0640\u0640");
            holder.tv_status.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_ignore_request, 0);

        }


        // These two fields are set for every status, after the branch.
        holder.tv_created_date.setText(listinfo.get(position).getPayedDate());
        holder.tv_price_request.setText(Number_Formater_Aln.GetMoneyFormat(listinfo.get(position).getRequestPrice()) + " تومان");

        // The lambda captures the position from bind time and reads the file from listinfo when
        // clicked. For example, for row 3 it builds a one-item list with that row's file and sends
        // img_count 1, img_position 1 and the list under img_url.
        holder.tv_show_factor.setOnClickListener(view -> {
            List<String> list = new ArrayList<>();
            list.add(listinfo.get(position).getFile());
            Intent intent = new Intent(context, Act_ShowPic_adpter.class);
            intent.putExtra("img_count", 1);
            intent.putExtra("img_position", 1);
            // The cast holds because the list was built as an ArrayList just above.
            intent.putStringArrayListExtra("img_url", (ArrayList<String>) list);
            context.startActivity(intent);
        });

    }

    @Override
    public int getItemCount() {
        return listinfo.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_row_item)
        TextView tv_row_item;
        @BindView(R.id.tv_created_date)
        TextView tv_created_date;
        @BindView(R.id.tv_price_request)
        TextView tv_price_request;
        @BindView(R.id.tv_show_factor)
        TextView tv_show_factor;
        @BindView(R.id.ll_show_factor)
        LinearLayout ll_show_factor;
        @BindView(R.id.tv_status)
        TextView tv_status;
        @BindView(R.id.tv_get)
        TextView tv_get;


        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
