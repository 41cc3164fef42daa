/*
 * Wraps a wallet history response: Gson maps the "meta", "data" and "banks" keys onto a meta
 * object, a list of history entries and a list of banks, which callers then read through the
 * getters.
 */
package garvidor.company.agaahimaali.Project.Wallet_Payment.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import garvidor.company.agaahimaali.BaseModels.Obj_Meta;

public class Ser_History_Wallet {
    @SerializedName("meta")
    @Expose
    private Obj_Meta meta;

    @SerializedName("data")
    @Expose
    private List<Obj_History_Wallet> data;

    /**
     * Stays null when the response has no "banks" key, as does data without a "data" key, so
     * callers must check before iterating.
     */
    @SerializedName("banks")
    @Expose
    private List<Obj_Bank> banks = null;


    public List<Obj_History_Wallet> getData() {
        return data;
    }

    public void setData(List<Obj_History_Wallet> data) {
        this.data = data;
    }

    public Obj_Meta getMeta() {
        return meta;
    }

    public void setMeta(Obj_Meta meta) {
        this.meta = meta;
    }

    public List<Obj_Bank> getBanks() {
        return banks;
    }

    public void setBanks(List<Obj_Bank> banks) {
        this.banks = banks;
    }
}
