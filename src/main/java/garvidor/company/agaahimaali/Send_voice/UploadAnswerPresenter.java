/*
 * Sends a recorded answer to the server and reports every outcome to an UploadAnswerView.
 * UploadFile posts the audio as multipart form data and reports progress, while Get_answer and
 * Edit_message send a path along with question and pack codes. Each call shows a waiting state
 * first and removes it in both onNext and onError before branching on the HTTP status. All
 * subscriptions go into one CompositeDisposable, and onDestroy cancels whichever are still running
 * so that no callback reaches a destroyed view.
 */
package garvidor.company.agaahimaali.Send_voice;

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
import garvidor.company.agaahimaali.BaseModels.Ser_Upload_File;
import garvidor.company.agaahimaali.Component.ProgressRequestBody;
import garvidor.company.agaahimaali.Network.RetrofitApiInterface;
import garvidor.company.agaahimaali.Srtuctures.UnauthorizedView;

/**
 * Implements the upload callbacks so that ProgressRequestBody can report a percentage back to this
 * presenter while the file is sent.
 */
public class UploadAnswerPresenter implements ProgressRequestBody.UploadCallbacks {

    private RetrofitApiInterface retrofitApiInterface;
    private UploadAnswerView uploadAnswerView;
    private UnauthorizedView unauthorizedView;
    /**
     * Shared by all three requests: clear cancels them but leaves the container usable, so new
     * calls can still be started after onDestroy.
     */
    private CompositeDisposable disposable;
    private Context context;

    public UploadAnswerPresenter(RetrofitApiInterface retrofitApiInterface, UploadAnswerView uploadAnswerView, Context context, UnauthorizedView unauthorizedView) {
        this.retrofitApiInterface = retrofitApiInterface;
        this.uploadAnswerView = uploadAnswerView;
        this.unauthorizedView = unauthorizedView;
        disposable = new CompositeDisposable();
        this.context = context;
    }

    public void UploadFile(String file_type, String title, Uri fileUri) {

        // The file is opened from the Uri's string form, so that string must be a plain file path
        // for the upload to find the file.
        File file = new File(String.valueOf(fileUri));

        // create RequestBody instance from file
        ProgressRequestBody requestFile =
                new ProgressRequestBody(file, this);

        // The type and the title travel as separate text parts of the same multipart request as
        // the file.
        final RequestBody Req_file_type = RequestBody.create(
                MediaType.parse("multipart/form-data"), file_type
        );
        final RequestBody Req_title = RequestBody.create(
                MediaType.parse("multipart/form-data"), title
        );
        // MultipartBody.Part is used to send also the actual file name
        MultipartBody.Part body =
                MultipartBody.Part.createFormData("file", file.getName(), requestFile);


        // Shown before subscribing, so the wait state covers the whole upload, including the time
        // before any progress arrives.
        uploadAnswerView.showWaitUploadMedia();
        // subscribeOn runs the network work on the io pool and observeOn delivers the callbacks on
        // the main thread, so the view methods below run on the UI thread.
        retrofitApiInterface.Upload_file(Req_file_type, Req_title, body).
                observeOn(AndroidSchedulers.mainThread()).
                subscribeOn(Schedulers.io()).
                subscribe(new Observer<Response<Ser_Upload_File>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable.add(d);
                    }

                    @Override
                    public void onNext(Response<Ser_Upload_File> response) {
                        uploadAnswerView.removeWaitUploadMedia();
                        // A 200 passes the parsed body to Upload_Media, a 203 logs the user out,
                        // and any other code goes to onServerFailureUploadMedia, where the body is
                        // null for non-2xx responses because Retrofit leaves it unset.
                        if (response.code() == 200) {
                            uploadAnswerView.Upload_Media(response.body());
                        } else if (response.code() == 203) {
                            unauthorizedView.SetLogOut();
                        } else {
                            uploadAnswerView.onServerFailureUploadMedia(response.body());

                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        uploadAnswerView.removeWaitUploadMedia();
                        uploadAnswerView.onFailureUploadMedia(e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }


    public void Get_answer(String file_type, String qus_id, String path, String token_capcha, String code_pack, String code_qus, String duration) {
        uploadAnswerView.showWait();
        retrofitApiInterface.Get_answer(file_type, qus_id, path, token_capcha, code_pack, code_qus, duration).
                observeOn(AndroidSchedulers.mainThread()).
                subscribeOn(Schedulers.io()).
                subscribe(new Observer<Response<Ser_Status_Change>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable.add(d);
                    }

                    @Override
                    public void onNext(Response<Ser_Status_Change> response) {
                        uploadAnswerView.removeWait();
                        // Both 201 and 200 count as success; unlike the upload, a 401 triggers
                        // logout here, and any other code passes a body that may be null to
                        // onServerFailure.
                        if (response.code() == 201) {
                            uploadAnswerView.Response(response.body());
                        } else if (response.code() == 200) {
                            uploadAnswerView.Response(response.body());
                        } else if (response.code() == 401) {
                            unauthorizedView.SetLogOut();
                        } else {
                            uploadAnswerView.onServerFailure(response.body());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        uploadAnswerView.removeWait();
                        uploadAnswerView.onFailure(e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                    }
                });

    }


    /**
     * Follows the same flow and status handling as Get_answer, but calls Edit_message and takes no
     * file type.
     */
    public void Edit_message(String qus_id, String path, String token_capcha, String code_pack, String code_qus, String duration) {
        uploadAnswerView.showWait();
        retrofitApiInterface.Edit_message(qus_id, path, token_capcha, code_pack, code_qus, duration).
                observeOn(AndroidSchedulers.mainThread()).
                subscribeOn(Schedulers.io()).
                subscribe(new Observer<Response<Ser_Status_Change>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable.add(d);
                    }

                    @Override
                    public void onNext(Response<Ser_Status_Change> response) {
                        uploadAnswerView.removeWait();
                        if (response.code() == 201) {
                            uploadAnswerView.Response(response.body());
                        } else if (response.code() == 200) {
                            uploadAnswerView.Response(response.body());
                        } else if (response.code() == 401) {
                            unauthorizedView.SetLogOut();
                        } else {
                            uploadAnswerView.onServerFailure(response.body());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        uploadAnswerView.removeWait();
                        uploadAnswerView.onFailure(e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }


    public void onDestroy() {
        // Cancels pending requests so that their callbacks never call into the view after it is
        // gone.
        disposable.clear();
    }

    @Override
    public void onProgressUpdate(int percentage) {

        uploadAnswerView.showWait_percent(percentage);

    }

    @Override
    public void onError() {

    }

    @Override
    public void onFinish() {

    }
}
