/*
 * Implements ButterKnife's Unbinder for the comment row holder: the constructor fills each view
 * field of the holder from the row view, and unbind sets those fields back to null.
 * ButterKnife.bind in the holder's constructor creates this binding. Unbind may run only once,
 * because it clears target on the first call.
 */
package garvidor.company.agaahimaali.Project.Course.Adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import garvidor.company.agaahimaali.R;

public class Adapter_Comments_Discuss$ItemViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled here. Unbind sets it to null, so a second unbind call is
   * detected and throws.
   */
  private Adapter_Comments_Discuss.ItemViewHolder target;

  @UiThread
  public Adapter_Comments_Discuss$ItemViewHolder_ViewBinding(Adapter_Comments_Discuss.ItemViewHolder target, View source) {
    this.target = target;

    // Each lookup finds the view by id inside source and casts it to the given class. A missing id
    // or a wrong type throws, and the message names the field.
    target.iv_user = Utils.findRequiredViewAsType(source, R.id.iv_user, "field 'iv_user'", ImageView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_created_date = Utils.findRequiredViewAsType(source, R.id.tv_created_date, "field 'tv_created_date'", TextView.class);
    target.tv_reply = Utils.findRequiredViewAsType(source, R.id.tv_reply, "field 'tv_reply'", TextView.class);
    target.tv_desc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tv_desc'", TextView.class);
    target.rv_replys = Utils.findRequiredViewAsType(source, R.id.rv_replys, "field 'rv_replys'", RecyclerView.class);
    target.cl_play_file = Utils.findRequiredViewAsType(source, R.id.cl_play_file, "field 'cl_play_file'", ConstraintLayout.class);
    target.tv_play_file = Utils.findRequiredViewAsType(source, R.id.tv_play_file, "field 'tv_play_file'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Adapter_Comments_Discuss.ItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_user = null;
    target.tv_name = null;
    target.tv_created_date = null;
    target.tv_reply = null;
    target.tv_desc = null;
    target.rv_replys = null;
    target.cl_play_file = null;
    target.tv_play_file = null;
  }
}
