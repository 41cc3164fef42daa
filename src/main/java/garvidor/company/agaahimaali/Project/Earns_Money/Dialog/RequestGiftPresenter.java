/*
 * Sends a gift request carrying card, sheba and price to the server and reports the outcome to a
 * RequestGiftView. showWait runs before the call and removeWait runs once a reply or an error
 * arrives. Then Response handles 200 or 201, SetLogOut on the UnauthorizedView handles 401, and
 * onServerFailure handles any other status. Every subscription goes into one CompositeDisposable,
 * and onDestroy clears it so a late reply no longer reaches a view that is gone.
 */
package garvidor.company.agaahimaali.Project.Earns_Money.Dialog;

import android.content.Context;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import retrofit2.Response;

import garvidor.company.agaahimaali.BaseModels.Ser_Status_Change;
import garvidor.company.agaahimaali.Network.RetrofitApiInterface;
import garvidor.company.agaahimaali.Srtuctures.UnauthorizedView;

public class RequestGiftPresenter {

    private RetrofitApiInterface retrofitApiInterface;
    private Context context;
    private RequestGiftView requestGiftView;
    private UnauthorizedView unauthorizedView;
    private CompositeDisposable disposable;


    public RequestGiftPresenter(RetrofitApiInterface retrofitApiInterface, RequestGiftView requestGiftView, UnauthorizedView unauthorizedView) {
        this.retrofitApiInterface = retrofitApiInterface;
        this.requestGiftView = requestGiftView;
        this.unauthorizedView=unauthorizedView;
        disposable = new CompositeDisposable();
    }

    public void GiftRequest(String token,String api_token,String card,String sheba,String price)
    {
        requestGiftView.showWait();
        // subscribeOn puts the request on the io scheduler wherever it sits in the chain.
        // observeOn delivers every callback on the main thread, which the view needs to touch
        // widgets.
        retrofitApiInterface.Get_request(token,api_token,card,sheba,price).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                .subscribe(new Observer<Response<Ser_Status_Change>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                        // Registering here is what lets onDestroy cancel a request still in
                        // flight.
                        disposable.add(d);

                    }

                    @Override
                    public void onNext(Response<Ser_Status_Change> value) {

                        requestGiftView.removeWait();
                        // Both 201 and 200 count as success. A 401 goes to logout instead of the
                        // view, and any other code, for example 500, goes to onServerFailure.
                        // Retrofit gives no parsed body for non-2xx codes.
                        if (value.code() == 201) {
                            requestGiftView.Response(value.body());

                        } else if (value.code() == 200) {
                            requestGiftView.Response(value.body());

                        } else if (value.code() == 401) {
                            unauthorizedView.SetLogOut();
                        } else {
                            requestGiftView.onServerFailure(value.body());
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        // onError covers failures that produce no HTTP response, such as no
                        // connection or a timeout. HTTP error codes arrive through onNext because
                        // the stream emits the whole Response.
                        requestGiftView.removeWait();

                        requestGiftView.onFailure(e.getMessage());

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }


    /**
     * clear disposes pending subscriptions but leaves the container usable, so GiftRequest can
     * still be called afterward.
     */
    public void onDestroy() {
        disposable.clear();
    }
}
