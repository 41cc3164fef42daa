/*
 * Screen where the user writes a question, can attach a file, and sends both to the server. The
 * intent extra "type_tiket" decides in onCreate whether the category row shows and what number
 * goes out as the course. Attaching opens a file-type picker, and its result is uploaded through
 * SendQuestionPresenter; the returned file uuid is kept and sent with the question once submit
 * passes validation. The presenter reports back through the SendQuestionView and UnauthorizedView
 * callbacks: progress, waiting state, failures, success (which opens a confirmation screen and
 * closes this one) and logout.
 */
package garvidor.company.agaahimaali.Project.Teacher.Send_Question;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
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

import garvidor.company.agaahimaali.BaseModels.Ser_Status_Change;
import garvidor.company.agaahimaali.BaseModels.Ser_Upload_File;
import garvidor.company.agaahimaali.Component.ClsSharedPreference;
import garvidor.company.agaahimaali.Component.Dialog_Custom;
import garvidor.company.agaahimaali.Component.FileUtils;
import garvidor.company.agaahimaali.Component.Global;
import garvidor.company.agaahimaali.Network.RetrofitApiInterface;
import garvidor.company.agaahimaali.Project.Category.AdapterCategory;
import garvidor.company.agaahimaali.Project.Category.GetCategoryPresenter;
import garvidor.company.agaahimaali.Project.Splash.Splash;
import garvidor.company.agaahimaali.Project.Tiket.Dialog.Dialog_Ok;
import garvidor.company.agaahimaali.Project.Tiket.Dialog.Dialog_SelectTypeFile;
import garvidor.company.agaahimaali.R;
import garvidor.company.agaahimaali.Srtuctures.UnauthorizedView;

public class Act_Send_Question extends AppCompatActivity implements SendQuestionView, UnauthorizedView {

    /**
     * Static handle that getInstance returns; it points at the most recently created instance.
     */
    public static Act_Send_Question act_send_tiket;
    @BindView(R.id.iv_media_question)
    ImageView iv_media;
    @BindView(R.id.tv_retrycategory)
    TextView tv_retrycategory;
    @BindView(R.id.pv_uploadImage)
    ProgressView pv_uploadImage;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tv_progress_percentage)
    TextView tv_progress_percentage;
    @BindView(R.id.tv_warn_upload_file_question)
    TextView tv_warn_upload;
    @BindView(R.id.tv_submit)
    TextView tv_submit;
    @BindView(R.id.sp_category)
    Spinner sp_category;
    @BindView(R.id.rl_category)
    RelativeLayout rl_category;
    @BindView(R.id.rl_upload)
    RelativeLayout rl_upload;
    @BindView(R.id.pb_category)
    AVLoadingIndicatorView pb_category;
    @BindView(R.id.pb_submit)
    AVLoadingIndicatorView pb_submit;
    @BindView(R.id.et_title)
    EditText et_title;
    @BindView(R.id.et_description)
    EditText et_description;
    @Inject
    RetrofitApiInterface retrofitApiInterface;
    /**
     * Static, so its value is shared by every instance; cancelUpload resets it to false.
     */
    public static boolean uploadingFile = false;
    private ClsSharedPreference sharedPreference;
    private Context continst;
    private long sizeFile = 0;
    private Animation animationGoTop;
    private Animation animationGoBottom;
    /**
     * 01 and 02 are octal literals equal to 1 and 2; these codes choose the branch in
     * onRequestPermissionsResult.
     */
    private final int PERMISSION_WRITE_REQUEST_CODE = 01;
    private final int PERMISSION_READ_REQUEST_CODE = 02;
    private static final int PERMISSION_REQUEST_PARTIAL_WAKE_LOCK = 3;
    private AdapterCategory adapterCategory;
    private SendQuestionPresenter sendTiketPresenter;
    private GetCategoryPresenter getCategoryPresenter;
    private String product_uuid;
    private String type_tiket;
    /**
     * Sent as the course argument. It stays 0 unless the screen was opened with type_tiket
     * "teacher", which sets it to 1.
     */
    private int type;

    @OnClick(R.id.ivBack)
    public void Back() {
        finish();
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    @OnClick({R.id.tvAll_tryconnection, R.id.tvRetry})
    public void tvAll_tryconnection() {
    }

    @OnClick(R.id.tv_retrycategory)
    public void tv_retrycategory() {
    }

    @OnClick(R.id.rl_addfile)
    public void rl_addfile() {
        // Opens the file-type picker with request code 1; its answer arrives in onActivityResult,
        // which uploads the chosen file.
        startActivityForResult(new Intent(continst, Dialog_SelectTypeFile.class), 1);
    }

    @OnClick(R.id.tv_submit)
    public void tv_submit() {
        validation();
    }

    /**
     * file_uuid starts as a single space and is sent unchanged when no upload has succeeded;
     * Upload_Media replaces it with the server's uuid.
     */
    private String title = "", description = "", file_uuid = " ";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_send_teacher_question);
        // Binding must come before any view field is touched below, or those fields are still
        // null.
        ButterKnife.bind(this);
        continst = this;
        // Static reference kept for getInstance(); it is cleared when this instance is destroyed.
        act_send_tiket = this;
        sharedPreference = new ClsSharedPreference(continst);
        tvTitle.setText(R.string.send_question);
        // Any value other than "teacher" keeps the category row visible and leaves type at 0.
        type_tiket = getIntent().getStringExtra("type_tiket");
        if (type_tiket.equals("teacher")){
            rl_category.setVisibility(View.GONE);
            type=1;
        }else {
            rl_category.setVisibility(View.VISIBLE);
        }

        // Slides from 120 pixels below into the resting position in 500 ms (00 is zero);
        // animationGoBottom does the reverse.
        animationGoTop = new TranslateAnimation(0, 0, 120, 00);
        animationGoTop.setDuration(500);
        animationGoBottom = new TranslateAnimation(0, 0, 0, 120);
        animationGoBottom.setDuration(500);
        ((Global) getApplication()).getApplicationComponent().inject_creat_questin(this);
        // Built after the injection call above so it receives the filled-in retrofitApiInterface;
        // this activity serves as both the view and the logout callback.
        sendTiketPresenter = new SendQuestionPresenter(retrofitApiInterface, this, this, continst);
    }

    /**
     * Only the description is checked, and it needs at least 3 characters without trimming: "ab"
     * is rejected but three spaces pass, and the title may be empty. With no network a toast is
     * shown and nothing is sent.
     */
    private void validation() {
        title = et_title.getText().toString();
        description = et_description.getText().toString();
        if (description.length() >= 3) {
            if (Global.NetworkConnection()) {
                sendTiketPresenter.message_create_teacher(sharedPreference.get_api_token(),
                        sharedPreference.get_uuid(), title, description, type, file_uuid);
            } else {
                Toast.makeText(continst, R.string.check_net, Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(continst, "لطفا متن سوال خود را وارد نمایید", Toast.LENGTH_SHORT).show();
        }

    }

    @Override
    public void showWait_percent(int percent) {
        // Turns a 0–100 percentage into the 0–1 fraction the progress view takes; for example, 45
        // becomes 0.45 and the label reads "45%".
        pv_uploadImage.setProgress(percent / 100f);
        tv_progress_percentage.setText(percent + "%");
    }

    @Override
    public void ShowWait() {
        // Swaps the submit button for the loading indicator, and RemoveWait swaps them back;
        // INVISIBLE keeps the button's space in the layout.
        pb_submit.setVisibility(View.VISIBLE);
        tv_submit.setVisibility(View.INVISIBLE);
    }

    @Override
    public void RemoveWait() {
        pb_submit.setVisibility(View.GONE);
        tv_submit.setVisibility(View.VISIBLE);
    }

    @Override
    public void OnFailure(String failure) {
        // The message passed in is ignored; the user sees only the generic server error string.
        Toast.makeText(continst, R.string.errorserver, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void OnServerFailure(Ser_Status_Change failure) {
        Toast.makeText(continst, R.string.error_server_Failure, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void Response(Ser_Status_Change response) {
        // Sets the reload flag in shared preferences, then opens the confirmation screen with type
        // "teacher" and closes this activity.
        sharedPreference.setReloadTicket(true);
        Intent intent = new Intent(continst, Dialog_Ok.class);
        intent.putExtra("type", "teacher");
        startActivity(intent);
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // requestCode is not examined, so any RESULT_OK result is treated as the picker's answer.
        // A "video" type resolves the "file_uri" string as a Uri through FileUtils.getFile; any
        // other type treats it as a file path.
        if (resultCode == RESULT_OK) {
            String uri = data.getStringExtra("file_uri");
            sendTiketPresenter.UploadFile(sharedPreference.get_api_token(), sharedPreference.get_uuid(),
                    data.getStringExtra("file_type").equals("video") ? FileUtils.getFile(continst, Uri.parse(uri)) : new File(uri));
        }
    }

    @Override
    public void Upload_Media(Ser_Upload_File response) {
        // The uuid kept here is what validation later sends with the question; the icon change
        // shows that a file is attached.
        file_uuid = response.getFile_uuid();
        iv_media.setImageDrawable(getResources().getDrawable(R.drawable.ic_add_filefull));
    }

    // call if permission Result
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Each known code shows one toast on grant and another, saying the permission is needed,
        // when it is denied or grantResults is empty; unknown codes do nothing.
        switch (requestCode) {
            case PERMISSION_WRITE_REQUEST_CODE: {
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    Toast.makeText(continst, "دسترسی ثبت شد", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(continst, "دسترسی به نوشتن بر روی کارت حافظه برای برنامه نیاز است", Toast.LENGTH_SHORT).show();
                }
                break;
            }
            case PERMISSION_READ_REQUEST_CODE: {
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    Toast.makeText(continst, "دسترسی ثبت شد", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(continst, "دسترسی به خواندن محتوا از کارت حافظه برای برنامه نیاز است", Toast.LENGTH_SHORT).show();
                }
                break;
            }
            case PERMISSION_REQUEST_PARTIAL_WAKE_LOCK: {
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    Toast.makeText(continst, "دسترسی ثبت شد", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(continst, "دسترسی WAKE_LOCK برای برنامه نیاز است", Toast.LENGTH_SHORT).show();
                }
                break;
            }

        }

    }

    //  return instance of this activity
    public static Act_Send_Question getInstance() {
        // Returns null once the instance it pointed to has been destroyed.
        return act_send_tiket;
    }

    private Dialog_Custom Dialog_CustomeInst;

    // cancel upload file confirmation
    private void dialogCancelUpload() {
        // The first listener confirms by closing the dialog and then calling cancelUpload; the
        // second only closes the dialog.
        Dialog_CustomeInst = new Dialog_Custom(continst, v -> {

            Dialog_CustomeInst.dismiss();
            cancelUpload();

        }, v -> {

            Dialog_CustomeInst.dismiss();

        });
        Dialog_CustomeInst.setMessag("آیا مایل به لغو آپلود هستید ؟");
        Dialog_CustomeInst.setOkText("بلی");
        Dialog_CustomeInst.setTitle("لغو آپلود");
        Dialog_CustomeInst.setCancelText("نه ادامه میدهم");
        Dialog_CustomeInst.show();

    }

    private Uri uriVideo = null, uriVoice = null;
    private File uriImage = null;

    /**
     * Hides the upload panel with the downward slide and disposes the presenter's requests, which
     * stops a running upload. Requests that presenter starts afterwards are cancelled as soon as
     * they subscribe.
     */
    private void cancelUpload() {
        uploadingFile = false;
        rl_upload.setVisibility(View.GONE);
        rl_upload.startAnimation(animationGoBottom);
        sendTiketPresenter.onDestroy();


    }

    @Override
    public void SetLogOut() {
        // Clears the stored login through logoutUser, then restarts at the splash screen; NEW_TASK
        // with CLEAR_TASK removes every activity in the task, so Back cannot return here.
        sharedPreference.logoutUser();
        Intent intent = new Intent(this, Splash.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                Intent.FLAG_ACTIVITY_CLEAR_TASK |
                Intent.FLAG_FROM_BACKGROUND);
        startActivity(intent);
        finish();
    }

    @Override
    protected void onDestroy() {
        // Disposing pending requests keeps their callbacks from reaching the views of a destroyed
        // activity.
        if (sendTiketPresenter != null) {
            sendTiketPresenter.onDestroy();
        }
        // The check stops an older instance being destroyed from wiping the static reference a
        // newer instance has set.
        if (act_send_tiket == this) {
            act_send_tiket = null;
        }
        super.onDestroy();
    }

}
