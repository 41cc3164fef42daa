/*
 * Binds the container, avatar image, percent text, name, buy-level text and progress bar of a
 * subset row into an Adapter_SubSet.ItemViewHolder. The constructor looks up each id in `source`
 * and throws if a view is missing or has the wrong class. unbind() nulls the same six fields and
 * can be called only once.
 */
package garvidor.company.agaahimaali.Project.Earns_Money.Adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import garvidor.company.agaahimaali.R;

public class Adapter_SubSet$ItemViewHolder_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind(); null means the bindings were already released.
   */
  private Adapter_SubSet.ItemViewHolder target;

  public Adapter_SubSet$ItemViewHolder_ViewBinding(Adapter_SubSet.ItemViewHolder target,
      View source) {
    this.target = target;

    target.ll_main = Utils.findRequiredViewAsType(source, R.id.ll_main, "field 'll_main'", LinearLayout.class);
    target.iv_user = Utils.findRequiredViewAsType(source, R.id.iv_user, "field 'iv_user'", ImageView.class);
    target.tv_present = Utils.findRequiredViewAsType(source, R.id.tv_present, "field 'tv_present'", TextView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_level_buy = Utils.findRequiredViewAsType(source, R.id.tv_level_buy, "field 'tv_level_buy'", TextView.class);
    target.progressbar = Utils.findRequiredViewAsType(source, R.id.progressbar, "field 'progressbar'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    Adapter_SubSet.ItemViewHolder target = this.target;
    // Guards against unbinding twice, since target is nulled just below on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_main = null;
    target.iv_user = null;
    target.tv_present = null;
    target.tv_name = null;
    target.tv_level_buy = null;
    target.progressbar = null;
  }
}
