/*
 * Runs the user update request for a RegisterView and turns its result into view callbacks. Each
 * Update shows the wait state, runs the retrofit call on an IO thread, and sends results to the
 * main thread, where the HTTP status picks which callback runs. Every subscription is added to
 * compositeDisposable so onDestroy can cancel pending requests. Once the container is disposed,
 * RxJava disposes anything added later at once.
 */
package garvidor.company.agaahimaali.Project.Login_Activation_Register.Register;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import retrofit2.Response;

import garvidor.company.agaahimaali.Network.RetrofitApiInterface;
import garvidor.company.agaahimaali.Project.Login_Activation_Register.Model.Ser_User_Update;

public class RegisterPresenter {
    private RegisterView registerView;
    private RetrofitApiInterface retrofitApiInterface;
    private CompositeDisposable compositeDisposable;
    public RegisterPresenter(RegisterView registerView, RetrofitApiInterface retrofitApiInterface) {
        this.registerView=registerView;
        this.retrofitApiInterface=retrofitApiInterface;

        compositeDisposable = new CompositeDisposable();


    }

    public  void Update(String api__token, String uuid, String name, String family, String reagent_code, String AssistUuid){
        // The wait state is shown before the request starts, and both onNext and onError remove
        // it.
        registerView.ShowWaitRegister();
        // subscribeOn moves the request off the main thread, and observeOn brings the callbacks
        // back to it so they can touch views.
        retrofitApiInterface.update(api__token,uuid, name, family, reagent_code, AssistUuid)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<Response<Ser_User_Update>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        compositeDisposable.add(d);

                    }
                    @Override
                    public void onNext(Response<Ser_User_Update> response) {
                        // The wait state is removed before any branching, so every response brings
                        // back the submit button.
                        registerView.RemoveWaitRegister();
                        // Because the type is Response, HTTP error codes come to onNext rather
                        // than onError. Only 200 counts as success.
                        if(response.code()==200){
                            registerView.Register(response.body());
                        }else {
                            // 203 means the server rejected the reagent code
                            if(response.code()==203) {
                                registerView.OnFailureReagentCode(response.body());
                            }else{
                                // Any other code, for example 201, 404 or 500, lands here, with
                                // whatever body Retrofit provides.
                                registerView.OnServerFailureRegister(response.body());
                            }

                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        registerView.RemoveWaitRegister();
                        // Only failures with no HTTP response, such as I/O or conversion errors,
                        // reach this point.
                        registerView.OnFailureRegister(e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                    }
                });

    }
    public void onDestroy() {

        // Disposing stops callbacks from reaching a view that has already been destroyed.
        compositeDisposable.dispose();
    }
}
