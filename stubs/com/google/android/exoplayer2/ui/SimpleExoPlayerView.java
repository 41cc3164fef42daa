// Stand-in for ExoPlayer's SimpleExoPlayerView (the served ExoPlayer versions lack the API this app calls): holds the player and shows or hides its PlaybackControlView child; draws no video.
package com.google.android.exoplayer2.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;

/**
 * Draws no video and inflates no layout of its own, so the controls are whatever
 * PlaybackControlView child the app's layout adds, and with none the controller calls do nothing.
 */
public class SimpleExoPlayerView extends FrameLayout {

    private SimpleExoPlayer player;
    private boolean useController = true, hideOnTouch = true, autoShow = true;

    public SimpleExoPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Unlike the library, a null player throws here, and a previous player keeps its listener.
     */
    public void setPlayer(SimpleExoPlayer player) {
        this.player = player;
        player.addListener(new Player.EventListener() {
            @Override
            public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
                if (autoShow && (!playWhenReady || playbackState == Player.STATE_ENDED)) showController(true);
            }
        });
    }

    public SimpleExoPlayer getPlayer() {
        return player;
    }

    public void setControllerHideOnTouch(boolean hideOnTouch) {
        this.hideOnTouch = hideOnTouch;
    }

    public void setControllerAutoShow(boolean autoShow) {
        this.autoShow = autoShow;
    }

    public void setUseController(boolean useController) {
        this.useController = useController;
        showController(useController);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!useController || event.getActionMasked() != MotionEvent.ACTION_DOWN) return false;
        PlaybackControlView controller = controller();
        showController(controller == null || controller.getVisibility() != VISIBLE || !hideOnTouch);
        return true;
    }

    private void showController(boolean show) {
        PlaybackControlView controller = controller();
        if (controller != null) controller.setVisibility(show && useController ? VISIBLE : GONE);
    }

    private PlaybackControlView controller() {
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i) instanceof PlaybackControlView) return (PlaybackControlView) getChildAt(i);
        }
        return null;
    }
}
