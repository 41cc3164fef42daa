/*
 * Read-only holder for one seller entry, filled by Gson from the name, family, avatar and sumPrice
 * keys; it has no setters, so values come only from deserialization.
 */
package garvidor.company.agaahimaali.Project.Earns_Money.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Obj_TopSeller {
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("family")
    @Expose
    private String family;
    @SerializedName("avatar")
    @Expose
    private String avatar;
    /**
     * Kept as a String, so any sum or comparison needs parsing by the caller.
     */
    @SerializedName("sumPrice")
    @Expose
    private String sumPrice;

    public String getName() {
        return name;
    }

    public String getFamily() {
        return family;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getSumPrice() {
        return sumPrice;
    }
}
