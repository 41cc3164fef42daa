/*
 * Lists subset members, each with a round avatar, full name, buy-month text and a percent shown
 * both as text and in a progress bar. Data comes from setData, which must run before the adapter
 * is attached because getItemCount reads listinfo without a null check. Every bind resizes the
 * avatar from the screen size, then loads the image through Glide from Global.BASE_URL_FILE plus
 * the member's image path.
 */
package garvidor.company.agaahimaali.Project.Earns_Money.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;

import java.util.List;

import garvidor.company.agaahimaali.Component.ClsSharedPreference;
import garvidor.company.agaahimaali.Component.Global;
import garvidor.company.agaahimaali.Project.Earns_Money.model.Ser_Subset;
import garvidor.company.agaahimaali.R;

public class Adapter_SubSet extends RecyclerView.Adapter<Adapter_SubSet.ItemViewHolder> {

    private Context continst;
    private List<Ser_Subset.Obj_Subset> listinfo;
    private ClsSharedPreference sharedPreference;

    /**
     * listinfo is left null here; only setData assigns it.
     */
    public Adapter_SubSet(Context c) {
        continst = c;
        sharedPreference = new ClsSharedPreference(continst);
    }

    public List<Ser_Subset.Obj_Subset> getData() {
        return listinfo;
    }

    /**
     * Stores the caller's list as is and does not notify the adapter.
     */
    public void setData(List<Ser_Subset.Obj_Subset> list) {
        listinfo = list;
    }

    @NonNull
    @Override
    public Adapter_SubSet.ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View item = LayoutInflater.from(continst).inflate(R.layout.item_subset, parent, false);
        return new ItemViewHolder(item);
    }

    @Override
    public void onBindViewHolder(@NonNull Adapter_SubSet.ItemViewHolder holder, int position) {
        // The avatar is made square at one seventh of Global.getSizeScreen, using integer
        // division. For example, a value of 1080 gives 154 pixels per side. This is reapplied on
        // every bind.
        ViewGroup.LayoutParams param = holder.iv_user.getLayoutParams();
        param.width = Global.getSizeScreen(continst) / 7;
        param.height = Global.getSizeScreen(continst) / 7;
        holder.iv_user.setLayoutParams(param);

        holder.tv_name.setText(listinfo.get(position).getName() + " " + listinfo.get(position).getFamily());
        holder.tv_level_buy.setText(listinfo.get(position).getBuyMonth());

        // The same percent value feeds both views. For example, 40 shows "%40" and sets the bar to
        // 40; ProgressBar clamps values outside its range.
        holder.tv_present.setText("%" + listinfo.get(position).getPercent());
        holder.progressbar.setProgress(listinfo.get(position).getPercent());


        // Glide replaces any pending load on this recycled ImageView. It crops the result to a
        // circle, skips the fade-in and shows the placeholder until the image arrives.
        Glide.with(continst).load(Global.BASE_URL_FILE + listinfo.get(position).getImage())
                .transform(new CircleCrop())
                .dontAnimate()
                .placeholder(R.drawable.ic_placeholder_user)
                .into(holder.iv_user);


    }

    @Override
    public int getItemCount() {
        return listinfo.size();
    }

    /**
     * The six fields are filled by Adapter_SubSet$ItemViewHolder_ViewBinding during
     * ButterKnife.bind.
     */
    public class ItemViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ll_main)
        LinearLayout ll_main;
        @BindView(R.id.iv_user)
        ImageView iv_user;
        @BindView(R.id.tv_present)
        TextView tv_present;
        @BindView(R.id.tv_name)
        TextView tv_name;
        @BindView(R.id.tv_level_buy)
        TextView tv_level_buy;
        @BindView(R.id.progressbar)
        ProgressBar progressbar;


        public ItemViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
