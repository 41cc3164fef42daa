/*
 * Loads one page of a ticket's messages through Retrofit with RxJava and reports the outcome to
 * the view. Get_list shows the wait state, runs the request on the io scheduler and delivers on
 * the main thread. There removeWait runs before one result callback, and a 401 goes to the
 * unauthorized view instead. Subscriptions collect in one CompositeDisposable, which onDestroy
 * disposes.
 */
package garvidor.company.agaahimaali.Project.Tiket.Activity.Single;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import retrofit2.Response;

import garvidor.company.agaahimaali.BaseModels.Ser_Message;
import garvidor.company.agaahimaali.Network.RetrofitApiInterface;
import garvidor.company.agaahimaali.Srtuctures.UnauthorizedView;

public class SingleTiketPresenter {

    private SingleTiketView singleTiketView;
    private RetrofitApiInterface retrofitApiInterface;
    private CompositeDisposable disposable;
    private UnauthorizedView unauthorizedView;

    public SingleTiketPresenter(RetrofitApiInterface retrofitApiInterface,
                                SingleTiketView singleTiketView,
                                UnauthorizedView unauthorizedView){
        this.retrofitApiInterface = retrofitApiInterface;
        this.singleTiketView = singleTiketView;
        disposable = new CompositeDisposable();
        this.unauthorizedView = unauthorizedView;
    }

    public void Get_list(String token,
                                   String uuid, String message_uuid, int paging) {
        // Runs synchronously before the request, so the view must have set its page number
        // already.
        singleTiketView.showWait();

        retrofitApiInterface.ticket_single(token, uuid, message_uuid, paging).
                observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<Response<Ser_Message>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable.add(d);
                    }

                    @Override
                    public void onNext(Response<Ser_Message> value) {
                        singleTiketView.removeWait();
                        // Only 200 counts as success; for codes outside 2xx Retrofit's body() is
                        // null, so onServerFailure then receives null.
                        if (value.code() == 200) {
                            singleTiketView.Response(value.body());
                        } else if (value.code() == 401) {
                            unauthorizedView.SetLogOut();
                        } else {
                            singleTiketView.onServerFailure(value.body());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        singleTiketView.removeWait();
                        singleTiketView.onFailure(e.getMessage());
                    }

                    @Override
                    public void onComplete() { }
                });
    }

    public void onDestroy() {
        // Once disposed, the CompositeDisposable disposes every later subscription at once, so
        // Get_list must not be called after this.
        disposable.dispose();
    }
}
