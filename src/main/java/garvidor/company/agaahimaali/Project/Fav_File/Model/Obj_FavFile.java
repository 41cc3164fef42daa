/*
 * Plain mutable record holding file, train, course and user identifiers, names and image strings
 * plus three int fields. Every field has a getter and a setter. Only the default constructor
 * exists and nothing is checked, so fields start as null or 0 until set and then accept any value,
 * including null.
 */
package garvidor.company.agaahimaali.Project.Fav_File.Model;

public class Obj_FavFile {
    /**
     * Identifiers are Strings, so comparing two records' ids needs equals; == compares references.
     */
    private String id_file;
    private String title;
    private String name_file;
    private String content;
    private String time;
    private String final_time;
    /**
     * type, status and is_playing are plain ints that stay 0 until set; the class attaches no
     * meaning or range to them.
     */
    private int type;
    private String id_train;
    private String name_train;
    private String id_course;
    private String name_course;
    private String token;
    private String id_user;
    private String date;
    private int status;
    private String train_img;
    private String course_img;
    private String file_img;
    /**
     * An int rather than a boolean, so callers test it against a number and setIs_playing accepts
     * any int.
     */
    private int is_playing;

    public String getId_file() {
        return id_file;
    }

    /**
     * Setters store the argument exactly as given. equals and hashCode are not overridden, so two
     * records with identical fields still count as different objects in sets and maps.
     */
    public void setId_file(String id_file) {
        this.id_file = id_file;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getName_file() {
        return name_file;
    }

    public void setName_file(String name_file) {
        this.name_file = name_file;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getFinal_time() {
        return final_time;
    }

    public void setFinal_time(String final_time) {
        this.final_time = final_time;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getId_train() {
        return id_train;
    }

    public void setId_train(String id_train) {
        this.id_train = id_train;
    }

    public String getName_train() {
        return name_train;
    }

    public void setName_train(String name_train) {
        this.name_train = name_train;
    }

    public String getId_course() {
        return id_course;
    }

    public void setId_course(String id_course) {
        this.id_course = id_course;
    }

    public String getName_course() {
        return name_course;
    }

    public void setName_course(String name_course) {
        this.name_course = name_course;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getId_user() {
        return id_user;
    }

    public void setId_user(String id_user) {
        this.id_user = id_user;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getTrain_img() {
        return train_img;
    }

    public void setTrain_img(String train_img) {
        this.train_img = train_img;
    }

    public String getCourse_img() {
        return course_img;
    }

    public void setCourse_img(String course_img) {
        this.course_img = course_img;
    }

    public String getFile_img() {
        return file_img;
    }

    public void setFile_img(String file_img) {
        this.file_img = file_img;
    }

    public int getIs_playing() {
        return is_playing;
    }

    public void setIs_playing(int is_playing) {
        this.is_playing = is_playing;
    }
}
