/*
 * Shows Obj_Data items as cards with image, title and description, and a tap opens Act_FreeCourse
 * for the item. The int type picks the mode. 0 narrows each card to a fixed width and caps the
 * count at five. Any other value shows every item at the layout's width. setData must supply the
 * list before the RecyclerView counts or binds.
 */
package garvidor.company.agaahimaali.Project.Main.Adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;

import java.util.List;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

import garvidor.company.agaahimaali.BaseModels.Obj_Data;
import garvidor.company.agaahimaali.Component.Global;
import garvidor.company.agaahimaali.Project.FreeCourse.Activity.Act_FreeCourse;
import garvidor.company.agaahimaali.R;

public class Adapter_Train_Main extends
        RecyclerView.Adapter<Adapter_Train_Main.ViewHolder> {

    private Context continst;
    /**
     * Compared with 0 in both onBindViewHolder and getItemCount, so both width and item cap follow
     * this one value.
     */
    private int type;
    private List<Obj_Data> listinfo;

    public List<Obj_Data> getData() {
        return listinfo;
    }

    /**
     * Stores the reference only; the caller must notify the adapter so the change is drawn.
     */
    public void setData(List<Obj_Data> listinfo) {
        this.listinfo = listinfo;
    }

    public Adapter_Train_Main(Context continst, int type) {
        this.continst = continst;
        this.type = type;
    }

    @NonNull
    @Override
    public Adapter_Train_Main.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent,
                                                            int viewType) {
        View convertView = LayoutInflater.from(continst).inflate(R.layout.item_train_main,
                parent, false);
        return new ViewHolder(convertView);

    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {


        ViewGroup.LayoutParams params = holder.iv_image.getLayoutParams();
        // Screen size 1080 gives an image height of 270 on every bind.
        params.height = Global.getSizeScreen(continst) / 4;
        holder.iv_image.setLayoutParams(params);


        if (type == 0) {
            ViewGroup.LayoutParams params2 = holder.cl_Item.getLayoutParams();
            // Division first: 1080 / 5 = 216, then * 2 = 432.
            params2.width = Global.getSizeScreen(continst) / 5 * 2;
            holder.cl_Item.setLayoutParams(params2);
        }

        // A TextView only scrolls a marquee ellipsize while selected, so this lets a long title
        // scroll if the layout asks for it.
        holder.tv_title.setSelected(true);
        holder.tv_title.setText(listinfo.get(position).getTitle());
        holder.tv_content.setText(listinfo.get(position).getDescription());


        Glide.with(continst)
                .load(Global.BASE_URL_FILE + listinfo.get(position).getImagePath())
                .placeholder(R.drawable.ic_placholder_large)
                .transition(DrawableTransitionOptions.withCrossFade())
                .transform(new RoundedCornersTransformation(25, 0, RoundedCornersTransformation.CornerType
                        .ALL))
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .dontAnimate()
                .into(holder.iv_image);




        holder.ll_click.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the item uuid under "product_uuid" to Act_FreeCourse.
                Intent intent = new Intent(continst, Act_FreeCourse.class);
                intent.putExtra("product_uuid", listinfo.get(position).getUuid());
                continst.startActivity(intent);

            }
        });


    }


    @Override
    public int getItemCount() {


        if (type == 0) {
            // the main page shows at most five items
            return Math.min(5, listinfo.size());
        } else {
            return listinfo.size();
        }


    }


    /**
     * ButterKnife fills these fields through Adapter_Train_Main$ViewHolder_ViewBinding when the
     * holder is constructed.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_image)
        ImageView iv_image;
        @BindView(R.id.tv_title)
        TextView tv_title;
        @BindView(R.id.tv_content)
        TextView tv_content;
        @BindView(R.id.cl_Item)
        ConstraintLayout cl_Item;
        @BindView(R.id.ll_click)
        LinearLayout ll_click;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


}
