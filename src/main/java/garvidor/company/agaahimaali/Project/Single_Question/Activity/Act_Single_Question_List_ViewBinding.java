/*
 * Wires Act_Single_Question_List to its layout. The constructor finds each annotated view by id
 * under the source view, stores it in the activity's fields, and attaches click listeners for back
 * and the two retry ids. unbind reverses all of it, nulling the fields and detaching the
 * listeners.
 */
package garvidor.company.agaahimaali.Project.Single_Question.Activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rey.material.widget.ProgressView;

import garvidor.company.agaahimaali.R;

public class Act_Single_Question_List_ViewBinding implements Unbinder {
  private Act_Single_Question_List target;

  private View ivBackClick;

  private View tvAllTryconnectionClick;

  private View tvRetryClick;

  public Act_Single_Question_List_ViewBinding(Act_Single_Question_List target) {
    // With no root given, lookups start at the window's decor view, which covers the content set
    // by setContentView. Binding therefore has to follow setContentView, as onCreate does.
    this(target, target.getWindow().getDecorView());
  }

  public Act_Single_Question_List_ViewBinding(final Act_Single_Question_List target, View source) {
    this.target = target;

    View view;
    // Each lookup fails with an exception naming the field when the id is missing or the view has
    // another type.
    target.rlNoWifi = Utils.findRequiredViewAsType(source, R.id.rlNoWifi, "field 'rlNoWifi'", RelativeLayout.class);
    target.rlRetry = Utils.findRequiredViewAsType(source, R.id.rlRetry, "field 'rlRetry'", RelativeLayout.class);
    target.rlLoading = Utils.findRequiredViewAsType(source, R.id.rlLoading, "field 'rlLoading'", RelativeLayout.class);
    target.rlMain = Utils.findRequiredViewAsType(source, R.id.rlMain, "field 'rlMain'", RelativeLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.pv_loadingbt = Utils.findRequiredViewAsType(source, R.id.pv_loadingbt, "field 'pv_loadingbt'", ProgressView.class);
    target.tvNotItem = Utils.findRequiredViewAsType(source, R.id.tvNotItem, "field 'tvNotItem'", TextView.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rvList, "field 'rvList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.ivBack, "method 'Back'");
    // Views with click handlers are kept so unbind can detach their listeners.
    ivBackClick = view;
    // The debouncing listener ignores further clicks until the current one has been handled, so a
    // double tap does not run the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Back();
      }
    });
    view = Utils.findRequiredView(source, R.id.tvAll_tryconnection, "method 'tvAll_tryconnection'");
    tvAllTryconnectionClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tvAll_tryconnection();
      }
    });
    // Both retry ids route to tvAll_tryconnection, which reruns InitList.
    view = Utils.findRequiredView(source, R.id.tvRetry, "method 'tvAll_tryconnection'");
    tvRetryClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tvAll_tryconnection();
      }
    });
  }

  @Override
  public void unbind() {
    Act_Single_Question_List target = this.target;
    // A second unbind throws instead of being ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlNoWifi = null;
    target.rlRetry = null;
    target.rlLoading = null;
    target.rlMain = null;
    target.tvTitle = null;
    target.pv_loadingbt = null;
    target.tvNotItem = null;
    target.rvList = null;

    // Detaching the listeners drops the views' references to the activity.
    ivBackClick.setOnClickListener(null);
    ivBackClick = null;
    tvAllTryconnectionClick.setOnClickListener(null);
    tvAllTryconnectionClick = null;
    tvRetryClick.setOnClickListener(null);
    tvRetryClick = null;
  }
}
