/*
 * Holds one record of five string fields and implements Parcelable so it can be passed between
 * Android components. writeToParcel and the private Parcel constructor handle the fields in the
 * same order, and CREATOR rebuilds an instance through that constructor.
 */
package garvidor.company.agaahimaali.Data;

import android.os.Parcel;
import android.os.Parcelable;

public class Obj_Current_file implements Parcelable {


        private String id_course;
        private String file_token;
        private String id_file;
        private String col_stop_pos;
        private String col_id_user;

        public Obj_Current_file() {
        }

        @Override
        public int describeContents() {
            // Returns 0 because no field holds a file descriptor.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The write order is id_course, file_token, id_file, col_stop_pos, col_id_user, and it
            // must match the read order in the Parcel constructor; reordering or adding a field on
            // only one side shifts every later value.
            dest.writeString(id_course);
            dest.writeString(file_token);
            dest.writeString(id_file);
            dest.writeString(col_stop_pos);
            dest.writeString(col_id_user);




        }


        public static final Parcelable.Creator<Obj_Current_file> CREATOR = new Parcelable.Creator<Obj_Current_file>() {
            @Override
            public Obj_Current_file createFromParcel(Parcel source) {
                return new Obj_Current_file(source);
            }

            @Override
            public Obj_Current_file[] newArray(int size) {
                return new Obj_Current_file[size];
            }
        };

        /**
         * Reads in the same sequence writeToParcel wrote, because a Parcel stores values by
         * position and does not match them by name.
         */
        private Obj_Current_file(Parcel in) {
            id_course = in.readString();
            file_token = in.readString();
            id_file = in.readString();
            col_stop_pos = in.readString();
            col_id_user = in.readString();
        }


    public String getFile_token() {
        return file_token;
    }

    public void setFile_token(String file_token) {
        this.file_token = file_token;
    }

    public String getId_file() {
        return id_file;
    }

    public void setId_file(String id_file) {
        this.id_file = id_file;
    }

    public String getCol_stop_pos() {
        return col_stop_pos;
    }

    public void setCol_stop_pos(String col_stop_pos) {
        this.col_stop_pos = col_stop_pos;
    }

    public String getCol_id_user() {
        return col_id_user;
    }

    public void setCol_id_user(String col_id_user) {
        this.col_id_user = col_id_user;
    }
}
