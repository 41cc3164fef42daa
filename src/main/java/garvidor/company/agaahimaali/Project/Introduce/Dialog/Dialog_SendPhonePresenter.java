/*
 * Sends the check and add requests for Dialog_SendPhone and maps each reply onto the view's
 * callbacks. Each request shows a wait state, runs on the io scheduler and delivers on the main
 * thread, so the callbacks can touch views. Status 200 passes the body on, 203 ends the session
 * through UnauthorizedView, and any other code counts as a server failure. Every subscription goes
 * into one CompositeDisposable that onDestroy disposes.
 */
package garvidor.company.agaahimaali.Project.Introduce.Dialog;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import retrofit2.Response;

import garvidor.company.agaahimaali.Network.RetrofitApiInterface;
import garvidor.company.agaahimaali.Project.Introduce.Model.Ser_Introduce_Add;
import garvidor.company.agaahimaali.Project.Introduce.Model.Ser_Introduce_Check;
import garvidor.company.agaahimaali.Srtuctures.UnauthorizedView;

public class Dialog_SendPhonePresenter {
    private RetrofitApiInterface retrofitApiInterface;
    private Dialog_SendPhoneView dialog_sendPhoneView;
    /**
     * Collects every request subscription so onDestroy can cancel them all at once.
     */
    private CompositeDisposable disposable;
    private UnauthorizedView unauthorizedView;

    public Dialog_SendPhonePresenter(RetrofitApiInterface retrofitApiInterface, Dialog_SendPhoneView dialog_sendPhoneView, UnauthorizedView unauthorizedView) {
        this.retrofitApiInterface = retrofitApiInterface;
        this.dialog_sendPhoneView = dialog_sendPhoneView;
        this.unauthorizedView = unauthorizedView;
        this.disposable = new CompositeDisposable();
    }

    /**
     * The phone argument is the joined country*number string. showWait_check runs first and
     * synchronously, before the request is even subscribed.
     */
    public void Submit_Introducer_Check(String api_token, String uuid, String phone) {
        dialog_sendPhoneView.showWait_check();
        retrofitApiInterface.introducer_check(api_token, uuid, phone)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<Response<Ser_Introduce_Check>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable.add(d);
                    }

                    @Override
                    public void onNext(Response<Ser_Introduce_Check> response) {
                        dialog_sendPhoneView.removeWait_check();
                        // For non-2xx codes Retrofit's body() is null, so onServerFailure_check
                        // can receive null. A 203 is a 2xx code but is still routed to logout.
                        if (response.code() == 200) {
                            dialog_sendPhoneView.submit_introduce_check(response.body());//200
                        } else if (response.code() == 203) {
                            unauthorizedView.SetLogOut();//203
                        } else {
                            dialog_sendPhoneView.onServerFailure_check(response.body());
                        }
                    }

                    // Covers transport or conversion failures, where no HTTP reply was read. The
                    // wait state is cleared before the error is reported.
                    @Override
                    public void onError(Throwable e) {
                        dialog_sendPhoneView.removeWait_check();
                        dialog_sendPhoneView.onFailure_check(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }

                });
    }

    /**
     * Follows the same flow as the check request with the add endpoint. product_uuid is passed
     * through as given and may be null.
     */
    public void Submit_Introducer_Add(String api_token, String uuid, String phone,  String product_uuid) {
        dialog_sendPhoneView.showWait_add();
        retrofitApiInterface.introducer_add(api_token, uuid, phone, product_uuid)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<Response<Ser_Introduce_Add>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable.add(d);
                    }

                    @Override
                    public void onNext(Response<Ser_Introduce_Add> response) {
                        dialog_sendPhoneView.removeWait_add();
                        if (response.code() == 200) {
                            dialog_sendPhoneView.submit_introduce_add(response.body());//200
                        } else if (response.code() == 203) {
                            unauthorizedView.SetLogOut();//203
                        } else {
                            dialog_sendPhoneView.onServerFailure_add(response.body());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        dialog_sendPhoneView.removeWait_add();
                        dialog_sendPhoneView.onFailure_add(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }

                });
    }

    /**
     * Cancels any pending request so no callback reaches a closed view. Once disposed, the
     * CompositeDisposable disposes any later subscription as soon as it is added.
     */
    public void onDestroy() {
        disposable.dispose();
    }
}
