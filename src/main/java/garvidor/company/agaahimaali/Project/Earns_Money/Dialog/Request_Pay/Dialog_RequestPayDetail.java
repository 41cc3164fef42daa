/*
 * A full-screen dialog that fetches a message for the id in its arguments and shows it in the
 * reason text. onCreateDialog builds the window, binds views, injects the API, reads tokens from
 * shared preferences, and starts RequestPayPresenter if the network is up; otherwise it shows the
 * no-network panel. The presenter switches the loading and main panels through showWait and
 * removeWait. Failures show a toast and the retry panel, whose buttons rerun the request. A 401
 * clears the session and restarts at Splash.
 */
package garvidor.company.agaahimaali.Project.Earns_Money.Dialog.Request_Pay;

import android.app.Dialog;
import android.app.DialogFragment;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import javax.inject.Inject;

import garvidor.company.agaahimaali.Component.ClsSharedPreference;
import garvidor.company.agaahimaali.Component.Global;
import garvidor.company.agaahimaali.Network.RetrofitApiInterface;
import garvidor.company.agaahimaali.Project.Earns_Money.model.Obj_UnRequestableReasonModel;
import garvidor.company.agaahimaali.Project.Splash.Splash;
import garvidor.company.agaahimaali.R;
import garvidor.company.agaahimaali.Srtuctures.UnauthorizedView;

public class Dialog_RequestPayDetail extends DialogFragment implements RequestPayView, UnauthorizedView {
    @BindView(R.id.btn_close_dialog_request_PayDetail)
    TextView close;
    @BindView(R.id.tv_reason_RequestPayDetail)
    TextView reason;
    @Inject
    RetrofitApiInterface retrofitApiInterface;
    @BindView(R.id.rlNoWifi)
    RelativeLayout rlNoWifi;
    @BindView(R.id.rlRetry)
    RelativeLayout rlRetry;
    @BindView(R.id.rlLoading)
    RelativeLayout rlLoading;
    @BindView(R.id.rl_main)
    RelativeLayout rl_main;
    /**
     * This is read once from the arguments and reused by every retry.
     */
    int id;
    private RequestPayPresenter payPresenter;
    private ClsSharedPreference sharedPreference;
    private Dialog dialog;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        dialog = new Dialog(getActivity());
        // requestFeature must come before setContentView, or the platform throws.
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_request_pay_detail);
        dialog.getWindow().setBackgroundDrawableResource(R.color.blur_white);
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // Binding looks views up in the dialog window, so it has to follow setContentView.
        ButterKnife.bind(this, dialog);
        ((Global) getActivity().getApplication()).getApplicationComponent().inject_dialog_payDetail(this);
        // getArguments must not be null here; a missing "id" key gives 0, and that 0 is then sent
        // to the server.
        id = getArguments().getInt("id");
        sharedPreference=new ClsSharedPreference(getActivity());
        String token= sharedPreference.get_uuid();
        String api_token= sharedPreference.get_api_token();
        // The presenter needs retrofitApiInterface, which is null until the injection call above
        // has run.
        payPresenter =new RequestPayPresenter(retrofitApiInterface,this,this);

        // With no connection, no request is made, so the loading panel never appears and only the
        // no-network panel shows.
        if (Global.NetworkConnection()){
            payPresenter.ResonRequest(token,api_token,id);
        }
        else {
            rlNoWifi.setVisibility(View.VISIBLE);
        }
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        return dialog;
    }

    /**
     * Both the no-network and the retry buttons land here. The tokens are read again from
     * preferences each time.
     */
    @OnClick({R.id.tvAll_tryconnection,R.id.tvRetry})
    public void tvAll_tryconnection(){
        if (Global.NetworkConnection()){
            String token= sharedPreference.get_uuid();
            String api_token= sharedPreference.get_api_token();
            payPresenter.ResonRequest(token,api_token,id);
        }
        else {
            rlNoWifi.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The loading and main panels take turns. INVISIBLE keeps rl_main's layout space, so the
     * dialog does not resize while loading.
     */
    @Override
    public void showWait() {
        rlLoading.setVisibility(View.VISIBLE);
        rl_main.setVisibility(View.INVISIBLE);
        rlNoWifi.setVisibility(View.GONE);
        rlRetry.setVisibility(View.GONE);
    }

    @Override
    public void removeWait() {
        rl_main.setVisibility(View.VISIBLE);
        rlLoading.setVisibility(View.GONE);
        rlNoWifi.setVisibility(View.GONE);
        rlRetry.setVisibility(View.GONE);
    }

    @Override
    public void onFailure(String appErrorMessage) {
        // The passed message is not shown; the user sees only a fixed string and the retry panel.
        if (getActivity() == null) return;
        Toast.makeText(getActivity(), R.string.errorserver, Toast.LENGTH_SHORT).show();
        rlRetry.setVisibility(View.VISIBLE);

    }

    @Override
    public void onServerFailure(Obj_UnRequestableReasonModel status_change) {
        // The body argument is ignored, so this works even though non-2xx replies carry no parsed
        // body.
        if (getActivity() == null) return;
        Toast.makeText(getActivity(), R.string.error_server_Failure, Toast.LENGTH_SHORT).show();
        rlRetry.setVisibility(View.VISIBLE);

    }

    @Override
    public void Response(Obj_UnRequestableReasonModel status_change) {
        reason.setText(status_change.getMessage());
    }

    @Override
    public void SetLogOut() {
        // The stored session is cleared before relaunching. CLEAR_TASK works only together with
        // NEW_TASK, and the pair starts Splash in a fresh task with the old activities removed.
        sharedPreference.logoutUser();
        if (getActivity() == null) return;
        Intent intent=new Intent(getActivity(), Splash.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_FROM_BACKGROUND);
        startActivity(intent);
        getActivity().finish();
    }
}
