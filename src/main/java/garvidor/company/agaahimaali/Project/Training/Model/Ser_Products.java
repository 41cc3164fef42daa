/*
 * Holds one server response for a product listing, which Gson fills by matching the JSON keys
 * detail, data, user, meta and slider to the annotated fields. @Expose marks every field for
 * Gson's exposed-only mode. The getters and setters only read and write those fields.
 */
package garvidor.company.agaahimaali.Project.Training.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import garvidor.company.agaahimaali.BaseModels.Obj_Data;
import garvidor.company.agaahimaali.BaseModels.Obj_Detail;
import garvidor.company.agaahimaali.BaseModels.Obj_Meta;
import garvidor.company.agaahimaali.Project.Question.Model.Obj_User;
import garvidor.company.agaahimaali.Slider.Ser_Slider;

public class Ser_Products {

    @SerializedName("detail")
    @Expose
    private Obj_Detail detail;
    @SerializedName("data")
    @Expose
    private List<Obj_Data> data;
    @SerializedName("user")
    @Expose
    private Obj_User user;
    @SerializedName("meta")
    @Expose
    private Obj_Meta meta;
    /**
     * The JSON key is singular, but its accessors are getSliders and setSliders. The field starts
     * as null, so it stays null when the response has no slider key.
     */
    @SerializedName("slider")
    @Expose
    private List<Ser_Slider> slider = null;

    public List<Obj_Data> getData() {
        return data;
    }

    public void setData(List<Obj_Data> data) {
        this.data = data;
    }

    public Obj_Detail getDetail() {
        return detail;
    }

    public void setDetail(Obj_Detail detail) {
        this.detail = detail;
    }

    public Obj_User getUser() {
        return user;
    }

    public void setUser(Obj_User user) {
        this.user = user;
    }

    public Obj_Meta getMeta() {
        return meta;
    }

    public void setMeta(Obj_Meta meta) {
        this.meta = meta;
    }

    public List<Ser_Slider> getSliders() {
        return slider;
    }

    public void setSliders(List<Ser_Slider> sliders) {
        this.slider = sliders;
    }
}
