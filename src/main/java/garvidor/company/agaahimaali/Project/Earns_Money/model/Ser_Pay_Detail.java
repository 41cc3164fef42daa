/*
 * Models a paged list response read by Gson: an Obj_Meta block and a list of detail rows. Each row
 * holds the same five keys as the top-level Obj_Detail plus an integer id and an avatar string, so
 * the two types are not interchangeable even though most fields line up. Only getters and setters
 * are present, and no conversion between the two types exists here.
 */
package garvidor.company.agaahimaali.Project.Earns_Money.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import garvidor.company.agaahimaali.BaseModels.Obj_Meta;

public class Ser_Pay_Detail {

    @SerializedName("meta")
    @Expose
    private Obj_Meta meta;
    /**
     * Null when the JSON has no "list" key and empty when the key holds an empty array, so code
     * that iterates it should handle both cases.
     */
    @SerializedName("list")
    @Expose
    private List<obj_detail> list = null;

    public List<obj_detail> getList() {
        return list;
    }

    public void setList(List<obj_detail> list) {
        this.list = list;
    }

    public Obj_Meta getMeta() {
        return meta;
    }

    public void setMeta(Obj_Meta meta) {
        this.meta = meta;
    }

    /**
     * This is a non-static inner class, so creating one with new outside Gson needs an enclosing
     * Ser_Pay_Detail instance.
     */
    public class obj_detail {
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
         * priceProduct, myPrice and id are ints, so each one reads as 0 when its key is missing.
         */
        @SerializedName("priceProduct")
        @Expose
        private int priceProduct;

        @SerializedName("myPrice")
        @Expose
        private int myPrice;
        @SerializedName("id")
        @Expose
        private int id;
        @SerializedName("avatar")
        @Expose
        private String avatar;

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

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

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }
    }
}
