/*
 * Callbacks a screen implements to receive earnings-load progress, success content, server-failure
 * content, or an error message from a failed request.
 */
package garvidor.company.agaahimaali.Project.Earns_Money.Activity.Earns_Money;

import garvidor.company.agaahimaali.Project.Earns_Money.model.Ser_myEarns;

public interface MyEarnsView {
    void showWait();

    void RemoveWait();

    void OnFailure(String error);

    void OnServerFailure(Ser_myEarns content);

    void Response(Ser_myEarns content);
}
