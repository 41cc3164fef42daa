/*
 * Holds the detail record of one item as parsed from JSON by Gson: each field is bound to a JSON
 * key through @SerializedName, and @Expose marks it for inclusion when Gson is set to require that
 * annotation. The class has no logic of its own, so values come in through Gson reflection or the
 * setters and go out through the getters with no checks or copying in between. Keys missing from
 * the JSON leave fields at their Java defaults: 0 for ints, false for the primitive boolean, and
 * null for strings, objects, the slider list and the boxed Boolean.
 */
package garvidor.company.agaahimaali.BaseModels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import garvidor.company.agaahimaali.Slider.Ser_Slider;

public class Obj_Detail {

    @SerializedName("uuid")
    @Expose
    private String uuid;
    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("description")
    @Expose
    private String description;
    /**
     * The JSON key is image but the field and its accessors use imagePath, so renaming the Java
     * field needs no JSON change while changing the annotation value does.
     */
    @SerializedName("image")
    @Expose
    private String imagePath;
    @SerializedName("userAccessCount")
    @Expose
    private int userAccessCount;
    /**
     * Read from the plural key sliders and starts as null, so when the key is absent getSlider
     * returns null rather than an empty list and callers must check before iterating.
     */
    @SerializedName("sliders")
    @Expose
    private List<Ser_Slider> slider = null;
    @SerializedName("bookmark")
    @Expose
    private int bookmark;
    /**
     * Both prices arrive as strings, so any arithmetic or comparison needs parsing by the caller;
     * nothing here converts them.
     */
    @SerializedName("price")
    @Expose
    private String price;
    @SerializedName("discount_price")
    @Expose
    private String discountPrice;
    @SerializedName("child")
    @Expose
    private int child;
    @SerializedName("continuous")
    @Expose
    private int continuous;
    @SerializedName("introduce_count")
    @Expose
    private int introduce_count;
    @SerializedName("introduce_status")
    @Expose
    private int introduce_status;
    /**
     * Primitive, so an absent key reads as false; compare show_discuss_button below, which can be
     * null.
     */
    @SerializedName("question_status")
    @Expose
    private boolean question_status;
    @SerializedName("question_message")
    @Expose
    private String question_message;
    /**
     * A nested JSON object mapped to Obj_File; it stays null when the key is missing.
     */
    @SerializedName("file")
    @Expose
    private Obj_File file;
    @SerializedName("count_discuss")
    @Expose
    private int count_discuss;

    /**
     * Boxed Boolean, so it is null when the key is missing; unboxing the getter's result directly,
     * for example as an if condition, throws NullPointerException in that case.
     */
    @SerializedName("show_discuss_button")
    @Expose
    private Boolean show_discuss_button;
    public String getQuestion_message() {
        return question_message;
    }

    public void setQuestion_message(String question_message) {
        this.question_message = question_message;
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getImagePath() {
        return imagePath;
    }

    public int getUserAccessCount() {
        return userAccessCount;
    }

    public void setUserAccessCount(int userAccessCount) {
        this.userAccessCount = userAccessCount;
    }

    /**
     * Returns the stored list itself, so changes the caller makes to it are seen through this
     * object too.
     */
    public List<Ser_Slider> getSlider() {
        return slider;
    }

    public void setSlider(List<Ser_Slider> slider) {
        this.slider = slider;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    public int getBookmark() {
        return bookmark;
    }

    public void setBookmark(int bookmark) {
        this.bookmark = bookmark;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getDiscountPrice() {
        return discountPrice;
    }

    public void setDiscountPrice(String discountPrice) {
        this.discountPrice = discountPrice;
    }

    public int getChild() {
        return child;
    }

    public void setChild(int child) {
        this.child = child;
    }

    public Obj_File getFile() {
        return file;
    }

    public void setFile(Obj_File file) {
        this.file = file;
    }

    public int getContinuous() {
        return continuous;
    }

    public void setContinuous(int continuous) {
        this.continuous = continuous;
    }

    public int getIntroduce_count() {
        return introduce_count;
    }

    public void setIntroduce_count(int introduce_count) {
        this.introduce_count = introduce_count;
    }

    public int getIntroduce_status() {
        return introduce_status;
    }

    public void setIntroduce_status(int introduce_status) {
        this.introduce_status = introduce_status;
    }

    public boolean isQuestion_status() {
        return question_status;
    }

    public void setQuestion_status(boolean question_status) {
        this.question_status = question_status;
    }

    public int getCount_discuss() {
        return count_discuss;
    }

    public void setCount_discuss(int count_discuss) {
        this.count_discuss = count_discuss;
    }

    public Boolean getShow_discuss_button() {
        return show_discuss_button;
    }

    public void setShow_discuss_button(Boolean show_discuss_button) {
        this.show_discuss_button = show_discuss_button;
    }
}
