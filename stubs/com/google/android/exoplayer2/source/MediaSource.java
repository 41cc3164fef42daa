// Stand-in for ExoPlayer's MediaSource (the served ExoPlayer versions lack the API this app calls): the uri and the factory whose DataSource the stand-in player reads.
package com.google.android.exoplayer2.source;

import android.net.Uri;

import com.google.android.exoplayer2.upstream.DataSource;

public abstract class MediaSource {

    public final Uri uri;
    public final DataSource.Factory dataSourceFactory;

    protected MediaSource(Uri uri, DataSource.Factory dataSourceFactory) {
        this.uri = uri;
        this.dataSourceFactory = dataSourceFactory;
    }
}
