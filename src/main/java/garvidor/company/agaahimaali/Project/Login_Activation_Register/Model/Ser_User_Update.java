/*
 * Gson model of an update response with a status flag, a reagent_code flag and a message; missing
 * booleans read as false and a missing message as null.
 */
package garvidor.company.agaahimaali.Project.Login_Activation_Register.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Ser_User_Update {

    @SerializedName("status")
    @Expose
    private boolean status;
    /**
     * Here "reagent_code" is parsed as a boolean, whereas Obj_User reads the same key as a String.
     */
    @SerializedName("reagent_code")
    @Expose
    private boolean reagent_code;
    @SerializedName("message")
    @Expose
    private String message;

    public boolean isStatus() {
        return status;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    public boolean isReagent_code() {
        return reagent_code;
    }

    public void setReagent_code(boolean reagent_code) {
        this.reagent_code = reagent_code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
