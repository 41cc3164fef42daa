// Stand-in for ExoPlayer's DefaultExtractorsFactory (the served ExoPlayer versions lack the API this app calls): a marker type.
package com.google.android.exoplayer2.extractor;

public final class DefaultExtractorsFactory implements ExtractorsFactory {
}
