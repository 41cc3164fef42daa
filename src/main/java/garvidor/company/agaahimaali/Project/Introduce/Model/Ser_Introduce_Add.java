/*
 * Reads the single boolean status key from a JSON response; a missing key leaves it false.
 */
package garvidor.company.agaahimaali.Project.Introduce.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Ser_Introduce_Add {
    @SerializedName("status")
    @Expose
    private boolean status;

    public boolean isStatus() {
        return status;
    }
}
