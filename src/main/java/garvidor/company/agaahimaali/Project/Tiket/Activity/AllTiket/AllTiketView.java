/*
 * Callbacks through which AllTiketPresenter drives a ticket list screen: loading state, failures
 * and the fetched page.
 */
package garvidor.company.agaahimaali.Project.Tiket.Activity.AllTiket;

import garvidor.company.agaahimaali.Project.Tiket.Model.Ser_SendTiket;

public interface AllTiketView {
    void showWait();

    void removeWait();

    void onFailure(String appErrorMessage);

    void onServerFailure(Ser_SendTiket response);

    void Response(Ser_SendTiket response);
}
