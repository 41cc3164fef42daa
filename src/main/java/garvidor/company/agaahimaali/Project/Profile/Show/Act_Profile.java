/*
 * Activity that shows the signed-in user's profile and lets them edit first name, last name, a
 * one-time referral code and the avatar. onCreate checks the login, injects the Retrofit interface
 * and builds a ProfilePresenter with this activity as both its ProfileView and UnauthorizedView,
 * then loads the profile. Each user action calls a presenter method with the api token and uuid
 * from ClsSharedPreference. Results come back through the ProfileView callbacks (wait,
 * remove-wait, failure, server-failure, response) for load, upload, delete and each edit. The
 * uploadingFile flag and the stored photo path in shared preferences are the state that ties
 * picking, uploading and cancelling together.
 */
package garvidor.company.agaahimaali.Project.Profile.Show;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.rey.material.widget.ProgressView;
import com.wang.avi.AVLoadingIndicatorView;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import java.io.File;

import javax.inject.Inject;

import pl.aprilapps.easyphotopicker.DefaultCallback;
import pl.aprilapps.easyphotopicker.EasyImage;

import garvidor.company.agaahimaali.Component.ClsSharedPreference;
import garvidor.company.agaahimaali.Component.Dialog_Custom;
import garvidor.company.agaahimaali.Component.Global;
import garvidor.company.agaahimaali.Network.RetrofitApiInterface;
import garvidor.company.agaahimaali.Project.BottomSheet_Import_Loader;
import garvidor.company.agaahimaali.Project.Login_Activation_Register.Model.Ser_User_Show;
import garvidor.company.agaahimaali.Project.Login_Activation_Register.Model.Ser_User_Update;
import garvidor.company.agaahimaali.Project.Profile.Models.Ser_Delete_Image;
import garvidor.company.agaahimaali.Project.Profile.Models.Ser_User_Upload_Image;
import garvidor.company.agaahimaali.Project.Splash.Splash;
import garvidor.company.agaahimaali.R;
import garvidor.company.agaahimaali.Srtuctures.UnauthorizedView;

public class Act_Profile  extends AppCompatActivity implements ProfileView, UnauthorizedView {
    /**
     * The activity itself, set in onCreate and used as the Context for toasts, dialogs, permission
     * checks and Glide.
     */
    private Context contInst;
    private ProfilePresenter presenter;
    /**
     * Slide animations for the upload panel rl_upload, built in onCreate; goTop brings it up,
     * goBottom takes it down.
     */
    private Animation animationGoTop,animationGoBottom;
    /**
     * Shared by both confirmation dialogs; their lambdas read this field to dismiss, so it must
     * still point at the dialog that is showing when a button is tapped.
     */
    private  Dialog_Custom Dialog_CustomeInst;
    /**
     * True from showWaitUpload until removeWaitUpload, either upload failure or cancelUpload;
     * while true, getImageforUpload refuses to open the picker.
     */
    private boolean uploadingFile = false;
    /**
     * Chooses the branch in cancelUpload: 0 clears the stored photo, any other value restores it.
     */
    private int type=0;

    /**
     * Filled by the application component in onCreate and handed to the presenter, so it must be
     * injected before the presenter is built.
     */
    @Inject
    RetrofitApiInterface retrofitApiInterface;

    @BindView(R.id.iv_edit_family)
    ImageView iv_edit_family;

    @BindView(R.id.iv_edit_name)
    ImageView iv_edit_name;

    @BindView(R.id.iv_user)
    ImageView iv_user;

    @BindView(R.id.iv_delete_pic)
    ImageView iv_Del;

    @BindView(R.id.tv_change_pic)
    TextView tv_change_pic;

    @BindView(R.id.tv_submit)
    TextView tv_submit;


    @BindView(R.id.pb_submit)
    AVLoadingIndicatorView pb_submit;

    @BindView(R.id.cl_submit)
    ConstraintLayout cl_submit;

    @BindView(R.id.pb_editname)
    AVLoadingIndicatorView pb_editname;

    @BindView(R.id.pb_editfamily)
    AVLoadingIndicatorView pb_editfamily;

    @BindView(R.id.rlNoWifi)
    RelativeLayout rlNoWifi;

    @BindView(R.id.rlLoading)
    RelativeLayout rlLoading;

    @BindView(R.id.rlRetry)
    RelativeLayout rlRetry;

    @BindView(R.id.scroll)
    NestedScrollView scroll;

    @BindView(R.id.tv_progress_percentage)
    TextView tv_progress_percentage;

    @BindView(R.id.tvTitle)
    TextView tvTitle;

    @BindView(R.id.rlBgUpload)
    RelativeLayout rlBgUpload;

    @BindView(R.id.rl_upload)
    RelativeLayout rl_upload;

    @BindView(R.id.pv_uploadImage)
    ProgressView pv_uploadImage;

    @BindView(R.id.et_fname)
    EditText et_fname;

    @BindView(R.id.et_lname)
    EditText et_lname;

    @BindView(R.id.tv_call)
    TextView tv_call;

    @BindView(R.id.et_code)
    EditText et_code;

    @BindView(R.id.tv_reagent_code_description)
    TextView tv_reagent_code_description;

    /**
     * Created in onCreate before the login check; it supplies the token and uuid for every
     * presenter call and holds the cached photo path, names and reload flag.
     */
    private ClsSharedPreference sharedPreference;

    /**
     * The label and its underline view both start the same pick-and-upload flow.
     */
    @OnClick({R.id.tv_change_pic, R.id.tv_change_pic_line})
    public void tv_change_pic() {
        getImageforUpload();
    }

    /**
     * Both retry buttons rerun getInfo, which checks the network again before sending.
     */
    @OnClick({R.id.tvAll_tryconnection, R.id.tv_tryconnection})
    public void tvAll_tryconnection(View view) {
        getInfo();
    }

    /**
     * The delete request is not sent here; it goes out only from the OK button of the confirmation
     * dialog.
     */
    @OnClick(R.id.iv_delete_pic)
    public void delete_photo() {
        dialogCancelDelete();
    }

    /**
     * Cancelling also goes through a confirmation dialog, which then calls cancelUpload.
     */
    @OnClick(R.id.iv_cancel_upload)
    public void onClickIvCancel_upload(View view) {
        dialogCancelUpload();
    }

    @OnClick(R.id.haderBar_back)
    void iv_back() {
        finish();
    }

    /**
     * The enabled state of et_fname doubles as edit mode: the first tap enables the field and
     * swaps the icon, the second tap disables it and submits. A name shorter than three
     * characters, e.g. "Al" with length 2, is not sent; the field is re-enabled with a toast so
     * the user can keep typing.
     */
    @OnClick(R.id.iv_edit_name)
    void iv_edit_name() {
        if(et_fname.isEnabled()){
            et_fname.setEnabled(false);
            iv_edit_name.setImageDrawable(getResources().getDrawable(R.drawable.ic_edit_profile));
            if(Global.NetworkConnection()){
                if(et_fname.length()>=3){
                    // The update carries both current names and an empty code string, so the
                    // server gets the whole record, not only the changed field.
                    presenter.Update_name(sharedPreference.get_api_token(), sharedPreference.get_uuid(), et_fname.getText().toString(), et_lname.getText().toString(), "", Global.ASSIST_AGENT_UUID);
                }else{
                    et_fname.setEnabled(true);
                    Toast.makeText(contInst,"نام نمی تواند کمتر از سه حرف باشد",Toast.LENGTH_SHORT).show();
                    iv_edit_name.setImageDrawable(getResources().getDrawable(R.drawable.ic_edit_pic));
                }
            }else{
                Toast.makeText(contInst,R.string.errorconnection,Toast.LENGTH_SHORT).show();
            }

        }else{
            et_fname.setEnabled(true);
            iv_edit_name.setImageDrawable(getResources().getDrawable(R.drawable.ic_edit_pic));

        }

        String cal= et_fname.getText().toString();
    }


    /**
     * Same toggle-and-submit pattern as iv_edit_name, driven by et_lname's enabled state and
     * checking the last name's length instead.
     */
    @OnClick(R.id.iv_edit_family)
    void iv_edit_family() {
        if(et_lname.isEnabled()){
            et_lname.setEnabled(false);
            iv_edit_family.setImageDrawable(getResources().getDrawable(R.drawable.ic_edit_profile));
            if(Global.NetworkConnection()){
                if(et_lname.length()>=3){
                    presenter.Update_family(sharedPreference.get_api_token(), sharedPreference.get_uuid(), et_fname.getText().toString(), et_lname.getText().toString(), "", Global.ASSIST_AGENT_UUID);
                }else{
                    et_lname.setEnabled(true);
                    Toast.makeText(contInst,"نام خانوادگی نمی تواند کمتر از سه حرف باشد",Toast.LENGTH_SHORT).show();
                    iv_edit_family.setImageDrawable(getResources().getDrawable(R.drawable.ic_edit_pic));
                }
            }else{
                Toast.makeText(contInst,R.string.errorconnection,Toast.LENGTH_SHORT).show();
            }

        }else{
            et_lname.setEnabled(true);
            iv_edit_family.setImageDrawable(getResources().getDrawable(R.drawable.ic_edit_pic));

        }
        String cal= et_lname.getText().toString();
    }


    /**
     * An enabled et_code means no referral code is registered yet (Response enables it only when
     * the server's code is empty). The field is disabled before the request so a second tap cannot
     * resend. It is enabled again on short input, no network, a failure, incorrect_code or a
     * rejected response.
     */
    @OnClick(R.id.tv_submit)
    void tv_submit() {
        if(et_code.isEnabled()){
            et_code.setEnabled(false);
            if(Global.NetworkConnection()){
                if(et_code.length()>=3){
                    presenter.Update_code(sharedPreference.get_api_token(), sharedPreference.get_uuid(), et_fname.getText().toString(), et_lname.getText().toString(), et_code.getText().toString(), Global.ASSIST_AGENT_UUID);
                }else{
                    et_code.setEnabled(true);
                    Toast.makeText(contInst,"کد معرف نمی تواند کمتر از سه حرف باشد",Toast.LENGTH_SHORT).show();
                }
            }else{
                et_code.setEnabled(true);
                Toast.makeText(contInst,R.string.errorconnection,Toast.LENGTH_SHORT).show();
            }

        }else{
            // A disabled field means a code is already registered or a submission is in flight, so
            // the tap only shows a message.
            Toast.makeText(contInst,"نمی توانید کد معرف را تغییر دهید ",Toast.LENGTH_SHORT).show();
        }
        String cal= et_code.getText().toString();
    }



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Layout and ButterKnife binding must come first, because the login check, setSize and
        // getInfo all touch bound views.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profile);
        ButterKnife.bind(this);
        contInst=this;
        sharedPreference = new ClsSharedPreference(this);
        // A logged-out user gets the login dialog and the activity finishes without running the
        // rest of onCreate.
        if (!sharedPreference.isLoggedIn()) {
            // Show the login dialog and finish the activity.
            Global.showdialogin(contInst);
            finish();
            return;
        }

        ((Global) getApplication()).getApplicationComponent().inject_profile_show(this);
        presenter = new ProfilePresenter(retrofitApiInterface, this,this);

        // TranslateAnimation takes fromX, toX, fromY, toY: goTop moves the panel from 120 px below
        // into place, and goBottom moves it from place to 120 px below, each over 500 ms.
        animationGoTop = new TranslateAnimation(0,0,120,0);
        animationGoTop.setDuration(500);
        animationGoBottom = new TranslateAnimation(0,0,0,120);
        animationGoBottom.setDuration(500);

        tvTitle.setText(R.string.profile);

        // Sizing runs before the profile load so the avatar view already has its final size when
        // Glide loads into it.
        setSize();
        getInfo();
    }

    /**
     * Offline, only the no-connection layout is shown and no request is sent; online, the
     * presenter's results arrive through showWait, removeWait, Response, onFailure and
     * onServerFailure.
     */
    private void  getInfo(){
        if(Global.NetworkConnection()){
            presenter.GetInfo(sharedPreference.get_api_token(), sharedPreference.get_uuid());
        }else{
            rlNoWifi.setVisibility(View.VISIBLE);
        }
    }


    /**
     * Read, write and camera permission are checked in that order, and each tap requests only the
     * first one that is missing. The picker sheet opens only when all three are granted, and the
     * picked image returns through onActivityResult.
     */
    public void getImageforUpload(){
        if(!uploadingFile){
            if(Global.checkPermissionReadEx(contInst)){
                if(Global.checkPermissionWriteEx(contInst)){
                    if(Global.checkPermissionCamera(contInst)){
                        BottomSheetDialogFragment bottomSheetDialogFragment = new BottomSheet_Import_Loader();
                        bottomSheetDialogFragment.show(getSupportFragmentManager(), bottomSheetDialogFragment.getTag());
                    }else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        requestPermissions(new String[]{Manifest.permission.CAMERA}, 3);
                    }  }
                else{
                    Global.requestPermissionWriteEx(contInst);
                }
            }
            else{
                Global.requestPermissionReadEx(contInst);
            }
        }else{
            Toast.makeText(contInst,"در حال آپلود . منتظر بمانید",Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * The OK lambda dismisses before calling Delete_Photo; the result arrives in
     * ResponseDeleteAvatar or the delete failure callbacks.
     */
    private void dialogCancelDelete() {
        Dialog_CustomeInst= new Dialog_Custom(contInst,v -> {
            Dialog_CustomeInst.dismiss();
            presenter.Delete_Photo(sharedPreference.get_api_token(), sharedPreference.get_uuid());
        }, v -> Dialog_CustomeInst.dismiss());
        Dialog_CustomeInst.setMessag("آیا مایل به حذف تصویر هستید ؟");
        Dialog_CustomeInst.setOkText("بلی");
        Dialog_CustomeInst.setTitle("حذف تصویر پروفایل");
        Dialog_CustomeInst.setCancelText("خیر");
        Dialog_CustomeInst.show();
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // EasyImage decodes the activity result. A picked file goes straight to the presenter's
        // upload, errors are only printed, and cancelled camera captures are deleted.
        EasyImage.handleActivityResult(requestCode, resultCode, data, this, new DefaultCallback() {

            @Override
            public void onImagePickerError(Exception e, EasyImage.ImageSource source, int type) {
                e.printStackTrace();
            }

            @Override
            public void onImagePicked(File imageFile, EasyImage.ImageSource source, int type) {
                presenter.uploadFilePhoto(sharedPreference.get_api_token(), sharedPreference.get_uuid(), imageFile);
            }

          @Override
            public void onCanceled(EasyImage.ImageSource source, int type) {
                // Remove the photo taken by the camera if it was canceled
                if (source == EasyImage.ImageSource.CAMERA) {
                    File photoFile = EasyImage.lastlyTakenButCanceledPhoto(Act_Profile.this);
                    if (photoFile != null) photoFile.delete();
                }
            }

        });
    }

    /**
     * Resets the upload flag, hides and slides away the panel, then calls presenter.onDestroy(),
     * the same call the activity makes when it is destroyed. After that it resets the avatar
     * shown, using the type field.
     */
    private void cancelUpload(){
        uploadingFile=false;
        rlBgUpload.setVisibility(View.GONE);
        rl_upload.startAnimation(animationGoBottom);
        presenter.onDestroy();
        if (type == 0) {
            iv_Del.setVisibility(View.GONE);
            // The stored photo becomes the empty string, so the Glide call below loads that empty
            // path, with the placeholder shown while loading.
            sharedPreference.SetPhotProfile("");

            Glide.with(this)
                    .load(sharedPreference.getPhotoProfile())
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .circleCrop()
                    .dontAnimate()
                    .placeholder(R.drawable.ic_placeholder_user)
                    .into(iv_user);
        }
        else{
            // Restores the avatar from the stored path; a null or empty path shows the placeholder
            // resource with the delete icon hidden.
            if(sharedPreference.getPhotoProfile()==null || sharedPreference.getPhotoProfile().equals("")){
                iv_Del.setVisibility(View.GONE);
                sharedPreference.SetPhotProfile("");
                iv_user.setImageResource(R.drawable.ic_placeholder_user);
            }else{
                iv_Del.setVisibility(View.VISIBLE);
                Glide.with(this)
                        .load(sharedPreference.getPhotoProfile())
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .circleCrop()
                        .dontAnimate()
                        .placeholder(R.drawable.ic_placeholder_user)
                        .into(iv_user);
            }
        }
    }

    /**
     * Only the OK button cancels. The other button just dismisses the dialog, and the upload keeps
     * going.
     */
    private void dialogCancelUpload() {
        Dialog_CustomeInst= new Dialog_Custom(contInst,v -> {
            Dialog_CustomeInst.dismiss();
            cancelUpload();
        }, v -> Dialog_CustomeInst.dismiss());
        Dialog_CustomeInst.setMessag("آیا مایل به لغو آپلود هستید ؟");
        Dialog_CustomeInst.setOkText("بلی");
        Dialog_CustomeInst.setTitle("لغو آپلود");
        Dialog_CustomeInst.setCancelText("نه ادامه میدهم");
        Dialog_CustomeInst.show();
    }
    @Override
    public void showWait() {
        rlNoWifi.setVisibility(View.GONE);
        scroll.setVisibility(View.GONE);
        rlLoading.setVisibility(View.VISIBLE);
        rlRetry.setVisibility(View.GONE);
    }

    @Override
    public void removeWait() {
        rlNoWifi.setVisibility(View.GONE);
        scroll.setVisibility(View.VISIBLE);
        rlLoading.setVisibility(View.GONE);
        rlRetry.setVisibility(View.GONE);
    }

    @Override
    public void onFailure(String appErrorMessage) {
        // Shows the retry layout, whose buttons call getInfo again.
        Toast.makeText(contInst,R.string.errorserver,Toast.LENGTH_SHORT).show();
        rlRetry.setVisibility(View.VISIBLE);
    }

    @Override
    public void onServerFailure(Ser_User_Show response) {
        Toast.makeText(contInst,R.string.error_server_Failure,Toast.LENGTH_SHORT).show();
        rlRetry.setVisibility(View.VISIBLE);
    }

    @Override
    public void Response (Ser_User_Show response) {
        // A fresh load clears the reload flag that the successful edit responses set.
        sharedPreference.setReload(false);
        et_fname.setText(response.getData().getName());
        et_lname.setText(response.getData().getFamily());
        tv_call.setText(response.getData().getTel());
        // A null code is shown as an empty field.
        et_code.setText(response.getData().getUser_reagent_code()==null ? "" : response.getData().getUser_reagent_code()+"");

        // A null or empty code leaves the field editable with the submit row visible; any existing
        // code locks the field and hides the submit row for good.
        if(response.getData().getUser_reagent_code()==null || response.getData().getUser_reagent_code().equals("")){
            et_code.setEnabled(true);
            cl_submit.setVisibility(View.VISIBLE);
        }else{
            et_code.setEnabled(false);
            cl_submit.setVisibility(View.GONE);
            tv_reagent_code_description.setText("کد معرف دوست شما");
        }
        // The avatar counts as absent when it is null, empty or is_avatar_user is 0. In that case
        // the delete icon is hidden and the label offers adding a photo, yet Glide still loads
        // BASE_URL_FILE plus the avatar path, e.g. a server default image when the flag is 0.
        if (response.getData().getAvatar()==null || response.getData().getAvatar().equals("") || response.getData().getIs_avatar_user()==0){
            iv_Del.setVisibility(View.GONE);
            tv_change_pic.setText("افزودن عکس");
            Glide.with(this)
                    .load(Global.BASE_URL_FILE + response.getData().getAvatar())
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .circleCrop()
                    .dontAnimate()
                    .placeholder(R.drawable.ic_placeholder_user)
                    .into(iv_user);

        }
        else {
            // A user-owned avatar: the delete icon is shown, the label offers changing the photo,
            // and the same URL form is loaded.
            iv_Del.setVisibility(View.VISIBLE);
            tv_change_pic.setText("تغییر عکس");
            Glide.with(this)
                    .load(Global.BASE_URL_FILE + response.getData().getAvatar())
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .circleCrop()
                    .dontAnimate()
                    .placeholder(R.drawable.ic_placeholder_user)
                    .into(iv_user);
        }
    }

    @Override
    public void showWaitUpload() {
        Toast.makeText(this, "در انتظار اپلود",Toast.LENGTH_SHORT).show();
        uploadingFile=true;
        rlBgUpload.setVisibility(View.VISIBLE);
        rl_upload.startAnimation(animationGoTop);
    }

    @Override
    public void showWaitPercentUpload(int percent) {
        // The percent in 0 to 100 is scaled to the 0 to 1 range of ProgressView, e.g. 45 becomes
        // 0.45f and the label reads "45%".
        pv_uploadImage.setProgress(((float)percent/(float)100));
        tv_progress_percentage.setText(percent+"%");
    }

    @Override
    public void removeWaitUpload() {
        rlBgUpload.setVisibility(View.GONE);
        uploadingFile=false;
        rl_upload.startAnimation(animationGoBottom);
    }

    @Override
    public void onFailureUpload(String appErrorMessage) {
        Toast.makeText(this, getResources().getString(R.string.errorserver), Toast.LENGTH_LONG).show();
        uploadingFile=false;
        rlBgUpload.setVisibility(View.GONE);
        rl_upload.startAnimation(animationGoBottom);
    }

    @Override
    public void onServerFailureUpload(Ser_User_Upload_Image response) {
        Toast.makeText(this, getResources().getString(R.string.error_server_Failure), Toast.LENGTH_LONG).show();
        uploadingFile=false;
        rlBgUpload.setVisibility(View.GONE);
        rl_upload.startAnimation(animationGoBottom);
    }

    @Override
    public void ResponseUpload(Ser_User_Upload_Image response) {

        // A non-null path means success. The full URL (BASE_URL_FILE plus the path) is stored both
        // as the file path and as the profile photo, and the avatar is loaded from the stored
        // value.
        if (response.getPath()!=null) {
            sharedPreference.SetPathFile(Global.BASE_URL_FILE + response.getPath());
            iv_Del.setVisibility(View.VISIBLE);
            tv_change_pic.setText("تغییر عکس");
            sharedPreference.SetPhotProfile(Global.BASE_URL_FILE + response.getPath());

            Glide.with(contInst)
                    .load(sharedPreference.getPhotoProfile())
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .circleCrop()
                    .dontAnimate()
                    .placeholder(R.drawable.ic_placeholder_user)
                    .into(iv_user);
        } else {
            // Upload rejected: show the reason by error code
            if (response.getError_code().equals("1")) {
                Toast.makeText(contInst, "حجم عکس انتخابی بالاست", Toast.LENGTH_SHORT).show();
            } else if (response.getError_code().equals("2")) {
                Toast.makeText(contInst, "پسوند فایل انتخاب شده صحیح نمی باشد", Toast.LENGTH_SHORT).show();
            } else if (response.getError_code().equals("3")) {
                Toast.makeText(contInst, "تصویری انتخاب نشد", Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void showWaitDeleteAvatar() {

    }

    @Override
    public void removeWaitDeleteAvatar() {

    }

    @Override
    public void onFailureDeleteAvatar(String appErrorMessage) {
        Toast.makeText(contInst,getResources().getString(R.string.errorserver),Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onServerFailureDeleteAvatar(Ser_Delete_Image response) {
        Toast.makeText(contInst,getResources().getString(R.string.error_server_Failure),Toast.LENGTH_SHORT).show();
    }

    @Override
    public void ResponseDeleteAvatar(Ser_Delete_Image response) {
        if (response.isStatus()) {
            Toast.makeText(contInst, "تصویر با موفقیت حذف شد", Toast.LENGTH_SHORT).show();
            iv_Del.setVisibility(View.GONE);
            tv_change_pic.setText("افزودن عکس");
            sharedPreference.SetPhotProfile(Global.BASE_URL_FILE +response.getProfileImg());
            Glide.with(contInst)
                    .load(sharedPreference.getPhotoProfile())
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .circleCrop()
                    .dontAnimate()
                    .placeholder(R.drawable.ic_placeholder_user)
                    .into(iv_user);

        }
    }

    @Override
    public void showWaiteditname() {
        pb_editname.setVisibility(View.VISIBLE);
        iv_edit_name.setVisibility(View.INVISIBLE);
    }

    @Override
    public void removeWaiteditname() {
        pb_editname.setVisibility(View.INVISIBLE);
        iv_edit_name.setVisibility(View.VISIBLE);
    }

    @Override
    public void onFailureeditname(String appErrorMessage) {
        Toast.makeText(contInst,R.string.errorserver,Toast.LENGTH_SHORT).show();

    }

    @Override
    public void onServerFailureeditname(Ser_User_Update response) {
        Toast.makeText(contInst,R.string.error_server_Failure,Toast.LENGTH_SHORT).show();
    }

    @Override
    public void Responseeditname(Ser_User_Update response) {
        if (response.isStatus()) {
            if(sharedPreference.isLoggedIn())
            {
                sharedPreference.updateUser(et_fname.getText().toString(), et_lname.getText().toString());
            }
            sharedPreference.setReload(true);
            Toast.makeText(contInst,"تغییرات با موفقیت ثبت گردید",Toast.LENGTH_SHORT).show();
        }
        else{
            Toast.makeText(contInst,response.getMessage(),Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void showWaiteditcode() {
        pb_submit.setVisibility(View.VISIBLE);
        tv_submit.setVisibility(View.INVISIBLE);
    }

    @Override
    public void removeWaiteditcode() {
        pb_submit.setVisibility(View.INVISIBLE);
        tv_submit.setVisibility(View.VISIBLE);
    }

    @Override
    public void onFailureeditcode(String appErrorMessage) {
        Toast.makeText(contInst,R.string.errorserver,Toast.LENGTH_SHORT).show();
        et_code.setEnabled(true);

    }

    @Override
    public void onServerFailureeditcode(Ser_User_Update response) {
        Toast.makeText(contInst,R.string.error_server_Failure,Toast.LENGTH_SHORT).show();
        et_code.setEnabled(true);

    }

    @Override
    public void incorrect_code() {
        Toast.makeText(contInst,"کد معرف اشتباه است",Toast.LENGTH_SHORT).show();
        et_code.setText("");
        et_code.setEnabled(true);
    }

    @Override
    public void Responseeditcode(Ser_User_Update response) {
        if(response.isStatus()){
            tv_reagent_code_description.setText("کد معرف دوست شما");
            if(sharedPreference.isLoggedIn())
            {
                sharedPreference.updateUser(et_fname.getText().toString(), et_lname.getText().toString());
            }
            sharedPreference.setReload(true);
            Toast.makeText(contInst,"تغییرات با موفقیت ثبت گردید",Toast.LENGTH_SHORT).show();

            cl_submit.setVisibility(View.GONE);
        }else{
            et_code.setEnabled(true);
        }
    }
    @Override
    public void showWaiteditfamily() {
        pb_editfamily.setVisibility(View.VISIBLE);
        iv_edit_family.setVisibility(View.INVISIBLE);
    }

    @Override
    public void removeWaiteditfamily() {
        pb_editfamily.setVisibility(View.INVISIBLE);
        iv_edit_family.setVisibility(View.VISIBLE);
    }

    @Override
    public void onFailureeditfamily(String appErrorMessage) {
        Toast.makeText(contInst,R.string.errorserver,Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onServerFailureeditfamily(Ser_User_Update response) {
        Toast.makeText(contInst,R.string.error_server_Failure,Toast.LENGTH_SHORT).show();
    }

    @Override
    public void Responseeditfamily(Ser_User_Update response) {
        if (response.isStatus()) {
            if(sharedPreference.isLoggedIn())
            {
                sharedPreference.updateUser(et_fname.getText().toString(), et_lname.getText().toString());
            }
            sharedPreference.setReload(true);
            Toast.makeText(contInst,"تغییرات با موفقیت ثبت گردید",Toast.LENGTH_SHORT).show();
        }
    }
    @Override
    public void SetLogOut() {
        sharedPreference.logoutUser();
        Intent intent = new Intent(contInst, Splash.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                | Intent.FLAG_ACTIVITY_CLEAR_TASK
                | Intent.FLAG_FROM_BACKGROUND);
        startActivity(intent);
        finish();
    }

    /**
     * Sizes both views from Global.getSizeScreen using integer division: the avatar gets a quarter
     * and the delete icon a fourteenth. For a value of 1080 that gives 270 and 77.
     */
    public void setSize(){
        ViewGroup.LayoutParams params_iv1 = iv_user.getLayoutParams();
        params_iv1.width = Global.getSizeScreen(contInst)/4;
        params_iv1.height = Global.getSizeScreen(contInst)/4;
        iv_user.setLayoutParams(params_iv1);

        ViewGroup.LayoutParams params_iv2 = iv_Del.getLayoutParams();
        params_iv2.width = Global.getSizeScreen(contInst)/14;
        params_iv2.height = Global.getSizeScreen(contInst)/14;
        iv_Del.setLayoutParams(params_iv2);

    }
    @Override
    protected void attachBaseContext(Context newBase) {
        // ViewPump wraps the base context so its inflation interceptors apply to every view this
        // activity inflates.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    @Override
    protected void onDestroy() {
        // presenter is still null when onCreate returned early for a logged-out user, so the null
        // check is required.
        if (presenter != null) {
            presenter.onDestroy();
        }
        super.onDestroy();
    }
}
