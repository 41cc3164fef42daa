/*
 * Sends an edit of a message to the server and reports the outcome to an EditView, with a 401
 * handled by the UnauthorizedView. Edit_message shows the wait state, subscribes on the io
 * scheduler and observes on the main thread. Every subscription is kept in a CompositeDisposable
 * that onDestroy clears, so the owner of the presenter should call onDestroy when its screen goes
 * away.
 */
package garvidor.company.agaahimaali.Project.Single_Question.Dialog;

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

public class DialogEditPresenter {
    private Context context;
    private CompositeDisposable disposable;
    private EditView editView;
    private RetrofitApiInterface retrofitApiInterface;
    private UnauthorizedView unauthorizedView;

    public DialogEditPresenter(RetrofitApiInterface retrofitApiInterface, EditView editView, UnauthorizedView unauthorizedView) {
        this.retrofitApiInterface = retrofitApiInterface;
        this.editView = editView;
        this.unauthorizedView = unauthorizedView;
        this.disposable = new CompositeDisposable();
    }

    public void Edit_message(String user_uuid, String api_token, String message_uuid, String title_uuid, String media_file, String body) {
        editView.showWait();
        retrofitApiInterface.Edit_message(user_uuid , api_token ,message_uuid,title_uuid , media_file, body ).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                .subscribe(new Observer<Response<Ser_Status_Change>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable.add(d);
                    }

                    @Override
                    public void onNext(Response<Ser_Status_Change> ser_status_change) {
                        editView.removeWait();
                        if (ser_status_change.code() == 201) {
                            editView.Response(ser_status_change.body());
                        } else if (ser_status_change.code() == 200) {
                            editView.Response(ser_status_change.body());
  	                    }
 	                    else if (ser_status_change.code()==401){
        	                    unauthorizedView.SetLogOut();
        	                    }
                        else {
                            editView.onServerFailure(ser_status_change.body());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failure with no HTTP response also restores the button before the
                        // message is passed on.
                        editView.removeWait();
                        editView.onFailure(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }



    /**
     * clear disposes pending requests, so no callback reaches the view afterwards, while the
     * composite stays usable for later calls.
     */
    public void onDestroy() {
        disposable.clear();
    }

}
