// Stand-in for the AVLoadingIndicatorView library's view (not served by any registry here): a grey arc that keeps turning while shown.
package com.wang.avi;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;

public class AVLoadingIndicatorView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();

    /**
     * Styled attributes such as the indicator name and colour are ignored, so this stub always
     * draws the same grey arc.
     */
    public AVLoadingIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(4 * getResources().getDisplayMetrics().density);
        paint.setColor(0xFF757575);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float inset = paint.getStrokeWidth();
        float size = Math.min(getWidth(), getHeight()) - 2 * inset;
        float left = (getWidth() - size) / 2, top = (getHeight() - size) / 2;
        float start = (SystemClock.uptimeMillis() % 1000) * 0.36f;
        oval.set(left, top, left + size, top + size);
        canvas.drawArc(oval, start, 270, false, paint);
        postInvalidateDelayed(16);
    }
}
