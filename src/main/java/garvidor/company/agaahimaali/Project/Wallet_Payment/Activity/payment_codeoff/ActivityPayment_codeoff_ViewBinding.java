/*
 * Connects an ActivityPayment_codeoff's view fields to the views in its layout and sends clicks on
 * the pay, apply-discount and back views to the activity's methods. The constructor looks up each
 * view by id under the given root and casts it where a type is named. It keeps the three clickable
 * views so unbind can later remove their listeners. unbind reverses this once, leaving the
 * activity's bound fields null.
 */
package garvidor.company.agaahimaali.Project.Wallet_Payment.Activity.payment_codeoff;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.wang.avi.AVLoadingIndicatorView;

import garvidor.company.agaahimaali.R;

public class ActivityPayment_codeoff_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  private ActivityPayment_codeoff target;

  /**
   * Holds the tv_pay view so its click listener can be removed in unbind; the next two fields do
   * the same for tvOkOff and ivBack.
   */
  private View view2131363182;

  private View view2131363241;

  private View view2131361882;

  public ActivityPayment_codeoff_ViewBinding(ActivityPayment_codeoff target) {
    // Uses the window's decor view as the lookup root, so the activity's content view must be set
    // before this runs or the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  public ActivityPayment_codeoff_ViewBinding(final ActivityPayment_codeoff target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if no view with that id exists under source; v_wallet stays a
    // plain View, the others are cast to the named type.
    target.v_wallet = Utils.findRequiredView(source, R.id.v_wallet, "field 'v_wallet'");
    target.rv_bank = Utils.findRequiredViewAsType(source, R.id.rv_bank, "field 'rv_bank'", RecyclerView.class);
    target.ll_wallet = Utils.findRequiredViewAsType(source, R.id.ll_wallet, "field 'll_wallet'", LinearLayout.class);
    target.lldiscuss = Utils.findRequiredViewAsType(source, R.id.lldiscuss, "field 'lldiscuss'", LinearLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.swType = Utils.findRequiredViewAsType(source, R.id.swType, "field 'swType'", Switch.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tvPrice, "field 'tvPrice'", TextView.class);
    // One lookup serves both the field and the click binding, so the view kept for unbinding is
    // the same object that gets the listener.
    view = Utils.findRequiredView(source, R.id.tv_pay, "field 'tv_pay' and method 'tv_pay'");
    target.tv_pay = Utils.castView(view, R.id.tv_pay, "field 'tv_pay'", TextView.class);
    view2131363182 = view;
    // The debouncing listener ignores clicks that arrive before its posted reset runs, so a quick
    // double tap calls tv_pay once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tv_pay(p0);
      }
    });
    target.tvPriceOff = Utils.findRequiredViewAsType(source, R.id.tvPriceOff, "field 'tvPriceOff'", TextView.class);
    target.tv_wallet = Utils.findRequiredViewAsType(source, R.id.tv_wallet, "field 'tv_wallet'", TextView.class);
    target.rlRetry = Utils.findRequiredViewAsType(source, R.id.rlRetry, "field 'rlRetry'", RelativeLayout.class);
    target.llMain = Utils.findRequiredViewAsType(source, R.id.llMain, "field 'llMain'", LinearLayout.class);
    target.rlLoading = Utils.findRequiredViewAsType(source, R.id.rlLoading, "field 'rlLoading'", RelativeLayout.class);
    target.rlNoWifi = Utils.findRequiredViewAsType(source, R.id.rlNoWifi, "field 'rlNoWifi'", RelativeLayout.class);
    target.pb_payment = Utils.findRequiredViewAsType(source, R.id.pb_payment, "field 'pb_payment'", AVLoadingIndicatorView.class);
    target.edtOff = Utils.findRequiredViewAsType(source, R.id.edtOff, "field 'edtOff'", EditText.class);
    target.doing = Utils.findRequiredViewAsType(source, R.id.doing, "field 'doing'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tvOkOff, "field 'tvOkOff' and method 'tvOkOff'");
    target.tvOkOff = Utils.castView(view, R.id.tvOkOff, "field 'tvOkOff'", TextView.class);
    view2131363241 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tvOkOff(p0);
      }
    });
    target.pb_do = Utils.findRequiredViewAsType(source, R.id.pb_do, "field 'pb_do'", AVLoadingIndicatorView.class);
    // ivBack is bound only for its click and has no field on the activity, so unbind clears just
    // its listener.
    view = Utils.findRequiredView(source, R.id.ivBack, "method 'ivBack'");
    view2131361882 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ivBack(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ActivityPayment_codeoff target = this.target;
    // A second unbind fails here instead of touching views that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.v_wallet = null;
    target.rv_bank = null;
    target.ll_wallet = null;
    target.lldiscuss = null;
    target.tvTitle = null;
    target.swType = null;
    target.tvPrice = null;
    target.tv_pay = null;
    target.tvPriceOff = null;
    target.tv_wallet = null;
    target.rlRetry = null;
    target.llMain = null;
    target.rlLoading = null;
    target.rlNoWifi = null;
    target.pb_payment = null;
    target.edtOff = null;
    target.doing = null;
    target.tvOkOff = null;
    target.pb_do = null;

    // The anonymous listeners capture target, so removing them stops these views from holding a
    // reference to the activity.
    view2131363182.setOnClickListener(null);
    view2131363182 = null;
    view2131363241.setOnClickListener(null);
    view2131363241 = null;
    view2131361882.setOnClickListener(null);
    view2131361882 = null;
  }
}
