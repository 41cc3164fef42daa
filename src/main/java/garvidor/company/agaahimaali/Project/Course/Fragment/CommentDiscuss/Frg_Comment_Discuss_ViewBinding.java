/*
 * Connects a Frg_Comment_Discuss to its inflated layout. The constructor looks up each bound view
 * by id, stores it in the fragment's fields and wires the three clickable views to fab_add or
 * tvAll_tryconnection through debouncing listeners. unbind reverses this, clearing the fields and
 * listeners so the fragment no longer holds the old view tree.
 */
package garvidor.company.agaahimaali.Project.Course.Fragment.CommentDiscuss;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melnykov.fab.FloatingActionButton;
import com.rey.material.widget.ProgressView;

import garvidor.company.agaahimaali.R;

public class Frg_Comment_Discuss_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which also serves as the guard against unbinding twice.
   */
  private Frg_Comment_Discuss target;

  /**
   * The clickable views are kept so that unbind can detach their listeners.
   */
  private View tvAllTryconnectionView;

  private View fabAddView;

  private View tvRetryView;

  public Frg_Comment_Discuss_ViewBinding(final Frg_Comment_Discuss target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException when the id is missing from the layout,
    // using the quoted description in its message.
    target.rlNoWifi = Utils.findRequiredViewAsType(source, R.id.rlNoWifi, "field 'rlNoWifi'", RelativeLayout.class);
    target.rlLoading = Utils.findRequiredViewAsType(source, R.id.rlLoading, "field 'rlLoading'", RelativeLayout.class);
    target.rlMain = Utils.findRequiredViewAsType(source, R.id.rlMain, "field 'rlMain'", RelativeLayout.class);
    target.pv_loadingbt = Utils.findRequiredViewAsType(source, R.id.pv_loadingbt, "field 'pv_loadingbt'", ProgressView.class);
    target.tvNotItem = Utils.findRequiredViewAsType(source, R.id.tvNotItem, "field 'tvNotItem'", TextView.class);
    target.rlRetry = Utils.findRequiredViewAsType(source, R.id.rlRetry, "field 'rlRetry'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tvAll_tryconnection, "field 'tvAll_tryconnection' and method 'tvAll_tryconnection'");
    target.tvAll_tryconnection = Utils.castView(view, R.id.tvAll_tryconnection, "field 'tvAll_tryconnection'", TextView.class);
    tvAllTryconnectionView = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has handled the
    // current one, which prevents double actions from quick taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tvAll_tryconnection(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fab_add, "field 'fab_add' and method 'fab_add'");
    target.fab_add = Utils.castView(view, R.id.fab_add, "field 'fab_add'", FloatingActionButton.class);
    fabAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.fab_add();
      }
    });
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rvList, "field 'rvList'", RecyclerView.class);
    // tvRetry is looked up only for its click; it has no field, yet it calls the same retry method
    // as tvAll_tryconnection.
    view = Utils.findRequiredView(source, R.id.tvRetry, "method 'tvAll_tryconnection'");
    tvRetryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tvAll_tryconnection(p0);
      }
    });
  }

  @Override
  public void unbind() {
    Frg_Comment_Discuss target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlNoWifi = null;
    target.rlLoading = null;
    target.rlMain = null;
    target.pv_loadingbt = null;
    target.tvNotItem = null;
    target.rlRetry = null;
    target.tvAll_tryconnection = null;
    target.fab_add = null;
    target.rvList = null;

    // The listeners are removed because they capture target.
    tvAllTryconnectionView.setOnClickListener(null);
    tvAllTryconnectionView = null;
    fabAddView.setOnClickListener(null);
    fabAddView = null;
    tvRetryView.setOnClickListener(null);
    tvRetryView = null;
  }
}
