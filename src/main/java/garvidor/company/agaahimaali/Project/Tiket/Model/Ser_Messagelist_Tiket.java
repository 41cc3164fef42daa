/*
 * Gson wrapper whose "data" array is parsed into Obj_Data items; getData returns null when that
 * key is absent.
 */
package garvidor.company.agaahimaali.Project.Tiket.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import garvidor.company.agaahimaali.BaseModels.Obj_Data;

public class Ser_Messagelist_Tiket {
    @SerializedName("data")
    @Expose
    private List<Obj_Data> data = null;

    public List<Obj_Data> getData() {
        return data;
    }
}
