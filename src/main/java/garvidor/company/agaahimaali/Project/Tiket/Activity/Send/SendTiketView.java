/*
 * Callbacks for two kinds of send, each with its own wait, failure, server-failure and success
 * methods; the file send also reports upload percent.
 */
package garvidor.company.agaahimaali.Project.Tiket.Activity.Send;

import garvidor.company.agaahimaali.BaseModels.Ser_Status_Change;

public interface SendTiketView {
    void ShowWait();

    void RemoveWait();

    void OnFailure(String message);

    void OnServerFailure(Ser_Status_Change response);

    void Response(Ser_Status_Change response);

    void showWaitUploadMedia();

    void removeWaitUploadMedia();

    void showWait_percent(int percent);

    void onFailureUploadMedia(String message);

    void onServerFailureUploadMedia(Ser_Status_Change response);

    void Upload_Media(Ser_Status_Change response);
}
