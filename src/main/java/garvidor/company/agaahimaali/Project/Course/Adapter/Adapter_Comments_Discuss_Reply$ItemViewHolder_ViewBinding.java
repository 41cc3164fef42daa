/*
 * Looks up six views by id in an inflated reply row and stores them on
 * Adapter_Comments_Discuss_Reply.ItemViewHolder, then clears them again in unbind. The constructor
 * fills each holder field through Utils.findRequiredViewAsType or findRequiredView, which fail
 * when an id is absent or the view has the wrong type. unbind sets every field back to null so the
 * holder no longer refers to the row's view tree.
 */
package garvidor.company.agaahimaali.Project.Course.Adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import garvidor.company.agaahimaali.R;

public class Adapter_Comments_Discuss_Reply$ItemViewHolder_ViewBinding implements Unbinder {
  private Adapter_Comments_Discuss_Reply.ItemViewHolder target;

  public Adapter_Comments_Discuss_Reply$ItemViewHolder_ViewBinding(
      Adapter_Comments_Discuss_Reply.ItemViewHolder target, View source) {
    this.target = target;

    target.iv_user = Utils.findRequiredViewAsType(source, R.id.iv_user, "field 'iv_user'", ImageView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_desc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tv_desc'", TextView.class);
    target.cl_play_file = Utils.findRequiredViewAsType(source, R.id.cl_play_file, "field 'cl_play_file'", ConstraintLayout.class);
    target.tv_play_file = Utils.findRequiredViewAsType(source, R.id.tv_play_file, "field 'tv_play_file'", TextView.class);
    target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
  }

  @Override
  public void unbind() {
    Adapter_Comments_Discuss_Reply.ItemViewHolder target = this.target;
    // A second unbind call throws, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_user = null;
    target.tv_name = null;
    target.tv_desc = null;
    target.cl_play_file = null;
    target.tv_play_file = null;
    target.view = null;
  }
}
