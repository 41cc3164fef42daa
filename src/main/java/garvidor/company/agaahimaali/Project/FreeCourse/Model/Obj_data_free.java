/*
 * Holds one free item as read from JSON by Gson: text fields, an icon string, audio and video file
 * entries of type Obj_Data, a comment list and an Obj_Meta. Each field is bound to the JSON key
 * named in its @SerializedName and is reached only through a getter, so instances are filled by
 * deserialization and only read afterwards.
 */
package garvidor.company.agaahimaali.Project.FreeCourse.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import garvidor.company.agaahimaali.BaseModels.Obj_Data;
import garvidor.company.agaahimaali.BaseModels.Obj_Message;
import garvidor.company.agaahimaali.BaseModels.Obj_Meta;

public class Obj_data_free {
    @SerializedName("uuid")
    @Expose
    private String uuid;
    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("description")
    @Expose
    private String description;
    @SerializedName("icon")
    @Expose
    private String icon;
    @SerializedName("audio_file")
    @Expose
    private Obj_Data audio_file;
    @SerializedName("video_file")
    @Expose
    private Obj_Data video_file;
    @SerializedName("comments")
    @Expose
    private List<Obj_Message> comments = null;
    @SerializedName("meta")
    @Expose
    private Obj_Meta meta;

    public String getUuid() {
        return uuid;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getIcon() {
        return icon;
    }

    public Obj_Data getAudio_file() {
        return audio_file;
    }

    public Obj_Data getVideo_file() {
        return video_file;
    }

    public List<Obj_Message> getComments() {
        return comments;
    }

    public Obj_Meta getMeta() {
        return meta;
    }
}
