/*
 * Carries a train id, course id and course name between Android components as a Parcelable, plus a
 * Fragment reference that lives only in memory. writeToParcel and the Parcel constructor write and
 * read the three strings in one fixed order, and CREATOR is what Android uses to rebuild instances
 * from a parcel.
 */
package garvidor.company.agaahimaali.BaseModels;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.fragment.app.Fragment;

public class Obj_trains_course implements Parcelable {

    private String uuid_train, uuid_course, name_course;
    /**
     * Not written to the parcel, so an instance rebuilt through CREATOR has a null fragment even
     * if the original had one.
     */
    private Fragment fragment;

    public Obj_trains_course(Parcel in) {
        // Read order must match the write order in writeToParcel; swapping two lines here would
        // silently mix up the ids and name.
        uuid_train = in.readString();
        uuid_course = in.readString();
        name_course = in.readString();
    }

    public static final Creator<Obj_trains_course> CREATOR = new Creator<Obj_trains_course>() {
        @Override
        public Obj_trains_course createFromParcel(Parcel in) {
            return new Obj_trains_course(in);
        }

        @Override
        public Obj_trains_course[] newArray(int size) {
            return new Obj_trains_course[size];
        }
    };

    /**
     * No-arg constructor for building instances in code; every field stays null until its setter
     * runs.
     */
    public Obj_trains_course(){}

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(uuid_train);
        parcel.writeString(uuid_course);
        parcel.writeString(name_course);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getuuid_train() {
        return uuid_train;
    }

    public void setuuid_train(String uuid_train) {
        this.uuid_train = uuid_train;
    }

    public String getuuid_course() {
        return uuid_course;
    }

    public void setuuid_course(String uuid_course) {
        this.uuid_course = uuid_course;
    }

    public String getname_course() {
        return name_course;
    }

    public void setname_course(String name_course) {
        this.name_course = name_course;
    }

    public Fragment getFragment() {
        return fragment;
    }

    public void setFragment(Fragment fragment) {
        this.fragment = fragment;
    }
}
