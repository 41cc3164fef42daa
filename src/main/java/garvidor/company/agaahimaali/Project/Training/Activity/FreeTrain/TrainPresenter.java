/*
 * Fetches one page of free trainings and routes the outcome to the views. The request runs on an
 * io thread and its results are delivered on the Android main thread. The HTTP status then chooses
 * between a data callback, a logout or a server-failure message. Each subscription is kept in a
 * CompositeDisposable so that onDestroy can cancel pending requests.
 */
package garvidor.company.agaahimaali.Project.Training.Activity.FreeTrain;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import retrofit2.Response;

import garvidor.company.agaahimaali.Network.RetrofitApiInterface;
import garvidor.company.agaahimaali.Project.Training.Model.Ser_Products;
import garvidor.company.agaahimaali.Srtuctures.UnauthorizedView;

public class TrainPresenter {

    private RetrofitApiInterface retrofitApiInterface;
    private CompositeDisposable disposable;

    private TrainView trainView;
    private UnauthorizedView unauthorizedView;

    public TrainPresenter(RetrofitApiInterface retrofitApiInterface, TrainView trainView, UnauthorizedView unauthorizedView) {
        this.retrofitApiInterface = retrofitApiInterface;
        this.trainView = trainView;
        this.unauthorizedView = unauthorizedView;
        disposable = new CompositeDisposable();
    }


    public void getTrain(String APIToken, String UUID, int Paging) {

        // showWait runs synchronously before the request, while the activity's page counter still
        // holds the page being requested.
        trainView.showWait();
        Observable<Response<Ser_Products>> listCallback = retrofitApiInterface.getTrain(APIToken, UUID, Paging);
        listCallback.observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<Response<Ser_Products>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable.add(d);
                    }

                    @Override
                    public void onNext(Response<Ser_Products> value) {
                        trainView.removeWait();
                        // Only status 200 counts as success and 401 triggers a logout. Any other
                        // code, including other 2xx codes, goes to onServerFailure, and for
                        // non-2xx responses Retrofit's body() is null.
                        if (value.code() == 200)
                            trainView.Response(value.body());
                        else if (value.code() == 401)
                            unauthorizedView.SetLogOut();
                        else
                            trainView.onServerFailure(value.body());

                    }

                    @Override
                    public void onError(Throwable e) {
                        trainView.removeWait();
                        trainView.onFailure(e.getMessage());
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
