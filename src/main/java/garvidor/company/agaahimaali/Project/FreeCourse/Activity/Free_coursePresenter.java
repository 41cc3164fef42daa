/*
 * Fetches a page of free-course data and submits votes through the Retrofit API, and reports each
 * outcome to a FreecourseView on the Android main thread. Each call shows a wait indicator and
 * runs the request on the io scheduler. When a response or error arrives it removes the indicator,
 * then routes by HTTP status: 200 goes to the success callback, 401 to the UnauthorizedView
 * logout, and anything else to a server-failure callback. Every subscription is held in one
 * CompositeDisposable, so onDestroy cancels all requests still in flight.
 */
package garvidor.company.agaahimaali.Project.FreeCourse.Activity;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import retrofit2.Response;

import garvidor.company.agaahimaali.Network.RetrofitApiInterface;
import garvidor.company.agaahimaali.Project.FreeCourse.Model.Ser_SingleFreeCourse;
import garvidor.company.agaahimaali.Project.FreeCourse.Model.Ser_Vote;
import garvidor.company.agaahimaali.Srtuctures.UnauthorizedView;

public class Free_coursePresenter {
    private RetrofitApiInterface retrofitApiInterface;
    private FreecourseView    freecourseView;
    /**
     * Collects the Disposable of every request. After onDestroy disposes it, any later
     * subscription added here is disposed at once, so the presenter cannot be reused after that.
     */
    private CompositeDisposable compositeDisposable;
    private UnauthorizedView unauthorizedView;
    public Free_coursePresenter(RetrofitApiInterface retrofitApiInterface, FreecourseView freecourseView,UnauthorizedView unauthorizedView) {
       this.freecourseView = freecourseView;
       this.retrofitApiInterface = retrofitApiInterface;
       this.unauthorizedView = unauthorizedView;
       compositeDisposable = new CompositeDisposable();
    }


    /**
     * showWait runs before the request starts, and RemoveWait runs only in onNext or onError, so
     * one of the two always ends the wait. onComplete can stay empty because the single Response
     * emission has already cleared the indicator in onNext.
     */
    public void getdata(String SystemCode, String Token, String PageSize, int pageindex) {
        freecourseView.showWait();
        // subscribeOn puts the HTTP call on the io pool wherever it sits in the chain, while
        // observeOn delivers the callbacks on the main thread so they can touch views.
        retrofitApiInterface.get_free_course   (SystemCode,Token,PageSize,pageindex)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<Response<Ser_SingleFreeCourse>>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        compositeDisposable.add(d);
                    }
                    @Override
                    public void onNext(Response<Ser_SingleFreeCourse> value) {
                        freecourseView.RemoveWait();
                        // Only exactly 200 counts as success, so other 2xx codes fall through to
                        // OnServerFailure. For codes outside 200–299, Retrofit's body() is null,
                        // so OnServerFailure then receives null.
                        if (value.code() == 200) {
                            freecourseView.Response ( value.body ( ) );
                        } else if(value.code()==401){
                            // On 401 neither view failure callback runs; the logout handler alone
                            // reacts.
                            unauthorizedView.SetLogOut();
                        }else {
                            freecourseView.OnServerFailure ( value.body () );
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        freecourseView.RemoveWait();
                        // Reached for transport or parsing failures, not for HTTP error codes.
                        // Throwable.getMessage may be null here.
                        freecourseView.OnFailure(e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                    }
                });

    }

    /**
     * Follows the same flow as getdata but uses the like-specific wait and failure callbacks, so a
     * vote in flight does not toggle the page-load indicator.
     */
    public void submit_vote(String SystemCode,String Token,String id,int selectvote){
        freecourseView.showWaitLike();
        retrofitApiInterface.submit_vote(SystemCode,Token,id,selectvote)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<Response<Ser_Vote>>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        compositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(Response<Ser_Vote> value) {
                        freecourseView.removeWaitLike();
                        if (value.code() == 200) {
                            freecourseView.submit_vote(value.body());
                        }else if(value.code()==401){
                            unauthorizedView.SetLogOut();
                        }
                        else {
                            freecourseView.onServerFailureLike(value.body());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        freecourseView.removeWaitLike();
                        freecourseView.onFailureLike(e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * Disposing stops pending callbacks from reaching a view that is being torn down.
     */
    public void onDestroy() {
        compositeDisposable.dispose();
    }
}
