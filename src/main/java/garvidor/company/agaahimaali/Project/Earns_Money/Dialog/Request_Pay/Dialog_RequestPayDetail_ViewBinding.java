/*
 * Binds Dialog_RequestPayDetail's view fields to views under a given root. It wires clicks on
 * tvAll_tryconnection and tvRetry to the same tvAll_tryconnection method. unbind nulls those
 * fields, detaches both listeners, and throws if it runs twice. Only the two click views are kept
 * here, because the dialog has no fields for them.
 */
package garvidor.company.agaahimaali.Project.Earns_Money.Dialog.Request_Pay;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import garvidor.company.agaahimaali.R;

public class Dialog_RequestPayDetail_ViewBinding implements Unbinder {
    private Dialog_RequestPayDetail target;

    private View tvAllTryconnectionView;

    private View tvRetryView;

    /**
     * Every id below must exist under source, or construction throws IllegalStateException naming
     * the field or method.
     */
    public Dialog_RequestPayDetail_ViewBinding(final Dialog_RequestPayDetail target, View source) {
        this.target = target;

        View view;
        target.reason = Utils.findRequiredViewAsType(source, R.id.tv_reason_RequestPayDetail, "field 'reason'", TextView.class);
        // close is bound only as a field; its click handling is set by the dialog itself in
        // onCreateDialog.
        target.close = Utils.findRequiredViewAsType(source, R.id.btn_close_dialog_request_PayDetail, "field 'close'", TextView.class);
        target.rlNoWifi = Utils.findRequiredViewAsType(source, R.id.rlNoWifi, "field 'rlNoWifi'", RelativeLayout.class);
        target.rlRetry = Utils.findRequiredViewAsType(source, R.id.rlRetry, "field 'rlRetry'", RelativeLayout.class);
        target.rlLoading = Utils.findRequiredViewAsType(source, R.id.rlLoading, "field 'rlLoading'", RelativeLayout.class);
        target.rl_main = Utils.findRequiredViewAsType(source, R.id.rl_main, "field 'rl_main'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.tvAll_tryconnection, "method 'tvAll_tryconnection'");
        tvAllTryconnectionView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.tvAll_tryconnection();
            }
        });
        // Two views share one handler, and each gets its own listener instance so unbind can
        // detach both.
        view = Utils.findRequiredView(source, R.id.tvRetry, "method 'tvAll_tryconnection'");
        tvRetryView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.tvAll_tryconnection();
            }
        });
    }

    @Override
    public void unbind() {
        Dialog_RequestPayDetail target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling target first makes any later unbind fail on the check above.
        this.target = null;

        target.reason = null;
        target.close = null;
        target.rlNoWifi = null;
        target.rlRetry = null;
        target.rlLoading = null;
        target.rl_main = null;

        tvAllTryconnectionView.setOnClickListener(null);
        tvAllTryconnectionView = null;
        tvRetryView.setOnClickListener(null);
        tvRetryView = null;
    }
}
