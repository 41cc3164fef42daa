/*
 * Loads one page of earnings data and reports the outcome to a MyEarnsView, while 401 responses go
 * to an UnauthorizedView instead. Each Response call shows the wait state, runs Get_index on an IO
 * thread, and delivers results on the main thread. Every subscription is added to one
 * CompositeDisposable, so onDestroy can drop results that are still pending.
 */
package garvidor.company.agaahimaali.Project.Earns_Money.Activity.Earns_Money;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import retrofit2.Response;

import garvidor.company.agaahimaali.Network.RetrofitApiInterface;
import garvidor.company.agaahimaali.Project.Earns_Money.model.Ser_myEarns;
import garvidor.company.agaahimaali.Srtuctures.UnauthorizedView;

public class MyEarnsPresenter {

    private RetrofitApiInterface retrofitApiInterface;
    private MyEarnsView myEarnsView;
    private CompositeDisposable disposable;
    private UnauthorizedView unauthorizedView;

    public MyEarnsPresenter(RetrofitApiInterface retrofitApiInterface, MyEarnsView myEarnsView, UnauthorizedView unauthorizedView) {
        this.retrofitApiInterface = retrofitApiInterface;
        this.myEarnsView = myEarnsView;
        this.unauthorizedView = unauthorizedView;
        disposable = new CompositeDisposable();
    }

    /**
     * page is passed through unchanged. Tracking which page comes next is left to the view side.
     */
    public void Response(String api_token, String uuid, int page) {
        myEarnsView.showWait();
        // subscribeOn puts the request on the io scheduler whatever its position in the chain.
        // observeOn moves the callbacks to the main thread so the view can be touched.
        retrofitApiInterface.Get_index(api_token, uuid, page).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(new Observer<Response<Ser_myEarns>>() {
            @Override
            public void onSubscribe(Disposable d) {
                disposable.add(d);
            }

            @Override
            public void onNext(Response<Ser_myEarns> response) {
                // The wait state is removed before branching, so every status code ends the
                // loading state.
                myEarnsView.RemoveWait();
                if (response.code() == 200) {
                    myEarnsView.Response(response.body());
                } else if (response.code() == 401) {
                    unauthorizedView.SetLogOut();
                } else {
                    // Any code other than 200 or 401, such as 500, lands here with
                    // response.body(). Retrofit leaves that value null for non-2xx codes.
                    myEarnsView.OnServerFailure(response.body());
                }
            }

            @Override
            public void onError(Throwable e) {
                // Network and parsing errors arrive here. Only the exception message is passed on,
                // and Throwable.getMessage() may be null.
                myEarnsView.RemoveWait();
                myEarnsView.OnFailure(e.getMessage());
            }

            @Override
            public void onComplete() {

            }
        });
    }

    public void onDestroy() {
        // clear() disposes the current subscriptions but leaves the container usable, so Response
        // can still subscribe afterwards.
        disposable.clear();
    }
}
