/*
 * Reads a code-check response from JSON: a boolean status plus api_token and uuid strings, read
 * through isStatus, getApi_token and get_uuid.
 */
package garvidor.company.agaahimaali.Project.Login_Activation_Register.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Ser_User_Check_Code {
    @SerializedName("status")
    @Expose
    private boolean status;
    @SerializedName("api_token")
    @Expose
    private String api_token;
    @SerializedName("uuid")
    @Expose
    private String uuid;

    public boolean isStatus() {
        return status;
    }

    public String getApi_token() {
        return api_token;
    }

    public String get_uuid() {
        return uuid;
    }
}
