/*
 * Gson model for an upload response that keeps only the uuid string the server assigns to the
 * stored file.
 */
package garvidor.company.agaahimaali.BaseModels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Ser_Upload_File {
    @SerializedName("file_uuid")
    @Expose
    private String file_uuid;

    public String getFile_uuid() {
        return file_uuid;
    }
}
