/*
 * Callbacks BuyAccountPresenter makes to its screen: wait state around each request, the plan-list
 * and free-activation results, and server or transport failures.
 */
package garvidor.company.agaahimaali.Project.Teacher.BuyAbleDiscuss;

import garvidor.company.agaahimaali.Project.Teacher.Model.Ser_BuyAble_Discuss;
import garvidor.company.agaahimaali.Project.Teacher.Model.Ser_FreeAccount;

public interface BuyAbleDiscussView {
    void showWait();

    void removeWait();

    void onFailure(String appErrorMessage);
    void onActiveServerFailure(Ser_FreeAccount response) ;
    void onServerFailure(Ser_BuyAble_Discuss response) ;

    void Response(Ser_BuyAble_Discuss obj);

    void activeResponse(Ser_FreeAccount obj);
}
