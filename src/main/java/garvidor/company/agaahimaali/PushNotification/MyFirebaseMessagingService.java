/*
 * Turns each incoming Firebase message that has a notification payload into a system notification
 * whose tap opens a screen chosen by the message's action_type. onMessageReceived copies the
 * title, the body and the data entries action_type, link, audioCourse and id_push into instance
 * fields, then calls notif. notif reads those fields back to build the notification, pick its
 * PendingIntent and post it. Because the values pass through fields, notif relies on
 * onMessageReceived having set them first.
 */
package garvidor.company.agaahimaali.PushNotification;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.Map;

import garvidor.company.agaahimaali.Component.ClsSharedPreference;
import garvidor.company.agaahimaali.Project.Course.Activity.Act_Course;
import garvidor.company.agaahimaali.Project.Course.Activity.Act_Course_Single_Voice;
import garvidor.company.agaahimaali.Project.Course.Activity.Act_Discuss;
import garvidor.company.agaahimaali.Project.FreeCourse.Activity.Act_FreeCourse;
import garvidor.company.agaahimaali.Project.Message.Activity.Message.Act_Message;
import garvidor.company.agaahimaali.Project.Rerouting.Act_Rerouting;
import garvidor.company.agaahimaali.Project.Splash.Splash;
import garvidor.company.agaahimaali.Project.Teacher.Single_Question.Act_Single_Question;
import garvidor.company.agaahimaali.Project.Teacher.TeacherList.Act_Teacher;
import garvidor.company.agaahimaali.Project.Tiket.Activity.Single.Act_Single_Tiket;
import garvidor.company.agaahimaali.Project.Training.Activity.TrainSingle.Act_Train_Single;
import garvidor.company.agaahimaali.R;

public class MyFirebaseMessagingService extends FirebaseMessagingService {
    /**
     * Shared state: onMessageReceived writes these and notif reads them, so notif sees what the
     * latest message set.
     */
    Context context;
    String title;
    String desc;
    String action_type;
    /**
     * The "" default is overwritten on every message with the data entry, which is null when the
     * message has no link.
     */
    String link = "";
    int audioCourse = 0;
    int id_push;

    private ClsSharedPreference sharedPreference;

    @Override
    public void onMessageReceived(RemoteMessage message) {
        super.onMessageReceived(message);
        // Data-only messages return here and never produce a notification.
        if (message.getNotification() == null) return;
        context = this;
        Map<String, String> data = message.getData();
        title = message.getNotification().getTitle();
        desc = message.getNotification().getBody();
        action_type = data.get("action_type");
        link = data.get("link");
        if (data.get("audioCourse") != null) {
            // A non-numeric audioCourse string throws NumberFormatException, so notif is not
            // reached and no notification is shown for this message.
            audioCourse = Integer.parseInt(data.get("audioCourse"));
        }
        // id_push serves both as the notification id and as the PendingIntent request code. A push
        // that reuses an id replaces the earlier notification, and a missing one keeps the previous
        // value, as audioCourse does.
        if (data.get("id_push") != null) {
            id_push = Integer.parseInt(data.get("id_push"));
        }
        // Created before notif because the message case reads the login state from it.
        sharedPreference = new ClsSharedPreference(context);
        notif(id_push);
    }

    public void notif(int id) {


        // The same channel id string appears here, in setChannelId and in the channel created
        // below; on Android 8 and later these must match for the notification to post on that
        // channel.
        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this, "اعلان هما")
                .setSmallIcon(R.drawable.ic_placholder)
                .setContentTitle(title)
                .setContentText(desc)
                .setChannelId("اعلان هما")
                .setPriority(NotificationCompat.PRIORITY_MAX)
                .setAutoCancel(true);

        Uri alarmSound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        notificationBuilder.setSound(alarmSound);
        long[] pattern = {
                1000, 1000, 1000, 1000, 1000//1000 ms delay before the first vibration, 1000 ms vibration, and so on
        };
        notificationBuilder.setVibrate(pattern);

        // Each case sets the tap target, and a push without action_type takes the default. Per-id
        // request codes keep PendingIntents of different pushes from being merged by the system.
        switch (action_type == null ? "" : action_type) {
            case "openapp":
                notificationBuilder.setContentIntent(PendingIntent.getActivity(this, id, new Intent(context, Splash.class), 0));
                break;
            case "telegram":
                String url_telegram = link;
                if (!url_telegram.contains("https://")) {
                    url_telegram = "http://telegram.me/" + url_telegram;
                }
                notificationBuilder.setContentIntent(PendingIntent.getActivity(this, id, new Intent(Intent.ACTION_VIEW, Uri.parse(url_telegram)), 0));
                break;
            case "instagram":
                Uri uri = Uri.parse("http://instagram.com/_u/" + link);
                Intent likeIng = new Intent(Intent.ACTION_VIEW, uri);
                // The tap intent is pinned to the Instagram app package and opens the _u profile
                // path.
                likeIng.setPackage("com.instagram.android");
                try {
                    notificationBuilder.setContentIntent(PendingIntent.getActivity(this, id, likeIng, 0));
                } catch (ActivityNotFoundException e) {
                    notificationBuilder.setContentIntent(PendingIntent.getActivity(this, id, new Intent(Intent.ACTION_VIEW,
                            Uri.parse("http://instagram.com/" + link)), 0));
                }

                break;
            case "linksite":
                String url_linkSite = link;
                if (!url_linkSite.contains("http://") && !url_linkSite.contains("https://")) {
                    url_linkSite = "http://" + url_linkSite;
                }
                URL url = null;
                try {
                    url = new URL(url_linkSite);
                } catch (MalformedURLException e) {
                    Log.v("myApp", "bad url entered");
                }
                notificationBuilder.setContentIntent(PendingIntent.getActivity(this, id, new Intent(Intent.ACTION_VIEW, Uri.parse(url.toString())), 0));
                break;
            case "close":
                notificationBuilder.setContentIntent(PendingIntent.getActivity(this, id, new Intent(Intent.ACTION_VIEW, Uri.parse("")), 0));
                break;
            case "message":
                // Logged-in users open messages directly; everyone else goes to Splash.
                if (sharedPreference.isLoggedIn())
                    notificationBuilder.setContentIntent(PendingIntent.getActivity(this, id, new Intent(context, Act_Message.class), 0));
                else
                    notificationBuilder.setContentIntent(PendingIntent.getActivity(this, id, new Intent(context, Splash.class), 0));
                break;
            case "ticket":
                Intent ticket = new Intent(context, Act_Single_Tiket.class);
                // The ticket screen gets the link under message_uuid, while the course, training
                // and file screens below get it under product_uuid.
                ticket.putExtra("message_uuid", link);
                notificationBuilder.setContentIntent(PendingIntent.getActivity(this, id, ticket, 0));
                break;
            case "course":
                // An audioCourse of 1 opens the voice course screen and any other value the
                // regular one; both receive the link as product_uuid.
                if (audioCourse == 1) {
                    Intent intent = new Intent(context, Act_Course_Single_Voice.class);
                    intent.putExtra("product_uuid", link);
                    notificationBuilder.setContentIntent(PendingIntent.getActivity(this, id, intent, 0));
                } else {
                    Intent intent = new Intent(context, Act_Course.class);
                    intent.putExtra("product_uuid", link);
                    notificationBuilder.setContentIntent(PendingIntent.getActivity(this, id, intent, 0));
                }
                break;
            case "train_discuss":
                Intent train_discuss = new Intent(context, Act_Discuss.class);
                train_discuss.putExtra("product_uuid", link);
                // Also passes the action type, which in this branch is always "train_discuss".
                train_discuss.putExtra("type_push", action_type);
                notificationBuilder.setContentIntent(PendingIntent.getActivity(this, id, train_discuss, 0));
                break;
            case "training":
                Intent train = new Intent(context, Act_Train_Single.class);
                train.putExtra("product_uuid", link);
                notificationBuilder.setContentIntent(PendingIntent.getActivity(this, id, train, 0));
                break;
            case "category":
                // category opens the same training screen as the training case, with the link as
                // product_uuid.
                Intent s = new Intent(context, Act_Train_Single.class);
                s.putExtra("product_uuid", link);
                notificationBuilder.setContentIntent(PendingIntent.getActivity(this, id, s, 0));
                break;
            case "buyableDiscuss":
                notificationBuilder.setContentIntent(PendingIntent.getActivity(this, id, new Intent(context, Act_Teacher.class), 0));
                break;
            case "rerouting":
                Intent Splash = new Intent(context, Splash.class);
                // The tap opens the rerouting screen with no extras.
                notificationBuilder.setContentIntent(PendingIntent.getActivity(this, id, new Intent(context, Act_Rerouting.class), 0));
                break;
            case "freeFile":
                Intent freeFile = new Intent(context, Act_FreeCourse.class);
                freeFile.putExtra("product_uuid", link);
                notificationBuilder.setContentIntent(PendingIntent.getActivity(this, id, freeFile, 0));
                break;
            case "teacher_discuss":
                // The question screen opens without the link or any other extra.
                notificationBuilder.setContentIntent(PendingIntent.getActivity(this, id, new Intent(context, Act_Single_Question.class), 0));
                break;
            default:
                notificationBuilder.setContentIntent(PendingIntent.getActivity(this, id, new Intent(context, Splash.class), 0));
                break;
        }

        NotificationManager notificationManager =
                (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        // Any exception while creating the channel or posting is caught and dropped, so a failure
        // leaves no notification and writes no log.
        try {
            // Notification channels exist only from Android 8 (API 26); creating one whose id
            // already exists updates it rather than failing, so doing this on every message is
            // allowed.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                String channelId = "اعلان هما";
                // The channel's user-visible name comes from this message's title, so each push
                // can rename the channel in system settings.
                String channelName = title;
                int importance = NotificationManager.IMPORTANCE_HIGH;
                NotificationChannel notificationChannel = new NotificationChannel(
                        channelId, channelName, importance);
                notificationManager.createNotificationChannel(notificationChannel);
            }
            notificationManager.notify(id, notificationBuilder.build());
        } catch (Exception ex) {

        }

    }
}
