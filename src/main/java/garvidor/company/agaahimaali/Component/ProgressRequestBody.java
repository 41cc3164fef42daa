/*
 * OkHttp RequestBody that streams a file in 2 KB chunks and reports upload progress. Each progress
 * value, and then either onError or onFinish, is posted to the main-thread Handler, so the
 * callbacks run on the UI thread while writeTo runs on the network thread.
 */
package garvidor.company.agaahimaali.Component;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okio.BufferedSink;

public class ProgressRequestBody extends RequestBody {

    private final File file;
    private final UploadCallbacks listener;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public interface UploadCallbacks {
        void onProgressUpdate(int percentage);

        void onError();

        void onFinish();
    }

    public ProgressRequestBody(File file, UploadCallbacks listener) {
        this.file = file;
        this.listener = listener;
    }

    @Override
    public MediaType contentType() {
        return MediaType.parse("multipart/form-data");
    }

    @Override
    public long contentLength() {
        // Tells OkHttp the exact byte count, taken from the file size at the time of the call.
        return file.length();
    }

    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        long fileLength = file.length();
        byte[] buffer = new byte[2048];
        long uploaded = 0;
        try (InputStream input = new FileInputStream(file)) {
            int read;
            while ((read = input.read(buffer)) != -1) {
                sink.write(buffer, 0, read);
                uploaded += read;
                // The long arithmetic avoids overflow on large files. With 1024 of 4096 bytes
                // sent, the value is 25. An empty file never enters the loop, so there is no
                // division by zero.
                int percentage = (int) (100 * uploaded / fileLength);
                // One post per chunk, so the listener receives many small updates in order.
                handler.post(() -> listener.onProgressUpdate(percentage));
            }
        } catch (IOException e) {
            handler.post(listener::onError);
            // Rethrown after posting onError, so OkHttp still sees the failure and onFinish is not
            // posted.
            throw e;
        }
        handler.post(listener::onFinish);
    }
}
