/*
 * Sends a new ticket to SendTiketView's callbacks, either as text fields only or as a multipart
 * form with one attached file. Text sends use ShowWait, RemoveWait and Response. File sends use
 * showWaitUploadMedia, removeWaitUploadMedia and Upload_Media, with upload progress fed back
 * through onProgressUpdate, because this presenter is the callback handed to ProgressRequestBody.
 * Both paths treat 201 as success and 401 as logout. Every subscription joins one
 * CompositeDisposable, which onDestroy clears.
 */
package garvidor.company.agaahimaali.Project.Tiket.Activity.Send;

import android.content.Context;
import android.net.Uri;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Response;

import garvidor.company.agaahimaali.BaseModels.Ser_Status_Change;
import garvidor.company.agaahimaali.Component.FileUtils;
import garvidor.company.agaahimaali.Component.ProgressRequestBody;
import garvidor.company.agaahimaali.Network.RetrofitApiInterface;
import garvidor.company.agaahimaali.Srtuctures.UnauthorizedView;

public class SendTiketPresenter implements ProgressRequestBody.UploadCallbacks {
    private RetrofitApiInterface retrofitApiInterface;
    private SendTiketView sendTiketView;
    private UnauthorizedView unauthorizedView;
    private CompositeDisposable disposable;
    /**
     * Used only to resolve the Uri into a File when the media type is video.
     */
    private Context context;

    public SendTiketPresenter(RetrofitApiInterface retrofitApiInterface, SendTiketView sendTiketView, UnauthorizedView unauthorizedView, Context context) {
        this.retrofitApiInterface = retrofitApiInterface;
        this.sendTiketView = sendTiketView;
        this.unauthorizedView = unauthorizedView;
        this.context = context;
        disposable = new CompositeDisposable();
    }

    public void Create_MessageTitle_Text(String api_token, String uuid, String product_uuid, String title, String description, int type, int isPublic) {
        sendTiketView.ShowWait();
        retrofitApiInterface.create_messageTitle_text(api_token, uuid, product_uuid, title, description, type, isPublic)
                .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                .subscribe(new Observer<Response<Ser_Status_Change>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable.add(d);
                    }

                    @Override
                    public void onNext(Response<Ser_Status_Change> response) {
                        sendTiketView.RemoveWait();
                        // Only 201 counts as success here. A 200 reply falls through to
                        // OnServerFailure.
                        if (response.code() == 201) {
                            sendTiketView.Response(response.body());
                        } else if (response.code() == 401) {
                            unauthorizedView.SetLogOut();
                        } else {
                            // For non-2xx codes Retrofit leaves body() null, so OnServerFailure
                            // can receive null.
                            sendTiketView.OnServerFailure(response.body());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        sendTiketView.RemoveWait();
                        sendTiketView.OnFailure(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    public void Create_MessageTitle_File(String api_token, String uuid, Uri uri, String product_uuid, String title, String description, String type, File file, int type_message, int isPublic) {
        if (type.equals("video")) {
            file = FileUtils.getFile(context, uri);
        } else if (!type.equals("image")) {
            file = new File(String.valueOf(uri));
        }
        // file must be non-null here, since getName is called on it. The form field is named
        // "file". Wrapping the data in ProgressRequestBody with this as callback is what drives
        // onProgressUpdate while the body is written.
        MultipartBody.Part file_part = MultipartBody.Part.createFormData("file", file.getName(), new ProgressRequestBody(file, this));
        sendTiketView.showWaitUploadMedia();
        // Each text value goes through part. The two ints travel as decimal strings: isPublic 1
        // becomes "1".
        retrofitApiInterface.create_messageTitle_file(part(api_token), part(uuid), part(product_uuid), part(title), part(description),
                part(String.valueOf(type_message)), part(String.valueOf(isPublic)), file_part)
                .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                .subscribe(new Observer<Response<Ser_Status_Change>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable.add(d);
                    }

                    @Override
                    public void onNext(Response<Ser_Status_Change> response) {
                        sendTiketView.removeWaitUploadMedia();
                        // As in the text send, only 201 is success; the error branches call the
                        // UploadMedia variants so the view can tell the two flows apart.
                        if (response.code() == 201) {
                            sendTiketView.Upload_Media(response.body());
                        } else if (response.code() == 401) {
                            unauthorizedView.SetLogOut();
                        } else {
                            sendTiketView.onServerFailureUploadMedia(response.body());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        sendTiketView.removeWaitUploadMedia();
                        sendTiketView.onFailureUploadMedia(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Wraps a string as a multipart/form-data body; a null value stays null instead of becoming an
     * empty part.
     */
    private RequestBody part(String value) {
        return value == null ? null : RequestBody.create(MediaType.parse("multipart/form-data"), value);
    }

    /**
     * clear disposes every pending request but, unlike dispose, leaves the container usable for
     * later sends.
     */
    public void onDestroy() {
        disposable.clear();
    }

    @Override
    public void onProgressUpdate(int percentage) {
        // Called by ProgressRequestBody as the file is written; the percentage is passed to the
        // view unchanged.
        sendTiketView.showWait_percent(percentage);
    }

    @Override
    public void onError() {

    }

    @Override
    public void onFinish() {

    }
}
