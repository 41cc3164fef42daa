// Stand-in for ExoPlayer's ExtractorsFactory (the served ExoPlayer versions lack the API this app calls): a marker type; the stand-in player extracts nothing.
package com.google.android.exoplayer2.extractor;

public interface ExtractorsFactory {
}
