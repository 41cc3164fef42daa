/*
 * Connects the main screen to the Retrofit API. Each public request shows a wait indicator, runs
 * on the io scheduler and delivers its one response on the Android main thread, where the HTTP
 * status code picks the MainView or UnauthorizedView callback. Every subscription goes into one
 * shared CompositeDisposable, so onDestroy cancels all requests still in flight and must be called
 * when the view goes away. Send_PushToken differs: it shows no wait and ignores both the response
 * and any error.
 */
package garvidor.company.agaahimaali.Project.Main.Activity;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import retrofit2.Response;

import garvidor.company.agaahimaali.BuildConfig;
import garvidor.company.agaahimaali.Network.RetrofitApiInterface;
import garvidor.company.agaahimaali.Project.Login_Activation_Register.Model.Ser_User_Update;
import garvidor.company.agaahimaali.Project.Main.Model.Ser_First_Page;
import garvidor.company.agaahimaali.Project.Main.Model.Ser_FreeProduct;
import garvidor.company.agaahimaali.Project.Main.Model.Ser_Product_Progress;
import garvidor.company.agaahimaali.Srtuctures.UnauthorizedView;

public class MainPresenter {

    private RetrofitApiInterface retrofitApiInterface;
    private UnauthorizedView unauthorizedView;
    private MainView mainView;
    /**
     * Shared by all four requests and emptied only by onDestroy. Once it is disposed, RxJava
     * disposes any later subscription as soon as it is added, so a presenter cannot be reused
     * after onDestroy.
     */
    private CompositeDisposable disposable;

    public MainPresenter(RetrofitApiInterface retrofitApiInterface, UnauthorizedView unauthorizedView, MainView mainView) {
        this.retrofitApiInterface = retrofitApiInterface;
        this.unauthorizedView = unauthorizedView;
        this.mainView = mainView;
        disposable = new CompositeDisposable();
    }

    /**
     * Only the response code decides which callback runs. With a Response wrapper, HTTP error
     * codes arrive in onNext, and onError sees only transport or parsing failures.
     */
    public void getDataHome(final String uuid, String api_token, String device_id, String device_name, int device_os, String device_version, String push_token
            , int app_version, String agent_uuid) {
        mainView.showWait();

        // The second to last argument is a fixed version name, so changing the caller's
        // app_version never changes it.
        retrofitApiInterface
                .getDataHome(uuid, api_token, device_id, device_name, device_os, device_version, push_token, app_version, BuildConfig.VERSION_NAME, agent_uuid)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<Response<Ser_First_Page>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Registering the subscription is what lets onDestroy cancel this request.
                        disposable.add(d);
                    }

                    @Override
                    public void onNext(Response<Ser_First_Page> response) {
                        // The indicator is removed before the branch, so every status code clears
                        // it.
                        mainView.removeWait();
                        // Example: a 409 fails the 200, 203 and 401 tests and calls blockDevice.
                        // For codes outside 2xx, Retrofit leaves body() null, so the final branch
                        // passes null to the view.
                        if (response.code() == 200) {
                            mainView.Response(response.body());
                        } else if (response.code() == 203) {
                            unauthorizedView.SetLogOut();
                        } else if (response.code() == 401) {
                            mainView.blockUser();
                        } else if (response.code() == 409) {
                            mainView.blockDevice();
                        } else {
                            mainView.onServerFailure(response.body());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Network and conversion errors end here, and only the message text
                        // reaches the view.
                        mainView.removeWait();
                        mainView.onFailure(e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * Follows the same status mapping as getDataHome, but sends no version name and reports
     * through the ProductProgress callbacks.
     */
    public void getDataProductProgress(final String uuid, String api_token, String device_id, String device_name, int device_os, String device_version, String push_token
            , int app_version, String agent_uuid) {
        mainView.showWait();

        retrofitApiInterface
                .getDataProductProgress(uuid, api_token, device_id, device_name, device_os, device_version, push_token, app_version, agent_uuid)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<Response<Ser_Product_Progress>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable.add(d);
                    }

                    @Override
                    public void onNext(Response<Ser_Product_Progress> response) {
                        mainView.removeWait();
                        if (response.code() == 200) {
                            mainView.ResponseProductProgress(response.body());
                        } else if (response.code() == 203) {
                            unauthorizedView.SetLogOut();
                        } else if (response.code() == 401) {
                            mainView.blockUser();
                        } else if (response.code() == 409) {
                            mainView.blockDevice();
                        } else {
                            mainView.onServerFailureProductProgress(response.body());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        mainView.removeWait();
                        mainView.onFailure(e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * Its mapping is narrower. 401 logs out here instead of blocking the user, and there is no 203
     * or 409 branch. Example: a 203 falls to onServerFailureFreeProduct with its body.
     */
    public void getFreeProduct(final String Token, String userId, int limit) {
        mainView.showWait();

        retrofitApiInterface
                .getFreeProduct(Token, userId, limit)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<Response<Ser_FreeProduct>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable.add(d);
                    }

                    @Override
                    public void onNext(Response<Ser_FreeProduct> response) {
                        mainView.removeWait();
                        if (response.code() == 200) {
                            mainView.ResponseFreeProduct(response.body());
                        } else if (response.code() == 401) {
                            unauthorizedView.SetLogOut();
                        } else {
                            mainView.onServerFailureFreeProduct(response.body());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        mainView.removeWait();
                        mainView.onFailure(e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }


    /**
     * Takes its arguments in a different order from getDataHome, with api_token first and
     * push_token third, and passes them on in that same order.
     */
    public void Send_PushToken(String api_token, String uuid, String push_token, String device_id, String device_version, int device_os, String device_name) {


        retrofitApiInterface
                .Send_PushToken(api_token, uuid, push_token, device_id, device_version, device_os, device_name)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<Response<Ser_User_Update>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Even a request whose result is ignored is tracked, so onDestroy can
                        // still cancel it.
                        disposable.add(d);
                    }

                    @Override
                    public void onNext(Response<Ser_User_Update> response) {
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * Cancels every tracked request, so callbacks no longer reach the view after it is destroyed.
     */
    public void onDestroy() {
        disposable.dispose();
    }
}
