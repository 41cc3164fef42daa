/*
 * Fills a ViewPager with zoomable full-size images, one page per path in list_img. Each page is
 * inflated and bound into this adapter's fields, then Glide loads its image from the file base URL
 * while a loading indicator spins. The request listener hides that indicator when the load
 * finishes or fails. destroyItem just removes the page view.
 */
package garvidor.company.agaahimaali.Slider;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.wang.avi.AVLoadingIndicatorView;

import java.util.List;

import garvidor.company.agaahimaali.Component.Global;
import garvidor.company.agaahimaali.Component.TouchImageView;
import garvidor.company.agaahimaali.R;

public class SlideAdapter extends PagerAdapter {
    Context activity;
    List<String> list_img;
    List<String> description;
    @BindView(R.id.image_complete)
    TouchImageView imgHelp;
    @BindView(R.id.pvLoading_view)
    AVLoadingIndicatorView pvLoading_view;

    public SlideAdapter(Context activity, List<String> list_img, List<String> description) {
        this.activity = activity;
        this.list_img = list_img;
        this.description = description;
    }

    @Override
    public int getCount() {
        // Read live from list_img, so a change to it needs notifyDataSetChanged before the pager
        // sees the new count.
        return list_img.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public View instantiateItem(ViewGroup container, final int position) {
        LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.touch, container, false);
        // Must come before the Glide call, which loads into imgHelp as it is bound here.
        ButterKnife.bind(this, view);

        // the bound field is replaced when the next page is created, so keep this page's indicator
        final AVLoadingIndicatorView loadingView = pvLoading_view;

        // The path is joined to the file base URL; the placeholder shows until the image arrives,
        // and the result is cached on disk as both source and transformed data.
        Glide.with(activity).load(Global.BASE_URL_FILE + list_img.get(position))
                .placeholder(R.drawable.ic_placholder_large)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .dontAnimate()
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        loadingView.setVisibility(View.GONE);
                        // Returning false in both callbacks lets Glide go on to handle the target
                        // as usual; the listener only hides this page's indicator, so it stops
                        // spinning after a failed load too.
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        loadingView.setVisibility(View.GONE);
                        return false;
                    }
                })
                .into(imgHelp);


        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
