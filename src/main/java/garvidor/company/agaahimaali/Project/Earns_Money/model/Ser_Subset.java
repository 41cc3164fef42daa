/*
 * One page of subset results as read by Gson: meta carries the paging data and list holds the
 * rows, each an Obj_Subset with name, family, image, buyMonth and percent. Act_SubSet appends
 * getList to its rows and compares their count with getMeta().getPerPage() to decide whether to
 * fetch more.
 */
package garvidor.company.agaahimaali.Project.Earns_Money.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import garvidor.company.agaahimaali.BaseModels.Obj_Meta;

public class Ser_Subset {
    @SerializedName("meta")
    @Expose
    private Obj_Meta meta;
    @SerializedName("list")
    @Expose
    private List<Obj_Subset> list;

    public Obj_Meta getMeta() {
        return meta;
    }

    public List<Obj_Subset> getList() {
        return list;
    }

    /**
     * Static nested, so Gson can create it without an enclosing Ser_Subset instance.
     */
    public static class Obj_Subset {
        @SerializedName("name")
        @Expose
        private String name;
        @SerializedName("family")
        @Expose
        private String family;
        @SerializedName("image")
        @Expose
        private String image;
        @SerializedName("buyMonth")
        @Expose
        private String buyMonth;
        /**
         * A primitive int, so a missing or null key leaves it at 0 instead of null.
         */
        @SerializedName("percent")
        @Expose
        private int percent;

        public String getName() {
            return name;
        }

        public String getFamily() {
            return family;
        }

        public String getImage() {
            return image;
        }

        public String getBuyMonth() {
            return buyMonth;
        }

        public int getPercent() {
            return percent;
        }
    }
}
