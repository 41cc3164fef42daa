// Stand-in for ExoPlayer's DefaultTrackSelector (the served ExoPlayer versions lack the API this app calls): a marker type.
package com.google.android.exoplayer2.trackselection;

public class DefaultTrackSelector extends TrackSelector {

    public DefaultTrackSelector(TrackSelection.Factory trackSelectionFactory) {
    }
}
