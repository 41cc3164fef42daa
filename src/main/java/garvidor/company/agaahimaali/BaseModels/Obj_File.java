/*
 * Gson model for a file attachment that holds only a path string and an int type code, both read
 * from JSON keys of the same names.
 */
package garvidor.company.agaahimaali.BaseModels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Obj_File {
    @SerializedName("path")
    @Expose
    private String path;
    @SerializedName("type")
    @Expose
    private int type;

    public String getPath() {
        return path;
    }

    public int getType() {
        return type;
    }
}
