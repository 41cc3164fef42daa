/*
 * Callbacks through which the presenter reports waiting, results and failures; T is the response
 * type.
 */
package garvidor.company.agaahimaali.Project.Rerouting;

public interface ReroutingView<T> {
    void showWait();

    void RemoveWait();

    void Response(T response);

    void OnFailure(String appErrorMessage);


    void OnServerFailure(T response);
}
