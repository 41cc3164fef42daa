/*
 * Loads the category list from the server and reports the outcome to a GetCategoryView.
 * GetCategory shows the wait state, runs the request on the IO scheduler and handles the reply on
 * the main thread. There the wait state is removed before the result is routed by status code.
 * Every subscription goes into one CompositeDisposable, which onDestroy disposes so that no
 * callback reaches a view that is gone.
 */
package garvidor.company.agaahimaali.Project.Category;

import androidx.annotation.NonNull;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import retrofit2.Response;

import garvidor.company.agaahimaali.BaseModels.Ser_Category;
import garvidor.company.agaahimaali.Network.RetrofitApiInterface;
import garvidor.company.agaahimaali.Srtuctures.UnauthorizedView;

public class GetCategoryPresenter {

    private GetCategoryView getCategoryView;
    private RetrofitApiInterface retrofitApiInterface;
    private CompositeDisposable disposable;
    private UnauthorizedView unauthorizedView;

    public GetCategoryPresenter(RetrofitApiInterface retrofitApiInterface,
                             @NonNull GetCategoryView getCategoryView,UnauthorizedView unauthorizedView) {
        this.retrofitApiInterface = retrofitApiInterface;
        this.getCategoryView = getCategoryView;
        this.unauthorizedView = unauthorizedView;
        this.disposable = new CompositeDisposable();
    }


    public void GetCategory(String token , String accept_language) {
        getCategoryView.showWaitCategory();

        retrofitApiInterface.getCategory(token ,accept_language )
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<Response<Ser_Category>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable.add(d);
                    }

                    @Override
                    public void onNext(Response<Ser_Category> response) {
                        getCategoryView.removeWaitCategory();

                        // Only 200 counts as success, and 401 goes to the logout handler. Any
                        // other code, including other 2xx codes, goes to the server-failure
                        // callback; Retrofit leaves its body null for codes outside 200–299.
                        if (response.code() == 200)
                            getCategoryView.GetCategory(response.body());
                        else if (response.code() == 401)
                            unauthorizedView.SetLogOut();
                        else
                            getCategoryView.onServerFailureCategory(response.body());

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Network and parsing errors arrive here instead of in onNext, and the
                        // message passed on may be null.
                        getCategoryView.removeWaitCategory();
                        getCategoryView.onFailureCategory(e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * After this, a disposed CompositeDisposable disposes any new subscription as soon as it is
     * added.
     */
    public void onDestroy() {
        disposable.dispose();
    }

}
