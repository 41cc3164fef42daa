/*
 * Fills the six view fields of an Adapter_List_Files.ItemViewHolder from one row view, and unbind
 * sets those fields back to null. The constructor looks up each id in source and casts the view to
 * the field's type. unbind clears the same fields and the stored target, so it can run only once.
 */
package garvidor.company.agaahimaali.Project.Course.Adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import garvidor.company.agaahimaali.R;

public class Adapter_List_Files$ItemViewHolder_ViewBinding implements Unbinder {
  private Adapter_List_Files.ItemViewHolder target;

  @UiThread
  public Adapter_List_Files$ItemViewHolder_ViewBinding(Adapter_List_Files.ItemViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if source has no view with that id or the view is not of the given class.
    // The holder's constructor catches this, prints it, and any fields not yet set stay null.
    target.iv_type = Utils.findRequiredViewAsType(source, R.id.iv_type, "field 'iv_type'", ImageView.class);
    target.iv_delete = Utils.findRequiredViewAsType(source, R.id.iv_delete, "field 'iv_delete'", ImageView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.iv_play = Utils.findRequiredViewAsType(source, R.id.iv_play, "field 'iv_play'", ImageView.class);
    target.rl_item = Utils.findRequiredViewAsType(source, R.id.rl_item, "field 'rl_item'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    Adapter_List_Files.ItemViewHolder target = this.target;
    // The target field also marks whether the views are still bound: after it is cleared, a second
    // unbind throws instead of clearing anything again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_type = null;
    target.iv_delete = null;
    target.tv_title = null;
    target.tv_time = null;
    target.iv_play = null;
    target.rl_item = null;
  }
}
