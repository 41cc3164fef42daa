/*
 * Connects the annotated fields and click handlers of Act_WalletCharge to the views under a given
 * root. The constructor looks up each id, casts the view to the field's type and attaches
 * debounced click listeners that call the matching activity methods. The clickable views are kept
 * in fields so that unbind can detach their listeners. unbind sets every view field to null,
 * removes the listeners and may run only once.
 */
package garvidor.company.agaahimaali.Project.Wallet_Payment.Activity.wallet_charge;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rey.material.widget.ProgressView;
import com.wang.avi.AVLoadingIndicatorView;

import garvidor.company.agaahimaali.R;

public class Act_WalletCharge_ViewBinding implements Unbinder {
  /**
   * unbind sets this to null, which marks the binding as released.
   */
  private Act_WalletCharge target;

  /**
   * These four fields hold the clickable views (ivBack, tvAll_tryconnection, tvRetry and
   * tv_submit) only so that unbind can remove their listeners.
   */
  private View view2131296689;

  private View view2131297164;

  private View view2131297216;

  private View view2131297373;

  public Act_WalletCharge_ViewBinding(Act_WalletCharge target) {
    // Searches from the window's decor view, so every bound id must exist in the activity's
    // content.
    this(target, target.getWindow().getDecorView());
  }

  public Act_WalletCharge_ViewBinding(final Act_WalletCharge target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has another type, so a layout mismatch
    // fails at bind time.
    target.tvValueBag = Utils.findRequiredViewAsType(source, R.id.tvValueBag, "field 'tvValueBag'", TextView.class);
    target.edt_price = Utils.findRequiredViewAsType(source, R.id.edt_price, "field 'edt_price'", EditText.class);
    // tv_submit is both a field and a click target, so a single lookup serves both.
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tv_submit' and method 'tv_submit'");
    target.tv_submit = Utils.castView(view, R.id.tv_submit, "field 'tv_submit'", TextView.class);
    view2131297373 = view;
    // A debouncing listener ignores further clicks until the main thread re-enables clicks, so a
    // quick double tap calls tv_submit only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tv_submit();
      }
    });
    target.AVLLoading = Utils.findRequiredViewAsType(source, R.id.AVLLoading, "field 'AVLLoading'", AVLoadingIndicatorView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.rv_list = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rv_list'", RecyclerView.class);
    target.rlNoWifi = Utils.findRequiredViewAsType(source, R.id.rlNoWifi, "field 'rlNoWifi'", RelativeLayout.class);
    target.ll_main = Utils.findRequiredViewAsType(source, R.id.ll_main, "field 'll_main'", LinearLayout.class);
    target.rlRetry = Utils.findRequiredViewAsType(source, R.id.rlRetry, "field 'rlRetry'", RelativeLayout.class);
    target.tvNotItem = Utils.findRequiredViewAsType(source, R.id.tvNotItem, "field 'tvNotItem'", TextView.class);
    target.rlLoading = Utils.findRequiredViewAsType(source, R.id.rlLoading, "field 'rlLoading'", RelativeLayout.class);
    target.pv_loadingbt = Utils.findRequiredViewAsType(source, R.id.pv_loadingbt, "field 'pv_loadingbt'", ProgressView.class);
    target.rv_bank = Utils.findRequiredViewAsType(source, R.id.rv_bank, "field 'rv_bank'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.ivBack, "method 'Back'");
    view2131296689 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Back();
      }
    });
    // tvAll_tryconnection and tvRetry both route to the same activity method and pass the clicked
    // view.
    view = Utils.findRequiredView(source, R.id.tvAll_tryconnection, "method 'tvAll_tryconnection'");
    view2131297164 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tvAll_tryconnection(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvRetry, "method 'tvAll_tryconnection'");
    view2131297216 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tvAll_tryconnection(p0);
      }
    });
  }

  @Override
  public void unbind() {
    Act_WalletCharge target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvValueBag = null;
    target.edt_price = null;
    target.tv_submit = null;
    target.AVLLoading = null;
    target.tvTitle = null;
    target.rv_list = null;
    target.rlNoWifi = null;
    target.ll_main = null;
    target.rlRetry = null;
    target.tvNotItem = null;
    target.rlLoading = null;
    target.pv_loadingbt = null;
    target.rv_bank = null;

    // Removing the listeners stops the views from holding the activity through the anonymous
    // listeners that captured target.
    view2131297373.setOnClickListener(null);
    view2131297373 = null;
    view2131296689.setOnClickListener(null);
    view2131296689 = null;
    view2131297164.setOnClickListener(null);
    view2131297164 = null;
    view2131297216.setOnClickListener(null);
    view2131297216 = null;
  }
}
