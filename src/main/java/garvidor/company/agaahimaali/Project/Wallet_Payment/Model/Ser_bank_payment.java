/*
 * Wraps a bank list response, with Gson reading the "data" key into a list of banks that stays
 * null if the key is absent.
 */
package garvidor.company.agaahimaali.Project.Wallet_Payment.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Ser_bank_payment {
    @SerializedName("data")
    @Expose
    private List<Obj_Bank> banks = null;

    public List<Obj_Bank> getBanks() {
        return banks;
    }

    public void setBanks(List<Obj_Bank> banks) {
        this.banks = banks;
    }

}
