/*
 * Declares the callbacks a profile screen receives for six server operations: loading the user,
 * uploading an avatar image, deleting it, and three edits that each answer with Ser_User_Update.
 * Each operation has the same group of callbacks: show-wait, remove-wait, a failure carrying an
 * error message, a server failure carrying the parsed reply, and a success callback. Upload adds a
 * percent callback for progress. The code edit adds incorrect_code as a further outcome.
 */
package garvidor.company.agaahimaali.Project.Profile.Show;

import garvidor.company.agaahimaali.Project.Login_Activation_Register.Model.Ser_User_Show;
import garvidor.company.agaahimaali.Project.Login_Activation_Register.Model.Ser_User_Update;
import garvidor.company.agaahimaali.Project.Profile.Models.Ser_Delete_Image;
import garvidor.company.agaahimaali.Project.Profile.Models.Ser_User_Upload_Image;

public interface ProfileView {
    void showWait();

    void removeWait();

    void onFailure(String appErrorMessage);

    /**
     * Server-failure callbacks take the same reply type as the matching success callback, so an
     * implementation can read fields from an unsuccessful reply.
     */
    void onServerFailure(Ser_User_Show response);

    void Response(Ser_User_Show response);

    void showWaitUpload();

    void showWaitPercentUpload(int percent);

    void removeWaitUpload();

    void onFailureUpload(String appErrorMessage);

    void onServerFailureUpload(Ser_User_Upload_Image response);

    void ResponseUpload(Ser_User_Upload_Image response);

    void showWaitDeleteAvatar();

    void removeWaitDeleteAvatar();

    void onFailureDeleteAvatar(String appErrorMessage);

    void onServerFailureDeleteAvatar(Ser_Delete_Image response);

    void ResponseDeleteAvatar(Ser_Delete_Image response);

    void showWaiteditname();

    void removeWaiteditname();

    void onFailureeditname(String appErrorMessage);

    void onServerFailureeditname(Ser_User_Update response);

    void Responseeditname(Ser_User_Update response);

    void showWaiteditcode();

    void removeWaiteditcode();

    void onFailureeditcode(String appErrorMessage);

    void onServerFailureeditcode(Ser_User_Update response);

    void incorrect_code();

    void Responseeditcode(Ser_User_Update response);

    void showWaiteditfamily();

    void removeWaiteditfamily();

    void onFailureeditfamily(String appErrorMessage);

    void onServerFailureeditfamily(Ser_User_Update response);

    void Responseeditfamily(Ser_User_Update response);
}
