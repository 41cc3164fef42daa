/*
 * Fills the two price-row text fields of an Adapter_Courses.ViewHolderCoursesePrice from its item
 * view, and later clears them. The constructor looks up each id inside source. If a view is
 * missing or has the wrong class, it fails with an exception that names the field.
 */
package garvidor.company.agaahimaali.Project.Training.Adapter;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import garvidor.company.agaahimaali.Component.CustomTextView;
import garvidor.company.agaahimaali.R;

public class Adapter_Courses$ViewHolderCoursesePrice_ViewBinding implements Unbinder {
  private Adapter_Courses.ViewHolderCoursesePrice target;

  @UiThread
  public Adapter_Courses$ViewHolderCoursesePrice_ViewBinding(
      Adapter_Courses.ViewHolderCoursesePrice target, View source) {
    this.target = target;

    target.tvCoursePrice = Utils.findRequiredViewAsType(source, R.id.tv_course_price, "field 'tvCoursePrice'", CustomTextView.class);
    target.tvBuyCourse = Utils.findRequiredViewAsType(source, R.id.tv_buy_course, "field 'tvBuyCourse'", CustomTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Adapter_Courses.ViewHolderCoursesePrice target = this.target;
    // The target reference doubles as the bound flag, so a second unbind finds it null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCoursePrice = null;
    target.tvBuyCourse = null;
  }
}
