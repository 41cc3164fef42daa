/*
 * Runs the two network calls of the teacher discussion screen and reports their results to a
 * TeacherView. Each call first shows a wait state, runs on the IO scheduler and delivers on the
 * main thread. On any result it hides the wait state, then routes by HTTP code: 200 goes to the
 * success callback, 401 to UnauthorizedView.SetLogOut, and other codes to the server-failure
 * callback. All subscriptions share one CompositeDisposable, which onDestroy disposes.
 */
package garvidor.company.agaahimaali.Project.Teacher.TeacherList;

import android.content.Context;
import android.widget.Toast;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import retrofit2.Response;

import garvidor.company.agaahimaali.Network.RetrofitApiInterface;
import garvidor.company.agaahimaali.Project.Teacher.Model.Ser_DiscussTeacher;
import garvidor.company.agaahimaali.Project.Teacher.Model.Ser_Status_Discuss;
import garvidor.company.agaahimaali.Srtuctures.UnauthorizedView;

public class TeacherPresenter {
    /**
     * Once disposed, this container also disposes anything added later, so the presenter cannot
     * start requests after onDestroy.
     */
    private CompositeDisposable disposable;
    private TeacherView teacherView;
    private UnauthorizedView unauthorizedView;
    private RetrofitApiInterface retrofitApiInterface;
    /**
     * Used only for the Toast shown on a 204 in Submit.
     */
    private Context contInst;

    public TeacherPresenter(RetrofitApiInterface retrofitApiInterface, TeacherView teacherView, UnauthorizedView unauthorizedView, Context contInst) {
        this.retrofitApiInterface = retrofitApiInterface;
        this.teacherView = teacherView;
        this.unauthorizedView = unauthorizedView;
        this.contInst = contInst;
        disposable = new CompositeDisposable();
    }

    public void getList(String token, String course, int status) {
        teacherView.showWait();
        // subscribeOn sends the request to IO wherever it appears in the chain, while observeOn
        // runs the callbacks below on the main thread, where the view may be touched.
        retrofitApiInterface.get_discuss_teacher(token, course, status)
                .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                .subscribe(new Observer<Response<Ser_DiscussTeacher>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable.add(d);
                    }

                    @Override
                    public void onNext(Response<Ser_DiscussTeacher> response) {
                        // The wait state is removed before branching, so every path, logout
                        // included, leaves the loading state.
                        teacherView.removeWait();
                        if (response.code() == 200) {
                            teacherView.Response(response.body());
                        } else if (response.code() == 401) {
                            unauthorizedView.SetLogOut();


                        } else {
                            // Retrofit gives a null body for non-2xx codes, so the view receives
                            // null here.
                            teacherView.onServerFailure(response.body());

                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        teacherView.removeWait();
                        // Transport and parsing errors arrive here instead of onNext, and the
                        // message may be null.
                        teacherView.onFailure(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }


    /**
     * Checks whether the user may start a discussion for this course, using separate wait and
     * failure callbacks from the list request.
     */
    public void Submit(String token, String course) {
        teacherView.ShowWaitSubmit();
        retrofitApiInterface.checkDiscussStatusWithTeacher(token, course)
                .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                .subscribe(new Observer<Response<Ser_Status_Discuss>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable.add(d);
                    }

                    @Override
                    public void onNext(Response<Ser_Status_Discuss> response) {
                        teacherView.RemoveWaitSubmit();
                        if (response.code() == 200) {
                            teacherView.Submit(response.body());
                        } else if (response.code() == 204) {
                            // A 204 is handled here with a long Toast and no view callback beyond
                            // RemoveWaitSubmit.
                            Toast.makeText(contInst, "برای پرسش و پاسخ ابتدا باید آموزش ها را خریداری کنید", Toast.LENGTH_LONG).show();

                        } else if (response.code() == 401) {
                            unauthorizedView.SetLogOut();

                        } else {
                            teacherView.OnServerFailureSubmit(response.body());
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        teacherView.RemoveWaitSubmit();
                        teacherView.OnFailureSubmit(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    public void onDestroy(){
        // Cancels pending requests so that no callback reaches a destroyed view.
        disposable.dispose();
    }
}
