/*
 * Gson maps the JSON key "data" onto a single Obj_Message. With @Expose the field is included when
 * Gson is set to honour that annotation.
 */
package garvidor.company.agaahimaali.Project.Message.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import garvidor.company.agaahimaali.BaseModels.Obj_Message;

public class Ser_Message_Detail {
    @Expose
    @SerializedName("data")
    private Obj_Message data;

    public Obj_Message getData() {
        return data;
    }

    public void setData(Obj_Message data) {
        this.data = data;
    }
}
