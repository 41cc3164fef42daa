/*
 * Screen callbacks the presenter drives: showWait before a request, removeWait after it, then one
 * result callback.
 */
package garvidor.company.agaahimaali.Project.Question;

import garvidor.company.agaahimaali.Project.Question.Model.Ser_Question;

public interface QuestionView {
    void showWait();

    void removeWait();

    void onFailure(String appErrorMessage);

    void onServerFailure(Ser_Question response);

    void Response(Ser_Question response);
}
