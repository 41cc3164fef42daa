/*
 * Looks up every bound view of Act_Buy_AbleDiscuss under a root view, stores each in the
 * activity's package-private fields and attaches click handlers that call the activity's @OnClick
 * methods. The clickable views are also kept here, so unbind can null the fields, detach the
 * listeners and drop the target.
 */
package garvidor.company.agaahimaali.Project.Teacher.BuyAbleDiscuss;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import garvidor.company.agaahimaali.Component.RichText;
import garvidor.company.agaahimaali.R;

public class Act_Buy_AbleDiscuss_ViewBinding implements Unbinder {
  private Act_Buy_AbleDiscuss target;

  private View tvRetryView;

  private View tv_submitView;

  private View ivBackView;

  private View tvAll_tryconnectionView;

  public Act_Buy_AbleDiscuss_ViewBinding(Act_Buy_AbleDiscuss target) {
    // With no root given, lookups start from the window's decor view, so setContentView must
    // already have run.
    this(target, target.getWindow().getDecorView());
  }

  public Act_Buy_AbleDiscuss_ViewBinding(final Act_Buy_AbleDiscuss target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails with an exception if the layout lacks the id or the view has a
    // different type, so layout and fields must stay in step.
    target.rlNoWifi = Utils.findRequiredViewAsType(source, R.id.rlNoWifi, "field 'rlNoWifi'", RelativeLayout.class);
    target.rlRetry = Utils.findRequiredViewAsType(source, R.id.rlRetry, "field 'rlRetry'", RelativeLayout.class);
    target.rlLoading = Utils.findRequiredViewAsType(source, R.id.rlLoading, "field 'rlLoading'", RelativeLayout.class);
    target.ll_Main = Utils.findRequiredViewAsType(source, R.id.ll_Main, "field 'll_Main'", LinearLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.rt_content = Utils.findRequiredViewAsType(source, R.id.rt_content, "field 'rt_content'", RichText.class);
    target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
    // tv_submit is looked up once and serves both as a field and as a click source, so one view
    // object carries both.
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tv_submit' and method 'tv_submit'");
    target.tv_submit = Utils.castView(view, R.id.tv_submit, "field 'tv_submit'", TextView.class);
    tv_submitView = view;
    // DebouncingOnClickListener drops rapid repeat taps, so one burst of taps on submit starts one
    // payment screen or one activation.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tv_submit();
      }
    });
    target.s_selector = Utils.findRequiredViewAsType(source, R.id.s_selector, "field 's_selector'", Spinner.class);
    view = Utils.findRequiredView(source, R.id.ivBack, "method 'Back'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Back();
      }
    });
    view = Utils.findRequiredView(source, R.id.tvAll_tryconnection, "method 'tvAll_tryconnection'");
    tvAll_tryconnectionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tvAll_tryconnection();
      }
    });
    // The no-network and retry buttons are separate views wired to the same activity method.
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
    Act_Buy_AbleDiscuss target = this.target;
    // A second unbind finds target null and throws, so this runs at most once per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlNoWifi = null;
    target.rlRetry = null;
    target.rlLoading = null;
    target.ll_Main = null;
    target.tvTitle = null;
    target.rt_content = null;
    target.tv_price = null;
    target.tv_submit = null;
    target.s_selector = null;

    // Detaching the listeners removes their references to target, so the destroyed activity is no
    // longer held through the views.
    tv_submitView.setOnClickListener(null);
    tv_submitView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvAll_tryconnectionView.setOnClickListener(null);
    tvAll_tryconnectionView = null;
    tvRetryView.setOnClickListener(null);
    tvRetryView = null;
  }
}
