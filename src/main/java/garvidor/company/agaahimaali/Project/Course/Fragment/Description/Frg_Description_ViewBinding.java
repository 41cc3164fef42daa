/*
 * Connects the annotated fields and the click handler of Frg_Description to views in the inflated
 * layout, and undoes that on unbind. The constructor looks up each required view by id, assigns it
 * to a field of the target and attaches listeners to the two buttons. unbind clears the same
 * fields and listeners and may run only once.
 */
package garvidor.company.agaahimaali.Project.Course.Fragment.Description;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import me.relex.circleindicator.CircleIndicator;

import garvidor.company.agaahimaali.Component.RichText;
import garvidor.company.agaahimaali.R;

public class Frg_Description_ViewBinding implements Unbinder {
  private Frg_Description target;

  private View tvAllTryconnectionView;

  private View tvRetryView;

  public Frg_Description_ViewBinding(final Frg_Description target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has another type, and the description
    // string names the field in that error.
    target.indicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'indicator'", CircleIndicator.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager_slider, "field 'mViewPager'", ViewPager.class);
    target.rlLp_slider = Utils.findRequiredViewAsType(source, R.id.rlLp_slider, "field 'rlLp_slider'", RelativeLayout.class);
    target.rt_desc = Utils.findRequiredViewAsType(source, R.id.rt_desc, "field 'rt_desc'", RichText.class);
    target.rlNoWifi = Utils.findRequiredViewAsType(source, R.id.rlNoWifi, "field 'rlNoWifi'", RelativeLayout.class);
    target.ll_Main = Utils.findRequiredViewAsType(source, R.id.ll_Main, "field 'll_Main'", LinearLayout.class);
    target.rlLoading = Utils.findRequiredViewAsType(source, R.id.rlLoading, "field 'rlLoading'", RelativeLayout.class);
    target.rlRetry = Utils.findRequiredViewAsType(source, R.id.rlRetry, "field 'rlRetry'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tvAll_tryconnection, "method 'clicktvAll_tryconnection'");
    tvAllTryconnectionView = view;
    // DebouncingOnClickListener ignores a click that comes right after one it has just handled;
    // both buttons call the same clicktvAll_tryconnection.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clicktvAll_tryconnection();
      }
    });
    view = Utils.findRequiredView(source, R.id.tvRetry, "method 'clicktvAll_tryconnection'");
    tvRetryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clicktvAll_tryconnection();
      }
    });
  }

  @Override
  public void unbind() {
    Frg_Description target = this.target;
    // target is cleared before the fields, so a second unbind throws IllegalStateException instead
    // of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.indicator = null;
    target.mViewPager = null;
    target.rlLp_slider = null;
    target.rt_desc = null;
    target.rlNoWifi = null;
    target.ll_Main = null;
    target.rlLoading = null;
    target.rlRetry = null;

    // Removing the listeners drops the views' references to the fragment, which the anonymous
    // click listeners hold.
    tvAllTryconnectionView.setOnClickListener(null);
    tvAllTryconnectionView = null;
    tvRetryView.setOnClickListener(null);
    tvRetryView = null;
  }
}
