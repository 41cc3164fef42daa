/*
 * Shows banks as selectable tiles in a RecyclerView and passes the chosen bank's uuid to the
 * hosting screen. setData must supply both the list and a type before binding. A type of "wallet"
 * sends the uuid to Act_WalletCharge.select_link and any other value sends it to
 * ActivityPayment_codeoff, so the context given to the constructor must be that activity.
 * row_index is shared between click handling and binding: a click stores the position and rebinds
 * every row, and only the row at row_index gets the red border.
 */
package garvidor.company.agaahimaali.Project.Wallet_Payment.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

import garvidor.company.agaahimaali.Component.ClsSharedPreference;
import garvidor.company.agaahimaali.Component.Global;
import garvidor.company.agaahimaali.Project.Wallet_Payment.Activity.payment_codeoff.ActivityPayment_codeoff;
import garvidor.company.agaahimaali.Project.Wallet_Payment.Activity.wallet_charge.Act_WalletCharge;
import garvidor.company.agaahimaali.Project.Wallet_Payment.Model.Obj_Bank;
import garvidor.company.agaahimaali.R;

public class Adapter_Bank extends RecyclerView.Adapter<Adapter_Bank.ItemViewHolder> {
    /**
     * Variable
     **/
    private List<Obj_Bank> listinfo;
    private Context continst;
    private ClsSharedPreference sharedPreferences;
/**
 * Position of the selected tile. As an int field it starts at 0, so the first bank counts as
 * selected before any click.
 */
int row_index;
String type;
    /**
     * Constructor
     **/
    public Adapter_Bank(Context continst) {
        this.continst = continst;
        sharedPreferences = new ClsSharedPreference(this.continst);
    }
    public List<Obj_Bank> getData() {
        return listinfo;
    }

    /**
     * Only swaps the list reference and type; no notify call is made here. type must not be null,
     * because binding calls equals on it.
     */
    public void setData(List<Obj_Bank> data,String type) {
        this.listinfo = data;
        this.type=type;
    }

    /**
     * Empties the list in place, which is the same list object given to setData. It throws if
     * setData was never called, since listinfo starts null.
     */
    public void clear() {
        this.listinfo.clear();
    }

    @NonNull
    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(continst).inflate(R.layout.item_bank, parent, false);
        return new ItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ItemViewHolder holder, final int position) {
         // The logo and tile are sized on every bind, before the row's content is filled.
         setSize(holder);
        holder.tv_title.setText(listinfo.get(position).getTitle());

        // The image path is appended to Global.BASE_URL_FILE, every cached form is kept on disk,
        // corners are rounded with radius 15, and a placeholder shows while loading.
        Glide.with(continst)
                .load(Global.BASE_URL_FILE + listinfo.get(position).getImage()).diskCacheStrategy(DiskCacheStrategy.ALL)
                .apply(RequestOptions.bitmapTransform(new RoundedCorners(15)))
                .placeholder(R.drawable.ic_placholder).dontAnimate()
                .into(holder.iv_bank);

        holder.rl_click.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // position is the one captured at this bind. The click marks it selected and
                // reports its uuid, then redraws all rows so the old tile loses its border.
                row_index = position;
                if(type.equals("wallet"))
                { ((Act_WalletCharge) continst).select_link(listinfo.get(position).getUuid());}
                else
                {
                    ((ActivityPayment_codeoff) continst).select_link(listinfo.get(position).getUuid());
                }
                notifyDataSetChanged();
            }
        });
        // Binding the selected row also calls select_link, so every rebind of that row reports the
        // same uuid again. Because row_index starts at 0, the first bank is reported as soon as it
        // is shown.
        if (row_index==position){
            if(type.equals("wallet"))
            {((Act_WalletCharge) continst).select_link(listinfo.get(position).getUuid());}
            else
            {   ((ActivityPayment_codeoff) continst).select_link(listinfo.get(position).getUuid());   }

            holder.root.setBackground(continst.getResources().getDrawable(R.drawable.border_red_radius));

        }
        else{
            holder.root.setBackground(continst.getResources().getDrawable(R.drawable.border_shadow_radius));

        }
    }

    @Override
    public int getItemCount() {
        // setData must come before the adapter is attached and counted, because listinfo starts
        // null.
        return listinfo.size();
    }

    public static class ItemViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_bank)
        ImageView iv_bank;

        @BindView(R.id.rlClick)
        RelativeLayout rl_click;

        @BindView(R.id.tv_title)
        TextView tv_title;

        @BindView(R.id.root)
        RelativeLayout root;

        public ItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Sets the logo height and the tile width to one sixth of Global.getSizeScreen. For example, a
     * value of 1080 gives 180 for both. The params objects are edited and set back so the views
     * lay out again.
     */
    public void setSize(ItemViewHolder holder) {
        ViewGroup.LayoutParams params = holder.iv_bank.getLayoutParams();
        params.height = Global.getSizeScreen(continst) /6;
        holder.iv_bank.setLayoutParams(params);

        ViewGroup.LayoutParams params2= holder.root.getLayoutParams();
        params2.width = Global.getSizeScreen(continst) /6;

        holder.root.setLayoutParams(params2);

    }
}
