/*
 * Callbacks the presenter uses to drive the screen: wait on and off, a failed call, an error
 * status, and a successful reply.
 */
package garvidor.company.agaahimaali.Project.Earns_Money.Activity.Way_Earns;

import garvidor.company.agaahimaali.Project.Earns_Money.model.Ser_Earning;

public interface WayEarnsView {
    void showWait();

    void removeWait();

    void onFailure(String appErrorMessage);

    void onServerFailure(Ser_Earning response);

    void Response(Ser_Earning ser_earning);
}
