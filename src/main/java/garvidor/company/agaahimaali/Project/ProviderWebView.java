/*
 * Renders an HTML fragment in a WebView as a styled right-to-left page in which images and videos
 * become tappable and open the app's own viewers. The constructor rewrites the text through
 * prepareText, then adds colour variables, a stylesheet link and bridge script, and loads the
 * result. Taps reach WebAppInterface through the object registered as Android. Other link clicks
 * go to external apps, and a loading panel is shown while a page loads.
 */
package garvidor.company.agaahimaali.Project;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;

import garvidor.company.agaahimaali.R;
import garvidor.company.agaahimaali.utils.TYPE_VIDEO;

public class ProviderWebView {

    /**
     * Colour for the --mainColor CSS variable; the constructor replaces this default with the
     * primary colour.
     */
    String tableColor = "#1bbbbb";

    public ProviderWebView(Context context, TypeUse typeUse, WebView webView,
                           String text, final LinearLayout llLoadingWebView) {

        String textHtml = prepareText(text);


        String bgColor;
        if (typeUse == TypeUse.White) {
            // Masks off the alpha byte and prints six hex digits; for example, 0xFF1BBBBB becomes
            // #1bbbbb.
            bgColor = String.format("#%06x", ContextCompat.getColor(context, R.color.white) & 0xffffff);
        } else {
            bgColor = String.format("#%06x", ContextCompat.getColor(context, R.color.gray_f7f7f7) & 0xf7f7f7);
        }

        tableColor = String.format("#%06x", ContextCompat.getColor(context, R.color.colorPrimary) & 0xffffff);


        textHtml = "<section class=\"no-pad post_content\" style=\"padding:5px ;direction: rtl;\">" + textHtml + "</section>";


        String styleCss = ":root {\n" +
                "  --mainColor: " + tableColor + ";\n" +
                "  --backgroundColor: " + bgColor + ";\n" +
                "}";

        String header = "<!DOCTYPE html><html>" +
                "<head><meta charset=\"UTF-8\">" +
                "<style>" + styleCss + "</style><link rel=\"stylesheet\" type=\"text/css\" href=\"style.css\"/>" +
                "</head>" +
                "<body>";

        String script = "<script type=\"text/javascript\">\n" +
                "    function onClickAndroidVideo(videoUrl) {\n" +
                "        Android.onClickVideo(videoUrl);\n" +
                "    }\n" +
                "    function onClickAndroidImage(imgUrl) {\n" +
                "        Android.onClickImage(imgUrl);\n" +
                "    }\n" +
                "</script>";

        String wholeTxt = header + textHtml + script + "</body></html>";

        WebSettings webSetting = webView.getSettings();
        webSetting.setJavaScriptEnabled(true);
        webSetting.setAllowFileAccess(false);
        webSetting.setAllowFileAccessFromFileURLs(false);
        webSetting.setAllowUniversalAccessFromFileURLs(false);

        // The asset base URL lets relative references such as style.css and play.svg load from the
        // app's assets.
        webView.loadDataWithBaseURL("file:///android_asset/", wholeTxt, "text/html", "UTF-8", null);

        webView.addJavascriptInterface(new ProviderWebView.WebAppInterface(context), "Android");

        webView.setWebViewClient(new WebViewClient() {
            // Each navigation is handed to an external app that can view the URL, and returning
            // true keeps the WebView on its content. Clearing the component and selector leaves
            // the action, data and browsable category to choose the app. A missing handler is
            // ignored.
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                Intent viewIntent =
                        new Intent("android.intent.action.VIEW",
                                Uri.parse(url));
                viewIntent.addCategory(Intent.CATEGORY_BROWSABLE);
                viewIntent.setComponent(null);
                viewIntent.setSelector(null);
                try {
                    context.startActivity(viewIntent);
                } catch (ActivityNotFoundException ignored) {
                }
                return true;
            }

            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);

                // The panel is shown when a load starts and hidden when it finishes or fails, so
                // an error does not leave it visible.
                if (llLoadingWebView.getVisibility() == View.GONE)
                    llLoadingWebView.setVisibility(View.VISIBLE);
            }

            public void onPageFinished(WebView view, String url) {
                if (llLoadingWebView.getVisibility() == View.VISIBLE)
                    llLoadingWebView.setVisibility(View.GONE);
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                if (llLoadingWebView.getVisibility() == View.VISIBLE)
                    llLoadingWebView.setVisibility(View.GONE);
            }
        });
    }

    // Processed images are tagged "myImgTag" so the loop moves on to the next <img>; the tag is restored at the end.
    private String prepareText(String text) {
        // Images are processed before videos, so the plain img tags added for video posters get no
        // image tap handler. Both flags are already true here because field initialisers run
        // before the constructor body. They are only ever cleared, so each instance rewrites one
        // text.
        String textHTML = text;

        while (loopImageTag) {
            textHTML = addOnClickToTagImage(textHTML, "<img", ">");
        }

        while (loop) {
            textHTML = changeVideoToImage(textHTML, "<video", "</video>");
        }

        textHTML = textHTML.replace("myImgTag", "img");

        return textHTML;
    }

    public static class WebAppInterface {
        Context mContext;

        WebAppInterface(Context c) {
            mContext = c;
        }

        @JavascriptInterface
        public void onClickVideo(String videoUrl) {
            Intent intent = new Intent(mContext, Act_VideoPlayer.class);
            intent.putExtra("file_name", videoUrl);
            intent.putExtra("type", TYPE_VIDEO.online.name());
            mContext.startActivity(intent);
        }

        @JavascriptInterface
        public void onClickImage(String imgUrl) {
            // Opens the image viewer with a one-item list, so count 1 and position 0 point to the
            // tapped image.
            Intent intent = new Intent(mContext, Act_ShowPic_adpter.class);
            intent.putExtra("img_count", 1);
            intent.putExtra("img_position", 0);

            ArrayList<String> strings = new ArrayList<>();
            strings.add(imgUrl);

            intent.putStringArrayListExtra("img_url", strings);

            mContext.startActivity(intent);

        }
    }

    private boolean loop = true;

    /**
     * Replaces the first video element, from <video through </video>, with a div that holds the
     * poster image and a play icon. Clicking the div sends the source URL to onClickAndroidVideo.
     * source.replace rewrites every identical copy at once.
     */
    public String changeVideoToImage(String source, String tag, String endTag) {
        int startTag = source.indexOf(tag);
        int endTagInt = source.indexOf(endTag, startTag);

        if (startTag == -1 || endTagInt == -1 || endTagInt <= startTag) {
            loop = false;
            return source;
        }

        String target = source.substring(startTag, endTagInt) + "</video>";
        // The first pass returns the text from src="http up to the closing quote; the second pass
        // keeps only the part from http onward.
        String url = extractword(target, "src=\"http", "\"");
        url = extractword(url + "\"", "http", "\"");

        String imgUrl = extractword(target, "poster=\"http", "\"");
        imgUrl = extractword(imgUrl + "\"", "http", "\"");
        imgUrl = imgUrl + "?ThisIsVideo";


        String newTag = "<div class=\"parent-image\"  onClick=\"onClickAndroidVideo('" + url + "')\"><img class=\"image\" alt=\"\"  src=\"" + imgUrl + "\" style=\"width:100%\" /><img class=\"play\" src=\"play.svg\">\n</div>";
        return source.replace(target, newTag);
    }

    private boolean loopImageTag = true;

    /**
     * Rewrites the first remaining <img as <myImgTag, so the next search moves past it. With an
     * http src, the tag becomes a full-width image whose click sends the URL to
     * onClickAndroidImage, and its other attributes are dropped. Without one, the tag is only
     * renamed.
     */
    public String addOnClickToTagImage(String source, String tag, String endTag) {
        int startTag = source.indexOf(tag);
        int endTagInt = source.indexOf(endTag, startTag);

        if (startTag == -1 || endTagInt == -1 || endTagInt <= startTag) {
            loopImageTag = false;
            return source;
        }

        String target = source.substring(startTag, endTagInt) + ">";

        String url = extractword(target, "src=\"http", "\"");
        if (url == null)
            return source.replace(target, "<myImgTag" + target.substring(tag.length()));
        url = extractword(url + "\"", "http", "\"");

        String newTag = "<myImgTag  onClick=\"onClickAndroidImage('" + url + "')\"   src=\"" + url + "\" style=\"width:100%\" />";

        return source.replace(target, newTag);
    }


    public String extractword(String body, String marker, String endMarker) {
        String startMarker = marker;

        // Find the start and end indexes.
        int start = body.indexOf(startMarker);
        int end;

        if (marker.contains("src"))
            end = body.indexOf(endMarker, start + 6);
        else if (marker.contains("poster"))
            end = body.indexOf(endMarker, start + 9);
        else
            end = body.indexOf(endMarker, start);

        // See if we have valid start and end indexes.
        if (start != -1 && end != -1 && end > start) {
            // The start point includes the start text.
            // The end point excludes the end text.
            return body.substring(start, end);

        } else {
            // We have no indexes.
            return null;
        }
    }

    /**
     * Chooses the page background colour resource used in the constructor.
     */
    public enum TypeUse {
        White,
        Gray_f7f7f7;
    }
}
