// Stand-in for ExoPlayer's TrackSelection (the served ExoPlayer versions lack the API this app calls): a marker type; the stand-in player selects no tracks.
package com.google.android.exoplayer2.trackselection;

public interface TrackSelection {

    interface Factory {
    }
}
