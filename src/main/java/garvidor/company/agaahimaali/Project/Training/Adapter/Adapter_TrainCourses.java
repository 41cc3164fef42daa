/*
 * Lists training sections as an accordion: opening one section closes the others, and an open
 * section shows its courses in a nested list backed by a new Adapter_Courses. Binding a row
 * derives the price label and buy button from the price string. "-1", "-2", "-3" and "0" are
 * special cases, and a lower nonzero discount switches the row to the discount layout. Tapping the
 * header runs onClickItem, which flips the expand flags in the shared Obj_Data list. Tapping buy
 * passes the effective price to the registered onClickListener.
 */
package garvidor.company.agaahimaali.Project.Training.Adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

import garvidor.company.agaahimaali.BaseModels.Obj_Data;
import garvidor.company.agaahimaali.Component.CustomTextView;
import garvidor.company.agaahimaali.Component.Number_Formater_Aln;
import garvidor.company.agaahimaali.Component.RichText;
import garvidor.company.agaahimaali.R;

public class Adapter_TrainCourses extends RecyclerView.Adapter<Adapter_TrainCourses.ViewHolder> {

    /**
     * Must be called before any buy tap, because the buy handler calls the listener directly.
     */
    public void setListener(onClickListener listener) {
        this.listener = listener;
    }

    private onClickListener listener;
    private Context continst;
    private Number_Formater_Aln number_aln;
    /**
     * Shared model list. onClickItem writes each item's expand flag and arrow icon here and
     * onBindViewHolder reads them back, so the open state survives recycling.
     */
    private List<Obj_Data> dirNodes;
    /**
     * Overwritten on each bind and each buy tap. Right after a bind it holds the price handed to
     * the nested Adapter_Courses.
     */
    private String price;
    String Train_uuid;

    public Adapter_TrainCourses(Context continst, List<Obj_Data> dirNodes, String Train_uuid) {
        this.continst = continst;
        this.dirNodes = dirNodes;
        this.Train_uuid = Train_uuid;
        number_aln = new Number_Formater_Aln();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(continst).inflate(R.layout.item_train1, parent, false);

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        final Obj_Data course = dirNodes.get(position);

        // The arrow icon comes from the model, so rows rebound after notifyDataSetChanged show the
        // icon that onClickItem stored.
        holder.ivArrow.setImageResource(course.getExpandIcone());
        LinearLayoutManager layoutManager = new LinearLayoutManager(continst, RecyclerView.VERTICAL, false);
        holder.recyclerCourses.setLayoutManager(layoutManager);

        holder.tvTitle.setRichText(course.getTitle());
        price = course.getPrice();
        // The discount views and the tvPayed color are reset first, because a recycled holder may
        // still show the state of a discounted, paid or unavailable section.
        holder.ll_discuss_price.setVisibility(View.GONE);
        holder.reject.setVisibility(View.GONE);
        holder.tvPayed.setTextColor(holder.payedColors);
        // -1 and -3 get the same gray label, -2 a green label, and 0 its own label. All four hide
        // the buy button.
        if (course.getPrice().equals("-1")) {
            holder.tvPayed.setText("غیر قابل خرید");
            holder.tvPayed.setTextColor(continst.getResources().getColor(R.color.gray_656565));
            holder.tvBuyCourse.setVisibility(View.GONE);
        } else if (course.getPrice().equals("-2")) {
            holder.tvPayed.setText("پرداخت شده");
            holder.tvPayed.setTextColor(continst.getResources().getColor(R.color.green_00c617));
            holder.tvBuyCourse.setVisibility(View.GONE);
            holder.ll_discuss_price.setVisibility(View.GONE);
            holder.reject.setVisibility(View.GONE);
        } else if (course.getPrice().equals("-3")) {
            holder.tvPayed.setText("غیر قابل خرید");
            holder.tvPayed.setTextColor(continst.getResources().getColor(R.color.gray_656565));
            holder.tvBuyCourse.setVisibility(View.GONE);

        } else if (course.getPrice().equals("0")) {
            holder.tvPayed.setText("رایگان");
            holder.tvBuyCourse.setVisibility(View.GONE);
        } else {
            // A discount applies only when, with commas removed, it is nonzero and below the
            // price. For example, price 50,000 with discount 40,000 shows the discount row and
            // sets price to 40,000, while a discount of 0 or 60,000 leaves the row hidden. Both
            // strings must parse as int, or parseInt throws.
            if (course.getDiscountPrice() != null) {


                if (course.getDiscountPrice() != null && !course.getDiscountPrice().equals("")&&
                        Integer.parseInt(course.getDiscountPrice().replace(",", "")) != 0 &&
                        (Integer.parseInt(course.getDiscountPrice().replace(",", "")) < Integer.parseInt(course.getPrice().replace(",", "")))) {
                    price = course.getDiscountPrice();
                    holder.ll_discuss_price.setVisibility(View.VISIBLE);
                    holder.reject.setVisibility(View.VISIBLE);
                    holder.tv_discuss_price.setText(course.getDiscountPrice());
                    holder.tvPayed.setTextColor(continst.getResources().getColor(R.color.gray_595959));
                }else {
                    holder.ll_discuss_price.setVisibility(View.GONE);

                }


            }

            // The full price is always shown here through GetMoneyFormat plus the currency word.
            // With a discount this text is grayed and the discount appears in tv_discuss_price.
            holder.tvPayed.setText(Number_Formater_Aln.GetMoneyFormat(course.getPrice()) + " تومان ");
            holder.tvBuyCourse.setVisibility(View.VISIBLE);
        }


        // An open section gets the background_comment_me drawable and a closed one a transparent
        // color.
        if (course.isExpand()) {
            holder.clParent.setBackground(continst.getResources().getDrawable(R.drawable.background_comment_me));
        } else {
            holder.clParent.setBackgroundColor(continst.getResources().getColor(R.color.transparent));
        }
        // A new nested adapter is built on every bind with the section's courses and the effective
        // price from above, so a paid section ("-2") hides the last course's vItem.
        Adapter_Courses adapter_courses = new Adapter_Courses(continst, course.getCourse(), price,Train_uuid,course.getUuid());

        // Only open rows attach the nested adapter; closed rows are just hidden.
        if (dirNodes.get(position).isExpand() == false) {
            holder.recyclerCourses.setVisibility(View.GONE);
        } else {
            holder.recyclerCourses.setVisibility(View.VISIBLE);
            holder.recyclerCourses.setAdapter(adapter_courses);

        }


        holder.clickItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // position is the bind-time value, and it is the row onClickItem leaves open while
                // closing the rest.
                onClickItem(course, holder, adapter_courses, position);
            }
        });



        holder.tvBuyCourse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The discount rule from binding is re-checked at tap time, so the callback
                // receives the discount price when it applies and the full price otherwise.
                if (course.getDiscountPrice() != null && !course.getDiscountPrice().equals("")
                        && (Integer.parseInt(course.getDiscountPrice().replace(",", "")) != 0) && (Integer.parseInt(course.getDiscountPrice().replace(",", "")) < Integer.parseInt(course.getPrice().replace(",", "")))) {
                    price = course.getDiscountPrice();
                } else {
                    price = course.getPrice();
                }
                listener.onItemClick(course.getUuid(), Train_uuid, "training", price);
            }
        });

    }

    /**
     * Expanding a row collapses every other row in the model, then notifyDataSetChanged redraws
     * them. Collapsing changes only this row's views, flag and icon field.
     */
    private void onClickItem(Obj_Data course, ViewHolder viewHolder, RecyclerView.Adapter adapter_course, int position) {
        if (course.isExpand() == false) {
            course.setExpand(true);
            course.setExpandIcone(R.drawable.ic_arrow_top);
            for (int i = 0; i < dirNodes.size(); i++) {
                if (i != position) {
                    dirNodes.get(i).setExpand(false);
                    dirNodes.get(i).setExpandIcone(R.drawable.ic_arrow_down);
                }
            }
            viewHolder.recyclerCourses.setVisibility(View.VISIBLE);
            if (viewHolder.recyclerCourses.getVisibility() == View.VISIBLE) {
                viewHolder.recyclerCourses.setAdapter(adapter_course);
                viewHolder.ivArrow.setImageResource(R.drawable.ic_arrow_top);
            }

            // Rebinding every row makes the other rows show the closed state just written to their
            // models. This row's own views were already updated above.
            notifyDataSetChanged();
        } else {
            course.setExpand(false);
            course.setExpandIcone(R.drawable.ic_arrow_down);
            // Closing touches only this row, so there is no notify call; the model change is
            // picked up the next time the row is bound.
            viewHolder.recyclerCourses.setVisibility(View.GONE);
            viewHolder.ivArrow.setImageResource(R.drawable.ic_arrow_down);
        }

    }

    @Override
    public int getItemCount() {
        return dirNodes.size();
    }


    public interface onClickListener {
        void onItemClick(String product_uuid, String Train_uuid, String type, String price);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_title)
        RichText tvTitle;
        @BindView(R.id.tv_payed)
        CustomTextView tvPayed;
        @BindView(R.id.iv_arrow)
        ImageView ivArrow;
        @BindView(R.id.cl_parent)
        ConstraintLayout clParent;
        @BindView(R.id.recycler_courses)
        RecyclerView recyclerCourses;
        @BindView(R.id.tv_buy_course)
        CustomTextView tvBuyCourse;
        @BindView(R.id.clickItem)
        View clickItem;

        @BindView(R.id.tv_discuss_price)
        CustomTextView tv_discuss_price;

        @BindView(R.id.ll_discuss_price)
        LinearLayout ll_discuss_price;

        @BindView(R.id.reject)
        View reject;
        /**
         * Text colors from the layout, captured once so each bind can undo the gray or green set
         * for an earlier section.
         */
        ColorStateList payedColors;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            payedColors = tvPayed.getTextColors();
        }
    }
}
