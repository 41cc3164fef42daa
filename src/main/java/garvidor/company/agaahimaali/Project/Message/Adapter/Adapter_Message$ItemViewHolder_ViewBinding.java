/*
 * Fills the four TextView fields of Adapter_Message.ItemViewHolder by looking up their ids in the
 * row view, and sets them back to null on unbind. findRequiredViewAsType throws if an id is
 * missing or has a different view type, so the row layout must contain all four as TextViews.
 */
package garvidor.company.agaahimaali.Project.Message.Adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import garvidor.company.agaahimaali.R;

public class Adapter_Message$ItemViewHolder_ViewBinding implements Unbinder {
  private Adapter_Message.ItemViewHolder target;

  public Adapter_Message$ItemViewHolder_ViewBinding(Adapter_Message.ItemViewHolder target,
      View source) {
    this.target = target;

    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
    target.tv_date = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tv_date'", TextView.class);
    target.tvCountProduct = Utils.findRequiredViewAsType(source, R.id.tvCountProduct, "field 'tvCountProduct'", TextView.class);
  }

  @Override
  public void unbind() {
    Adapter_Message.ItemViewHolder target = this.target;
    // A second unbind fails here because the first one already set target to null. Clearing target
    // also stops this binding from keeping the holder reachable.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.tv_content = null;
    target.tv_date = null;
    target.tvCountProduct = null;
  }
}
