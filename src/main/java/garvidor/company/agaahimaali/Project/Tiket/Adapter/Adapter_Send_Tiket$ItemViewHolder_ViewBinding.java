/*
 * Binds the six view fields of an Adapter_Send_Tiket.ItemViewHolder by id under the source view,
 * and unbind sets them back to null. Each lookup fails with an error naming the field if its view
 * is missing or of the wrong class. Because target is cleared, unbind works once and throws on any
 * later call.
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

public class Adapter_Send_Tiket$ItemViewHolder_ViewBinding implements Unbinder {
  private Adapter_Send_Tiket.ItemViewHolder target;

  @UiThread
  public Adapter_Send_Tiket$ItemViewHolder_ViewBinding(
      Adapter_Send_Tiket.ItemViewHolder target, View source) {
    this.target = target;

    target.cl_main = Utils.findRequiredViewAsType(source, R.id.cl_main, "field 'cl_main'", ConstraintLayout.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    // v_circle is fetched as a TextView to match its field type, so the layout must hold a
    // TextView under that id.
    target.v_circle = Utils.findRequiredViewAsType(source, R.id.v_circle, "field 'v_circle'", TextView.class);
    target.tv_date = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tv_date'", TextView.class);
    target.tv_number_tiket = Utils.findRequiredViewAsType(source, R.id.tv_number_tiket, "field 'tv_number_tiket'", TextView.class);
    target.tv_category = Utils.findRequiredViewAsType(source, R.id.tv_category, "field 'tv_category'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Adapter_Send_Tiket.ItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before nulling the fields means any repeat call fails at the check above.
    this.target = null;

    target.cl_main = null;
    target.tv_title = null;
    target.v_circle = null;
    target.tv_date = null;
    target.tv_number_tiket = null;
    target.tv_category = null;
  }
}
