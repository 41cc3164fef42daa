/*
 * Callbacks the presenter uses to show loading, deliver a page of products, or report request and
 * server failures.
 */
package garvidor.company.agaahimaali.Project.Training.Activity.FreeTrain;

import garvidor.company.agaahimaali.Project.Training.Model.Ser_Products;

public interface TrainView {
    void showWait();

    void removeWait();

    void onFailure(String appErrorMessage);

    void onServerFailure(Ser_Products response);

    void Response(Ser_Products response);
}
