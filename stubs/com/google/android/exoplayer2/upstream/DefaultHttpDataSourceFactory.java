// Stand-in for ExoPlayer's DefaultHttpDataSourceFactory (the served ExoPlayer versions lack the API this app calls): data sources that GET the url with HttpURLConnection.
package com.google.android.exoplayer2.upstream;

import android.net.Uri;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public final class DefaultHttpDataSourceFactory implements DataSource.Factory {

    private final String userAgent;

    /**
     * The transfer listener is ignored in this stub.
     */
    public DefaultHttpDataSourceFactory(String userAgent, TransferListener listener) {
        this.userAgent = userAgent;
    }

    @Override
    public DataSource createDataSource() {
        return new DataSource() {
            private Uri uri;
            private HttpURLConnection connection;
            private InputStream in;

            @Override
            public long open(Uri uri) throws IOException {
                this.uri = uri;
                connection = (HttpURLConnection) new URL(uri.toString()).openConnection();
                connection.setRequestProperty("User-Agent", userAgent);
                // Only codes of 400 and up fail here, with a plain IOException, whereas the
                // library's source rejects any code outside 200 to 299 with its own exception
                // type.
                if (connection.getResponseCode() >= 400) throw new IOException("HTTP " + connection.getResponseCode() + " for " + uri);
                in = connection.getInputStream();
                return connection.getContentLength();
            }

            @Override
            public int read(byte[] buffer, int offset, int length) throws IOException {
                return in.read(buffer, offset, length);
            }

            @Override
            public Uri getUri() {
                return uri;
            }

            @Override
            public void close() throws IOException {
                if (in != null) in.close();
                if (connection != null) connection.disconnect();
            }
        };
    }
}
