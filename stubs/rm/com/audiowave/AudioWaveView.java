// Stand-in for the audiowave-progressbar library's view (not served by any registry here): bars from the data, the played part (progress 0..100) solid, the rest faded; touch moves the progress.
package rm.com.audiowave;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class AudioWaveView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF bar = new RectF();
    private final float chunkWidth, chunkSpacing, chunkHeight, minChunkHeight, chunkRadius;
    private final int waveColor;
    private final boolean touchable;
    private byte[] data = new byte[0];
    private float progress;
    private OnProgressListener listener;

    public AudioWaveView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float dp = getResources().getDisplayMetrics().density;
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.AudioWaveView);
        chunkWidth = a.getDimension(R.styleable.AudioWaveView_chunkWidth, 2 * dp);
        chunkSpacing = a.getDimension(R.styleable.AudioWaveView_chunkSpacing, dp);
        chunkHeight = a.getDimension(R.styleable.AudioWaveView_chunkHeight, 0);
        minChunkHeight = a.getDimension(R.styleable.AudioWaveView_minChunkHeight, 2 * dp);
        chunkRadius = a.getDimension(R.styleable.AudioWaveView_chunkRadius, 0);
        waveColor = a.getColor(R.styleable.AudioWaveView_waveColor, 0xFF000000);
        progress = a.getFloat(R.styleable.AudioWaveView_progress, 0);
        touchable = a.getBoolean(R.styleable.AudioWaveView_touchable, true);
        a.recycle();
    }

    public void setScaledData(byte[] data) {
        this.data = data;
        invalidate();
    }

    public void setProgress(float progress) {
        this.progress = Math.max(0, Math.min(100, progress));
        invalidate();
        if (listener != null) listener.onProgressChanged(this.progress, false);
    }

    public void setOnProgressListener(OnProgressListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int count = (int) (getWidth() / (chunkWidth + chunkSpacing));
        if (count == 0 || data.length == 0) return;
        int max = 1;
        for (byte b : data) max = Math.max(max, Math.abs(b));
        float height = chunkHeight > 0 ? Math.min(chunkHeight, getHeight()) : getHeight();
        float played = getWidth() * progress / 100;
        for (int i = 0; i < count; i++) {
            float value = Math.abs(data[i * data.length / count]) / (float) max;
            float h = Math.max(minChunkHeight, value * height);
            float x = i * (chunkWidth + chunkSpacing);
            bar.set(x, (getHeight() - h) / 2, x + chunkWidth, (getHeight() + h) / 2);
            paint.setColor(x < played ? waveColor : (waveColor & 0x00FFFFFF) | 0x55000000);
            canvas.drawRoundRect(bar, chunkRadius, chunkRadius, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!touchable || getWidth() == 0) return false;
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN && listener != null) listener.onStartTracking(progress);
        if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE || action == MotionEvent.ACTION_UP) {
            progress = Math.max(0, Math.min(100, event.getX() * 100 / getWidth()));
            invalidate();
            if (listener != null) listener.onProgressChanged(progress, true);
        }
        if (action == MotionEvent.ACTION_UP && listener != null) listener.onStopTracking(progress);
        return true;
    }
}
