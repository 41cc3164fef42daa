/*
 * Connects Act_MoreFreeCourse's @BindView fields and @OnClick methods to the views of its layout.
 * Every field is looked up by id and checked for its view type, and the lookup throws if the view
 * is missing. Both retry texts call tvAll_tryconnection and the back image calls Back, each
 * through a DebouncingOnClickListener. unbind sets every field to null, removes the three click
 * listeners and may be called only once.
 */
package garvidor.company.agaahimaali.Project.MoreFreeCourse;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.wang.avi.AVLoadingIndicatorView;

import me.relex.circleindicator.CircleIndicator;

import garvidor.company.agaahimaali.Component.CustomTextView;
import garvidor.company.agaahimaali.R;

public class Act_MoreFreeCourse_ViewBinding implements Unbinder {
  private Act_MoreFreeCourse target;

  /**
   * Kept so that unbind can remove the click listeners: viewSource is tvAll_tryconnection,
   * viewSource2 is tvRetry and viewSource3 is ivBack.
   */
  private View viewSource;

  private View viewSource2;

  private View viewSource3;

  public Act_MoreFreeCourse_ViewBinding(Act_MoreFreeCourse target) {
    // Uses the window's decor view as the root, which contains the layout set by setContentView,
    // so setContentView must run before binding.
    this(target, target.getWindow().getDecorView());
  }

  public Act_MoreFreeCourse_ViewBinding(final Act_MoreFreeCourse target, View source) {
    this.target = target;

    View view;
    target.vpSlider = Utils.findRequiredViewAsType(source, R.id.vp_slider, "field 'vpSlider'", ViewPager.class);
    target.cvSlider = Utils.findRequiredViewAsType(source, R.id.cv_slider, "field 'cvSlider'", CardView.class);
    target.rvCourse = Utils.findRequiredViewAsType(source, R.id.rv_course, "field 'rvCourse'", RecyclerView.class);
    target.pbSubmit = Utils.findRequiredViewAsType(source, R.id.pb_submit, "field 'pbSubmit'", AVLoadingIndicatorView.class);
    target.tvLoadingText = Utils.findRequiredViewAsType(source, R.id.tvLoading_text, "field 'tvLoadingText'", CustomTextView.class);
    target.rlLoading = Utils.findRequiredViewAsType(source, R.id.rlLoading, "field 'rlLoading'", RelativeLayout.class);
    target.tvAllNetconnection = Utils.findRequiredViewAsType(source, R.id.tvAll_netconnection, "field 'tvAllNetconnection'", CustomTextView.class);
    // Looked up as a plain View first because it needs both the field cast and a click listener;
    // castView then checks that it is a CustomTextView.
    view = Utils.findRequiredView(source, R.id.tvAll_tryconnection, "field 'tvAllTryconnection' and method 'tvAll_tryconnection'");
    target.tvAllTryconnection = Utils.castView(view, R.id.tvAll_tryconnection, "field 'tvAllTryconnection'", CustomTextView.class);
    viewSource = view;
    // DebouncingOnClickListener drops a click that comes too soon after one it accepted, so a
    // quick double tap does not start two getData chains.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tvAll_tryconnection();
      }
    });
    target.rlNoWifi = Utils.findRequiredViewAsType(source, R.id.rlNoWifi, "field 'rlNoWifi'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tvRetry, "field 'tvRetry' and method 'tvAll_tryconnection'");
    target.tvRetry = Utils.castView(view, R.id.tvRetry, "field 'tvRetry'", CustomTextView.class);
    viewSource2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tvAll_tryconnection();
      }
    });
    target.rlRetry = Utils.findRequiredViewAsType(source, R.id.rlRetry, "field 'rlRetry'", RelativeLayout.class);
    target.clMain = Utils.findRequiredViewAsType(source, R.id.cl_main, "field 'clMain'", LinearLayout.class);
    target.indicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'indicator'", CircleIndicator.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", CustomTextView.class);
    // ivBack has no field, only the Back method, so this view is kept only in viewSource3.
    view = Utils.findRequiredView(source, R.id.ivBack, "method 'Back'");
    viewSource3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Back();
      }
    });
  }

  @Override
  public void unbind() {
    Act_MoreFreeCourse target = this.target;
    // A second unbind throws here because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vpSlider = null;
    target.cvSlider = null;
    target.rvCourse = null;
    target.pbSubmit = null;
    target.tvLoadingText = null;
    target.rlLoading = null;
    target.tvAllNetconnection = null;
    target.tvAllTryconnection = null;
    target.rlNoWifi = null;
    target.tvRetry = null;
    target.rlRetry = null;
    target.clMain = null;
    target.indicator = null;
    target.tvTitle = null;

    // Removing the listeners drops the references to the activity that they hold through the
    // captured target.
    viewSource.setOnClickListener(null);
    viewSource = null;
    viewSource2.setOnClickListener(null);
    viewSource2 = null;
    viewSource3.setOnClickListener(null);
    viewSource3 = null;
  }
}
