/*
 * Binds Dialog_Ok's message TextView field and its return button's click, and clears both in
 * unbind. The one-argument constructor searches from the window's decor view, so it must run after
 * setContentView.
 */
package garvidor.company.agaahimaali.Project.Tiket.Dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import garvidor.company.agaahimaali.R;

public class Dialog_Ok_ViewBinding implements Unbinder {
  private Dialog_Ok target;

  private View view7f090446;

  @UiThread
  public Dialog_Ok_ViewBinding(Dialog_Ok target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Dialog_Ok_ViewBinding(final Dialog_Ok target, View source) {
    this.target = target;

    View view;
    // Throws if the layout lacks this id or if the view found is not a TextView.
    target.after = Utils.findRequiredViewAsType(source, R.id.after, "field 'after'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_return, "method 'tv_return'");
    view7f090446 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tv_return(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // A local copy lets the field be nulled first, marking the bindings as cleared before the
    // target's field is reset.
    Dialog_Ok target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.after = null;

    // Clearing the listener removes the button's reference to the activity.
    view7f090446.setOnClickListener(null);
    view7f090446 = null;
  }
}
