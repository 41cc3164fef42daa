/*
 * A Gson model of the reply to a payment submission: a status flag, a message, a url and a wallet
 * string, all read-only through getters.
 */
package garvidor.company.agaahimaali.Project.Wallet_Payment.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Ser_Submit_Payment {
    @SerializedName("status")
    @Expose
    private boolean status;
    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("url")
    @Expose
    private String url;
    @SerializedName("wallet")
    @Expose
    private String wallet;

    /**
     * Gson leaves a primitive boolean at false when the reply has no status key, so a missing
     * status reads as false.
     */
    public boolean isStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public String getUrl() {
        return url;
    }

    public String getWallet() {
        return wallet;
    }
}
