/*
 * Fetches one page of questions for the given account through Retrofit and reports the outcome
 * through QuestionView and UnauthorizedView. get_question calls showWait, runs the request on the
 * io scheduler and delivers results on the main thread. There removeWait always comes before the
 * outcome callback. onDestroy clears every pending subscription.
 */
package garvidor.company.agaahimaali.Project.Question;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import retrofit2.Response;

import garvidor.company.agaahimaali.Network.RetrofitApiInterface;
import garvidor.company.agaahimaali.Project.Question.Model.Ser_Question;
import garvidor.company.agaahimaali.Srtuctures.UnauthorizedView;

public class QuestionPresenter {
    private RetrofitApiInterface retrofitApiInterface;
    private QuestionView questionView;
    /**
     * Every subscription is added here and cleared by onDestroy, so no reply arrives after the
     * activity is gone.
     */
    private CompositeDisposable disposable;
    private UnauthorizedView unauthorizedView;


    public QuestionPresenter(RetrofitApiInterface retrofitApiInterface, QuestionView questionView, UnauthorizedView unauthorizedView) {
        this.retrofitApiInterface = retrofitApiInterface;
        this.questionView = questionView;
        this.disposable = new CompositeDisposable();
        this.unauthorizedView = unauthorizedView;
    }

    public void get_question(String uuid, String apiToken, int currentPage) {
        // Runs on the caller's thread before the request starts, so the loading layout appears at
        // once.
        questionView.showWait();
        // subscribeOn puts the network call on an io thread wherever it sits in the chain, and
        // observeOn moves the callbacks back to the main thread for view updates.
        retrofitApiInterface.Get_questionList(uuid, apiToken, currentPage).
                observeOn(AndroidSchedulers.mainThread()).
                subscribeOn(Schedulers.io()).
                subscribe(new Observer<Response<Ser_Question>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable.add(d);
                    }

                    @Override
                    public void onNext(Response<Ser_Question> response) {
                        questionView.removeWait();
                        // Code 200 delivers the page and 401 logs the user out; any other code
                        // goes to onServerFailure, where Retrofit's body() is null for codes
                        // outside 200–299.
                        if (response.code() == 200)
                            questionView.Response(response.body());

                        else if (response.code() == 401)
                            unauthorizedView.SetLogOut();
                        else
                            questionView.onServerFailure(response.body());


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

    public void onDestroy() {
        // clear disposes the current subscriptions but leaves the container usable, so later
        // get_question calls still work.
        disposable.clear();
    }
}
