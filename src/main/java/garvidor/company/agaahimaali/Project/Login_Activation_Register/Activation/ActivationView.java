/*
 * Screen callbacks that ActivationPresenter calls on the main thread. Each request has a
 * show/remove wait pair, a success method taking the response body, a failure method taking an
 * exception message, and status-specific methods.
 */
package garvidor.company.agaahimaali.Project.Login_Activation_Register.Activation;

import garvidor.company.agaahimaali.Project.Login_Activation_Register.Model.Ser_User_Check_Code;
import garvidor.company.agaahimaali.Project.Login_Activation_Register.Model.Ser_User_Number;
import garvidor.company.agaahimaali.Project.Login_Activation_Register.Model.Ser_User_Show;

public interface ActivationView {
    void ShowWait();
    void RemoveWait();

    /**
     * Response, OnServerFailure and the three block/limit methods answer the presenter's login
     * request.
     */
    void Response(Ser_User_Number response);
    void OnFailure(String msg);
    void OnServerFailure(Ser_User_Number response);
    void onBlockedUser();
    void onBlockedDevice();
    void limitedUser();

    /**
     * CheckCode and the methods below it through LimitedIP answer the presenter's CheckCode
     * request.
     */
    void CheckCode(Ser_User_Check_Code response);
    void OnFailureActivation(String msg);
    void OnServerFailureActivation(Ser_User_Check_Code response);
    void LimitedDevice();
    void IncorrectCode();
    void LimitedIP(Ser_User_Check_Code response);

    void GetInfo(Ser_User_Show response);
    void OnFailureShowInfo(String msg);
    void OnServerFailurShowInfo(Ser_User_Show response);

    void ShowWaitActivation();
    void RemoveWaitActivation();

    void ShowWaitActivationSms();
    void RemoveWaitActivationSms();

    void ShowWaitShowInfo();
    void RemoveWaitShowInfo();
}
