/*
 * Gson model for paging metadata that keeps only the page size read from "per_page". The value is
 * 0 when the key is missing.
 */
package garvidor.company.agaahimaali.BaseModels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Obj_Meta {
    @SerializedName("per_page")
    @Expose
    private int perPage;

    public int getPerPage() {
        return perPage;
    }
}
