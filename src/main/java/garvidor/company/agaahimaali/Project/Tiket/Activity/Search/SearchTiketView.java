/*
 * Callbacks SearchTiketPresenter uses to show loading, results, server errors and request failures
 * on the search screen.
 */
package garvidor.company.agaahimaali.Project.Tiket.Activity.Search;

import garvidor.company.agaahimaali.Project.Tiket.Model.Ser_Search_ticket;

public interface SearchTiketView {

    void ShowWait();

    void RemoveWait();

    void OnFailure(String localized_message);

    void Response(Ser_Search_ticket data);

    void OnServerFailur(Ser_Search_ticket data);
}
