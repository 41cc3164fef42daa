// Stand-in for ExoPlayer's TransferListener (the served ExoPlayer versions lack the API this app calls): a marker type; nothing reports transfers.
package com.google.android.exoplayer2.upstream;

public interface TransferListener {
}
