/*
 * Shows one support ticket's message thread as a paged, reversed list and lets the user reply or
 * pick a file to attach. SingleTiketPresenter delivers pages to Response, which merges them into
 * obj_messages and gives the adapter a copy with date rows added by getFilterList.
 * UploadQuestionPresenter sends replies and reports through the SendMsg callbacks and
 * Upload_Question. onResume calls InitList, so the thread reloads from page 1 on every resume and
 * after each sent reply. Picked files and voice clips come back through onActivityResult and are
 * passed, with message_uuid, to Dialog_Upload_Tiket.
 */
package garvidor.company.agaahimaali.Project.Tiket.Activity.Single;

import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.rey.material.widget.ProgressView;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import garvidor.company.agaahimaali.BaseModels.Obj_Message;
import garvidor.company.agaahimaali.BaseModels.Ser_Message;
import garvidor.company.agaahimaali.BaseModels.Ser_Status_Change;
import garvidor.company.agaahimaali.BaseModels.Ser_Upload_File;
import garvidor.company.agaahimaali.Component.ClsSharedPreference;
import garvidor.company.agaahimaali.Component.EndlessRecyclerOnScrollListener;
import garvidor.company.agaahimaali.Component.FileUtils;
import garvidor.company.agaahimaali.Component.Global;
import garvidor.company.agaahimaali.Network.RetrofitApiInterface;
import garvidor.company.agaahimaali.Project.Splash.Splash;
import garvidor.company.agaahimaali.Project.Tiket.Adapter.Adapter_Single_Tiket;
import garvidor.company.agaahimaali.Project.Tiket.Dialog.BottomSheet_Import_Loader;
import garvidor.company.agaahimaali.Project.Tiket.Dialog.Dialog_Upload_Tiket;
import garvidor.company.agaahimaali.R;
import garvidor.company.agaahimaali.Srtuctures.UnauthorizedView;
import garvidor.company.agaahimaali.Srtuctures.UploadMessage.UploadQuestionPresenter;
import garvidor.company.agaahimaali.Srtuctures.UploadMessage.UploadQuestionView;
import garvidor.company.agaahimaali.utils.TYPE_MESSAGE;

/**
 * Implements the list view, the logout hook and the reply-sending view, so both presenters report
 * straight to this activity.
 */
public class Act_Single_Tiket extends AppCompatActivity implements SingleTiketView, UnauthorizedView, UploadQuestionView {

    /**
     * Overlays switched by the wait and failure callbacks: rlNoWifi when offline, rlLoading for
     * page 1, rlRetry after a failure and pv_loadingbt for later pages, while cl_main holds the
     * content.
     */
    @BindView(R.id.rlNoWifi)    RelativeLayout rlNoWifi;
    @BindView(R.id.rlLoading)   RelativeLayout rlLoading;
    @BindView(R.id.cl_main)    ConstraintLayout cl_main;
    @BindView(R.id.pv_loadingbt) ProgressView pv_loadingbt;
    @BindView(R.id.pb_send)      ProgressBar pb_send;
    @BindView(R.id.tvNotItem)    TextView tvNotItem;
    @BindView(R.id.rlRetry)      RelativeLayout rlRetry;
    @BindView(R.id.tvAll_tryconnection) TextView tvAll_tryconnection;
    /**
     * Set by inject_ticket_single in onCreate before the presenters are built; both presenters
     * share this instance.
     */
    @Inject RetrofitApiInterface retrofitInterface;

    /**
     * The retry text and the no-connection button both restart loading from page 1 through
     * InitList.
     */
    @OnClick({R.id.tvRetry, R.id.tvAll_tryconnection})
    public void tvAll_tryconnection(View view) {
        InitList();
    }

    /**
     * Same object as this, used as the Context for toasts, the adapter and the layout manager.
     */
    private Context contInst;
    @BindView(R.id.iv_send) ImageView iv_send;
    private SingleTiketPresenter singleTiketPresenter;
    private Adapter_Single_Tiket adapter_singleTiket;
    @BindView(R.id.et_desc) EditText et_desc;
    /**
     * Sends only when the text has at least two characters and the network is up. A supporter
     * (get_Is_Supporter() == 1) posts through CreateMessage, anyone else through AnswerMessage,
     * with the same token, uuid, text, literal 1 and message_uuid; the outcome arrives in
     * Upload_Question or the SendMsg failure callbacks.
     */
    @OnClick(R.id.iv_send) public void iv_send(){
        if(et_desc.getText().toString().length()>1){
            if (Global.NetworkConnection()) {
                if (sharedPreference.getIs_Supporter()==1){
                    questionPresenter.CreateMessage(sharedPreference.get_api_token(), sharedPreference.get_uuid(), "", et_desc.getText().toString(), 1, message_uuid, "");
                } else {
                    questionPresenter.AnswerMessage(sharedPreference.get_api_token(), sharedPreference.get_uuid(), "", et_desc.getText().toString(), 1, message_uuid, "");
                }
            } else {
                Toast.makeText(contInst, R.string.no_connection, Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(contInst, "پیام خود را بررسی کنید", Toast.LENGTH_SHORT).show();
        }
    }

    @BindView(R.id.iv_voice) ImageView iv_voice;
    @BindView(R.id.iv_attach) ImageView iv_attach;
    @OnClick(R.id.iv_attach) public void iv_attach(){
        BottomSheetDialogFragment bottomSheetDialogFragment = new BottomSheet_Import_Loader();
        bottomSheetDialogFragment.show(getSupportFragmentManager(), bottomSheetDialogFragment.getTag());
    }

    @BindView(R.id.tvTitle) TextView tvTitle;
    @BindView(R.id.rv_list_tiket) RecyclerView rv_list_tiket;
    /**
     * Raw messages of every loaded page in server order; the adapter never sees this list
     * directly, only the copy with date rows built by getFilterList.
     */
    private List<Obj_Message> obj_messages;
    /**
     * 1-based number of the most recently requested page; showWait reads it to choose the
     * full-screen loader or the small bottom spinner.
     */
    private int current_paging;
    /**
     * True only when the last page was full; it gates further requests and tells Response whether
     * to append a page or replace the list.
     */
    private boolean mHaveMoreDataToLoad;
    /**
     * Ticket id from the launching intent's "message_uuid" extra, sent with every list request,
     * reply and upload.
     */
    private String message_uuid;
    private LinearLayoutManager mLayoutManager;
    private ClsSharedPreference sharedPreference;
    private String size_voice;
    /**
     * Request codes compared in onActivityResult; FILE_SELECT_CODE has no initializer, so it holds
     * 0, and FILE_voice is 5.
     */
    private static int FILE_SELECT_CODE, FILE_voice = 5;
    /**
     * Byte size of the last picked file, or the "size" extra of a voice result, forwarded as the
     * "sizeFile" extra.
     */
    private long sizeFile;
    private Uri uriFile, uriVoice;
    private UploadQuestionPresenter questionPresenter;

    @OnClick(R.id.ivBack) public void ivBack() {finish();}

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_single_tiket);
        ((Global) getApplication()).getApplicationComponent().inject_ticket_single(this);
        // Binding must follow setContentView because it looks views up in the inflated layout, and
        // the injection above must come before the presenters below, which take retrofitInterface.
        ButterKnife.bind(this);

        contInst = this;
        sharedPreference = new ClsSharedPreference(this);
        singleTiketPresenter = new SingleTiketPresenter(retrofitInterface, this, this);
        questionPresenter = new UploadQuestionPresenter(retrofitInterface, this, this, this);
        tvTitle.setText(R.string.sendtiket);

        // getStringExtra gives null when the extra is absent, and that null would then be passed
        // to every request.
        message_uuid = getIntent().getStringExtra("message_uuid");
        // Must run before onResume's InitList, which uses mLayoutManager for the scroll listener
        // and Response, which uses the adapter and list.
        CreateAdapter();
    }

    /**
     * Builds the adapter, an empty message list and a reversed vertical layout manager, so item 0
     * sits at the bottom and later items stack upward. The adapter is not attached here; Response
     * attaches it when the first page arrives.
     */
    public void CreateAdapter() {
        adapter_singleTiket = new Adapter_Single_Tiket(contInst);
        obj_messages = new ArrayList<>();
        mLayoutManager = new LinearLayoutManager(contInst, RecyclerView.VERTICAL, false);
        mLayoutManager.setReverseLayout(true);
        rv_list_tiket.setHasFixedSize(true);
        rv_list_tiket.setNestedScrollingEnabled(false);
        rv_list_tiket.setLayoutManager(mLayoutManager);
    }

    /**
     * Resets to page 1 and clears the more-data flag before requesting, so Response replaces the
     * list instead of appending. When offline it only shows rlNoWifi and sends nothing.
     */
    public void InitList() {
        if (Global.NetworkConnection()) {
            current_paging = 1;
            mHaveMoreDataToLoad = false;
            singleTiketPresenter.Get_list(sharedPreference.get_api_token(),
                    sharedPreference.get_uuid(), message_uuid, current_paging);
            // Earlier scroll listeners are removed before a new one is added on every call, so
            // only one fires onLoadMore.
            rv_list_tiket.clearOnScrollListeners();
            rv_list_tiket.addOnScrollListener(new EndlessRecyclerOnScrollListener(mLayoutManager) {
                @Override
                public void onLoadMore(int page) {
                    // The page argument is ignored and current_paging is tracked here instead; the
                    // counter advances on every call, but a request goes out only while the last
                    // page was full.
                    current_paging = current_paging + 1;
                    if (mHaveMoreDataToLoad) {
                        singleTiketPresenter.Get_list(sharedPreference.get_api_token(),
                                sharedPreference.get_uuid(), message_uuid, current_paging);
                    }
                }
            });
        } else {
            rlNoWifi.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // -1 is Activity.RESULT_OK, so cancelled picks are ignored.
        if (resultCode == -1) {
            // A voice result carries its size text, byte size (default 0) and URI as extras, which
            // are forwarded unchanged to the upload dialog.
            if (requestCode == FILE_voice) {
                size_voice = data.getStringExtra("size_voice");
                sizeFile = data.getLongExtra("size",0);
                uriVoice = Uri.parse(data.getStringExtra("myUriVoice"));

                Intent intent = new Intent(Act_Single_Tiket.this, Dialog_Upload_Tiket.class);
                intent.putExtra("size_voice", size_voice);
                intent.putExtra("sizeFile", sizeFile);
                intent.putExtra("uriVoice", uriVoice.toString());
                intent.putExtra("message_uuid", message_uuid);
                startActivity(intent);
            } else {
                if (requestCode == FILE_SELECT_CODE) {
                    ContentResolver cR = getContentResolver();
                    // Both the URI and its MIME type are null-guarded, because a result may lack
                    // data.
                    Uri uri = data != null ? data.getData() : null;
                    String type = uri != null ? cR.getType(uri) : null;
                    if (data != null && data.getData() != null) {
                        uriFile = null;
                        // A null MIME type from ContentResolver.getType is reported as a format
                        // error.
                        if (type != null) {
                            String path = FileUtils.getPath(contInst, uri);
                            // A path that cannot be resolved has no measurable size, so it is rejected.
                            if (path == null) {
                                Toast.makeText(contInst, R.string.pick_error, Toast.LENGTH_SHORT).show();
                                return;
                            }
                            File file = new File(path);
                            sizeFile = file.length();

                            // Compares in 1000-byte units with truncation: a 2,500,000-byte file
                            // gives 2500 and passes only if get_max_size_upload() is above 2500,
                            // and any file under 1000 bytes counts as 0.
                            if (sharedPreference.get_max_size_upload() > file.length() / 1000) {
                                uriFile = uri;
                                Intent intent = new Intent(Act_Single_Tiket.this, Dialog_Upload_Tiket.class);
                                intent.putExtra("size_voice", 0);
                                intent.putExtra("sizeFile", sizeFile);
                                intent.putExtra("uriFile", uriFile.toString());
                                intent.putExtra("message_uuid", message_uuid);
                                startActivity(intent);
                            } else {
                                Toast.makeText(contInst, R.string.max_size_error, Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            Toast.makeText(contInst, R.string.error_format, Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Toast.makeText(contInst, R.string.pick_error, Toast.LENGTH_SHORT).show();
                    }
                }
            }
        }
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wraps the base context with ViewPump so its interceptors apply to every view this
        // activity inflates.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    @Override
    public void showWait() {
        rlNoWifi.setVisibility(View.GONE);
        rlRetry.setVisibility(View.GONE);
        if (current_paging == 1) {
            cl_main.setVisibility(View.GONE);
            rlLoading.setVisibility(View.VISIBLE);
            pv_loadingbt.setVisibility(View.GONE);
        } else {
            cl_main.setVisibility(View.VISIBLE);
            pv_loadingbt.setVisibility(View.VISIBLE);
            rlLoading.setVisibility(View.GONE);
        }
    }

    @Override
    public void removeWait() {
        rlLoading.setVisibility(View.GONE);
        rlNoWifi.setVisibility(View.GONE);
        cl_main.setVisibility(View.VISIBLE);
        rlRetry.setVisibility(View.GONE);
        pv_loadingbt.setVisibility(View.GONE);
    }

    @Override
    public void onFailure(String message) {
        Toast.makeText(contInst, R.string.errorserver, Toast.LENGTH_SHORT).show();
        rlRetry.setVisibility(View.VISIBLE);
    }

    @Override
    public void onServerFailure(Ser_Message response) {
        Toast.makeText(contInst, R.string.error_server_Failure, Toast.LENGTH_SHORT).show();
        rlRetry.setVisibility(View.VISIBLE);
    }

    @Override
    public void Response(Ser_Message response) {
        sharedPreference.setReloadTicket(true);
        sharedPreference.setReloadMain(true);
        // After InitList the flag is false, so page 1 replaces the old data, while a page fetched
        // while it was true is appended; pages of 20 and then 5 give 25 items.
        if ((current_paging == 1 || !mHaveMoreDataToLoad) && !obj_messages.isEmpty()) {
            obj_messages.clear();
        }
        obj_messages.addAll(response.getData());
        adapter_singleTiket.setData(getFilterList(obj_messages));

        if (obj_messages.size() == 0) {
            tvNotItem.setVisibility(View.VISIBLE);
            tvNotItem.setText(R.string.no_tiket);
        } else {
            tvNotItem.setVisibility(View.GONE);
        }

        // The first page, with the flag still false, attaches the adapter to the list; appended
        // pages only notify it.
        if (!mHaveMoreDataToLoad) {
            rv_list_tiket.setAdapter(adapter_singleTiket);
        } else {
            adapter_singleTiket.notifyDataSetChanged();
        }

        //Handle Pagination In Each Response
        if (response.getData().size() == response.getMeta().getPerPage()) {
            // With 20 per page, a page of 20 sets this true and the next scroll fetches another
            // page; a page of 7 sets it false and paging stops.
            mHaveMoreDataToLoad = true;
        } else {
            mHaveMoreDataToLoad = false;
        }
    }

    @Override
    public void SetLogOut() {
        // Called on HTTP 401: clears the stored session, opens Splash with the given intent flags
        // and closes this screen.
        this.sharedPreference.logoutUser();
        Intent intent = new Intent(this, Splash.class);
        intent.setFlags(268468228);
        startActivity(intent);
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads from page 1 whenever the screen comes to the front, including the first start
        // and the return from the upload dialog activity.
        InitList();
    }

    @Override
    public void Upload_Media(Ser_Upload_File response) {

    }

    @Override
    public void onFailureUploadMedia(String message) {

    }

    @Override
    public void onServerFailureUploadMedia(Ser_Upload_File response) {

    }

    @Override
    public void showWaitUploadMedia() {

    }

    @Override
    public void removeWaitUploadMedia() {

    }

    @Override
    public void showWait_percent(int percent) {

    }

    @Override
    public void showWaitSendMsg() {
        // Swaps the send icon for a spinner while a reply is in flight; INVISIBLE keeps the icon's
        // space in the layout, and an invisible view takes no taps, so the reply cannot be sent
        // twice.
        pb_send.setVisibility(View.VISIBLE);
        iv_send.setVisibility(View.INVISIBLE);
    }

    @Override
    public void removeWaitSendMsg() {
        pb_send.setVisibility(View.GONE);
        iv_send.setVisibility(View.VISIBLE);
    }

    @Override
    public void onFailureSendMsg(String message) {
        Toast.makeText(contInst, R.string.errorserver, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onServerFailureSendMsg(Ser_Status_Change response) {
        Toast.makeText(contInst, R.string.error_server_Failure, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void Upload_Question(Ser_Status_Change response) {
        // Only a true status reloads the thread from page 1 and clears the input; a false status
        // shows nothing.
        if (response.isStatus()) {
            InitList();
            et_desc.setText("");
            Toast.makeText(contInst, "پیام شما با موفقیت ارسال شد", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Builds the adapter list by adding DATE-type rows carrying a message's date. The last message,
     * and each message whose date differs from the next one's, is followed by one. Empty input gives
     * an empty list.
     */
    private List<Obj_Message> getFilterList(List<Obj_Message> param) {
        // Example: dates A, A, B give m0, m1, DATE(A), m2, DATE(B), since a date row follows m1,
        // where the date changes, and m2, the last item. Each comparison calls equals on a
        // message's date, so that date must be non-null.
        List<Obj_Message> newList = new ArrayList<>();
        for (int i = 0; i < param.size(); i++) {
            if (i == param.size() - 1) {
                Obj_Message classNewDate = new Obj_Message();
                classNewDate.setType(TYPE_MESSAGE.DATE.ordinal());
                classNewDate.setDate(param.get(i).getDate());
                newList.add(param.get(i));
                newList.add(classNewDate);
            } else {
                newList.add(param.get(i));
                if (!param.get(i).getDate().equals(param.get(i + 1).getDate())) {
                    Obj_Message classNewDate = new Obj_Message();
                    classNewDate.setType(TYPE_MESSAGE.DATE.ordinal());
                    classNewDate.setDate(param.get(i).getDate());
                    newList.add(classNewDate);
                }
            }
        }
        return newList;
    }
}
