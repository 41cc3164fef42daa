/*
 * Connects Act_Offline_Train to its views. The constructor looks up rvList, tvNotItem and tvTitle
 * by id, fails if any is missing or of the wrong type, and attaches a debounced click listener to
 * ivBack that calls Back. unbind undoes all of this.
 */
package garvidor.company.agaahimaali.Project.Offline.Activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import garvidor.company.agaahimaali.R;

public class Act_Offline_Train_ViewBinding implements Unbinder {
  private Act_Offline_Train target;

  private View ivBackView;

  @UiThread
  public Act_Offline_Train_ViewBinding(Act_Offline_Train target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Act_Offline_Train_ViewBinding(final Act_Offline_Train target, View source) {
    this.target = target;

    View view;
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rvList, "field 'rvList'", RecyclerView.class);
    target.tvNotItem = Utils.findRequiredViewAsType(source, R.id.tvNotItem, "field 'tvNotItem'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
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
    Act_Offline_Train target = this.target;
    // A second unbind throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvList = null;
    target.tvNotItem = null;
    target.tvTitle = null;

    // Removing the listener stops later clicks from reaching the released activity.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
