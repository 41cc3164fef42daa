/*
 * Callback contract for answer submission: a wait indicator is shown, then removed, and then
 * success, server-failure or transport-failure is reported.
 */
package garvidor.company.agaahimaali.Project.Dialog_answer;

import garvidor.company.agaahimaali.BaseModels.Ser_Status_Change;

public interface AnswerView {
    void showWait();

    void removeWait();

    void onFailure(String appErrorMessage);

    void onServerFailure(Ser_Status_Change server_status);

    void Response(Ser_Status_Change server_status);
}
