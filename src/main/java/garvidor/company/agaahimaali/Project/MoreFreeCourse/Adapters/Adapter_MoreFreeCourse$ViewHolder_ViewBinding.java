/*
 * Binds the three views of an Adapter_MoreFreeCourse row holder from its item view, and clears
 * them again later. The constructor looks up each view by id and casts it to the field's type. If
 * an id is missing or the view has another type, it fails at once and names the field in the
 * message.
 */
package garvidor.company.agaahimaali.Project.MoreFreeCourse.Adapters;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import garvidor.company.agaahimaali.Component.CustomTextView;
import garvidor.company.agaahimaali.R;

public class Adapter_MoreFreeCourse$ViewHolder_ViewBinding implements Unbinder {
  private Adapter_MoreFreeCourse.ViewHolder target;

  @UiThread
  public Adapter_MoreFreeCourse$ViewHolder_ViewBinding(Adapter_MoreFreeCourse.ViewHolder target,
      View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", CustomTextView.class);
    target.tvMore = Utils.findRequiredViewAsType(source, R.id.tv_more, "field 'tvMore'", CustomTextView.class);
    target.rv_files = Utils.findRequiredViewAsType(source, R.id.rv_files, "field 'rv_files'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Adapter_MoreFreeCourse.ViewHolder target = this.target;
    // A second unbind finds target already null and throws, so each binding must be unbound
    // exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvMore = null;
    target.rv_files = null;
  }
}
