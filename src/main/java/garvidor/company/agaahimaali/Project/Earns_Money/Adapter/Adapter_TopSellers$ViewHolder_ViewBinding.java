/*
 * Binds the name, price and avatar views of a top-seller row. The field names differ from the
 * layout ids: tv_price_item comes from tv_price_topSellers, tv_userName from tv_name_topSellers
 * and userImage from iv_item_topSellers. A missing id throws at bind time, and unbind() nulls the
 * three fields once.
 */
package garvidor.company.agaahimaali.Project.Earns_Money.Adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import garvidor.company.agaahimaali.R;

public class Adapter_TopSellers$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Cleared to null by unbind(), which then rejects any further call.
   */
  private Adapter_TopSellers.ViewHolder target;

  public Adapter_TopSellers$ViewHolder_ViewBinding(Adapter_TopSellers.ViewHolder target, View source) {
    this.target = target;

    target.tv_price_item = Utils.findRequiredViewAsType(source, R.id.tv_price_topSellers, "field 'tv_price_item'", TextView.class);
    target.tv_userName = Utils.findRequiredViewAsType(source, R.id.tv_name_topSellers, "field 'tv_userName'", TextView.class);
    target.userImage = Utils.findRequiredViewAsType(source, R.id.iv_item_topSellers, "field 'userImage'", ImageView.class);
  }

  @Override
  public void unbind() {
    Adapter_TopSellers.ViewHolder target = this.target;
    // Throws on a second unbind() because target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_price_item = null;
    target.tv_userName = null;
    target.userImage = null;
  }
}
