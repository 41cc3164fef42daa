/*
 * Gson model for a paged reply: "data" becomes a list of Obj_Tiket and "meta" an Obj_Meta. Either
 * getter returns null if its key is missing.
 */
package garvidor.company.agaahimaali.Project.Tiket.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import garvidor.company.agaahimaali.BaseModels.Obj_Meta;

public class Ser_SendTiket {
    @SerializedName("data")
    @Expose
    private List<Obj_Tiket> data = null;
    @SerializedName("meta")
    @Expose
    private Obj_Meta meta;

    public List<Obj_Tiket> getData() {
        return data;
    }

    public Obj_Meta getMeta() {
        return meta;
    }
}
