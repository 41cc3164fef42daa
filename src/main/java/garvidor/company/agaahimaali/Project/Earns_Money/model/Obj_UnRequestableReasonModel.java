/*
 * Gson-mapped holder for one "message" string, readable only through getMessage.
 */
package garvidor.company.agaahimaali.Project.Earns_Money.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Obj_UnRequestableReasonModel {
    @SerializedName("message")
    @Expose
    private String message;

    public String getMessage() {
        return message;
    }
}
