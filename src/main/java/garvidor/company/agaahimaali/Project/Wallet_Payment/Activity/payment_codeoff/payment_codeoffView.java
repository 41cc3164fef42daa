/*
 * Defines the callbacks that Payment_codeoffPresenter makes for each of its four requests, in
 * groups of five: show wait, remove wait, success with the parsed body, transport failure with a
 * message, and server failure with the body of a response that is neither 200 nor 401.
 */
package garvidor.company.agaahimaali.Project.Wallet_Payment.Activity.payment_codeoff;

import garvidor.company.agaahimaali.Project.Wallet_Payment.Model.Ser_Submit_Discount;
import garvidor.company.agaahimaali.Project.Wallet_Payment.Model.Ser_Submit_Payment;
import garvidor.company.agaahimaali.Project.Wallet_Payment.Model.Ser_bank_payment;

public interface payment_codeoffView {
    void showWait_bank();

    void removeWait_bank();

    void show_bank(Ser_bank_payment Response);

    /**
     * appErrorMessage comes from Throwable.getMessage and may be null.
     */
    void onFailure_bank(String appErrorMessage);

    /**
     * model is null when the status is outside 2xx, because Retrofit gives no parsed body for
     * those responses.
     */
    void onServerFailure_bank(Ser_bank_payment model);


    void showWait_wallet();

    void removeWait_wallet();

    void show_price_wallet(Ser_Submit_Payment Response);

    void onFailure_wallet(String appErrorMessage);

    void onServerFailure_wallet(Ser_Submit_Payment model);


    void showWait_payment();

    void removeWait_payment();

    void submit_payment(Ser_Submit_Payment response);

    void onFailure_payment(String appErrorMessage);

    void onServerFailure_payment(Ser_Submit_Payment model);


    void showWait_OkOff();

    void removeWait_OkOff();

    void submit_payment_OkOff(Ser_Submit_Discount response);

    void onFailure_OkOff(String appErrorMessage);

    void onServerFailure_OkOff(Ser_Submit_Discount model);




}
