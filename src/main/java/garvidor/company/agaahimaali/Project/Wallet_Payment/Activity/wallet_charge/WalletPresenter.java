/*
 * Runs the wallet screen's two network calls, charge submission and paged history. Each request
 * runs on the io scheduler, and its results are delivered to a WalletView on the Android main
 * thread. Each call shows a wait state first and clears it on every outcome. A 200 response goes
 * to the success callback, a 401 goes to UnauthorizedView.SetLogOut, any other code goes to the
 * server-failure callback, and transport errors go to the failure callback. All subscriptions go
 * into one CompositeDisposable, so onDestroy can cancel every pending request.
 */
package garvidor.company.agaahimaali.Project.Wallet_Payment.Activity.wallet_charge;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import retrofit2.Response;

import garvidor.company.agaahimaali.Network.RetrofitApiInterface;
import garvidor.company.agaahimaali.Project.Wallet_Payment.Model.Ser_History_Wallet;
import garvidor.company.agaahimaali.Project.Wallet_Payment.Model.Ser_Submit_Payment;
import garvidor.company.agaahimaali.Srtuctures.UnauthorizedView;

public class WalletPresenter {
    private RetrofitApiInterface retrofitApiInterface;
    /**
     * Collects every subscription. Once it is disposed, any subscription added later is disposed
     * immediately.
     */
    private CompositeDisposable disposable;
    private WalletView walletView;
    private UnauthorizedView unauthorizedView;
    public WalletPresenter(RetrofitApiInterface retrofitInterface, WalletView walletView,UnauthorizedView unauthorizedView) {
        this.retrofitApiInterface = retrofitInterface;
        this.walletView = walletView;
        this.unauthorizedView=unauthorizedView;
        disposable = new CompositeDisposable();
    }

    public void Charge(String api_token, String user_uuid, String description, String callback_url, int domain, String price, String passenger_phone, String agent_problem_uuid,String uuid_bank) {
        walletView.showWait();
        // The request runs on an io thread, while observeOn moves the callbacks to the main
        // thread, where view methods can touch widgets.
        retrofitApiInterface.submit_payment_online(api_token, user_uuid, description, callback_url, domain, price, passenger_phone, agent_problem_uuid,-1,uuid_bank)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<Response<Ser_Submit_Payment>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable.add(d);
                    }

                    @Override
                    public void onNext(Response<Ser_Submit_Payment> response) {

                        if(response.code()==200) {
                            walletView.Response(response.body());
                        }else if (response.code()==401) {
                            unauthorizedView.SetLogOut();
                        } else {
                            walletView.onServerFailure(response.body());
                        }
                        // Runs after the response has been handled for every code, so the submit
                        // button comes back on success, on 401 and on server failure.
                        walletView.removeWait();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The spinner is cleared before the error toast is shown.
                        walletView.removeWait();
                        walletView.onFailure(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    public void GetListHistoryWallet(String api_token,String user_uuid,int current_paging) {
        walletView.showwaitList();
        retrofitApiInterface.history_wallet(api_token,user_uuid,current_paging)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<Response<Ser_History_Wallet>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable.add(d);
                    }

                    @Override
                    public void onNext(Response<Ser_History_Wallet> response) {
                        // Runs first because it hides rlRetry. Calling it after
                        // OnServerFailureList would hide the retry panel that callback has just
                        // shown.
                        walletView.RemoveWaitList();

                        if(response.code()==200) {
                            walletView.RessponseListHistoryWallet(response.body());
                        }else if (response.code()==401){
                            unauthorizedView.SetLogOut();
                        } else {
                            walletView.OnServerFailureList(response.body());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        walletView.RemoveWaitList();
                        walletView.OnFailureList(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    public void onDestroy(){
        // Cancels in-flight requests so no callback reaches a finished view. After this, new calls
        // on the same presenter are disposed as soon as they subscribe.
        disposable.dispose();
    }

}
