/*
 * Carries a name and a tel string, each filled by Gson from the JSON key of the same name and read
 * through getters.
 */
package garvidor.company.agaahimaali.Project.Introduce.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Obj_Introduce {
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("tel")
    @Expose
    private String tel;

    public String getName() {
        return name;
    }

    public String getTel() {
        return tel;
    }
}
