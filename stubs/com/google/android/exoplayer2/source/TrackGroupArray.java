// Stand-in for ExoPlayer's TrackGroupArray (the served ExoPlayer versions lack the API this app calls): only a parameter type of Player.EventListener.
package com.google.android.exoplayer2.source;

public final class TrackGroupArray {
}
