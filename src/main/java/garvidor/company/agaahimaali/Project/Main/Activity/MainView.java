/*
 * Callbacks that MainPresenter invokes on the main thread: a success and a server-failure method
 * for each request type, one shared transport-error method, wait show and remove, and block
 * notices.
 */
package garvidor.company.agaahimaali.Project.Main.Activity;

import garvidor.company.agaahimaali.Project.Main.Model.Ser_First_Page;
import garvidor.company.agaahimaali.Project.Main.Model.Ser_FreeProduct;
import garvidor.company.agaahimaali.Project.Main.Model.Ser_Product_Progress;

public interface MainView {
    void Response(Ser_First_Page body);

    void ResponseProductProgress(Ser_Product_Progress body);

    void ResponseFreeProduct(Ser_FreeProduct body);

    /**
     * Can receive null when the status code is outside 2xx.
     */
    void onServerFailure(Ser_First_Page body);

    void onServerFailureProductProgress(Ser_Product_Progress body);

    void onServerFailureFreeProduct(Ser_FreeProduct body);

    void onFailure(String Message);

    void showWait();

    void removeWait();

    void blockUser();

    void blockDevice();

}
