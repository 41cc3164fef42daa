/*
 * Resolves the seven views of Adapter_Single_Tiket.ItemViewHolderUser from the layout the adapter
 * inflates for VIEW_ADMIN rows. ButterKnife.bind in the holder's constructor creates this object,
 * and unbind clears the fields again exactly once.
 */
package garvidor.company.agaahimaali.Project.Tiket.Adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import garvidor.company.agaahimaali.R;

public class Adapter_Single_Tiket$ItemViewHolderUser_ViewBinding implements Unbinder {
  private Adapter_Single_Tiket.ItemViewHolderUser target;

  public Adapter_Single_Tiket$ItemViewHolderUser_ViewBinding(Adapter_Single_Tiket.ItemViewHolderUser target,
      View source) {
    this.target = target;

    // The ids and view classes match the Admin holder's binding, so both row layouts must define
    // the same seven ids with these types. Any mismatch fails while the holder is being created.
    target.cl_item = Utils.findRequiredViewAsType(source, R.id.cl_item, "field 'cl_item'", ConstraintLayout.class);
    target.cl_play_file = Utils.findRequiredViewAsType(source, R.id.cl_play_file, "field 'cl_play_file'", ConstraintLayout.class);
    target.tv_desc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tv_desc'", TextView.class);
    target.tv_play_file = Utils.findRequiredViewAsType(source, R.id.tv_play_file, "field 'tv_play_file'", TextView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_date = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tv_date'", TextView.class);
    target.iv_user = Utils.findRequiredViewAsType(source, R.id.iv_user, "field 'iv_user'", ImageView.class);
  }

  @Override
  public void unbind() {
    Adapter_Single_Tiket.ItemViewHolderUser target = this.target;
    // Clearing target first means a repeated unbind throws instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cl_item = null;
    target.cl_play_file = null;
    target.tv_desc = null;
    target.tv_play_file = null;
    target.tv_name = null;
    target.tv_date = null;
    target.iv_user = null;
  }
}
