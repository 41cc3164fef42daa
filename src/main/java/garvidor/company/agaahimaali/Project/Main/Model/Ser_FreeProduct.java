/*
 * Maps the JSON "data" array into a list of Obj_FreeProduct. The list stays null when the key is
 * absent, so callers must check it before iterating.
 */
package garvidor.company.agaahimaali.Project.Main.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Ser_FreeProduct {

    @SerializedName("data")
    @Expose
    private List<Obj_FreeProduct> data = null;

    public List<Obj_FreeProduct> getData() {
        return data;
    }

    public void setData(List<Obj_FreeProduct> data) {
        this.data = data;
    }

}
