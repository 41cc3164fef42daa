/*
 * Requests one page of items for a product and routes the result to the screen's callbacks.
 * getData calls showWait, runs the request on an I/O thread and delivers the result on the Android
 * main thread. It then calls removeWait and dispatches by HTTP code: 200 goes to Response, 401 to
 * SetLogOut and any other code to onServerFailure, while errors go to onFailure. Each subscription
 * is added to disposable so onDestroy can cancel pending requests.
 */
package garvidor.company.agaahimaali.Project.AllFiles;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import retrofit2.Response;

import garvidor.company.agaahimaali.Network.RetrofitApiInterface;
import garvidor.company.agaahimaali.Project.AllFiles.Models.Ser_AllFiles;
import garvidor.company.agaahimaali.Srtuctures.UnauthorizedView;

public class AllFilesPresenter {
    private RetrofitApiInterface retrofitApiInterface;
    private AllFilesView allFilesView;
    private CompositeDisposable disposable;
    private UnauthorizedView unauthorizedView;

    public AllFilesPresenter(RetrofitApiInterface retrofitApiInterface, AllFilesView allFilesView, UnauthorizedView unauthorizedView) {
        this.retrofitApiInterface = retrofitApiInterface;
        this.allFilesView = allFilesView;
        this.disposable = new CompositeDisposable();
        this.unauthorizedView = unauthorizedView;
    }

    public void getData(String user_uuid, String token, String product_uuid, int current_paging) {
        allFilesView.showWait();
        // The token is passed first and the user id second, the reverse of this method's parameter
        // order.
        retrofitApiInterface.get_all_files(token, user_uuid, product_uuid, current_paging).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(new Observer<Response<Ser_AllFiles>>() {
            @Override
            public void onSubscribe(Disposable d) {
                disposable.add(d);
            }

            @Override
            public void onNext(Response<Ser_AllFiles> response_server) {
                allFilesView.removeWait();
                if (response_server.code() == 200) {
                    allFilesView.Response(response_server.body());
                } else if (response_server.code() == 401) {
                    unauthorizedView.SetLogOut();
                } else {
                    // For a non-2xx code Retrofit's body() is null, so the argument here can be
                    // null.
                    allFilesView.onServerFailure(response_server.body());
                }
            }

            @Override
            public void onError(Throwable e) {
                allFilesView.removeWait();
                allFilesView.onFailure(e.getMessage());
            }

            @Override
            public void onComplete() {

            }
        });
    }

    public void onDestroy() {
        // clear disposes the pending subscriptions but leaves the composite usable for later
        // requests.
        disposable.clear();
    }
}
