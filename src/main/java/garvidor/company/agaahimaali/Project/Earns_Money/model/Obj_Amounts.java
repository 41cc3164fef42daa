/*
 * Holds one block of amount and date values that Gson reads from a JSON response. Each field is
 * filled from the key in its @SerializedName and is read back through a plain getter and setter
 * pair. Every value is kept as a String exactly as sent, so nothing here parses or adds them, and
 * a caller must convert before comparing or summing. A key that is missing from the JSON leaves
 * its field null.
 */
package garvidor.company.agaahimaali.Project.Earns_Money.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Obj_Amounts {
    @SerializedName("endPricePayment")
    @Expose
    private String endPricePayment;
    @SerializedName("endDatePayment")
    @Expose
    private String endDatePayment;
    @SerializedName("earningAll")
    @Expose
    private String earningAll;
    @SerializedName("earningPayed")
    @Expose
    private String earningPayed;
    @SerializedName("earningRemaining")
    @Expose
    private String earningRemaining;

    /**
     * requestablePrice and unRequestablePrice are separate keys, and nothing here checks them
     * against the earning totals above.
     */
    @SerializedName("requestablePrice")
    @Expose
    private String requestablePrice;
    @SerializedName("unRequestablePrice")
    @Expose
    private String unRequestablePrice;


    public String getEndPricePayment() {
        return endPricePayment;
    }

    public void setEndPricePayment(String endPricePayment) {
        this.endPricePayment = endPricePayment;
    }

    public String getEndDatePayment() {
        return endDatePayment;
    }

    public void setEndDatePayment(String endDatePayment) {
        this.endDatePayment = endDatePayment;
    }

    public String getRequestablePrice() {
        return requestablePrice;
    }

    public void setRequestablePrice(String requestablePrice) {
        this.requestablePrice = requestablePrice;
    }

    public String getUnRequestablePrice() {
        return unRequestablePrice;
    }

    public void setUnRequestablePrice(String unRequestablePrice) {
        this.unRequestablePrice = unRequestablePrice;
    }

    public String getEarningAll() {
        return earningAll;
    }

    public void setEarningAll(String earningAll) {
        this.earningAll = earningAll;
    }

    public String getEarningRemaining() {
        return earningRemaining;
    }

    public void setEarningRemaining(String earningRemaining) {
        this.earningRemaining = earningRemaining;
    }

    public String getEarningPayed() {
        return earningPayed;
    }

    public void setEarningPayed(String earningPayed) {
        this.earningPayed = earningPayed;
    }

}
