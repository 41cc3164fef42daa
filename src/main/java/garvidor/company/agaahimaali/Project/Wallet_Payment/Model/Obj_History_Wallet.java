/*
 * Holds one wallet history entry as Gson reads it from JSON, with getters and setters over each
 * mapped field; when Gson is built to require @Expose, only these annotated fields take part.
 */
package garvidor.company.agaahimaali.Project.Wallet_Payment.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Obj_History_Wallet {
    @SerializedName("increment")
    @Expose
    private int increment;
    @SerializedName("created_at")
    @Expose
    private String created_at;
    @SerializedName("name_value")
    @Expose
    private String name_value;
    /**
     * The JSON key is "amount", but Java code reaches it as price through getPrice and setPrice.
     */
    @SerializedName("amount")
    @Expose
    private String price;
    @SerializedName("type")
    @Expose


    private int type;

    public int getIncrement() {
        return increment;
    }

    public void setIncrement(int increment) {
        this.increment = increment;
    }

    public String getCreated_at() {
        return created_at;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public String getName_value() {
        return name_value;
    }

    public void setName_value(String name_value) {
        this.name_value = name_value;
    }

    /**
     * getDate and setDate read and write the same created_at field as getCreated_at and
     * setCreated_at, so a change through either pair shows in the other.
     */
    public String getDate() {
        return created_at;
    }

    public void setDate(String created_at) {
        this.created_at = created_at;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {

        this.type = type;
    }
}
