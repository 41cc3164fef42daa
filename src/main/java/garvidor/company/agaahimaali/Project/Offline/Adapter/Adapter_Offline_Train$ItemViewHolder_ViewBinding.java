/*
 * Links a training-list row holder to its views and later releases them. The constructor looks up
 * the name label, count label and row container in the row view, and unbind drops those links
 * once.
 */
package garvidor.company.agaahimaali.Project.Offline.Adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import garvidor.company.agaahimaali.R;

public class Adapter_Offline_Train$ItemViewHolder_ViewBinding implements Unbinder {
  private Adapter_Offline_Train.ItemViewHolder target;

  public Adapter_Offline_Train$ItemViewHolder_ViewBinding(Adapter_Offline_Train.ItemViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is absent from the row view or names a view of another type.
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_count = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tv_count'", TextView.class);
    target.ll_Item = Utils.findRequiredViewAsType(source, R.id.ll_Item, "field 'll_Item'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    Adapter_Offline_Train.ItemViewHolder target = this.target;
    // Clearing target first means a second unbind call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_name = null;
    target.tv_count = null;
    target.ll_Item = null;
  }
}
