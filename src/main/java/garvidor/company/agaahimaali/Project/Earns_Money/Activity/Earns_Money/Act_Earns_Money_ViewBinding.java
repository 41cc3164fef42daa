/*
 * Connects Act_Earns_Money to its layout. The constructor looks up fifteen views by id and stores
 * them in the activity's fields, then attaches debounced click listeners to nine views that
 * forward to the activity's handler methods. unbind() reverses both steps and may succeed only
 * once. A view that is missing from the layout, or has the wrong type, causes an
 * IllegalStateException at construction, and the message quotes the field or method it was meant
 * for.
 */
package garvidor.company.agaahimaali.Project.Earns_Money.Activity.Earns_Money;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rey.material.widget.ProgressView;

import garvidor.company.agaahimaali.R;

public class Act_Earns_Money_ViewBinding implements Unbinder {
  /**
   * Non-null while bound. unbind() nulls it and uses that to detect a second call.
   */
  private Act_Earns_Money target;

  /**
   * Each *Click field keeps the view that received a listener, not the listener itself, so
   * unbind() can detach it later.
   */
  private View tvAllTryconnectionClick;

  private View tvAllConnectionClick;

  private View ivTopBarBackClick;

  private View clMoneyClick;

  private View llLastPayClick;

  private View llRequestableClick;

  private View llUnRequestableClick;

  private View tvRequestForPayClick;

  private View clSubsettClick;

  public Act_Earns_Money_ViewBinding(Act_Earns_Money target) {
    // Binds against the activity window's decor view. The activity's content view must already be
    // set when this runs, or the id lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public Act_Earns_Money_ViewBinding(final Act_Earns_Money target, View source) {
    this.target = target;

    // Reused for each clickable view in turn. Only tv_request_for_pay is also stored as a typed
    // field on the activity.
    View view;
    // The id and the field name need not match: the view with id recycler_topSellers goes into
    // rv_topSellers.
    target.rv_topSellers = Utils.findRequiredViewAsType(source, R.id.recycler_topSellers, "field 'rv_topSellers'", RecyclerView.class);
    target.rlLoading = Utils.findRequiredViewAsType(source, R.id.rlLoading, "field 'rlLoading'", RelativeLayout.class);
    target.tv_total_last_pay = Utils.findRequiredViewAsType(source, R.id.tv_total_last_pay, "field 'tv_total_last_pay'", TextView.class);
    target.tv_total_able_payed = Utils.findRequiredViewAsType(source, R.id.tv_total_able_payed, "field 'tv_total_able_payed'", TextView.class);
    target.tv_total_noable_payed = Utils.findRequiredViewAsType(source, R.id.tv_total_noable_payed, "field 'tv_total_noable_payed'", TextView.class);
    target.rlRetry = Utils.findRequiredViewAsType(source, R.id.rlRetry, "field 'rlRetry'", RelativeLayout.class);
    target.cl_request_for_pay = Utils.findRequiredViewAsType(source, R.id.cl_request_for_pay, "field 'cl_request_for_pay'", ConstraintLayout.class);
    target.rv_details_earn = Utils.findRequiredViewAsType(source, R.id.rv_details_earn, "field 'rv_details_earn'", RecyclerView.class);
    // Cast to LinearLayout. If the layout's tag for this id becomes another type, binding fails at
    // construction.
    target.cl_title_table = Utils.findRequiredViewAsType(source, R.id.cl_title_table, "field 'cl_title_table'", LinearLayout.class);
    target.rlNoWifi = Utils.findRequiredViewAsType(source, R.id.rlNoWifi, "field 'rlNoWifi'", RelativeLayout.class);
    target.root_coord = Utils.findRequiredViewAsType(source, R.id.root_coord, "field 'root_coord'", CoordinatorLayout.class);
    target.tvNotItem = Utils.findRequiredViewAsType(source, R.id.tvNotItem, "field 'tvNotItem'", TextView.class);
    // The view with id tv_topSellers_title goes into tvTopsellers.
    target.tvTopsellers = Utils.findRequiredViewAsType(source, R.id.tv_topSellers_title, "field 'tvTopsellers'", TextView.class);
    target.pv_loadingbt = Utils.findRequiredViewAsType(source, R.id.pv_loadingbt, "field 'pv_loadingbt'", ProgressView.class);
    // DebouncingOnClickListener ignores further clicks on any debounced view until its reset has
    // run on the main thread. A quick double tap therefore invokes the handler once.
    view = Utils.findRequiredView(source, R.id.tvAll_tryconnection, "method 'clicktvAll_tryconnection'");
    tvAllTryconnectionClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clicktvAll_tryconnection();
      }
    });
    // The tvAll_tryconnection and tvAll_connection views both forward to the same
    // clicktvAll_tryconnection handler.
    view = Utils.findRequiredView(source, R.id.tvAll_connection, "method 'clicktvAll_tryconnection'");
    tvAllConnectionClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clicktvAll_tryconnection();
      }
    });
    // ivTopBar_Back calls target.back(), so any back behaviour lives in the activity.
    view = Utils.findRequiredView(source, R.id.ivTopBar_Back, "method 'back'");
    ivTopBarBackClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    view = Utils.findRequiredView(source, R.id.cl_money, "method 'cl_money'");
    clMoneyClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cl_money();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_LastPay, "method 'll_LastPay'");
    llLastPayClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ll_LastPay();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_Requestable, "method 'll_Requestable'");
    llRequestableClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ll_Requestable();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_unRequestable, "method 'll_unRequestable'");
    llUnRequestableClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ll_unRequestable();
      }
    });
    // One lookup serves two uses: the view is cast to TextView for the field and also given the
    // tv_request_for_pay click handler. The description names both uses, so a missing view reports
    // both.
    view = Utils.findRequiredView(source, R.id.tv_request_for_pay, "field 'tv_request_for_pay' and method 'tv_request_for_pay'");
    target.tv_request_for_pay = Utils.castView(view, R.id.tv_request_for_pay, "field 'tv_request_for_pay'", TextView.class);
    tvRequestForPayClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tv_request_for_pay();
      }
    });
    view = Utils.findRequiredView(source, R.id.cl_subsett, "method 'cl_subsett'");
    clSubsettClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cl_subsett();
      }
    });
  }

  @Override
  public void unbind() {
    // Taken into a local before this.target is cleared. A second call finds null and throws
    // IllegalStateException.
    Act_Earns_Money target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields lets the views be collected after unbinding. Any later use of
    // these fields in the activity sees null.
    target.rv_topSellers = null;
    target.rlLoading = null;
    target.tv_total_last_pay = null;
    target.tv_total_able_payed = null;
    target.tv_total_noable_payed = null;
    target.rlRetry = null;
    target.cl_request_for_pay = null;
    target.rv_details_earn = null;
    target.tv_request_for_pay = null;
    target.cl_title_table = null;
    target.rlNoWifi = null;
    target.root_coord = null;
    target.tvNotItem = null;
    target.tvTopsellers = null;
    target.pv_loadingbt = null;

    // Listeners are removed as well, because each anonymous listener holds the activity through
    // the captured target.
    tvAllTryconnectionClick.setOnClickListener(null);
    tvAllTryconnectionClick = null;
    tvAllConnectionClick.setOnClickListener(null);
    tvAllConnectionClick = null;
    ivTopBarBackClick.setOnClickListener(null);
    ivTopBarBackClick = null;
    clMoneyClick.setOnClickListener(null);
    clMoneyClick = null;
    llLastPayClick.setOnClickListener(null);
    llLastPayClick = null;
    llRequestableClick.setOnClickListener(null);
    llRequestableClick = null;
    llUnRequestableClick.setOnClickListener(null);
    llUnRequestableClick = null;
    tvRequestForPayClick.setOnClickListener(null);
    tvRequestForPayClick = null;
    clSubsettClick.setOnClickListener(null);
    clSubsettClick = null;
  }
}
