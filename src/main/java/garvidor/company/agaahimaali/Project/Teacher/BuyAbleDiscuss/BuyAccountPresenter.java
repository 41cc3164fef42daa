/*
 * Runs the two network calls behind the plan screen and routes each outcome to the view. getList
 * and activeFreeAccount each call showWait, send the request on the io scheduler, receive it on
 * the main thread and call removeWait before dispatching by HTTP status. A 401 from either call
 * goes to the UnauthorizedView. All subscriptions collect in one CompositeDisposable; after
 * onDestroy disposes it, RxJava disposes any later subscription as soon as it is added.
 */
package garvidor.company.agaahimaali.Project.Teacher.BuyAbleDiscuss;

import android.content.Context;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import retrofit2.Response;

import garvidor.company.agaahimaali.Network.RetrofitApiInterface;
import garvidor.company.agaahimaali.Project.Teacher.Model.Ser_BuyAble_Discuss;
import garvidor.company.agaahimaali.Project.Teacher.Model.Ser_FreeAccount;
import garvidor.company.agaahimaali.Srtuctures.UnauthorizedView;

public class BuyAccountPresenter {
    private BuyAbleDiscussView buyAbleDiscussView;
    private UnauthorizedView unauthorizedView;
    private CompositeDisposable disposable;
    private Context contInst;
    private RetrofitApiInterface retrofitApiInterface;


    /**
     * The view and unauthorized view are kept for the callbacks; a single CompositeDisposable
     * serves every request this presenter sends.
     */
    public BuyAccountPresenter(RetrofitApiInterface retrofitApiInterface, BuyAbleDiscussView buyAbleDiscussView,UnauthorizedView unauthorizedView,Context contInst) {
        this.retrofitApiInterface = retrofitApiInterface;
        this.buyAbleDiscussView = buyAbleDiscussView;
        this.unauthorizedView=unauthorizedView;
        this.disposable = new CompositeDisposable();
    }


    public void getList(String api_token, String uuid) {
        buyAbleDiscussView.showWait();
        retrofitApiInterface.get_buyableDiscuss(api_token, uuid)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<Response<Ser_BuyAble_Discuss>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Tracking each subscription lets onDestroy cancel a request still in
                        // flight.
                        disposable.add(d);
                    }

                    @Override
                    public void onNext(Response<Ser_BuyAble_Discuss> response) {
                        buyAbleDiscussView.removeWait();
                        // Dispatch by status: 200 goes to Response, 401 logs out, and any other
                        // code, for example 500, goes to onServerFailure with response.body(),
                        // which Retrofit leaves null for non-2xx responses.
                        if (response.code() == 200) {
                               buyAbleDiscussView.Response(response.body());
                        } else if (response.code() == 401) {
                            unauthorizedView.SetLogOut();
                        } else {
                            buyAbleDiscussView.onServerFailure(response.body());

                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Reached on network or conversion errors, where no status exists; the
                        // wait state is cleared first so the view can show its error panel.
                        buyAbleDiscussView.removeWait();
                        buyAbleDiscussView.onFailure(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }

    public void activeFreeAccount(String api_token, String uuid) {
        buyAbleDiscussView.showWait();
        retrofitApiInterface.active_freeAccountDiscuss(api_token, uuid)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<Response<Ser_FreeAccount>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable.add(d);
                    }

                    @Override
                    public void onNext(Response<Ser_FreeAccount> response) {
                        buyAbleDiscussView.removeWait();
                        // Only 201 counts as success here; a 200 from this endpoint would go to
                        // onActiveServerFailure.
                        if (response.code() == 201) {
                            buyAbleDiscussView.activeResponse(response.body());
                        } else if (response.code() == 401) {
                            unauthorizedView.SetLogOut();
                        } else {
                            buyAbleDiscussView.onActiveServerFailure(response.body());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        buyAbleDiscussView.removeWait();
                        buyAbleDiscussView.onFailure(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }

    public void onDestroy() {
        // Cancels both kinds of pending request and disposes any later ones immediately, so this
        // must be the presenter's last call.
        disposable.dispose();
    }
}
