/*
 * Runs as a centered, dialog-style activity that uploads one attachment for a ticket conversation,
 * either a voice recording or a file, and then posts a message that refers to it. onCreate reads
 * the URIs, the size and message_uuid from the intent, drops anything not under the stored size
 * limit, and starts the upload at once through UploadQuestionPresenter. The presenter reports back
 * through the view callbacks: upload start and end, percent progress, the server's file_uuid, and
 * the result of the message request. The uploadingFile flag is set and cleared by those callbacks,
 * and while it is set both a new upload and submitting do nothing. Picking a file replaces the
 * selection and cancelling clears it.
 */
package garvidor.company.agaahimaali.Project.Tiket.Dialog;

import android.content.ActivityNotFoundException;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.rey.material.widget.ProgressView;
import com.wang.avi.AVLoadingIndicatorView;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import java.io.File;

import javax.inject.Inject;

import garvidor.company.agaahimaali.BaseModels.Ser_Status_Change;
import garvidor.company.agaahimaali.BaseModels.Ser_Upload_File;
import garvidor.company.agaahimaali.Component.ClsSharedPreference;
import garvidor.company.agaahimaali.Component.Dialog_Custom;
import garvidor.company.agaahimaali.Component.FileUtils;
import garvidor.company.agaahimaali.Component.Global;
import garvidor.company.agaahimaali.Network.RetrofitApiInterface;
import garvidor.company.agaahimaali.Project.Splash.Splash;
import garvidor.company.agaahimaali.R;
import garvidor.company.agaahimaali.Srtuctures.UnauthorizedView;
import garvidor.company.agaahimaali.Srtuctures.UploadMessage.UploadQuestionPresenter;
import garvidor.company.agaahimaali.Srtuctures.UploadMessage.UploadQuestionView;

public class Dialog_Upload_Tiket extends AppCompatActivity implements UploadQuestionView, UnauthorizedView {
    @BindView(R.id.pv_uploadImage)
    ProgressView pv_uploadImage;
    @BindView(R.id.iv_file)
    ImageView iv_file;
    @BindView(R.id.tv_file)
    TextView tv_file;
    @BindView(R.id.tv_file_desc)
    TextView tv_file_desc;
    @BindView(R.id.tv_progress_percentage)
    TextView tv_progress_percentage;
    @BindView(R.id.rl_upload)
    RelativeLayout rl_upload;
    @BindView(R.id.rlBgUpload)
    RelativeLayout rlBgUpload;
    @BindView(R.id.et_desc)
    EditText et_desc;
    @BindView(R.id.tv_submit)
    TextView tv_submit;
    @BindView(R.id.pb_submit)
    AVLoadingIndicatorView pb_submit;


    /**
     * At most one of uriVoice and uriFile drives a request. UploadFile and tv_submit test voice
     * first, so if the intent carries both, the voice wins.
     */
    private Uri uriVoice;
    private String size_voice;
    private Uri uriFile;
    /**
     * Holds the raw byte count from the intent or from the picked file. In onCreate's file branch
     * it is overwritten with the scaled megabyte or kilobyte number.
     */
    private long sizeFile;
    private String size;
    private String description;
    /**
     * message_uuid comes from the launching intent, and file_uuid comes from the Upload_Media
     * callback. tv_submit sends both with the message.
     */
    private String message_uuid;
    private String file_uuid;
    Context conInst;
    private String image_path = "";
    /**
     * True from showWaitUploadMedia until removeWaitUploadMedia, a failure callback or
     * cancelUpload. While it is true, UploadFile and tv_submit do nothing.
     */
    private boolean uploadingFile = false;
    private Animation animationGoTop;
    private Animation animationGoBottom;
    /**
     * The request code for the chooser started in showFileChooser, which onActivityResult matches.
     */
    private final static int FILE_SELECT_CODE = 0;

    /**
     * Created in onCreate only after injection, because its constructor reads
     * retrofitApiInterface.
     */
    private UploadQuestionPresenter uploadFilePhoto;
    @Inject
    RetrofitApiInterface retrofitApiInterface;

    private Dialog_Custom Dialog_CustomeInst;
    private ClsSharedPreference sharedPreference;

    @OnClick(R.id.iv_close)
    public void iv_close() {
        finish();
    }

    @OnClick(R.id.cl_file)
    public void cl_file() {
        showFileChooser();
    }

    /**
     * Sends the message only when no transfer is running and an attachment is still selected.
     * file_uuid is whatever Upload_Media last stored.
     */
    @OnClick(R.id.tv_submit)
    public void tv_submit() {

        // The network is checked before reading the description, so with no connection only the
        // toast is shown.
        if (Global.NetworkConnection()) {
            description = et_desc.getText().toString();
            if (!uploadingFile) {
                if (uriVoice != null) {
                    uploadFilePhoto.CreateMessage(sharedPreference.get_api_token(), sharedPreference.get_uuid(), "", description, 1, message_uuid, file_uuid);
                } else if (uriFile != null) {
                    uploadFilePhoto.CreateMessage(sharedPreference.get_api_token(), sharedPreference.get_uuid(), "", description, 1, message_uuid, file_uuid);
                } else {
                    Toast.makeText(conInst, "لطفا فایلی را جهت آپلود انتخاب فرمایید.", Toast.LENGTH_SHORT).show();
                }
            }
        } else {
            Toast.makeText(conInst, R.string.no_connection, Toast.LENGTH_SHORT).show();
        }
    }

    @OnClick(R.id.ivCancel_upload)
    public void onClickIvCancel_upload(View v) {
        dialogCancelUpload();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Sets a full-width, wrap-height window centered on screen, which makes the activity look
        // like a dialog.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        getWindow().getAttributes().gravity = Gravity.CENTER;
        setContentView(R.layout.dialog_upload_discuss);
        (((Global) getApplication()).getApplicationComponent()).inject_dialog_add_file(Dialog_Upload_Tiket.this);
        // Binds after setContentView, because the binding searches the decor view for the layout's
        // ids.
        ButterKnife.bind(this);
        conInst = this;
        sharedPreference = new ClsSharedPreference(conInst);
        message_uuid = getIntent().getStringExtra("message_uuid");
        size_voice = getIntent().getStringExtra("size_voice");
        // Defaults to 0 when the extra is absent. The size checks below then pass for any positive
        // limit.
        sizeFile = getIntent().getLongExtra("sizeFile", 0);

        if (getIntent().getStringExtra("uriVoice") != null) {
            uriVoice = Uri.parse(getIntent().getStringExtra("uriVoice"));
        }
        if (getIntent().getStringExtra("uriFile") != null) {
            uriFile = Uri.parse(getIntent().getStringExtra("uriFile"));
        }

        uploadFilePhoto = new UploadQuestionPresenter(retrofitApiInterface, this, this, this);

        if (Build.VERSION.SDK_INT < 26) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }

        if (uriVoice != null) {
            // The byte count is divided by 1000 and must be strictly below the limit. For example,
            // 2,500,000 bytes gives 2500, which passes only if the limit is above 2500.
            if (sharedPreference.get_max_size_upload() > (sizeFile / 1000)) {
                tv_file.setTextColor(getResources().getColor(R.color.gray_434343));
                tv_file_desc.setText("سایز صوت : " + size_voice);
                tv_file.setText(uriVoice.toString());
                iv_file.setImageDrawable(getResources().getDrawable(R.drawable.ic_add_filefull));
            } else {
                // Clearing the URI makes the UploadFile call at the end of onCreate show the
                // pick-a-file toast instead of uploading.
                uriVoice = null;
                Toast.makeText(conInst, R.string.max_size_error, Toast.LENGTH_SHORT).show();
            }
        }

        if (uriFile != null) {
            if (sharedPreference.get_max_size_upload() > (sizeFile / 1000)) {
                tv_file.setTextColor(getResources().getColor(R.color.gray_434343));

                // The size is converted using 1024 steps. For example, 3,145,728 bytes gives FiKB
                // 3072 and FiMB 3, so "3 مگابایت" is shown. sizeFile is overwritten with the
                // scaled number. Smaller sizes are shown in the readable byte form.
                long FiKB = sizeFile / 1024;
                long FiMB = FiKB / 1024;

                if (FiMB >= 1) {
                    sizeFile = FiMB;
                    size = sizeFile + " مگابایت";
                } else if (FiKB > 1) {
                    sizeFile = FiKB;
                    size = sizeFile + " کیلوبایت";
                } else {
                    // This branch is reached when FiKB is 0 or 1, so anything under 2048 bytes
                    // lands here. For example, 1500 bytes gives FiKB 1, which is not greater than
                    // 1.
                    size = Global.humanReadableByteCount(sizeFile, false);
                }
                tv_file_desc.setText("سایز فایل : " + size);

                tv_file.setText(uriFile.getPath());
                iv_file.setImageDrawable(getResources().getDrawable(R.drawable.ic_add_filefull));
            } else {
                uriFile = null;
                Toast.makeText(conInst, R.string.max_size_error, Toast.LENGTH_SHORT).show();
            }
        }

        // Two slides are used for the upload panel: up from 120 pixels below into place when a
        // transfer starts, and down by 150 pixels when it ends or is cancelled.
        animationGoTop = new TranslateAnimation(0, 0, 120, 0);
        animationGoTop.setDuration(500);
        animationGoBottom = new TranslateAnimation(0, 0, 0, 150);
        animationGoBottom.setDuration(500);
        // The upload starts without any tap, using whichever URI survived the size checks.
        UploadFile();
    }

    public void UploadFile() {

        if (Global.NetworkConnection()) {
            description = et_desc.getText().toString();
            if (!uploadingFile) {
                if (uriVoice != null) {
                    // Voice uploads are tagged "voice". Every other selection is sent as "video"
                    // whatever its MIME type, and the fourth argument is always null here.
                    uploadFilePhoto.UploadFile(sharedPreference.get_api_token(), sharedPreference.get_uuid(), uriVoice, null, "voice");
                } else if (uriFile != null) {
                    uploadFilePhoto.UploadFile(sharedPreference.get_api_token(), sharedPreference.get_uuid(), uriFile, null, "video");
                } else {
                    Toast.makeText(conInst, "لطفا فایلی را جهت آپلود انتخاب فرمایید.", Toast.LENGTH_SHORT).show();
                }
            }
        } else {
            Toast.makeText(conInst, R.string.no_connection, Toast.LENGTH_SHORT).show();
        }
    }

    private void showFileChooser() {

        // Three permissions are checked in order. A tap that finds one missing only requests that
        // one, and the chooser opens on a tap where all three checks pass.
        if (Global.checkPermissionWakeLock(conInst)) {
            if (Global.checkPermissionReadEx(conInst)) {
                if (Global.checkPermissionWriteEx(conInst)) {
                    Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                    // Any MIME type is accepted. CATEGORY_OPENABLE limits the results to content
                    // that can be opened as a stream.
                    intent.setType("*/*");
                    intent.addCategory(Intent.CATEGORY_OPENABLE);
                    try {
                        startActivityForResult(Intent.createChooser(intent, "فایلی را انتخاب کنید"), FILE_SELECT_CODE);
                    } catch (ActivityNotFoundException ex) {
                        Toast.makeText(conInst, "لطفا یک نرم افزار مدیریت فایل نصب کنید.", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Global.requestPermissionWriteEx(conInst);
                }
            } else {
                Global.requestPermissionReadEx(conInst);
            }
        } else {
            Global.requestPermissionWakeLock(conInst);
        }
    }

    private void dialogCancelUpload() {
        // The first listener dismisses the dialog and cancels the upload. The second only
        // dismisses it.
        Dialog_CustomeInst = new Dialog_Custom(conInst, view -> {
            Dialog_CustomeInst.dismiss();
            cancelUpload();
        }, view -> Dialog_CustomeInst.dismiss());
        Dialog_CustomeInst.setMessag("آیا مایل به لغو آپلود هستید ؟");
        Dialog_CustomeInst.setOkText("بلی");
        Dialog_CustomeInst.setTitle("لغو آپلود");
        Dialog_CustomeInst.setCancelText("نه ادامه میدهم");
        Dialog_CustomeInst.show();
    }

    /**
     * Clears the selection and restores the placeholder texts, icon and grey colors. It then
     * slides the panel down and hands off to the presenter's onDestroy. The failure callbacks also
     * call it.
     */
    private void cancelUpload() {
        uploadingFile = false;
        uriFile = null;
        uriVoice = null;
        tv_file.setText("آپلود فایل به صورت");
        tv_file_desc.setText("(عکس ، ویدئو ، صوت)");
        iv_file.setImageResource(R.drawable.ic_add_file);
        tv_file.setTextColor(getResources().getColor(R.color.gray_858585));
        tv_file_desc.setTextColor(getResources().getColor(R.color.gray_858585));

        rl_upload.startAnimation(animationGoBottom);
        rlBgUpload.setVisibility(View.GONE);
        uploadFilePhoto.onDestroy();
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wraps the base context so that view inflation in this activity goes through ViewPump's
        // interceptors.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    @Override
    protected void onDestroy() {
        uploadFilePhoto.onDestroy();
        super.onDestroy();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result for FILE_SELECT_CODE is handled. A cancelled chooser changes
        // nothing.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case FILE_SELECT_CODE:
                    ContentResolver cR = getContentResolver();

                    if (data != null && data.getData() != null) {
                        // Both URIs are cleared before validation, so a rejected pick leaves no
                        // attachment selected even if one was chosen earlier.
                        uriFile = null;
                        uriVoice = null;
                        Uri uri = data.getData();
                        if (cR.getType(uri) == null) {
                            Toast.makeText(conInst, R.string.error_format, Toast.LENGTH_SHORT).show();
                        } else {
                            File file = null;
                            String path = FileUtils.getPath(conInst, uri);
                            // A path that cannot be resolved has no measurable size, so it is rejected.
                            if (path == null) {
                                Toast.makeText(conInst, R.string.pick_error, Toast.LENGTH_SHORT).show();
                                break;
                            }
                            file = new File(path);
                            // The size limit is checked against the file's byte length on disk,
                            // using the same divide-by-1000 test as in onCreate.
                            sizeFile = file.length();
                            if (sharedPreference.get_max_size_upload() > (file.length() / 1000)) {
                                uriFile = uri;
                                tv_file.setTextColor(getResources().getColor(R.color.gray_434343));
                                iv_file.setImageDrawable(getResources().getDrawable(R.drawable.ic_add_filefull));
                                tv_file.setText(file.getName());
                                tv_file_desc.setText(" سایز فایل : " + Global.humanReadableByteCount(file.length(), false));
                                // UploadFile does nothing while uploadingFile is true. A pick made
                                // during a running transfer sets uriFile but starts no new upload.
                                UploadFile();
                            } else {
                                Toast.makeText(conInst, R.string.max_size_error, Toast.LENGTH_SHORT).show();
                            }
                        }
                    } else {
                        Toast.makeText(conInst, R.string.pick_error, Toast.LENGTH_SHORT).show();
                    }
                    break;
            }
        }
    }

    @Override
    public void showWaitSendMsg() {
        // Swaps the submit label for the spinner while the message request runs.
        tv_submit.setVisibility(View.INVISIBLE);
        pb_submit.setVisibility(View.VISIBLE);
    }

    @Override
    public void removeWaitSendMsg() {
        tv_submit.setVisibility(View.VISIBLE);
        pb_submit.setVisibility(View.GONE);
    }

    @Override
    public void onFailureSendMsg(String message) {
        // The presenter's message text is ignored, and a fixed string resource is shown instead.
        Toast.makeText(conInst, R.string.errorserver, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onServerFailureSendMsg(Ser_Status_Change status_change) {
        Toast.makeText(conInst, R.string.error_server_Failure, Toast.LENGTH_SHORT).show();

    }

    @Override
    public void Upload_Question(Ser_Status_Change status_change) {
        // On success, the confirmation screen opens with type "tiket" and this activity closes.
        Intent intent = new Intent(this, Dialog_Ok.class);
        intent.putExtra("type", "tiket");
        startActivity(intent);
        finish();
    }

    @Override
    public void showWaitUploadMedia() {
        // Raising the flag here is what blocks UploadFile and tv_submit until the transfer ends.
        uploadingFile = true;
        rlBgUpload.setVisibility(View.VISIBLE);
        rl_upload.startAnimation(animationGoTop);
    }

    @Override
    public void removeWaitUploadMedia() {
        rlBgUpload.setVisibility(View.GONE);
        uploadingFile = false;
        rl_upload.startAnimation(animationGoBottom);
    }

    @Override
    public void onFailureUploadMedia(String message) {
        Toast.makeText(this, getResources().getString(R.string.errorserver), Toast.LENGTH_LONG).show();
        uploadingFile = false;
        rlBgUpload.setVisibility(View.GONE);
        // cancelUpload also resets the selection, so after a failure the user must pick again.
        cancelUpload();
    }

    @Override
    public void onServerFailureUploadMedia(Ser_Upload_File get_data) {
        Toast.makeText(this, getResources().getString(R.string.error_server_Failure), Toast.LENGTH_LONG).show();
        uploadingFile = false;
        rlBgUpload.setVisibility(View.GONE);
        cancelUpload();
    }

    @Override
    public void SetLogOut() {
        sharedPreference.logoutUser();
        Intent intent = new Intent(this, Splash.class);
        // NEW_TASK together with CLEAR_TASK empties the back stack, so Splash becomes the only
        // activity after the session is cleared.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_FROM_BACKGROUND);
        startActivity(intent);
        finish();
    }

    @Override
    public void Upload_Media(Ser_Upload_File get_data) {
        // Stores the server's id for the uploaded file. tv_submit later passes it to
        // CreateMessage.
        file_uuid = get_data.getFile_uuid();
    }

    @Override
    public void showWait_percent(int percent) {
        // Maps 0–100 onto the progress view's 0–1 range. For example, 45 gives 0.45 and the label
        // "45%".
        pv_uploadImage.setProgress(((float) percent / 100));
        tv_progress_percentage.setText(percent + "%");
    }
}
