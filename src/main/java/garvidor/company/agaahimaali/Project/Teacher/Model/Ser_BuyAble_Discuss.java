/*
 * Holds one parsed server response for Gson. The JSON keys "data", "meta" and "reason_buy_message"
 * fill a list of Obj_Data, an Obj_Meta and a message string, which are read and replaced through
 * plain getters and setters.
 */
package garvidor.company.agaahimaali.Project.Teacher.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import garvidor.company.agaahimaali.BaseModels.Obj_Data;
import garvidor.company.agaahimaali.BaseModels.Obj_Meta;

public class Ser_BuyAble_Discuss {
    @SerializedName("data")
    @Expose
    private List<Obj_Data> data = null;
    @SerializedName("meta")
    @Expose
    private Obj_Meta meta;
    @SerializedName("reason_buy_message")
    @Expose
    private String reason_buy_message;

    public List<Obj_Data> getData() {
        return data;
    }

    public void setData(List<Obj_Data> data) {
        this.data = data;
    }


    public Obj_Meta getMeta() {
        return meta;
    }

    public void setMeta(Obj_Meta meta) {
        this.meta = meta;
    }

    public String getReason_buy_message() {
        return reason_buy_message;
    }

    public void setReason_buy_message(String reason_buy_message) {
        this.reason_buy_message = reason_buy_message;
    }


}
