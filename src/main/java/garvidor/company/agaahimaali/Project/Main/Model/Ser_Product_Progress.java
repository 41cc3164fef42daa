/*
 * Wraps a single progress record that Gson fills from the JSON "data" key into the nested
 * Obj_Data_Product. The record carries text fields (title, teacher, teacherAvatar, uuid,
 * remaining) and four ints, and its getters and setters only read and write them. A missing data
 * key leaves getData() null, and missing int keys leave 0.
 */
package garvidor.company.agaahimaali.Project.Main.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Ser_Product_Progress {

    @SerializedName("data")
    @Expose
    private Obj_Data_Product data;

    public Obj_Data_Product getData() {
        return data;
    }

    public void setData(Obj_Data_Product data) {
        this.data = data;
    }

    /**
     * Non-static inner class, so code that builds one itself needs an enclosing
     * Ser_Product_Progress instance.
     */
    public class Obj_Data_Product {

        @SerializedName("title")
        @Expose
        private String title;

        @SerializedName("teacher")
        @Expose
        private String teacher;

        @SerializedName("teacherAvatar")
        @Expose
        private String teacherAvatar;

        /**
         * Int field, so a fractional JSON value such as 42.5 fails the whole parse, and a missing
         * key reads as 0.
         */
        @SerializedName("completeProgress")
        @Expose
        private int completeProgress;

        @SerializedName("uuid")
        @Expose
        private String uuid;

        /**
         * remainingWeek is numeric while remaining is a separate String. The two are filled from
         * different keys and nothing here keeps them in step.
         */
        @SerializedName("remainingWeek")
        @Expose
        private int remainingWeek;

        @SerializedName("remaining")
        @Expose
        private String remaining;

        /**
         * Both user counts default to 0 when absent, which callers cannot tell apart from a real
         * zero.
         */
        @SerializedName("userCompleteCount")
        @Expose
        private int userCompleteCount;

        @SerializedName("userInProgressCount")
        @Expose
        private int userInProgressCount;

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

        public String getTeacher() {
            return teacher;
        }

        public void setTeacher(String teacher) {
            this.teacher = teacher;
        }

        public String getTeacherAvatar() {
            return teacherAvatar;
        }

        public void setTeacherAvatar(String teacherAvatar) {
            this.teacherAvatar = teacherAvatar;
        }

        public int getCompleteProgress() {
            return completeProgress;
        }

        public void setCompleteProgress(int completeProgress) {
            this.completeProgress = completeProgress;
        }

        public int getRemainingWeek() {
            return remainingWeek;
        }

        public void setRemainingWeek(int remainingWeek) {
            this.remainingWeek = remainingWeek;
        }

        public String getRemaining() {
            return remaining;
        }

        public void setRemaining(String remaining) {
            this.remaining = remaining;
        }

        public int getUserCompleteCount() {
            return userCompleteCount;
        }

        public void setUserCompleteCount(int userCompleteCount) {
            this.userCompleteCount = userCompleteCount;
        }

        public int getUserInProgressCount() {
            return userInProgressCount;
        }

        public void setUserInProgressCount(int userInProgressCount) {
            this.userInProgressCount = userInProgressCount;
        }

    }
}
