/*
 * Fills the four view fields of an Adapter_Bank.ItemViewHolder from its inflated row, and unbind
 * clears them again. The constructor looks up each view by id in the source view and casts it,
 * failing if a view is missing or has another type. unbind drops its own target reference before
 * nulling the holder's fields, so each binding can be cleared once.
 */
package garvidor.company.agaahimaali.Project.Wallet_Payment.Adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import garvidor.company.agaahimaali.R;

public class Adapter_Bank$ItemViewHolder_ViewBinding implements Unbinder {
  private Adapter_Bank.ItemViewHolder target;

  @UiThread
  public Adapter_Bank$ItemViewHolder_ViewBinding(Adapter_Bank.ItemViewHolder target, View source) {
    this.target = target;

    target.iv_bank = Utils.findRequiredViewAsType(source, R.id.iv_bank, "field 'iv_bank'", ImageView.class);
    target.rl_click = Utils.findRequiredViewAsType(source, R.id.rlClick, "field 'rl_click'", RelativeLayout.class);
    target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", RelativeLayout.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Adapter_Bank.ItemViewHolder target = this.target;
    // A null target means unbind already ran, so a second call fails loudly instead of doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_bank = null;
    target.rl_click = null;
    target.root = null;
    target.tv_title = null;
  }
}
