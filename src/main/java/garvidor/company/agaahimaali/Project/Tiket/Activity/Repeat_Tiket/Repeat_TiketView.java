/*
 * Callbacks the presenter uses to drive the screen: the loading toggles, two kinds of failure, and
 * the fetched question.
 */
package garvidor.company.agaahimaali.Project.Tiket.Activity.Repeat_Tiket;

import garvidor.company.agaahimaali.Project.Tiket.Model.Ser_Single_Question;

public interface Repeat_TiketView {
    void showWait();
    void removeWait();
    void onFailure(String appErrorMessage);
    void onServerFailure(Ser_Single_Question response);
    void Responce(Ser_Single_Question body);
}
