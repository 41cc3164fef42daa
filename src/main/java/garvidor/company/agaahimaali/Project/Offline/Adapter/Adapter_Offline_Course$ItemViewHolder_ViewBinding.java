/*
 * Fills the tv_name, tv_count and ll_Item fields of an Adapter_Offline_Course row holder from its
 * item view, requiring each id to exist with the given type. unbind clears those fields again, and
 * calling unbind a second time throws IllegalStateException.
 */
package garvidor.company.agaahimaali.Project.Offline.Adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import garvidor.company.agaahimaali.R;

public class Adapter_Offline_Course$ItemViewHolder_ViewBinding implements Unbinder {
  private Adapter_Offline_Course.ItemViewHolder target;

  @UiThread
  public Adapter_Offline_Course$ItemViewHolder_ViewBinding(Adapter_Offline_Course.ItemViewHolder target,
      View source) {
    this.target = target;

    // The quoted field name is what appears in the error message when the view is missing.
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_count = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tv_count'", TextView.class);
    target.ll_Item = Utils.findRequiredViewAsType(source, R.id.ll_Item, "field 'll_Item'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    Adapter_Offline_Course.ItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_name = null;
    target.tv_count = null;
    target.ll_Item = null;
  }
}
