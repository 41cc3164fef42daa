/*
 * Receives ListFilesPresenter's results on the main thread in three groups: the paged list, the
 * all-files fetch and the per-file percent update. Each group has its own wait pair, a failure
 * callback with a message and a server-failure callback with a body.
 */
package garvidor.company.agaahimaali.Project.Course.Fragment.ListFile;

import garvidor.company.agaahimaali.BaseModels.Ser_Message;
import garvidor.company.agaahimaali.Project.Course.Model.Ser_Products_Detail;

public interface ListFilesView
{
    void showWait();

    void removeWait();

    void onFailure(String appErrorMessage);

    void onServerFailure(Ser_Products_Detail listener);


    void showWait_all_files();

    void removeWait_all_files();

    void onFailure_all_files(String appErrorMessage);

    void onServerFailure_all_files(Ser_Products_Detail listener);

    /**
     * Each of these receives the body of a 200 reply: the first from the paged request, the second
     * from the all-files request.
     */
    void Get_List_Files(Ser_Products_Detail content);
    void Get_List_File_all_filess(Ser_Products_Detail content);

    void showWaitPercent();
    void removeWaitPercent();
    void onFailurePercent(String appErrorMessage);
    void onServerFailurePercent(Ser_Message listener);
    void ResponsePercent(Ser_Message content);
}
