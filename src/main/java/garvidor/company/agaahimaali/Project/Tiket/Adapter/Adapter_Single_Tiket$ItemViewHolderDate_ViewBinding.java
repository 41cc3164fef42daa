/*
 * Binds the single date TextView of Adapter_Single_Tiket.ItemViewHolderDate, used for separator
 * rows, and clears it on unbind. A layout without tv_date fails during construction.
 */
package garvidor.company.agaahimaali.Project.Tiket.Adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import garvidor.company.agaahimaali.R;

public class Adapter_Single_Tiket$ItemViewHolderDate_ViewBinding implements Unbinder {
  private Adapter_Single_Tiket.ItemViewHolderDate target;

  public Adapter_Single_Tiket$ItemViewHolderDate_ViewBinding(Adapter_Single_Tiket.ItemViewHolderDate target,
      View source) {
    this.target = target;

    target.tv_date = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tv_date'", TextView.class);
  }

  @Override
  public void unbind() {
    Adapter_Single_Tiket.ItemViewHolderDate target = this.target;
    // A second unbind finds the null target left by the first and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_date = null;
  }
}
