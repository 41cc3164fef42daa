/*
 * Fills the four TextView fields of an Adapter_History_Wallet.ItemViewHolder from its row and
 * clears them on unbind. Each view is looked up by id and cast, and the lookup fails if the view
 * is missing or has another type. The price field is taken from the view with id tv_price.
 */
package garvidor.company.agaahimaali.Project.Wallet_Payment.Adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import garvidor.company.agaahimaali.R;

public class Adapter_History_Wallet$ItemViewHolder_ViewBinding implements Unbinder {
  private Adapter_History_Wallet.ItemViewHolder target;

  @UiThread
  public Adapter_History_Wallet$ItemViewHolder_ViewBinding(Adapter_History_Wallet.ItemViewHolder target,
      View source) {
    this.target = target;

    target.tv_row_table = Utils.findRequiredViewAsType(source, R.id.tv_row_table, "field 'tv_row_table'", TextView.class);
    target.tv_type_payment = Utils.findRequiredViewAsType(source, R.id.tv_type_payment, "field 'tv_type_payment'", TextView.class);
    target.tv_price_table = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price_table'", TextView.class);
    target.tv_date = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tv_date'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Adapter_History_Wallet.ItemViewHolder target = this.target;
    // A null target means unbind already ran, so a repeated call throws instead of passing
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_row_table = null;
    target.tv_type_payment = null;
    target.tv_price_table = null;
    target.tv_date = null;
  }
}
