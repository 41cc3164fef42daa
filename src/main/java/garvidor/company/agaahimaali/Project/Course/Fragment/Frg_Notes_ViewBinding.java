/*
 * Finds each of the five @BindView fields of Frg_Notes by id in the inflated layout and stores it
 * on the fragment, and clears them all again on unbind.
 */
package garvidor.company.agaahimaali.Project.Course.Fragment;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melnykov.fab.FloatingActionButton;

import garvidor.company.agaahimaali.R;

public class Frg_Notes_ViewBinding implements Unbinder {
  private Frg_Notes target;

  /**
   * Utils.findRequiredViewAsType throws IllegalStateException when an id is missing or the view
   * has another type.
   */
  public Frg_Notes_ViewBinding(Frg_Notes target, View source) {
    this.target = target;

    target.tvNotItem = Utils.findRequiredViewAsType(source, R.id.tvNotItem, "field 'tvNotItem'", TextView.class);
    target.rlRetry = Utils.findRequiredViewAsType(source, R.id.rlRetry, "field 'rlRetry'", RelativeLayout.class);
    target.tvAll_tryconnection = Utils.findRequiredViewAsType(source, R.id.tvAll_tryconnection, "field 'tvAll_tryconnection'", TextView.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rvList, "field 'rvList'", RecyclerView.class);
    target.fab_add = Utils.findRequiredViewAsType(source, R.id.fab_add, "field 'fab_add'", FloatingActionButton.class);
  }

  /**
   * May run only once: target is nulled first, so a second call throws, and the fragment stops
   * holding view references.
   */
  @Override
  public void unbind() {
    Frg_Notes target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvNotItem = null;
    target.rlRetry = null;
    target.tvAll_tryconnection = null;
    target.rvList = null;
    target.fab_add = null;
  }
}
