/*
 * Fetches one page of question tickets through RetrofitApiInterface and reports the result to an
 * AllTiketView, or to an UnauthorizedView when the server answers 401. Get_question_tiket shows
 * the wait state, runs the call on the io scheduler, delivers results on the Android main thread,
 * and adds each subscription to a CompositeDisposable.
 */
package garvidor.company.agaahimaali.Project.Tiket.Activity.AllTiket;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import retrofit2.Response;

import garvidor.company.agaahimaali.Network.RetrofitApiInterface;
import garvidor.company.agaahimaali.Project.Tiket.Model.Ser_SendTiket;
import garvidor.company.agaahimaali.Srtuctures.UnauthorizedView;

public class AllTiketPresenter {
    private RetrofitApiInterface retrofitApiInterface;
    private AllTiketView allTiketView;
    private UnauthorizedView unauthorizedView;
    private CompositeDisposable disposable;

    public AllTiketPresenter(RetrofitApiInterface retrofitApiInterface, AllTiketView allTiketView, UnauthorizedView unauthorizedView) {
        this.retrofitApiInterface = retrofitApiInterface;
        this.allTiketView = allTiketView;
        this.unauthorizedView = unauthorizedView;
        disposable = new CompositeDisposable();
    }

    public void Get_question_tiket(String api_token, String uuid, int page) {
        allTiketView.showWait();
        retrofitApiInterface.Get_question_tiket(api_token, uuid, page)
                .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                .subscribe(new Observer<Response<Ser_SendTiket>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable.add(d);
                    }

                    @Override
                    public void onNext(Response<Ser_SendTiket> response) {
                        // The wait state ends before branching, so every outcome, including
                        // logout, leaves the loader hidden.
                        allTiketView.removeWait();
                        // Only 200 counts as success; for example, a 201 goes to onServerFailure.
                        // Retrofit gives no parsed body for codes outside 2xx, so onServerFailure
                        // receives null for those responses.
                        if (response.code() == 200) {
                            allTiketView.Response(response.body());
                        } else if (response.code() == 401) {
                            unauthorizedView.SetLogOut();
                        } else {
                            allTiketView.onServerFailure(response.body());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Network and parsing errors end up here, and only the throwable's message
                        // is passed on, which may be null.
                        allTiketView.removeWait();
                        allTiketView.onFailure(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
