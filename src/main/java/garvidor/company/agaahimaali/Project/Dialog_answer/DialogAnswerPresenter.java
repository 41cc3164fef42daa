/*
 * Sends an answer to the server through Retrofit and RxJava and reports the outcome to an
 * `AnswerView`. `Get_answer` shows the wait state and runs the call on the io scheduler. It then
 * delivers the response on the Android main thread and routes it by HTTP status: 200 or 201 to
 * `Response`, 401 to logout through `UnauthorizedView`, and anything else to `onServerFailure`.
 * Subscriptions collect in one `CompositeDisposable` that `onDestroy` clears.
 */
package garvidor.company.agaahimaali.Project.Dialog_answer;

import android.content.Context;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import retrofit2.Response;

import garvidor.company.agaahimaali.BaseModels.Ser_Status_Change;
import garvidor.company.agaahimaali.Network.RetrofitApiInterface;
import garvidor.company.agaahimaali.Srtuctures.UnauthorizedView;

public class DialogAnswerPresenter {

    private Context context;
    private RetrofitApiInterface retrofitApiInterface;
    private AnswerView answerView;
    private CompositeDisposable disposable;
    private UnauthorizedView unauthorizedView;

    public DialogAnswerPresenter(RetrofitApiInterface retrofitApiInterface, AnswerView answerView, UnauthorizedView unauthorizedView) {
        this.retrofitApiInterface = retrofitApiInterface;
        this.answerView = answerView;
        this.unauthorizedView = unauthorizedView;

        // Holds every subscription made by this presenter, so `onDestroy` can cut off callbacks
        // into a view that is going away.
        disposable = new CompositeDisposable();
    }


    /**
     * Every path first removes the wait indicator, then calls exactly one handler. A network or
     * parse error goes to `onError`, which passes the exception message to `onFailure`.
     */
    public void Get_answer(String uuid, String api_token, String messageTitle_uuid, String message_uuid, String answer_id, String type, String content) {
        answerView.showWait();

        Observable<Response<Ser_Status_Change>> observable = retrofitApiInterface.Get_answer(uuid, api_token, messageTitle_uuid, message_uuid, answer_id, type, content);
        // `subscribeOn(io)` runs the request off the main thread, while `observeOn(mainThread)`
        // lets the callbacks touch views safely.
        observable.observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(new Observer<Response<Ser_Status_Change>>() {
            @Override
            public void onSubscribe(Disposable d) {
                disposable.add(d);
            }

            @Override
            public void onNext(Response<Ser_Status_Change> response) {
                answerView.removeWait();

                // Both 201 and 200 are treated as success and handed to `Response` unchanged, so
                // that method must still check the body's own status flag.
                if (response.code() == 201) {
                    answerView.Response(response.body());
                } else if (response.code() == 200) {
                    answerView.Response(response.body());
                } else if (response.code() == 401) {
                    // On 401 the view gets no `Response` or failure call; logout is the only
                    // reaction.
                    unauthorizedView.SetLogOut();
                }else {
                    answerView.onServerFailure(response.body());
                }
            }

            @Override
            public void onError(Throwable e) {
                answerView.removeWait();
                answerView.onFailure(e.getMessage());
            }

            @Override
            public void onComplete() {
            }
        });
    }






    /**
     * `clear()` disposes pending calls but leaves the container usable for later requests. Call it
     * from the view's `onDestroy` so no callback reaches a destroyed activity.
     */
    public void onDestroy() {
        disposable.clear();
    }



}
