/*
 * Fetches a course's description details through RetrofitApiInterface.get_files and passes the
 * outcome to a DescriptionView, or on HTTP 401 to an UnauthorizedView. Get_Description shows the
 * loading state and runs the request on the IO scheduler. Results arrive on the Android main
 * thread, and each one is recorded with SetStatusDescription in ClsSharedPreference. Every
 * subscription goes into a CompositeDisposable, so onDestroy can cancel a request that is still in
 * flight.
 */
package garvidor.company.agaahimaali.Project.Course.Fragment.Description;

import android.content.Context;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import retrofit2.Response;

import garvidor.company.agaahimaali.Component.ClsSharedPreference;
import garvidor.company.agaahimaali.Network.RetrofitApiInterface;
import garvidor.company.agaahimaali.Project.Course.Model.Ser_Products_Detail;
import garvidor.company.agaahimaali.Srtuctures.UnauthorizedView;

public class DescriptionPresenter {

    private DescriptionView descriptionView;
    private Context contInst;
    private RetrofitApiInterface retrofitApiInterface;
    private CompositeDisposable disposable;
    private ClsSharedPreference sharedPreference;
    private UnauthorizedView unauthorizedView;

    public DescriptionPresenter(RetrofitApiInterface retrofitApiInterface, DescriptionView descriptionView, Context contInst, UnauthorizedView unauthorizedView) {
        this.retrofitApiInterface = retrofitApiInterface;
        this.descriptionView = descriptionView;
        this.unauthorizedView = unauthorizedView;
        sharedPreference = new ClsSharedPreference(contInst);
        this.contInst = contInst;
        disposable = new CompositeDisposable();
    }

    public void Get_Description(String api_token, String uuid, String product_uuid, int page) {
        // The wait state is shown before subscribing, and both onNext and onError call removeWait
        // before anything else.
        descriptionView.showWait();
        // subscribeOn moves the network call onto an IO thread, and observeOn hands the callbacks
        // back to the main thread because they change views.
        retrofitApiInterface.get_files(api_token, uuid, product_uuid, page)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<Response<Ser_Products_Detail>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Keeping the subscription lets onDestroy dispose it; if the container was
                        // already disposed, RxJava disposes the new subscription at once.
                        disposable.add(d);
                    }

                    @Override
                    public void onNext(Response<Ser_Products_Detail> users) {
                        descriptionView.removeWait();
                        // The status code picks the branch: 200 passes the body to the view, 401
                        // logs the user out, and any other code, such as 500, goes to
                        // onServerFailure.
                        if (users.code() == 200) {
                            descriptionView.Response(users.body());
                            sharedPreference.SetStatusDescription(true);
                        } else if (users.code() == 401) {
                            unauthorizedView.SetLogOut();
                            sharedPreference.SetStatusDescription(false);
                        } else {
                            descriptionView.onServerFailure(users.body());
                            sharedPreference.SetStatusDescription(false);
                        }
                    }

                    @Override
                    public void onComplete() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        descriptionView.removeWait();
                        descriptionView.onFailure(e.getMessage());
                        sharedPreference.SetStatusDescription(false);
                    }
                });
    }


    public void onDestroy() {
        disposable.dispose();
    }

}
