/*
 * Shows Obj_FreeProduct items in one of two layouts, chosen once by the type string passed to the
 * constructor. The view type depends only on type, never on position. So with "main" every row is
 * a ViewHolderMain card that opens Act_AllFiles. Every other value gives ViewHolderMore cards that
 * also show a description and open Act_FreeCourse. Within the More layout, "all" stretches the
 * image to the cell width, while other values use fixed one-third-screen cells. setData must run
 * before the list is counted or bound.
 */
package garvidor.company.agaahimaali.Project.Main.Adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;

import java.util.List;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

import garvidor.company.agaahimaali.Component.Global;
import garvidor.company.agaahimaali.Component.RichText;
import garvidor.company.agaahimaali.Project.AllFiles.Act_AllFiles;
import garvidor.company.agaahimaali.Project.FreeCourse.Activity.Act_FreeCourse;
import garvidor.company.agaahimaali.Project.Main.Model.Obj_FreeProduct;
import garvidor.company.agaahimaali.R;

public class Adapter_FreeProduct extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private List<Obj_FreeProduct> listinfo;
    /**
     * View type ids returned by getItemViewType and checked in onCreateViewHolder.
     */
    private final int TYPE_MAIN = 0;
    private final int TYPE_MORE = 1;
    /**
     * Must be non-null: it is compared with "main" in getItemViewType and with "all" when binding
     * ViewHolderMore.
     */
    private String type;


    /**
     * Returns the live list the adapter reads from, not a copy.
     */
    public List<Obj_FreeProduct> getDate() {
        return listinfo;
    }

    /**
     * Stores the reference only; the caller has to notify the adapter of the change.
     */
    public void setData(List<Obj_FreeProduct> listinfo) {
        this.listinfo = listinfo;
    }

    public Adapter_FreeProduct(Context context, String type) {
        this.context = context;
        this.type = type;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Any viewType other than TYPE_MAIN falls to the More layout.
        if (viewType == TYPE_MAIN) {
            View convertView = LayoutInflater.from(context).inflate(R.layout.item_free_course,
                    parent, false);
            return new ViewHolderMain(convertView);
        } else {
            View convertView = LayoutInflater.from(context).inflate(R.layout.item_free_file,
                    parent, false);
            return new ViewHolderMore(convertView);
        }

    }


    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder_, final int position) {

        // The holder class follows from viewType, so this check mirrors getItemViewType.
        if (holder_ instanceof ViewHolderMain) {
            final ViewHolderMain holder = (ViewHolderMain) holder_;

            ViewGroup.LayoutParams params = holder.ivCategory.getLayoutParams();
            // Screen size 1080 gives a 360 by 270 image, a 4:3 box.
            params.width = Global.getSizeScreen(context) / 3;
            params.height = Global.getSizeScreen(context) / 4;
            holder.ivCategory.setLayoutParams(params);


            // Shows the placeholder until loading ends, rounds corners with radius 25, and caches
            // source and transformed images on disk.
            Glide.with(context)
                    .load(Global.BASE_URL_FILE + listinfo.get(position).getImage())
                    .placeholder(R.drawable.ic_placholder_large)
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .transform(new RoundedCornersTransformation(25, 0, RoundedCornersTransformation.CornerType.ALL))
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .dontAnimate()
                    .into(holder.ivCategory);


            holder.tvTitle.setRichText(listinfo.get(position).getTitle());


            holder.llParent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Act_AllFiles receives both the uuid under "product_uuid" and the title under
                    // "title".
                    Intent intent =new Intent(context, Act_AllFiles.class);
                    intent.putExtra("product_uuid",listinfo.get(position).getUuid());
                    intent.putExtra("title", listinfo.get(position).getTitle());
                    context.startActivity(intent);
                }
            });
        } else {


            final ViewHolderMore holder = (ViewHolderMore) holder_;


            ViewGroup.LayoutParams params = holder.ivCategory.getLayoutParams();
            // type is fixed per adapter, so every bind of this adapter takes the same branch and
            // recycled holders never need their params reset.
            if (type.equals("all")) {
                params.width = LinearLayout.LayoutParams.MATCH_PARENT;
                // Multiplying before dividing keeps precision: with size 1080 and 16dp converting
                // to 48px, (540 - 48) * 3 / 4 = 1476 / 4 = 369.
                params.height = (Global.getSizeScreen(context) / 2 - Global.convertDpToPixel(16, context)) * 3 / 4;
                holder.ivCategory.setLayoutParams(params);

                // Stretches the card to the cell as well, so the full-width image is not clipped
                // by a narrower card.
                ViewGroup.LayoutParams paramsCV = holder.cvImageView.getLayoutParams();
                paramsCV.width = LinearLayout.LayoutParams.MATCH_PARENT;
                holder.cvImageView.setLayoutParams(paramsCV);

            } else {
                // Same one-third by one-quarter box as the Main layout; 1080 gives 360 by 270.
                params.width = Global.getSizeScreen(context) / 3;
                params.height = Global.getSizeScreen(context) / 4;
                holder.ivCategory.setLayoutParams(params);

                // The whole cell is made as wide as its image, so title and description wrap
                // within that width.
                ViewGroup.LayoutParams params2 = holder.llParent.getLayoutParams();
                params2.width = Global.getSizeScreen(context) / 3;
                holder.llParent.setLayoutParams(params2);
            }


            Glide.with(context)
                    .load(Global.BASE_URL_FILE + listinfo.get(position).getImage())
                    .placeholder(R.drawable.ic_placholder_large)
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .transform(new RoundedCornersTransformation(25, 0, RoundedCornersTransformation.CornerType.ALL))
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .dontAnimate()
                    .into(holder.ivCategory);

            holder.tvTitle.setRichText(listinfo.get(position).getTitle());
            // Only the More layout has a description view.
            holder.tvContent.setRichText(listinfo.get(position).getDescription());


            holder.llParent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {


                    // Unlike the Main branch, only the uuid is passed; no title extra is sent.
                    Intent intent = new Intent(context, Act_FreeCourse.class);
                    intent.putExtra("product_uuid", listinfo.get(position).getUuid());
                    context.startActivity(intent);


                }
            });
        }


    }


    @Override
    public int getItemCount() {
        // Throws NullPointerException until setData has been called.
        return listinfo.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Ignores position, so all rows share one view type and one layout.
        if (type.equals("main")) {
            return TYPE_MAIN;
        } else {
            return TYPE_MORE;
        }
    }

    /**
     * Static nested holders, so they hold no reference to the adapter.
     */
    public static class ViewHolderMain extends RecyclerView.ViewHolder {
        @BindView(R.id.cv_imageView)
        CardView cvImageView;
        @BindView(R.id.iv_category)
        ImageView ivCategory;
        @BindView(R.id.tv_title)
        RichText tvTitle;
        @BindView(R.id.ll_parent)
        LinearLayout llParent;


        public ViewHolderMain(View itemview) {
            super(itemview);
            ButterKnife.bind(this, itemview);
        }
    }

    public static class ViewHolderMore extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_category)
        ImageView ivCategory;
        @BindView(R.id.cv_imageView)
        CardView cvImageView;
        @BindView(R.id.tv_title)
        RichText tvTitle;
        @BindView(R.id.tv_content)
        RichText tvContent;
        @BindView(R.id.ll_parent)
        LinearLayout llParent;

        public ViewHolderMore(View itemview) {
            super(itemview);
            ButterKnife.bind(this, itemview);
        }
    }


}
