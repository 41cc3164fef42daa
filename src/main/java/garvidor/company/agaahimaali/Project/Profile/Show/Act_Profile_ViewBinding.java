/*
 * ButterKnife binder for Act_Profile: the constructor looks up every bound view in a source view,
 * stores it in the activity's fields, and attaches click listeners that forward to the activity's
 * handler methods. Clickable views are also kept in this binder's own fields so unbind can detach
 * their listeners. Binding must happen after the activity's layout is set, and unbind may run only
 * once, after which the activity's view fields and this binder's references are all null.
 */
package garvidor.company.agaahimaali.Project.Profile.Show;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rey.material.widget.ProgressView;
import com.wang.avi.AVLoadingIndicatorView;

import garvidor.company.agaahimaali.R;

public class Act_Profile_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; null marks that the bindings are already
   * released.
   */
  private Act_Profile target;

  /**
   * Held only so unbind can remove its listener; the other click fields below follow the same
   * pattern.
   */
  private View ivEditFamilyClick;

  private View ivEditNameClick;

  private View ivDeletePicClick;

  private View tvChangePicClick;

  private View tvSubmitClick;

  private View tvChangePicLineClick;

  private View tvAllTryconnectionClick;

  private View tvTryconnectionClick;

  private View ivCancelUploadClick;

  private View haderBarBackClick;

  public Act_Profile_ViewBinding(Act_Profile target) {
    // Uses the window's decor view as the search root, so the content view must already be set or
    // every required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  public Act_Profile_ViewBinding(final Act_Profile target, View source) {
    this.target = target;

    View view;
    // Each findRequiredViewAsType throws if the id is absent from source or the view is not of the
    // given class; the description string names the field in that error.
    target.iv_user = Utils.findRequiredViewAsType(source, R.id.iv_user, "field 'iv_user'", ImageView.class);
    target.pb_submit = Utils.findRequiredViewAsType(source, R.id.pb_submit, "field 'pb_submit'", AVLoadingIndicatorView.class);
    target.cl_submit = Utils.findRequiredViewAsType(source, R.id.cl_submit, "field 'cl_submit'", ConstraintLayout.class);
    target.pb_editname = Utils.findRequiredViewAsType(source, R.id.pb_editname, "field 'pb_editname'", AVLoadingIndicatorView.class);
    target.pb_editfamily = Utils.findRequiredViewAsType(source, R.id.pb_editfamily, "field 'pb_editfamily'", AVLoadingIndicatorView.class);
    target.rlNoWifi = Utils.findRequiredViewAsType(source, R.id.rlNoWifi, "field 'rlNoWifi'", RelativeLayout.class);
    target.rlLoading = Utils.findRequiredViewAsType(source, R.id.rlLoading, "field 'rlLoading'", RelativeLayout.class);
    target.rlRetry = Utils.findRequiredViewAsType(source, R.id.rlRetry, "field 'rlRetry'", RelativeLayout.class);
    target.scroll = Utils.findRequiredViewAsType(source, R.id.scroll, "field 'scroll'", NestedScrollView.class);
    target.tv_progress_percentage = Utils.findRequiredViewAsType(source, R.id.tv_progress_percentage, "field 'tv_progress_percentage'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.rlBgUpload = Utils.findRequiredViewAsType(source, R.id.rlBgUpload, "field 'rlBgUpload'", RelativeLayout.class);
    target.rl_upload = Utils.findRequiredViewAsType(source, R.id.rl_upload, "field 'rl_upload'", RelativeLayout.class);
    target.pv_uploadImage = Utils.findRequiredViewAsType(source, R.id.pv_uploadImage, "field 'pv_uploadImage'", ProgressView.class);
    target.et_fname = Utils.findRequiredViewAsType(source, R.id.et_fname, "field 'et_fname'", EditText.class);
    target.et_lname = Utils.findRequiredViewAsType(source, R.id.et_lname, "field 'et_lname'", EditText.class);
    target.tv_call = Utils.findRequiredViewAsType(source, R.id.tv_call, "field 'tv_call'", TextView.class);
    target.et_code = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'et_code'", EditText.class);
    target.tv_reagent_code_description = Utils.findRequiredViewAsType(source, R.id.tv_reagent_code_description, "field 'tv_reagent_code_description'", TextView.class);
    // Views that are both fields and click targets are found once, cast to the field's type, kept
    // for unbind, then given a listener.
    view = Utils.findRequiredView(source, R.id.iv_edit_family, "field 'iv_edit_family' and method 'iv_edit_family'");
    target.iv_edit_family = Utils.castView(view, R.id.iv_edit_family, "field 'iv_edit_family'", ImageView.class);
    ivEditFamilyClick = view;
    // DebouncingOnClickListener ignores repeat clicks that arrive before it re-enables itself on
    // the main thread, so a fast double tap runs iv_edit_family once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.iv_edit_family();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_edit_name, "field 'iv_edit_name' and method 'iv_edit_name'");
    target.iv_edit_name = Utils.castView(view, R.id.iv_edit_name, "field 'iv_edit_name'", ImageView.class);
    ivEditNameClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.iv_edit_name();
      }
    });
    // The view iv_delete_pic is stored in field iv_Del and its clicks go to delete_photo, not to a
    // same-named method.
    view = Utils.findRequiredView(source, R.id.iv_delete_pic, "field 'iv_Del' and method 'delete_photo'");
    target.iv_Del = Utils.castView(view, R.id.iv_delete_pic, "field 'iv_Del'", ImageView.class);
    ivDeletePicClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.delete_photo();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_change_pic, "field 'tv_change_pic' and method 'tv_change_pic'");
    target.tv_change_pic = Utils.castView(view, R.id.tv_change_pic, "field 'tv_change_pic'", TextView.class);
    tvChangePicClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tv_change_pic();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tv_submit' and method 'tv_submit'");
    target.tv_submit = Utils.castView(view, R.id.tv_submit, "field 'tv_submit'", TextView.class);
    tvSubmitClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tv_submit();
      }
    });
    // Bound only for clicks; it shares the tv_change_pic handler with the text view above, so
    // either view starts the same action.
    view = Utils.findRequiredView(source, R.id.tv_change_pic_line, "method 'tv_change_pic'");
    tvChangePicLineClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tv_change_pic();
      }
    });
    // This view and tv_tryconnection both call tvAll_tryconnection, passing the clicked view as
    // its argument.
    view = Utils.findRequiredView(source, R.id.tvAll_tryconnection, "method 'tvAll_tryconnection'");
    tvAllTryconnectionClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tvAll_tryconnection(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_tryconnection, "method 'tvAll_tryconnection'");
    tvTryconnectionClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tvAll_tryconnection(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_cancel_upload, "method 'onClickIvCancel_upload'");
    ivCancelUploadClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickIvCancel_upload(p0);
      }
    });
    // The header back view calls iv_back, which takes no argument.
    view = Utils.findRequiredView(source, R.id.haderBar_back, "method 'iv_back'");
    haderBarBackClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.iv_back();
      }
    });
  }

  @Override
  public void unbind() {
    Act_Profile target = this.target;
    // A second unbind fails here instead of touching fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first; the local copy serves the rest of the method.
    this.target = null;

    // Nulls every view field the constructor set, including those that were also click targets, so
    // the activity keeps no views after unbinding.
    target.iv_edit_family = null;
    target.iv_edit_name = null;
    target.iv_user = null;
    target.iv_Del = null;
    target.tv_change_pic = null;
    target.tv_submit = null;
    target.pb_submit = null;
    target.cl_submit = null;
    target.pb_editname = null;
    target.pb_editfamily = null;
    target.rlNoWifi = null;
    target.rlLoading = null;
    target.rlRetry = null;
    target.scroll = null;
    target.tv_progress_percentage = null;
    target.tvTitle = null;
    target.rlBgUpload = null;
    target.rl_upload = null;
    target.pv_uploadImage = null;
    target.et_fname = null;
    target.et_lname = null;
    target.tv_call = null;
    target.et_code = null;
    target.tv_reagent_code_description = null;

    // Each anonymous listener captures the target, so removing it breaks the link from view back
    // to activity before the reference is dropped.
    ivEditFamilyClick.setOnClickListener(null);
    ivEditFamilyClick = null;
    ivEditNameClick.setOnClickListener(null);
    ivEditNameClick = null;
    ivDeletePicClick.setOnClickListener(null);
    ivDeletePicClick = null;
    tvChangePicClick.setOnClickListener(null);
    tvChangePicClick = null;
    tvSubmitClick.setOnClickListener(null);
    tvSubmitClick = null;
    tvChangePicLineClick.setOnClickListener(null);
    tvChangePicLineClick = null;
    tvAllTryconnectionClick.setOnClickListener(null);
    tvAllTryconnectionClick = null;
    tvTryconnectionClick.setOnClickListener(null);
    tvTryconnectionClick = null;
    ivCancelUploadClick.setOnClickListener(null);
    ivCancelUploadClick = null;
    haderBarBackClick.setOnClickListener(null);
    haderBarBackClick = null;
  }
}
