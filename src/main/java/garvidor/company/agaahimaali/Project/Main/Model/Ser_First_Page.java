/*
 * Holds the start-screen response that Gson builds from JSON. It carries account and device flags,
 * message and ticket counters, a status flag, the user object, slider and category lists, and a
 * nested block of app settings. Each field's @SerializedName gives the exact JSON key, and @Expose
 * marks it for Gson setups that skip unannotated fields. The class has no logic of its own:
 * getters return a field and setters only overwrite it. Keys missing from the JSON keep Java
 * defaults, which are 0 for ints, false for the boolean and null for objects and lists.
 */
package garvidor.company.agaahimaali.Project.Main.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import garvidor.company.agaahimaali.BaseModels.Obj_Data;
import garvidor.company.agaahimaali.Project.Login_Activation_Register.Model.Obj_User;
import garvidor.company.agaahimaali.Slider.Ser_Slider;

public class Ser_First_Page {


    @SerializedName("UserDevice_active")
    @Expose
    private int UserDevice_active;

    @SerializedName("user_active")
    @Expose
    private int user_active;

    /**
     * Plain int, so a JSON null or a missing key leaves 0. A fractional value such as 3.5 makes
     * Gson throw while parsing, which fails the whole response.
     */
    @SerializedName("message_count")
    @Expose
    private int message_count;

    /**
     * The same int rules as message_count apply, so a real count of 0 cannot be told apart from an
     * absent key.
     */
    @SerializedName("unread_ticket_count")
    @Expose
    private int unread_ticket_count;

    /**
     * Nested settings block. It stays null when the response has no settings key, so every
     * getSettings() caller must check it before using its getters.
     */
    @SerializedName("settings")
    @Expose
    private Obj_settings settings;

    /**
     * Filled by Obj_User's own field mapping, and null when the key is absent.
     */
    @SerializedName("user")
    @Expose
    private Obj_User user;

    /**
     * Reads false both when the server sends false and when the key is missing, so callers see the
     * two cases as the same.
     */
    @SerializedName("status")
    @Expose
    private boolean status;

    /**
     * The explicit null initializer equals the default. Both lists stay null, not empty, when
     * their key is absent, while an empty JSON array gives an empty list.
     */
    @SerializedName("sliders")
    @Expose
    private List<Ser_Slider> sliders = null;

    @SerializedName("categories")
    @Expose
    private List<Obj_Data> categories = null;

    /**
     * Returns the held list itself, so changes made through the returned reference change this
     * object's state.
     */
    public List<Ser_Slider> getSliders() {
        return sliders;
    }

    public void setSliders(List<Ser_Slider> sliders) {
        this.sliders = sliders;
    }

    public int getUserDevice_active() {
        return UserDevice_active;
    }

    public void setUserDevice_active(int userDevice_active) {
        UserDevice_active = userDevice_active;
    }

    public int getUser_active() {
        return user_active;
    }

    public void setUser_active(int user_active) {
        this.user_active = user_active;
    }

    public int getMessage_count() {
        return message_count;
    }

    public void setMessage_count(int message_count) {
        this.message_count = message_count;
    }

    public int getUnread_ticket_count() {
        return unread_ticket_count;
    }

    public void setUnread_ticket_count(int unread_ticket_count) {
        this.unread_ticket_count = unread_ticket_count;
    }

    public void setSettings(Obj_settings settings) {
        this.settings = settings;
    }

    public Obj_User getUser() {
        return user;
    }

    public void setUser(Obj_User user) {
        this.user = user;
    }

    public boolean isStatus() {
        return status;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    public List<Obj_Data> getCategories() {
        return categories;
    }

    public void setCategories(List<Obj_Data> categories) {
        this.categories = categories;
    }

    public Obj_settings getSettings() {
        return settings;
    }

    /**
     * Non-static inner class, so building one in code needs an enclosing instance, as in page.new
     * Obj_settings(). All its fields are Strings except the two update status ints, so
     * numeric-looking settings reach callers as text.
     */
    public class Obj_settings {

        @SerializedName("telegram")
        @Expose
        private String telegram;

        @SerializedName("instagram")
        @Expose
        private String instagram;

        @SerializedName("email")
        @Expose
        private String email;

        @SerializedName("twitter")
        @Expose
        private String twitter;

        @SerializedName("facebook")
        @Expose
        private String facebook;

        @SerializedName("about_us")
        @Expose
        private String about_us;


        @SerializedName("telegram_channel")
        @Expose
        private String telegram_channel;


        /**
         * Kept as a String. Gson turns a JSON number such as 10 into the text "10", so callers
         * must parse it themselves and handle a null or non-numeric value.
         */
        @SerializedName("discountPercentOfReagentCode")
        @Expose
        private String discountPercentOfReagentCode;

        /**
         * These accessors sit above the tell field they use. Java resolves field names across the
         * whole class body, so the order has no effect.
         */
        public String getTell() {
            return tell;
        }

        public void setTell(String tell) {
            this.tell = tell;
        }

        @SerializedName("tell")
        @Expose
        private String tell;


        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        @SerializedName("address")
        @Expose
        private String address;

        public String getDiscountPercentOfReagentCode() {
            return discountPercentOfReagentCode;
        }

        public void setDiscountPercentOfReagentCode(String discountPercentOfReagentCode) {
            this.discountPercentOfReagentCode = discountPercentOfReagentCode;
        }

        public String getPercentOfGift() {
            return percentOfGift;
        }

        public void setPercentOfGift(String percentOfGift) {
            this.percentOfGift = percentOfGift;
        }

        public String getFloorOfGift() {
            return floorOfGift;
        }

        public void setFloorOfGift(String floorOfGift) {
            this.floorOfGift = floorOfGift;
        }

        /**
         * percentOfGift and floorOfGift are Strings too, and callers carry the same parsing burden
         * as for discountPercentOfReagentCode.
         */
        @SerializedName("percentOfGift")
        @Expose
        private String percentOfGift;

        @SerializedName("floorOfGift")
        @Expose
        private String floorOfGift;


        /**
         * new_release, version_app and update_status each have a separate _googleplay twin.
         * Nothing here picks between the two sets, so callers choose which one applies.
         */
        @SerializedName("new_release")
        @Expose
        private String new_release;

        @SerializedName("new_release_googleplay")
        @Expose
        private String new_release_googleplay;

        @SerializedName("version_app")
        @Expose
        private String version_app;

        @SerializedName("version_app_googleplay")
        @Expose
        private String version_app_googleplay;


        @SerializedName("share_app")
        @Expose
        private String share_app;

        @SerializedName("web")
        @Expose
        private String web;

        @SerializedName("download_link")
        @Expose
        private String download_link;

        /**
         * limited_device and upload_size_max are also text, so a JSON number arrives here as its
         * digits in a String.
         */
        @SerializedName("limited_device")
        @Expose
        private String limited_device;

        @SerializedName("upload_size_max")
        @Expose
        private String upload_size_max;

        @SerializedName("link")
        @Expose
        private String link;

        @SerializedName("linkedin")
        @Expose
        private String linkedin;

        /**
         * Unlike its neighbours this is an int. A missing key gives 0, the same value as an
         * explicit 0 from the server.
         */
        @SerializedName("update_status")
        @Expose
        private int update_status;

        @SerializedName("update_msg")
        @Expose
        private String update_msg;

        /**
         * Parsed separately from update_status, so the two can differ in the same response.
         */
        @SerializedName("update_status_googleplay")
        @Expose
        private int update_status_googleplay;

        public String getTelegram() {
            return telegram;
        }

        public void setTelegram(String telegram) {
            this.telegram = telegram;
        }


        public String getInstagram() {
            return instagram;
        }

        public void setInstagram(String instagram) {
            this.instagram = instagram;
        }


        public String getEmail() {
            return email;
        }

        public void setEmail(String email) {
            this.email = email;
        }


        public String getLimited_device() {
            return limited_device;
        }

        public void setLimited_device(String limited_device) {
            this.limited_device = limited_device;
        }


        public String getDownload_link() {
            return download_link;
        }

        public void setDownload_link(String download_link) {
            this.download_link = download_link;
        }


        public String getUpload_size_max() {
            return upload_size_max;
        }

        public void setUpload_size_max(String upload_size_max) {
            this.upload_size_max = upload_size_max;
        }


        public String getLink() {
            return link;
        }

        public void setLink(String link) {
            this.link = link;
        }

        public String getVersion_app() {
            return version_app;
        }

        public void setVersion_app(String version_app) {
            this.version_app = version_app;
        }


        public String getTwitter() {
            return twitter;
        }

        public void setTwitter(String twitter) {
            this.twitter = twitter;
        }


        public String getFacebook() {
            return facebook;
        }

        public void setFacebook(String facebook) {
            this.facebook = facebook;
        }

        public String getAbout_us() {
            return about_us;
        }

        public void setAbout_us(String about_us) {
            this.about_us = about_us;
        }

        public String getTelegram_channel() {
            return telegram_channel;
        }

        public void setTelegram_channel(String telegram_channel) {
            this.telegram_channel = telegram_channel;
        }

        public String getNew_release() {
            return new_release;
        }

        public void setNew_release(String new_release) {
            this.new_release = new_release;
        }


        public String getShare_app() {
            return share_app;
        }

        public void setShare_app(String share_app) {
            this.share_app = share_app;
        }

        public String getWeb() {
            return web;
        }

        public void setWeb(String web) {
            this.web = web;
        }

        public String getLinkedin() {
            return linkedin;
        }

        public void setLinkedin(String linkedin) {
            this.linkedin = linkedin;
        }

        public int getUpdate_status() {
            return update_status;
        }

        public void setUpdate_status(int update_status) {
            this.update_status = update_status;
        }

        public String getUpdate_msg() {
            return update_msg;
        }

        public void setUpdate_msg(String update_msg) {
            this.update_msg = update_msg;
        }

        public int getUpdate_status_googleplay() {
            return update_status_googleplay;
        }

        public void setUpdate_status_googleplay(int update_status_googleplay) {
            this.update_status_googleplay = update_status_googleplay;
        }

        public String getNew_release_googleplay() {
            return new_release_googleplay;
        }

        public void setNew_release_googleplay(String new_release_googleplay) {
            this.new_release_googleplay = new_release_googleplay;
        }

        public String getVersion_app_googleplay() {
            return version_app_googleplay;
        }

        public void setVersion_app_googleplay(String version_app_googleplay) {
            this.version_app_googleplay = version_app_googleplay;
        }
    }
}
