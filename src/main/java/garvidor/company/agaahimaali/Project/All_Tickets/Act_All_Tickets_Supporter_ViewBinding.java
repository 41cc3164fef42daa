/*
 * ButterKnife binding for Act_All_Tickets_Supporter. The constructor looks up each @BindView id
 * under the given root view and stores the view in the matching activity field, and unbind clears
 * those fields again. ButterKnife.bind(this) in the activity reaches this class, with the window's
 * decor view as the root. Every lookup is required, so a layout that lacks one of these ids, or
 * holds it on a view of another type, fails with an exception during binding instead of leaving a
 * null field.
 */
package garvidor.company.agaahimaali.Project.All_Tickets;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melnykov.fab.FloatingActionButton;
import com.rey.material.widget.ProgressView;
import com.wang.avi.AVLoadingIndicatorView;

import garvidor.company.agaahimaali.Component.CustomTextView;
import garvidor.company.agaahimaali.R;

public class Act_All_Tickets_Supporter_ViewBinding implements Unbinder {
  private Act_All_Tickets_Supporter target;

  /**
   * The decor view is used as the root, so the content view must already be set; in the activity,
   * ButterKnife.bind comes after setContentView.
   */
  public Act_All_Tickets_Supporter_ViewBinding(Act_All_Tickets_Supporter target) {
    this(target, target.getWindow().getDecorView());
  }

  public Act_All_Tickets_Supporter_ViewBinding(Act_All_Tickets_Supporter target, View source) {
    this.target = target;

    // The quoted text names the field in the exception message when a lookup fails or the view has
    // the wrong type.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", CustomTextView.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.ivBack, "field 'ivBack'", ImageView.class);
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
    target.tvAllTryconnection = Utils.findRequiredViewAsType(source, R.id.tvAll_tryconnection, "field 'tvAllTryconnection'", CustomTextView.class);
    target.rlNoWifi = Utils.findRequiredViewAsType(source, R.id.rlNoWifi, "field 'rlNoWifi'", RelativeLayout.class);
    target.tvRetry = Utils.findRequiredViewAsType(source, R.id.tvRetry, "field 'tvRetry'", CustomTextView.class);
    target.rlRetry = Utils.findRequiredViewAsType(source, R.id.rlRetry, "field 'rlRetry'", RelativeLayout.class);
    target.fab = Utils.findRequiredViewAsType(source, R.id.fab, "field 'fab'", FloatingActionButton.class);
  }

  @Override
  public void unbind() {
    Act_All_Tickets_Supporter target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target here makes any later call to unbind fail at the check above.
    this.target = null;

    // Setting each view field to null drops the activity's references to the layout's views after
    // unbinding.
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
  }
}
