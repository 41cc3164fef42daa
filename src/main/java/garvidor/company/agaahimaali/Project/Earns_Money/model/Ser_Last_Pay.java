/*
 * Models a paged list response read by Gson: a shared Obj_Meta block, a list of payment rows and
 * three earning totals kept as Strings. Each obj_detail row pairs a requested amount with a paid
 * date, a paid amount, a file string and an integer status. Callers read the totals and iterate
 * getList(), and nothing here computes the totals from the rows or checks them against the rows.
 */
package garvidor.company.agaahimaali.Project.Earns_Money.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import garvidor.company.agaahimaali.BaseModels.Obj_Meta;

public class Ser_Last_Pay {
    @SerializedName("meta")
    @Expose
    private Obj_Meta meta;

    /**
     * Starts null and stays null when the response has no "list" key, so callers must check before
     * iterating; an empty JSON array gives an empty list instead.
     */
    @SerializedName("list")
    @Expose
    private List<obj_detail> list = null;

    @SerializedName("earningAll")
    @Expose
    private String earningAll;
    @SerializedName("earningPayed")
    @Expose
    private String earningPayed;
    @SerializedName("earningRemaining")
    @Expose
    private String earningRemaining;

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


    /**
     * Shares its simple name with Ser_Pay_Detail.obj_detail, but the two are distinct types with
     * different fields, so code that uses both must qualify them as Ser_Last_Pay.obj_detail and
     * Ser_Pay_Detail.obj_detail.
     */
    public class obj_detail {
        @SerializedName("requestPrice")
        @Expose
        private String requestPrice;

        @SerializedName("payedDate")
        @Expose
        private String payedDate;

        @SerializedName("payedPrice")
        @Expose
        private String payedPrice;

        @SerializedName("file")
        @Expose
        private String file;


        /**
         * status is an int, so a row without a "status" key reads as 0.
         */
        @SerializedName("status")
        @Expose
        private int status;

        public String getPayedDate() {
            return payedDate;
        }

        public void setPayedDate(String payedDate) {
            this.payedDate = payedDate;
        }

        public String getRequestPrice() {
            return requestPrice;
        }

        public void setRequestPrice(String requestPrice) {
            this.requestPrice = requestPrice;
        }

        public String getPayedPrice() {
            return payedPrice;
        }

        public void setPayedPrice(String payedPrice) {
            this.payedPrice = payedPrice;
        }

        public String getFile() {
            return file;
        }

        public void setFile(String file) {
            this.file = file;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }
    }
}
