/*
 * Binds the views of one teacher-list row to an Adapter_Teacher.ItemViewHolder and later releases
 * them. The constructor looks up each required view by id inside the row's root view and assigns
 * it to the matching package-visible field of the holder. unbind nulls those same fields and can
 * succeed only once per binding object.
 */
package garvidor.company.agaahimaali.Project.Teacher.Adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import garvidor.company.agaahimaali.R;

public class Adapter_Teacher$ItemViewHolder_ViewBinding implements Unbinder {
  private Adapter_Teacher.ItemViewHolder target;

  /**
   * Each lookup throws an exception naming the field if the id is missing from source or has a
   * different view type, so the row layout must contain all nine ids with matching types.
   */
  public Adapter_Teacher$ItemViewHolder_ViewBinding(Adapter_Teacher.ItemViewHolder target, View source) {
    this.target = target;

    target.tv_answer = Utils.findRequiredViewAsType(source, R.id.tv_answer, "field 'tv_answer'", TextView.class);
    target.tv_question = Utils.findRequiredViewAsType(source, R.id.tv_question, "field 'tv_question'", TextView.class);
    target.tv_name_teacher = Utils.findRequiredViewAsType(source, R.id.tv_name_teacher, "field 'tv_name_teacher'", TextView.class);
    target.tv_status = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tv_status'", TextView.class);
    target.tv_name_user = Utils.findRequiredViewAsType(source, R.id.tv_name_user, "field 'tv_name_user'", TextView.class);
    target.tv_title_question = Utils.findRequiredViewAsType(source, R.id.tv_title_question, "field 'tv_title_question'", TextView.class);
    target.ll_answer = Utils.findRequiredViewAsType(source, R.id.ll_answer, "field 'll_answer'", LinearLayout.class);
    target.cl_play_file = Utils.findRequiredViewAsType(source, R.id.cl_play_file, "field 'cl_play_file'", ConstraintLayout.class);
    target.tv_play_file = Utils.findRequiredViewAsType(source, R.id.tv_play_file, "field 'tv_play_file'", TextView.class);
  }

  @Override
  public void unbind() {
    Adapter_Teacher.ItemViewHolder target = this.target;
    // A second unbind call finds target already null and fails loudly instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_answer = null;
    target.tv_question = null;
    target.tv_name_teacher = null;
    target.tv_status = null;
    target.tv_name_user = null;
    target.tv_title_question = null;
    target.ll_answer = null;
    target.cl_play_file = null;
    target.tv_play_file = null;
  }
}
