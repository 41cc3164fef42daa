/*
 * Callbacks that SingleQuestionPresenter drives, in two parallel sets: the plain ones for
 * get_question and the chanel-suffixed ones for Get_check_canal, each covering wait, network
 * failure, server failure and success.
 */
package garvidor.company.agaahimaali.Project.Single_Question.Activity;

import garvidor.company.agaahimaali.BaseModels.Ser_Message;
import garvidor.company.agaahimaali.BaseModels.Ser_Status_Change;

public interface SingleQuestionView {

    void showWait();

    void removeWait();

    void onFailure(String appErrorMessage);

    void onServerFailure(Ser_Message ser_message);

    void Response(Ser_Message ser_message);

    void showWaitchanel();

    void removeWaitchanel();

    void onFailurechanel(String appErrorMessage);

    void onServerFailurechanel(Ser_Status_Change ser_status_change);

    void Responsechanel(Ser_Status_Change ser_status_change);
}
