/*
 * Binds Act_AllTicket's annotated view fields and click methods to the views in its layout, and
 * clears them again in unbind. Lookups go through Utils, which throws when an id is missing or has
 * the wrong type, so the layout and the activity must agree. Every clickable view is also held in
 * a private field so its listener can be removed later. Two pairs of views share handlers:
 * etsearch and iv_search both call ivSearch, and tvAll_tryconnection and tvRetry both call
 * tvAll_tryconnection.
 */
package garvidor.company.agaahimaali.Project.Tiket.Activity.AllTiket;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rey.material.widget.ProgressView;

import garvidor.company.agaahimaali.R;

public class Act_AllTicket_ViewBinding implements Unbinder {
  private Act_AllTicket target;

  private View view7f090135;

  private View view7f0901b1;

  private View view7f09044d;

  private View view7f09038c;

  private View view7f0903c0;

  private View view7f0901e0;

  /**
   * Searches from the window's decor view, so the layout must already be set, as onCreate does
   * before binding.
   */
  public Act_AllTicket_ViewBinding(Act_AllTicket target) {
    this(target, target.getWindow().getDecorView());
  }

  public Act_AllTicket_ViewBinding(final Act_AllTicket target, View source) {
    this.target = target;

    View view;
    target.rlNoWifi = Utils.findRequiredViewAsType(source, R.id.rlNoWifi, "field 'rlNoWifi'", RelativeLayout.class);
    target.rlRetry = Utils.findRequiredViewAsType(source, R.id.rlRetry, "field 'rlRetry'", RelativeLayout.class);
    target.rlLoading = Utils.findRequiredViewAsType(source, R.id.rlLoading, "field 'rlLoading'", RelativeLayout.class);
    target.cl_main = Utils.findRequiredViewAsType(source, R.id.cl_main, "field 'cl_main'", ConstraintLayout.class);
    // The search box is both a field and a click target, so tapping it runs the same length check
    // and search as tapping the icon.
    view = Utils.findRequiredView(source, R.id.etsearch, "field 'etsearch' and method 'ivSearch'");
    target.etsearch = Utils.castView(view, R.id.etsearch, "field 'etsearch'", EditText.class);
    view7f090135 = view;
    // The debouncing listener ignores taps that arrive while an earlier tap is still being
    // handled, so a double tap does not launch two searches.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ivSearch();
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.pv_loadingbt = Utils.findRequiredViewAsType(source, R.id.pv_loadingbt, "field 'pv_loadingbt'", ProgressView.class);
    target.tvNotItem = Utils.findRequiredViewAsType(source, R.id.tvNotItem, "field 'tvNotItem'", TextView.class);
    target.cl_send = Utils.findRequiredViewAsType(source, R.id.cl_send, "field 'cl_send'", ConstraintLayout.class);
    target.rv_list_question = Utils.findRequiredViewAsType(source, R.id.rv_list_question, "field 'rv_list_question'", RecyclerView.class);
    // Views bound only for clicks are not stored on the activity; only the private field here
    // keeps them for unbind.
    view = Utils.findRequiredView(source, R.id.ivBack, "method 'Back'");
    view7f0901b1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Back();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sendTiket, "method 'tv_sendTiket'");
    view7f09044d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tv_sendTiket();
      }
    });
    view = Utils.findRequiredView(source, R.id.tvAll_tryconnection, "method 'tvAll_tryconnection'");
    view7f09038c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tvAll_tryconnection();
      }
    });
    view = Utils.findRequiredView(source, R.id.tvRetry, "method 'tvAll_tryconnection'");
    view7f0903c0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tvAll_tryconnection();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_search, "method 'ivSearch'");
    view7f0901e0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ivSearch();
      }
    });
  }

  @Override
  public void unbind() {
    Act_AllTicket target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlNoWifi = null;
    target.rlRetry = null;
    target.rlLoading = null;
    target.cl_main = null;
    target.etsearch = null;
    target.tvTitle = null;
    target.pv_loadingbt = null;
    target.tvNotItem = null;
    target.cl_send = null;
    target.rv_list_question = null;

    // Detaching the listeners removes the references that the anonymous listeners hold from these
    // views back to the activity.
    view7f090135.setOnClickListener(null);
    view7f090135 = null;
    view7f0901b1.setOnClickListener(null);
    view7f0901b1 = null;
    view7f09044d.setOnClickListener(null);
    view7f09044d = null;
    view7f09038c.setOnClickListener(null);
    view7f09038c = null;
    view7f0903c0.setOnClickListener(null);
    view7f0903c0 = null;
    view7f0901e0.setOnClickListener(null);
    view7f0901e0 = null;
  }
}
