/*
 * Connects a Dialog_Request_Gift to its layout. The constructor looks up each required view by id
 * and stores it in the dialog's fields. It also attaches debounced click listeners that call
 * tv_submit, iv_close and all_price on the dialog. unbind reverses this by nulling the fields and
 * detaching the listeners, and it can run only once per binding.
 */
package garvidor.company.agaahimaali.Project.Earns_Money.Dialog;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.wang.avi.AVLoadingIndicatorView;

import garvidor.company.agaahimaali.R;

public class Dialog_Request_Gift_ViewBinding implements Unbinder {
  private Dialog_Request_Gift target;

  /**
   * The three click views are held here so unbind can still detach their listeners. iv_close and
   * all_price have no field on the dialog, so these are the only references to them.
   */
  private View tvSubmitView;

  private View ivCloseView;

  private View allPriceView;

  /**
   * The window's decor view is the lookup root, so the dialog's content view must already be set.
   * Otherwise findRequiredView throws for the first missing id.
   */
  public Dialog_Request_Gift_ViewBinding(Dialog_Request_Gift target) {
    this(target, target.getWindow().getDecorView());
  }

  public Dialog_Request_Gift_ViewBinding(final Dialog_Request_Gift target, View source) {
    this.target = target;

    View view;
    target.tv_desc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tv_desc'", TextView.class);
    target.et_cart_number = Utils.findRequiredViewAsType(source, R.id.et_cart_number, "field 'et_cart_number'", EditText.class);
    target.et_sheba_number = Utils.findRequiredViewAsType(source, R.id.et_sheba_number, "field 'et_sheba_number'", EditText.class);
    target.et_price = Utils.findRequiredViewAsType(source, R.id.et_price, "field 'et_price'", EditText.class);
    target.tv_IR = Utils.findRequiredViewAsType(source, R.id.tv_IR, "field 'tv_IR'", TextView.class);
    // tv_submit is both a field and a click target, so the view is fetched once, cast and stored
    // on the dialog, and then reused for the listener below.
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tv_submit' and method 'tv_submit'");
    target.tv_submit = Utils.castView(view, R.id.tv_submit, "field 'tv_submit'", TextView.class);
    tvSubmitView = view;
    // DebouncingOnClickListener ignores repeat clicks that arrive in quick succession, so a double
    // tap calls tv_submit only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tv_submit();
      }
    });
    target.pb_submit = Utils.findRequiredViewAsType(source, R.id.pb_submit, "field 'pb_submit'", AVLoadingIndicatorView.class);
    target.tv_price_ttle = Utils.findRequiredViewAsType(source, R.id.tv_price_ttle, "field 'tv_price_ttle'", TextView.class);
    // Only the listener is wired here; the dialog keeps no field for this view, and ivCloseView is
    // its only handle.
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'iv_close'");
    ivCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.iv_close();
      }
    });
    view = Utils.findRequiredView(source, R.id.all_price, "method 'all_price'");
    allPriceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.all_price();
      }
    });
  }

  @Override
  public void unbind() {
    Dialog_Request_Gift target = this.target;
    // A second unbind throws instead of doing nothing, because target is nulled just below and
    // acts as the already-unbound marker.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_desc = null;
    target.et_cart_number = null;
    target.et_sheba_number = null;
    target.et_price = null;
    target.tv_IR = null;
    target.tv_submit = null;
    target.pb_submit = null;
    target.tv_price_ttle = null;

    // The listeners are removed before the references are dropped, so the views no longer hold the
    // anonymous listeners that capture the dialog.
    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;
    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
    allPriceView.setOnClickListener(null);
    allPriceView = null;
  }
}
