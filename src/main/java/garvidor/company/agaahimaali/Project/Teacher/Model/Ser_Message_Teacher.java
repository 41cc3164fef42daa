/*
 * Gson envelope for a page of messages. data holds the Obj_Message items, and meta holds the
 * paging block whose per-page size Act_Single_Question compares with the item count.
 */
package garvidor.company.agaahimaali.Project.Teacher.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import garvidor.company.agaahimaali.BaseModels.Obj_Message;
import garvidor.company.agaahimaali.BaseModels.Obj_Meta;

public class Ser_Message_Teacher {
    @SerializedName("data")
    @Expose
    private List<Obj_Message> data = null;
    @SerializedName("meta")
    @Expose
    private Obj_Meta meta;

    public List<Obj_Message> getData() {
        return data;
    }

    public Obj_Meta getMeta() {
        return meta;
    }
}
