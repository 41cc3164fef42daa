/*
 * Groups a uuid and title read from JSON with a list of Obj_FreeProduct entries attached
 * afterwards through setListFiles.
 */
package garvidor.company.agaahimaali.Project.MoreFreeCourse.Models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import garvidor.company.agaahimaali.Project.Main.Model.Obj_FreeProduct;

public class Obj_FreeCourse {
    @SerializedName("uuid")
    @Expose
    private String uuid;
    @SerializedName("title")
    @Expose
    private String title;

    private List<Obj_FreeProduct> listFiles;

    public String getUuid() {
        return uuid;
    }

    public String getTitle() {
        return title;
    }

    public List<Obj_FreeProduct> getListFiles() {
        return listFiles;
    }

    public void setListFiles(List<Obj_FreeProduct> listFiles) {
        this.listFiles = listFiles;
    }
}
