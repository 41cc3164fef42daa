/*
 * Callbacks the question screen implements so SendQuestionPresenter can toggle the waiting state,
 * show upload progress, and report success, an uploaded file or failures.
 */
package garvidor.company.agaahimaali.Project.Teacher.Send_Question;

import garvidor.company.agaahimaali.BaseModels.Ser_Status_Change;
import garvidor.company.agaahimaali.BaseModels.Ser_Upload_File;

public interface SendQuestionView {

    void ShowWait();
    void RemoveWait();
    void OnFailure(String message);
    void OnServerFailure(Ser_Status_Change message);
    void Response(Ser_Status_Change obj_branch_opetion);
    void showWait_percent(int percen);
    void Upload_Media(Ser_Upload_File response);

}
