/*
 * Feeds a ViewPager with one page per Ser_Slider. Each page shows the slide's image, loaded by
 * Glide from Global.BASE_URL_FILE plus the image path, and shows a video overlay when the slide's
 * file type is 1. A tap is routed first by file type and then by action_type to one of these: a
 * video player, a product screen, a web page, an Instagram or Telegram profile, or a full-screen
 * image viewer. The pager calls instantiateItem and destroyItem as pages come and go, and the
 * slide list is read from the list passed in.
 */
package garvidor.company.agaahimaali.Slider;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.PagerAdapter;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;

import java.util.ArrayList;
import java.util.List;

import garvidor.company.agaahimaali.Component.Global;
import garvidor.company.agaahimaali.Project.Act_ShowPic_adpter;
import garvidor.company.agaahimaali.Project.Act_VideoPlayer;
import garvidor.company.agaahimaali.Project.Course.Activity.Act_Course;
import garvidor.company.agaahimaali.Project.Course.Activity.Act_Course_Single_Voice;
import garvidor.company.agaahimaali.Project.FreeCourse.Activity.Act_FreeCourse;
import garvidor.company.agaahimaali.Project.Training.Activity.TrainSingle.Act_Train_Single;
import garvidor.company.agaahimaali.R;
import garvidor.company.agaahimaali.utils.TYPE_VIDEO;

public class ImageSlideAdapter extends PagerAdapter {
    /**
     * Used to inflate pages and to start every screen; the taps with action_type 1, 2 and 3 cast
     * it to Activity for overridePendingTransition, so it must be an Activity when such a slide is
     * tapped.
     */
    Context activity;
    List<Ser_Slider> list_info;
    /**
     * ButterKnife rebinds these fields to each newly inflated page, so they point at the page
     * being built only inside instantiateItem.
     */
    @BindView(R.id.image_display_sa)
    ImageView mImageView;
    @BindView(R.id.rlClick)
    RelativeLayout rlClick;
    @BindView(R.id.rlVideoView)
    RelativeLayout rlVideoView;
    @BindView(R.id.rlshadow)
    RelativeLayout rlshadow;

    public ImageSlideAdapter(Context activity, List<Ser_Slider> list_info) {
        this.activity = activity;
        this.list_info = list_info;
    }

    public int getCount() {
        return list_info.size();
    }

    /**
     * instantiateItem returns the page view itself as the key, so a view matches a key only when
     * both are the same instance.
     */
    @Override
    public boolean isViewFromObject(View view, Object object) {
        return (view == object);
    }

    @Override
    public View instantiateItem(final ViewGroup container, final int position) {
        View itemView = ((LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                .inflate(R.layout.view_slider, container, false);
        // Binding must come before the views are configured below, or the fields would still hold
        // an earlier page's views.
        ButterKnife.bind(this, itemView);

        // File type 1 marks a video slide and shows its overlay; type 0 hides it; any other type
        // keeps the layout's visibility.
        if (list_info.get(position).getDetail().getFile().getType() == 1) {
            rlVideoView.setVisibility(View.VISIBLE);
        } else if (list_info.get(position).getDetail().getFile().getType() == 0) {
            rlVideoView.setVisibility(View.GONE);
        }

        // The listener looks the slide up again on each tap through the captured position, not
        // through the shared fields, so later rebinding does not change what it opens.
        rlClick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (list_info.get(position).getDetail().getFile().getType() == 1) {
                    // The player gets Global.BASE_URL_FILE followed by the file's path, with the
                    // name of TYPE_VIDEO.online as its type.
                    String file_name = Global.BASE_URL_FILE + list_info.get(position).getDetail().getFile().getPath();
                    Intent intent = new Intent(activity, Act_VideoPlayer.class);
                    intent.putExtra("file_name", file_name);
                    intent.putExtra("type", TYPE_VIDEO.online.name());
                    activity.startActivity(intent);
                } else if (list_info.get(position).getDetail().getFile().getType() == 0) {
                    // Action type 0 opens a product screen chosen by the product string and passes
                    // action_id as product_uuid; any product other than category, freeFile or
                    // course does nothing.
                    if (list_info.get(position).getDetail().getAction_type() == 0) {
                        if (list_info.get(position).getDetail().getProduct().equals("category")) {
                            Intent intent = new Intent(activity, Act_Train_Single.class);
                            intent.putExtra("product_uuid", list_info.get(position).getDetail().getAction_id());
                            activity.startActivity(intent);
                        } else if (list_info.get(position).getDetail().getProduct().equals("freeFile")) {
                            Intent intent = new Intent(activity, Act_FreeCourse.class);
                            intent.putExtra("product_uuid", list_info.get(position).getDetail().getAction_id());
                            activity.startActivity(intent);
                        } else if (list_info.get(position).getDetail().getProduct().equals("course")) {

                            // For a course, audioCourse 0 picks the regular course screen and any
                            // other value picks the voice course screen.
                            if (list_info.get(position).getDetail().getAudioCourse() == 0) {
                                Intent intent = new Intent(activity, Act_Course.class);
                                intent.putExtra("product_uuid", list_info.get(position).getDetail().getAction_id());
                                activity.startActivity(intent);
                            } else {
                                Intent intent = new Intent(activity, Act_Course_Single_Voice.class);
                                intent.putExtra("product_uuid", list_info.get(position).getDetail().getAction_id());
                                activity.startActivity(intent);
                            }
                        }
                    } else if (list_info.get(position).getDetail().getAction_type() == 2) {

                        Uri uri = Uri.parse("http://instagram.com/_u/" + list_info.get(position).getDetail().getAction_id());
                        Intent likeIng = new Intent(Intent.ACTION_VIEW, uri);
                        likeIng.setPackage("com.instagram.android");
                        // When no Instagram app is installed, ActivityNotFoundException leads to
                        // opening the plain web profile with any handler; an exception from that
                        // second start is not caught.
                        try {
                            activity.startActivity(likeIng);
                            ((Activity) activity).overridePendingTransition(R.anim.anim_scale_in, R.anim.anim_scale_out);
                        } catch (ActivityNotFoundException e) {
                            activity.startActivity(new Intent(Intent.ACTION_VIEW,
                                    Uri.parse("http://instagram.com/" + list_info.get(position).getDetail().getAction_id())));
                            ((Activity) activity).overridePendingTransition(R.anim.anim_scale_in, R.anim.anim_scale_out);
                        }
                    } else if (list_info.get(position).getDetail().getAction_type() == 4) {
                        // An image slide opens the viewer with a one-element list holding the
                        // image path, a count of 1 and position 1; the cast below holds because
                        // the list was built as an ArrayList.
                        List<String> list_ach = new ArrayList<>();
                        list_ach.add(list_info.get(position).getImagePath());
                        Intent intent = new Intent(activity, Act_ShowPic_adpter.class);
                        intent.putExtra("img_count", 1);
                        intent.putExtra("img_position", 1);
                        intent.putStringArrayListExtra("img_url", (ArrayList<String>) list_ach);
                        activity.startActivity(intent);
                    } else if (list_info.get(position).getDetail().getAction_type() == 1) {
                        // String.valueOf turns a null action_id into the text null instead of
                        // throwing.
                        String url = String.valueOf(list_info.get(position).getDetail().getAction_id());
                        if (!(url.startsWith("www.") || url.startsWith("http://") || url.startsWith("https://"))) {
                            url = "www." + url;
                        }
                        if (!(url.startsWith("http://") || url.startsWith("https://"))) {
                            url = "http://" + url;
                        }
                        Intent i = new Intent(Intent.ACTION_VIEW);
                        i.setData(Uri.parse(url));
                        activity.startActivity(i);
                        ((Activity) activity).overridePendingTransition(R.anim.anim_scale_in, R.anim.anim_scale_out);

                    } else if (list_info.get(position).getDetail().getAction_type() == 3) {
                        // Telegram works like the Instagram path: the app package is tried first,
                        // and the same address is opened without a package if the app is missing;
                        // here the transition runs once after either branch.
                        String username = String.valueOf(list_info.get(position).getDetail().getAction_id());
                        Intent telegram = new Intent(Intent.ACTION_VIEW);
                        telegram.setData(Uri.parse("http://telegram.me/" + username));
                        telegram.setPackage("org.telegram.messenger");

                        try {
                            activity.startActivity(telegram);
                        } catch (ActivityNotFoundException e) {
                            activity.startActivity(new Intent(Intent.ACTION_VIEW,
                                    Uri.parse("http://telegram.me/" + username)));
                        }
                        ((Activity) activity).overridePendingTransition(R.anim.anim_scale_in, R.anim.anim_scale_out);

                    }
                }
            }
        });

        // Loads into this page's freshly bound ImageView and shows the placeholder until the image
        // arrives; DiskCacheStrategy.ALL keeps both the fetched data and the decoded result on
        // disk.
        Glide.with(activity)
                .load(Global.BASE_URL_FILE + list_info.get(position).getImagePath())
                .placeholder(R.drawable.ic_placholder_large)
                .transition(DrawableTransitionOptions.withCrossFade())
                .dontAnimate()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(mImageView);

        (container).addView(itemView);
        // The page is added to the container before it is returned, and this same view is the key
        // that isViewFromObject and destroyItem receive.
        return itemView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        (container).removeView((View) object);
    }
}
