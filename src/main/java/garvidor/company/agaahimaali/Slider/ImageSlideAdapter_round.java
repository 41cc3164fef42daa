/*
 * Fills a ViewPager with rounded slide pages built from a list of Ser_Slider entries and turns a
 * tap on a page into navigation. Each instantiateItem inflates a page and binds it into this
 * adapter's shared view fields through ButterKnife. It then shows or hides the video overlay by
 * file type, wires the click handler, starts a Glide load into the image and adds the page to the
 * container. The click handler reads the entry again at tap time and picks a target from the file
 * type, then from the action type and product. destroyItem only removes the page view.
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
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;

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

public class ImageSlideAdapter_round extends PagerAdapter {
    /**
     * Used to inflate pages, to start activities and as the Glide scope; the click branches that
     * call overridePendingTransition cast it to Activity, so they need an Activity here.
     */
    Context activity;
    List<Ser_Slider> list_info;
    /**
     * These fields point at the views of the page created last, since each instantiateItem rebinds
     * them; they are only valid for the page being built at that moment.
     */
    @BindView(R.id.image_display_sa)
    ImageView mImageView;
    @BindView(R.id.rlClick)
    RelativeLayout rlClick;
    @BindView(R.id.rlVideoView)
    RelativeLayout rlVideoView;

    public ImageSlideAdapter_round(Context activity, List<Ser_Slider> list_info) {
        this.activity = activity;
        this.list_info = list_info;
    }

    public int getCount() {
        // Read live from the list, so a change to it must be followed by notifyDataSetChanged
        // before the pager uses the new size.
        return list_info.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Pages are keyed by their own root view, which is the object instantiateItem returns.
        return (view == object);
    }

    @Override
    public View instantiateItem(final ViewGroup container, final int position) {
        View itemView = ((LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                .inflate(R.layout.view_slider_round, container, false);
        // Binding must come before any use of mImageView, rlVideoView or rlClick below, because it
        // replaces them with this page's views.
        ButterKnife.bind(this, itemView);


        // File type 1 marks a video and shows the play overlay, and 0 marks an image; any other
        // value leaves the overlay as the layout inflates it.
        if (list_info.get(position).getDetail().getFile().getType() == 1) {
            rlVideoView.setVisibility(View.VISIBLE);
        } else if (list_info.get(position).getDetail().getFile().getType() == 0) {
            rlVideoView.setVisibility(View.GONE);
        }



        rlClick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // position is captured when the page is created, and the entry is read again from
                // the list on each tap, so a tap follows the list's contents at that index at tap
                // time.
                if (list_info.get(position).getDetail().getFile().getType() == 1) {
                    // The video path is resolved against the file base URL and passed on as an
                    // online video.
                    String file_name = Global.BASE_URL_FILE + list_info.get(position).getDetail().getFile().getPath();
                    Intent intent = new Intent(activity, Act_VideoPlayer.class);
                    intent.putExtra("file_name", file_name);
                    intent.putExtra("type", TYPE_VIDEO.online.name());
                    activity.startActivity(intent);
                } else if (list_info.get(position).getDetail().getFile().getType() == 0) {
                    // Action type 0 opens a product screen: the product string picks which one,
                    // and the action id goes along as product_uuid. A product other than the three
                    // names does nothing.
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

                            // An audioCourse value of 0 opens the regular course screen, and any
                            // other value opens the single voice course screen.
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

                        // Action type 2 first tries an intent limited to the app package set
                        // below; if that app is not installed, ActivityNotFoundException falls
                        // back to the plain profile URL for any viewer.
                        Uri uri = Uri.parse("http://instagram.com/_u/" + list_info.get(position).getDetail().getAction_id());
                        Intent likeIng = new Intent(Intent.ACTION_VIEW, uri);
                        likeIng.setPackage("com.instagram.android");
                        try {
                            activity.startActivity(likeIng);
                            ((Activity) activity).overridePendingTransition(R.anim.anim_scale_in, R.anim.anim_scale_out);
                        } catch (ActivityNotFoundException e) {
                            activity.startActivity(new Intent(Intent.ACTION_VIEW,
                                    Uri.parse("http://instagram.com/" + list_info.get(position).getDetail().getAction_id())));
                            ((Activity) activity).overridePendingTransition(R.anim.anim_scale_in, R.anim.anim_scale_out);
                        }
                    } else if (list_info.get(position).getDetail().getAction_type() == 4) {
                        // Action type 4 shows the slide's own image full screen as a one-item
                        // list, with count and position both set to 1.
                        List<String> list_ach = new ArrayList<>();
                        list_ach.add(list_info.get(position).getImagePath());
                        Intent intent = new Intent(activity, Act_ShowPic_adpter.class);
                        intent.putExtra("img_count", 1);
                        intent.putExtra("img_position", 1);
                        intent.putStringArrayListExtra("img_url", (ArrayList<String>) list_ach);
                        activity.startActivity(intent);
                    } else if (list_info.get(position).getDetail().getAction_type() == 1) {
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
                        // Action type 3 uses the action id as a user name; like type 2 it targets
                        // the app package first and falls back to the same link in any viewer when
                        // that app is missing.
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

        //loading image to imageview
        Glide.with(activity)
                .load(Global.BASE_URL_FILE + list_info.get(position).getImagePath())
                .placeholder(R.drawable.ic_placholder_large)
                .transition(DrawableTransitionOptions.withCrossFade())
                .apply(RequestOptions.bitmapTransform(new RoundedCorners(30)))
                .dontAnimate()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(mImageView);

        //adding view to viewpager
        (container).addView(itemView);
        // The returned view is the key object that isViewFromObject and destroyItem receive later.
        return itemView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        (container).removeView((View) object);
    }
}
