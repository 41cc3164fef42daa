/*
 * Binds the activity's widget fields and click handlers to views in its layout through Butter
 * Knife, and later detaches them. The constructor looks up each required id under a root view,
 * casts it to the field's type and stores it on the activity. For clickable views it also keeps
 * its own reference, so unbind can remove the listener. unbind may run at most once; afterwards
 * the activity's bound fields are null and no bound view calls back into it.
 */
package garvidor.company.agaahimaali.Project.Training.Activity.TrainSingle;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rey.material.widget.ProgressView;

import me.relex.circleindicator.CircleIndicator;

import garvidor.company.agaahimaali.Component.RichText;
import garvidor.company.agaahimaali.R;

public class Act_Train_Single_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared first in unbind; a null value marks the bindings as already
   * released.
   */
  private Act_Train_Single target;

  /**
   * Each of these view fields exists so unbind can detach a click listener. Several of them, such
   * as the share, retry-list and back views, have no matching field on the activity.
   */
  private View tvIntroduceView;

  private View tvAllTryconnectionView;

  private View tvPayView;

  private View ivBannerView;

  private View ivCallView;

  private View ivShareView;

  private View tvRetryView;

  private View tvRetryListView;

  private View ivBackView;

  /**
   * Uses the window's decor view as the search root, so ids are found anywhere in the activity's
   * window. The content view must already be set or the first lookup fails.
   */
  public Act_Train_Single_ViewBinding(Act_Train_Single target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Lookups run in a fixed order and stop at the first missing id or wrong type, because the
   * required-view helpers throw. The quoted text in each call is the description used in that
   * exception message.
   */
  public Act_Train_Single_ViewBinding(final Act_Train_Single target, View source) {
    this.target = target;

    View view;
    // tv_introduce is both a field and a click source, so the view is looked up once, cast for the
    // field, then kept for listener removal.
    view = Utils.findRequiredView(source, R.id.tv_introduce, "field 'tv_introduce' and method 'tv_introduce'");
    target.tv_introduce = Utils.castView(view, R.id.tv_introduce, "field 'tv_introduce'", TextView.class);
    tvIntroduceView = view;
    // The debouncing listener drops extra clicks that arrive before its posted reset runs, so a
    // fast double tap calls the activity handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tv_introduce();
      }
    });
    // Plain fields with no handler use the combined lookup-and-cast helper. The class given must
    // match the widget the layout actually declares, or the cast helper throws.
    target.rv_courses = Utils.findRequiredViewAsType(source, R.id.rv_courses, "field 'rv_courses'", RecyclerView.class);
    target.tv_price_toman = Utils.findRequiredViewAsType(source, R.id.tv_price_toman, "field 'tv_price_toman'", TextView.class);
    target.tv_badge = Utils.findRequiredViewAsType(source, R.id.tv_badge, "field 'tv_badge'", TextView.class);
    target.rlNoWifi = Utils.findRequiredViewAsType(source, R.id.rlNoWifi, "field 'rlNoWifi'", RelativeLayout.class);
    target.rlLoading = Utils.findRequiredViewAsType(source, R.id.rlLoading, "field 'rlLoading'", RelativeLayout.class);
    target.pv_loadingbt = Utils.findRequiredViewAsType(source, R.id.pv_loadingbt, "field 'pv_loadingbt'", ProgressView.class);
    target.tvNotItem = Utils.findRequiredViewAsType(source, R.id.tvNotItem, "field 'tvNotItem'", TextView.class);
    target.rlRetry = Utils.findRequiredViewAsType(source, R.id.rlRetry, "field 'rlRetry'", RelativeLayout.class);
    target.ll_retry_list = Utils.findRequiredViewAsType(source, R.id.ll_retry_list, "field 'll_retry_list'", LinearLayout.class);
    target.ll_loading = Utils.findRequiredViewAsType(source, R.id.ll_loading, "field 'll_loading'", LinearLayout.class);
    // The tvAll_tryconnection handler takes the clicked view as its argument. It is reached from
    // this view and also from tvRetry further down.
    view = Utils.findRequiredView(source, R.id.tvAll_tryconnection, "field 'tvAll_tryconnection' and method 'tvAll_tryconnection'");
    target.tvAll_tryconnection = Utils.castView(view, R.id.tvAll_tryconnection, "field 'tvAll_tryconnection'", TextView.class);
    tvAllTryconnectionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tvAll_tryconnection(p0);
      }
    });
    target.rt_desc = Utils.findRequiredViewAsType(source, R.id.rt_desc, "field 'rt_desc'", RichText.class);
    target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
    target.cl_price = Utils.findRequiredViewAsType(source, R.id.cl_price, "field 'cl_price'", ConstraintLayout.class);
    target.ll_discuss_price = Utils.findRequiredViewAsType(source, R.id.ll_discuss_price, "field 'll_discuss_price'", LinearLayout.class);
    target.tv_discuss_price = Utils.findRequiredViewAsType(source, R.id.tv_discuss_price, "field 'tv_discuss_price'", TextView.class);
    // view_discuss keeps the plain View type, so no cast is made.
    target.view_discuss = Utils.findRequiredView(source, R.id.view_discuss, "field 'view_discuss'");
    view = Utils.findRequiredView(source, R.id.tv_pay, "field 'tv_pay' and method 'tv_pay'");
    target.tv_pay = Utils.castView(view, R.id.tv_pay, "field 'tv_pay'", TextView.class);
    tvPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tv_pay();
      }
    });
    target.rl_banner = Utils.findRequiredViewAsType(source, R.id.rl_banner, "field 'rl_banner'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_banner, "field 'iv_banner' and method 'iv_banner'");
    target.iv_banner = Utils.castView(view, R.id.iv_banner, "field 'iv_banner'", ImageView.class);
    ivBannerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.iv_banner();
      }
    });
    target.cl_payment = Utils.findRequiredViewAsType(source, R.id.cl_payment, "field 'cl_payment'", ConstraintLayout.class);
    target.cl_pay_introduce = Utils.findRequiredViewAsType(source, R.id.cl_pay_introduce, "field 'cl_pay_introduce'", LinearLayout.class);
    target.cl_main = Utils.findRequiredViewAsType(source, R.id.cl_main, "field 'cl_main'", CoordinatorLayout.class);
    // Field names and ids differ here: tvbutton_toggle comes from tvexpandview, button_toggle from
    // llbutton_toggle and mViewPager from view_pager_slider. Renaming an id therefore means
    // editing these calls, not the field.
    target.tvbutton_toggle = Utils.findRequiredViewAsType(source, R.id.tvexpandview, "field 'tvbutton_toggle'", TextView.class);
    target.button_toggle = Utils.findRequiredViewAsType(source, R.id.llbutton_toggle, "field 'button_toggle'", LinearLayout.class);
    target.indicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'indicator'", CircleIndicator.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager_slider, "field 'mViewPager'", ViewPager.class);
    target.rlLp_slider = Utils.findRequiredViewAsType(source, R.id.rlLp_slider, "field 'rlLp_slider'", RelativeLayout.class);
    target.cl_desc = Utils.findRequiredViewAsType(source, R.id.cl_desc, "field 'cl_desc'", ConstraintLayout.class);
    target.cl_viewPager_detail = Utils.findRequiredViewAsType(source, R.id.cl_viewPager_detail, "field 'cl_viewPager_detail'", RelativeLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.vs_price = Utils.findRequiredViewAsType(source, R.id.vs_price, "field 'vs_price'", ViewSwitcher.class);
    // The id is ivCall while the handler is iv_Call; both names must stay as written for the
    // lookup and the call to resolve.
    view = Utils.findRequiredView(source, R.id.ivCall, "field 'iv_call' and method 'iv_Call'");
    target.iv_call = Utils.castView(view, R.id.ivCall, "field 'iv_call'", ImageView.class);
    ivCallView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.iv_Call();
      }
    });
    // Views bound only for clicks are looked up but never cast, since no activity field receives
    // them.
    view = Utils.findRequiredView(source, R.id.ivShare, "method 'ivShare'");
    ivShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ivShare();
      }
    });
    // tvRetry reuses the tvAll_tryconnection handler, passing its own view as the argument.
    view = Utils.findRequiredView(source, R.id.tvRetry, "method 'tvAll_tryconnection'");
    tvRetryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tvAll_tryconnection(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_retry_list, "method 'tv_retry_list'");
    tvRetryListView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tv_retry_list(p0);
      }
    });
    // The back view calls the activity's Back method; the listener is the only reference kept.
    view = Utils.findRequiredView(source, R.id.ivBack, "method 'Back'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Back();
      }
    });
  }

  @Override
  public void unbind() {
    Act_Train_Single target = this.target;
    // A second unbind throws here, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing each field drops the activity's hold on views from its layout once the bindings are
    // released.
    target.tv_introduce = null;
    target.rv_courses = null;
    target.tv_price_toman = null;
    target.tv_badge = null;
    target.rlNoWifi = null;
    target.rlLoading = null;
    target.pv_loadingbt = null;
    target.tvNotItem = null;
    target.rlRetry = null;
    target.ll_retry_list = null;
    target.ll_loading = null;
    target.tvAll_tryconnection = null;
    target.rt_desc = null;
    target.tv_price = null;
    target.cl_price = null;
    target.ll_discuss_price = null;
    target.tv_discuss_price = null;
    target.view_discuss = null;
    target.tv_pay = null;
    target.rl_banner = null;
    target.iv_banner = null;
    target.cl_payment = null;
    target.cl_pay_introduce = null;
    target.cl_main = null;
    target.tvbutton_toggle = null;
    target.button_toggle = null;
    target.indicator = null;
    target.mViewPager = null;
    target.rlLp_slider = null;
    target.cl_desc = null;
    target.cl_viewPager_detail = null;
    target.toolbar = null;
    target.vs_price = null;
    target.iv_call = null;

    // Each listener is an anonymous class holding the activity. Removing it stops a view that
    // outlives the activity from keeping it reachable or calling into it.
    tvIntroduceView.setOnClickListener(null);
    tvIntroduceView = null;
    tvAllTryconnectionView.setOnClickListener(null);
    tvAllTryconnectionView = null;
    tvPayView.setOnClickListener(null);
    tvPayView = null;
    ivBannerView.setOnClickListener(null);
    ivBannerView = null;
    ivCallView.setOnClickListener(null);
    ivCallView = null;
    ivShareView.setOnClickListener(null);
    ivShareView = null;
    tvRetryView.setOnClickListener(null);
    tvRetryView = null;
    tvRetryListView.setOnClickListener(null);
    tvRetryListView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
