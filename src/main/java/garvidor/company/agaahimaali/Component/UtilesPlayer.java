/*
 * Holds shared values and one helper for a media player: action strings with a common prefix, the
 * notification id of a foreground service, and a loader for the default artwork bitmap.
 */
package garvidor.company.agaahimaali.Component;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import garvidor.company.agaahimaali.R;

public class UtilesPlayer {

    /**
     * Decodes pic_noti_player with default options; any Exception or Error while decoding, such as
     * running out of memory, is swallowed and null is returned, so callers must handle null.
     */
    public static Bitmap getDefaultAlbumArt(Context context) {
        Bitmap bm = null;
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            bm = BitmapFactory.decodeResource(context.getResources(),
                    R.drawable.pic_noti_player, options);
        } catch (Error | Exception ee) {
        }
        return bm;
    }

    /**
     * Interface fields are implicitly public, static and final, so these are constants; the two
     * countdown actions use a different prefix from the others.
     */
    public interface ACTION {
        public static String PREV_ACTION = "garvidor.company.agaahimaali.component.action.prev";
        public static String NEXT_ACTION = "garvidor.company.agaahimaali.component.action.next";
        public static String DOPLAY_ACTION = "garvidor.company.agaahimaali.component.action.init";
        public static String STARTPLAYER_ACTION = "garvidor.company.agaahimaali.component.action.startservicep";
        public static String STOPPLAYER_ACTION = "garvidor.company.agaahimaali.component.action.stopservicep";
        public static String STOPPLAYER_ACTION_DELETE = "garvidor.company.agaahimaali.component.action.stopservicep_delete";

        public static String SEEK_ACTION = "garvidor.company.agaahimaali.component.action.seek";

        public static String PLAY_ACTION = "garvidor.company.agaahimaali.component.action.play";
        public static String PAUSE_ACTION = "garvidor.company.agaahimaali.component.action.pause";
        public static String PAUSE_ACTION_CHANNEL = "garvidor.company.agaahimaali.component.action.pause_channel";

        public static String CHECKPLAY_ACTION = "garvidor.company.agaahimaali.component.action.checkplay";
        public static String STATUS_ID_PLAY = "garvidor.company.agaahimaali.component.action.statusid";

        public static String SPEED_ACTION = "garvidor.company.agaahimaali.component.action.speed";

        public static String COUNTDOWN_OFF = "garvidor.company.training.component.action.countdownOFF";
        public static String COUNTDOWN_TIMER = "garvidor.company.training.component.action.countdown";
    }

    public interface NOTIFICATION_ID {
        /**
         * Like the action strings, this is implicitly static and final.
         */
        public static int FOREGROUND_SERVICE = 101;
    }

}
