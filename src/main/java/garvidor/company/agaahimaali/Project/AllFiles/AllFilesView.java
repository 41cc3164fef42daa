/*
 * Callbacks through which AllFilesPresenter reports loading state, page results and failures to
 * the list screen.
 */
package garvidor.company.agaahimaali.Project.AllFiles;

import garvidor.company.agaahimaali.Project.AllFiles.Models.Ser_AllFiles;

public interface AllFilesView {
    void Response(Ser_AllFiles response);

    void showWait();

    void removeWait();

    void onFailure(String appErrorMessage);

    void onServerFailure(Ser_AllFiles response);
}
