/*
 * Runs the activation screen's three network requests: checking an entered code, fetching user
 * info, and storing a mobile number. Each maps the HTTP result onto ActivationView callbacks. Each
 * method first shows its wait indicator, runs the call on an IO thread and delivers results on the
 * main thread. It then removes the indicator and picks a callback by status code, while transport
 * errors go to a failure callback with the exception message. Every subscription goes into one
 * shared CompositeDisposable, so onDestroy must be called when the view goes away to stop further
 * callbacks.
 */
package garvidor.company.agaahimaali.Project.Login_Activation_Register.Activation;

import android.util.Log;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import retrofit2.Response;

import garvidor.company.agaahimaali.BuildConfig;
import garvidor.company.agaahimaali.Network.RetrofitApiInterface;
import garvidor.company.agaahimaali.Project.Login_Activation_Register.Model.Ser_User_Check_Code;
import garvidor.company.agaahimaali.Project.Login_Activation_Register.Model.Ser_User_Number;
import garvidor.company.agaahimaali.Project.Login_Activation_Register.Model.Ser_User_Show;

public class ActivationPresenter {
    private RetrofitApiInterface retrofitApiInterface;
    private final ActivationView activationView;
    /**
     * Once disposed, anything added to it is disposed at once, so a request started after
     * onDestroy shows its wait indicator but never calls back.
     */
    private CompositeDisposable compositeDisposable;

    public ActivationPresenter(ActivationView activationView, RetrofitApiInterface retrofitApiInterface) {
        this.activationView = activationView;
        this.retrofitApiInterface = retrofitApiInterface;
        compositeDisposable = new CompositeDisposable();
    }

    /**
     * Sends the entered code with the number and device details; the trailing version code and
     * name are the build's own.
     */
    public void CheckCode(String mobile, String active_code ,String  device_id, String device_name, int device_os, String agent_uuid) {
        activationView.ShowWaitActivation();
        // subscribeOn puts the call on an IO thread and observeOn moves onNext and onError to the
        // main thread, so view callbacks can touch the UI.
        retrofitApiInterface.check_code(mobile, active_code ,device_id, device_name , device_os, agent_uuid , BuildConfig.VERSION_CODE, BuildConfig.VERSION_NAME).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                .subscribe(new Observer<Response<Ser_User_Check_Code>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        compositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(Response<Ser_User_Check_Code> ser_user_check_codeResponse) {
                        // The indicator is removed before branching, so every status code clears
                        // it. For example, 406 calls IncorrectCode, 409 calls LimitedDevice, and
                        // an unmatched 500 goes to OnServerFailureActivation.
                        activationView.RemoveWaitActivation();
                        // Retrofit's body() is null for non-2xx responses, so LimitedIP (413) and
                        // OnServerFailureActivation receive null there.
                        if (ser_user_check_codeResponse.code() == 200) activationView.CheckCode(ser_user_check_codeResponse.body());
                        else if (ser_user_check_codeResponse.code() == 203);
                        else if (ser_user_check_codeResponse.code() == 413) activationView.LimitedIP(ser_user_check_codeResponse.body());
                        else if (ser_user_check_codeResponse.code() == 406) activationView.IncorrectCode();
                        else if (ser_user_check_codeResponse.code() == 409) activationView.LimitedDevice();
                        else activationView.OnServerFailureActivation(ser_user_check_codeResponse.body());
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Logged under the "error" tag before the view is told, with the exception
                        // message, which may be null.
                        e.printStackTrace();
                        Log.e("error", e.toString());
                        activationView.RemoveWaitActivation();
                        activationView.OnFailureActivation(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
    /**
     * Only status 200 counts as success here; any other status passes the body, null for non-2xx,
     * to OnServerFailurShowInfo.
     */
    public void GetInfo(String number, String serial) {
        activationView.ShowWaitShowInfo();
        retrofitApiInterface.show(number, serial).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                .subscribe(new Observer<Response<Ser_User_Show>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        compositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(Response<Ser_User_Show> ser_user_show_response) {
                        activationView.RemoveWaitShowInfo();
                        if (ser_user_show_response.code() == 200) activationView.GetInfo(ser_user_show_response.body());
                        else activationView.OnServerFailurShowInfo(ser_user_show_response.body());
                    }

                    @Override
                    public void onError(Throwable e) {
                        activationView.RemoveWaitShowInfo();
                        activationView.OnFailureShowInfo(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
    /**
     * Stores the mobile number with device details and sim type, using the Sms wait indicator
     * pair. Status 401 maps to onBlockedUser, 413 to limitedUser and 409 to onBlockedDevice;
     * everything else, 500 included, goes to OnServerFailure.
     */
    public void login(String mobile, String country_code, String device_id, String agent_uuid, String device_name, int device_os) {
        activationView.ShowWaitActivationSms();
        retrofitApiInterface.store_number(mobile, country_code, device_id, agent_uuid, device_name, device_os , BuildConfig.VERSION_CODE, BuildConfig.VERSION_NAME)
                .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                .subscribe(new Observer<Response<Ser_User_Number>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        compositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(Response<Ser_User_Number> ser_user_numberResponse) {
                        activationView.RemoveWaitActivationSms();
                        if (ser_user_numberResponse.code() == 200) activationView.Response(ser_user_numberResponse.body());
                        else if (ser_user_numberResponse.code() == 401) activationView.onBlockedUser();
                        else if (ser_user_numberResponse.code() == 413) activationView.limitedUser();
                        else if (ser_user_numberResponse.code() == 409) activationView.onBlockedDevice();
                        else if (ser_user_numberResponse.code() == 500) activationView.OnServerFailure(ser_user_numberResponse.body());
                        else activationView.OnServerFailure(ser_user_numberResponse.body());
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Transport failures reach the view through OnFailure with the exception
                        // message.
                        activationView.RemoveWaitActivationSms();
                        activationView.OnFailure(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Disposes every in-flight request so no callback reaches a destroyed view; call it from the
     * view's teardown.
     */
    public void onDestroy() {
        compositeDisposable.dispose();
    }
}
