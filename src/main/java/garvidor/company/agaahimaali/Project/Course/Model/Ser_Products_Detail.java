/*
 * Response model that Gson fills from a JSON object with the keys "detail", "data", "meta",
 * "slider" and "parent". The detail, meta and parent parts map to single objects, and the data and
 * slider parts map to lists.
 */
package garvidor.company.agaahimaali.Project.Course.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import garvidor.company.agaahimaali.BaseModels.Obj_Data;
import garvidor.company.agaahimaali.BaseModels.Obj_Detail;
import garvidor.company.agaahimaali.BaseModels.Obj_Meta;
import garvidor.company.agaahimaali.Slider.Ser_Slider;

public class Ser_Products_Detail {

    @SerializedName("detail")
    @Expose
    private Obj_Detail detail;


    /**
     * A key missing from the JSON leaves this list null rather than empty, so callers must check
     * for null before iterating.
     */
    @SerializedName("data")
    @Expose
    private List<Obj_Data> data = null;

    @SerializedName("meta")
    @Expose
    private Obj_Meta meta;

    @SerializedName("slider")
    @Expose
    private List<Ser_Slider> slider = null;

    @SerializedName("parent")
    @Expose
    private Obj_Data parent;

    public Obj_Detail getDetail() {
        return detail;
    }

    public void setDetail(Obj_Detail detail) {
        this.detail = detail;
    }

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

    public List<Ser_Slider> getSliders() {
        return slider;
    }

    public void setSliders(List<Ser_Slider> slider) {
        this.slider = slider;
    }

    public Obj_Data getParent() {
        return parent;
    }

    public void setParent(Obj_Data parent) {
        this.parent = parent;
    }
}
