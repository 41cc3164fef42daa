/*
 * Connects an Act_Course screen to its layout. The constructor looks up each required view under a
 * root view, stores it in the activity's fields, and attaches debounced click listeners that
 * forward to the activity's handler methods. Views that carry a click listener are also kept in
 * private fields so that unbind can detach the listener later. The constructor must run before the
 * activity touches any bound field. unbind may run only once, and afterwards the activity's bound
 * fields are null.
 */
package garvidor.company.agaahimaali.Project.Course.Activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rey.material.widget.ProgressView;
import com.wang.avi.AVLoadingIndicatorView;

import me.relex.circleindicator.CircleIndicator;

import garvidor.company.agaahimaali.Component.RichText;
import garvidor.company.agaahimaali.R;

/**
 * Implements ButterKnife's Unbinder so the owner can release all of these view references with a
 * single unbind call.
 */
public class Act_Course_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled; unbind sets it to null, and that is how a second unbind
   * call is detected.
   */
  private Act_Course target;

  /**
   * Each of the seven View fields below holds one view that received a click listener; they are
   * read only in unbind, to remove those listeners.
   */
  private View view2131297293;

  private View view2131297270;

  private View view2131296952;

  private View view2131296689;

  private View view2131297164;

  private View view2131297216;

  private View view2131297321;

  public Act_Course_ViewBinding(Act_Course target) {
    // Uses the window's decor view as the search root, so every id must already be in the content
    // set by setContentView; called earlier, the lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  public Act_Course_ViewBinding(final Act_Course target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws an IllegalStateException carrying this description if the id is
    // missing, so a layout without one of these views fails at bind time rather than later with a
    // null field.
    view = Utils.findRequiredView(source, R.id.tv_introduce, "field 'tv_introduce' and method 'tv_introduce'");
    target.tv_introduce = Utils.castView(view, R.id.tv_introduce, "field 'tv_introduce'", TextView.class);
    view2131297293 = view;
    // DebouncingOnClickListener drops a click that arrives while a previous one is still pending,
    // so a quick double tap reaches tv_introduce once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tv_introduce();
      }
    });
    // Fields without a click handler are looked up and cast in one call; a view whose class
    // differs from the declared type makes the cast throw with the field name in the message.
    target.indicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'indicator'", CircleIndicator.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager_slider, "field 'mViewPager'", ViewPager.class);
    target.rlLp_slider = Utils.findRequiredViewAsType(source, R.id.rlLp_slider, "field 'rlLp_slider'", RelativeLayout.class);
    target.rvListFiles = Utils.findRequiredViewAsType(source, R.id.rvListFiles, "field 'rvListFiles'", RecyclerView.class);
    target.rlNoWifi = Utils.findRequiredViewAsType(source, R.id.rlNoWifi, "field 'rlNoWifi'", RelativeLayout.class);
    target.cl_main = Utils.findRequiredViewAsType(source, R.id.cl_main, "field 'cl_main'", CoordinatorLayout.class);
    target.rlLoading = Utils.findRequiredViewAsType(source, R.id.rlLoading, "field 'rlLoading'", RelativeLayout.class);
    target.tvNotItem = Utils.findRequiredViewAsType(source, R.id.tvNotItem, "field 'tvNotItem'", TextView.class);
    target.pv_loadingbt = Utils.findRequiredViewAsType(source, R.id.pv_loadingbt, "field 'pv_loadingbt'", ProgressView.class);
    target.rlRetry = Utils.findRequiredViewAsType(source, R.id.rlRetry, "field 'rlRetry'", RelativeLayout.class);
    target.rl_download_all = Utils.findRequiredViewAsType(source, R.id.rl_download_all, "field 'rl_download_all'", RelativeLayout.class);
    target.AVLoading = Utils.findRequiredViewAsType(source, R.id.AVLoading, "field 'AVLoading'", AVLoadingIndicatorView.class);
    target.tv_download = Utils.findRequiredViewAsType(source, R.id.tv_download, "field 'tv_download'", TextView.class);
    target.rt_desc = Utils.findRequiredViewAsType(source, R.id.rt_desc, "field 'rt_desc'", RichText.class);
    // The field names and ids differ here: tvbutton_toggle comes from tvexpandview and
    // button_toggle from llbutton_toggle.
    target.tvbutton_toggle = Utils.findRequiredViewAsType(source, R.id.tvexpandview, "field 'tvbutton_toggle'", TextView.class);
    target.button_toggle = Utils.findRequiredViewAsType(source, R.id.llbutton_toggle, "field 'button_toggle'", LinearLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    // Bound as a plain View, so a widget of any type under this id is accepted.
    target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
    target.cl_payment = Utils.findRequiredViewAsType(source, R.id.cl_payment, "field 'cl_payment'", ConstraintLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_pay, "field 'tv_pay' and method 'tv_pay'");
    target.tv_pay = Utils.castView(view, R.id.tv_pay, "field 'tv_pay'", TextView.class);
    view2131297321 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tv_pay();
      }
    });
    target.tv_price_toman = Utils.findRequiredViewAsType(source, R.id.tv_price_toman, "field 'tv_price_toman'", TextView.class);
    target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
    target.tvgheymat = Utils.findRequiredViewAsType(source, R.id.tvgheymat, "field 'tvgheymat'", TextView.class);
    // tv_discuss gets only a click handler, rl_question; no field on the activity receives this
    // view.
    view = Utils.findRequiredView(source, R.id.tv_discuss, "method 'rl_question'");
    view2131297270 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.rl_question();
      }
    });
    view = Utils.findRequiredView(source, R.id.ivBack, "method 'back'");
    view2131296689 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    // Both the try-connection text and the retry text call the same clicktvAll_tryconnection
    // handler, so the two retry paths behave identically.
    view = Utils.findRequiredView(source, R.id.tvAll_tryconnection, "method 'clicktvAll_tryconnection'");
    view2131297164 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clicktvAll_tryconnection();
      }
    });
    view = Utils.findRequiredView(source, R.id.tvRetry, "method 'clicktvAll_tryconnection'");
    view2131297216 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clicktvAll_tryconnection();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_click_download_all, "method 'rl_click_download_all'");
    view2131296952 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.rl_click_download_all();
      }
    });
  }

  @Override
  public void unbind() {
    // Reads and clears the target first, so a second call throws instead of touching a released
    // activity.
    Act_Course target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these assignments, any use of these fields inside the activity sees null.
    target.tv_introduce = null;
    target.indicator = null;
    target.mViewPager = null;
    target.rlLp_slider = null;
    target.rvListFiles = null;
    target.rlNoWifi = null;
    target.cl_main = null;
    target.rlLoading = null;
    target.tvNotItem = null;
    target.pv_loadingbt = null;
    target.rlRetry = null;
    target.rl_download_all = null;
    target.AVLoading = null;
    target.tv_download = null;
    target.rt_desc = null;
    target.tvbutton_toggle = null;
    target.button_toggle = null;
    target.tvTitle = null;
    target.view = null;
    target.cl_payment = null;
    target.tv_pay = null;
    target.tv_price_toman = null;
    target.tv_price = null;
    target.tvgheymat = null;

    // Removing each listener drops the anonymous listener from its view; that listener holds the
    // activity through the final target parameter.
    view2131297293.setOnClickListener(null);
    view2131297293 = null;
    view2131297321.setOnClickListener(null);
    view2131297321 = null;
    view2131297270.setOnClickListener(null);
    view2131297270 = null;
    view2131296689.setOnClickListener(null);
    view2131296689 = null;
    view2131297164.setOnClickListener(null);
    view2131297164 = null;
    view2131297216.setOnClickListener(null);
    view2131297216 = null;
    view2131296952.setOnClickListener(null);
    view2131296952 = null;
  }
}
