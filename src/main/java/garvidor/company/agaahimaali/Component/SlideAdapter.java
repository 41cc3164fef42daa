/*
 * Supplies ViewPager pages, one for each image path. For each page it inflates the touch layout,
 * binds that page's loading indicator and zoomable image view into this adapter's fields, and
 * loads Global.BASE_URL_FILE plus the path with Glide. The indicator is hidden when the load
 * either succeeds or fails.
 */
package garvidor.company.agaahimaali.Component;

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

import garvidor.company.agaahimaali.R;

public class SlideAdapter extends PagerAdapter {
    Context activity;
    /**
     * Image paths relative to Global.BASE_URL_FILE; the list size is the page count.
     */
    List<String> list_img;
    List<String> description;
    /**
     * Every instantiateItem call overwrites these fields with the views of the page just inflated.
     */
    @BindView(R.id.pvLoading_view)
    AVLoadingIndicatorView pvLoading_view;
    @BindView(R.id.image_complete)
    TouchImageView imgHelp;

    public SlideAdapter(Context activity, List<String> list_image, List<String> list_description) {
        this.activity = activity;
        this.list_img = list_image;
        this.description = list_description;
    }

    @Override
    public int getCount() {
        return list_img.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        // A page is identified by its root view, which instantiateItem returns as the key.
        return view == o;
    }

    @Override
    public View instantiateItem(ViewGroup container, int position) {
        LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // attachToRoot is false because the view is added to the container explicitly below.
        View view = inflater.inflate(R.layout.touch, container, false);

        ButterKnife.bind(this, view);
        // Copied to a local because the next instantiateItem rebinds the field, and the Glide
        // callbacks must hide this page's own indicator.
        final AVLoadingIndicatorView loadingView = pvLoading_view;

        // Returning false from both callbacks leaves Glide's normal handling of the target
        // unchanged.
        Glide.with(activity)
                .load(Global.BASE_URL_FILE + list_img.get(position))
                .placeholder(R.drawable.ic_placholder_large)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .dontAnimate()
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        loadingView.setVisibility(View.GONE);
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
        // Removes the root view that instantiateItem returned as this page's key.
        container.removeView((View) object);
    }

}
