// Stand-in for ExoPlayer's SimpleExoPlayer (the served ExoPlayer versions lack the API this app calls): decodes and outputs nothing; it reads the source through on a background thread, counts the media as 128 kbit/s (16000 bytes a second) for buffered time and duration, and moves the position with real time x speed, telling listeners on the main looper.
package com.google.android.exoplayer2;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.upstream.DataSource;

import java.io.IOException;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class SimpleExoPlayer implements Player {

    /**
     * Buffered time and duration come from byte counts at this fixed rate, so 160000 bytes give
     * 10000 ms, whereas the library takes them from the decoded media.
     */
    private static final long BYTES_PER_SECOND = 16000;

    /**
     * Listeners are always called on the main looper here, while the library's player uses the
     * looper of the thread that built it when that thread has one.
     */
    private final Handler main = new Handler(Looper.getMainLooper());
    private final List<EventListener> listeners = new CopyOnWriteArrayList<>();
    private final Runnable tick = this::update;
    private Load load;
    private int state = STATE_IDLE;
    private boolean playWhenReady, loading;
    private volatile boolean released;
    private float speed = 1;
    private long position, clock;

    SimpleExoPlayer() {
    }

    public static final class Builder {

        public Builder(Context context) {
        }

        public SimpleExoPlayer build() {
            return new SimpleExoPlayer();
        }
    }

    public interface VideoListener {
    }

    public void addListener(EventListener listener) {
        listeners.add(listener);
    }

    /**
     * Video listeners are dropped, since this stub outputs no video.
     */
    public void addVideoListener(VideoListener listener) {
    }

    public void prepare(MediaSource source) {
        prepare(source, true, true);
    }

    public synchronized void prepare(MediaSource source, boolean resetPosition, boolean resetState) {
        if (load != null) load.cancelled = true;
        if (resetPosition) position = 0;
        load = new Load(source.uri, source.dataSourceFactory);
        Thread thread = new Thread(load, "SimpleExoPlayer");
        thread.setDaemon(true);
        thread.start();
        clock = SystemClock.elapsedRealtime();
        setLoading(true);
        setState(STATE_BUFFERING);
        update();
    }

    /**
     * Wake mode and volume are ignored in this stub, which plays nothing out.
     */
    public void setWakeMode(int wakeMode) {
    }

    public void setVolume(float volume) {
    }

    public synchronized void setPlaybackParameters(final PlaybackParameters parameters) {
        advance();
        speed = parameters.speed;
        post(l -> l.onPlaybackParametersChanged(parameters));
    }

    public synchronized void setPlayWhenReady(boolean playWhenReady) {
        advance();
        if (this.playWhenReady == playWhenReady) return;
        this.playWhenReady = playWhenReady;
        postState();
        update();
    }

    public synchronized boolean getPlayWhenReady() {
        return playWhenReady;
    }

    public synchronized int getPlaybackState() {
        return state;
    }

    public synchronized boolean isPlaying() {
        return playWhenReady && state == STATE_READY;
    }

    public synchronized long getCurrentPosition() {
        advance();
        return position;
    }

    public long getContentPosition() {
        return getCurrentPosition();
    }

    /**
     * Returns 0 before prepare and, while the length is unknown, grows with the bytes read,
     * whereas the library returns C.TIME_UNSET for an unknown duration.
     */
    public synchronized long getDuration() {
        return load == null ? 0 : msOf(Math.max(load.length, load.loaded));
    }

    public int getCurrentWindowIndex() {
        return 0;
    }

    public void seekTo(int windowIndex, long positionMs) {
        seekTo(positionMs);
    }

    public synchronized void seekTo(long positionMs) {
        advance();
        position = Math.max(0, positionMs);
        update();
        post(EventListener::onSeekProcessed);
    }

    public synchronized void stop() {
        advance();
        if (load != null) load.cancelled = true;
        main.removeCallbacks(tick);
        setLoading(false);
        setState(STATE_IDLE);
    }

    public synchronized void release() {
        stop();
        released = true;
        listeners.clear();
    }

    private synchronized void update() {
        main.removeCallbacks(tick);
        if (state == STATE_IDLE) return;
        advance();
        if (load.error != null) {
            final ExoPlaybackException error = new ExoPlaybackException(load.error);
            post(l -> l.onPlayerError(error));
            stop();
            return;
        }
        long buffered = msOf(load.loaded);
        if (load.done) position = Math.min(position, buffered);
        setLoading(!load.done);
        setState(position < buffered ? STATE_READY : load.done ? STATE_ENDED : STATE_BUFFERING);
        if (loading || isPlaying()) main.postDelayed(tick, 100);
    }

    private void advance() {
        long now = SystemClock.elapsedRealtime();
        if (isPlaying()) position = Math.min(position + (long) ((now - clock) * speed), msOf(load.loaded));
        clock = now;
    }

    private void setState(int state) {
        if (this.state == state) return;
        this.state = state;
        postState();
    }

    private void setLoading(final boolean loading) {
        if (this.loading == loading) return;
        this.loading = loading;
        post(l -> l.onLoadingChanged(loading));
    }

    private void postState() {
        final boolean playWhenReady = this.playWhenReady;
        final int state = this.state;
        post(l -> l.onPlayerStateChanged(playWhenReady, state));
    }

    private void post(final Event event) {
        main.post(() -> {
            if (!released) for (EventListener listener : listeners) event.send(listener);
        });
    }

    private static long msOf(long bytes) {
        return bytes * 1000 / BYTES_PER_SECOND;
    }

    private interface Event {
        void send(EventListener listener);
    }

    private static final class Load implements Runnable {

        private final Uri uri;
        private final DataSource.Factory factory;
        volatile long length = -1, loaded;
        volatile boolean done, cancelled;
        volatile Exception error;

        Load(Uri uri, DataSource.Factory factory) {
            this.uri = uri;
            this.factory = factory;
        }

        @Override
        public void run() {
            DataSource dataSource = factory.createDataSource();
            try {
                length = dataSource.open(uri);
                byte[] buffer = new byte[64 * 1024];
                for (int n; !cancelled && (n = dataSource.read(buffer, 0, buffer.length)) != -1; ) loaded += n;
                done = true;
            } catch (Exception e) {
                error = e;
            } finally {
                try {
                    dataSource.close();
                } catch (IOException ignored) {
                }
            }
        }
    }
}
