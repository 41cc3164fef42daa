/*
 * Asks the server for a message tied to an int id and forwards it to a RequestPayView. Each call
 * shows the wait state, then removes it once a reply or an error arrives. A 200 or 201 goes to
 * Response, a 401 goes to SetLogOut on the UnauthorizedView, and any other status goes to
 * onServerFailure. The request runs on the io scheduler and results land on the main thread. Every
 * subscription is kept in a shared CompositeDisposable that onDestroy clears.
 */
package garvidor.company.agaahimaali.Project.Earns_Money.Dialog.Request_Pay;

import android.content.Context;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import retrofit2.Response;

import garvidor.company.agaahimaali.Network.RetrofitApiInterface;
import garvidor.company.agaahimaali.Project.Earns_Money.model.Obj_UnRequestableReasonModel;
import garvidor.company.agaahimaali.Srtuctures.UnauthorizedView;

public class RequestPayPresenter {

    private RetrofitApiInterface retrofitApiInterface;
    private Context context;
    private RequestPayView requestPayView;
    private UnauthorizedView unauthorizedView;
    private CompositeDisposable disposable;


    public RequestPayPresenter(RetrofitApiInterface retrofitApiInterface, RequestPayView requestPayView, UnauthorizedView unauthorizedView) {
        this.retrofitApiInterface = retrofitApiInterface;
        this.requestPayView = requestPayView;
        this.unauthorizedView=unauthorizedView;
        disposable = new CompositeDisposable();
    }

    public void ResonRequest(String token,String api_token,int id)
    {
        requestPayView.showWait();
        // Calls are not deduplicated: a retry while one is in flight starts a second request, and
        // both replies reach the view.
        retrofitApiInterface.Get_unRequestableReason(token,api_token,id).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                .subscribe(new Observer<Response<Obj_UnRequestableReasonModel>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                        // Holding the Disposable lets onDestroy cancel a reply that has not
                        // arrived yet.
                        disposable.add(d);

                    }

                    @Override
                    public void onNext(Response<Obj_UnRequestableReasonModel> value) {

                        requestPayView.removeWait();
                        // For example, a 403 is neither 200, 201 nor 401, so it falls to
                        // onServerFailure. Retrofit gives no parsed body there.
                        if (value.code() == 201) {
                            requestPayView.Response(value.body());

                        } else if (value.code() == 200) {
                            requestPayView.Response(value.body());

                        } else if (value.code() == 401) {
                            unauthorizedView.SetLogOut();
                        } else {
                            requestPayView.onServerFailure(value.body());
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Only failures without an HTTP response, such as a lost connection or an
                        // unparsable body, reach this path.
                        requestPayView.removeWait();

                        requestPayView.onFailure(e.getMessage());

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }


    /**
     * clear leaves the container open, so the presenter can still make requests afterward.
     */
    public void onDestroy() {
        disposable.clear();
    }
}
