/*
 * Loads one page of messages and routes the outcome to a view. showWait runs first. On the main
 * thread, removeWait is then followed by exactly one of these: Responce for HTTP 200, SetLogOut on
 * the unauthorized view for 401, onServerFailure for any other code, or onFailure for a transport
 * or parsing error. Each request's Disposable joins one shared CompositeDisposable.
 */
package garvidor.company.agaahimaali.Project.Tiket.Activity.Detail;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import retrofit2.Response;

import garvidor.company.agaahimaali.Network.RetrofitApiInterface;
import garvidor.company.agaahimaali.Project.Tiket.Model.Ser_Messagelist_Tiket;
import garvidor.company.agaahimaali.Srtuctures.UnauthorizedView;

public class DeatilTiketPresenter {
    private RetrofitApiInterface retrofitApiInterface;
    private DeatilTiketView deatilTiketView;
    private UnauthorizedView unauthorizedView;
    /**
     * Holds the Disposable of every request started by get_message_list, so they can be disposed
     * together.
     */
    private CompositeDisposable disposable;

    public DeatilTiketPresenter(RetrofitApiInterface retrofitApiInterface, DeatilTiketView deatilTiketView, UnauthorizedView unauthorizedView) {
        this.retrofitApiInterface = retrofitApiInterface;
        this.deatilTiketView = deatilTiketView;
        this.unauthorizedView = unauthorizedView;
        disposable = new CompositeDisposable();
    }

    public void get_message_list(String api_token, String uuid, int type, int page) {
        deatilTiketView.showWait();
        // subscribeOn(io) runs the network call off the main thread, and observeOn(mainThread)
        // delivers the callbacks where views may be touched.
        retrofitApiInterface.get_message_list(api_token, uuid, type, page)
                .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                .subscribe(new Observer<Response<Ser_Messagelist_Tiket>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable.add(d);
                    }

                    @Override
                    public void onNext(Response<Ser_Messagelist_Tiket> response) {
                        // The wait indicator is removed before branching, so it goes away for
                        // every status code, including 401.
                        deatilTiketView.removeWait();
                        if (response.code() == 200) {
                            deatilTiketView.Responce(response.body());
                        } else if (response.code() == 401) {
                            unauthorizedView.SetLogOut();
                        } else {
                            // A 2xx other than 200 also lands here, with a parsed body. For codes
                            // outside 200-299, Retrofit leaves body() null, so the view must
                            // accept null.
                            deatilTiketView.onServerFailure(response.body());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        deatilTiketView.removeWait();
                        // getMessage can be null for some exceptions, so onFailure may receive
                        // null.
                        deatilTiketView.onFailure(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
