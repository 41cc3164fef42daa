/*
 * Callbacks RegisterPresenter uses to drive the screen: a wait toggle around each request, then
 * one of Register (200), OnFailureReagentCode (203), OnServerFailureRegister (other codes) or
 * OnFailureRegister (thrown errors).
 */
package garvidor.company.agaahimaali.Project.Login_Activation_Register.Register;

import garvidor.company.agaahimaali.Project.Login_Activation_Register.Model.Ser_User_Update;

public interface RegisterView {
    public void ShowWaitRegister();
    public void RemoveWaitRegister();
    public void OnFailureRegister(String t);
    public void Register(Ser_User_Update Response);
    public void OnServerFailureRegister(Ser_User_Update Response);
    public void OnFailureReagentCode(Ser_User_Update Response);
}
