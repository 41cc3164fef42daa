/*
 * Reads a boolean status and a name string from a JSON response through Gson; status stays false
 * when the key is absent.
 */
package garvidor.company.agaahimaali.Project.Introduce.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Ser_Introduce_Check {
    @SerializedName("status")
    @Expose
    private boolean status;
    @SerializedName("name")
    @Expose
    private String name;

    public boolean isStatus() {
        return status;
    }

    public String getName() {
        return name;
    }
}
