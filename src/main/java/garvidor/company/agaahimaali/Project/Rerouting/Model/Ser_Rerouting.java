/*
 * Gson model of the rerouting response: a status flag, an update time, and a data block holding
 * three lists of the same row type plus a text and the current time. Row fields are all Strings,
 * and the adapter parses percent_difference itself.
 */
package garvidor.company.agaahimaali.Project.Rerouting.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Ser_Rerouting {


    @SerializedName("updated_at")
    @Expose
    private int updated_at;

    public int getUpdated_at() {
        return updated_at;
    }

    public void setUpdated_at(int updated_at) {
        this.updated_at = updated_at;
    }

    @Expose
    @SerializedName("status")
    public Boolean status;

    @SerializedName("data")
    @Expose
    public Datum data = null;


    public class Datum {
        @SerializedName("list")
        @Expose
        public List<ListData> list = null;
        @SerializedName("coins_down_list")
        @Expose
        public List<ListData> coins_down_list = null;
        @SerializedName("coins")
        @Expose
        public List<ListData> coins = null;
        @SerializedName("text")
        @Expose
        public String text;

        @SerializedName("current_time")
        @Expose
        private String currentTime;

        public String getCurrentTime() {
            return currentTime;
        }

        public void setCurrentTime(String currentTime) {
            this.currentTime = currentTime;
        }
    }

    public static class ListData {
        @SerializedName("title")
        @Expose
        public String title;
        @SerializedName("slug")
        @Expose
        public String slug;
        @SerializedName("value")
        @Expose
        public String value;
        /**
         * Kept as text; Adapter_Rerouting parses it as a float and hides the percentage when it is
         * null or not a number.
         */
        @SerializedName("percent_difference")
        @Expose
        public String percent_difference;
    }
}
