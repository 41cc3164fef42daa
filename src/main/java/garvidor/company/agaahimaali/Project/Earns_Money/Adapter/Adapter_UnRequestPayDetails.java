/*
 * Shows pay-detail records as cards, each with the user name, the product name in parentheses, the
 * user's share of the price and a circular avatar. Tapping a card opens Dialog_RequestPayDetail
 * for that record's id. The owner supplies the list through setData, and the RecyclerView then
 * drives onCreateViewHolder and onBindViewHolder. The nested ViewHolder gets its views from the
 * binding class of the same name. The Activity serves as the inflation context, the Glide
 * lifecycle owner and the source of the fragment manager.
 */
package garvidor.company.agaahimaali.Project.Earns_Money.Adapter;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;

import java.util.List;

import garvidor.company.agaahimaali.Component.Global;
import garvidor.company.agaahimaali.Component.Number_Formater_Aln;
import garvidor.company.agaahimaali.Project.Earns_Money.Dialog.Request_Pay.Dialog_RequestPayDetail;
import garvidor.company.agaahimaali.Project.Earns_Money.model.Ser_Pay_Detail;
import garvidor.company.agaahimaali.R;

public class Adapter_UnRequestPayDetails extends RecyclerView.Adapter<Adapter_UnRequestPayDetails.ViewHolder> {
    /**
     * Held by reference as passed to setData. getItemCount reads its size directly, so it must be
     * set before the RecyclerView lays out.
     */
    private List<Ser_Pay_Detail.obj_detail> listinfo;
    private Activity activity;
    private Number_Formater_Aln number_aln;


    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_title_item)
        TextView tv_title_item;
        @BindView(R.id.tv_myprice_item)
        TextView tv_myprice_item;
        @BindView(R.id.iv_user_item_request_pay_detail)
        ImageView userImage;
        @BindView(R.id.cv_parent_request_pay_detail)
        CardView parent;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

        }
    }

    public Adapter_UnRequestPayDetails(Activity activity) {
        this.activity = activity;
        number_aln = new Number_Formater_Aln();

    }

    public List<Ser_Pay_Detail.obj_detail> getData() {
        return this.listinfo;
    }

    /**
     * Only swaps the reference and makes no notify call, so callers refresh the adapter themselves
     * when the list changes after it is displayed.
     */
    public void setData(List<Ser_Pay_Detail.obj_detail> listinfo) {
        this.listinfo = listinfo;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View viewitem = LayoutInflater.from(activity).inflate(R.layout.item_request_pay_details, viewGroup, false);
        ViewHolder holder = new ViewHolder(viewitem);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder viewHolder, final int position) {
        viewHolder.tv_title_item.setText(listinfo.get(position).getNameUser() + "\n (" + listinfo.get(position).getNameProduct() + ") ");
        viewHolder.tv_myprice_item.setText(Number_Formater_Aln.GetMoneyFormat(String.valueOf(listinfo.get(position).getMyPrice())) + " تومان");
        // The record's avatar path is appended to Global.BASE_URL_FILE. The placeholder shows
        // until the image arrives, and the circle crop is applied before the center crop.
        Glide.with(activity)
                .load(Global.BASE_URL_FILE + listinfo.get(position).getAvatar())
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(R.drawable.ic_placeholder_user)
                .transform(new CircleCrop(), new CenterCrop())
                .dontAnimate()
                .into(viewHolder.userImage);

        viewHolder.parent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog is shown only when the activity is neither destroyed nor finishing,
                // so a tap that arrives during teardown opens nothing.
                if (!activity.isDestroyed()) {
                    if (!activity.isFinishing()) {
                        Dialog_RequestPayDetail dialog_fragment_request_pay = new Dialog_RequestPayDetail();
                        Bundle b = new Bundle();
                        // Only the record id travels to the dialog, under the key "id", and the
                        // dialog's own toString serves as its fragment tag.
                        b.putInt("id", listinfo.get(position).getId());
                        dialog_fragment_request_pay.setArguments(b);
                        dialog_fragment_request_pay.setCancelable(true);
                        dialog_fragment_request_pay.show(activity.getFragmentManager(),
                                dialog_fragment_request_pay.toString());
                    }
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return listinfo.size();
    }
}
