/*
 * Html.ImageGetter that loads each <img> source through Glide. getDrawable returns an empty
 * LevelListDrawable at once. When the image arrives, the drawable gets the image as level 1, is
 * sized to fit the TextView's content width, and the text is set again so the layout picks up the
 * new bounds. Every Glide target is kept so recycle can cancel or clear all of them together.
 */
package garvidor.company.agaahimaali.Component;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LevelListDrawable;
import android.text.Html;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

import java.util.ArrayList;
import java.util.List;

public class GlideImageGeter implements Html.ImageGetter {

    private final RequestManager requestManager;
    private final TextView textView;
    /**
     * Holds every target created by getDrawable until recycle clears them.
     */
    private final List<CustomTarget<Drawable>> targets = new ArrayList<>();

    public GlideImageGeter(Context context, TextView textView) {
        this.requestManager = Glide.with(context);
        this.textView = textView;
    }

    @Override
    public Drawable getDrawable(String source) {
        // Starts with no levels and no bounds, so it takes no space until the image loads.
        LevelListDrawable drawable = new LevelListDrawable();
        targets.add(requestManager.load(source).into(new CustomTarget<Drawable>() {
            @Override
            public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                int width = resource.getIntrinsicWidth();
                int height = resource.getIntrinsicHeight();
                // The TextView's content width. It is 0 or negative before layout, and then the
                // image keeps its natural size.
                int maxWidth = textView.getWidth() - textView.getPaddingLeft() - textView.getPaddingRight();
                if (maxWidth > 0 && width > maxWidth) {
                    // Scales down keeping the aspect ratio. For example, a 1200x800 image with a
                    // maxWidth of 600 becomes 600x400.
                    height = height * maxWidth / width;
                    width = maxWidth;
                }
                drawable.addLevel(1, 1, resource);
                drawable.setBounds(0, 0, width, height);
                drawable.setLevel(1);
                // Setting the same text again forces a new layout, so the span picks up the new
                // drawable bounds.
                textView.setText(textView.getText());
            }

            @Override
            public void onLoadCleared(Drawable placeholder) {
            }
        }));
        return drawable;
    }

    /**
     * Clears every tracked target through the same RequestManager and empties the list. After
     * that, the drawables already returned never receive their image.
     */
    public void recycle() {
        for (CustomTarget<Drawable> target : targets) {
            requestManager.clear(target);
        }
        targets.clear();
    }
}
