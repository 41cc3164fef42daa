/*
 * Lets the user attach an image, a voice recording or a video and returns it to the calling
 * activity as a result intent. Each button records the kind in type. Image and video go through
 * showFileChooser, which checks wake lock, storage and network before it opens a system file
 * chooser or an image-import bottom sheet; voice opens Act_RecordVoice directly. onActivityResult
 * measures the returned file in KB against the stored upload limit. On success it finishes with
 * RESULT_OK and the extras file_type, file_volume and file_uri. The static uploadingFile flag
 * blocks new image and video picks while it is set.
 */
package garvidor.company.agaahimaali.Project.Tiket.Dialog;

import android.Manifest;
import android.content.ActivityNotFoundException;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.android.material.snackbar.Snackbar;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import java.io.File;

import pl.aprilapps.easyphotopicker.DefaultCallback;
import pl.aprilapps.easyphotopicker.EasyImage;

import garvidor.company.agaahimaali.Component.ClsSharedPreference;
import garvidor.company.agaahimaali.Component.FileUtils;
import garvidor.company.agaahimaali.Component.Global;
import garvidor.company.agaahimaali.Project.BottomSheet_Import_Loader;
import garvidor.company.agaahimaali.Project.Tiket.Activity.Act_RecordVoice;
import garvidor.company.agaahimaali.R;

public class Dialog_SelectTypeFile extends AppCompatActivity {

    /**
     * onActivityResult matches only this code and FILE_voice by value; it treats every other
     * request code as the image picker's.
     */
    private static final int FILE_SELECT_CODE = 0;
    /**
     * These codes are compared only in onRequestPermissionsResult; in this class only the camera
     * request in showFileChooser sends one of them (code 3).
     */
    private final int PERMISSION_WRITE_REQUEST_CODE = 1;
    private final int PERMISSION_READ_REQUEST_CODE = 2;
    private static final int PERMISSION_REQUEST_PARTIAL_WAKE_LOCK = 3;
    /**
     * Request code for the Act_RecordVoice screen.
     */
    private static final int FILE_voice = 5;
    private Animation animationGoBottom, animationGoTop;
    private Context continst;
    private ClsSharedPreference sharedPreference;
    private String size;
    /**
     * Static, so its value is shared by every instance; only rl_img and rl_video read it, and this
     * class never changes it.
     */
    public static boolean uploadingFile = false;
    @BindView(R.id.root)
    LinearLayout root;
    private String type;
    private String message_uuid;
    private int type_product;
    /**
     * Size in bytes of the last voice or video pick; the result extras carry it divided by 1024.
     */
    private long file_volume = 0;
    private Uri uriVideo = null;
    private String uriVoice = null;
    private File uriImage = null;

    public Dialog_SelectTypeFile() {
    }

    @OnClick(R.id.rl_img)
    public void rl_img() {

        // type must be set before showFileChooser and stays set until onActivityResult, which
        // branches on it when the picked file comes back.
        type = "image";
        if (!uploadingFile)
            showFileChooser();
        else
            Toast.makeText(continst, "\u062f\u0631 \u062d\u0627\u0644 \u0622\u067e\u0644\u0648\u062f . \u0645\u0646\u062a\u0638\u0631 \u0628\u0645\u0627\u0646\u06cc\u062f", Toast.LENGTH_SHORT).show();
    }

    @OnClick(R.id.rl_voice)
    public void rl_voice() {

        type = "voice";
        // Unlike image and video, voice skips the uploadingFile check and the permission chain;
        // the recording returns under FILE_voice.
        startActivityForResult(new Intent(Dialog_SelectTypeFile.this, Act_RecordVoice.class), FILE_voice);
    }

    @OnClick(R.id.rl_video)
    public void rl_video() {
        type = "video";
        if (!uploadingFile)
            showFileChooser();
        else
            Toast.makeText(continst, "\u062f\u0631 \u062d\u0627\u0644 \u0622\u067e\u0644\u0648\u062f . \u0645\u0646\u062a\u0638\u0631 \u0628\u0645\u0627\u0646\u06cc\u062f", Toast.LENGTH_SHORT).show();
    }

    @OnClick(R.id.ivback)
    public void ivback() {
        // Finishing without setResult leaves the caller with RESULT_CANCELED.
        onBackPressed();
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // The ViewPump wrapper makes this activity's layout inflation pass through ViewPump's
        // interceptors.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_select_type_file);
        // A full-width, content-height, centred window makes the activity look like a dialog.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        getWindow().getAttributes().gravity = Gravity.CENTER;

        // ButterKnife.bind creates Dialog_SelectTypeFile_ViewBinding, which fills root and wires
        // the click methods; it must run after setContentView and before setSize, which reads
        // root.
        ButterKnife.bind(Dialog_SelectTypeFile.this);
        continst = Dialog_SelectTypeFile.this;
        sharedPreference = new ClsSharedPreference(continst);
        // The portrait lock applies only below Android O (API 26).
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O)
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setSize();
    }


    public void setSize() {
        ViewGroup.LayoutParams params = root.getLayoutParams();
        // The width is the screen size from Global minus 50; for example, 1080 gives 1030.
        params.width = Global.getSizeScreen(continst) - 50;
        root.setLayoutParams(params);
    }

    private void showFileChooser() {
        // The checks run in a fixed order: wake lock, read storage, write storage, network. The
        // first one that fails requests its permission or shows a message and ends the method
        // without picking, so the user must tap again after granting.
        if (Global.checkPermissionWakeLock(continst)) {
            if (Global.checkPermissionReadEx(continst)) {
                if (Global.checkPermissionWriteEx(continst)) {
                    if (Global.NetworkConnection()) {
                        if (this.type.equals("video")) {
                            // Create the ACTION_GET_CONTENT Intent
                            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                            // Any MIME type can be chosen here; the restriction to MP4 is applied
                            // later in onActivityResult.
                            intent.setType("*/*");
                            intent.addCategory(Intent.CATEGORY_OPENABLE);

                            // With no app able to handle the chooser intent, a snackbar is shown
                            // instead of crashing.
                            try {
                                startActivityForResult(Intent.createChooser(intent, "\u0641\u0627\u06cc\u0644\u06cc \u0631\u0627 \u0627\u0646\u062a\u062e\u0627\u0628 \u06a9\u0646\u06cc\u062f"), FILE_SELECT_CODE);
                            } catch (ActivityNotFoundException ex) {
                                Snackbar.make(findViewById(R.id.root), "\u0644\u0637\u0641\u0627 \u06cc\u06a9 \u0646\u0631\u0645 \u0627\u0641\u0632\u0627\u0631 \u0645\u062f\u06cc\u0631\u06cc\u062a \u0641\u0627\u06cc\u0644 \u0646\u0635\u0628 \u06a9\u0646\u06cc\u062f.", Snackbar.LENGTH_SHORT).show();
                            }
                        } else if (this.type.equals("image")) {
                            // Without camera permission, the permission is requested under code 3
                            // on API 23 and above; below that nothing happens, and the user must
                            // tap again once it is granted.
                            if (Global.checkPermissionCamera(Dialog_SelectTypeFile.this)) {
                                BottomSheetDialogFragment bottomSheetDialogFragment = new BottomSheet_Import_Loader();
                                bottomSheetDialogFragment.show(getSupportFragmentManager(), bottomSheetDialogFragment.getTag());
                            } else {
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                    requestPermissions(
                                            new String[]
                                                    {Manifest.permission.CAMERA}
                                            , PERMISSION_REQUEST_PARTIAL_WAKE_LOCK);
                                }
                            }
                        }
                    } else {
                        Snackbar.make(findViewById(R.id.root), "\u0627\u06cc\u0646\u062a\u0631\u0646\u062a \u062e\u0648\u062f \u0631\u0627 \u0686\u06a9 \u06a9\u0646\u06cc\u062f!", Snackbar.LENGTH_SHORT).show();
                    }
                } else {
                    Global.requestPermissionWriteEx(continst);
                }
            } else {
                Global.requestPermissionReadEx(continst);
            }
        } else {
            Global.requestPermissionWakeLock(continst);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled or failed results are ignored entirely and the activity stays open.
        if (resultCode == RESULT_OK) {

            if (requestCode == FILE_voice) {
                size = data.getStringExtra("size_voice");
                // The long "size" extra defaults to 0 when missing, so a missing size passes the
                // limit check as 0 KB.
                file_volume = data.getLongExtra("size", 0);
                uriVoice = data.getStringExtra("myUriVoice");

                // The limit is in KB and the comparison is strict. For example, 5,242,880 bytes is
                // 5120 KB: a limit of 5120 rejects it and 5121 accepts it. Integer division drops
                // the remainder, so 1023 bytes counts as 0 KB.
                if (sharedPreference.get_max_size_upload() > file_volume / 1024) {
                    Intent rtnIntent = new Intent();
                    rtnIntent.putExtra("file_type", "voice");
                    // The volume is sent as a decimal string of whole KB, not as a number.
                    rtnIntent.putExtra("file_volume", "" + file_volume / 1024);
                    rtnIntent.putExtra("file_uri", "" + uriVoice);

                    setResult(RESULT_OK, rtnIntent);
                    finish();
                } else {
                    Snackbar.make(findViewById(R.id.root), getResources().getString(R.string.max_size_error), Snackbar.LENGTH_SHORT).show();
                }

            } else if (requestCode == FILE_SELECT_CODE) {
                ContentResolver cR = getContentResolver();

                if (data == null || data.getData() == null) {
                    Snackbar.make(findViewById(R.id.root), getResources().getString(R.string.pick_error), Snackbar.LENGTH_SHORT).show();
                    return;
                }
                // This is cleared first so that a rejected pick cannot leave an earlier uri in
                // place.
                uriVideo = null;
                Uri uri = data.getData();
                // The resolver returns null when it cannot type the uri; that case is reported as
                // a format error.
                String mime = cR.getType(uri);

                if (mime == null) {
                    Snackbar.make(findViewById(R.id.root), getResources().getString(R.string.error_format), Snackbar.LENGTH_SHORT).show();
                } else {
                    String path = FileUtils.getPath(Dialog_SelectTypeFile.this, uri);
                    // A path that cannot be resolved has no measurable size, so it is rejected.
                    if (path == null) {
                        Snackbar.make(findViewById(R.id.root), getResources().getString(R.string.pick_error), Snackbar.LENGTH_SHORT).show();
                        return;
                    }
                    // File.length returns 0 for a path that does not exist, so such a path counts
                    // as 0 KB and passes the size check.
                    File file = new File(path);
                    file_volume = file.length();
                    // When type is not video, this request code produces nothing further after
                    // file_volume is set.
                    if (this.type.equals("video")) {
                        // The match is on the exact string, so any other video type falls to the
                        // default branch.
                        switch (mime) {
                            case "video/mp4":
                                if (sharedPreference.get_max_size_upload() > file.length() / 1024) {
                                    uriVideo = uri;

                                    Intent rtnIntent = new Intent();
                                    rtnIntent.putExtra("file_type", "video");
                                    rtnIntent.putExtra("file_volume", "" + file_volume / 1024);
                                    rtnIntent.putExtra("file_uri", "" + uriVideo);

                                    setResult(RESULT_OK, rtnIntent);
                                    finish();
                                } else {
                                    Snackbar.make(findViewById(R.id.root), getResources().getString(R.string.max_size_error), Snackbar.LENGTH_SHORT).show();
                                }
                                break;
                            default:
                                Snackbar.make(findViewById(R.id.root), getResources().getString(R.string.select_mp4_file), Snackbar.LENGTH_SHORT).show();
                                break;
                        }
                    }
                }
            } else {
                // Any other request code is the image picker's result
                Uri uri = data == null ? null : data.getData();
                ContentResolver cR = getContentResolver();
                // When data or its uri is null, mime stays null and the choice falls through to
                // EasyImage.
                String mime = uri == null ? null : cR.getType(uri);
                // Images are rejected only when the MIME type is video/mp4; any other type, or a
                // null type, is passed on to EasyImage.
                if (this.type.equals("image")) {
                    // A String switch on null would throw NullPointerException, so a null MIME
                    // type is mapped to an empty string, which reaches the default branch.
                    switch (mime == null ? "" : mime) {
                        case "video/mp4":
                            Snackbar.make(findViewById(R.id.root), getResources().getString(R.string.select_jpg), Snackbar.LENGTH_SHORT).show();
                            break;
                        default:
                            // EasyImage interprets the raw result itself and reports back through
                            // exactly one of the callbacks below.
                            EasyImage.handleActivityResult(requestCode, resultCode, data, Dialog_SelectTypeFile.this, new DefaultCallback() {
                                @Override
                                public void onImagePickerError(Exception e, EasyImage.ImageSource source, int type) {
                                    e.printStackTrace();
                                    Snackbar.make(findViewById(R.id.root), getResources().getString(R.string.pick_error), Snackbar.LENGTH_SHORT).show();
                                }

                                @Override
                                public void onImagePicked(File imageFile, EasyImage.ImageSource source, int type) {
                                    // This uses the same strict KB limit as voice and video,
                                    // measured on the file EasyImage returns.
                                    if (sharedPreference.get_max_size_upload() > imageFile.length() / 1024) {
                                        uriImage = imageFile;

                                        Intent rtnIntent = new Intent();
                                        rtnIntent.putExtra("file_type", "image");
                                        rtnIntent.putExtra("file_volume", "" + imageFile.length() / 1024);
                                        // file_uri here is File.toString, which is a filesystem
                                        // path, whereas the video branch sends a content uri
                                        // string.
                                        rtnIntent.putExtra("file_uri", "" + uriImage);

                                        setResult(RESULT_OK, rtnIntent);
                                        finish();
                                    } else {
                                        Snackbar.make(findViewById(R.id.root), getResources().getString(R.string.max_size_error), Snackbar.LENGTH_SHORT).show();
                                    }
                                }

                                @Override
                                public void onCanceled(EasyImage.ImageSource source, int type) {
                                    // A cancelled camera capture can leave a photo file behind, so
                                    // EasyImage's last one is deleted; gallery cancellations need
                                    // no cleanup.
                                    if (source == EasyImage.ImageSource.CAMERA) {
                                        File photoFile = EasyImage.lastlyTakenButCanceledPhoto(Dialog_SelectTypeFile.this);
                                        if (photoFile != null) photoFile.delete();
                                    }
                                }
                            });

                            break;
                    }
                }

            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Each case only shows a toast and does not resume the pick. An empty grantResults, as
        // when the request is interrupted, counts as a denial.
        switch (requestCode) {
            case PERMISSION_WRITE_REQUEST_CODE:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED)
                    Toast.makeText(continst, "\u062f\u0633\u062a\u0631\u0633\u06cc \u062b\u0628\u062a \u0634\u062f", Toast.LENGTH_SHORT).show();
                else
                    Toast.makeText(continst, "\u062f\u0633\u062a\u0631\u0633\u06cc \u0628\u0647 \u0646\u0648\u0634\u062a\u0646 \u0628\u0631 \u0631\u0648\u06cc \u06a9\u0627\u0631\u062a \u062d\u0627\u0641\u0638\u0647 \u0628\u0631\u0627\u06cc \u0628\u0631\u0646\u0627\u0645\u0647 \u0646\u06cc\u0627\u0632 \u0627\u0633\u062a", Toast.LENGTH_SHORT).show();
                break;
            case PERMISSION_READ_REQUEST_CODE:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED)
                    Toast.makeText(continst, "\u062f\u0633\u062a\u0631\u0633\u06cc \u062b\u0628\u062a \u0634\u062f", Toast.LENGTH_SHORT).show();
                else
                    Toast.makeText(continst, "\u062f\u0633\u062a\u0631\u0633\u06cc \u0628\u0647 \u062e\u0648\u0627\u0646\u062f\u0646 \u0645\u062d\u062a\u0648\u0627 \u0627\u0632 \u06a9\u0627\u0631\u062a \u062d\u0627\u0641\u0638\u0647 \u0628\u0631\u0627\u06cc \u0628\u0631\u0646\u0627\u0645\u0647 \u0646\u06cc\u0627\u0632 \u0627\u0633\u062a", Toast.LENGTH_SHORT).show();
                break;
            // The camera request also uses code 3, so granting or denying the camera shows this
            // case's toast.
            case PERMISSION_REQUEST_PARTIAL_WAKE_LOCK:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED)
                    Toast.makeText(continst, "\u062f\u0633\u062a\u0631\u0633\u06cc \u062b\u0628\u062a \u0634\u062f", Toast.LENGTH_SHORT).show();
                else
                    Toast.makeText(continst, "\u062f\u0633\u062a\u0631\u0633\u06cc WAKE_LOCK \u0628\u0631\u0627\u06cc \u0628\u0631\u0646\u0627\u0645\u0647 \u0646\u06cc\u0627\u0632 \u0627\u0633\u062a", Toast.LENGTH_SHORT).show();
        }
    }
}
