/*
 * Contract the pay-detail dialog implements. showWait and removeWait bracket each call, and then
 * Response, onServerFailure or onFailure reports the result. A 401 goes to logout instead.
 */
package garvidor.company.agaahimaali.Project.Earns_Money.Dialog.Request_Pay;

import garvidor.company.agaahimaali.Project.Earns_Money.model.Obj_UnRequestableReasonModel;

public interface RequestPayView {

    void showWait();

    void removeWait();

    void onFailure(String appErrorMessage);

    void onServerFailure(Obj_UnRequestableReasonModel status_change);

    void Response(Obj_UnRequestableReasonModel status_change);

}
