package garvidor.company.agaahimaali.Project.Wallet_Payment.Dialog;

import garvidor.company.agaahimaali.Project.Wallet_Payment.Model.Ser_Submit_Discount;
import garvidor.company.agaahimaali.Project.Wallet_Payment.Model.Ser_Submit_Payment;

/**
 * Callback contract that Dialog_PaymentOnlinePresenter drives on the main thread. Each of the
 * three requests (payment, OkOff discount and wallet) has a show-wait, remove-wait, success,
 * server-failure and transport-failure method.
 */
public interface Dialog_PaymentView {
    void showWait_payment();
    void showWait_OkOff();
    void showWait_wallet();
    void submit_payment(Ser_Submit_Payment ser_submit_payment);
    void submit_payment_OkOff(Ser_Submit_Discount ser_submit_payment);
    void show_price_wallet(Ser_Submit_Payment ser_submit_payment);
    void removeWait_payment();
    void removeWait_OkOff();
    void removeWait_wallet();

    /**
     * The String is the throwable's message and can be null.
     */
    void onFailure_payment(String t);
    void onFailure_OkOff(String t);
    void onFailure_wallet(String t);
    void onServerFailure_payment(Ser_Submit_Payment ser_submit_payment);
    void onServerFailure_OkOff(Ser_Submit_Discount ser_submit_payment);
    void onServerFailure_wallet(Ser_Submit_Payment ser_submit_payment);
}
