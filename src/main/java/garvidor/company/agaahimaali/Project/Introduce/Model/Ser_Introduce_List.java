/*
 * Gson-mapped response that carries a list of Obj_Introduce entries under the "introducers" key
 * and a Boolean "access" flag. Both fields stay null until deserialization or a setter fills them,
 * so callers must handle null.
 */
package garvidor.company.agaahimaali.Project.Introduce.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Ser_Introduce_List {
    @SerializedName("introducers")
    @Expose
    private List<Obj_Introduce> introducers = null;

    @SerializedName("access")
    @Expose
    private Boolean access;


    public Boolean getAccess() {
        return access;
    }

    public List<Obj_Introduce> getIntroducers() {
        return introducers;
    }

    public void setIntroducers(List<Obj_Introduce> introducers) {
        this.introducers = introducers;
    }

    public void setAccess(Boolean access) {
        this.access = access;
    }
}
