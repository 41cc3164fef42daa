/*
 * Binds the five text views of an earnings row into an Adapter_MyEarns.ViewHolder and nulls them
 * again in unbind(). Each lookup uses Utils.findRequiredViewAsType, which throws when the id is
 * missing from the row view or is not a TextView.
 */
package garvidor.company.agaahimaali.Project.Earns_Money.Adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import garvidor.company.agaahimaali.R;

public class Adapter_MyEarns$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Becomes null after the first unbind(), which is how a repeated call is detected.
   */
  private Adapter_MyEarns.ViewHolder target;

  public Adapter_MyEarns$ViewHolder_ViewBinding(Adapter_MyEarns.ViewHolder target, View source) {
    this.target = target;

    target.tv_price_item = Utils.findRequiredViewAsType(source, R.id.tv_price_item, "field 'tv_price_item'", TextView.class);
    target.tv_myprice_item = Utils.findRequiredViewAsType(source, R.id.tv_myprice_item, "field 'tv_myprice_item'", TextView.class);
    target.tv_time_item = Utils.findRequiredViewAsType(source, R.id.tv_time_item, "field 'tv_time_item'", TextView.class);
    target.tv_title_item = Utils.findRequiredViewAsType(source, R.id.tv_title_item, "field 'tv_title_item'", TextView.class);
    target.tv_row_item = Utils.findRequiredViewAsType(source, R.id.tv_row_item, "field 'tv_row_item'", TextView.class);
  }

  @Override
  public void unbind() {
    Adapter_MyEarns.ViewHolder target = this.target;
    // A second unbind() throws because target was cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_price_item = null;
    target.tv_myprice_item = null;
    target.tv_time_item = null;
    target.tv_title_item = null;
    target.tv_row_item = null;
  }
}
