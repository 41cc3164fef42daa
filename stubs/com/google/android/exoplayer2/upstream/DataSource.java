// Stand-in for ExoPlayer's DataSource (the served ExoPlayer versions lack the API this app calls): open returns the length or -1 if unknown, read returns -1 at the end.
package com.google.android.exoplayer2.upstream;

import android.net.Uri;

import java.io.IOException;

public interface DataSource {

    long open(Uri uri) throws IOException;

    int read(byte[] buffer, int offset, int length) throws IOException;

    Uri getUri();

    void close() throws IOException;

    interface Factory {

        DataSource createDataSource();
    }
}
