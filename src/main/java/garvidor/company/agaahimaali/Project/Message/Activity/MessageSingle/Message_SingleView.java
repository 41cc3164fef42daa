/*
 * Callbacks Message_SinglePresenter uses to show loading, report transport or server failures, and
 * hand over a loaded message detail.
 */
package garvidor.company.agaahimaali.Project.Message.Activity.MessageSingle;

import garvidor.company.agaahimaali.Project.Message.Model.Ser_Message_Detail;

public interface Message_SingleView
{
    void showWait();
    void removeWait();
    void onFailure(String appErrorMessage);
    void onServerFailure(Ser_Message_Detail myMess);
    void Response(Ser_Message_Detail myMess);


}
