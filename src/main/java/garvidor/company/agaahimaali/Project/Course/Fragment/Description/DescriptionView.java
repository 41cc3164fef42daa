/*
 * Callbacks through which DescriptionPresenter drives a screen: loading on and off, transport
 * failure, a non-200 reply and a successful product detail.
 */
package garvidor.company.agaahimaali.Project.Course.Fragment.Description;

import garvidor.company.agaahimaali.Project.Course.Model.Ser_Products_Detail;

public interface DescriptionView {
    void showWait();

    void removeWait();

    void onFailure(String appErrorMessage);

    void onServerFailure(Ser_Products_Detail response);

    void Response(Ser_Products_Detail response);
}
