/*
 * Gson model for a discussion response from the server, wrapping a status flag, a page of messages
 * with its meta data, and the media type and size limits for uploads. Fields are filled by Gson
 * from the JSON keys in @SerializedName and read back through plain getters and setters with no
 * logic between. A discussion count arrives in two places, at the top level and inside the nested
 * message object, and the class keeps both separately.
 */
package garvidor.company.agaahimaali.BaseModels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import garvidor.company.agaahimaali.Project.Login_Activation_Register.Model.Obj_User;

public class Ser_Message {

    @Expose
    @SerializedName("message")
    private Obj_Discuss message;
    /**
     * Boxed, so it is null if the key is missing; check for null before unboxing it into a
     * boolean.
     */
    @Expose
    @SerializedName("status")
    private Boolean status;
    @Expose
    @SerializedName("count_discuss")
    private int count_discuss;
    /**
     * Null when the key is missing, not an empty list; the getter returns this same list object.
     */
    @Expose
    @SerializedName("data")
    private List<Obj_Message> data;
    @Expose
    @SerializedName("meta")
    private Obj_Meta meta;
    @Expose
    @SerializedName("video_mime")
    private String video_mime;  // نوع فایل برای ارسال
    /**
     * The two sizes come in as strings while max_size is an int, so comparing a file size against
     * the limit needs parsing by the caller.
     */
    @Expose
    @SerializedName("video_size")
    private String video_size; // حجم فایل برای ارسال
    @Expose
    @SerializedName("sound_mime")
    private String sound_mime;  // نوع فایل برای ارسال
    @Expose
    @SerializedName("sound_size")
    private String sound_size; // حجم فایل برای ارسال
    @Expose
    @SerializedName("max_size")
    private int max_size; // سایز حداکثر
    @Expose
    @SerializedName("user")
    private Obj_User user; // خروجی ثبت نظر کابر
    public Obj_Discuss getMessage() {
        return message;
    }

    public void setMessage(Obj_Discuss message) {
        this.message = message;
    }

    public int getCount_discuss() {
        return count_discuss;
    }

    public void setCount_discuss(int count_discuss) {
        this.count_discuss = count_discuss;
    }

    public Boolean getStatus() {
        return status;
    }

    public void setStatus(Boolean status) {
        this.status = status;
    }

    public List<Obj_Message> getData() {
        return data;
    }

    public void setData(List<Obj_Message> data) {
        this.data = data;
    }

    public Obj_Meta getMeta() {
        return meta;
    }

    public void setMeta(Obj_Meta meta) {
        this.meta = meta;
    }

    public String getVideo_mime() {
        return video_mime;
    }

    public void setVideo_mime(String video_mime) {
        this.video_mime = video_mime;
    }

    public String getVideo_size() {
        return video_size;
    }

    public void setVideo_size(String video_size) {
        this.video_size = video_size;
    }

    public String getSound_mime() {
        return sound_mime;
    }

    public void setSound_mime(String sound_mime) {
        this.sound_mime = sound_mime;
    }

    public String getSound_size() {
        return sound_size;
    }

    public void setSound_size(String sound_size) {
        this.sound_size = sound_size;
    }

    public int getMax_size() {
        return max_size;
    }

    public void setMax_size(int max_size) {
        this.max_size = max_size;
    }

    /**
     * Non-static inner class mapped from the message key; its count_discuss is a separate value
     * from the outer one, and no code here keeps the two in step.
     */
    public class Obj_Discuss {
        @Expose
        @SerializedName("count_discuss")
        private int count_discuss;

        public int getCount_discuss() {
            return count_discuss;
        }

        public void setCount_discuss(int count_discuss) {
            this.count_discuss = count_discuss;
        }
    }
}
