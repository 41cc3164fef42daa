/*
 * Finds every view that Dialog_SendPhone uses in a root view and assigns it to the activity's
 * fields. It also wires four click targets to the activity's handlers. unbind reverses both steps,
 * nulling the fields and removing the listeners.
 */
package garvidor.company.agaahimaali.Project.Introduce.Dialog;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.wang.avi.AVLoadingIndicatorView;

import garvidor.company.agaahimaali.R;

public class Dialog_SendPhone_ViewBinding implements Unbinder {
  private Dialog_SendPhone target;

  /**
   * Kept only so unbind can remove this listener later.
   */
  private View submitView;

  private View tryConnectionView;

  private View cancelView;

  private View addView;

  /**
   * With no root given, the window's decor view is searched.
   */
  public Dialog_SendPhone_ViewBinding(Dialog_SendPhone target) {
    this(target, target.getWindow().getDecorView());
  }

  public Dialog_SendPhone_ViewBinding(final Dialog_SendPhone target, View source) {
    this.target = target;

    target.rlNoWifi = Utils.findRequiredViewAsType(source, R.id.rlNoWifi, "field 'rlNoWifi'", RelativeLayout.class);
    target.llInformation = Utils.findRequiredViewAsType(source, R.id.llInformation, "field 'llInformation'", LinearLayout.class);
    target.rl_main = Utils.findRequiredViewAsType(source, R.id.rl_main, "field 'rl_main'", RelativeLayout.class);
    View view;
    // tv_submit is both a field and a click target, so it is looked up once, cast for the field,
    // and reused for the listener.
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tv_submit' and method 'tv_submit'");
    target.tv_submit = Utils.castView(view, R.id.tv_submit, "field 'tv_submit'", TextView.class);
    submitView = view;
    // The debouncing listener drops extra clicks that arrive in quick succession, so a double tap
    // sends only one check request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tv_submit(p0);
      }
    });
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tvPhone, "field 'tvPhone'", TextView.class);
    target.AVLoading = Utils.findRequiredViewAsType(source, R.id.AVLoading, "field 'AVLoading'", AVLoadingIndicatorView.class);
    target.spinner = Utils.findRequiredViewAsType(source, R.id.countrySelector, "field 'spinner'", Spinner.class);
    target.edtCode = Utils.findRequiredViewAsType(source, R.id.edtCode, "field 'edtCode'", EditText.class);
    target.edtPhone = Utils.findRequiredViewAsType(source, R.id.edtMobileNum, "field 'edtPhone'", EditText.class);
    // These three views only need click handling and are not stored on the activity.
    view = Utils.findRequiredView(source, R.id.tvAll_tryconnection, "method 'tvAll_tryconnection'");
    tryConnectionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tvAll_tryconnection(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvCancle, "method 'tvCancle'");
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tvCancle();
      }
    });
    view = Utils.findRequiredView(source, R.id.tvAdd, "method 'tvadd'");
    addView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tvadd();
      }
    });
  }

  /**
   * Throws on a second call. It clears the view fields first, then removes all four click
   * listeners so the views no longer refer to the activity.
   */
  @Override
  public void unbind() {
    Dialog_SendPhone target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlNoWifi = null;
    target.llInformation = null;
    target.rl_main = null;
    target.tv_submit = null;
    target.tvName = null;
    target.tvPhone = null;
    target.AVLoading = null;
    target.spinner = null;
    target.edtCode = null;
    target.edtPhone = null;

    submitView.setOnClickListener(null);
    submitView = null;
    tryConnectionView.setOnClickListener(null);
    tryConnectionView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
    addView.setOnClickListener(null);
    addView = null;
  }
}
