/*
 * Carries a minimum, a message and an integer status that Gson reads from the "request" object of
 * Ser_myEarns, with nothing beyond getters and setters.
 */
package garvidor.company.agaahimaali.Project.Earns_Money.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Obj_Request {
    /**
     * Both ints default to 0 when their key is absent, so a status of 0 can mean either the value
     * 0 or no key at all.
     */
    @SerializedName("minimum_request")
    @Expose
    private int minimum_request;

    @SerializedName("message_request")
    @Expose
    private String message_request;

    @SerializedName("status_request")
    @Expose
    private int status_request;

    public int getStatus_request() {
        return status_request;
    }

    public void setStatus_request(int status_request) {
        this.status_request = status_request;
    }

    public String getMessage_request() {
        return message_request;
    }

    public void setMessage_request(String message_request) {
        this.message_request = message_request;
    }

    public int getMinimum_request() {
        return minimum_request;
    }

    public void setMinimum_request(int minimum_request) {
        this.minimum_request = minimum_request;
    }
}
