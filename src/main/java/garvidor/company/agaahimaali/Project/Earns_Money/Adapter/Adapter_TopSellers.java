/*
 * Shows top sellers, one row per Obj_TopSeller, with full name, summed sales price and a round
 * avatar. The list is fixed at construction and there is no setter, so showing other data means
 * building a new adapter. Each bind reads one seller and fills the three views; the avatar is
 * loaded by Glide from Global.BASE_URL_FILE plus the seller's avatar path.
 */
package garvidor.company.agaahimaali.Project.Earns_Money.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;

import java.util.List;

import garvidor.company.agaahimaali.Component.Global;
import garvidor.company.agaahimaali.Project.Earns_Money.model.Obj_TopSeller;
import garvidor.company.agaahimaali.R;

public class Adapter_TopSellers extends RecyclerView.Adapter<Adapter_TopSellers.ViewHolder> {
    private Context context;
    private List<Obj_TopSeller> topSellers;

    /**
     * Stores the given list reference; getItemCount reads its size, so it must not be null.
     */
    public Adapter_TopSellers(Context context, List<Obj_TopSeller> topSellers) {
        this.context = context;
        this.topSellers = topSellers;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_top_sellers, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        Obj_TopSeller seller = topSellers.get(position);
        holder.tv_userName.setText(seller.getName() + " " + seller.getFamily());
        // The sum price is concatenated as is, without the money formatting the other adapters
        // apply, and gets the Toman suffix.
        holder.tv_price_item.setText(seller.getSumPrice()+ " تومان");
        // DiskCacheStrategy.ALL caches both the source and transformed images. The two transforms
        // are applied in the order given, circle crop first and center crop second. The
        // placeholder shows until the load finishes.
        Glide.with(context)
                .load(Global.BASE_URL_FILE + seller.getAvatar())
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(R.drawable.ic_placholder)
                .transform(new CircleCrop(), new CenterCrop())
                .dontAnimate()
                .into(holder.userImage);
    }

    @Override
    public int getItemCount() {
        return topSellers.size();
    }

    /**
     * Its fields are filled by Adapter_TopSellers$ViewHolder_ViewBinding when ButterKnife.bind
     * runs in the constructor.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_name_topSellers)
        TextView tv_userName;

        @BindView(R.id.tv_price_topSellers)
        TextView tv_price_item;

        @BindView(R.id.iv_item_topSellers)
        ImageView userImage;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
