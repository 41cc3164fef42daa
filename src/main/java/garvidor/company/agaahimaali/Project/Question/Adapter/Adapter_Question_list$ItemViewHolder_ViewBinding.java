/*
 * Looks up the five views of a question row inside the row's root view, stores them in the
 * holder's fields, and nulls them again in unbind. The holder's constructor call to
 * ButterKnife.bind resolves to this class, so each id listed here must exist in the row layout or
 * binding fails when the holder is built.
 */
package garvidor.company.agaahimaali.Project.Question.Adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import garvidor.company.agaahimaali.R;

public class Adapter_Question_list$ItemViewHolder_ViewBinding implements Unbinder {
  private Adapter_Question_list.ItemViewHolder target;

  public Adapter_Question_list$ItemViewHolder_ViewBinding(Adapter_Question_list.ItemViewHolder target, View source) {
    this.target = target;

    target.cl_main = Utils.findRequiredViewAsType(source, R.id.cl_main, "field 'cl_main'", ConstraintLayout.class);
    target.iv_user = Utils.findRequiredViewAsType(source, R.id.iv_user, "field 'iv_user'", ImageView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_dec = Utils.findRequiredViewAsType(source, R.id.tv_dec, "field 'tv_dec'", TextView.class);
    target.tv_date = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tv_date'", TextView.class);
  }

  @Override
  public void unbind() {
    Adapter_Question_list.ItemViewHolder target = this.target;
    // A second unbind is treated as an error rather than ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cl_main = null;
    target.iv_user = null;
    target.tv_name = null;
    target.tv_dec = null;
    target.tv_date = null;
  }
}
