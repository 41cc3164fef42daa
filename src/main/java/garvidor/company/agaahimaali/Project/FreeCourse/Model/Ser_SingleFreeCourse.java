/*
 * Gson model for a response whose JSON holds a single "data" object, read and written through
 * getData and setData.
 */
package garvidor.company.agaahimaali.Project.FreeCourse.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Ser_SingleFreeCourse {
    @SerializedName("data")
    @Expose
    private Obj_data_free data;

    public Obj_data_free getData() {
        return data;
    }

    public void setData(Obj_data_free data) {
        this.data = data;
    }


}
