/*
 * Links an Adapter_FavFile_Train.ItemViewHolder to the three views in its row. The constructor
 * looks up each id in source and assigns it to the holder's field, and unbind clears those fields
 * again.
 */
package garvidor.company.agaahimaali.Project.Fav_File.Adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import garvidor.company.agaahimaali.R;

public class Adapter_FavFile_Train$ItemViewHolder_ViewBinding implements Unbinder {
  private Adapter_FavFile_Train.ItemViewHolder target;

  public Adapter_FavFile_Train$ItemViewHolder_ViewBinding(Adapter_FavFile_Train.ItemViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when the id is missing or the view has another type, so a
    // layout mismatch shows up as soon as the holder is built.
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_count = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tv_count'", TextView.class);
    target.ll_Item = Utils.findRequiredViewAsType(source, R.id.ll_Item, "field 'll_Item'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    Adapter_FavFile_Train.ItemViewHolder target = this.target;
    // target is cleared on the first call, so a second unbind throws instead of repeating
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_name = null;
    target.tv_count = null;
    target.ll_Item = null;
  }
}
