/*
 * Looks up the views of Act_Send_Tiket in its layout, assigns them to its fields, and wires seven
 * debounced click handlers; unbind reverses both. A view that is both a field and a click target
 * is fetched once and cast. A click-only view is kept here solely so its listener can be detached.
 * The retry handler tvAll_tryconnection is reached from two ids, rl_retrytryconnection and
 * tv_tryconnection.
 */
package garvidor.company.agaahimaali.Project.Tiket.Activity.Send;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rey.material.widget.ProgressView;
import com.wang.avi.AVLoadingIndicatorView;

import garvidor.company.agaahimaali.R;

public class Act_Send_Tiket_ViewBinding implements Unbinder {
  private Act_Send_Tiket target;

  /**
   * One field per clicked view. unbind needs them because several of these views have no field on
   * the activity.
   */
  private View tvSubmitClick;

  private View tvRetrycategoryClick;

  private View rlUploadClick;

  private View ivBackClick;

  private View rlRetrytryconnectionClick;

  private View tvTryconnectionClick;

  private View ivCancelUploadClick;

  public Act_Send_Tiket_ViewBinding(Act_Send_Tiket target) {
    // The decor view is the lookup root, so setContentView must have run first, or each required
    // lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  public Act_Send_Tiket_ViewBinding(final Act_Send_Tiket target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view is not the stated class,
    // naming the field from the description string.
    target.pb_submit = Utils.findRequiredViewAsType(source, R.id.pb_submit, "field 'pb_submit'", AVLoadingIndicatorView.class);
    target.pb_category = Utils.findRequiredViewAsType(source, R.id.pb_category, "field 'pb_category'", AVLoadingIndicatorView.class);
    target.et_description = Utils.findRequiredViewAsType(source, R.id.et_description, "field 'et_description'", EditText.class);
    target.rl_title = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rl_title'", RelativeLayout.class);
    target.et_title = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'et_title'", EditText.class);
    // The description names both the field and the method, so an exception for a missing id says
    // which binding failed.
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tv_submit' and method 'tv_submit'");
    target.tv_submit = Utils.castView(view, R.id.tv_submit, "field 'tv_submit'", TextView.class);
    tvSubmitClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tv_submit();
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.sp_category = Utils.findRequiredViewAsType(source, R.id.sp_category, "field 'sp_category'", Spinner.class);
    target.rl_category = Utils.findRequiredViewAsType(source, R.id.rl_category, "field 'rl_category'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_retrycategory, "field 'tv_retrycategory' and method 'tv_retrycategory'");
    target.tv_retrycategory = Utils.castView(view, R.id.tv_retrycategory, "field 'tv_retrycategory'", TextView.class);
    tvRetrycategoryClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tv_retrycategory();
      }
    });
    // The field is rl_upload but its click goes to rl_addfile, so the field name and the handler
    // name differ.
    view = Utils.findRequiredView(source, R.id.rl_upload, "field 'rl_upload' and method 'rl_addfile'");
    target.rl_upload = Utils.castView(view, R.id.rl_upload, "field 'rl_upload'", RelativeLayout.class);
    rlUploadClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.rl_addfile();
      }
    });
    target.pv_uploadImage = Utils.findRequiredViewAsType(source, R.id.pv_uploadImage, "field 'pv_uploadImage'", ProgressView.class);
    target.tv_progress_percentage = Utils.findRequiredViewAsType(source, R.id.tv_progress_percentage, "field 'tv_progress_percentage'", TextView.class);
    // The id and the field name differ here: the layout id iv_media_question fills iv_media. The
    // next line likewise maps tv_warn_upload_file_question to tv_warn_upload.
    target.iv_media = Utils.findRequiredViewAsType(source, R.id.iv_media_question, "field 'iv_media'", ImageView.class);
    target.tv_warn_upload = Utils.findRequiredViewAsType(source, R.id.tv_warn_upload_file_question, "field 'tv_warn_upload'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'Back'");
    ivBackClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Back();
      }
    });
    // This view and tv_tryconnection below both call tvAll_tryconnection, giving two touch targets
    // for the same retry.
    view = Utils.findRequiredView(source, R.id.rl_retrytryconnection, "method 'tvAll_tryconnection'");
    rlRetrytryconnectionClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tvAll_tryconnection();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_tryconnection, "method 'tvAll_tryconnection'");
    tvTryconnectionClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tvAll_tryconnection();
      }
    });
    // Click-only: the activity holds no field for this view, so only the reference kept here lets
    // unbind reach it.
    view = Utils.findRequiredView(source, R.id.ivCancel_upload, "method 'ivCancel_upload'");
    ivCancelUploadClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ivCancel_upload();
      }
    });
  }

  @Override
  public void unbind() {
    Act_Send_Tiket target = this.target;
    // target serves as the bound flag: null means unbind already ran, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fields are nulled so the activity no longer keeps its view tree after unbinding.
    target.pb_submit = null;
    target.pb_category = null;
    target.et_description = null;
    target.rl_title = null;
    target.et_title = null;
    target.tv_submit = null;
    target.tvTitle = null;
    target.sp_category = null;
    target.rl_category = null;
    target.tv_retrycategory = null;
    target.rl_upload = null;
    target.pv_uploadImage = null;
    target.tv_progress_percentage = null;
    target.iv_media = null;
    target.tv_warn_upload = null;

    // Each anonymous listener captures target, so detaching it removes the views' path back to the
    // activity before the references are dropped.
    tvSubmitClick.setOnClickListener(null);
    tvSubmitClick = null;
    tvRetrycategoryClick.setOnClickListener(null);
    tvRetrycategoryClick = null;
    rlUploadClick.setOnClickListener(null);
    rlUploadClick = null;
    ivBackClick.setOnClickListener(null);
    ivBackClick = null;
    rlRetrytryconnectionClick.setOnClickListener(null);
    rlRetrytryconnectionClick = null;
    tvTryconnectionClick.setOnClickListener(null);
    tvTryconnectionClick = null;
    ivCancelUploadClick.setOnClickListener(null);
    ivCancelUploadClick = null;
  }
}
