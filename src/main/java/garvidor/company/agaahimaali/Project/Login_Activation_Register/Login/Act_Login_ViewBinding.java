/*
 * ButterKnife binding that looks up the four required views under a root view, assigns them to
 * Act_Login's fields and routes taps on the submit view to target.tv_submit(). unbind reverses
 * this: it nulls the fields and detaches the click listener.
 */
package garvidor.company.agaahimaali.Project.Login_Activation_Register.Login;

import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.wang.avi.AVLoadingIndicatorView;

import garvidor.company.agaahimaali.R;

public class Act_Login_ViewBinding implements Unbinder {
  private Act_Login target;

  private View tvSubmitView;

  /**
   * Uses the window's decor view as the root, so the content view must already be set when
   * binding.
   */
  public Act_Login_ViewBinding(Act_Login target) {
    this(target, target.getWindow().getDecorView());
  }

  public Act_Login_ViewBinding(final Act_Login target, View source) {
    this.target = target;

    View view;
    target.spinner = Utils.findRequiredViewAsType(source, R.id.countrySelector, "field 'spinner'", Spinner.class);
    target.ed_phone = Utils.findRequiredViewAsType(source, R.id.edtMobileNum, "field 'ed_phone'", EditText.class);
    // Throws if the view is absent, with the description naming the field and method in the error.
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tv_submit' and method 'tv_submit'");
    target.tv_submit = Utils.castView(view, R.id.tv_submit, "field 'tv_submit'", TextView.class);
    // Kept so unbind can remove the click listener.
    tvSubmitView = view;
    // The debouncing listener collapses rapid repeated taps into one call of tv_submit.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tv_submit();
      }
    });
    target.pb_submit = Utils.findRequiredViewAsType(source, R.id.pb_submit, "field 'pb_submit'", AVLoadingIndicatorView.class);
  }

  @Override
  public void unbind() {
    Act_Login target = this.target;
    // A second unbind throws rather than clearing the bindings twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.spinner = null;
    target.ed_phone = null;
    target.tv_submit = null;
    target.pb_submit = null;

    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;
  }
}
