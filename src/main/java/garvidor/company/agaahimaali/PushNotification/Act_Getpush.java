/*
 * Handles a tapped push notification: it reads the action and link from the launching intent's
 * extras, routes the user once and finishes itself. onCreate only acts on pushes whose app_name
 * extra matches the expected value, then passes action_type, link and an audioCourse flag to
 * show_push. show_push opens Splash, a Telegram or Instagram page, or a web link, closes, or
 * forwards everything to Splash as extras.
 */
package garvidor.company.agaahimaali.PushNotification;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import java.net.MalformedURLException;
import java.net.URL;

import garvidor.company.agaahimaali.Component.ClsSharedPreference;
import garvidor.company.agaahimaali.Project.Splash.Splash;
import garvidor.company.agaahimaali.R;

public class Act_Getpush extends AppCompatActivity {
    private Context contInst;
    private ClsSharedPreference sharedPreference;
    /**
     * Stays 0 unless the push carries an audioCourse extra; only the default branch of show_push
     * passes it on.
     */
    int audioCourse=0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_getpush);

        contInst = this;
        sharedPreference = new ClsSharedPreference(contInst);

        if (getIntent().getExtras() != null) {
            Bundle bundle = getIntent().getExtras();
            String app_name = bundle.getString("app_name");
            // Without extras or with another app_name, no routing happens and the activity stays
            // open on its layout.
            if ("agahimali".equals(app_name)) {
                String action_type = bundle.getString("action_type");
                String link = bundle.getString("link");
                if (bundle.getString("audioCourse")!=null) {
                    // The extra is a string, so a non-numeric value makes parseInt throw
                    // NumberFormatException here.
                    audioCourse =Integer.parseInt(bundle.getString("audioCourse"));
                }
                show_push(action_type, link,audioCourse);
            }
        }
    }

    private void show_push(String action_type, String link,int audioCourse) {

        // A null action_type becomes the empty string, so the switch takes the default branch
        // instead of throwing on null.
        switch (action_type != null ? action_type : "") {
            case "openapp":
                startActivity(new Intent(contInst, Splash.class));
                finish();
                break;
            case "telegram":
                Intent telegram = new Intent(Intent.ACTION_VIEW);
                telegram.setData(Uri.parse("http://telegram.me/" + link));
                // Pinning the package targets the Telegram app; if no activity matches, the catch
                // retries the same link without a package so a browser can take it.
                telegram.setPackage("org.telegram.messenger");
                try {
                    startActivity(telegram);
                } catch (ActivityNotFoundException e) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://telegram.me/" + link)));
                }

                finish();
                break;
            case "instagram":
                // The _u path goes to the Instagram app; the fallback drops it and opens the plain
                // profile address in whatever handles the view intent.
                Uri uri = Uri.parse("http://instagram.com/_u/" + link);
                Intent likeIng = new Intent(Intent.ACTION_VIEW, uri);

                likeIng.setPackage("com.instagram.android");

                try {
                    startActivity(likeIng);
                } catch (ActivityNotFoundException e) {
                    startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse("http://instagram.com/" + link)));
                }
                finish();
                break;
            case "linksite":
                if (!link.contains("http://") && !link.contains("https://")) {
                    link = "http://" + link;
                }
                URL url = null;
                try {
                    url = new URL(link);
                } catch (MalformedURLException e) {
                    finish();
                    return;
                }
                startActivity(new Intent(android.content.Intent.ACTION_VIEW, Uri.parse(url.toString())));
                finish();
                break;
            case "close":
                finish();
                break;

            // Any other action, including an empty one, goes to Splash with the link, the action
            // type and the audioCourse flag as extras.
            default:
                Intent intent = new Intent(contInst, Splash.class);
                intent.putExtra("value_link", link);
                intent.putExtra("type_link", action_type);
                intent.putExtra("audioCourse",audioCourse);
                startActivity(intent);

                finish();
                break;
        }

    }


}
