/*
 * Connects one file-list row to its holder. The constructor looks up seven child views of the row
 * by id, casts each to its widget type and stores it in the matching field of
 * Adapter_Offline_Files.ItemViewHolder. unbind sets those fields back to null, and it may run only
 * once per binding.
 */
package garvidor.company.agaahimaali.Project.Offline.Adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import garvidor.company.agaahimaali.R;

public class Adapter_Offline_Files$ItemViewHolder_ViewBinding implements Unbinder {
  private Adapter_Offline_Files.ItemViewHolder target;

  public Adapter_Offline_Files$ItemViewHolder_ViewBinding(Adapter_Offline_Files.ItemViewHolder target,
      View source) {
    this.target = target;

    // If an id is missing from the row, or its view has another type, findRequiredViewAsType
    // throws, and the quoted field name appears in its message.
    target.iv_type = Utils.findRequiredViewAsType(source, R.id.iv_type, "field 'iv_type'", ImageView.class);
    target.tv_free = Utils.findRequiredViewAsType(source, R.id.tv_free, "field 'tv_free'", TextView.class);
    target.iv_delete = Utils.findRequiredViewAsType(source, R.id.iv_delete, "field 'iv_delete'", ImageView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.iv_play = Utils.findRequiredViewAsType(source, R.id.iv_play, "field 'iv_play'", ImageView.class);
    target.rl_item = Utils.findRequiredViewAsType(source, R.id.rl_item, "field 'rl_item'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    Adapter_Offline_Files.ItemViewHolder target = this.target;
    // The first call nulls target, so any later call ends here with an exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_type = null;
    target.tv_free = null;
    target.iv_delete = null;
    target.tv_title = null;
    target.tv_time = null;
    target.iv_play = null;
    target.rl_item = null;
  }
}
