/*
 * Gson wrapper for a category list response. The top-level "data" array becomes a list of title
 * and uuid pairs, and the list is null when the array is absent.
 */
package garvidor.company.agaahimaali.BaseModels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Ser_Category {
    @SerializedName("data")
    @Expose
    private List<Obj_Categorylist> data = null;

    public List<Obj_Categorylist> getData() {
        return data;
    }

    public static class Obj_Categorylist {
        @SerializedName("title")
        @Expose
        private String title;
        @SerializedName("uuid")
        @Expose
        private String uuid;

        public String getTitle() {
            return title;
        }

        public String getUuid() {
            return uuid;
        }
    }
}
