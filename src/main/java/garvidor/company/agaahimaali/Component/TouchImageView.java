/*
 * ImageView with pinch zoom and one-finger panning done through an image Matrix. fit resets the
 * matrix so the drawable is centered and fully visible at scale 1. onScale changes the zoom within
 * 1x to 4x, and both zoom and pan go through applyMatrix, which shifts the image to close gaps at
 * the edges. Any new drawable or size change calls fit again, which drops the current zoom.
 */
package garvidor.company.agaahimaali.Component;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import androidx.appcompat.widget.AppCompatImageView;

public class TouchImageView extends AppCompatImageView {
    private static final float MAX_SCALE = 4f;
    private Matrix matrix;
    private ScaleGestureDetector scaleDetector;
    private final PointF last = new PointF();
    /**
     * Zoom factor relative to the fitted size. It is kept between 1 and MAX_SCALE by onScale and
     * reset to 1 by fit.
     */
    private float scale = 1f;

    public TouchImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        matrix = new Matrix();
        setScaleType(ScaleType.MATRIX);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                // Clamps the new total scale and turns it into a step relative to the current
                // scale. From a scale of 3 with a gesture factor of 2, the target 6 becomes 4, so
                // the step is 4/3.
                float factor = Math.max(1f, Math.min(MAX_SCALE, scale * detector.getScaleFactor())) / scale;
                scale *= factor;
                matrix.postScale(factor, factor, detector.getFocusX(), detector.getFocusY());
                applyMatrix();
                return true;
            }
        });
        // getWidth is still 0 here, so this call returns early. The real fit happens in
        // onSizeChanged.
        fit();
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        fit();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        fit();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        scaleDetector.onTouchEvent(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Pan origin for the next move.
                last.set(event.getX(), event.getY());
                break;
            case MotionEvent.ACTION_MOVE:
                // Panning is skipped during a pinch and with more than one finger, so the two
                // gestures do not both move the matrix.
                if (!scaleDetector.isInProgress() && event.getPointerCount() == 1) {
                    matrix.postTranslate(event.getX() - last.x, event.getY() - last.y);
                    applyMatrix();
                }
                last.set(event.getX(), event.getY());
                break;
            case MotionEvent.ACTION_POINTER_UP:
                // When one finger lifts, the origin moves to the finger that stays. Otherwise the
                // next move would jump by the distance between the two fingers.
                int index = event.getActionIndex() == 0 ? 1 : 0;
                last.set(event.getX(index), event.getY(index));
                break;
        }
        // While zoomed in, the parent may not take over the touch stream, so panning is not stolen
        // by a scrolling container. At scale 1 the parent can take over.
        getParent().requestDisallowInterceptTouchEvent(scale > 1f);
        return true;
    }

    private void fit() {
        Drawable drawable = getDrawable();
        // The matrix null check matters because the superclass constructor can set a drawable, and
        // reach this method through setImageDrawable, before the constructor body assigns the
        // matrix.
        if (matrix == null || drawable == null || getWidth() == 0 || drawable.getIntrinsicWidth() <= 0 || drawable.getIntrinsicHeight() <= 0) {
            return;
        }
        matrix.setRectToRect(new RectF(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight()),
                new RectF(0, 0, getWidth(), getHeight()), Matrix.ScaleToFit.CENTER);
        // Resets zoom so later onScale clamping starts from the fitted size.
        scale = 1f;
        setImageMatrix(matrix);
    }

    private void applyMatrix() {
        Drawable drawable = getDrawable();
        if (drawable != null) {
            RectF rect = new RectF(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            // Maps the drawable bounds into view coordinates so they can be checked against the
            // view edges.
            matrix.mapRect(rect);
            matrix.postTranslate(correction(rect.left, rect.right, getWidth()), correction(rect.top, rect.bottom, getHeight()));
        }
        setImageMatrix(matrix);
    }

    private float correction(float start, float end, float size) {
        if (end - start <= size) {
            // Content smaller than the view is centered. A 300px-wide image at left 50 and right
            // 350 in a 500px view moves by 50, which gives 100 to 400.
            return (size - start - end) / 2;
        }
        if (start > 0) {
            return -start;
        }
        // Content larger than the view is pushed so no gap shows. For example, left 20 moves by
        // -20, and with left below 0 a right edge at 450 of 500 moves by 50.
        return end < size ? size - end : 0;
    }
}
