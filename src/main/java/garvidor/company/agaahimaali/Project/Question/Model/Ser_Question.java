/*
 * Gson envelope for a question list reply, pairing the data array of Obj_data items with the
 * Obj_Meta paging block; data stays null when the key is missing.
 */
package garvidor.company.agaahimaali.Project.Question.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import garvidor.company.agaahimaali.BaseModels.Obj_Meta;

public class Ser_Question {
    @SerializedName("data")
    @Expose
    private List<Obj_data> data = null;
    @SerializedName("meta")
    @Expose
    private Obj_Meta meta;

    public List<Obj_data> getData() {
        return data;
    }

    public Obj_Meta getMeta() {
        return meta;
    }
}
