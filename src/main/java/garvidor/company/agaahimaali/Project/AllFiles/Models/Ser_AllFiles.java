/*
 * Gson model holding the entries under the JSON key "list"; getList returns null until Gson fills
 * the field or setList is called.
 */
package garvidor.company.agaahimaali.Project.AllFiles.Models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import garvidor.company.agaahimaali.Project.Main.Model.Obj_FreeProduct;

public class Ser_AllFiles {
    @SerializedName("list")
    @Expose
    private List<Obj_FreeProduct> list=null;

    public Ser_AllFiles() {
    }

    public List<Obj_FreeProduct> getList() {
        return list;
    }

    public void setList(List<Obj_FreeProduct> list) {
        this.list = list;
    }
}
