/*
 * Looks up the three views of one list row inside a given root view and stores them on the row's
 * holder, throwing if any is missing or of the wrong type. unbind hands them back by clearing the
 * same fields.
 */
package garvidor.company.agaahimaali.Project.Introduce.Adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import garvidor.company.agaahimaali.R;

public class Adapter_List_Introduce$ItemViewHolder_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind. A null value marks that the bindings were already
   * released.
   */
  private Adapter_List_Introduce.ItemViewHolder target;

  public Adapter_List_Introduce$ItemViewHolder_ViewBinding(Adapter_List_Introduce.ItemViewHolder target,
      View source) {
    this.target = target;

    target.tv_phoneuser = Utils.findRequiredViewAsType(source, R.id.tv_phoneuser, "field 'tv_phoneuser'", TextView.class);
    target.tv_nameuser = Utils.findRequiredViewAsType(source, R.id.tv_nameuser, "field 'tv_nameuser'", TextView.class);
    target.rl_ban = Utils.findRequiredViewAsType(source, R.id.rl_ban, "field 'rl_ban'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    Adapter_List_Introduce.ItemViewHolder target = this.target;
    // unbind may succeed only once: the target is cleared just below, so a second call fails here
    // instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_phoneuser = null;
    target.tv_nameuser = null;
    target.rl_ban = null;
  }
}
