/*
 * Gathers one whole response that Gson reads into a single object: a meta block, a user block, a
 * request block, an amounts block under "data", a list of earning entries and a list of top
 * sellers. Each part is its own model type, so one Gson call walks the nested JSON into all of
 * them, and callers reach each part through its getter. Any part whose key is absent stays null.
 */
package garvidor.company.agaahimaali.Project.Earns_Money.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import garvidor.company.agaahimaali.BaseModels.Obj_Meta;
import garvidor.company.agaahimaali.Project.Login_Activation_Register.Model.Obj_User;

public class Ser_myEarns {
    @SerializedName("meta")
    @Expose
    private Obj_Meta meta;
    @SerializedName("user")
    @Expose
    private Obj_User user;
    @SerializedName("request")
    @Expose
    private Obj_Request request;
    @SerializedName("data")
    @Expose
    private Obj_Amounts data;
    @SerializedName("listEarnings")
    @Expose
    private List<Obj_Detail> listEarnings = null;
    /**
     * The Java field name differs from its JSON key "top_sellers"; renaming the field is harmless,
     * but changing the annotation's string breaks the mapping.
     */
    @SerializedName("top_sellers")
    @Expose
    private List<Obj_TopSeller> topSellers = null;

    public List<Obj_TopSeller> getTopSellers() {
        return topSellers;
    }

    public void setTopSellers(List<Obj_TopSeller> topSellers) {
        this.topSellers = topSellers;
    }

    public Obj_Request getRequest() {
        return request;
    }

    public void setRequest(Obj_Request request) {
        this.request = request;
    }

    public Obj_Amounts getData() {
        return data;
    }

    public void setData(Obj_Amounts data) {
        this.data = data;
    }

    public List<Obj_Detail> getListEarnings() {
        return listEarnings;
    }

    public void setListEarnings(List<Obj_Detail> listEarnings) {
        this.listEarnings = listEarnings;
    }

    public Obj_Meta getMeta() {
        return meta;
    }

    public void setMeta(Obj_Meta meta) {
        this.meta = meta;
    }

    public Obj_User getUser() {
        return user;
    }

    public void setUser(Obj_User user) {
        this.user = user;
    }
}
