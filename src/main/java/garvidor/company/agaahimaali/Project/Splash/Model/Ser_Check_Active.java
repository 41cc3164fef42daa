/*
 * Gson envelope whose data object carries an int status, a base_url string and a msg string from
 * the server.
 */
package garvidor.company.agaahimaali.Project.Splash.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Ser_Check_Active {
    @SerializedName("data")
    @Expose
    private Obj_Active data;

    public Obj_Active getData() {
        return data;
    }

    /**
     * Static so Gson can create it without an enclosing Ser_Check_Active instance.
     */
    public static class Obj_Active {
        @SerializedName("status")
        @Expose
        private int status;
        @SerializedName("base_url")
        @Expose
        private String base_url;
        @SerializedName("msg")
        @Expose
        private String msg;

        public int getStatus() {
            return status;
        }

        public String getBase_url() {
            return base_url;
        }

        public String getMsg() {
            return msg;
        }
    }
}
