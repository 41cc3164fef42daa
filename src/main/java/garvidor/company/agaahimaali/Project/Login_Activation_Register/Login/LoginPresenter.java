/*
 * Holds the API interface and an RxJava CompositeDisposable for subscriptions; onDestroy disposes
 * the composite, so it should be called when the owning screen ends.
 */
package garvidor.company.agaahimaali.Project.Login_Activation_Register.Login;

import android.content.Context;

import io.reactivex.disposables.CompositeDisposable;

import garvidor.company.agaahimaali.Network.RetrofitApiInterface;

public class LoginPresenter {

    private RetrofitApiInterface retrofitApiInterface;
    private CompositeDisposable compositeDisposable;
    private Context context;

    public LoginPresenter(RetrofitApiInterface retrofitApiInterface) {
        this.retrofitApiInterface = retrofitApiInterface;
        compositeDisposable = new CompositeDisposable();
    }

    public void onDestroy() {
        // Once disposed, the composite also disposes anything added to it afterwards.
        compositeDisposable.dispose();
    }
}
