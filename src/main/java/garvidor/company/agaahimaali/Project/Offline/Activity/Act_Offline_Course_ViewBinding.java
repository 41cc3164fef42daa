/*
 * Binds Act_Offline_Course's list, empty message and title views and wires the back icon to Back;
 * unbind undoes all of it. The one-argument constructor searches the activity's window decor view,
 * so setContentView must already have run.
 */
package garvidor.company.agaahimaali.Project.Offline.Activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import garvidor.company.agaahimaali.R;

public class Act_Offline_Course_ViewBinding implements Unbinder {
  private Act_Offline_Course target;

  /**
   * Kept so unbind can remove the click listener it set on the back icon.
   */
  private View view7f0901b1;

  @UiThread
  public Act_Offline_Course_ViewBinding(Act_Offline_Course target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Act_Offline_Course_ViewBinding(final Act_Offline_Course target, View source) {
    this.target = target;

    View view;
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rvList, "field 'rvList'", RecyclerView.class);
    target.tvNotItem = Utils.findRequiredViewAsType(source, R.id.tvNotItem, "field 'tvNotItem'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    // The back icon is required too: binding fails at once if the layout lacks ivBack.
    view = Utils.findRequiredView(source, R.id.ivBack, "method 'Back'");
    view7f0901b1 = view;
    // DebouncingOnClickListener ignores a repeat click that comes before the first has been
    // handled, so a quick double tap calls Back once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Back();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    Act_Offline_Course target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvList = null;
    target.tvNotItem = null;
    target.tvTitle = null;

    // Clearing the listener as well as the field means the icon no longer holds a callback into
    // the activity.
    view7f0901b1.setOnClickListener(null);
    view7f0901b1 = null;
  }
}
