/*
 * Attaches click handlers on CvPay and CvWallet in the payment chooser layout to the activity's
 * same-named methods, and keeps both views so unbind can detach them. No fields of the target are
 * assigned, so unbind only clears listeners.
 */
package garvidor.company.agaahimaali.Project.Wallet_Payment.Dialog;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import garvidor.company.agaahimaali.R;

public class Dialog_Select_Payment_ViewBinding implements Unbinder {
  private Dialog_Select_Payment target;

  private View cvPayView;

  private View cvWalletView;

  public Dialog_Select_Payment_ViewBinding(Dialog_Select_Payment target) {
    // Searches the window's decor view, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  public Dialog_Select_Payment_ViewBinding(final Dialog_Select_Payment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.CvPay, "method 'CvPay'");
    cvPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.CvPay();
      }
    });
    view = Utils.findRequiredView(source, R.id.CvWallet, "method 'CvWallet'");
    cvWalletView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.CvWallet();
      }
    });
  }

  @Override
  public void unbind() {
    Dialog_Select_Payment target = this.target;
    // Throws on a second unbind, because the first call already set the view references to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    cvPayView.setOnClickListener(null);
    cvPayView = null;
    cvWalletView.setOnClickListener(null);
    cvWalletView = null;
  }
}
