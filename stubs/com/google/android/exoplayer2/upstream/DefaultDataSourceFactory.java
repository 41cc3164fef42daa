// Stand-in for ExoPlayer's DefaultDataSourceFactory (the served ExoPlayer versions lack the API this app calls): http(s) goes to the http factory, file paths are read directly, other uris through the ContentResolver.
package com.google.android.exoplayer2.upstream;

import android.content.Context;
import android.net.Uri;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

public final class DefaultDataSourceFactory implements DataSource.Factory {

    private final Context context;
    private final DataSource.Factory httpFactory;

    public DefaultDataSourceFactory(Context context, String userAgent) {
        this(context, null, new DefaultHttpDataSourceFactory(userAgent, null));
    }

    /**
     * The transfer listener is ignored in this stub.
     */
    public DefaultDataSourceFactory(Context context, TransferListener listener, DataSource.Factory baseDataSourceFactory) {
        this.context = context.getApplicationContext();
        this.httpFactory = baseDataSourceFactory;
    }

    @Override
    public DataSource createDataSource() {
        return new DataSource() {
            private Uri uri;
            private DataSource http;
            private InputStream in;

            @Override
            public long open(Uri uri) throws IOException {
                this.uri = uri;
                String scheme = uri.getScheme();
                if ("http".equals(scheme) || "https".equals(scheme)) {
                    http = httpFactory.createDataSource();
                    return http.open(uri);
                }
                if (scheme == null || "file".equals(scheme)) {
                    File file = new File(uri.getPath());
                    in = new FileInputStream(file);
                    return file.length();
                }
                in = context.getContentResolver().openInputStream(uri);
                // Other schemes always report an unknown length in this stub.
                return -1;
            }

            @Override
            public int read(byte[] buffer, int offset, int length) throws IOException {
                return http != null ? http.read(buffer, offset, length) : in.read(buffer, offset, length);
            }

            @Override
            public Uri getUri() {
                return uri;
            }

            @Override
            public void close() throws IOException {
                if (http != null) http.close();
                if (in != null) in.close();
            }
        };
    }
}
