/*
 * Gson model for a vote reply: a status flag, a "favorite" value, and like and dislike counts.
 * Keys missing from the JSON leave the primitive defaults, false and 0.
 */
package garvidor.company.agaahimaali.Project.FreeCourse.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Ser_Vote {
    @SerializedName("status")
    @Expose
    private boolean status;
    @SerializedName("favorite")
    @Expose
    private int favorite;

    @SerializedName("likes")
    @Expose
    private int likes_count;

    @SerializedName("disLikes")
    @Expose
    private int disLikes_count;



    public boolean isStatus() {
        return status;
    }
    public void setStatus(boolean status) {
        this.status = status;
    }
    /**
     * Reads the field bound to the "favorite" key, so the vote accessors and the field use
     * different names for the same value.
     */
    public int getVote() {
        return favorite;
    }
    public void setVote(int vote) {
        this.favorite = vote;
    }

    public int getLikes_count() {
        return likes_count;
    }

    public void setLikes_count(int likes_count) {
        this.likes_count = likes_count;
    }

    public int getDisLikes_count() {
        return disLikes_count;
    }

    public void setDisLikes_count(int disLikes_count) {
        this.disLikes_count = disLikes_count;
    }
}
