/*
 * A Gson model of one slider entry: an image path plus a detail object whose action_type,
 * action_id, product, audioCourse and file decide what ImageSlideAdapter shows and opens when the
 * slide is tapped.
 */
package garvidor.company.agaahimaali.Slider;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import garvidor.company.agaahimaali.BaseModels.Obj_File;

public class Ser_Slider {
    @SerializedName("image")
    @Expose
    private String imagePath;
    @SerializedName("detail")
    @Expose
    private Obj_Slider_Detail detail;

    public String getImagePath() {
        return imagePath;
    }

    public Obj_Slider_Detail getDetail() {
        return detail;
    }

    public static class Obj_Slider_Detail {
        /**
         * ImageSlideAdapter reads 0 as a product screen, 1 as a web address, 2 as Instagram, 3 as
         * Telegram and 4 as the image viewer; Gson leaves 0 when the key is missing.
         */
        @SerializedName("action_type")
        @Expose
        private int action_type;
        @SerializedName("action_id")
        @Expose
        private String action_id;
        @SerializedName("product")
        @Expose
        private String product;
        @SerializedName("audioCourse")
        @Expose
        private int audioCourse;
        /**
         * Its type selects the video path (1) or the action path (0) in the adapter.
         */
        @SerializedName("file")
        @Expose
        private Obj_File file;

        public int getAction_type() {
            return action_type;
        }

        public String getAction_id() {
            return action_id;
        }

        public String getProduct() {
            return product;
        }

        public int getAudioCourse() {
            return audioCourse;
        }

        public Obj_File getFile() {
            return file;
        }
    }
}
