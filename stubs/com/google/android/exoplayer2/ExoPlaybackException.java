// Stand-in for ExoPlayer's ExoPlaybackException (the served ExoPlayer versions lack the API this app calls): wraps the error that stopped loading a source.
package com.google.android.exoplayer2;

public final class ExoPlaybackException extends Exception {

    ExoPlaybackException(Exception cause) {
        super(cause);
    }
}
