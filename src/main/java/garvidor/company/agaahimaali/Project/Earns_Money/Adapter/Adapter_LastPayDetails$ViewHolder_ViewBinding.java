/*
 * Binds the seven views of one pay-details row into the fields of an
 * Adapter_LastPayDetails.ViewHolder, and later clears them. The constructor looks up each id
 * inside the row view `source` with Utils.findRequiredViewAsType. That call throws if a view is
 * missing or has the wrong class, so a layout without one of these ids fails when the holder is
 * built. unbind() releases the holder and nulls every field it set.
 */
package garvidor.company.agaahimaali.Project.Earns_Money.Adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import garvidor.company.agaahimaali.R;

public class Adapter_LastPayDetails$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holds the bound holder until unbind() runs; a null here means the bindings are already
   * cleared.
   */
  private Adapter_LastPayDetails.ViewHolder target;

  public Adapter_LastPayDetails$ViewHolder_ViewBinding(Adapter_LastPayDetails.ViewHolder target,
      View source) {
    this.target = target;

    // The quoted field name is used only in the exception message when the id is absent from
    // `source`.
    target.tv_status = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tv_status'", TextView.class);
    target.ll_show_factor = Utils.findRequiredViewAsType(source, R.id.ll_show_factor, "field 'll_show_factor'", LinearLayout.class);
    target.tv_show_factor = Utils.findRequiredViewAsType(source, R.id.tv_show_factor, "field 'tv_show_factor'", TextView.class);
    target.tv_price_request = Utils.findRequiredViewAsType(source, R.id.tv_price_request, "field 'tv_price_request'", TextView.class);
    target.tv_created_date = Utils.findRequiredViewAsType(source, R.id.tv_created_date, "field 'tv_created_date'", TextView.class);
    target.tv_row_item = Utils.findRequiredViewAsType(source, R.id.tv_row_item, "field 'tv_row_item'", TextView.class);
    target.tv_get = Utils.findRequiredViewAsType(source, R.id.tv_get, "field 'tv_get'", TextView.class);
  }

  @Override
  public void unbind() {
    Adapter_LastPayDetails.ViewHolder target = this.target;
    // The first call to unbind() sets target to null, so a second call throws instead of clearing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_status = null;
    target.ll_show_factor = null;
    target.tv_show_factor = null;
    target.tv_price_request = null;
    target.tv_created_date = null;
    target.tv_row_item = null;
    target.tv_get = null;
  }
}
