/*
 * Callbacks that Dialog_SendPhonePresenter invokes on the main thread for the check and add
 * requests. Each request has wait start and stop, transport failure, non-200 reply, and result.
 */
package garvidor.company.agaahimaali.Project.Introduce.Dialog;

import garvidor.company.agaahimaali.Project.Introduce.Model.Ser_Introduce_Add;
import garvidor.company.agaahimaali.Project.Introduce.Model.Ser_Introduce_Check;

public interface Dialog_SendPhoneView {
    void showWait_check();

    void removeWait_check();

    void onFailure_check(String appErrorMessage);

    void onServerFailure_check(Ser_Introduce_Check response);

    void submit_introduce_check(Ser_Introduce_Check response);

    void showWait_add();

    void removeWait_add();

    void onFailure_add(String appErrorMessage);

    void onServerFailure_add(Ser_Introduce_Add response);

    void submit_introduce_add(Ser_Introduce_Add response);
}
