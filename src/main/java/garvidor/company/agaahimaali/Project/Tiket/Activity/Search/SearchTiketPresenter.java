/*
 * Runs the ticket search request and routes its outcome to a SearchTiketView and an
 * UnauthorizedView; the activity passes itself as both. GetSearchList shows the wait state, then
 * subscribes on the io scheduler and delivers results on the main thread. RemoveWait is called
 * before any result or error callback. Each subscription is added to compositeDisposable.
 */
package garvidor.company.agaahimaali.Project.Tiket.Activity.Search;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import retrofit2.Response;

import garvidor.company.agaahimaali.Network.RetrofitApiInterface;
import garvidor.company.agaahimaali.Project.Tiket.Model.Ser_Search_ticket;
import garvidor.company.agaahimaali.Srtuctures.UnauthorizedView;

public class SearchTiketPresenter {
    private RetrofitApiInterface retrofitApiInterface;
    private SearchTiketView trainSearchView;
    private UnauthorizedView unauthorizedView;
    private CompositeDisposable compositeDisposable;

    public SearchTiketPresenter(SearchTiketView trainSearchView, RetrofitApiInterface retrofitApiInterface, UnauthorizedView unauthorizedView) {
        this.trainSearchView = trainSearchView;
        this.retrofitApiInterface = retrofitApiInterface;
        this.unauthorizedView = unauthorizedView;
        compositeDisposable = new CompositeDisposable();
    }


    public void GetSearchList(String uuid, String api_token, String q, int page) {
        trainSearchView.ShowWait();

        // The interface takes api_token before uuid, the reverse of this method's parameter order.
        retrofitApiInterface.get_search(api_token, uuid, q, page)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<Response<Ser_Search_ticket>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        compositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(Response<Ser_Search_ticket> value) {
                        trainSearchView.RemoveWait();

                        // A 200 goes to Response, a 401 logs out, and any other status goes to
                        // OnServerFailur with the body, which Retrofit leaves null for error
                        // statuses.
                        if (value.code() == 200) {
                            trainSearchView.Response(value.body());

                        } else if (value.code() == 401) {
                            unauthorizedView.SetLogOut();

                        }else {
                            trainSearchView.OnServerFailur(value.body());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        trainSearchView.RemoveWait();
                        trainSearchView.OnFailure(e.getMessage());

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
