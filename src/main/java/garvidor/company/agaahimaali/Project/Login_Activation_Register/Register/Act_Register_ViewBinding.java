/*
 * Finds Act_Register's annotated views inside a source view, assigns them to the activity's
 * fields, and routes taps on tv_submit to Submit. unbind clears those fields and the listener, and
 * a binding can be unbound only once.
 */
package garvidor.company.agaahimaali.Project.Login_Activation_Register.Register;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.wang.avi.AVLoadingIndicatorView;

import garvidor.company.agaahimaali.R;

public class Act_Register_ViewBinding implements Unbinder {
  private Act_Register target;

  private View tvSubmitView;

  public Act_Register_ViewBinding(Act_Register target) {
    // Searching the window's decor view only finds the views after setContentView has run, which
    // is why onCreate calls bind after it.
    this(target, target.getWindow().getDecorView());
  }

  public Act_Register_ViewBinding(final Act_Register target, View source) {
    this.target = target;

    View view;
    target.et_name = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'et_name'", EditText.class);
    target.et_family = Utils.findRequiredViewAsType(source, R.id.et_family, "field 'et_family'", EditText.class);
    target.et_reagent_code = Utils.findRequiredViewAsType(source, R.id.et_regent_code, "field 'et_reagent_code'", EditText.class);
    target.pb_submit = Utils.findRequiredViewAsType(source, R.id.pb_submit, "field 'pb_submit'", AVLoadingIndicatorView.class);
    // The view is looked up once and used both for the field and for the click listener.
    // tvSubmitView keeps it so unbind can remove the listener.
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tv_submit' and method 'Submit'");
    target.tv_submit = Utils.castView(view, R.id.tv_submit, "field 'tv_submit'", TextView.class);
    tvSubmitView = view;
    // DebouncingOnClickListener ignores repeated clicks that arrive close together, which limits
    // duplicate update requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.Submit();
      }
    });
  }

  @Override
  public void unbind() {
    Act_Register target = this.target;
    // target is cleared at the start of the first unbind, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_name = null;
    target.et_family = null;
    target.et_reagent_code = null;
    target.pb_submit = null;
    target.tv_submit = null;

    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;
  }
}
