/*
 * Binds an Act_Activation's views to its fields and sends taps on three text views to its
 * tv_submit, tv_ussd and tv_sms methods. The constructor looks up each view by id in the given
 * root, casts it to the field's type and stores it on the target. It also keeps the three
 * clickable views in private fields, so unbind can later detach their listeners and null every
 * target field. Bind once per target; a second unbind throws.
 */
package garvidor.company.agaahimaali.Project.Login_Activation_Register.Activation;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.wang.avi.AVLoadingIndicatorView;

import garvidor.company.agaahimaali.Component.PinEntryEditText;
import garvidor.company.agaahimaali.R;

public class Act_Activation_ViewBinding implements Unbinder {
    private Act_Activation target;

    private View view7f09045d;
    private View view7f090458;
    private View view7f09047d;

    /**
     * Uses the activity window's decor view as the root, so it must run after the content view is
     * set, or the required lookups throw.
     */
    public Act_Activation_ViewBinding(Act_Activation target) {
        this(target, target.getWindow().getDecorView());
    }

    public Act_Activation_ViewBinding(final Act_Activation target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws, naming the quoted field, when the id is missing or the
        // view has another type, so a layout change fails here rather than as a later null.
        target.tv_warn_enter_mobile_number = Utils.findRequiredViewAsType(source, R.id.tv_warn_enter_mobile_number, "field 'tv_warn_enter_mobile_number'", TextView.class);
        target.tv_phone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tv_phone'", TextView.class);
        target.tv_timer = Utils.findRequiredViewAsType(source, R.id.tv_timer, "field 'tv_timer'", TextView.class);
        // The pinEntry field is bound to the et_code id; field and id names differ.
        target.pinEntry = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'pinEntry'", PinEntryEditText.class);
        target.pb_submit = Utils.findRequiredViewAsType(source, R.id.pb_submit, "field 'pb_submit'", AVLoadingIndicatorView.class);

        // The tv_submit view is looked up once, then cast into tv_login and given the tv_submit
        // click handler, so one instance serves both.
        view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tv_login' and method 'tv_submit'");
        target.tv_login = Utils.castView(view, R.id.tv_submit, "field 'tv_login'", TextView.class);
        // Kept here so unbind can remove the listener after the target's fields are nulled.
        view7f09045d = view;
        // The debouncing listener suppresses a rapid repeat click, so a double tap does not call
        // tv_submit twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.tv_submit();
            }
        });

        target.cl_submit = Utils.findRequiredViewAsType(source, R.id.cl_submit, "field 'cl_submit'", ConstraintLayout.class);

        view = Utils.findRequiredView(source, R.id.tv_ussd, "field 'tv_ussd' and method 'tv_ussd'");
        target.tv_ussd = Utils.castView(view, R.id.tv_ussd, "field 'tv_ussd'", TextView.class);
        view7f09047d = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.tv_ussd();
            }
        });

        view = Utils.findRequiredView(source, R.id.tv_sms, "field 'tv_sms' and method 'tv_sms'");
        target.tv_sms = Utils.castView(view, R.id.tv_sms, "field 'tv_sms'", TextView.class);
        view7f090458 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.tv_sms();
            }
        });

        target.pb_submitSms = Utils.findRequiredViewAsType(source, R.id.pb_submitSms, "field 'pb_submitSms'", AVLoadingIndicatorView.class);

    }

    @Override
    public void unbind() {
        Act_Activation target = this.target;
        // target is cleared before the fields, so any later unbind reaches this check and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_warn_enter_mobile_number = null;
        target.tv_phone = null;
        target.tv_timer = null;
        target.pinEntry = null;
        target.pb_submit = null;
        target.tv_login = null;
        target.cl_submit = null;
        target.tv_ussd = null;
        target.tv_sms = null;
        target.pb_submitSms = null;

        // Removing the listeners drops the views' references to the anonymous listeners that
        // capture target.
        view7f09045d.setOnClickListener(null);
        view7f09045d = null;
        view7f09047d.setOnClickListener(null);
        view7f09047d = null;
        view7f090458.setOnClickListener(null);
        view7f090458 = null;

    }
}
