/*
 * Loads a product's introducer list through Retrofit and RxJava and reports to the view.
 * Get_Introduce_list shows the wait state, runs the request on an IO thread and delivers the
 * result on the main thread. It routes each result by HTTP status to the list view or to the
 * unauthorized view. Subscriptions gather in a CompositeDisposable, which onDestroy disposes.
 */
package garvidor.company.agaahimaali.Project.Introduce.Activity;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import retrofit2.Response;

import garvidor.company.agaahimaali.Network.RetrofitApiInterface;
import garvidor.company.agaahimaali.Project.Introduce.Model.Ser_Introduce_List;
import garvidor.company.agaahimaali.Srtuctures.UnauthorizedView;

public class ListIntroducePresenter {
    private CompositeDisposable disposable;
    private ListIntroduceView actFavoriteView;
    private RetrofitApiInterface retrofitApiInterface;
    private UnauthorizedView unauthorizedView;

    public ListIntroducePresenter(RetrofitApiInterface retrofitApiInterface, ListIntroduceView actFavoriteView, UnauthorizedView unauthorizedView) {
        this.retrofitApiInterface = retrofitApiInterface;
        this.actFavoriteView = actFavoriteView;
        this.unauthorizedView = unauthorizedView;
        disposable = new CompositeDisposable();
    }

    public void Get_Introduce_list(String api_token
            , String uuid
            , String product_uuid) {
        // Called synchronously before the request starts, so the loading layout appears even if
        // the result comes back quickly.
        actFavoriteView.showWait();
        retrofitApiInterface.list_introducer(api_token
                , uuid
                , product_uuid)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<Response<Ser_Introduce_List>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Kept so onDestroy can cancel an in-flight request; after dispose, no
                        // callbacks reach the view.
                        disposable.add(d);
                    }

                    @Override
                    public void onNext(Response<Ser_Introduce_List> response) {
                        actFavoriteView.removeWait();

                        // Example: 200 passes the parsed list, 203 ends the session, and 404 or
                        // 500 reach onServerFailure. For codes outside 200–299, Retrofit's body()
                        // is null, so that call passes null.
                        if (response.code() == 200) {
                            actFavoriteView.Response(response.body());
                        } else if (response.code() == 203) {
                            unauthorizedView.SetLogOut();
                        } else {
                            actFavoriteView.onServerFailure(response.body());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        actFavoriteView.removeWait();
                        actFavoriteView.onFailure(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    public void onDestroy() {
        disposable.dispose();
    }
}
