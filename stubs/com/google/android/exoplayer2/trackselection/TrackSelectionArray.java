// Stand-in for ExoPlayer's TrackSelectionArray (the served ExoPlayer versions lack the API this app calls): only a parameter type of Player.EventListener.
package com.google.android.exoplayer2.trackselection;

public final class TrackSelectionArray {
}
