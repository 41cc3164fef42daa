/*
 * Maps one JSON entry (user name, product name, payment time and two prices) through Gson, with
 * getters and setters as its only behavior; Ser_myEarns carries a list of these under the
 * "listEarnings" key.
 */
package garvidor.company.agaahimaali.Project.Earns_Money.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Obj_Detail {

    @SerializedName("nameUser")
    @Expose
    private String nameUser;
    @SerializedName("nameProduct")
    @Expose
    private String nameProduct;
    @SerializedName("timePayment")
    @Expose
    private String timePayment;
    /**
     * The two prices are ints, unlike the String amounts in Obj_Amounts, so a missing key yields 0
     * rather than null, and a real 0 looks the same as an absent value.
     */
    @SerializedName("priceProduct")
    @Expose
    private int priceProduct;

    @SerializedName("myPrice")
    @Expose
    private int myPrice;

    public String getNameUser() {
        return nameUser;
    }

    public void setNameUser(String nameUser) {
        this.nameUser = nameUser;
    }

    public String getNameProduct() {
        return nameProduct;
    }

    public void setNameProduct(String nameProduct) {
        this.nameProduct = nameProduct;
    }

    public String getTimePayment() {
        return timePayment;
    }

    public void setTimePayment(String timePayment) {
        this.timePayment = timePayment;
    }

    public int getPriceProduct() {
        return priceProduct;
    }

    public void setPriceProduct(int priceProduct) {
        this.priceProduct = priceProduct;
    }

    public int getMyPrice() {
        return myPrice;
    }

    public void setMyPrice(int myPrice) {
        this.myPrice = myPrice;
    }
}
