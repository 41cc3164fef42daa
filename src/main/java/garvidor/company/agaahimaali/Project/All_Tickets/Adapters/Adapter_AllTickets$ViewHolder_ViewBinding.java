/*
 * Fills the view fields of the ticket list's ViewHolder through ButterKnife. The constructor looks
 * up six views by id in the row's view, checks each one's type, and stores it on the holder.
 * unbind clears them again. A binding can be released once, and the target field doubles as the
 * flag that records whether that has happened.
 */
package garvidor.company.agaahimaali.Project.All_Tickets.Adapters;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import garvidor.company.agaahimaali.Component.CustomTextView;
import garvidor.company.agaahimaali.R;

public class Adapter_AllTickets$ViewHolder_ViewBinding implements Unbinder {
  private Adapter_AllTickets.ViewHolder target;

  @UiThread
  public Adapter_AllTickets$ViewHolder_ViewBinding(Adapter_AllTickets.ViewHolder target, View source) {
    this.target = target;

    target.ivUser = Utils.findRequiredViewAsType(source, R.id.iv_user, "field 'ivUser'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", CustomTextView.class);
    target.tvDec = Utils.findRequiredViewAsType(source, R.id.tv_dec, "field 'tvDec'", CustomTextView.class);
    target.tvBadge = Utils.findRequiredViewAsType(source, R.id.tv_badge, "field 'tvBadge'", CustomTextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", CustomTextView.class);
    target.clMain = Utils.findRequiredViewAsType(source, R.id.cl_main, "field 'clMain'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    Adapter_AllTickets.ViewHolder target = this.target;
    // A second unbind finds target already null and throws, so each binding is released exactly
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivUser = null;
    target.tvName = null;
    target.tvDec = null;
    target.tvBadge = null;
    target.tvDate = null;
    target.clMain = null;
  }
}
