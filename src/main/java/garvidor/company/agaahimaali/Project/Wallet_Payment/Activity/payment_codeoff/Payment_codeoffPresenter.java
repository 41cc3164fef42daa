/*
 * Runs the four network calls of the discount-code payment screen and reports each outcome to a
 * payment_codeoffView. Each call shows its own wait state, runs on the io scheduler and delivers
 * on the Android main thread. It then hides the wait state and branches on the HTTP status: 200
 * goes to the success callback, 401 calls SetLogOut on the UnauthorizedView, and any other status
 * goes to the server-failure callback. Transport errors go to the failure callback with the
 * exception message. All subscriptions share one CompositeDisposable, which onDestroy disposes.
 */
package garvidor.company.agaahimaali.Project.Wallet_Payment.Activity.payment_codeoff;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import retrofit2.Response;

import garvidor.company.agaahimaali.Network.RetrofitApiInterface;
import garvidor.company.agaahimaali.Project.Wallet_Payment.Model.Ser_Submit_Discount;
import garvidor.company.agaahimaali.Project.Wallet_Payment.Model.Ser_Submit_Payment;
import garvidor.company.agaahimaali.Project.Wallet_Payment.Model.Ser_bank_payment;
import garvidor.company.agaahimaali.Srtuctures.UnauthorizedView;

public class Payment_codeoffPresenter {

    private RetrofitApiInterface retrofitApiInterface;
    private payment_codeoffView payment_codeoffView;
    /**
     * Collects every subscription so onDestroy can cancel those still running; after disposal, any
     * subscription added to it is disposed at once.
     */
    private CompositeDisposable disposable;
    private UnauthorizedView unauthorizedView;

    /**
     * The view and unauthorized handler are called later without null checks, so both must be
     * non-null.
     */
    public Payment_codeoffPresenter(RetrofitApiInterface retrofitApiInterface, garvidor.company.agaahimaali.Project.Wallet_Payment.Activity.payment_codeoff.payment_codeoffView payment_codeoffView, UnauthorizedView unauthorizedView) {
        this.retrofitApiInterface = retrofitApiInterface;
        this.payment_codeoffView = payment_codeoffView;
        this.unauthorizedView = unauthorizedView;
        disposable = new CompositeDisposable();
    }

    /**
     * Sends the discount code with token, package id, price and language; the wait state shown
     * here is cleared on every path: 200, 401, other status or exception.
     */
    public void show_OkOff(String Token, String Package_ID, String Price, String Lang,String Code) {
        payment_codeoffView.showWait_OkOff();
        // The order of the two operators is fine: subscribeOn decides where the request runs
        // whatever its position, while observeOn moves the callbacks below it to the main thread,
        // where the view can be updated.
        retrofitApiInterface.Submit_Discount(Token, Package_ID,Price,Lang,Code).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(new Observer<Response<Ser_Submit_Discount>>() {
            @Override
            public void onSubscribe(Disposable d) {
                disposable.add(d);
            }

            @Override
            public void onNext(Response<Ser_Submit_Discount> Response) {
                payment_codeoffView.removeWait_OkOff();
                // On 401 the view gets only the logout and no result callback; for statuses
                // outside 2xx, Retrofit's body() is null, so onServerFailure_OkOff receives null.
                if (Response.code() == 200) {
                    payment_codeoffView.submit_payment_OkOff(Response.body());
                } else if (Response.code() == 401) {
                    unauthorizedView.SetLogOut();
                } else
                    payment_codeoffView.onServerFailure_OkOff(Response.body());
            }


            @Override
            public void onError(Throwable e) {
                // Reached for network or parsing failures rather than HTTP error codes;
                // getMessage() may return null.
                payment_codeoffView.removeWait_OkOff();
                payment_codeoffView.onFailure_OkOff(e.getMessage());


            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Loads the bank list for a package; unlike the other three calls it sends no token.
     */
    public void get_bank_list(String Lang, String Package_Id) {
        payment_codeoffView.showWait_bank();
        retrofitApiInterface.bank_list(Lang,Package_Id).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(new Observer<Response<Ser_bank_payment>>() {
            @Override
            public void onSubscribe(Disposable d) {
                disposable.add(d);
            }

            @Override
            public void onNext(Response<Ser_bank_payment> Response) {
                payment_codeoffView.removeWait_bank();
                if (Response.code() == 200)
                    payment_codeoffView.show_bank(Response.body());
                else if (Response.code() == 401) {
                    unauthorizedView.SetLogOut();
                } else
                    payment_codeoffView.onServerFailure_bank(Response.body());
            }


            @Override
            public void onError(Throwable e) {
                payment_codeoffView.removeWait_bank();
                payment_codeoffView.onFailure_bank(e.getMessage());


            }

            @Override
            public void onComplete() {

            }
        });
    }

    public void submit_payment_wallet(String Token, String Lang, String Package_id, String Price, String Type, String Code) {
        payment_codeoffView.showWait_wallet();
        retrofitApiInterface.submit_payment_wallet(Token, Lang, Package_id, Price, Type, Code).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(new Observer<Response<Ser_Submit_Payment>>() {
            @Override
            public void onSubscribe(Disposable d) {
                disposable.add(d);
            }

            @Override
            public void onNext(Response<Ser_Submit_Payment> Response) {
                payment_codeoffView.removeWait_wallet();
                if (Response.code() == 200) {
                    payment_codeoffView.show_price_wallet(Response.body());
                } else if (Response.code() == 401) {
                    unauthorizedView.SetLogOut();
                } else
                    payment_codeoffView.onServerFailure_wallet(Response.body());
            }


            @Override
            public void onError(Throwable e) {
                payment_codeoffView.removeWait_wallet();
                payment_codeoffView.onFailure_wallet(e.getMessage());


            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Starts an online payment; Type and paymartID go as ints and the rest as strings, all passed
     * unchanged to the API interface.
     */
    public void submit_payment_online(String Token, String Lang, String Package_id, String Price, int Type, String Bank_id, String Code, String Encrypted_key, int paymartID, String Pac) {
        payment_codeoffView.showWait_payment();
        retrofitApiInterface.submit_payment_online(Token, Lang, Package_id, Price, Type, Bank_id, Code,Encrypted_key,paymartID,Pac).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(new Observer<Response<Ser_Submit_Payment>>() {
            @Override
            public void onSubscribe(Disposable d) {
                disposable.add(d);
            }

            @Override
            public void onNext(Response<Ser_Submit_Payment> Response) {
                payment_codeoffView.removeWait_payment();
                if (Response.code() == 200)
                    payment_codeoffView.submit_payment(Response.body());
                else if (Response.code() == 401) {
                    unauthorizedView.SetLogOut();
                } else
                    payment_codeoffView.onServerFailure_payment(Response.body());
            }


            @Override
            public void onError(Throwable e) {
                payment_codeoffView.removeWait_payment();
                payment_codeoffView.onFailure_payment(e.getMessage());


            }

            @Override
            public void onComplete() {

            }
        });
    }


    /**
     * Cancels pending requests so no response reaches a destroyed view; a call made after this has
     * its subscription disposed at once, so its wait state is never removed.
     */
    public void onDestroy() {
        disposable.dispose();
    }


}
