// Stand-in for the audiowave-progressbar library's listener (not served by any registry here).
package rm.com.audiowave;

public interface OnProgressListener {

    void onStartTracking(float progress);

    void onStopTracking(float progress);

    void onProgressChanged(float progress, boolean byUser);
}
