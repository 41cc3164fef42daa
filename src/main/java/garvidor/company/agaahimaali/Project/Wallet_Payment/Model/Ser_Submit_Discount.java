/*
 * Carries the response to a discount submission as Gson maps it from JSON: the referring user, a
 * percent, the price before and after, a status flag and a discount type. Percent and both prices
 * arrive as strings, so any arithmetic on them needs parsing first.
 */
package garvidor.company.agaahimaali.Project.Wallet_Payment.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Ser_Submit_Discount {
    /**
     * Maps "reagent_user" onto a camel-cased Java name, while type_discount below keeps the JSON
     * spelling.
     */
    @SerializedName("reagent_user")
    @Expose
    private String reagentUser;
    @SerializedName("percent")
    @Expose
    private String percent;
    @SerializedName("price_old")
    @Expose
    private String priceOld;
    @SerializedName("price_new")
    @Expose
    private String priceNew;
    /**
     * A primitive boolean, so Gson leaves it false when the key is missing or null.
     */
    @SerializedName("status")
    @Expose
    private boolean status;
    /**
     * Also primitive, so an absent key leaves it at 0, which callers cannot tell apart from a 0
     * that was sent.
     */
    @SerializedName("type_discount")
    @Expose
    private int type_discount;

    public String getReagentUser() {
        return reagentUser;
    }

    public void setReagentUser(String reagentUser) {
        this.reagentUser = reagentUser;
    }

    public String getPercent() {
        return percent;
    }

    public void setPercent(String percent) {
        this.percent = percent;
    }

    public String getPriceOld() {
        return priceOld;
    }

    public void setPriceOld(String priceOld) {
        this.priceOld = priceOld;
    }

    public String getPriceNew() {
        return priceNew;
    }

    public void setPriceNew(String priceNew) {
        this.priceNew = priceNew;
    }

    public boolean isStatus() {
        return status;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    public int getType_discount() {
        return type_discount;
    }

    public void setType_discount(int type_discount) {
        this.type_discount = type_discount;
    }

}
