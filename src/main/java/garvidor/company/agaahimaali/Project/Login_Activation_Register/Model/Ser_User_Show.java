/*
 * Gson wrapper whose "data" key holds one user record; getData returns null when the key is
 * absent.
 */
package garvidor.company.agaahimaali.Project.Login_Activation_Register.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Ser_User_Show {

    @SerializedName("data")
    @Expose
    private Obj_User data;

    public Obj_User getData() {
        return data;
    }

    public void setData(Obj_User data) {
        this.data = data;
    }

}
