// Stand-in for ExoPlayer's LoadControl (the served ExoPlayer versions lack the API this app calls): a marker type; the stand-in player loads everything.
package com.google.android.exoplayer2;

public interface LoadControl {
}
