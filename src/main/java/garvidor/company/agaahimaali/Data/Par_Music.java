/*
 * Holds the data for one file entry: identifiers, names, image references, size and time strings,
 * current and total time as doubles, a progress int and a sort order. It implements Parcelable so
 * an instance can travel between Android components. writeToParcel flattens all seventeen fields
 * in a fixed order, and the private Parcel constructor reads them back in that same order, with
 * CREATOR as the entry point. Other callers build it with the empty constructor and setters.
 */
package garvidor.company.agaahimaali.Data;

import android.os.Parcel;
import android.os.Parcelable;

public class Par_Music implements Parcelable {
    /**
     * Both getSort and get_sort read sort and return the same value.
     */
    private int sort;
    private String id_course;
    private String token_file;
    private String file_id;
    private String file_name;
    private String file_description;
    private String file_img;
    /**
     * getName_course/setName_course and getFile_course/setFile_course share name_course, so a
     * write through either pair shows up through the other.
     */
    private String name_course;
    private String train_img;
    private String course_img;
    private String file_size;
    private String file_time;
    /**
     * totalTime and currentTime are doubles and travel through writeDouble/readDouble, so
     * fractional values keep full precision across the parcel.
     */
    private double totalTime;
    private double currentTime;
    private int progress;
    private String name_train;
    /**
     * id_train is an int while id_course and file_id are strings, and the parcel code writes each
     * one with the matching typed call.
     */
    private int id_train;

    public Par_Music() {
    }

    public String getName_course() {
        return name_course;
    }

    public void setName_course(String name_course) {
        this.name_course = name_course;
    }

    public int getSort() {
        return sort;
    }

    public int getId_train() {
        return id_train;
    }

    public void setId_train(int id_train) {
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

    public String getToken_file() {
        return token_file;
    }

    public void setToken_file(String token_file) {
        this.token_file = token_file;
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

    public void setFile_id(String file_id) {
        this.file_id = file_id;
    }

    public String getFile_id() {
        return file_id;
    }

    public void setCurrentTime(double currentTime) {
        this.currentTime = currentTime;
    }

    public double getCurrentTime() {
        return currentTime;
    }

    public double getTotalTime() {
        return totalTime;
    }

    public void setTotalTime(double totalTime) {
        this.totalTime = totalTime;
    }

    public String getFile_name() {
        return file_name;
    }

    public void setFile_name(String file_name) {
        this.file_name = file_name;
    }

    public String getFile_time() {
        return file_time;
    }

    public void setFile_time(String file_time) {
        this.file_time = file_time;
    }

    public String getFile_size() {
        return file_size;
    }

    public void setFile_size(String file_size) {
        this.file_size = file_size;
    }

    public String getFile_description() {
        return file_description;
    }

    public void setFile_description(String file_description) {
        this.file_description = file_description;
    }

    public String getFile_img() {
        return file_img;
    }

    public void setFile_img(String file_img) {
        this.file_img = file_img;
    }

    public String getFile_course() {
        return name_course;
    }

    public void setFile_course(String name_course) {
        this.name_course = name_course;
    }

    public int get_sort() {
        return sort;
    }

    public void setSort(int sort) {
        this.sort = sort;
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

    @Override

    public int describeContents() {
        // Returns 0 because every field is a primitive or a String, with no file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write sequence is progress, currentTime, totalTime, the file fields, name_course,
        // sort, id_course, name_train, id_train, token_file, file_size, file_time, train_img,
        // course_img. It does not follow the declaration order, so any new field must be written
        // and read at the same position.
        dest.writeInt(progress);
        dest.writeDouble(currentTime);
        dest.writeDouble(totalTime);
        dest.writeString(file_id);
        dest.writeString(file_name);
        dest.writeString(file_description);
        dest.writeString(file_img);
        dest.writeString(name_course);
        dest.writeInt(sort);
        dest.writeString(id_course);
        dest.writeString(name_train);
        dest.writeInt(id_train);
        dest.writeString(token_file);
        dest.writeString(file_size);
        dest.writeString(file_time);
        dest.writeString(train_img);
        dest.writeString(course_img);


    }


    public static final Creator<Par_Music> CREATOR = new Creator<Par_Music>() {
        @Override
        public Par_Music createFromParcel(Parcel source) {
            return new Par_Music(source);
        }

        @Override
        public Par_Music[] newArray(int size) {
            return new Par_Music[size];
        }
    };

    /**
     * Reads by position: the int read after name_course goes to sort, and the int after name_train
     * goes to id_train, because writeToParcel put them there. A missing or extra read shifts every
     * later field.
     */
    private Par_Music(Parcel in) {
        progress=in.readInt();
        currentTime=in.readDouble();
        totalTime=in.readDouble();
        file_id=in.readString();
        file_name=in.readString();
        file_description=in.readString();
        file_img=in.readString();
        name_course=in.readString();
        sort=in.readInt();
        id_course=in.readString();
        name_train=in.readString();
        id_train=in.readInt();
        token_file=in.readString();
        file_size = in.readString();
        file_time = in.readString();
        train_img = in.readString();
        course_img = in.readString();


    }

}
