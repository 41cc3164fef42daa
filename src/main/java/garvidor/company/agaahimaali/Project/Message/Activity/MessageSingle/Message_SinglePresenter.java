/*
 * Loads one message detail by its uuid and sends the result to a Message_SingleView, or to an
 * UnauthorizedView when the server answers 401. Get_Messages_single puts the view into its wait
 * state, subscribes on an io thread and observes on the main thread, so every view callback runs
 * on the UI thread. Subscriptions collect in one CompositeDisposable that onDestroy disposes,
 * which cancels any request still running. A request started after that is disposed as soon as it
 * subscribes.
 */
package garvidor.company.agaahimaali.Project.Message.Activity.MessageSingle;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import retrofit2.Response;

import garvidor.company.agaahimaali.Network.RetrofitApiInterface;
import garvidor.company.agaahimaali.Project.Message.Model.Ser_Message_Detail;
import garvidor.company.agaahimaali.Srtuctures.UnauthorizedView;

public class Message_SinglePresenter {
    private RetrofitApiInterface retrofitApiInterface;
    private Message_SingleView message_singleView;
    private UnauthorizedView unauthorizedView;
    private CompositeDisposable disposable;

    public Message_SinglePresenter(RetrofitApiInterface retrofitApiInterface, Message_SingleView message_singleView, UnauthorizedView unauthorizedView) {
        this.retrofitApiInterface = retrofitApiInterface;
        this.message_singleView = message_singleView;
        this.unauthorizedView = unauthorizedView;
        disposable = new CompositeDisposable();

    }

    /**
     * showWait runs on the caller's thread before the request starts, so this method has to be
     * called from the main thread.
     */
    public void Get_Messages_single(String api_token, String device_uuid, String message_uuid) {
        message_singleView.showWait();
        retrofitApiInterface.get_MessageSingle(api_token, device_uuid, message_uuid).observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io()).subscribe(new Observer<Response<Ser_Message_Detail>>() {
            @Override
            public void onSubscribe(Disposable d) {
                disposable.add(d);
            }

            @Override
            public void onNext(Response<Ser_Message_Detail> SerMessages) {
                message_singleView.removeWait();
                // A 401 skips the message view except for the removeWait above; other codes
                // outside 200 to 299 carry a null body(), so onServerFailure receives null.
                if (SerMessages.code() == 200) {
                    message_singleView.Response(SerMessages.body());
                } else if (SerMessages.code() == 401) {
                    unauthorizedView.SetLogOut();
                } else {
                    message_singleView.onServerFailure(SerMessages.body());
                }
            }

            @Override
            public void onError(Throwable e) {
                // Clears the wait state before reporting, so the view does not stay in loading
                // after a transport or conversion error.
                message_singleView.removeWait();
                message_singleView.onFailure(e.getMessage());
            }

            @Override
            public void onComplete() {

            }
        });
    }

    public void onDestroy() {
        disposable.dispose();
    }


}
