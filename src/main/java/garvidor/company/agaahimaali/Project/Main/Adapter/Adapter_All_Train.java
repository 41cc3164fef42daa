/*
 * Shows a list of Obj_Data items as cards, each with an image and a title. setData must supply the
 * list before the RecyclerView asks for a count or a bind. Each bind sizes the item from
 * Global.getSizeScreen, loads the image with Glide and installs a tap handler. A tap starts
 * Act_Train_Single for that item. When type is "main", each card is also narrowed to a fixed
 * width.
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

import java.util.List;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

import garvidor.company.agaahimaali.BaseModels.Obj_Data;
import garvidor.company.agaahimaali.Component.ClsSharedPreference;
import garvidor.company.agaahimaali.Component.Global;
import garvidor.company.agaahimaali.Component.Number_Formater_Aln;
import garvidor.company.agaahimaali.Data.DbAdapter;
import garvidor.company.agaahimaali.Project.Training.Activity.TrainSingle.Act_Train_Single;
import garvidor.company.agaahimaali.R;

public class Adapter_All_Train extends
        RecyclerView.Adapter<Adapter_All_Train.ViewHolder> {

    private String price;
    private ClsSharedPreference sharedPreference;
    private DbAdapter dbAdapter;
    private Context continst;
    /**
     * Compared with "main" on every bind, so it must be non-null; any other value leaves the card
     * width as the layout defines it.
     */
    String type;
    /**
     * Read directly on each bind and count; setData stores the caller's list itself rather than a
     * copy.
     */
    private List<Obj_Data> listinfo;
    private Number_Formater_Aln number_formater_aln;

    public List<Obj_Data> getData() {
        return listinfo;
    }

    /**
     * Only swaps the reference; the caller must notify the adapter for the RecyclerView to redraw.
     */
    public void setData(List<Obj_Data> listinfo) {
        this.listinfo = listinfo;

    }

    public Adapter_All_Train(Context continst, String type) {
        this.continst = continst;
        this.type = type;
        sharedPreference = new ClsSharedPreference(continst);

    }

    @NonNull
    @Override
    public Adapter_All_Train.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent,
                                                           int viewType) {
        // attachToRoot is false because RecyclerView adds the returned view to the parent itself.
        View convertView = LayoutInflater.from(continst).inflate(R.layout.item_all_train,
                parent, false);
        return new ViewHolder(convertView);

    }

    boolean percent_Active;

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {
        number_formater_aln = new Number_Formater_Aln();
        ViewGroup.LayoutParams params = holder.iv_train.getLayoutParams();
        // With a size of 1080 the image height becomes 216; this is set on every bind, so recycled
        // holders are resized the same way.
        params.height = Global.getSizeScreen(continst) / 5;
        holder.iv_train.setLayoutParams(params);


        if (type.equals("main")) {
            ViewGroup.LayoutParams params2 = holder.cl_Item.getLayoutParams();
            // Division happens before multiplication: 1080 / 5 = 216, then 216 * 2 = 432. For 1084
            // the result is also 432, since 1084 / 5 truncates to 216.
            params2.width = Global.getSizeScreen(continst) / 5 * 2;
            holder.cl_Item.setLayoutParams(params2);
        }


        holder.tv_title.setText(listinfo.get(position).getTitle());


        // Shows the placeholder until the image arrives, rounds all corners with radius 25 and
        // margin 0, and lets Glide keep both the source and transformed image on disk.
        Glide.with(continst)
                .load(Global.BASE_URL_FILE + listinfo.get(position).getImagePath())
                .placeholder(R.drawable.ic_placholder_large)
                .transform(new RoundedCornersTransformation(25, 0, RoundedCornersTransformation.CornerType.ALL))
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .dontAnimate()
                .into(holder.iv_train);



        // The listener captures the position passed to this bind and reads listinfo at that index
        // when tapped.
        holder.ll_click.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


                        Intent intent = new Intent(continst, Act_Train_Single.class);
                        // Act_Train_Single receives the item uuid under the "product_uuid" key.
                        intent.putExtra("product_uuid",listinfo.get(position).getUuid());
                        continst.startActivity(intent);




      }});
    }


    @Override
    public int getItemCount() {
        // Throws NullPointerException if setData has not been called yet.
        return listinfo.size();
    }


    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_image)
        ImageView iv_train;
        @BindView(R.id.tv_title)
        TextView tv_title;
        @BindView(R.id.cl_Item)
        ConstraintLayout cl_Item;
        @BindView(R.id.ll_click)
        LinearLayout ll_click;

        public ViewHolder(View itemView) {
            super(itemView);
            // ButterKnife.bind fills the four fields through
            // Adapter_All_Train$ViewHolder_ViewBinding; the returned Unbinder is not kept.
            ButterKnife.bind(this, itemView);
        }
    }


}
