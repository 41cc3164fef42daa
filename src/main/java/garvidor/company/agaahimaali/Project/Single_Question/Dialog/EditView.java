/*
 * Callbacks that DialogEditPresenter drives: wait toggles around the request, a network failure
 * message, a server failure body, or the success body.
 */
package garvidor.company.agaahimaali.Project.Single_Question.Dialog;

import garvidor.company.agaahimaali.BaseModels.Ser_Status_Change;

public interface EditView {
    void showWait();

    void removeWait();

    void onFailure(String appErrorMessage);

    void onServerFailure(Ser_Status_Change ser_status_change);

    void Response(Ser_Status_Change ser_status_change);
}
