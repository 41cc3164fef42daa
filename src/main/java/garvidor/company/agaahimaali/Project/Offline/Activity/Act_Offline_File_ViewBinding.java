/*
 * Binds Act_Offline_File's tab layout, pager and title fields and wires the back icon to Back;
 * unbind clears them again. Each lookup fails at once, naming the field or method, if the id is
 * missing or the view has another type.
 */
package garvidor.company.agaahimaali.Project.Offline.Activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;

import garvidor.company.agaahimaali.R;

public class Act_Offline_File_ViewBinding implements Unbinder {
  private Act_Offline_File target;

  /**
   * Kept so unbind can take its click listener off again.
   */
  private View view7f0901b1;

  @UiThread
  public Act_Offline_File_ViewBinding(Act_Offline_File target) {
    // Uses the window's decor view as the search root, so the layout must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Act_Offline_File_ViewBinding(final Act_Offline_File target, View source) {
    this.target = target;

    View view;
    target.tablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tablayout'", TabLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ivBack, "method 'Back'");
    view7f0901b1 = view;
    // The debouncing listener ignores a repeat click that comes before the first is handled, so a
    // double tap on back runs Back once.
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
    Act_Offline_File target = this.target;
    // target is nulled before the fields are cleared, so a repeated unbind throws instead of
    // clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tablayout = null;
    target.viewpager = null;
    target.tvTitle = null;

    // Removing the listener stops the back icon from calling into a finished activity.
    view7f0901b1.setOnClickListener(null);
    view7f0901b1 = null;
  }
}
