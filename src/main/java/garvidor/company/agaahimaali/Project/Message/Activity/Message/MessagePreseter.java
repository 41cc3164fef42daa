/*
 * Fetches one page of the message list and reports the outcome to a MessageView, or to an
 * UnauthorizedView when the server answers 401. Get_Messages_List shows the wait state, runs the
 * request on an io thread and delivers the response on the Android main thread, where the status
 * code picks which callback fires. Every subscription goes into one shared CompositeDisposable, so
 * onDestroy cancels all requests still running at once. After onDestroy the presenter should not
 * be reused, because a disposed CompositeDisposable disposes anything added to it later.
 */
package garvidor.company.agaahimaali.Project.Message.Activity.Message;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import retrofit2.Response;

import garvidor.company.agaahimaali.BaseModels.Ser_Message;
import garvidor.company.agaahimaali.Network.RetrofitApiInterface;
import garvidor.company.agaahimaali.Srtuctures.UnauthorizedView;

public class MessagePreseter
{
    private RetrofitApiInterface retrofitApiInterface;
    private MessageView messageView;
    private UnauthorizedView unauthorizedView;
    /**
     * Holds every request subscription made by this presenter; created once in the constructor and
     * disposed only by onDestroy.
     */
    private CompositeDisposable disposable;

    public MessagePreseter(RetrofitApiInterface retrofitApiInterface,MessageView messageView,UnauthorizedView unauthorizedView)
    {
        this.retrofitApiInterface = retrofitApiInterface;
        this.messageView = messageView;
        this.unauthorizedView = unauthorizedView;
        disposable = new CompositeDisposable();

    }

    /**
     * offset is passed unchanged to get_MessageList; this method does not check its range.
     */
    public void Get_Messages_List(String api_token,String device_uuid,int offset)
    {
        messageView.showWait();
        retrofitApiInterface.get_MessageList(api_token,device_uuid,offset).observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io()).subscribe(new Observer<Response<Ser_Message>>() {
            @Override
            public void onSubscribe(Disposable d) {
                disposable.add(d);
            }

            @Override
            public void onNext(Response<Ser_Message> SerMessages) {
                messageView.removeWait();
                // 200 hands the body to Response; 401 goes to SetLogOut instead of the message
                // view; any other code, e.g. 500, reaches onServerFailure with body(), which
                // Retrofit leaves null outside 200 to 299.
                if (SerMessages.code()==200){
                    messageView.Response(SerMessages.body());
                }else if (SerMessages.code()==401){
                    unauthorizedView.SetLogOut();
                }else {
                    messageView.onServerFailure(SerMessages.body());
                }
            }
            @Override
            public void onError(Throwable e) {
                // Transport and conversion failures arrive here instead of onNext; the wait state
                // is cleared first so the screen does not stay in loading.
                messageView.removeWait();
                messageView.onFailure(e.getMessage());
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
