/*
 * Callbacks the gift presenter drives: showWait and removeWait bracket each call. After that at
 * most one of Response, onServerFailure or onFailure reports the result.
 */
package garvidor.company.agaahimaali.Project.Earns_Money.Dialog;

import garvidor.company.agaahimaali.BaseModels.Ser_Status_Change;

public interface RequestGiftView {

    void showWait();

    void removeWait();

    void onFailure(String appErrorMessage);

    void onServerFailure(Ser_Status_Change status_change);

    void Response(Ser_Status_Change status_change);

}
