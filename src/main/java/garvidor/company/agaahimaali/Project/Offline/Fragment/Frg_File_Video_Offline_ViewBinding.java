/*
 * Attaches this type-filtered fragment's list and empty-notice views from its layout and detaches
 * them later.
 */
package garvidor.company.agaahimaali.Project.Offline.Fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import garvidor.company.agaahimaali.R;

public class Frg_File_Video_Offline_ViewBinding implements Unbinder {
  private Frg_File_Video_Offline target;

  public Frg_File_Video_Offline_ViewBinding(Frg_File_Video_Offline target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view is of another type than requested.
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rvList, "field 'rvList'", RecyclerView.class);
    target.tvNotItem = Utils.findRequiredViewAsType(source, R.id.tvNotItem, "field 'tvNotItem'", TextView.class);
  }

  @Override
  public void unbind() {
    Frg_File_Video_Offline target = this.target;
    // A second unbind finds the target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvList = null;
    target.tvNotItem = null;
  }
}
