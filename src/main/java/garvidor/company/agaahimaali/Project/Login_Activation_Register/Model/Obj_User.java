/*
 * Gson model of a user record, where each @SerializedName gives the JSON key a field is read from
 * and written to, and @Expose marks the field for Gson builders that include only exposed fields.
 * Several Java names differ from their keys, so the keys, not the field names, must match the
 * server payload. Absent keys leave String fields null and int fields 0.
 */
package garvidor.company.agaahimaali.Project.Login_Activation_Register.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Obj_User {
    @SerializedName("uuid")
    @Expose
    private String uuid;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("full_name")
    @Expose
    private String full_name;
    @SerializedName("family")
    @Expose
    private String family;
    /**
     * The JSON key "mobile" is held in tel and read through getTel and setTel.
     */
    @SerializedName("mobile")
    @Expose
    private String tel;
    /**
     * Maps "reagent_code", which is a separate key from "user_reagent_code" below; the two are not
     * interchangeable.
     */
    @SerializedName("reagent_code")
    @Expose
    private String reagentCode;
    @SerializedName("avatar")
    @Expose
    private String avatar;
    /**
     * Kept as a String, so any numeric use needs parsing by the caller.
     */
    @SerializedName("wallet")
    @Expose
    private String wallet;
    /**
     * Stored as an int; a missing key reads as 0.
     */
    @SerializedName("is_supporter")
    @Expose
    private int is_supporter;
    @SerializedName("gift")
    @Expose
    private int gift;
    @SerializedName("card_number")
    @Expose
    private String card_number;
    /**
     * Stored as an int; a missing key reads as 0, which callers cannot tell apart from an explicit
     * 0.
     */
    @SerializedName("gender")
    @Expose
    private int gender;
    @SerializedName("sheba_number")
    @Expose
    private String sheba_number;
    @SerializedName("reagent_text")
    @Expose
    private String reagent_text;
    /**
     * Maps "user_reagent_code", distinct from the "reagent_code" key held in reagentCode.
     */
    @SerializedName("user_reagent_code")
    @Expose
    private String user_reagent_code;
    /**
     * Stored as an int; a missing key reads as 0.
     */
    @SerializedName("is_avatar_user")
    @Expose
    private int is_avatar_user;

    public int getIs_supporter() {
        return is_supporter;
    }

    public void setIs_supporter(int is_supporter) {
        this.is_supporter = is_supporter;
    }

    public String getFull_name() {
        return full_name;
    }

    public void setFull_name(String full_name) {
        this.full_name = full_name;
    }

    public String getSheba_number() {
        return sheba_number;
    }

    public void setSheba_number(String sheba_number) {
        this.sheba_number = sheba_number;
    }

    public String getCard_number() {
        return card_number;
    }

    public void setCard_number(String card_number) {
        this.card_number = card_number;
    }

    public int getGender() {
        return gender;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getFamily() {
        return family;
    }

    public void setFamily(String family) {
        this.family = family;
    }


    public String getTel() {
        return tel;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    public String getReagentCode() {
        return reagentCode;
    }

    public void setReagentCode(String reagentCode) {
        this.reagentCode = reagentCode;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getWallet() {
        return wallet;
    }

    public void setWallet(String wallet) {
        this.wallet = wallet;
    }

    public int getGift() {
        return gift;
    }

    public void setGift(int gift) {
        this.gift = gift;
    }

    public String getReagent_text() {
        return reagent_text;
    }

    public void setReagent_text(String reagent_text) {
        this.reagent_text = reagent_text;
    }

    public String getUser_reagent_code() {
        return user_reagent_code;
    }

    public void setUser_reagent_code(String user_reagent_code) {
        this.user_reagent_code = user_reagent_code;
    }

    public int getIs_avatar_user() {
        return is_avatar_user;
    }

    public void setIs_avatar_user(int is_avatar_user) {
        this.is_avatar_user = is_avatar_user;
    }

}
