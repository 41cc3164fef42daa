/*
 * Fetches free course data for a MoreFreeCourseView and sends each outcome to a view callback.
 * Each request first shows a wait indicator and runs the network call on the io scheduler. The
 * result comes back on the Android main thread, where removeWait runs before the outcome callback.
 * HTTP 200 goes to the success method and 401 goes to UnauthorizedView.SetLogOut. Any other code
 * goes to the server failure method, and transport errors reach onFailure with the exception
 * message. Both requests' subscriptions share one CompositeDisposable, which onDestroy disposes.
 */
package garvidor.company.agaahimaali.Project.MoreFreeCourse;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import retrofit2.Response;

import garvidor.company.agaahimaali.Network.RetrofitApiInterface;
import garvidor.company.agaahimaali.Project.AllFiles.Models.Ser_AllFiles;
import garvidor.company.agaahimaali.Project.MoreFreeCourse.Models.Ser_SingleFreeProduct;
import garvidor.company.agaahimaali.Srtuctures.UnauthorizedView;

public class MoreFreeCoursePresenter {

    private RetrofitApiInterface retrofitApiInterface;
    private MoreFreeCourseView moreFreeCourseView;
    private CompositeDisposable disposable;
    private UnauthorizedView unauthorizedView;

    public MoreFreeCoursePresenter(RetrofitApiInterface retrofitApiInterface, MoreFreeCourseView moreFreeCourseView, UnauthorizedView unauthorizedView) {
        this.retrofitApiInterface = retrofitApiInterface;
        this.moreFreeCourseView = moreFreeCourseView;
        // Both requests add their subscription here, so onDestroy cancels a running call.
        this.disposable = new CompositeDisposable();
        this.unauthorizedView = unauthorizedView;
    }

    public void getData(String token, String uuid) {
        moreFreeCourseView.showWait();
        retrofitApiInterface.getFreeProductSingle(uuid, token)
                .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                .subscribe(new Observer<Response<Ser_SingleFreeProduct>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable.add(d);
                    }

                    @Override
                    public void onNext(Response<Ser_SingleFreeProduct> value) {
                        // The wait indicator is cleared before branching, so it is removed for 401
                        // and server failures as well as for success.
                        moreFreeCourseView.removeWait();
                        // Retrofit hands non-2xx replies to onNext, not onError. A 404, for
                        // example, lands in the last branch, where body() is null for an error
                        // reply, so onServerFailure can get null. Any 2xx other than 200, such as
                        // 204, also goes there.
                        if (value.code() == 200)
                            moreFreeCourseView.Response(value.body());
                        else if (value.code() == 401)
                            unauthorizedView.SetLogOut();
                        else
                            moreFreeCourseView.onServerFailure(value.body());

                    }

                    @Override
                    public void onError(Throwable e) {
                        // onError covers failures with no HTTP reply at all, such as a dropped
                        // connection. getMessage can return null, so onFailure may receive null.
                        moreFreeCourseView.removeWait();
                        moreFreeCourseView.onFailure(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Follows the same flow as getData, here for one page of files chosen by product, category and
     * page. It reports through ResponseAllFiles and onServerFailureAllFiles.
     */
    public void getFiles(String token, String product_uuid, String category_uuid,int page) {
        moreFreeCourseView.showWait();
        retrofitApiInterface.get_all_files(product_uuid, token, category_uuid, page)
                .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(new Observer<Response<Ser_AllFiles>>() {
            @Override
            public void onSubscribe(Disposable d) {
                disposable.add(d);
            }

            @Override
            public void onNext(Response<Ser_AllFiles> value) {
                moreFreeCourseView.removeWait();
                if (value.code() == 200)
                    moreFreeCourseView.ResponseAllFiles(value.body());
                else if (value.code() == 401)
                    unauthorizedView.SetLogOut();
                else
                    moreFreeCourseView.onServerFailureAllFiles(value.body());
            }

            @Override
            public void onError(Throwable e) {
                moreFreeCourseView.removeWait();
                moreFreeCourseView.onFailure(e.getMessage());
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Disposing cancels any running request so that no callback reaches a destroyed view. A
     * disposed CompositeDisposable also disposes anything added to it later, so requests made
     * after this never deliver.
     */
    public void onDestroy() {
        disposable.dispose();
    }
}
