// Stand-in for ExoPlayer's DefaultLoadControl (the served ExoPlayer versions lack the API this app calls): a marker type.
package com.google.android.exoplayer2;

public class DefaultLoadControl implements LoadControl {
}
