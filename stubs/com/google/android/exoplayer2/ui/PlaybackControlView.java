// Stand-in for ExoPlayer's PlaybackControlView (the served ExoPlayer versions lack the API this app calls): a plain container for the controls the layout puts in it; SimpleExoPlayerView shows and hides it.
package com.google.android.exoplayer2.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class PlaybackControlView extends FrameLayout {

    public PlaybackControlView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
