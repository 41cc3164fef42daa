/*
 * Wraps a single "data" object whose three String fields come from the keys reagent_code,
 * reagent_rule and reagent_description. Gson fills the outer field and the nested object in one
 * pass, and a missing "data" key leaves getData() returning null.
 */
package garvidor.company.agaahimaali.Project.Earns_Money.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Ser_Earning {
    @SerializedName("data")
    @Expose
    private Obj_Earning data;

    public Obj_Earning getData() {
        return data;
    }

    public void setData(Obj_Earning data) {
        this.data = data;
    }

    /**
     * Obj_Earning is a non-static inner class, so code that creates one with new needs an
     * enclosing Ser_Earning instance, as in outer.new Obj_Earning().
     */
    public class Obj_Earning {
        @SerializedName("reagent_code")
        @Expose
        private String reagent_code;
        @SerializedName("reagent_rule")
        @Expose
        private String reagent_rule;
        @SerializedName("reagent_description")
        @Expose
        private String reagent_description;

        public String getReagent_description() {
            return reagent_description;
        }

        public void setReagent_description(String reagent_description) {
            this.reagent_description = reagent_description;
        }

        public String getReagent_code() {
            return reagent_code;
        }

        public void setReagent_code(String reagent_code) {
            this.reagent_code = reagent_code;
        }

        public String getReagent_rule() {
            return reagent_rule;
        }

        public void setReagent_rule(String reagent_rule) {
            this.reagent_rule = reagent_rule;
        }
    }
}
