/*
 * Binds Act_Single_Tiket's views and click handlers from a root view, and unbind undoes it. The
 * constructor finds each view by id, checks its type and stores it in the activity's field. Five
 * clickable views get a DebouncingOnClickListener that calls the matching activity method, and
 * each is also kept here so unbind can detach its listener. unbind nulls every field, removes the
 * listeners and can run only once.
 */
package garvidor.company.agaahimaali.Project.Tiket.Activity.Single;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rey.material.widget.ProgressView;

import garvidor.company.agaahimaali.R;

public class Act_Single_Tiket_ViewBinding implements Unbinder {
  private Act_Single_Tiket target;

  /**
   * Clickable views kept only so unbind can clear their listeners.
   */
  private View view7f0a01b1;

  private View view7f0a0290;

  private View view7f0a02c6;

  private View view7f0a0463;

  private View view7f0a04b3;

  public Act_Single_Tiket_ViewBinding(Act_Single_Tiket target) {
    // With no root given, the window's decor view is searched, so the content view must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  public Act_Single_Tiket_ViewBinding(final Act_Single_Tiket target, View source) {
    this.target = target;

    View view;
    target.rlNoWifi = Utils.findRequiredViewAsType(source, R.id.rlNoWifi, "field 'rlNoWifi'", RelativeLayout.class);
    target.rlLoading = Utils.findRequiredViewAsType(source, R.id.rlLoading, "field 'rlLoading'", RelativeLayout.class);
    target.cl_main = Utils.findRequiredViewAsType(source, R.id.cl_main, "field 'cl_main'", ConstraintLayout.class);
    target.pv_loadingbt = Utils.findRequiredViewAsType(source, R.id.pv_loadingbt, "field 'pv_loadingbt'", ProgressView.class);
    target.pb_send = Utils.findRequiredViewAsType(source, R.id.pb_send, "field 'pb_send'", ProgressBar.class);
    target.tvNotItem = Utils.findRequiredViewAsType(source, R.id.tvNotItem, "field 'tvNotItem'", TextView.class);
    target.rlRetry = Utils.findRequiredViewAsType(source, R.id.rlRetry, "field 'rlRetry'", RelativeLayout.class);
    // findRequiredView throws when the id is missing from the layout, and the description string
    // appears in that error.
    view = Utils.findRequiredView(source, R.id.tvAll_tryconnection, "field 'tvAll_tryconnection' and method 'tvAll_tryconnection'");
    target.tvAll_tryconnection = Utils.castView(view, R.id.tvAll_tryconnection, "field 'tvAll_tryconnection'", TextView.class);
    view7f0a04b3 = view;
    // Butter Knife's debouncing listener ignores clicks that arrive in quick succession, which
    // keeps a double tap from sending twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tvAll_tryconnection(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_send, "field 'iv_send' and method 'iv_send'");
    target.iv_send = Utils.castView(view, R.id.iv_send, "field 'iv_send'", ImageView.class);
    view7f0a0290 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.iv_send();
      }
    });
    target.et_desc = Utils.findRequiredViewAsType(source, R.id.et_desc, "field 'et_desc'", EditText.class);
    target.iv_voice = Utils.findRequiredViewAsType(source, R.id.iv_voice, "field 'iv_voice'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_attach, "field 'iv_attach' and method 'iv_attach'");
    target.iv_attach = Utils.castView(view, R.id.iv_attach, "field 'iv_attach'", ImageView.class);
    view7f0a01b1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.iv_attach();
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.rv_list_tiket = Utils.findRequiredViewAsType(source, R.id.rv_list_tiket, "field 'rv_list_tiket'", RecyclerView.class);
    // ivBack and tvRetry are looked up only for their click handlers and have no field on the
    // activity.
    view = Utils.findRequiredView(source, R.id.ivBack, "method 'ivBack'");
    view7f0a02c6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ivBack();
      }
    });
    // tvRetry and tvAll_tryconnection both call the same retry method.
    view = Utils.findRequiredView(source, R.id.tvRetry, "method 'tvAll_tryconnection'");
    view7f0a0463 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tvAll_tryconnection(p0);
      }
    });
  }

  @Override
  public void unbind() {
    Act_Single_Tiket target = this.target;
    // A second call throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlNoWifi = null;
    target.rlLoading = null;
    target.cl_main = null;
    target.pv_loadingbt = null;
    target.pb_send = null;
    target.tvNotItem = null;
    target.rlRetry = null;
    target.tvAll_tryconnection = null;
    target.iv_send = null;
    target.et_desc = null;
    target.iv_voice = null;
    target.iv_attach = null;
    target.tvTitle = null;
    target.rv_list_tiket = null;

    // Removing the listeners drops these views' references to the activity.
    view7f0a04b3.setOnClickListener(null);
    view7f0a04b3 = null;
    view7f0a0290.setOnClickListener(null);
    view7f0a0290 = null;
    view7f0a01b1.setOnClickListener(null);
    view7f0a01b1 = null;
    view7f0a02c6.setOnClickListener(null);
    view7f0a02c6 = null;
    view7f0a0463.setOnClickListener(null);
    view7f0a0463 = null;
  }
}
