/*
 * Fetches the earning info for WayEarnsView. GetInfo shows the wait state, runs Get_earning on an
 * IO thread, receives the reply on the main thread and routes it by HTTP status. Each subscription
 * is added to a CompositeDisposable.
 */
package garvidor.company.agaahimaali.Project.Earns_Money.Activity.Way_Earns;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import retrofit2.Response;

import garvidor.company.agaahimaali.Network.RetrofitApiInterface;
import garvidor.company.agaahimaali.Project.Earns_Money.model.Ser_Earning;
import garvidor.company.agaahimaali.Srtuctures.UnauthorizedView;

public class WayEarnsPresenter {

    private RetrofitApiInterface retrofitApiInterface;
    private WayEarnsView wayEarnsView;
    private CompositeDisposable disposable;
    private UnauthorizedView unauthorizedView;

    public WayEarnsPresenter(RetrofitApiInterface retrofitApiInterface, WayEarnsView wayEarnsView, UnauthorizedView unauthorizedView) {
        this.retrofitApiInterface = retrofitApiInterface;
        this.wayEarnsView = wayEarnsView;
        this.unauthorizedView = unauthorizedView;
        disposable = new CompositeDisposable();
    }

    /**
     * The activity passes its API token as h and its UUID as s. Status 200 calls Response with the
     * body, 401 calls SetLogOut, any other status calls onServerFailure, and a thrown error calls
     * onFailure. removeWait always runs first, so the content panel appears before any error
     * panel.
     */
    public void GetInfo(String h, String s) {
        wayEarnsView.showWait();

        // subscribeOn puts the call on the IO scheduler even though it follows observeOn.
        // Callbacks arrive on the main thread so they can update views.
        retrofitApiInterface.Get_earning(h, s).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(new Observer<Response<Ser_Earning>>() {
            @Override
            public void onSubscribe(Disposable d) {
                // Kept so the subscription can be disposed with the others in the composite.
                disposable.add(d);
            }

            @Override
            public void onNext(Response<Ser_Earning> maliResponse) {
                wayEarnsView.removeWait();
                if (maliResponse.code() == 200) {
                    wayEarnsView.Response(maliResponse.body());
                } else if(maliResponse.code() == 401){
                    unauthorizedView.SetLogOut();
                } else {
                    wayEarnsView.onServerFailure(maliResponse.body());
                }
            }

            @Override
            public void onError(Throwable e) {
                wayEarnsView.removeWait();
                wayEarnsView.onFailure(e.getMessage());
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Call from the screen's onDestroy so running requests stop calling back into it.
     */
    public void onDestroy() {
        disposable.clear();
    }
}
