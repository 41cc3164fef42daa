/*
 * Finds the tab title, the container and the indicator view by id and stores them on
 * Adapter_ForumTab.ViewHolder, then nulls them in unbind. Each lookup fails when the id is absent
 * or the view has the wrong type.
 */
package garvidor.company.agaahimaali.Project.Course.Adapter;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import garvidor.company.agaahimaali.R;

public class Adapter_ForumTab$ViewHolder_ViewBinding implements Unbinder {
  private Adapter_ForumTab.ViewHolder target;

  public Adapter_ForumTab$ViewHolder_ViewBinding(Adapter_ForumTab.ViewHolder target,
      View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'title'", TextView.class);
    target.cl_item = Utils.findRequiredViewAsType(source, R.id.cl_item, "field 'cl_item'", ConstraintLayout.class);
    target.view_comment = Utils.findRequiredView(source, R.id.view_comment, "field 'view_comment'");
  }

  @Override
  public void unbind() {
    Adapter_ForumTab.ViewHolder target = this.target;
    // Unbinding twice throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.cl_item = null;
    target.view_comment = null;
  }
}
