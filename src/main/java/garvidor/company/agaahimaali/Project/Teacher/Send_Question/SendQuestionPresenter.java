/*
 * Runs the two network calls of the question screen through Retrofit and RxJava and reports each
 * outcome to the view. Requests run on the io scheduler and results arrive on the Android main
 * thread, so view callbacks can touch the UI directly. Every subscription is added to one
 * CompositeDisposable, which onDestroy disposes. Upload progress comes in through the
 * ProgressRequestBody callbacks and is forwarded to the view as a percentage.
 */
package garvidor.company.agaahimaali.Project.Teacher.Send_Question;

import android.content.Context;

import io.reactivex.Observable;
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

public class SendQuestionPresenter implements ProgressRequestBody.UploadCallbacks {

    private RetrofitApiInterface retrofitApiInterface;
    private SendQuestionView sendTiketView;
    private UnauthorizedView unauthorizedView;
    private CompositeDisposable disposable;
    private Context context;

    public SendQuestionPresenter(RetrofitApiInterface retrofitApiInterface, SendQuestionView sendTiketView, UnauthorizedView unauthorizedView, Context context) {
        this.sendTiketView = sendTiketView;
        this.retrofitApiInterface = retrofitApiInterface;
        this.unauthorizedView = unauthorizedView;
        this.disposable = new CompositeDisposable();
        this.context = context;

    }

    /**
     * Shows the waiting state first, and RemoveWait runs before any outcome is routed. Only 201
     * counts as success, so a 200 reply goes to OnServerFailure; 401 triggers logout.
     */
    public void message_create_teacher(String token, String uuid, String subject, String body, int course, String introductory_message) {

        sendTiketView.ShowWait();
        Observable<Response<Ser_Status_Change>> observableTiket =
                retrofitApiInterface.message_create_teacher(token, uuid, subject, body, course, introductory_message);
        // observeOn sets where onNext and onError run; subscribeOn sets where the request starts,
        // wherever it sits in the chain.
        observableTiket
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<Response<Ser_Status_Change>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable.add(d);
                    }

                    @Override
                    public void onNext(Response<Ser_Status_Change> response) {
                        sendTiketView.RemoveWait();
                        if (response.code() == 201) {
                            sendTiketView.Response(response.body());
                        } else if (response.code() == 401) {
                            unauthorizedView.SetLogOut();
                        } else {
                            // Retrofit's body() is null for non-2xx codes, so the view can receive
                            // null here.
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

    public void UploadFile(String token, String uuid, File file) {
        // The file is wrapped in ProgressRequestBody with this presenter as callback, so writing
        // the request body drives onProgressUpdate; it goes out as the "file" form part under its
        // own name.
        MultipartBody.Part file_ = MultipartBody.Part.createFormData("file", file.getName(), new ProgressRequestBody(file, this));
        sendTiketView.ShowWait();
        // Token and uuid are sent as extra multipart parts of type multipart/form-data.
        retrofitApiInterface.Upload_file(RequestBody.create(MediaType.parse("multipart/form-data"), token),
                RequestBody.create(MediaType.parse("multipart/form-data"), uuid), file_)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<Response<Ser_Upload_File>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable.add(d);
                    }

                    @Override
                    public void onNext(Response<Ser_Upload_File> response) {
                        sendTiketView.RemoveWait();
                        // Here 200 is success and 203 triggers logout; any other code reports the
                        // HTTP status message through OnFailure.
                        if (response.code() == 200) {
                            sendTiketView.Upload_Media(response.body());
                        } else if (response.code() == 203) {
                            unauthorizedView.SetLogOut();
                        } else {
                            sendTiketView.OnFailure(response.message());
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

    public void onDestroy() {
        // A disposed CompositeDisposable disposes anything added to it later, so requests started
        // after this call are cancelled on subscribe.
        disposable.dispose();
    }

    @Override
    public void onProgressUpdate(int percentage) {
        // Forwards the percentage unchanged; the view scales it to a 0–1 fraction.
        sendTiketView.showWait_percent(percentage);
    }

    @Override
    public void onError() {

    }

    @Override
    public void onFinish() {

    }

}
