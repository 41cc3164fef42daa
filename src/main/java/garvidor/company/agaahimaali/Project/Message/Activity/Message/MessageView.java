/*
 * Callbacks a message list screen implements so MessagePreseter can drive its loading, error and
 * result states.
 */
package garvidor.company.agaahimaali.Project.Message.Activity.Message;

import garvidor.company.agaahimaali.BaseModels.Ser_Message;

public interface MessageView
{
    void showWait();
    void removeWait();
    void onFailure(String appErrorMessage);
    void onServerFailure(Ser_Message myMess);
    void Response(Ser_Message myMess);


}
