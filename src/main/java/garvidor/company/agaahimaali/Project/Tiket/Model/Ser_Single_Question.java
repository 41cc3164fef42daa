/*
 * Gson model reading the JSON key "obj_data" into one Obj_Detail; getObj_data returns null when
 * the key is absent.
 */
package garvidor.company.agaahimaali.Project.Tiket.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import garvidor.company.agaahimaali.BaseModels.Obj_Detail;

public class Ser_Single_Question {
    @SerializedName("obj_data")
    @Expose
    private Obj_Detail obj_data;

    public Obj_Detail getObj_data() {
        return obj_data;
    }
}
