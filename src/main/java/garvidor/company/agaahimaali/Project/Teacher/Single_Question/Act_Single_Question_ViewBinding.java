/*
 * Binds the views of an Act_Single_Question layout to the activity's fields, routes four clicks to
 * its methods, and undoes all of it in unbind. The constructor looks up each id under the source
 * view and fails if a required view is missing or has the wrong type. It keeps each clicked view
 * in its own field so unbind can detach that view's listener. unbind works once; a second call
 * throws because target has already been cleared.
 */
package garvidor.company.agaahimaali.Project.Teacher.Single_Question;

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

public class Act_Single_Question_ViewBinding implements Unbinder {
  /**
   * Held until unbind and set to null there, which is how a repeated unbind is detected.
   */
  private Act_Single_Question target;

  private View ivSendClick;

  private View ivBackClick;

  private View tvAllTryconnectionClick;

  private View tvRetryClick;

  public Act_Single_Question_ViewBinding(Act_Single_Question target) {
    // Searches from the window's decor view, so the activity's content view must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public Act_Single_Question_ViewBinding(final Act_Single_Question target, View source) {
    this.target = target;

    View view;
    target.rlNoWifi = Utils.findRequiredViewAsType(source, R.id.rlNoWifi, "field 'rlNoWifi'", RelativeLayout.class);
    target.rlRetry = Utils.findRequiredViewAsType(source, R.id.rlRetry, "field 'rlRetry'", RelativeLayout.class);
    target.rlLoading = Utils.findRequiredViewAsType(source, R.id.rlLoading, "field 'rlLoading'", RelativeLayout.class);
    target.cl_main = Utils.findRequiredViewAsType(source, R.id.cl_main, "field 'cl_main'", ConstraintLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.rv_list = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rv_list'", RecyclerView.class);
    target.tvNotItem = Utils.findRequiredViewAsType(source, R.id.tvNotItem, "field 'tvNotItem'", TextView.class);
    target.pv_loadingbt = Utils.findRequiredViewAsType(source, R.id.pv_loadingbt, "field 'pv_loadingbt'", ProgressView.class);
    target.et_desc = Utils.findRequiredViewAsType(source, R.id.et_desc, "field 'et_desc'", EditText.class);
    // iv_send is both a field and a click target, so one untyped lookup is cast for the field and
    // reused for the listener.
    view = Utils.findRequiredView(source, R.id.iv_send, "field 'iv_send' and method 'iv_send'");
    target.iv_send = Utils.castView(view, R.id.iv_send, "field 'iv_send'", ImageView.class);
    ivSendClick = view;
    // Butter Knife's debouncing listener keeps a burst of rapid taps from calling iv_send more
    // than once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.iv_send();
      }
    });
    target.pb_send = Utils.findRequiredViewAsType(source, R.id.pb_send, "field 'pb_send'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.ivBack, "method 'Back'");
    ivBackClick = view;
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
    // tvRetry is wired to the same tvAll_tryconnection method, so both buttons retry in the same
    // way.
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
    Act_Single_Question target = this.target;
    // Throws if unbind is called twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the view references so the activity stops holding views after unbind.
    target.rlNoWifi = null;
    target.rlRetry = null;
    target.rlLoading = null;
    target.cl_main = null;
    target.tvTitle = null;
    target.rv_list = null;
    target.tvNotItem = null;
    target.pv_loadingbt = null;
    target.et_desc = null;
    target.iv_send = null;
    target.pb_send = null;

    // Each anonymous listener captures target, so the listeners are detached before the stored
    // views are forgotten.
    ivSendClick.setOnClickListener(null);
    ivSendClick = null;
    ivBackClick.setOnClickListener(null);
    ivBackClick = null;
    tvAllTryconnectionClick.setOnClickListener(null);
    tvAllTryconnectionClick = null;
    tvRetryClick.setOnClickListener(null);
    tvRetryClick = null;
  }
}
