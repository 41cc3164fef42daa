/*
 * Connects an Act_AllFiles instance to the views of its layout. The constructor looks up every
 * bound id, casts the view to the field's type and stores it, and hooks the back, try-connection
 * and retry clicks to the activity's methods. unbind undoes this by nulling each field and
 * removing the three click listeners, and it can run only once per binding.
 */
package garvidor.company.agaahimaali.Project.AllFiles;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melnykov.fab.FloatingActionButton;
import com.rey.material.widget.ProgressView;
import com.wang.avi.AVLoadingIndicatorView;

import garvidor.company.agaahimaali.Component.CustomTextView;
import garvidor.company.agaahimaali.R;

public class Act_AllFiles_ViewBinding implements Unbinder {
  /**
   * Held until unbind and null afterwards, which is how a second unbind is detected.
   */
  private Act_AllFiles target;

  /**
   * Views that carry a click handler are kept so unbind can detach their listeners.
   */
  private View ivBackClickView;

  private View tryConnectionClickView;

  private View retryClickView;

  public Act_AllFiles_ViewBinding(Act_AllFiles target) {
    // Given only the activity, lookups search its whole window decor view.
    this(target, target.getWindow().getDecorView());
  }

  public Act_AllFiles_ViewBinding(final Act_AllFiles target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is not found under source or the view has another
    // type, so a layout mismatch shows up at bind time.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", CustomTextView.class);
    // Views with a click handler are first found untyped, so the same View can take the listener
    // after the cast.
    view = Utils.findRequiredView(source, R.id.ivBack, "field 'ivBack' and method 'Back'");
    target.ivBack = Utils.castView(view, R.id.ivBack, "field 'ivBack'", ImageView.class);
    ivBackClickView = view;
    // DebouncingOnClickListener ignores further clicks until a reset it posts to the main thread
    // has run, so a burst of taps on back does not call Back once per tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Back();
      }
    });
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.rlToolbar = Utils.findRequiredViewAsType(source, R.id.rl_toolbar, "field 'rlToolbar'", RelativeLayout.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rvList, "field 'rvList'", RecyclerView.class);
    target.tvNotItem = Utils.findRequiredViewAsType(source, R.id.tvNotItem, "field 'tvNotItem'", CustomTextView.class);
    target.pvLoadingbt = Utils.findRequiredViewAsType(source, R.id.pv_loadingbt, "field 'pvLoadingbt'", ProgressView.class);
    target.fabCreate = Utils.findRequiredViewAsType(source, R.id.fab_create, "field 'fabCreate'", FloatingActionButton.class);
    target.rlMain = Utils.findRequiredViewAsType(source, R.id.rlMain, "field 'rlMain'", RelativeLayout.class);
    target.pbSubmit = Utils.findRequiredViewAsType(source, R.id.pb_submit, "field 'pbSubmit'", AVLoadingIndicatorView.class);
    target.tvLoadingText = Utils.findRequiredViewAsType(source, R.id.tvLoading_text, "field 'tvLoadingText'", CustomTextView.class);
    target.rlLoading = Utils.findRequiredViewAsType(source, R.id.rlLoading, "field 'rlLoading'", RelativeLayout.class);
    target.tvAllNetconnection = Utils.findRequiredViewAsType(source, R.id.tvAll_netconnection, "field 'tvAllNetconnection'", CustomTextView.class);
    view = Utils.findRequiredView(source, R.id.tvAll_tryconnection, "field 'tvAllTryconnection' and method 'tvAll_tryconnection'");
    target.tvAllTryconnection = Utils.castView(view, R.id.tvAll_tryconnection, "field 'tvAllTryconnection'", CustomTextView.class);
    tryConnectionClickView = view;
    // The try-connection text and the retry text below both lead to the same activity method,
    // tvAll_tryconnection.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tvAll_tryconnection();
      }
    });
    target.rlNoWifi = Utils.findRequiredViewAsType(source, R.id.rlNoWifi, "field 'rlNoWifi'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tvRetry, "field 'tvRetry' and method 'tvAll_tryconnection'");
    target.tvRetry = Utils.castView(view, R.id.tvRetry, "field 'tvRetry'", CustomTextView.class);
    retryClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tvAll_tryconnection();
      }
    });
    target.rlRetry = Utils.findRequiredViewAsType(source, R.id.rlRetry, "field 'rlRetry'", RelativeLayout.class);
    target.fab = Utils.findRequiredViewAsType(source, R.id.fab, "field 'fab'", FloatingActionButton.class);
  }

  @Override
  public void unbind() {
    Act_AllFiles target = this.target;
    // A second unbind fails at once instead of touching the activity again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the activity from holding the views. Code that reads them after
    // this gets null.
    target.tvTitle = null;
    target.ivBack = null;
    target.toolbar = null;
    target.rlToolbar = null;
    target.rvList = null;
    target.tvNotItem = null;
    target.pvLoadingbt = null;
    target.fabCreate = null;
    target.rlMain = null;
    target.pbSubmit = null;
    target.tvLoadingText = null;
    target.rlLoading = null;
    target.tvAllNetconnection = null;
    target.tvAllTryconnection = null;
    target.rlNoWifi = null;
    target.tvRetry = null;
    target.rlRetry = null;
    target.fab = null;

    // Each listener is removed before its reference is dropped, so the views no longer call into
    // the activity.
    ivBackClickView.setOnClickListener(null);
    ivBackClickView = null;
    tryConnectionClickView.setOnClickListener(null);
    tryConnectionClickView = null;
    retryClickView.setOnClickListener(null);
    retryClickView = null;
  }
}
