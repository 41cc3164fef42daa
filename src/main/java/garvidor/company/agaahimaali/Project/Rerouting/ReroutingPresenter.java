/*
 * Loads currency price data and reports the outcome to a ReroutingView. getdata shows a wait
 * indicator, runs the request on an IO thread and delivers it on the Android main thread, where
 * onNext or onError removes the indicator before passing the result on. Every subscription joins
 * one CompositeDisposable that onDestroy disposes.
 */
package garvidor.company.agaahimaali.Project.Rerouting;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import retrofit2.Response;

import garvidor.company.agaahimaali.Network.RetrofitApiInterface;
import garvidor.company.agaahimaali.Project.Rerouting.Model.Ser_Rerouting;
import garvidor.company.agaahimaali.Srtuctures.UnauthorizedView;

public class ReroutingPresenter {

    private RetrofitApiInterface retrofitApiInterface;
    private ReroutingView freecourseView;
    private UnauthorizedView unauthorizedView;
    private CompositeDisposable compositeDisposable;

    public ReroutingPresenter(RetrofitApiInterface retrofitApiInterface, ReroutingView freecourseView, UnauthorizedView unauthorizedView) {
        this.freecourseView = freecourseView;
        this.retrofitApiInterface = retrofitApiInterface;
        this.unauthorizedView = unauthorizedView;
        this.compositeDisposable = new CompositeDisposable();
    }

    public void getdata(String currency, String type) {
        freecourseView.showWait();
        retrofitApiInterface.getCurrencyPrice(currency, type).observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io()).subscribe(new Observer<Response<Ser_Rerouting>>() {
            @Override
            public void onSubscribe(Disposable d) {
                // Every subscription is added to the composite, so onDestroy can cancel a request
                // that would outlive its view.
                compositeDisposable.add(d);
            }

            @Override
            public void onNext(Response<Ser_Rerouting> value) {
                freecourseView.RemoveWait();
                // Only 200 counts as success: 401 logs the user out through unauthorizedView, and
                // any other code, such as 204 or 500, goes to OnServerFailure, where Retrofit's
                // body is null for non-2xx codes.
                if (value.code() == 200) {
                    freecourseView.Response(value.body());
                } else if (value.code() == 401) {
                    unauthorizedView.SetLogOut();
                } else {
                    freecourseView.OnServerFailure(value.body());
                }
            }

            @Override
            public void onError(Throwable e) {
                freecourseView.RemoveWait();
                // Reached on a network or parsing failure; the message handed on can be null.
                freecourseView.OnFailure(e.getMessage());
            }

            @Override
            public void onComplete() {

            }
        });
    }

    public void onDestroy() {
        // A disposed composite disposes anything added later, so a getdata call after this is
        // cancelled as soon as it subscribes.
        compositeDisposable.dispose();
    }
}
