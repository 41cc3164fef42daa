// Stand-in for ExoPlayer's DefaultBandwidthMeter (the served ExoPlayer versions lack the API this app calls): a marker type; nothing is measured.
package com.google.android.exoplayer2.upstream;

public final class DefaultBandwidthMeter implements TransferListener {
}
