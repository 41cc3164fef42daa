/*
 * Shows the child courses of one training section as a list, one row per Obj_Data in the given
 * list. Each bind sizes and loads the round thumbnail, numbers the title, and sets the divider
 * visibility from the section price. It also attaches a tap handler that opens either the
 * single-voice course screen or the regular course screen, passing the child uuid and the two
 * uuids given to the constructor. Every position uses the same view type and holder, so the list
 * size alone decides the row count.
 */
package garvidor.company.agaahimaali.Project.Training.Adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;

import java.util.List;

import garvidor.company.agaahimaali.BaseModels.Obj_Data;
import garvidor.company.agaahimaali.Component.ClsSharedPreference;
import garvidor.company.agaahimaali.Component.CustomTextView;
import garvidor.company.agaahimaali.Component.Dialog_Custom;
import garvidor.company.agaahimaali.Component.Global;
import garvidor.company.agaahimaali.Component.RichText;
import garvidor.company.agaahimaali.Project.Course.Activity.Act_Course;
import garvidor.company.agaahimaali.Project.Course.Activity.Act_Course_Single_Voice;
import garvidor.company.agaahimaali.R;

public class Adapter_Courses extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public static final int VIEW_TYPE_COURSES = 0;
    private Context context;
    /**
     * The caller's list, stored without copying and read by index on every bind and tap.
     */
    private List<Obj_Data> childeren;
    private ClsSharedPreference sharedPreference;
    private Dialog_Custom Dialog_CustomeInst;
    /**
     * Price string of the parent section; here only the value "-2" changes what is shown.
     */
    private String price;
    private String Train_uuid;
    private String uuid_parent;


    public Adapter_Courses(Context context, List<Obj_Data> childeren, String price, String uuid_parent, String Train_uuid) {
        this.context = context;
        this.childeren = childeren;
        this.price = price;
        this.Train_uuid = Train_uuid;
        this.uuid_parent = uuid_parent;

        sharedPreference = new ClsSharedPreference(context);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // viewType is ignored, so every row inflates item_course into a ViewHolderCoursese, which
        // matches getItemViewType.
        View v1 = LayoutInflater.from(context).inflate(R.layout.item_course, parent, false);
        return new ViewHolderCoursese(v1);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        int i = position;

        if (holder instanceof ViewHolderCoursese) {
            ViewHolderCoursese viewHolderCoursese = (ViewHolderCoursese) holder;

            ViewGroup.LayoutParams params = viewHolderCoursese.ivTrainImage.getLayoutParams();
            // The thumbnail is a square one seventh of Global.getSizeScreen, using integer
            // division: a value of 1080 gives 154 pixels per side. The params are reapplied on
            // every bind so recycled rows get the same size.
            params.height = Global.getSizeScreen(context) / 7;
            params.width = Global.getSizeScreen(context) / 7;
            viewHolderCoursese.ivTrainImage.setLayoutParams(params);

            // When the parent price is "-2", the vItem view of the last child is hidden. Every
            // other item shows it.
            if (price.equals("-2") && i == childeren.size() - 1) {
                viewHolderCoursese.vItem.setVisibility(View.GONE);
            } else {
                viewHolderCoursese.vItem.setVisibility(View.VISIBLE);
            }

            Obj_Data child = childeren.get(i);
            // Glide loads BASE_URL_FILE plus the child's image path, caches all variants on disk,
            // shows the placeholder until the image arrives, and applies a circle crop and then a
            // center crop with no animation.
            Glide.with(context)
                    .load(Global.BASE_URL_FILE + child.getImagePath())
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .placeholder(R.drawable.ic_placholder)
                    .transform(new CircleCrop(), new CenterCrop())
                    .dontAnimate()
                    .into(viewHolderCoursese.ivTrainImage);

            // Numbering is 1-based from the adapter position: position 0 with the title Intro
            // reads 1.Intro.
            viewHolderCoursese.tvTitleCourse.setRichText((position + 1) + "." + child.getTitle());

            viewHolderCoursese.clickItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The audio flag is re-read from the list at tap time using the bind-time
                    // index, while the extras use the child captured at bind time. A flag of 1
                    // opens Act_Course_Single_Voice and any other value opens Act_Course, both
                    // with the same three extras.
                    if (childeren.get(i).getAudioCourse() == 1) {
                        Intent intent = new Intent(context, Act_Course_Single_Voice.class);
                        intent.putExtra("product_uuid", child.getUuid());
                        intent.putExtra("uuid_parent", uuid_parent);
                        intent.putExtra("uuid_train", Train_uuid);
                        context.startActivity(intent);
                    } else {
                        Intent intent = new Intent(context, Act_Course.class);
                        intent.putExtra("product_uuid", child.getUuid());
                        intent.putExtra("uuid_parent", uuid_parent);
                        intent.putExtra("uuid_train", Train_uuid);
                        context.startActivity(intent);
                    }


                }
            });

        }

    }

    @Override
    public int getItemCount() {
        return childeren.size();
    }

    @Override
    public int getItemViewType(int position) {
        return VIEW_TYPE_COURSES;
    }

    public class ViewHolderCoursese extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_trainImage)
        ImageView ivTrainImage;
        @BindView(R.id.tv_title_course)
        RichText tvTitleCourse;
        @BindView(R.id.tv_show_files)
        CustomTextView tvShowFiles;
        @BindView(R.id.v_item)
        View vItem;
        @BindView(R.id.v_top)
        View v_top;
        @BindView(R.id.clickItem)
        View clickItem;
        @BindView(R.id.cl_child)
        ConstraintLayout clChild;

        public ViewHolderCoursese(@NonNull View itemView) {
            super(itemView);
            // ButterKnife.bind fills the @BindView fields from itemView, so a missing id fails
            // when the holder is created rather than on bind.
            ButterKnife.bind(this, itemView);
        }
    }

    public class ViewHolderCoursesePrice extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_course_price)
        CustomTextView tvCoursePrice;
        @BindView(R.id.tv_buy_course)
        CustomTextView tvBuyCourse;

        public ViewHolderCoursesePrice(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
