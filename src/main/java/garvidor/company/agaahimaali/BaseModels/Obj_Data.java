/*
 * Gson model for one content item as the server sends it, used both as a single entry and, through
 * the course list, as a tree of nested entries of the same type. Annotated fields are filled from
 * the JSON key named in each @SerializedName, and the unannotated fields at the end hold
 * client-side state that callers change through setters. Only a few JSON-backed fields have
 * setters, so most values stay as deserialized.
 */
package garvidor.company.agaahimaali.BaseModels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import garvidor.company.agaahimaali.Project.Question.Model.Obj_User;

public class Obj_Data {
    /**
     * Nested message object. It stays null when the JSON has no "answer" key or the key holds
     * null.
     */
    @SerializedName("answer")
    @Expose
    private Obj_Message answer;
    @SerializedName("audioCourse")
    @Expose
    private int audioCourse;
    @SerializedName("category")
    @Expose
    private String category;
    /**
     * Each element is another Obj_Data, so one item can carry a list of child items. The explicit
     * null is also what remains when the key is absent, so callers must check for null before
     * iterating.
     */
    @SerializedName("course")
    @Expose
    private List<Obj_Data> course = null;
    @SerializedName("date")
    @Expose
    private String date;
    @SerializedName("description")
    @Expose
    private String description;
    /**
     * Prices stay strings exactly as received. Any numeric formatting has to parse them first.
     */
    @SerializedName("discount_price")
    @Expose
    private String discountPrice;
    @SerializedName("image")
    @Expose
    private String imagePath;
    /**
     * Int fields such as this one read as 0 when their key is missing, so a missing key and a real
     * 0 look the same.
     */
    @SerializedName("introduce_count")
    @Expose
    private int introduce_count;
    @SerializedName("introduce_status")
    @Expose
    private int introduce_status;
    @SerializedName("message_count")
    @Expose
    private int message_count;
    @SerializedName("path")
    @Expose
    private String path;
    @SerializedName("price")
    @Expose
    private String price;
    @SerializedName("size")
    @Expose
    private String size;
    @SerializedName("sort")
    @Expose
    private int sort;
    @SerializedName("status")
    @Expose
    private int status;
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

    private boolean expand;
    private int expandIcone;
    private int progress;
    private int statusPlay;
    /**
     * Has a setter but no getter, so nothing in this class reads the value back.
     */
    private int tag;

    public Obj_Message getAnswer() {
        return answer;
    }

    public int getAudioCourse() {
        return audioCourse;
    }

    public String getCategory() {
        return category;
    }

    public List<Obj_Data> getCourse() {
        return course;
    }

    public String getDate() {
        return date;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getDiscountPrice() {
        return discountPrice;
    }

    public String getImagePath() {
        return imagePath;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    public int getIntroduce_count() {
        return introduce_count;
    }

    public int getIntroduce_status() {
        return introduce_status;
    }

    public int getMessage_count() {
        return message_count;
    }

    public String getPath() {
        return path;
    }

    public String getPrice() {
        return price;
    }

    public String getSize() {
        return size;
    }

    public int getSort() {
        return sort;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getTime() {
        return time;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getType() {
        return type;
    }

    public Obj_User getUser() {
        return user;
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public boolean isExpand() {
        return expand;
    }

    public void setExpand(boolean expand) {
        this.expand = expand;
    }

    public int getExpandIcone() {
        return expandIcone;
    }

    public void setExpandIcone(int expandIcone) {
        this.expandIcone = expandIcone;
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

    public int getStatusPlay() {
        return statusPlay;
    }

    public void setStatusPlay(int statusPlay) {
        this.statusPlay = statusPlay;
    }

    public void setTag(int tag) {
        this.tag = tag;
    }
}
