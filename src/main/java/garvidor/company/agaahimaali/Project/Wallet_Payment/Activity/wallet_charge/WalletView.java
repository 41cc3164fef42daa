/*
 * Callbacks that WalletPresenter uses to drive the wallet screen. There is one group for the
 * charge request and one for history loading, and each group has wait, failure, server-failure and
 * success methods.
 */
package garvidor.company.agaahimaali.Project.Wallet_Payment.Activity.wallet_charge;

import garvidor.company.agaahimaali.Project.Wallet_Payment.Model.Ser_History_Wallet;
import garvidor.company.agaahimaali.Project.Wallet_Payment.Model.Ser_Submit_Payment;

public interface WalletView {
    public void showWait();

    public void removeWait();

    public void onFailure(String appErrorMessage);
    public void onServerFailure(Ser_Submit_Payment   jsonResponse);
    public void Response(Ser_Submit_Payment jsonResponse);

    /**
     * The history group mirrors the charge group, with list-specific wait handling.
     */
    public void showwaitList();
    public void RemoveWaitList();
    public void OnFailureList(String appErrorMessage);
    public void OnServerFailureList(Ser_History_Wallet  jsonResponse);
    public void RessponseListHistoryWallet(Ser_History_Wallet jsonResponse);
}
