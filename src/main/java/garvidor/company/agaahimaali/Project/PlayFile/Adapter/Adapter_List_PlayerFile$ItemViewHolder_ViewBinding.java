/*
 * Fills an ItemViewHolder's six view fields from its row view by id, type-checking each one, and
 * clears them again in unbind. A missing id or a wrong view class throws during construction. No
 * click listeners are set here; the adapter attaches its own row click in onBindViewHolder.
 */
package garvidor.company.agaahimaali.Project.PlayFile.Adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import garvidor.company.agaahimaali.R;

public class Adapter_List_PlayerFile$ItemViewHolder_ViewBinding implements Unbinder {
  private Adapter_List_PlayerFile.ItemViewHolder target;

  @UiThread
  public Adapter_List_PlayerFile$ItemViewHolder_ViewBinding(Adapter_List_PlayerFile.ItemViewHolder target,
      View source) {
    this.target = target;

    target.ll_Item = Utils.findRequiredViewAsType(source, R.id.ll_Item, "field 'll_Item'", LinearLayout.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", TextView.class);
    target.ivPlay = Utils.findRequiredViewAsType(source, R.id.ivPlay, "field 'ivPlay'", ImageView.class);
    target.tv_number = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tv_number'", TextView.class);
    target.iv_type = Utils.findRequiredViewAsType(source, R.id.iv_type, "field 'iv_type'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Adapter_List_PlayerFile.ItemViewHolder target = this.target;
    // Calling unbind twice throws, since the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_Item = null;
    target.tvName = null;
    target.tvTime = null;
    target.ivPlay = null;
    target.tv_number = null;
    target.iv_type = null;
  }
}
