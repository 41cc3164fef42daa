/*
 * Sends message creation, comment creation and file-upload requests through the Retrofit
 * interface. Each request runs on the io scheduler and delivers its result on the Android main
 * thread. Every call first shows a waiting state on the view and removes it when a response or
 * error arrives. It then routes the result by HTTP status: the success code goes to the view's
 * success method, 203 goes to the unauthorized log-out callback, and any other code goes to the
 * server-failure method. All subscriptions share one CompositeDisposable that onDestroy clears,
 * and the presenter also acts as the upload-progress callback for the file body.
 */
package garvidor.company.agaahimaali.Srtuctures.UploadMessage;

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
import garvidor.company.agaahimaali.Component.FileUtils;
import garvidor.company.agaahimaali.Component.ProgressRequestBody;
import garvidor.company.agaahimaali.Network.RetrofitApiInterface;
import garvidor.company.agaahimaali.Srtuctures.UnauthorizedView;

public class UploadQuestionPresenter implements ProgressRequestBody.UploadCallbacks {

    private RetrofitApiInterface retrofitApiInterface;
    private UploadQuestionView questionView;
    /**
     * Collects every subscription started here so onDestroy can cancel them together; created once
     * in the constructor and shared by all requests.
     */
    private CompositeDisposable disposable;
    private UnauthorizedView unauthorizedView;
    /**
     * Used only by UploadFile, to resolve a video Uri to a File.
     */
    private Context context;
    public UploadQuestionPresenter(RetrofitApiInterface retrofitApiInterface, UploadQuestionView questionView,Context context,UnauthorizedView unauthorizedView) {
        this.retrofitApiInterface = retrofitApiInterface;
        this.questionView = questionView;
        this.unauthorizedView=unauthorizedView;
        this.disposable=new CompositeDisposable();
        this.unauthorizedView=unauthorizedView;
        this.context=context;
    }

    /**
     * Posts a new message, where status 201 means success and 203 means the session must end.
     */
    public void CreateMessage(final String usertoken,
                              String title,
                              String body,
                              String file,
                              int type,
                              String visible_for,
                              String media) {
        // Shown before the request starts; onNext and onError both remove it again.
        questionView.showWaitSendMsg();

        // The network call runs on the io scheduler (subscribeOn takes effect wherever it sits in
        // the chain), while observeOn moves the callbacks to the main thread so the view can
        // update its widgets.
        retrofitApiInterface.message_create(usertoken,
                title,
                body,
                file,
                type,
                visible_for,
                media
        ).observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<Response<Ser_Status_Change>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Registering the Disposable lets onDestroy cancel an in-flight request so
                        // its callbacks no longer reach the view.
                        disposable.add(d);
                    }

                    @Override
                    public void onNext(final Response<Ser_Status_Change> response) {
                        questionView.removeWaitSendMsg();
                        // Example: a 201 passes the parsed body to Upload_Question, while a 500
                        // passes response.body(), which Retrofit leaves null for non-2xx replies,
                        // to onServerFailureSendMsg.
                        if(response.code()==201){
                            questionView.Upload_Question(response.body());
                        }else if(response.code()==203){
                            unauthorizedView.SetLogOut();
                        }else{
                            questionView.onServerFailureSendMsg(response.body());
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Reached when no HTTP response is produced, such as a transport or parse
                        // failure; the view gets only the exception message, which may be null.
                        questionView.removeWaitSendMsg();
                        questionView.onFailureSendMsg(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }



    /**
     * Sends the same message_create request as CreateMessage and routes the reply the same way, so
     * the view receives identical callbacks for both.
     */
    public void AnswerMessage(String usertoken,
                              String title,
                              String body,
                              String file,
                              int type,
                              String visible_for,
                              String media) {
        questionView.showWaitSendMsg();

        retrofitApiInterface.message_create(usertoken,
                title,
                body,
                file,
                type,
                visible_for,
                media
        ).observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<Response<Ser_Status_Change>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable.add(d);
                    }

                    @Override
                    public void onNext(final Response<Ser_Status_Change> response) {
                        questionView.removeWaitSendMsg();
                        if(response.code()==201){
                            questionView.Upload_Question(response.body());
                        }else if(response.code()==203){
                            unauthorizedView.SetLogOut();
                        }else{
                            questionView.onServerFailureSendMsg(response.body());
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        questionView.removeWaitSendMsg();
                        questionView.onFailureSendMsg(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Same flow as CreateMessage but calls message_create_comment; a 201 is still reported through
     * Upload_Question.
     */
    public void Create_Msessage_Comment(String usertoken,
                                         String title,
                                         String body,
                                         String file,
                                         int type,
                                         String visible_for,
                                         String media) {
        questionView.showWaitSendMsg();

        retrofitApiInterface.message_create_comment(usertoken,
                title,
                body,
                file,
                type,
                visible_for,
                media
        ).observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<Response<Ser_Status_Change>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable.add(d);
                    }

                    @Override
                    public void onNext(final Response<Ser_Status_Change> response) {
                        questionView.removeWaitSendMsg();
                        if(response.code()==201){
                            questionView.Upload_Question(response.body());
                        }else if(response.code()==203){
                            unauthorizedView.SetLogOut();
                        }else{
                            questionView.onServerFailureSendMsg(response.body());
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        questionView.removeWaitSendMsg();
                        questionView.onFailureSendMsg(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Picks the file to send from multipart_type: video resolves the Uri through FileUtils, image
     * keeps the File passed in, and any other value builds a File from the Uri's string form.
     * multipart_type must be non-null because equals is called on it.
     */
    public void UploadFile(String auth_token,String fileType,Uri uri,File file,String multipart_type) {
        if(multipart_type.equals("video")){
            file=FileUtils.getFile(context,uri);
        }else{
            // images use the given file as is
            if(!multipart_type.equals("image")){
                // The Uri's string form is used directly as the path, so the passed file argument
                // is ignored for these types.
                file=new File(String.valueOf(uri));
            }
        }

         // Registers this presenter as the body's UploadCallbacks, so progress reported while the
         // body is written reaches onProgressUpdate.
         ProgressRequestBody requestFile = new ProgressRequestBody(file, this);

        // The token and file type travel as separate form parts alongside the file part.
        RequestBody auth_tokenPart =
                RequestBody.create(
                        MediaType.parse("multipart/form-data"), auth_token);
        RequestBody file_typePart =
                RequestBody.create(
                        MediaType.parse("multipart/form-data"), fileType);
        // The part is named file and takes the chosen file's name as its filename; file must be
        // non-null here or getName throws.
        MultipartBody.Part file_ = MultipartBody.Part.createFormData("file", file.getName(), requestFile);
        // Shown only after the parts are built, so an exception while building them leaves no
        // indicator behind.
        questionView.showWaitUploadMedia();
        retrofitApiInterface.Upload_file(
                auth_tokenPart,
                file_typePart,
                file_
        )
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<Response<Ser_Upload_File>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable.add(d);

                    }

                    @Override
                    public void onNext(final Response<Ser_Upload_File> response) {
                        questionView.removeWaitUploadMedia();
                        // Uploads succeed on 200, unlike the 201 expected for messages; 203 still
                        // triggers log-out.
                        if(response.code()==200){
                            questionView.Upload_Media(response.body());
                        }else if(response.code()==203){
                            unauthorizedView.SetLogOut();
                        }else{
                            questionView.onServerFailureUploadMedia(response.body());
                        }


                     }

                    @Override
                    public void onError(Throwable e) {
                        // Clears the wait indicator before reporting the failure so the view never
                        // keeps both states.
                        questionView.removeWaitUploadMedia();
                        questionView.onFailureUploadMedia(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }


    public void onDestroy(){
     // clear disposes every tracked subscription but keeps the container usable for later
     // requests.
     disposable.clear();
    }

    @Override
    public void onProgressUpdate(int percentage) {
        questionView.showWait_percent(percentage);
    }

    @Override
    public void onError() {

    }

    @Override
    public void onFinish() {

    }

}
