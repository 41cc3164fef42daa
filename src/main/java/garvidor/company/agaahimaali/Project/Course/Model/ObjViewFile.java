/*
 * Mutable holder for one viewing record of a file. It stores an int `_id`, the file's id and type,
 * an int view count, a time, the user id, start and end dates, a completion count, a watch
 * percentage, a watch-time value and a send flag. Each value is read and written only through its
 * own getter and setter, with no checks or logic in between.
 */
package garvidor.company.agaahimaali.Project.Course.Model;

public class ObjViewFile {
    /**
     * An int that reads as 0 until `set_id` is called, unlike the String fields, which start as
     * null.
     */
    private int _id;
    private String id_file;
    private String type_file;
    /**
     * One of only two numeric fields; it defaults to 0 until set.
     */
    private int count_view;
    private String time;
    private String id_user;
    private String start_date;
    private String end_date;
    /**
     * The completion count, watch percentage, watch-time value and send flag are all kept as
     * Strings. Callers parse or format them themselves, and nothing checks their content.
     */
    private String count_complete;
    private String percent_watch;
    private String arrayWatchTime;
    private String isSend;


    public String getId_file() {
        return id_file;
    }

    public void setId_file(String id_file) {
        this.id_file = id_file;
    }

    public int getCount_view() {
        return count_view;
    }

    public void setCount_view(int count_view) {
        this.count_view = count_view;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getId_user() {
        return id_user;
    }

    public void setId_user(String id_user) {
        this.id_user = id_user;
    }

    public int get_id() {
        return _id;
    }

    public void set_id(int _id) {
        this._id = _id;
    }

    public String getType_file() {
        return type_file;
    }

    public void setType_file(String type_file) {
        this.type_file = type_file;
    }

    public String getStart_date() {
        return start_date;
    }

    public void setStart_date(String start_date) {
        this.start_date = start_date;
    }

    public String getEnd_date() {
        return end_date;
    }

    public void setEnd_date(String end_date) {
        this.end_date = end_date;
    }

    public String getCount_complete() {
        return count_complete;
    }

    public void setCount_complete(String count_complete) {
        this.count_complete = count_complete;
    }

    public String getPercent_watch() {
        return percent_watch;
    }

    public void setPercent_watch(String percent_watch) {
        this.percent_watch = percent_watch;
    }

    public String getArrayWatchTime() {
        return arrayWatchTime;
    }

    public void setArrayWatchTime(String arrayWatchTime) {
        this.arrayWatchTime = arrayWatchTime;
    }

    public String getIsSend() {
        return isSend;
    }

    public void setIsSend(String isSend) {
        this.isSend = isSend;
    }
}
