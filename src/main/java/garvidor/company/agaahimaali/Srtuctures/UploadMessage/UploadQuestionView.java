/*
 * Callbacks the upload presenter drives: one progress percentage, then two matching groups for
 * media uploads and message sending, each with show and remove wait, success, server-failure and
 * failure-message methods.
 */
package garvidor.company.agaahimaali.Srtuctures.UploadMessage;

import garvidor.company.agaahimaali.BaseModels.Ser_Status_Change;
import garvidor.company.agaahimaali.BaseModels.Ser_Upload_File;

public interface UploadQuestionView {

    /**
     * Fed by the presenter's onProgressUpdate while the file body uploads.
     */
    void showWait_percent(int percentage);

    void showWaitUploadMedia();
    void removeWaitUploadMedia();
    void Upload_Media(Ser_Upload_File data);
    void onServerFailureUploadMedia(Ser_Upload_File ser_upload_file);
    void onFailureUploadMedia(String msg);


    void showWaitSendMsg();
    void removeWaitSendMsg();
    void Upload_Question(Ser_Status_Change data);
    void onServerFailureSendMsg(Ser_Status_Change ser_upload_file);
    void onFailureSendMsg(String msg);


}
