/*
 * Shows one message fetched by its uuid and, when the message carries an action, a button that
 * opens the target the action names. onCreate binds views, injects the Retrofit interface through
 * the application component, builds a Message_SinglePresenter with this activity as both its view
 * and its logout handler, then calls getData. The presenter's callbacks switch between the
 * loading, content, retry and no-network panels. Response fills in the text and stores the action
 * fields that tv_submit later reads to choose an activity, an external app or a browser.
 */
package garvidor.company.agaahimaali.Project.Message.Activity.MessageSingle;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import javax.inject.Inject;

import garvidor.company.agaahimaali.Component.ClsSharedPreference;
import garvidor.company.agaahimaali.Component.Global;
import garvidor.company.agaahimaali.Component.RichText;
import garvidor.company.agaahimaali.Network.RetrofitApiInterface;
import garvidor.company.agaahimaali.Project.Course.Activity.Act_Course;
import garvidor.company.agaahimaali.Project.Course.Activity.Act_Course_Single_Voice;
import garvidor.company.agaahimaali.Project.FreeCourse.Activity.Act_FreeCourse;
import garvidor.company.agaahimaali.Project.Message.Model.Ser_Message_Detail;
import garvidor.company.agaahimaali.Project.Splash.Splash;
import garvidor.company.agaahimaali.Project.Training.Activity.TrainSingle.Act_Train_Single;
import garvidor.company.agaahimaali.R;
import garvidor.company.agaahimaali.Srtuctures.UnauthorizedView;

public class Act_Message_Single extends AppCompatActivity implements Message_SingleView, UnauthorizedView {
    /**
     * This activity itself, set in onCreate and used as the Context for intents and toasts.
     */
    private Context contInst;

    /**
     * Filled by inject_message_single in onCreate and null before that call.
     */
    @Inject
    RetrofitApiInterface retrofitInterface;
    private Message_SinglePresenter act_message_singlePresenter;
    private ClsSharedPreference sharedPreference;




    @OnClick(R.id.ivBack) public void Back(){
        finish();
        overridePendingTransition(R.anim.anim_scale_in, R.anim.anim_scale_out);
    }
    //------------------------------------------
    @OnClick({R.id.tvAll_tryconnection,R.id.tvRetry}) public void clicktvAll_tryconnection(){
        // The no-network and retry panels both re-run the same fetch, and getData checks
        // connectivity again each time.
        getData();
    }

    //------------------------------------------
    @BindView(R.id.llMain)  LinearLayout llMain;
    @BindView(R.id.tvTitle) TextView tvTitle;
    @BindView(R.id.tvTitle_Message)  TextView tvTitle_Message;
    @BindView(R.id.tvDate)  TextView tvDate;
    @BindView(R.id.rtContent)  RichText rtContent;
    @BindView(R.id.rlLoading)  RelativeLayout rlLoading;
    @BindView(R.id.rlRetry) RelativeLayout rlRetry;
    @BindView(R.id.rlNoWifi) RelativeLayout rlNoWifi;
    @BindView(R.id.rl_submit) RelativeLayout rl_submit;
    @BindView(R.id.tv_submit) TextView tv_submit;
    //---------------------------------------------
    private String message_uuid,message_link,action_type,action_value,url;
    /**
     * These action fields stay unset until Response finds a message_action; audioCourse 1 sends a
     * course action to the voice screen.
     */
    private int audioCourse;

    @Override
    public void onBackPressed() {
        // super finishes the activity first; the transition is then overridden so the back key
        // animates the same way as ivBack.
        super.onBackPressed();
        overridePendingTransition(R.anim.anim_scale_in, R.anim.anim_scale_out);
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wraps the base context with ViewPump so view inflation passes through its interceptors.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    @OnClick(R.id.tv_submit) public void tv_submit() {
        // Action types that match no case do nothing.
        switch (action_type) {
            case "course":
                // audioCourse 1 opens Act_Course_Single_Voice; any other value, including the
                // default 0, opens Act_Course. Both get action_value as product_uuid.
                if(audioCourse==1){
                    Intent intent = new Intent(contInst, Act_Course_Single_Voice.class);
                    intent.putExtra("product_uuid", action_value);
                    startActivity(intent);
                }else{
                    Intent intent = new Intent(contInst, Act_Course.class);
                    intent.putExtra("product_uuid", action_value);
                    startActivity(intent);
                }
                break;

            case "training":
                Intent intent1 = new Intent(contInst, Act_Train_Single.class);
                intent1.putExtra("product_uuid", action_value);
                startActivity(intent1);
                break;

            case "freeFile":
                Intent intent5 = new Intent(contInst, Act_FreeCourse.class);
                intent5.putExtra("product_uuid", action_value);
                startActivity(intent5);
                break;

            case "category":
                // category opens the same training screen with the same extra key as training.
                Intent intent2 = new Intent(contInst, Act_Train_Single.class);
                intent2.putExtra("product_uuid", action_value);
                startActivity(intent2);
                break;

            case "openapp":
                // Splash is started without flags, so this activity stays in the task below it.
                Intent intent6 = new Intent(contInst, Splash.class);
                startActivity(intent6);
                break;

            case "instagram":

                // The _u/ path together with setPackage targets the Instagram app; if no activity
                // handles that, the catch opens a plain profile link without a package
                // restriction.
                Uri uri = Uri.parse("http://instagram.com/_u/" + url);
                Intent likeIng = new Intent(Intent.ACTION_VIEW, uri);
                likeIng.setPackage("com.instagram.android");
                try {
                    startActivity(likeIng);
                    overridePendingTransition(R.anim.anim_scale_in, R.anim.anim_scale_out);
                } catch (ActivityNotFoundException e) {
                    startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse("http://instagram.com/" + url)));
                    overridePendingTransition(R.anim.anim_scale_in, R.anim.anim_scale_out);
                }
                break;

            case "linksite":
                if (!url.startsWith("www.") && !url.startsWith("http://") && !url.startsWith("https://"))
                    url = "www." + url;
                if (!url.startsWith("http://") && !url.startsWith("https://"))
                    url = "http://" + url;
                Intent browserIntent = new Intent("android.intent.action.VIEW", Uri.parse(url));
                startActivity(browserIntent);
                overridePendingTransition(R.anim.anim_scale_in, R.anim.anim_scale_out);
                break;


            case "telegram":
                // String.valueOf turns a null url into the text null instead of throwing.
                String id = String.valueOf(url);
                Intent telegram = new Intent(Intent.ACTION_VIEW);
                telegram.setData(Uri.parse("http://telegram.me/" + id));
                //go to telegram
                telegram.setPackage("org.telegram.messenger");
                // Tries the Telegram app first, then opens the same link without a package
                // restriction.
                try {
                    startActivity(telegram);
                } catch (android.content.ActivityNotFoundException anfe) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://telegram.me/" + id)));
                }
                // Unlike the Instagram case, the transition is applied once here, after either
                // branch.
                overridePendingTransition(R.anim.anim_scale_in, R.anim.anim_scale_out);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message_single);
        contInst = this;
        // Binding must follow setContentView, since the views are looked up in the inflated
        // layout, and must precede the use of tvTitle below.
        ButterKnife.bind(this);
        sharedPreference = new ClsSharedPreference(contInst);

        // Read once here; a missing extra reaches the presenter as null.
        message_uuid = getIntent().getStringExtra("message_uuid");
        tvTitle.setText(R.string.pm_show);
        //-----------------------------
        ((Global) getApplication()).getApplicationComponent().inject_message_single(this);
        act_message_singlePresenter = new Message_SinglePresenter(retrofitInterface, this,this);
        getData();
    }

    public void getData() {
        // Without a connection only the no-network panel is shown and no request is made.
        if (Global.NetworkConnection()) {
            act_message_singlePresenter.Get_Messages_single(sharedPreference.get_api_token(), sharedPreference.get_uuid(),
                   message_uuid );
        } else
            rlNoWifi.setVisibility(View.VISIBLE);
    }

    //---------------action
    @Override
    public void showWait() {
        // Hides the content and both error panels so that only the loading state is visible.
        rlLoading.setVisibility(View.VISIBLE);
        llMain.setVisibility(View.GONE);
        rlNoWifi.setVisibility(View.GONE);
        rlRetry.setVisibility(View.GONE);

    }

    @Override
    public void removeWait() {
        rlLoading.setVisibility(View.GONE);
        // Runs before the outcome is checked, so after a failure llMain stays visible alongside
        // rlRetry.
        llMain.setVisibility(View.VISIBLE);
        rlNoWifi.setVisibility(View.GONE);
        rlRetry.setVisibility(View.GONE);
    }

    @Override
    public void onFailure(String appErrorMessage) {
        // appErrorMessage is not used; the user sees a fixed string and the retry panel.
        Toast.makeText(contInst, R.string.errorserver, Toast.LENGTH_SHORT).show();
        rlRetry.setVisibility(View.VISIBLE);

    }

    @Override
    public void onServerFailure(Ser_Message_Detail myMess) {
        // myMess is the body() of a non-200 response and is not read here.
        Toast.makeText(this, R.string.error_server_Failure, Toast.LENGTH_SHORT).show();  rlRetry.setVisibility(View.VISIBLE);

    }

    @Override
    public void Response(Ser_Message_Detail myMess) {
        tvTitle_Message.setText(myMess.getData().getTitle());
        // String concatenation turns a null description into the text null rather than passing
        // null to setRichText.
        rtContent.setRichText(""+myMess.getData().getDescription());
        tvDate.setText(myMess.getData().getCreated_at());

        // Saves the message count sent with this message into shared preferences.
        sharedPreference.setMessageCount(myMess.getData().getMessageCount());

        // Without a message_action, rl_submit is left as it is and the action fields keep whatever
        // they already held.
        if(myMess.getData().getMessage_action()!=null){
            rl_submit.setVisibility(View.VISIBLE);
            message_link=myMess.getData().getMessage_action().getMessage_link();
            action_type=myMess.getData().getMessage_action().getAction_type();
            action_value=myMess.getData().getMessage_action().getAction_value();
            url=myMess.getData().getMessage_action().getUrl();
            audioCourse=myMess.getData().getMessage_action().getAudioCourse();

            // The button shows the action's link label.
            tv_submit.setText( message_link);
        }

    }

    @Override
    public void SetLogOut() {
        // Clears the stored login, then restarts at Splash in a new task; NEW_TASK with CLEAR_TASK
        // removes every existing activity in that task, and finish also ends this one.
        sharedPreference.logoutUser();
        Intent intent = new Intent(this, Splash.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_FROM_BACKGROUND);
        startActivity(intent);
        finish();
    }

    @Override
    protected void onDestroy() {
        act_message_singlePresenter.onDestroy();
        super.onDestroy();
    }
}
