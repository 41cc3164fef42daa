// Stand-in for ExoPlayer's Timeline (the served ExoPlayer versions lack the API this app calls): only a parameter type of Player.EventListener.
package com.google.android.exoplayer2;

public abstract class Timeline {
}
