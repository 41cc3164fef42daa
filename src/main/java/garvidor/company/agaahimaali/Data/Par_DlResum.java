/*
 * Carries progress state for one file: an identifier, a name, a trainclass string, and progress
 * with current and total sizes as ints. It implements Parcelable so it can move between Android
 * components. Callers fill it through setters, and CREATOR rebuilds it from a Parcel.
 */
package garvidor.company.agaahimaali.Data;

import android.os.Parcel;
import android.os.Parcelable;

public class Par_DlResum implements Parcelable {
    private String idfile;
    private int progress;
    /**
     * Sizes are int, so they are capped at Integer.MAX_VALUE (2147483647).
     */
    private int currentFileSize;
    private String trainclass;

    private int totalFileSize;
    private String namefile;

    public Par_DlResum() {
    }

    public String getIdfile() {
        return idfile;
    }

    public void setIdfile(String idfile) {
        this.idfile = idfile;
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

    public int getCurrentFileSize() {
        return currentFileSize;
    }

    public void setCurrentFileSize(int currentFileSize) {
        this.currentFileSize = currentFileSize;
    }

    public void setNamefile(String namefile) {
        this.namefile = namefile;
    }

    public String getNamefile() {
        return namefile;
    }

    public void setTrainclass(String trainclass) {
        this.trainclass = trainclass;
    }

    public String getTrainclass() {
        return trainclass;
    }

    public int getTotalFileSize() {
        return totalFileSize;
    }

    public void setTotalFileSize(int totalFileSize) {
        this.totalFileSize = totalFileSize;
    }

    @Override

    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This sequence differs from the field declaration order: totalFileSize comes right after
        // currentFileSize, and namefile comes before trainclass. The Parcel constructor reads in
        // exactly this sequence.
        dest.writeString(idfile);
        dest.writeInt(progress);
        dest.writeInt(currentFileSize);
        dest.writeInt(totalFileSize);
        dest.writeString(namefile);
        dest.writeString(trainclass);


    }


    public static final Creator<Par_DlResum> CREATOR = new Creator<Par_DlResum>() {
        @Override
        public Par_DlResum createFromParcel(Parcel source) {
            return new Par_DlResum(source);
        }

        @Override
        public Par_DlResum[] newArray(int size) {
            return new Par_DlResum[size];
        }
    };

    /**
     * Mirrors writeToParcel as one string, three ints, then two strings. Swapping two reads of the
     * same type, such as namefile and trainclass, would quietly exchange their values instead of
     * failing.
     */
    private Par_DlResum(Parcel in) {
        idfile = in.readString();
        progress = in.readInt();
        currentFileSize = in.readInt();
        totalFileSize = in.readInt();
        namefile = in.readString();
        trainclass = in.readString();
    }

}
