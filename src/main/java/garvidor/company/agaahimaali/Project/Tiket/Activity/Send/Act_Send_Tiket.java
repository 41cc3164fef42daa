/*
 * Lets a logged-in user write and send a question, training discussion, comment or reply, with an
 * optional image, voice or video file. onCreate reads type_tiket from the intent, sets the title,
 * visible fields, type_message and isPublic, builds three presenters and loads the categories into
 * the spinner. A file chosen in the picker comes back through onActivityResult. For comments and
 * replies it is uploaded at once and its server uuid is kept, while questions and training posts
 * send the file with the text on submit. validation picks the presenter call, and each success
 * callback opens Dialog_Ok and sets the reload flag.
 */
package garvidor.company.agaahimaali.Project.Tiket.Activity.Send;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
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

import garvidor.company.agaahimaali.BaseModels.Ser_Category;
import garvidor.company.agaahimaali.BaseModels.Ser_Status_Change;
import garvidor.company.agaahimaali.BaseModels.Ser_Upload_File;
import garvidor.company.agaahimaali.Component.ClsSharedPreference;
import garvidor.company.agaahimaali.Component.Dialog_Custom;
import garvidor.company.agaahimaali.Component.Global;
import garvidor.company.agaahimaali.Network.RetrofitApiInterface;
import garvidor.company.agaahimaali.Project.Category.AdapterCategory;
import garvidor.company.agaahimaali.Project.Category.GetCategoryPresenter;
import garvidor.company.agaahimaali.Project.Category.GetCategoryView;
import garvidor.company.agaahimaali.Project.Splash.Splash;
import garvidor.company.agaahimaali.Project.Tiket.Dialog.Dialog_Ok;
import garvidor.company.agaahimaali.Project.Tiket.Dialog.Dialog_SelectTypeFile;
import garvidor.company.agaahimaali.R;
import garvidor.company.agaahimaali.Srtuctures.UnauthorizedView;
import garvidor.company.agaahimaali.Srtuctures.UploadMessage.UploadQuestionPresenter;
import garvidor.company.agaahimaali.Srtuctures.UploadMessage.UploadQuestionView;

public class Act_Send_Tiket extends AppCompatActivity implements SendTiketView, UnauthorizedView, GetCategoryView, UploadQuestionView {

    /**
     * Request code matched in onRequestPermissionsResult. The other two codes are 1 and 2, so this
     * value 3 keeps the three switch cases apart.
     */
    private static final int PERMISSION_REQUEST_PARTIAL_WAKE_LOCK = 0x03;
    /**
     * Set in onCreate and returned by getInstance, so it points at the most recently created
     * instance until that instance is destroyed.
     */
    public static Act_Send_Tiket act_send_tiket;
    /**
     * Static, so it is shared by every instance. showWaitUploadMedia sets it, and
     * removeWaitUploadMedia and cancelUpload clear it; while it is true, validation shows a toast
     * instead of sending.
     */
    public static boolean uploadingFile;
    /**
     * Filled by the application component's inject_creat_message call in onCreate; the presenters
     * built there take this instance, so they must be created after that call.
     */
    @Inject
    RetrofitApiInterface retrofitApiInterface;
    @BindView(R.id.pb_submit)
    AVLoadingIndicatorView pb_submit;
    @BindView(R.id.pb_category)
    AVLoadingIndicatorView pb_category;
    @BindView(R.id.et_description)
    EditText et_description;
    @BindView(R.id.rl_title)
    RelativeLayout rl_title;
    @BindView(R.id.et_title)
    EditText et_title;
    @BindView(R.id.tv_submit)
    TextView tv_submit;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.sp_category)
    Spinner sp_category;
    @BindView(R.id.rl_category)
    RelativeLayout rl_category;
    @BindView(R.id.tv_retrycategory)
    TextView tv_retrycategory;
    @BindView(R.id.rl_upload)
    RelativeLayout rl_upload;
    @BindView(R.id.pv_uploadImage)
    ProgressView pv_uploadImage;
    @BindView(R.id.tv_progress_percentage)
    TextView tv_progress_percentage;
    @BindView(R.id.iv_media_question)
    ImageView iv_media;
    @BindView(R.id.tv_warn_upload_file_question)
    TextView tv_warn_upload;
    /**
     * Slide the upload panel by 120 pixels on the vertical axis over 500 ms; see onCreate.
     */
    private Animation animationGoTop, animationGoBottom;
    private Dialog_Custom Dialog_CustomeInst;
    private Context continst;
    private SendTiketPresenter sendTiketPresenter;
    private GetCategoryPresenter getCategoryPresenter;
    private ClsSharedPreference sharedPreference;
    /**
     * category_uuid comes from the spinner listener in GetCategory. file_uuid is set by
     * Upload_Media after a comment or reply upload and cleared by cancelUpload. product_uuid and
     * messageTitle_uuid are intent extras.
     */
    private String title, description, category_uuid, file_uuid, product_uuid, messageTitle_uuid,type_tiket;
    /**
     * Set per type_tiket in onCreate: training 2/1, tiket 0/0, comment 2/0, reply 1/0. For any
     * other type_tiket both stay at the int default of 0.
     */
    private int isPublic, type_message;
    /**
     * "text" until a file is picked, then "image", "voice" or "video"; passed to the presenters
     * with the file and reset to "text" by cancelUpload.
     */
    private String type = "text";
    private long sizeFile = 0;
    private AdapterCategory adapterCategory;
    /**
     * After onActivityResult at most one of uriVideo, uriVoice and uriImage is non-null, because
     * each branch clears the other two; the image is held as a File, the others as Uri.
     */
    private Uri uriVideo = null;
    private Uri uriVoice = null;
    private File uriImage = null;
    private UploadQuestionPresenter uploadQuestionPresenter;
    /**
     * Matched in onRequestPermissionsResult together with PERMISSION_REQUEST_PARTIAL_WAKE_LOCK.
     */
    private final int PERMISSION_WRITE_REQUEST_CODE = 1;
    private final int PERMISSION_READ_REQUEST_CODE = 2;


    public Act_Send_Tiket() {
        title = "";
        description = "";
    }

    @OnClick(R.id.iv_back)
    public void Back() {
        finish();
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(base));
    }

    /**
     * Retry from the connection error views. An existing presenter is reused and a new one is made
     * only when the field is null; the request uses the token and uuid stored in shared
     * preferences.
     */
    @OnClick({R.id.rl_retrytryconnection, R.id.tv_tryconnection})
    public void tvAll_tryconnection() {
        if (getCategoryPresenter == null) {
            getCategoryPresenter = new GetCategoryPresenter(retrofitApiInterface, this, this);
        }
        getCategoryPresenter.GetCategory(sharedPreference.get_api_token(), sharedPreference.get_uuid());

    }

    /**
     * Opens the file type picker for a result; its reply reaches onActivityResult with the extras
     * file_type, file_volume and file_uri.
     */
    @OnClick(R.id.rl_upload)
    public void rl_addfile() {
        startActivityForResult(new Intent(continst, Dialog_SelectTypeFile.class), 1);

    }

    /**
     * Passes the picked video or voice Uri to validation, checking video first. An image is not
     * passed here, because validation reads uriImage itself.
     */
    @OnClick(R.id.tv_submit)
    public void tv_submit() {
        if (uriVideo != null) {
            validation(uriVideo);
        } else if (uriVoice != null) {
            validation(uriVoice);
        } else {
            validation(null);
        }

    }

    @OnClick(R.id.ivCancel_upload)
    public void ivCancel_upload() {
        dialogCancelUpload();
    }

    /**
     * Same request as tvAll_tryconnection, triggered by the retry text that the category failure
     * callbacks and an offline onCreate make visible.
     */
    @OnClick(R.id.tv_retrycategory)
    public void tv_retrycategory() {
        if (getCategoryPresenter == null) {
            getCategoryPresenter = new GetCategoryPresenter(retrofitApiInterface, this, this);
        }
        getCategoryPresenter.GetCategory(sharedPreference.get_api_token(), sharedPreference.get_uuid());
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_send_tiket);
        // Must follow setContentView so the @BindView fields find their views; the @OnClick
        // handlers are wired here as well.
        ButterKnife.bind(this);

        continst = this;
        act_send_tiket = this;
        sharedPreference = new ClsSharedPreference(continst);
        // finish() does not end onCreate, so return here to skip the steps below for a user who
        // is not logged in.
        if (!sharedPreference.isLoggedIn()) {
            Global.showdialogin(continst);

            Act_Send_Tiket.this.finish();
            return;
        }
        // type_tiket selects one of "training", "tiket", "comment" or "reply" below; product_uuid
        // is the target for training and comment posts, and messageTitle_uuid for replies.
        type_tiket = getIntent().getStringExtra("type_tiket");
        product_uuid = getIntent().getStringExtra("product_uuid");
        messageTitle_uuid = getIntent().getStringExtra("messageTitle_uuid");


        // Training posts and comments hide both the category and the title rows, so only the
        // description is entered; a question keeps both visible.
        if (type_tiket.equals("training")) {
            tvTitle.setText(R.string.send_discuss);
            rl_category.setVisibility(View.GONE);
            rl_title.setVisibility(View.GONE);
            type_message = 2;
            isPublic = 1;
        } else if (type_tiket.equals("tiket")) {

            tvTitle.setText(R.string.send_question);
            rl_category.setVisibility(View.VISIBLE);
            type_message = 0;
            isPublic = 0;
        } else if (type_tiket.equals("comment")) {
            tvTitle.setText(R.string.send_comment);
            rl_category.setVisibility(View.GONE);
            rl_title.setVisibility(View.GONE);
            type_message = 2;
            isPublic = 0;
        } else if (type_tiket.equals("reply")) {
            tvTitle.setText(R.string.send_reply);
            rl_category.setVisibility(View.GONE);
            rl_title.setVisibility(View.GONE);
            type_message = 1;
            isPublic = 0;
        }


        // Starts 120 pixels below the resting place and slides up to it; animationGoBottom does
        // the reverse.
        animationGoTop = new TranslateAnimation(0, 0, 120, 0);
        animationGoTop.setDuration(500);

        animationGoBottom = new TranslateAnimation(0, 0, 0, 120);
        animationGoBottom.setDuration(500);


        ((Global) getApplication()).getApplicationComponent().inject_creat_message(this);

        // Built only after injection so each presenter receives the injected Retrofit interface.
        // The category presenter may be rebuilt later by the retry handlers.
        sendTiketPresenter = new SendTiketPresenter(retrofitApiInterface, this, this, continst);
        getCategoryPresenter = new GetCategoryPresenter(retrofitApiInterface, this, this);
        uploadQuestionPresenter = new UploadQuestionPresenter(retrofitApiInterface, this, this, this);


        // Offline, no request is made; the retry text is shown so the user can call
        // tv_retrycategory once connected.
        if (Global.NetworkConnection()) {
            getCategoryPresenter.GetCategory(sharedPreference.get_api_token(), sharedPreference.get_uuid());
        } else {
            tv_retrycategory.setVisibility(View.VISIBLE);
        }
    }


    /**
     * Reads title and description from the fields, then needs a network connection and no running
     * upload. Comment: sends when file_uuid is non-empty or the text has at least 3 characters.
     * Reply: same rule, but only a null file_uuid triggers the length check. Training: targets
     * product_uuid and sends a file when an image or uri exists, else text of 3 or more
     * characters. Any other type targets category_uuid and needs both description and title of 3
     * or more characters when no file is attached; title "ab" with description "hello" gives the
     * title toast.
     */
    private void validation(Uri uri) {

        title = et_title.getText().toString();
        description = et_description.getText().toString();
        if (Global.NetworkConnection()) {

            if (!uploadingFile) {
                if (type_tiket.equals("comment")) {
                    // A null or empty file_uuid falls through to the length check; description
                    // "hi" (2 characters) with no file gives the toast.
                    if (file_uuid != null && !file_uuid.equals("")) {
                        uploadQuestionPresenter.Create_Msessage_Comment(sharedPreference.get_api_token(), sharedPreference.get_uuid(), "", et_description.getText().toString(), type_message,
                                product_uuid, file_uuid);

                    } else if (description.length() >= 3) {
                        uploadQuestionPresenter.Create_Msessage_Comment(sharedPreference.get_api_token(), sharedPreference.get_uuid(), "", et_description.getText().toString(), type_message,
                                product_uuid, file_uuid);

                    } else {
                        Toast.makeText(continst, "لطفا متن  خود را وارد نمایید", Toast.LENGTH_SHORT).show();
                    }
                } else if (type_tiket.equals("reply")) {
                    // A file_uuid set by Upload_Media skips the length check, so a reply with a
                    // file can go with an empty description.
                    if (file_uuid == null) {
                        if (description.length() >= 3) {
                            uploadQuestionPresenter.CreateMessage(sharedPreference.get_api_token(), sharedPreference.get_uuid(), "", et_description.getText().toString(), type_message,
                                    messageTitle_uuid, file_uuid);
                        } else {
                            Toast.makeText(continst, "لطفا متن  خود را وارد نمایید", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        uploadQuestionPresenter.CreateMessage(sharedPreference.get_api_token(), sharedPreference.get_uuid(), "", et_description.getText().toString(), type_message,
                                messageTitle_uuid, file_uuid);
                    }
                } else if (type_tiket.equals("training")) {
                    // The image wins over a Uri. onActivityResult clears the other fields when an
                    // image is picked, so the uri passed with it is null.
                    if (uriImage != null) {
                        sendTiketPresenter.Create_MessageTitle_File(sharedPreference.get_api_token(), sharedPreference.get_uuid(), uri, product_uuid, title, description, type, uriImage, type_message, isPublic);

                    } else if (uri != null) {
                        sendTiketPresenter.Create_MessageTitle_File(sharedPreference.get_api_token(), sharedPreference.get_uuid(), uri, product_uuid, title, description, type, null, type_message, isPublic);

                    } else {
                        if (description.length() >= 3) {
                            sendTiketPresenter.Create_MessageTitle_Text(sharedPreference.get_api_token(), sharedPreference.get_uuid(), product_uuid, title, description, type_message, isPublic);
                        } else {
                            Toast.makeText(continst, "لطفا متن سوال خود را وارد نمایید", Toast.LENGTH_SHORT).show();
                        }
                    }
                } else {
                    // Covers "tiket" and any other type_tiket value; the target is category_uuid,
                    // which stays null until the spinner reports a selection.
                    if (uriImage != null) {
                        sendTiketPresenter.Create_MessageTitle_File(sharedPreference.get_api_token(), sharedPreference.get_uuid(), uri, category_uuid, title, description, type, uriImage, type_message, isPublic);
                    } else if (uri != null) {
                        sendTiketPresenter.Create_MessageTitle_File(sharedPreference.get_api_token(), sharedPreference.get_uuid(), uri, category_uuid, title, description, type, null, type_message, isPublic);
                    } else {
                        {
                            // Both checks count characters with String.length, whitespace
                            // included, so three spaces pass as 3.
                            if (description.length() >= 3) {
                                if (title.length() >= 3) {
                                    sendTiketPresenter.Create_MessageTitle_Text(sharedPreference.get_api_token(), sharedPreference.get_uuid(), category_uuid, title, description, type_message, isPublic);

                                } else {
                                    Toast.makeText(continst, "لطفا موضوع سوال خود را وارد نمایید", Toast.LENGTH_SHORT).show();
                                }
                            } else {
                                Toast.makeText(continst, "لطفا متن سوال خود را وارد نمایید", Toast.LENGTH_SHORT).show();
                            }
                        }
                    }
                }
            } else {
                Toast.makeText(continst, "در حال آپلود . منتظر بمانید", Toast.LENGTH_SHORT).show();

            }
        } else {
            Toast.makeText(continst, R.string.check_net, Toast.LENGTH_SHORT).show();
        }
    }


    /**
     * Swaps the submit text for the progress indicator. INVISIBLE keeps the text's space in the
     * layout, while GONE in removeWaitSendMsg drops the indicator's.
     */
    @Override
    public void showWaitSendMsg() {
        pb_submit.setVisibility(View.VISIBLE);
        tv_submit.setVisibility(View.INVISIBLE);
    }

    @Override
    public void removeWaitSendMsg() {
        pb_submit.setVisibility(View.GONE);
        tv_submit.setVisibility(View.VISIBLE);
    }

    @Override
    public void onFailureSendMsg(String t) {
        Toast.makeText(this, R.string.errorserver, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onServerFailureSendMsg(Ser_Status_Change ser_status_change) {
        Toast.makeText(this, R.string.error_server_Failure, Toast.LENGTH_SHORT).show();
    }

    /**
     * On success the reload flag is stored in shared preferences and Dialog_Ok is opened with
     * type_tiket as its "type" extra; this activity is not finished here.
     */
    @Override
    public void Upload_Question(Ser_Status_Change ser_status_change) {
        sharedPreference.setReloadTicket(true);
        Intent intent = new Intent(continst, Dialog_Ok.class);
        intent.putExtra("type", type_tiket);
        startActivity(intent);

    }


    /**
     * Called when an upload starts. Setting uploadingFile here is what makes validation refuse to
     * submit until the upload ends.
     */
    @Override
    public void showWaitUploadMedia() {
        Toast.makeText(continst, "در انتظار اپلود", Toast.LENGTH_SHORT).show();
        uploadingFile = true;
        rl_upload.setVisibility(View.VISIBLE);
        rl_upload.startAnimation(animationGoTop);
    }

    /**
     * Hides the panel and clears uploadingFile so a submit can go through.
     */
    @Override
    public void removeWaitUploadMedia() {
        rl_upload.setVisibility(View.GONE);
        uploadingFile = false;
        rl_upload.startAnimation(animationGoTop);

    }

    /**
     * Resets all attachment state through cancelUpload, so the user can pick a file again or send
     * text only.
     */
    @Override
    public void onFailureUploadMedia(String t) {
        Toast.makeText(this, R.string.errorserver, Toast.LENGTH_SHORT).show();
        cancelUpload();
    }

    @Override
    public void onServerFailureUploadMedia(Ser_Upload_File ser_upload_file) {
        Toast.makeText(this, R.string.error_server_Failure, Toast.LENGTH_SHORT).show();
        cancelUpload();
    }

    /**
     * Keeps the server's uuid for the uploaded file; validation passes it with a later comment or
     * reply.
     */
    @Override
    public void Upload_Media(Ser_Upload_File ser_upload_file) {
        file_uuid = ser_upload_file.getFile_uuid();
    }


    /**
     * Overload for the Ser_Status_Change form of a server failure; it handles it like the
     * Ser_Upload_File form.
     */
    @Override
    public void onServerFailureUploadMedia(Ser_Status_Change ser_upload_file) {
        Toast.makeText(this, R.string.error_server_Failure, Toast.LENGTH_SHORT).show();
        cancelUpload();
    }

    /**
     * Success through this overload is handled like Response and Upload_Question: reload flag,
     * then Dialog_Ok.
     */
    @Override
    public void Upload_Media(Ser_Status_Change ser_status_change) {
        sharedPreference.setReloadTicket(true);
        Intent intent = new Intent(continst, Dialog_Ok.class);
        intent.putExtra("type", type_tiket);
        startActivity(intent);
    }

    @Override
    public void showWait_percent(int percent) {
        pv_uploadImage.setProgress((float) percent / 100);
        tv_progress_percentage.setText(percent + "%");
    }

    /**
     * ShowWait and RemoveWait toggle the same submit button and indicator as showWaitSendMsg and
     * removeWaitSendMsg, serving the other view interface.
     */
    @Override
    public void ShowWait() {
        pb_submit.setVisibility(View.VISIBLE);
        tv_submit.setVisibility(View.INVISIBLE);
    }

    @Override
    public void RemoveWait() {
        pb_submit.setVisibility(View.GONE);
        tv_submit.setVisibility(View.VISIBLE);
    }

    @Override
    public void OnFailure(String t) {
        Toast.makeText(continst, R.string.errorserver, Toast.LENGTH_SHORT).show();

    }

    @Override
    public void OnServerFailure(Ser_Status_Change ser_status_change) {
        Toast.makeText(continst, R.string.error_server_Failure, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void Response(Ser_Status_Change ser_status_change) {
        sharedPreference.setReloadTicket(true);
        Intent intent = new Intent(continst, Dialog_Ok.class);
        intent.putExtra("type", type_tiket);
        startActivity(intent);
    }

    /**
     * Each case only shows a toast and returns; nothing is retried. The length check guards
     * against an empty result array, which Android delivers when the request is interrupted.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        switch (requestCode) {
            case PERMISSION_WRITE_REQUEST_CODE: {
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    Toast.makeText(continst, "دسترسی ثبت شد", Toast.LENGTH_SHORT).show();
                    // permission was granted
                } else {
                    Toast.makeText(continst, "دسترسی به نوشتن بر روی کارت حافظه برای برنامه نیاز است", Toast.LENGTH_SHORT).show();
                }
                return;
            }
            case PERMISSION_READ_REQUEST_CODE: {
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    Toast.makeText(continst, "دسترسی ثبت شد", Toast.LENGTH_SHORT).show();
                    // permission was granted
                } else {
                    Toast.makeText(continst, "دسترسی به خواندن محتوا از کارت حافظه برای برنامه نیاز است", Toast.LENGTH_SHORT).show();
                }
                return;
            }
            case PERMISSION_REQUEST_PARTIAL_WAKE_LOCK: {
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    Toast.makeText(continst, "دسترسی ثبت شد", Toast.LENGTH_SHORT).show();
                    // permission was granted
                } else {
                    Toast.makeText(continst, "دسترسی WAKE_LOCK برای برنامه نیاز است", Toast.LENGTH_SHORT).show();
                }
                return;
            }
        }
    }


    /**
     * Only RESULT_OK is handled; requestCode is not inspected. file_type picks the branch,
     * file_volume must be a decimal string for Long.parseLong and is shown as KB, and file_uri
     * becomes a File for images and a Uri for voice and video.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        if (resultCode == RESULT_OK) {

            if (data.getStringExtra("file_type").equals("image")) {
                type = "image";
                sizeFile = Long.parseLong(data.getStringExtra("file_volume"));
                uriImage = new File(data.getStringExtra("file_uri"));
                uriVoice = null;
                uriVideo = null;
                tv_warn_upload.setTextColor(getResources().getColor(R.color.colorPrimary));
                iv_media.setImageDrawable(getResources().getDrawable(R.drawable.ic_add_filefull));
                tv_warn_upload.setText("حجم تصویر انتخابی شما  KB" + sizeFile);

                // Only comments and replies upload immediately; for the other types the file waits
                // until submit, where validation hands it to sendTiketPresenter.
                if (type_tiket.equals("comment") || type_tiket.equals("reply")) {
                    uploadQuestionPresenter.UploadFile(sharedPreference.get_api_token(), sharedPreference.get_uuid(),
                            null, uriImage, type);
                }

            } else if (data.getStringExtra("file_type").equals("voice")) {
                type = "voice";
                sizeFile = Long.parseLong(data.getStringExtra("file_volume"));
                uriVoice = Uri.parse(data.getStringExtra("file_uri"));
                uriImage = null;
                uriVideo = null;
                tv_warn_upload.setTextColor(getResources().getColor(R.color.colorPrimary));
                iv_media.setImageDrawable(getResources().getDrawable(R.drawable.ic_add_filefull));
                tv_warn_upload.setText("حجم صوت انتخابی شما  KB" + sizeFile);
                if (type_tiket.equals("comment") || type_tiket.equals("reply")) {
                    uploadQuestionPresenter.UploadFile(sharedPreference.get_api_token(), sharedPreference.get_uuid(),
                            uriVoice, null, type);
                }
            } else if (data.getStringExtra("file_type").equals("video")) {
                type = "video";
                sizeFile = Long.parseLong(data.getStringExtra("file_volume"));
                uriVideo = Uri.parse(data.getStringExtra("file_uri"));
                uriImage = null;
                uriVoice = null;
                tv_warn_upload.setTextColor(getResources().getColor(R.color.colorPrimary));
                iv_media.setImageDrawable(getResources().getDrawable(R.drawable.ic_add_filefull));
                tv_warn_upload.setText("حجم ویدئو انتخابی شما  KB" + sizeFile);
                if (type_tiket.equals("comment") || type_tiket.equals("reply")) {
                    uploadQuestionPresenter.UploadFile(sharedPreference.get_api_token(), sharedPreference.get_uuid(),
                            uriVideo, null, type);
                }
            }

        }
    }


    /**
     * Returns the instance registered in onCreate; null before any instance is created and after
     * the registered one is destroyed.
     */
    public static Act_Send_Tiket getInstance() {
        return act_send_tiket;
    }

    @Override
    protected void onDestroy() {
        // Clears the static only if it still points at this instance, so destroying an older
        // activity does not wipe a newer one's reference.
        if (act_send_tiket == this) {
            act_send_tiket = null;
        }
        super.onDestroy();
    }

    /**
     * Confirmation dialog: the OK listener dismisses and then calls cancelUpload, while the cancel
     * listener only dismisses and lets the upload continue.
     */
    private void dialogCancelUpload() {
        Dialog_CustomeInst = new Dialog_Custom(continst, view -> {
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
     * Returns the screen to its text-only state: no picked file, no file_uuid, type "text",
     * default upload hint and icon, upload panel hidden.
     */
    private void cancelUpload() {
        uploadingFile = false;
        uriImage = null;
        uriVoice = null;
        uriVideo = null;
        file_uuid = null;
        type = "text";
        tv_warn_upload.setText("افزودن فایل به صورت (عکس،ویدئو،صوت)");
        tv_warn_upload.setTextColor(getResources().getColor(R.color.gray_878787));
        iv_media.setImageDrawable(getResources().getDrawable(R.drawable.ic_add_file));
        rl_upload.setVisibility(View.GONE);
        rl_upload.startAnimation(animationGoBottom);
        // This stops work on sendTiketPresenter and on uploadQuestionPresenter, which runs the
        // comment and reply uploads.
        sendTiketPresenter.onDestroy();
        uploadQuestionPresenter.onDestroy();
    }

    /**
     * Clears the stored login and starts Splash as a new task that clears this task's back stack,
     * then finishes this activity.
     */
    @Override
    public void SetLogOut() {
        sharedPreference.logoutUser();
        Intent intent = new Intent(this, Splash.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_FROM_BACKGROUND);
        startActivity(intent);

        Act_Send_Tiket.this.finish();
    }


    /**
     * While categories load, the spinner is disabled and the retry text hidden so a second request
     * is not started from it.
     */
    @Override
    public void showWaitCategory() {
        pb_category.setVisibility(View.VISIBLE);
        sp_category.setEnabled(false);
        tv_retrycategory.setVisibility(View.GONE);

    }

    @Override
    public void removeWaitCategory() {
        pb_category.setVisibility(View.GONE);
        sp_category.setEnabled(true);
    }

    /**
     * A network failure shows the retry text so the user can request the categories again.
     */
    @Override
    public void onFailureCategory(String t) {
        Toast.makeText(this, R.string.errorserver, Toast.LENGTH_SHORT).show();
        tv_retrycategory.setVisibility(View.VISIBLE);
    }

    @Override
    public void onServerFailureCategory(Ser_Category ser_cart_factor) {
        Toast.makeText(this, R.string.error_server_Failure, Toast.LENGTH_SHORT).show();
        tv_retrycategory.setVisibility(View.VISIBLE);
    }

    /**
     * The adapter and the listener index the same getData() list, so the selected position maps
     * straight to its uuid; category_uuid then feeds the question branch of validation.
     */
    @Override
    public void GetCategory(final Ser_Category ser_categories) {
        adapterCategory = new AdapterCategory(this, R.layout.spinner_category, ser_categories.getData());
        sp_category.setAdapter(adapterCategory);
        sp_category.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                category_uuid = ser_categories.getData().get(position).getUuid();


            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });


    }


}
