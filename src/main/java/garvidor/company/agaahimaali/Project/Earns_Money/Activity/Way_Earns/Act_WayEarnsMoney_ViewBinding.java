/*
 * Binds Act_WayEarnsMoney's view fields and click handlers to a view tree. The constructor looks
 * up each id, checks its type and assigns it to the activity. It also wires click listeners that
 * call the activity's annotated methods. Views with listeners are kept here so unbind can detach
 * them, and unbind nulls every field and may run only once.
 */
package garvidor.company.agaahimaali.Project.Earns_Money.Activity.Way_Earns;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.wang.avi.AVLoadingIndicatorView;

import garvidor.company.agaahimaali.Component.RichText;
import garvidor.company.agaahimaali.R;

public class Act_WayEarnsMoney_ViewBinding implements Unbinder {
  private Act_WayEarnsMoney target;

  /**
   * Views that carry click listeners, kept only so unbind can clear those listeners.
   */
  private View view7f0903dc;

  private View view7f090210;

  private View view7f0901b1;

  private View view7f09038c;

  private View view7f0903c0;

  private View view7f0902eb;

  public Act_WayEarnsMoney_ViewBinding(Act_WayEarnsMoney target) {
    // Uses the window's decor view as the root, so the content view must already be set when
    // binding.
    this(target, target.getWindow().getDecorView());
  }

  public Act_WayEarnsMoney_ViewBinding(final Act_WayEarnsMoney target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of the wrong type throws here, and the message names the field.
    target.rlNoWifi = Utils.findRequiredViewAsType(source, R.id.rlNoWifi, "field 'rlNoWifi'", RelativeLayout.class);
    target.rlRetry = Utils.findRequiredViewAsType(source, R.id.rlRetry, "field 'rlRetry'", RelativeLayout.class);
    target.rlLoading = Utils.findRequiredViewAsType(source, R.id.rlLoading, "field 'rlLoading'", RelativeLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    // tv_code is both a field and a click source, so it is looked up once, cast to its type, and
    // then wired to cl_code.
    view = Utils.findRequiredView(source, R.id.tv_code, "field 'tv_code' and method 'cl_code'");
    target.tv_code = Utils.castView(view, R.id.tv_code, "field 'tv_code'", TextView.class);
    view7f0903dc = view;
    // The debouncing listener ignores clicks that arrive before it re-enables itself on a later
    // main-thread pass, which limits double taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cl_code();
      }
    });
    target.tv_desc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tv_desc'", RichText.class);
    target.sv_main = Utils.findRequiredViewAsType(source, R.id.sv_main, "field 'sv_main'", NestedScrollView.class);
    target.rt_role = Utils.findRequiredViewAsType(source, R.id.rt_role, "field 'rt_role'", RichText.class);
    view = Utils.findRequiredView(source, R.id.ll_copy, "field 'll_copy' and method 'll_code'");
    target.ll_copy = Utils.castView(view, R.id.ll_copy, "field 'll_copy'", LinearLayout.class);
    view7f090210 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ll_code();
      }
    });
    target.ll_share = Utils.findRequiredViewAsType(source, R.id.ll_share, "field 'll_share'", LinearLayout.class);
    target.progress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", AVLoadingIndicatorView.class);
    // ivBack has no field, only a click handler.
    view = Utils.findRequiredView(source, R.id.ivBack, "method 'ivBack'");
    view7f0901b1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ivBack();
      }
    });
    // tvAll_tryconnection and tvRetry both route to the same handler and pass in the clicked view.
    view = Utils.findRequiredView(source, R.id.tvAll_tryconnection, "method 'tvAll_tryconnection'");
    view7f09038c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tvAll_tryconnection(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvRetry, "method 'tvAll_tryconnection'");
    view7f0903c0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tvAll_tryconnection(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlclick_share, "method 'rl_share'");
    view7f0902eb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.rl_share();
      }
    });
  }

  @Override
  public void unbind() {
    Act_WayEarnsMoney target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls the fields so the activity keeps no view references after unbinding.
    target.rlNoWifi = null;
    target.rlRetry = null;
    target.rlLoading = null;
    target.tvTitle = null;
    target.tv_code = null;
    target.tv_desc = null;
    target.sv_main = null;
    target.rt_role = null;
    target.ll_copy = null;
    target.ll_share = null;
    target.progress = null;

    // Detaches each listener before dropping the stored view.
    view7f0903dc.setOnClickListener(null);
    view7f0903dc = null;
    view7f090210.setOnClickListener(null);
    view7f090210 = null;
    view7f0901b1.setOnClickListener(null);
    view7f0901b1 = null;
    view7f09038c.setOnClickListener(null);
    view7f09038c = null;
    view7f0903c0.setOnClickListener(null);
    view7f0903c0 = null;
    view7f0902eb.setOnClickListener(null);
    view7f0902eb = null;
  }
}
