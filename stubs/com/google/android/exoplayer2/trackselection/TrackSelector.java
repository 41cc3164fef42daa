// Stand-in for ExoPlayer's TrackSelector (the served ExoPlayer versions lack the API this app calls): a marker type.
package com.google.android.exoplayer2.trackselection;

public abstract class TrackSelector {
}
