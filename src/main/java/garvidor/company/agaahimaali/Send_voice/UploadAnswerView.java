/*
 * Lists the callbacks that UploadAnswerPresenter drives: one wait, result and failure set for
 * submitting an answer, a parallel set for the file upload, and percentage updates during the
 * upload.
 */
package garvidor.company.agaahimaali.Send_voice;

import garvidor.company.agaahimaali.BaseModels.Ser_Status_Change;
import garvidor.company.agaahimaali.BaseModels.Ser_Upload_File;

public interface UploadAnswerView {

    void showWait();
    void removeWait();
    void onFailure(String appErrorMessage);
    void Response(Ser_Status_Change response);
    void onServerFailure(Ser_Status_Change response);

    void Upload_Media(Ser_Upload_File response);
    void showWaitUploadMedia();
    void removeWaitUploadMedia();
    void onFailureUploadMedia(String appErrorMessage);
    void onServerFailureUploadMedia(Ser_Upload_File response);
    void showWait_percent(int percentage);
}
