/*
 * Reads the reply to an image upload: an error_code kept as a string and a path string, both bound
 * by Gson to their JSON keys.
 */
package garvidor.company.agaahimaali.Project.Profile.Models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Ser_User_Upload_Image {
    @SerializedName("error_code")
    @Expose
    private String error_code;
    @SerializedName("path")
    @Expose
    private String path;

    public String getError_code() {
        return error_code;
    }

    public String getPath() {
        return path;
    }
}
