/*
 * Runs the two course requests for the single-training screen and routes each outcome to the view.
 * Each method first shows its request's waiting state, runs the API call on an I/O thread and
 * delivers results on the Android main thread. It then removes the waiting state and dispatches by
 * HTTP status: 200 goes to the success callback, 401 to the logout handler, anything else to
 * server failure, and transport errors to the failure callback with the exception message. Every
 * subscription joins one shared CompositeDisposable that onDestroy disposes.
 */
package garvidor.company.agaahimaali.Project.Training.Activity.TrainSingle;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import retrofit2.Response;

import garvidor.company.agaahimaali.Network.RetrofitApiInterface;
import garvidor.company.agaahimaali.Project.Training.Model.Ser_Products;
import garvidor.company.agaahimaali.Srtuctures.UnauthorizedView;

public class TrainSinglePresenter {

    private final TrainSingleView trainSingleView;
    private RetrofitApiInterface retrofitApiInterface;
    private UnauthorizedView unauthorizedView;
    /**
     * Shared by both requests. Once disposed, it also disposes any subscription added later, so
     * requests issued after onDestroy never deliver results.
     */
    private CompositeDisposable compositeDisposable;

    public TrainSinglePresenter(TrainSingleView trainSingleView, RetrofitApiInterface retrofitApiInterface,
                                UnauthorizedView unauthorizedView) {
        this.trainSingleView = trainSingleView;
        this.retrofitApiInterface = retrofitApiInterface;
        this.unauthorizedView = unauthorizedView;
        this.compositeDisposable = new CompositeDisposable();
    }

    /*get_trains_courses*/
    public void GetTrainsCourse(String api_token, String uuid, String course_id) {
        trainSingleView.ShowWaitTrains();
        // subscribeOn affects the upstream whatever its position, so the request runs on the I/O
        // scheduler. observeOn moves onNext and onError to the main thread, where the view may
        // touch widgets.
        retrofitApiInterface.get_trains_courses(api_token, uuid, course_id)
                .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                .subscribe(new Observer<Response<Ser_Products>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        compositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(Response<Ser_Products> response) {
                        // Wait removal comes before the status check so the spinner is cleared for
                        // all three outcomes.
                        trainSingleView.RemoveWaitTrains();
                        // Only an exact 200 counts as success, so for example a 204 or 201 goes to
                        // OnServerFailureTrains.
                        if (response.code() == 200) {
                               trainSingleView.Response(response.body());
                        } else if (response.code() == 401) {
                            // On 401 the view gets no failure callback; only the logout handler
                            // runs.
                            unauthorizedView.SetLogOut();
                        } else {
                            trainSingleView.OnServerFailureTrains(response.body());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        trainSingleView.RemoveWaitTrains();
                         trainSingleView.OnFailureTrains(e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }
    /*get_trains_courses_list*/
    public void getCourseList(String api_token, String uuid, String course_id, int start) {
        trainSingleView.ShowWaitCourseList();
        // Same flow as GetTrainsCourse, but with the CourseList callbacks, and start is forwarded
        // to the API unchanged.
        retrofitApiInterface.get_trains_courses_list(api_token, uuid, course_id, start)
                .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                .subscribe(new Observer<Response<Ser_Products>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        compositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(Response<Ser_Products> response) {
                        trainSingleView.RemoveWaitCourseList();
                        if (response.code() == 200) {
                            trainSingleView.ResponseCourseList(response.body());
                        } else if (response.code() == 401) {
                            unauthorizedView.SetLogOut();
                        } else {
                            trainSingleView.OnServerFailureCourseList(response.body());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        trainSingleView.RemoveWaitCourseList();
                        trainSingleView.OnFailureCourseList(e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    public void onDestroy() {
        compositeDisposable.dispose();
    }

}
