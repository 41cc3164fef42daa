/*
 * Downloads queued course files one at a time on the IntentService worker thread, resuming any
 * partial file on disk with an HTTP Range request and appending the rest. Progress goes out both
 * as a notification and as local broadcasts carrying a Par_DlResum. A download starts either from
 * the "idfile" extra or from a random queued row. Each finished download chains the next through
 * doDownloadRandom until COUNT_ITEM_DOWNLOAD reports nothing left. Rows are marked 3 while
 * downloading and 2 when done, and onDestroy resets leftover 3 rows to 0. redyforDownload must run
 * before any notification update, because it creates the shared notificationBuilder.
 */
package garvidor.company.agaahimaali.Service;

import android.app.IntentService;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.os.Build;
import android.widget.Toast;

import androidx.core.app.NotificationCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Retrofit;

import garvidor.company.agaahimaali.Component.ClsSharedPreference;
import garvidor.company.agaahimaali.Component.Global;
import garvidor.company.agaahimaali.Component.RetrofitInterface;
import garvidor.company.agaahimaali.Data.DbAdapter;
import garvidor.company.agaahimaali.Data.Par_DlResum;
import garvidor.company.agaahimaali.Project.Course.Model.Obj_File;
import garvidor.company.agaahimaali.Project.Download.Activity.Act_ListDownload;
import garvidor.company.agaahimaali.R;

public class DlResumService extends IntentService {
    /**
     * Used both as the channel ID and as the channel's visible name on Android O and later, and
     * passed to every notification builder.
     */
    String CHANNEL_ID = "دانلود هما";
    private NotificationManager notificationManager;
    private NotificationCompat.Builder notificationBuilder;
    /**
     * Whole file size in megabytes, truncated by the int cast.
     */
    private int totalFileSize;
    /**
     * Server content length, plus the bytes already on disk when resuming, so it describes the
     * whole file.
     */
    long fileSize;
    private DbAdapter dbInst;
    private String id_dlParam;
    private String namefileParam;
    private String classtrainParam;
    /**
     * In the shown code this is set false only when the file is judged complete, and
     * onDownloadComplete reads false as "finished".
     */
    private Boolean status_download_keep = true;
    private Obj_File ser_item_get_download;
    ClsSharedPreference sharedPreference;
    /**
     * These codes travel as the "canceltype" extra; cancell_status starts at 0 and becomes -1 when
     * the queue is empty or 1 when a stream ends short.
     */
    private final int CANCELL_FULL_END_DOWNLOAD = -1;
    private final int CANCELL_STOP = 1;
    private final int CANCELL_STOP_INTERNET = 2;
    private int cancell_status = 0;
    /**
     * Kept so cancellDownload can abort the call in flight.
     */
    private Call<ResponseBody> requestAln;

    public DlResumService() {
        super("Download Service");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            String CHANNEL_ID = this.CHANNEL_ID;
            String channelname = CHANNEL_ID;
            NotificationChannel mChannel = new NotificationChannel(CHANNEL_ID, channelname, NotificationManager.IMPORTANCE_LOW);
            mChannel.enableVibration(false);
            notificationManager.createNotificationChannel(mChannel);
        }

        dbInst = new DbAdapter(getApplicationContext());
        sharedPreference = new ClsSharedPreference(this);


        // The "idfile" extra is optional; without it a queued item is picked by
        // SELECT_ITEM_DOWNLOAD_RANDOM.
        String id_dummy = intent.getStringExtra("idfile");
        id_dlParam = id_dummy;


        if (id_dummy != null)
            doDownload(id_dummy);
        else
            doDownloadRandom();


    }

    /**
     * type 1 selects the encrypt directory, 2 the voice directory and any other value the pdf
     * directory; downloadFile repeats this path logic, so the two must stay in sync.
     */
    private void initDownload(String path_str, int type) {
        File file;
        if (type == 1) {
            file = new File(Global.GET_DIRECTORY_FILE_encrypt + "/" + Global.namefileEncrtput(path_str));
        } else if (type == 2) {
            file = new File(Global.GET_DIRECTORY_FILE_voice + "/" + Global.namefileEncrtput(path_str));
        } else {
            file = new File(Global.GET_DIRECTORY_FILE_pdf + "/" + Global.namefileEncrtput(path_str));
        }
        RetrofitInterface retrofitInterface;
        // A partial file resumes from its length, e.g. 3000000 bytes on disk sends "Range:
        // bytes=3000000-"; identity encoding keeps the body and content length in raw file bytes.
        if (file.exists()) {
            long downloadedSize = file.length();


            OkHttpClient.Builder httpClient = new OkHttpClient.Builder();


            // resume from the end of the partially downloaded file
            httpClient.addInterceptor(new Interceptor() {
                @Override
                public okhttp3.Response intercept(Chain chain) throws IOException {
                    Request original = chain.request();

                    Request request = original.newBuilder()
                            .header("Accept-Encoding", "identity")
                            .header("Range", "bytes=" + downloadedSize + "-")
                            .method(original.method(), original.body())
                            .build();

                    return chain.proceed(request);
                }
            });


            // Timeouts are set only on the resume client; a fresh download uses Retrofit's default
            // OkHttp client.
            OkHttpClient client = httpClient
                    .connectTimeout(20, TimeUnit.SECONDS)
                    .writeTimeout(20, TimeUnit.SECONDS)
                    .readTimeout(30, TimeUnit.SECONDS)
                    .build();
            retrofitInterface = new Retrofit.Builder().baseUrl(sharedPreference.get_download_link()).client(client).build().create(RetrofitInterface.class);
        } else {
            retrofitInterface = new Retrofit.Builder().baseUrl(sharedPreference.get_download_link()).build().create(RetrofitInterface.class);
        }
        requestAln = retrofitInterface.downloadFile(path_str);
        try {
            // execute() is synchronous on the worker thread; an IOException, including one caused
            // by requestAln.cancel() or by writing the file, broadcasts CANCELL_STOP.
            retrofit2.Response<ResponseBody> response = requestAln.execute();
            // Retrofit gives a null body for a non-2xx response, which downloadFile handles
            // separately.
            downloadFile(response.body(), path_str, type);
        } catch (IOException e) {
            sendIntentCancell(CANCELL_STOP);
            e.printStackTrace();

            e.printStackTrace();
        }
    }

    private void downloadFile(ResponseBody body, String path_str, int type) throws IOException {
        int count;
        byte data[] = new byte[4096];
        long total = 0;
        int notifi_delay = 1;
        if (body != null) {
            // contentLength() returns -1 when the server sends no length.
            fileSize = body.contentLength();


            InputStream input = new BufferedInputStream(body.byteStream(), 8192);

            File file;
            if (type == 1) {
                file = new File(Global.GET_DIRECTORY_FILE_encrypt + "/" + Global.namefileEncrtput(path_str));
            } else if (type == 2) {
                file = new File(Global.GET_DIRECTORY_FILE_voice + "/" + Global.namefileEncrtput(path_str));
            } else {
                file = new File(Global.GET_DIRECTORY_FILE_pdf + "/" + Global.namefileEncrtput(path_str));
            }

            if (!file.exists())
                Global.checkEnvoirmentHide();


            OutputStream output;
            // Resuming appends and counts existing bytes: with 2 MB on disk and 3 MB returned,
            // fileSize is 5 MB and total starts at 2 MB, so after 1 MB more resum is 3*100/5 = 60.
            if (file.exists()) {
                output = new FileOutputStream(file, true);
                total = file.length();
                fileSize += file.length();
            } else {
                output = new FileOutputStream(file);
            }

            try {
            long startTime = System.currentTimeMillis();
            // read() runs before the flag is tested, so one more read happens after completion; at
            // end of stream it returns -1.
            while ((count = input.read(data)) != -1 && status_download_keep) {
                total += count;
                totalFileSize = (int) (fileSize / (Math.pow(1024, 2)));

                // Downloaded megabytes, rounded to the nearest whole number for display.
                double cu = (total / (Math.pow(1024, 2)));


                double round = Math.round(cu);
                // total is a long, so total * 100 does not overflow for large files.
                int resum = (int) ((total * 100) / fileSize);

                long currentTime = System.currentTimeMillis() - startTime;


                Par_DlResum dlResum = new Par_DlResum();
                dlResum.setTotalFileSize(totalFileSize);
                dlResum.setNamefile(namefileParam);
                dlResum.setTrainclass(classtrainParam);
                dlResum.setIdfile(id_dlParam);

                // update the notification at most about once per second
                if (currentTime > 1000 * notifi_delay) {

                    dlResum.setCurrentFileSize((int) round);
                    dlResum.setProgress(resum);
                    // Progress broadcasts go out only here, through sendNotification, not on every
                    // chunk.
                    sendNotification(dlResum);


                    notifi_delay++;
                }
                output.write(data, 0, count);
                // With a known size, completion is detected only on an exact byte match; if the
                // stream ends short, status_download_keep stays true and onDownloadComplete
                // treats it as a stop.
                if (total == fileSize) {
                    status_download_keep = false;
                }
            }
            // With an unknown size, reaching the end of the stream means the file is complete.
            if (count == -1 && body.contentLength() < 0) {
                status_download_keep = false;
            }
            output.flush();
            } finally {
                output.close();
                input.close();
            }

            // Called after the streams are closed; it may start the next download from inside
            // this call.
            onDownloadComplete(id_dlParam);

        } else {
            // With no body to read, a message is shown and the service is asked to stop; the row
            // stays at status 3 until onDestroy resets it.
            Toast.makeText(this, "مشکل در دریافت فایل", Toast.LENGTH_SHORT).show();
            stopSelf();
        }
    }


    /**
     * All updates use notification id 0, so each replaces the previous one; notificationBuilder
     * must already exist.
     */
    private void sendNotification(Par_DlResum par) {
        sendIntent(par);
        notificationBuilder.setProgress(100, par.getProgress(), false);
        notificationBuilder.setContentText(String.format("دانلود (%d/%d) مگابایت", par.getCurrentFileSize(), par.getTotalFileSize()));
        notificationManager.notify(0, notificationBuilder.build());
    }

    private void sendIntent(Par_DlResum par) {
        // Receivers listen for "message_progress" and read the Par_DlResum from the "download"
        // extra.
        Intent intent = new Intent("message_progress");
        intent.putExtra("download", par);
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
    }

    private void sendIntentCancell(int type) {
        Intent intent = new Intent("destroy_download");
        intent.putExtra("canceltype", type);
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
    }

    /**
     * A true flag here means the stream ended before total reached fileSize, so the stop is
     * recorded for onDestroy to broadcast.
     */
    private void onDownloadComplete(String idfile) {

        if (!status_download_keep) {
            Par_DlResum par = new Par_DlResum();
            par.setProgress(100);
            par.setIdfile(idfile);

            sendIntent(par);

            dbInst.open();
            dbInst.UPDATE_STATUS_DOWNLOAD_BY_ID(id_dlParam, 2);
            dbInst.close();
            notificationManager.cancel(0);
            // setProgress(0, 0, false) removes the progress bar from the completion notification.
            notificationBuilder.setProgress(0, 0, false);
            notificationBuilder.setContentText("تکمیل دانلود فایل");
            notificationManager.notify(0, notificationBuilder.build());

            sendStatusIntentFinish();
            // The next download runs inside this call, so each chained file adds stack frames
            // until the queue is empty.
            doDownloadRandom();
        } else {
            cancell_status = CANCELL_STOP;
        }

    }

    private void sendStatusIntentFinish() {
        Intent intent = new Intent("finish_download");
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
    }

    @Override
    public void onTaskRemoved(Intent rootIntent) {
        notificationManager.cancel(0);
    }

    /**
     * Rows left at status 3 (in progress) go back to 0 so they can be picked again, then the last
     * cancell_status is broadcast and the call is cancelled.
     */
    @Override
    public void onDestroy() {

        dbInst.open();
        dbInst.UPDATE_STATUS_DOWNLOAD_BY_STATUS(3, 0);
        dbInst.close();
        cancellDownload();
        super.onDestroy();
    }

    public void cancellDownload() {

        sendIntentCancell(cancell_status);
        notificationManager.cancel(0);
        if (requestAln != null) {
            requestAln.cancel();
        }

    }


    /**
     * The placeholder broadcast goes out before the row is read, then the row is marked 3 while it
     * downloads.
     */
    private void doDownload(String idfile) {


        redyforDownload(idfile);

        dbInst.open();
        ser_item_get_download = dbInst.SELECT_ITEM_DOWNLOAD(idfile);
        status_download_keep = true;
        namefileParam = ser_item_get_download.getName();
        classtrainParam = ser_item_get_download.getName_train();
        id_dlParam = ser_item_get_download.getId();
        dbInst.UPDATE_STATUS_DOWNLOAD_BY_ID(id_dlParam, 3);
        dbInst.close();
        notificationBuilder.setContentTitle("دانلود فایل " + namefileParam);
        notificationBuilder.setContentText(classtrainParam);
        notificationManager.notify(0, notificationBuilder.build());
        // The item's token is the path appended to the base URL; its type picks the target
        // directory.
        initDownload(ser_item_get_download.getToken(),ser_item_get_download.getType());

    }

    private void doDownloadRandom() {
        dbInst.open();
        // COUNT_ITEM_DOWNLOAD returns true while queued items remain.
        if (dbInst.COUNT_ITEM_DOWNLOAD()) {
            ser_item_get_download = dbInst.SELECT_ITEM_DOWNLOAD_RANDOM();
            redyforDownload(ser_item_get_download.getId());
            status_download_keep = true;
            namefileParam = ser_item_get_download.getName();
            classtrainParam = ser_item_get_download.getName_train();
            id_dlParam = ser_item_get_download.getId();
            dbInst.UPDATE_STATUS_DOWNLOAD_BY_ID(id_dlParam, 3);
            notificationBuilder.setContentTitle("دانلود فایل " + namefileParam);
            notificationBuilder.setContentText(classtrainParam);
            notificationManager.notify(0, notificationBuilder.build());

            initDownload(ser_item_get_download.getToken(),ser_item_get_download.getType());
        } else {
            // An empty queue records CANCELL_FULL_END_DOWNLOAD, which onDestroy later broadcasts.
            cancell_status = CANCELL_FULL_END_DOWNLOAD;
        }
        dbInst.close();
    }

    /**
     * Sends a zeroed placeholder progress broadcast and shows an indeterminate notification that
     * opens Act_ListDownload; the builder created here is reused by every later update for this
     * file.
     */
    private void redyforDownload(String idfile) {


        Par_DlResum par = new Par_DlResum();
        par.setTrainclass("لطفا صبر کنید");
        par.setNamefile("در حال آماده سازی ...");
        par.setProgress(0);
        par.setTotalFileSize(0);
        par.setCurrentFileSize(0);
        par.setIdfile(idfile);
        sendIntent(par);

        Intent notificationIntent = new Intent(this, Act_ListDownload.class);
        PendingIntent intent = PendingIntent.getActivity(this, 0, notificationIntent, 0);
        notificationBuilder = new NotificationCompat.Builder(this, CHANNEL_ID)
                .setSmallIcon(R.drawable.ic_download_notifi)
                .setContentTitle("دانلود فایل")
                .setContentText("در حال آماده سازی")
                .setContentIntent(intent)
                .setProgress(100, 0, true)
                .setChannelId(CHANNEL_ID)
                .setAutoCancel(true);

        notificationManager.notify(0, notificationBuilder.build());
    }

}
