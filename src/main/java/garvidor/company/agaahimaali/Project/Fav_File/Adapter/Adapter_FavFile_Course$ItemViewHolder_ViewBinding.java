/*
 * Looks up tv_name, tv_count and ll_Item in an item_offline row for
 * Adapter_FavFile_Course.ItemViewHolder, and nulls them on unbind. A missing or mistyped view
 * makes the constructor throw with the field's name.
 */
package garvidor.company.agaahimaali.Project.Fav_File.Adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import garvidor.company.agaahimaali.R;

public class Adapter_FavFile_Course$ItemViewHolder_ViewBinding implements Unbinder {
  private Adapter_FavFile_Course.ItemViewHolder target;

  public Adapter_FavFile_Course$ItemViewHolder_ViewBinding(Adapter_FavFile_Course.ItemViewHolder target,
      View source) {
    this.target = target;

    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_count = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tv_count'", TextView.class);
    target.ll_Item = Utils.findRequiredViewAsType(source, R.id.ll_Item, "field 'll_Item'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    Adapter_FavFile_Course.ItemViewHolder target = this.target;
    // unbind can run only once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_name = null;
    target.tv_count = null;
    target.ll_Item = null;
  }
}
