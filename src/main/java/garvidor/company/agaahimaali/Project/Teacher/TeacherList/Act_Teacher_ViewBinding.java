/*
 * Binds an Act_Teacher screen's widgets and click handlers to its fields, then releases them. The
 * constructor finds each view by id inside a source view, stores it on the activity and wires four
 * clickable views to the activity's methods. unbind reverses this by nulling those fields and
 * detaching the listeners, and it may run only once.
 */
package garvidor.company.agaahimaali.Project.Teacher.TeacherList;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rey.material.widget.ProgressView;
import com.wang.avi.AVLoadingIndicatorView;

import garvidor.company.agaahimaali.R;

public class Act_Teacher_ViewBinding implements Unbinder {
  private Act_Teacher target;

  /**
   * This and the next three fields keep the clickable views only so that unbind can remove their
   * listeners.
   */
  private View view7f09044c;

  private View view7f09038c;

  private View view7f0901b1;

  private View view7f0903c0;

  public Act_Teacher_ViewBinding(Act_Teacher target) {
    // The window's decor view is the source, so every lookup searches the whole activity layout,
    // and the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public Act_Teacher_ViewBinding(final Act_Teacher target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is absent or the view has another type, and the quoted
    // text names the field in that error.
    target.rlNoWifi = Utils.findRequiredViewAsType(source, R.id.rlNoWifi, "field 'rlNoWifi'", RelativeLayout.class);
    target.rlRetry = Utils.findRequiredViewAsType(source, R.id.rlRetry, "field 'rlRetry'", RelativeLayout.class);
    target.rlLoading = Utils.findRequiredViewAsType(source, R.id.rlLoading, "field 'rlLoading'", RelativeLayout.class);
    target.cl_main = Utils.findRequiredViewAsType(source, R.id.cl_main, "field 'cl_main'", ConstraintLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.pv_loadingbt = Utils.findRequiredViewAsType(source, R.id.pv_loadingbt, "field 'pv_loadingbt'", ProgressView.class);
    target.tvNotItem = Utils.findRequiredViewAsType(source, R.id.tvNotItem, "field 'tvNotItem'", TextView.class);
    target.rv_list = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rv_list'", RecyclerView.class);
    target.pb_send = Utils.findRequiredViewAsType(source, R.id.pb_send, "field 'pb_send'", AVLoadingIndicatorView.class);
    // tv_send is both stored as a field and given a click handler, so it is fetched once as a
    // plain View and then cast.
    view = Utils.findRequiredView(source, R.id.tv_send, "field 'tv_send' and method 'tv_send'");
    target.tv_send = Utils.castView(view, R.id.tv_send, "field 'tv_send'", TextView.class);
    view7f09044c = view;
    // The debouncing listener drops repeat taps that arrive before the first click is handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tv_send();
      }
    });
    view = Utils.findRequiredView(source, R.id.ivBack, "method 'Back'");
    view7f0901b1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Back();
      }
    });
    view = Utils.findRequiredView(source, R.id.tvAll_tryconnection, "method 'tvAll_tryconnection'");
    view7f09038c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tvAll_tryconnection();
      }
    });
    // The retry text shares the no-connection text's handler, so both screens retry through
    // tvAll_tryconnection.
    view = Utils.findRequiredView(source, R.id.tvRetry, "method 'tvAll_tryconnection'");
    view7f0903c0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tvAll_tryconnection();
      }
    });
  }

  @Override
  public void unbind() {
    Act_Teacher target = this.target;
    // A second unbind fails here instead of touching views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlNoWifi = null;
    target.rlRetry = null;
    target.rlLoading = null;
    target.cl_main = null;
    target.tvTitle = null;
    target.pv_loadingbt = null;
    target.tvNotItem = null;
    target.rv_list = null;
    target.pb_send = null;
    target.tv_send = null;

    // Removing the listeners drops the anonymous classes that capture target, so the views no
    // longer reference the activity.
    view7f09044c.setOnClickListener(null);
    view7f09044c = null;
    view7f0901b1.setOnClickListener(null);
    view7f0901b1 = null;
    view7f09038c.setOnClickListener(null);
    view7f09038c = null;
    view7f0903c0.setOnClickListener(null);
    view7f0903c0 = null;
  }
}
