// Stand-in for ExoPlayer's C (the served ExoPlayer versions lack the API this app calls): the constants the app reads.
package com.google.android.exoplayer2;

public final class C {

    public static final int INDEX_UNSET = -1;
    public static final int WAKE_MODE_LOCAL = 1;
}
