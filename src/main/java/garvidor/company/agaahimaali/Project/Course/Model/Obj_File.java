/*
 * Plain mutable holder with 26 private fields, 20 String and 6 int. Its getters and setters read
 * and write the fields directly, with no validation, conversion or defaults beyond Java's own.
 */
package garvidor.company.agaahimaali.Project.Course.Model;

public class Obj_File {
    /**
     * String fields start as null and int fields as 0 until set. A 0 from an int getter may
     * therefore mean the value was never set.
     */
    private String category;
    /**
     * counter, is_free, sort, status, statusPlay and type are plain ints. Any value, negative or
     * large, is stored exactly as given.
     */
    private int counter;
    private String course_img;
    private String date;
    private String description;
    private String description_course;
    /**
     * id, id_course, id_train and user_id are held as Strings, not numbers. Compare them with
     * equals rather than ==, and parse them before any numeric ordering.
     */
    private String id;
    private String id_course;
    private String id_train;
    private String img;
    private String img_train;
    /**
     * is_free is an int, not a boolean, so values other than 0 or 1 are kept unchanged.
     */
    private int is_free;
    private String link;
    private String name;
    private String name_course;
    private String name_train;
    /**
     * size is a String, so any arithmetic on it needs parsing at the call site. A value such as
     * "12 MB" would not parse as a number.
     */
    private String size;
    /**
     * sort is stored only. Nothing in this class orders instances by it.
     */
    private int sort;
    private int status;
    private int statusPlay;
    private String teacher_img;
    private String teacher_name;
    /**
     * time and date are kept as raw Strings. No format is checked or converted here.
     */
    private String time;
    private String token;
    private int type;
    private String user_id;

    public String getCategory() {
        return category;
    }

    /**
     * Every setter replaces its field outright and accepts null for String fields, so a later
     * getter simply returns null.
     */
    public void setCategory(String category) {
        this.category = category;
    }

    public int getCounter() {
        return counter;
    }

    public void setCounter(int counter) {
        this.counter = counter;
    }

    public String getCourse_img() {
        return course_img;
    }

    public void setCourse_img(String course_img) {
        this.course_img = course_img;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getDescription_course() {
        return description_course;
    }

    public void setDescription_course(String description_course) {
        this.description_course = description_course;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getId_course() {
        return id_course;
    }

    public void setId_course(String id_course) {
        this.id_course = id_course;
    }

    public String getId_train() {
        return id_train;
    }

    public void setId_train(String id_train) {
        this.id_train = id_train;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getImg_train() {
        return img_train;
    }

    public void setImg_train(String img_train) {
        this.img_train = img_train;
    }

    public int getIs_free() {
        return is_free;
    }

    public void setIs_free(int is_free) {
        this.is_free = is_free;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getName_course() {
        return name_course;
    }

    public void setName_course(String name_course) {
        this.name_course = name_course;
    }

    public String getName_train() {
        return name_train;
    }

    public void setName_train(String name_train) {
        this.name_train = name_train;
    }

    public String getSize() {
        return size;
    }

    public void setSize(String size) {
        this.size = size;
    }

    public int getSort() {
        return sort;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getStatusPlay() {
        return statusPlay;
    }

    public void setStatusPlay(int statusPlay) {
        this.statusPlay = statusPlay;
    }

    public String getTeacher_img() {
        return teacher_img;
    }

    public void setTeacher_img(String teacher_img) {
        this.teacher_img = teacher_img;
    }

    public String getTeacher_name() {
        return teacher_name;
    }

    public void setTeacher_name(String teacher_name) {
        this.teacher_name = teacher_name;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }
}
