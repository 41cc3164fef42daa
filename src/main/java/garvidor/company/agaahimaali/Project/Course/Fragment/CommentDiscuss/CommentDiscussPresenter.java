/*
 * Fetches one page of discussion comments for a product and reports the result to a
 * CommentDiscussView, recording success in a shared-preference flag. get_list shows the wait
 * state, runs the API call on the IO scheduler and delivers the Response on the Android main
 * thread. There the HTTP status picks one path: 200 passes the body on, 401 asks the
 * UnauthorizedView to log out, and any other status or a thrown error is reported as a failure.
 * Each subscription is kept in a CompositeDisposable so that onDestroy can cancel requests still
 * in flight.
 */
package garvidor.company.agaahimaali.Project.Course.Fragment.CommentDiscuss;

import android.content.Context;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import retrofit2.Response;

import garvidor.company.agaahimaali.BaseModels.Ser_Message;
import garvidor.company.agaahimaali.Component.ClsSharedPreference;
import garvidor.company.agaahimaali.Network.RetrofitApiInterface;
import garvidor.company.agaahimaali.Srtuctures.UnauthorizedView;

public class CommentDiscussPresenter {
    private CommentDiscussView commentDiscussView;
    private UnauthorizedView unauthorizedView;
    private RetrofitApiInterface retrofitApiInterface;
    private CompositeDisposable disposable;
    private ClsSharedPreference sharedPreference;
    private Context contInst;

    public CommentDiscussPresenter(RetrofitApiInterface retrofitApiInterface, CommentDiscussView commentDiscussView, UnauthorizedView unauthorizedView, Context contInst){
        this.retrofitApiInterface=retrofitApiInterface;
        this.commentDiscussView=commentDiscussView;
        this.unauthorizedView=unauthorizedView;
        disposable = new CompositeDisposable();
        sharedPreference=new ClsSharedPreference(contInst);
    }

    /**
     * paging is passed through unchanged as the page number, so the caller owns page counting;
     * overlapping calls each get their own subscription.
     */
    public void get_list(String api_token, String userUuid, String product_uuid, int paging){
        commentDiscussView.showWait();
        retrofitApiInterface.Get_list_discuss(api_token,userUuid,product_uuid,paging)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<Response<Ser_Message>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable.add(d);
                    }

                    @Override
                    public void onNext(Response<Ser_Message> value) {
                        commentDiscussView.removeWait();
                        // Status codes are compared exactly, so a 201 or 204 falls through to the
                        // failure branch.
                        if (value.code()==200){
                            commentDiscussView.Response(value.body());
                            sharedPreference.SetStatusDiscuss(true);
                        }else if(value.code()==401){
                            unauthorizedView.SetLogOut();
                            sharedPreference.SetStatusDiscuss(false);
                        }else {
                            // Retrofit leaves body() null for non-2xx responses, so the view
                            // receives null here.
                            commentDiscussView.onServerFailure(value.body());
                            sharedPreference.SetStatusDiscuss(false);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        commentDiscussView.removeWait();
                        // Network, timeout and parse errors arrive here, and the Throwable's
                        // message may be null.
                        commentDiscussView.onFailure(e.getMessage());
                        sharedPreference.SetStatusDiscuss(false);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    public void onDestroy(){
        // A disposed CompositeDisposable also disposes any subscription added later, so this
        // presenter cannot load again after this call.
        disposable.dispose();
    }
}
