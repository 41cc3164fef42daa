/*
 * Gson model for the user attached to a question. The JSON keys named in @SerializedName fill the
 * four fields, and the getters expose them read-only, with is_supporter kept as a raw int.
 */
package garvidor.company.agaahimaali.Project.Question.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Obj_User {
    @SerializedName("uuid")
    @Expose
    private String uuid;
    @SerializedName("full_name")
    @Expose
    private String full_name;
    @SerializedName("image")
    @Expose
    private String image;
    @SerializedName("is_supporter")
    @Expose
    private int is_supporter;

    public String getUuid() {
        return uuid;
    }

    public String getFull_name() {
        return full_name;
    }

    public String getImage() {
        return image;
    }

    public int getIs_supporter() {
        return is_supporter;
    }
}
