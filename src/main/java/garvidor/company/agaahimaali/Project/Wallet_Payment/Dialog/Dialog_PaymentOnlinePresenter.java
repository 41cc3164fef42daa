/*
 * Sends three wallet and payment requests through RetrofitApiInterface: applying a discount code,
 * paying from the wallet, and starting an online payment. Each method shows its own wait state on
 * Dialog_PaymentView and runs the call on the IO scheduler. It then delivers the result on the
 * Android main thread to a matching set of view callbacks for success, server failure and
 * transport failure. A 401 goes to UnauthorizedView instead. All subscriptions go into one
 * CompositeDisposable, and onDestroy disposes it, which cancels any request still in flight.
 */
package garvidor.company.agaahimaali.Project.Wallet_Payment.Dialog;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import retrofit2.Response;

import garvidor.company.agaahimaali.Network.RetrofitApiInterface;
import garvidor.company.agaahimaali.Project.Wallet_Payment.Model.Ser_Submit_Discount;
import garvidor.company.agaahimaali.Project.Wallet_Payment.Model.Ser_Submit_Payment;
import garvidor.company.agaahimaali.Srtuctures.UnauthorizedView;

public class Dialog_PaymentOnlinePresenter {
    private RetrofitApiInterface retrofitApiInterface;
    private Dialog_PaymentView dialog_paymentView;
    /**
     * Shared by all three request methods; it holds every subscription made since construction.
     */
    private CompositeDisposable disposable;
    /**
     * Receives only the 401 responses, from any of the three requests.
     */
    private UnauthorizedView unauthorizedView;

    public Dialog_PaymentOnlinePresenter(RetrofitApiInterface retrofitApiInterface, Dialog_PaymentView dialog_paymentView, UnauthorizedView unauthorizedView) {
        this.retrofitApiInterface = retrofitApiInterface;
        this.dialog_paymentView = dialog_paymentView;
        this.unauthorizedView = unauthorizedView;
        disposable = new CompositeDisposable() ;
    }

    /**
     * Every status other than 200 and 401 counts as a server failure, including other 2xx codes
     * such as 201.
     */
    public void show_OkOff( String uuid_value,String type_param,String uuid_parent, String price, String off)
    {
        dialog_paymentView.showWait_OkOff();
        // subscribeOn puts the network call on the IO pool, while observeOn moves onNext and
        // onError to the main thread, which the view callbacks need in order to touch widgets.
        retrofitApiInterface.Submit_Discount(uuid_value,type_param,uuid_parent, price, off)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<Response<Ser_Submit_Discount>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable.add(d);
                    }

                    @Override
                    public void onNext(Response<Ser_Submit_Discount> response) {
                        // The wait state is cleared before branching, so it is also removed on a
                        // 401, where no other view callback runs.
                        dialog_paymentView.removeWait_OkOff();
                        if (response.code()==200) {
                            dialog_paymentView.submit_payment_OkOff(response.body());
                        }else if(response.code()==401){
                            unauthorizedView.SetLogOut();
                        }else {
                            dialog_paymentView.onServerFailure_OkOff(response.body());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors here come from transport or conversion failures, not HTTP status
                        // codes; getMessage may be null and is passed on as is.
                        dialog_paymentView.removeWait_OkOff();
                        dialog_paymentView.onFailure_OkOff(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Follows the same flow as show_OkOff but with the wallet-specific wait and result callbacks;
     * type_activity is forwarded only here and in the online payment call.
     */
    public void submit_payment_wallet( String uuid_value,String type_param,String uuid_parent, String price,String type_activity, String off)
    {
        dialog_paymentView.showWait_wallet();
        retrofitApiInterface.submit_payment_wallet(uuid_value,type_param,uuid_parent, price,type_activity, off)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<Response<Ser_Submit_Payment>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable.add(d);
                    }

                    @Override
                    public void onNext(Response<Ser_Submit_Payment> response) {
                        dialog_paymentView.removeWait_wallet();
                        if (response.code()==200) {
                            dialog_paymentView.show_price_wallet(response.body());
                        }else if(response.code()==401){
                            unauthorizedView.SetLogOut();
                        }else {
                            dialog_paymentView.onServerFailure_wallet(response.body());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        dialog_paymentView.removeWait_wallet();
                        dialog_paymentView.onFailure_wallet(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Unlike the other two calls, price is an int and no discount value is taken; the last two API
     * arguments are always -1 and an empty string.
     */
    public void submit_payment_online(String uuid_value,String type_param,String uuid_parent,String device_info,int price,String type_send,String type_activity,String type_server)
    {
        dialog_paymentView.showWait_payment();
        retrofitApiInterface.submit_payment_online(uuid_value,type_param,uuid_parent,device_info,price,type_send,type_activity,type_server,-1,"")
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<Response<Ser_Submit_Payment>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable.add(d);
                    }

                    @Override
                    public void onNext(Response<Ser_Submit_Payment> response) {
                        dialog_paymentView.removeWait_payment();
                        if (response.code()==200) {
                            dialog_paymentView.submit_payment(response.body());
                        }else if(response.code()==401){
                            unauthorizedView.SetLogOut();
                        }else {
                            dialog_paymentView.onServerFailure_payment(response.body());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        dialog_paymentView.removeWait_payment();
                        dialog_paymentView.onFailure_payment(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Once disposed, a CompositeDisposable disposes anything added later at once. A request method
     * called after this is therefore cancelled on subscription, and its wait state stays shown.
     */
    public void onDestroy(){
        disposable.dispose();
    }
}
