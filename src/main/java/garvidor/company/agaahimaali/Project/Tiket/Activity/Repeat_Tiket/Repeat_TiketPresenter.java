/*
 * Fetches a single question through Retrofit, with the request running on the io scheduler and
 * results delivered on the main thread. It maps the reply to view callbacks: 200 goes to Responce,
 * 401 to SetLogOut, any other status to onServerFailure, and a thrown error to onFailure.
 */
package garvidor.company.agaahimaali.Project.Tiket.Activity.Repeat_Tiket;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import retrofit2.Response;

import garvidor.company.agaahimaali.Network.RetrofitApiInterface;
import garvidor.company.agaahimaali.Project.Tiket.Model.Ser_Single_Question;
import garvidor.company.agaahimaali.Srtuctures.UnauthorizedView;

public class Repeat_TiketPresenter {

    private RetrofitApiInterface retrofitApiInterface;
    private Repeat_TiketView repeat_tiketView;
    /**
     * Collects each request's subscription as it is handed over in onSubscribe, so onDestroy can
     * cancel it.
     */
    private CompositeDisposable disposable;
    private UnauthorizedView unauthorizedView;

    public Repeat_TiketPresenter(RetrofitApiInterface retrofitApiInterface, Repeat_TiketView repeat_tiketView, UnauthorizedView unauthorizedView) {
        this.retrofitApiInterface = retrofitApiInterface;
        this.repeat_tiketView = repeat_tiketView;
        disposable = new CompositeDisposable();
        this.unauthorizedView = unauthorizedView;
    }

    public void Get_frequentlyQuestion(String api_token, String uuid, String describe_uuid){
        // Runs before subscribing, so the loading panel is up before any reply can arrive.
        repeat_tiketView.showWait();

        Observable<Response<Ser_Single_Question>> listObservable = retrofitApiInterface.Get_frequentlyQuestion(api_token,uuid,describe_uuid);

        // subscribeOn affects the upstream wherever it appears, so the network call runs on io
        // while every Observer callback runs on the main thread.
        listObservable.observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<Response<Ser_Single_Question>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable.add(d);
                    }

                    @Override
                    public void onNext(Response<Ser_Single_Question> serTiketResponse) {
                        // Runs before the status check, so the main panel is shown even for a 401
                        // or an error status.
                        repeat_tiketView.removeWait();
                        // Only exactly 200 counts as success; a 204, for example, goes to
                        // onServerFailure.
                        if (serTiketResponse.code()==200 ){
                            repeat_tiketView.Responce(serTiketResponse.body());
                        }else if (serTiketResponse.code()==401){
                            unauthorizedView.SetLogOut();
                        }else {
                            // Retrofit's body() is null for non-2xx statuses, so the value passed
                            // here may be null.
                            repeat_tiketView.onServerFailure(serTiketResponse.body());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Covers transport and parsing errors, which means no HTTP status was
                        // received.
                        repeat_tiketView.removeWait();
                        repeat_tiketView.onFailure(e.getMessage());
                    }

                    @Override
                    public void onComplete() { }
                });
    }

    public void onDestroy() {
        disposable.dispose();
    }
}
