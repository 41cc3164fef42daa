/*
 * Runs the profile screen's server calls and reports each outcome to a ProfileView, with
 * UnauthorizedView handling rejected sessions. Each public request method shows its own wait
 * indicator, subscribes to a RetrofitApiInterface call on the io scheduler and receives the
 * response on the main thread; every subscription goes into one CompositeDisposable that onDestroy
 * clears. The photo upload also hands this presenter to ProgressRequestBody as its upload
 * callback, so write progress reaches the view as a percentage while the request runs.
 */
package garvidor.company.agaahimaali.Project.Profile.Show;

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

import garvidor.company.agaahimaali.Component.ProgressRequestBody;
import garvidor.company.agaahimaali.Network.RetrofitApiInterface;
import garvidor.company.agaahimaali.Project.Login_Activation_Register.Model.Ser_User_Show;
import garvidor.company.agaahimaali.Project.Login_Activation_Register.Model.Ser_User_Update;
import garvidor.company.agaahimaali.Project.Profile.Models.Ser_Delete_Image;
import garvidor.company.agaahimaali.Project.Profile.Models.Ser_User_Upload_Image;
import garvidor.company.agaahimaali.Srtuctures.UnauthorizedView;

public class ProfilePresenter implements ProgressRequestBody.UploadCallbacks {

    private RetrofitApiInterface retrofitApiInterface;
    private ProfileView profileView;
    private UnauthorizedView unauthorizedView;
    /**
     * Holds the subscriptions of all request methods; clear disposes them but leaves the container
     * usable for later calls.
     */
    private CompositeDisposable disposable;

    public ProfilePresenter(RetrofitApiInterface retrofitApiInterface, ProfileView profileView, UnauthorizedView unauthorizedView) {
        this.retrofitApiInterface = retrofitApiInterface;
        this.profileView = profileView;
        this.unauthorizedView = unauthorizedView;
        disposable = new CompositeDisposable();
    }

    public void GetInfo(String api_token, String uuid) {
        // Shown before subscribing; both onNext and onError remove it first, so no outcome leaves
        // it visible.
        profileView.showWait();
        // subscribeOn runs the request on the io pool while observeOn delivers onNext and onError
        // on the main thread, where the view callbacks can update widgets.
        retrofitApiInterface.show(api_token, uuid).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(new Observer<Response<Ser_User_Show>>() {
            @Override
            public void onSubscribe(Disposable d) {
                // Registers the subscription so onDestroy can cancel it.
                disposable.add(d);
            }

            @Override
            public void onNext(Response<Ser_User_Show> response) {
                profileView.removeWait();
                // Only exact codes are routed: 200 goes to Response, 401 logs the user out, and
                // anything else, including other 2xx codes such as 201, goes to onServerFailure.
                if (response.code() == 200) {
                    profileView.Response(response.body());
                } else if (response.code() == 401) {
                    unauthorizedView.SetLogOut();
                } else {
                    profileView.onServerFailure(response.body());
                }
            }

            @Override
            public void onError(Throwable e) {
                profileView.removeWait();
                profileView.onFailure(e.getMessage());
            }

            @Override
            public void onComplete() {

            }
        });
    }

    public void uploadFilePhoto(String api_token, String uuid, File file) {
        // api_token and uuid go as separate multipart text parts beside the file, as upload_Image
        // takes RequestBody arguments.
        RequestBody api_tokenPart = RequestBody.create(MediaType.parse("multipart/form-data"), api_token);
        RequestBody uuidPart = RequestBody.create(MediaType.parse("multipart/form-data"), uuid);
        // Sends the file under form field "file" with its own name; wrapping it in
        // ProgressRequestBody with this presenter routes write progress to onProgressUpdate.
        MultipartBody.Part filePart = MultipartBody.Part.createFormData("file", file.getName(), new ProgressRequestBody(file, this));
        // The upload has its own wait, success and failure callbacks, separate from those of
        // GetInfo.
        profileView.showWaitUpload();
        retrofitApiInterface.upload_Image(api_tokenPart, uuidPart, filePart).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(new Observer<Response<Ser_User_Upload_Image>>() {
            @Override
            public void onSubscribe(Disposable d) {
                disposable.add(d);
            }

            @Override
            public void onNext(Response<Ser_User_Upload_Image> response) {
                profileView.removeWaitUpload();
                if (response.code() == 200) {
                    profileView.ResponseUpload(response.body());
                } else if (response.code() == 401) {
                    unauthorizedView.SetLogOut();
                } else {
                    profileView.onServerFailureUpload(response.body());
                }
            }

            @Override
            public void onError(Throwable e) {
                profileView.removeWaitUpload();
                profileView.onFailureUpload(e.getMessage());
            }

            @Override
            public void onComplete() {

            }
        });
    }

    public void Delete_Photo(String api_token, String uuid) {
        // Same flow as GetInfo, reporting through the view's avatar-deletion callbacks.
        profileView.showWaitDeleteAvatar();
        retrofitApiInterface.Delete_Image(api_token, uuid).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(new Observer<Response<Ser_Delete_Image>>() {
            @Override
            public void onSubscribe(Disposable d) {
                disposable.add(d);
            }

            @Override
            public void onNext(Response<Ser_Delete_Image> response) {
                profileView.removeWaitDeleteAvatar();
                if (response.code() == 200) {
                    profileView.ResponseDeleteAvatar(response.body());
                } else if (response.code() == 401) {
                    unauthorizedView.SetLogOut();
                } else {
                    profileView.onServerFailureDeleteAvatar(response.body());
                }
            }

            @Override
            public void onError(Throwable e) {
                profileView.removeWaitDeleteAvatar();
                profileView.onFailureDeleteAvatar(e.getMessage());
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Update_name, Update_family and Update_code all send the same update request with all six
     * values; they differ only in which view callbacks receive the wait state and result.
     */
    public void Update_name(String api_token, String uuid, String name, String family, String reagent_code, String agent_uuid) {
        profileView.showWaiteditname();
        retrofitApiInterface.update(api_token, uuid, name, family, reagent_code, agent_uuid).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(new Observer<Response<Ser_User_Update>>() {
            @Override
            public void onSubscribe(Disposable d) {
                disposable.add(d);
            }

            @Override
            public void onNext(Response<Ser_User_Update> response) {
                profileView.removeWaiteditname();
                if (response.code() == 200) {
                    profileView.Responseeditname(response.body());
                } else if (response.code() == 401) {
                    unauthorizedView.SetLogOut();
                } else {
                    profileView.onServerFailureeditname(response.body());
                }
            }

            @Override
            public void onError(Throwable e) {
                profileView.removeWaiteditname();
                profileView.onFailureeditname(e.getMessage());
            }

            @Override
            public void onComplete() {

            }
        });
    }

    public void Update_family(String api_token, String uuid, String name, String family, String reagent_code, String agent_uuid) {
        profileView.showWaiteditfamily();
        retrofitApiInterface.update(api_token, uuid, name, family, reagent_code, agent_uuid).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(new Observer<Response<Ser_User_Update>>() {
            @Override
            public void onSubscribe(Disposable d) {
                disposable.add(d);
            }

            @Override
            public void onNext(Response<Ser_User_Update> response) {
                profileView.removeWaiteditfamily();
                if (response.code() == 200) {
                    profileView.Responseeditfamily(response.body());
                } else if (response.code() == 401) {
                    unauthorizedView.SetLogOut();
                } else {
                    profileView.onServerFailureeditfamily(response.body());
                }
            }

            @Override
            public void onError(Throwable e) {
                profileView.removeWaiteditfamily();
                profileView.onFailureeditfamily(e.getMessage());
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Unlike the other two updates, this one gives status 203 its own branch.
     */
    public void Update_code(String api_token, String uuid, String name, String family, String reagent_code, String agent_uuid) {
        profileView.showWaiteditcode();
        retrofitApiInterface.update(api_token, uuid, name, family, reagent_code, agent_uuid).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(new Observer<Response<Ser_User_Update>>() {
            @Override
            public void onSubscribe(Disposable d) {
                disposable.add(d);
            }

            @Override
            public void onNext(Response<Ser_User_Update> response) {
                profileView.removeWaiteditcode();
                // Example: a 203 reply calls incorrect_code and never Responseeditcode, although
                // Retrofit counts 203 as successful.
                if (response.code() == 200) {
                    profileView.Responseeditcode(response.body());
                } else if (response.code() == 203) {
                    profileView.incorrect_code();
                } else if (response.code() == 401) {
                    unauthorizedView.SetLogOut();
                } else {
                    profileView.onServerFailureeditcode(response.body());
                }
            }

            @Override
            public void onError(Throwable e) {
                profileView.removeWaiteditcode();
                profileView.onFailureeditcode(e.getMessage());
            }

            @Override
            public void onComplete() {

            }
        });
    }

    @Override
    public void onProgressUpdate(int percentage) {
        profileView.showWaitPercentUpload(percentage);
    }

    @Override
    public void onError() {

    }

    @Override
    public void onFinish() {

    }

    public void onDestroy() {
        // Call from the view's teardown; clear cancels pending requests so their callbacks do not
        // reach the view, while the presenter can still start new calls afterward.
        disposable.clear();
    }
}
