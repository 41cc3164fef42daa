package garvidor.company.agaahimaali.Project.Earns_Money.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Ser_Subset {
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
