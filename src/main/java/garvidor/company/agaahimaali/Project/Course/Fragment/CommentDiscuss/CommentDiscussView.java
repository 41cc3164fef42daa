/*
 * Callbacks a list screen implements so the presenter can drive its loading, error and result
 * states.
 */
package garvidor.company.agaahimaali.Project.Course.Fragment.CommentDiscuss;

import garvidor.company.agaahimaali.BaseModels.Ser_Message;

public interface CommentDiscussView {

    void showWait();

    void removeWait();

    void onFailure(String appErrorMessage);

    void onServerFailure(Ser_Message message);

    void Response(Ser_Message ser_message);
}
