/*
 * Gson model of the single free product reply, with a list of slider entries under "slider" and a
 * list of courses under "data". Both fields stay null when the JSON leaves them out, so callers of
 * getSlider and getData must allow for null.
 */
package garvidor.company.agaahimaali.Project.MoreFreeCourse.Models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import garvidor.company.agaahimaali.Slider.Ser_Slider;

public class Ser_SingleFreeProduct {
    @SerializedName("slider")
    @Expose
    private List<Ser_Slider> slider = null;
    @SerializedName("data")
    @Expose
    private List<Obj_FreeCourse> data = null;

    public List<Ser_Slider> getSlider() {
        return slider;
    }

    public void setSlider(List<Ser_Slider> slider) {
        this.slider = slider;
    }

    public List<Obj_FreeCourse> getData() {
        return data;
    }

    public void setData(List<Obj_FreeCourse> data) {
        this.data = data;
    }

}
