/*
 * Reads the reply to an image deletion: a boolean status and a profileImg string, each bound by
 * Gson to its JSON key.
 */
package garvidor.company.agaahimaali.Project.Profile.Models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Ser_Delete_Image {
    @SerializedName("status")
    @Expose
    private boolean status;
    @SerializedName("profileImg")
    @Expose
    private String profileImg;

    public boolean isStatus() {
        return status;
    }

    public String getProfileImg() {
        return profileImg;
    }
}
