/*
 * Runs two network calls for a single-question screen and routes each outcome to a view:
 * get_question requests question data for a page_id, and Get_check_canal sends a title, a
 * description and a popular flag for a question. Each call shows its own wait indicator first,
 * runs the request on the io scheduler and delivers results on the Android main thread, then
 * clears the indicator before branching on the HTTP code. A 401 from either call goes to the
 * UnauthorizedView instead of the question view. Both subscriptions are collected in one
 * CompositeDisposable owned by the presenter.
 */
package garvidor.company.agaahimaali.Project.Single_Question.Activity;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import retrofit2.Response;

import garvidor.company.agaahimaali.BaseModels.Ser_Message;
import garvidor.company.agaahimaali.BaseModels.Ser_Status_Change;
import garvidor.company.agaahimaali.Network.RetrofitApiInterface;
import garvidor.company.agaahimaali.Srtuctures.UnauthorizedView;

public class SingleQuestionPresenter {
    /**
     * Collects the Disposable of every request started here; it is created in the constructor, so
     * it is never null when a call subscribes.
     */
    private CompositeDisposable disposable;
    private RetrofitApiInterface retrofitApiInterface;
    private SingleQuestionView questionView;
    private UnauthorizedView unauthorizedView;

    public SingleQuestionPresenter(RetrofitApiInterface retrofitApiInterface, SingleQuestionView questionView, UnauthorizedView unauthorizedView) {
        this.retrofitApiInterface = retrofitApiInterface;
        this.questionView = questionView;
        disposable=new CompositeDisposable();
        this.unauthorizedView=unauthorizedView;
    }

    public void onDestroy() {
        disposable.clear();
    }

    public void get_question(String user_uuid, String api_token, String question_uuid, int page_id) {
        questionView.showWait();
        // subscribeOn moves the request to the io scheduler, while observeOn brings every callback
        // back to the main thread, so the view methods run on the main thread.
        retrofitApiInterface.Get_singlequestionList(user_uuid, api_token, question_uuid, page_id).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                .subscribe(new Observer<Response<Ser_Message>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable.add(d);
                    }

                    @Override
                    public void onNext(Response<Ser_Message> ser_messageResponse) {
                        questionView.removeWait();
                        if (ser_messageResponse.code() == 200) {
                            questionView.Response(ser_messageResponse.body());
                        }
                        else if (ser_messageResponse.code()==401){
                            unauthorizedView.SetLogOut();
                        }
                        else {
                            questionView.onServerFailure(ser_messageResponse.body());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        questionView.removeWait();
                        questionView.onFailure(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Same flow as get_question, but it drives the separate chanel indicator and callbacks, so
     * both requests can run without one clearing the other's spinner.
     */
    public void Get_check_canal(String user_uuid, String api_token, String question_uuid, String title_uuid,String desc,int popular) {
        questionView.showWaitchanel();
        retrofitApiInterface.Get_check_canal(user_uuid, api_token, question_uuid, title_uuid,desc,popular).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                .subscribe(new Observer<Response<Ser_Status_Change>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable.add(d);
                    }

                    @Override
                    public void onNext(Response<Ser_Status_Change> ser_messageResponse) {
                        questionView.removeWaitchanel();
                        if (ser_messageResponse.code() == 200) {
                            questionView.Responsechanel(ser_messageResponse.body());
                        }
                        else if (ser_messageResponse.code()==401){
                            unauthorizedView.SetLogOut();
                        }
                        else {
                            questionView.onServerFailurechanel(ser_messageResponse.body());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        questionView.removeWaitchanel();
                        questionView.onFailurechanel(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
