/*
 * Callbacks SingleTiketPresenter sends to its view for each page request: the wait indicators, a
 * loaded page and two kinds of failure.
 */
package garvidor.company.agaahimaali.Project.Tiket.Activity.Single;

import garvidor.company.agaahimaali.BaseModels.Ser_Message;

public interface SingleTiketView {
    void showWait();
    void removeWait();
    void onFailure(String appErrorMessage);
    void onServerFailure(Ser_Message response);
    void Response(Ser_Message obj);
}
