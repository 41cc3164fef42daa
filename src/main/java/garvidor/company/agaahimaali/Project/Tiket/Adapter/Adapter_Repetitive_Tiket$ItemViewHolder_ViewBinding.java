/*
 * Binds the tv_title and cl_main fields of an Adapter_Repetitive_Tiket.ItemViewHolder to views
 * looked up by id under the source view, and unbind later clears them. The constructor fills both
 * fields, and unbind can succeed only once after it.
 */
package garvidor.company.agaahimaali.Project.Tiket.Adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import garvidor.company.agaahimaali.R;

public class Adapter_Repetitive_Tiket$ItemViewHolder_ViewBinding implements Unbinder {
  private Adapter_Repetitive_Tiket.ItemViewHolder target;

  @UiThread
  public Adapter_Repetitive_Tiket$ItemViewHolder_ViewBinding(
      Adapter_Repetitive_Tiket.ItemViewHolder target, View source) {
    this.target = target;

    // Looks up the id under source and checks the view's class; the quoted text names the field in
    // the error raised when the view is missing or of another type.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.cl_main = Utils.findRequiredViewAsType(source, R.id.cl_main, "field 'cl_main'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Adapter_Repetitive_Tiket.ItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target makes unbind one-shot, so a second call hits the null check above and throws
    // instead of silently clearing again.
    this.target = null;

    target.tv_title = null;
    target.cl_main = null;
  }
}
