/*
 * Read-only Gson model holding a uuid and a title from the JSON keys of the same names; there are
 * no setters.
 */
package garvidor.company.agaahimaali.Project.Tiket.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Obj_Tiket {
    @SerializedName("uuid")
    @Expose
    private String uuid;
    @SerializedName("title")
    @Expose
    private String title;

    public String getUuid() {
        return uuid;
    }

    public String getTitle() {
        return title;
    }
}
