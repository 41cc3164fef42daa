/*
 * Gson model for a message thread. A message can hold one nested reply in answer and a list of
 * further messages in answers, both of the same type, so a whole thread deserializes as a tree.
 * Sender details and admin details are separate Obj_User objects. An optional attachment is an
 * Obj_File, and an optional action block is the nested Obj_Action. Setters exist only for the
 * like, visibility, status, type and date values, which lets callers change a message after it is
 * deserialized without fetching it again.
 */
package garvidor.company.agaahimaali.BaseModels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import garvidor.company.agaahimaali.Project.Question.Model.Obj_User;

public class Obj_Message {
    @SerializedName("admin")
    @Expose
    private Obj_User admin;
    @SerializedName("answer")
    @Expose
    private Obj_Message answer;
    /**
     * Stays null, not empty, when the key is absent.
     */
    @SerializedName("answers")
    @Expose
    private List<Obj_Message> answers = null;
    /**
     * Two separate timestamp-like strings are kept: this one from "created_at" and a separate one
     * from "date". Only the "date" value has a setter.
     */
    @SerializedName("created_at")
    @Expose
    private String created_at;
    @SerializedName("date")
    @Expose
    private String date;
    @SerializedName("description")
    @Expose
    private String description;
    @SerializedName("file")
    @Expose
    private Obj_File file;
    /**
     * Like state and like count have setters, so both can be changed on the client, for example
     * after a like toggle, without reloading the message.
     */
    @SerializedName("like_status")
    @Expose
    private int like_status;
    @SerializedName("likes")
    @Expose
    private int likes;
    /**
     * The JSON key here is camelCase "messageCount", unlike the snake_case "message_count" used in
     * Obj_Data, so the two classes read different keys.
     */
    @SerializedName("messageCount")
    @Expose
    private int messageCount;
    @SerializedName("message_action")
    @Expose
    private Obj_Action message_action;
    @SerializedName("public_msg")
    @Expose
    private int public_msg;
    @SerializedName("status")
    @Expose
    private int status;
    /**
     * JSON-backed and read-only here. Obj_Data keeps its own unannotated statusPlay field with a
     * setter.
     */
    @SerializedName("status_play")
    @Expose
    private int status_play;
    @SerializedName("summary")
    @Expose
    private String summary;
    @SerializedName("time")
    @Expose
    private String time;
    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("type")
    @Expose
    private int type;
    @SerializedName("user")
    @Expose
    private Obj_User user;
    @SerializedName("uuid")
    @Expose
    private String uuid;

    public Obj_User getAdmin() {
        return admin;
    }

    public Obj_Message getAnswer() {
        return answer;
    }

    public List<Obj_Message> getAnswers() {
        return answers;
    }

    public String getCreated_at() {
        return created_at;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getDescription() {
        return description;
    }

    public Obj_File getFile() {
        return file;
    }

    public int getLike_status() {
        return like_status;
    }

    public void setLike_status(int like_status) {
        this.like_status = like_status;
    }

    public int getLikes() {
        return likes;
    }

    public void setLikes(int likes) {
        this.likes = likes;
    }

    public int getMessageCount() {
        return messageCount;
    }

    public Obj_Action getMessage_action() {
        return message_action;
    }

    public int getPublic_msg() {
        return public_msg;
    }

    public void setPublic_msg(int public_msg) {
        this.public_msg = public_msg;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getStatus_play() {
        return status_play;
    }

    public String getSummary() {
        return summary;
    }

    public String getTime() {
        return time;
    }

    public String getTitle() {
        return title;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public Obj_User getUser() {
        return user;
    }

    public String getUuid() {
        return uuid;
    }

    /**
     * Action attached to a message, holding a type string, a value string, an audio course number,
     * a message link and a URL. All of them are read-only after deserialization.
     */
    public static class Obj_Action {
        @SerializedName("action_type")
        @Expose
        private String action_type;
        @SerializedName("action_value")
        @Expose
        private String action_value;
        @SerializedName("audioCourse")
        @Expose
        private int audioCourse;
        @SerializedName("message_link")
        @Expose
        private String message_link;
        @SerializedName("url")
        @Expose
        private String url;

        public String getAction_type() {
            return action_type;
        }

        public String getAction_value() {
            return action_value;
        }

        public int getAudioCourse() {
            return audioCourse;
        }

        public String getMessage_link() {
            return message_link;
        }

        public String getUrl() {
            return url;
        }
    }
}
