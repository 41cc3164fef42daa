/*
 * Callbacks ListIntroducePresenter uses to drive the list screen: the wait state on and off, the
 * loaded list, and two kinds of failure.
 */
package garvidor.company.agaahimaali.Project.Introduce.Activity;

import garvidor.company.agaahimaali.Project.Introduce.Model.Ser_Introduce_List;

public interface ListIntroduceView {
    void showWait();

    void removeWait();

    void onFailure(String appErrorMessage);

    void onServerFailure(Ser_Introduce_List list);

    void Response(Ser_Introduce_List list);

}
