/*
 * Connects a Dialog_Permission's submit and close views to its tv_submit and iv_close methods
 * through debounced click listeners, and undoes that link in unbind. The one-argument constructor
 * searches the dialog window's decor view, while the two-argument one searches any given root. The
 * views are kept in private fields only so unbind can remove their listeners afterwards.
 */
package garvidor.company.agaahimaali.Project.Permission;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import garvidor.company.agaahimaali.R;

public class Dialog_Permission_ViewBinding implements Unbinder {
  private Dialog_Permission target;

  private View view7f09045d;

  private View view7f0901c8;

  @UiThread
  public Dialog_Permission_ViewBinding(Dialog_Permission target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Dialog_Permission_ViewBinding(final Dialog_Permission target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_submit, "method 'tv_submit'");
    view7f09045d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tv_submit();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'iv_close'");
    view7f0901c8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.iv_close();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // unbind may run only once; a second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;
    this.view7f09045d.setOnClickListener(null);
    this.view7f09045d = null;
    this.view7f0901c8.setOnClickListener(null);
    this.view7f0901c8 = null;
  }
}
