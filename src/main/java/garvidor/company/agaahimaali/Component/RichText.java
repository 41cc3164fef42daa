/*
 * Renders HTML as a text view whose images are loaded through a GlideImageGeter, makes each image
 * tappable, and can animate between a line-limited height and the full height. setRichText first
 * turns each <video> block into an <img> that shows the poster and is marked with ThisIsVideo, and
 * queues the video's own URL in video_url. It then parses the HTML and gives each image a
 * ClickableSpan that reports the list of image URLs and the tapped index to
 * OnRichTextImageClickListener. expand and collapse share the expanded, animating and
 * collapsedHeight fields: expand animates from the measured height under the line limit to the
 * unlimited height, and collapse animates back and then restores the limit.
 */
package garvidor.company.agaahimaali.Component;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.TimeInterpolator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ImageSpan;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import garvidor.company.agaahimaali.R;

public class RichText extends AppCompatTextView implements View.OnAttachStateChangeListener, Drawable.Callback {
    /**
     * The Max lines.
     */
    private final int maxLines;
    /**
     * Length in milliseconds of both animations, read from index 0 of the ExpandableTextView
     * styleable with a default of 750, or set later through setAnimationDuration.
     */
    private long animationDuration;
    private OnExpandListener onExpandListener;
    private TimeInterpolator expandInterpolator;
    private TimeInterpolator collapseInterpolator;
    /**
     * Set while an expand or collapse animation runs; both methods refuse to start while it is
     * true, so calls made during an animation return false.
     */
    private boolean animating;

    private boolean expanded;
    /**
     * Height measured under the line limit, recorded by expand and used as the end height of the
     * next collapse.
     */
    private int collapsedHeight;
    /**
     * The constant MAXMODE_LINES.
     */
    private static final int MAXMODE_LINES = 1;
    /**
     * Getter for the current text's images; setRichText replaces it on every call, and
     * onViewDetachedFromWindow recycles whichever one is current.
     */
    private GlideImageGeter glideImageGeter;


    public RichText(Context context) {
        this(context, null);
    }

    public RichText(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }


    /**
     * Instantiates a new RichText.
     *
     * @param context  the context
     * @param attrs    the attrs
     * @param defStyle the def style
     */
    public RichText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        // recycle releases the TypedArray once the duration has been read.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ExpandableTextView, defStyle, 0);
        animationDuration = a.getInt(0, 750);
        a.recycle();

        // Read after super has applied the XML attributes, so a maxLines from the layout becomes
        // the limit that each collapse restores; -1 here disables expand and collapse.
        maxLines = getMaxLines();

        expandInterpolator = new AccelerateDecelerateInterpolator();
        collapseInterpolator = new AccelerateDecelerateInterpolator();
    }

    public void setRichText(final String text) {
        // Each text gets a new getter, and the getter keeps a reference to this view.
        glideImageGeter = new GlideImageGeter(getContext(), this);


        // Reset on each call, filled in document order by changeVideoToImage, and drained from the
        // front by the span loop below.
        video_url = new ArrayList<>();


        String mydata = text;
        // each call has to convert the video tags of its own text
        loop = true;
        // Each pass of changeVideoToImage replaces only the first remaining video block and clears
        // loop once none is found; with two video blocks the loop makes three passes. CRLF pairs
        // are removed on each pass.
        while (loop) {
            mydata = changeVideoToImage(mydata, "<video", "</video>");
            mydata = mydata.replace("\r\n", "");

        }


        // AlnTagHandler receives the tags that Html does not handle itself; each img becomes an
        // ImageSpan whose source is its src.
        final Spanned spannableString = Html.fromHtml(mydata, glideImageGeter, new AlnTagHandler());
        SpannableStringBuilder ss;
        // Spans can only be added to a mutable text, so the parsed result is reused when it
        // already is a SpannableStringBuilder and copied otherwise.
        if (spannableString instanceof SpannableStringBuilder) {


            ss = (SpannableStringBuilder) spannableString;
        } else {
            ss = new SpannableStringBuilder(spannableString);
        }
        // The loop pairs each marked video image with the head of video_url, so it depends on
        // these spans coming in the order the videos were rewritten.
        ImageSpan[] spans = ss.getSpans(0, ss.length(), ImageSpan.class);

        final List<String> imageUrls = new ArrayList<>();
        String url;

        for (int i = 0; i < spans.length; i++) {
            ImageSpan imgSpan = spans[i];
            url = imgSpan.getSource();//getting the url of the sourced image
            // A rewritten video: the reported URL becomes the queued video URL plus the marker
            // instead of the poster; with videos A and B, the first marked span reports A +
            // "ThisIsVideo" and the second B + "ThisIsVideo".
            if (url.contains("ThisIsVideo")) {
                url = video_url.get(0) + "ThisIsVideo";
                video_url.remove(0);
            }
            final int start = ss.getSpanStart(imgSpan);
            int end = ss.getSpanEnd(imgSpan);
            // One imageUrls list is shared by every span's listener, so each tap reports the
            // complete list in span order.
            imageUrls.add(url);

            // finalI is this span's index in imageUrls, which is the position passed to
            // imageClicked.
            final int finalI = i;
            ClickableSpan cSpan = new ClickableSpan() {
                @Override
                public void onClick(View view) {
                    if (onRichTextImageClickListener != null) {
                        onRichTextImageClickListener.imageClicked(imageUrls, finalI);
                    }
                }
            };

            // ClickableSpans already over the image range, for example from an enclosing <a> link,
            // are removed so that a tap runs only the image listener.
            ClickableSpan[] clickSpans = ss.getSpans(start, end, ClickableSpan.class);
            if (clickSpans != null && clickSpans.length != 0) {
                for (ClickableSpan cs : clickSpans) {
                    ss.removeSpan(cs);
                }
            }
            ss.setSpan(cSpan, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        super.setText(spannableString);//setting the text to our textview
        // LinkMovementMethod passes touches to the ClickableSpans; without it, taps on images do
        // nothing.
        setMovementMethod(LinkMovementMethod.getInstance());


    }

    private String url;
    /**
     * Ends setRichText's rewrite loop; changeVideoToImage clears it when no complete video block
     * remains.
     */
    private boolean loop = true;
    /**
     * Video URLs in document order, each waiting to be matched to its image span.
     */
    private List<String> video_url;

    /**
     * Returns url from the first occurrence of word up to, but not including, the next endword, or
     * null when either is missing. The end search starts 6 characters past the start for words
     * containing src and 9 for poster, so the quote that opens src=" or poster=" is skipped; for
     * src="httpX" the result is src="httpX without the closing quote.
     */
    public String extractword(String url, String word, String endword) {
        int start_phrase = url.indexOf(word);

        int end_phrase;
        if (word.contains("src")) {
            end_phrase = url.indexOf(endword, start_phrase + 6);
        } else if (word.contains("poster"))
            end_phrase = url.indexOf(endword, start_phrase + 9);
        else
            end_phrase = url.indexOf(endword, start_phrase);
        return start_phrase != -1 && end_phrase != -1 && end_phrase > start_phrase ? url.substring(start_phrase, end_phrase) : null;
    }

    /**
     * Written on every changeVideoToImage call; after a replacement it holds the poster URL with
     * the ?ThisIsVideo marker appended.
     */
    private String image_url;

    /**
     * Replaces the first complete <video … </video> block with a 300 by 158 px <img> showing the
     * poster and appends the video's src URL to video_url; when no complete block is found it
     * clears loop and returns the text unchanged.
     */
    public String changeVideoToImage(String url, String word, String endword) {
        String text = url;
        int start_phrase = url.indexOf(word);
        // The end is searched from the start index so that an earlier </video> cannot pair with
        // this tag; when the tag is missing, start is -1 and the check below rejects the result.
        int end_phrase = url.indexOf(endword, start_phrase);
        String extractURL;

        image_url = "http://media.example/uploads/22-01-2020/image/dec/3259aa4fce330b29e2393dd51400bda4.png";
        if (start_phrase != -1 && end_phrase != -1 && end_phrase > start_phrase) {
            // The block through its closing tag; the splice below skips its length, so the whole
            // block including </video> is removed.
            String my_url = url.substring(start_phrase, end_phrase) + "</video>";


            // Two steps: cut src="http… up to its closing quote, then add a quote back and cut
            // from http to that quote, which leaves the bare URL.
            extractURL = extractword(my_url, "src=\"http", "\"");
            url = extractword(extractURL + "\"", "http", "\"");
            this.url = url;


            video_url.add(url);


            extractURL = extractword(my_url, "poster=\"http", "\"");
            url = extractword(extractURL + "\"", "http", "\"");
            // setRichText looks for this marker in an image source to recognise a video.
            image_url = url + "?ThisIsVideo\"";
            return text.substring(0, start_phrase) + "<img alt=\"\" src=\"" + image_url + "\" style=\"height:158px; width:300px\" />" + text.substring(start_phrase + my_url.length());
        } else {
            loop = false;
            return text;
        }

    }

    private OnRichTextImageClickListener onRichTextImageClickListener;

    /**
     * Receives every image URL of the current text in span order and the index of the one tapped;
     * video entries hold the video URL with ThisIsVideo appended.
     */
    public void setOnRichTextImageClickListener(OnRichTextImageClickListener onRichTextImageClickListener) {
        this.onRichTextImageClickListener = onRichTextImageClickListener;
    }

    public interface OnRichTextImageClickListener {
        void imageClicked(List<String> imageUrls, int position);
    }

    @Override
    public void onViewAttachedToWindow(View v) {

    }

    @Override
    public void onViewDetachedFromWindow(View view) {
        // Recycles the getter from the latest setRichText call.
        glideImageGeter.recycle();
    }

    /**
     * Gets max lines (depending on api version calls {@link #getMaxLinesForJellyBean()} or
     * {@link #getMaxLinesPreJellyBean()}).
     *
     * @return the max lines
     */
    @Override
    public int getMaxLines() {
        // SDK 16 (Jelly Bean) is the first level where TextView exposes getMaxLines; older levels
        // fall back to reflection.
        if (Build.VERSION.SDK_INT >= 16) {
            return getMaxLinesForJellyBean();
        } else {
            return getMaxLinesPreJellyBean();
        }
    }

    /**
     * Gets max lines pre jelly bean.
     *
     * @return the max lines pre jelly bean
     */
    private int getMaxLinesPreJellyBean() {
        try {
            Field mMaxModeField = TextView.class.getField("mMaxMode");
            mMaxModeField.setAccessible(true);
            Field mMaximumField = TextView.class.getField("mMaximum");
            mMaximumField.setAccessible(true);

            // The stored maximum is a line count only when the mode equals MAXMODE_LINES; any
            // other mode, or any reflection failure, gives -1, which means no line limit.
            int mMaxMode = (Integer) mMaxModeField.get(this);
            int mMaximum = (Integer) mMaximumField.get(this);

            return mMaxMode == MAXMODE_LINES ? mMaximum : -1;
        } catch (Exception ex) {
            return -1;
        }
    }

    /**
     * Gets max lines for jelly bean.
     *
     * @return the max lines for jelly bean
     */
    private int getMaxLinesForJellyBean() {
        return super.getMaxLines();
    }

    @Override
    public void invalidateDrawable(Drawable drawable) {

        this.invalidateOutline();
    }

    @Override
    public void scheduleDrawable(Drawable drawable, Runnable runnable, long l) {

    }

    @Override
    public void unscheduleDrawable(Drawable drawable, Runnable runnable) {

    }

    /**
     * Toggles between expanded and collapsed state.
     *
     */
    public boolean toggle() {
        // Passes on the chosen method's result, so false means an animation is running, the state
        // did not allow the change, or there is no line limit.
        return expanded ? collapse() : expand();
    }

    /**
     * Expands TextView with animation.
     *
     * @return true if animation started, false otherwise
     */
    @SuppressWarnings("UnusedReturnValue")
    public boolean expand() {
        // Refused while animating, when already expanded, or when no line limit was read (maxLines
        // is -1).
        if (!expanded && !animating && maxLines >= 0) {
            animating = true;

            if (onExpandListener != null) {
                onExpandListener.onExpand(this);
            }

            // Measured at the current width with unbounded height, which gives the natural height
            // under the current line limit.
            int widthSpec = MeasureSpec.makeMeasureSpec(getMeasuredWidth(), MeasureSpec.EXACTLY);
            int heightSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
            measure(widthSpec, heightSpec);

            collapsedHeight = getMeasuredHeight();

            // Removing the limit and measuring again gives the full height. For example, 3 lines
            // of 40 px out of 10 lines of text give about 120 px and 400 px, ignoring padding, and
            // the animator runs between these two values.
            setMaxLines(Integer.MAX_VALUE);

            widthSpec = MeasureSpec.makeMeasureSpec(getMeasuredWidth(), MeasureSpec.EXACTLY);
            heightSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
            measure(widthSpec, heightSpec);

            int expandedHeight = getMeasuredHeight();

            ValueAnimator valueAnimator = ValueAnimator.ofInt(collapsedHeight, expandedHeight);
            valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    // Each frame writes the animated height into the layout params, and
                    // setLayoutParams requests a new layout.
                    ViewGroup.LayoutParams layoutParams = getLayoutParams();
                    layoutParams.height = (int) animation.getAnimatedValue();
                    setLayoutParams(layoutParams);
                }
            });

            valueAnimator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    // Returning to WRAP_CONTENT lets the view size itself again after the
                    // animation; the flags change only here, so toggles made during the animation
                    // are refused.
                    ViewGroup.LayoutParams layoutParams = getLayoutParams();
                    layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                    setLayoutParams(layoutParams);
                    expanded = true;
                    animating = false;
                }
            });

            valueAnimator.setInterpolator(expandInterpolator);
            valueAnimator.setDuration(animationDuration).start();

            return true;
        }

        return false;
    }

    /**
     * Collapses the TextView with animation.
     *
     * @return true if animation started, false otherwise
     */
    @SuppressWarnings("UnusedReturnValue")
    public boolean collapse() {
        if (expanded && !animating && maxLines >= 0) {
            animating = true;

            if (onExpandListener != null) {
                onExpandListener.onCollapse(this);
            }

            // Starts from the current measured height and ends at the height recorded by the last
            // expand.
            ValueAnimator valueAnimator = ValueAnimator.ofInt(getMeasuredHeight(), collapsedHeight);
            valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    ViewGroup.LayoutParams layoutParams = getLayoutParams();
                    layoutParams.height = (int) animation.getAnimatedValue();
                    setLayoutParams(layoutParams);
                }
            });

            valueAnimator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    // The line limit is restored only after the height has shrunk, so the text
                    // stays fully laid out while the view shrinks.
                    setMaxLines(maxLines);
                    ViewGroup.LayoutParams layoutParams = getLayoutParams();
                    layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                    setLayoutParams(layoutParams);
                    expanded = false;
                    animating = false;
                }
            });

            valueAnimator.setInterpolator(collapseInterpolator);
            valueAnimator.setDuration(animationDuration).start();

            return true;
        }

        return false;
    }

    /**
     * Sets animation duration.
     *
     * @param duration in milliseconds
     */
    public void setAnimationDuration(long duration) {
        animationDuration = duration;
    }

    /**
     * Sets a listener which receives updates about this RichText.
     *
     * @param onExpandListener the listener
     */
    public void setOnExpandListener(OnExpandListener onExpandListener) {
        this.onExpandListener = onExpandListener;
    }

    /**
     * Returns the listener which receives updates about this RichText.
     *
     * @return the listener
     */
    public OnExpandListener getOnExpandListener() {
        return onExpandListener;
    }

    /**
     * Sets interpolators for both expanding and collapsing animations.
     *
     * @param interpolator the interpolator
     */
    public void setInterpolator(TimeInterpolator interpolator) {
        // The same interpolator object is used for both directions.
        expandInterpolator = interpolator;
        collapseInterpolator = interpolator;
    }

    /**
     * Sets expand interpolator.
     *
     * @param expandInterpolator the expand interpolator
     */
    public void setExpandInterpolator(TimeInterpolator expandInterpolator) {
        this.expandInterpolator = expandInterpolator;
    }

    /**
     * Returns the current interpolator for the expanding animation.
     *
     * @return the interpolator
     */
    public TimeInterpolator getExpandInterpolator() {
        return expandInterpolator;
    }

    /**
     * Sets collapse interpolator.
     *
     * @param collapseInterpolator the collapse interpolator
     */
    public void setCollapseInterpolator(TimeInterpolator collapseInterpolator) {
        this.collapseInterpolator = collapseInterpolator;
    }

    /**
     * Returns the current interpolator for the collapsing animation.
     *
     * @return the interpolator
     */
    public TimeInterpolator getCollapseInterpolator() {
        return collapseInterpolator;
    }

    /**
     * Returns whether the TextView is currently expanded or not.
     *
     * @return true if expanded, false otherwise
     */
    public boolean isExpanded() {
        return expanded;
    }

    /**
     * The interface On expand listener.
     */
    public interface OnExpandListener {
        /**
         * On expand.
         *
         * @param view the view
         */
        void onExpand(RichText view);

        /**
         * On collapse.
         *
         * @param view the view
         */
        void onCollapse(RichText view);
    }
}
