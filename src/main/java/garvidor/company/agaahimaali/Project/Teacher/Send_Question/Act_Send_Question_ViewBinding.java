/*
 * Connects Act_Send_Question to its layout. The constructor looks up each annotated view by id
 * under the given root, casts it into the matching activity field, and attaches click listeners
 * that call the activity's handler methods. unbind undoes this by nulling the fields and detaching
 * the listeners. The one-argument constructor uses the window's decor view as root, so the layout
 * must already be set or the required lookups fail.
 */
package garvidor.company.agaahimaali.Project.Teacher.Send_Question;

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

public class Act_Send_Question_ViewBinding implements Unbinder {
  private Act_Send_Question target;

  /**
   * Views that got listeners are kept so unbind can detach them; ivBack, tvAll_tryconnection,
   * tvRetry and rl_addfile have no matching activity field.
   */
  private View tvSubmitView;
  private View tvRetryCategoryView;
  private View ivBackView;
  private View tvAllTryConnectionView;
  private View tvRetryView;
  private View rlAddFileView;

  public Act_Send_Question_ViewBinding(Act_Send_Question target) {
    this(target, target.getWindow().getDecorView());
  }

  public Act_Send_Question_ViewBinding(final Act_Send_Question target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view has another type; the
    // description string names the field in that error.
    target.et_title = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'et_title'", EditText.class);
    target.et_description = Utils.findRequiredViewAsType(source, R.id.et_description, "field 'et_description'", EditText.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.pb_submit = Utils.findRequiredViewAsType(source, R.id.pb_submit, "field 'pb_submit'", AVLoadingIndicatorView.class);
    // tv_submit is both a field and a click target, so the view is looked up once, cast for the
    // field and kept for its listener.
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tv_submit' and method 'tv_submit'");
    target.tv_submit = Utils.castView(view, R.id.tv_submit, "field 'tv_submit'", TextView.class);
    tvSubmitView = view;
    // DebouncingOnClickListener ignores clicks that arrive before the previous one has been
    // handled, so quick double taps on submit produce one call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tv_submit();
      }
    });
    target.tv_warn_upload = Utils.findRequiredViewAsType(source, R.id.tv_warn_upload_file_question, "field 'tv_warn_upload'", TextView.class);
    target.iv_media = Utils.findRequiredViewAsType(source, R.id.iv_media_question, "field 'iv_media'", ImageView.class);
    target.rl_upload = Utils.findRequiredViewAsType(source, R.id.rl_upload, "field 'rl_upload'", RelativeLayout.class);
    target.pv_uploadImage = Utils.findRequiredViewAsType(source, R.id.pv_uploadImage, "field 'pv_uploadImage'", ProgressView.class);
    target.tv_progress_percentage = Utils.findRequiredViewAsType(source, R.id.tv_progress_percentage, "field 'tv_progress_percentage'", TextView.class);
    target.pb_category = Utils.findRequiredViewAsType(source, R.id.pb_category, "field 'pb_category'", AVLoadingIndicatorView.class);
    target.sp_category = Utils.findRequiredViewAsType(source, R.id.sp_category, "field 'sp_category'", Spinner.class);
    view = Utils.findRequiredView(source, R.id.tv_retrycategory, "field 'tv_retrycategory' and method 'tv_retrycategory'");
    target.tv_retrycategory = Utils.castView(view, R.id.tv_retrycategory, "field 'tv_retrycategory'", TextView.class);
    tvRetryCategoryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tv_retrycategory();
      }
    });
    target.rl_category = Utils.findRequiredViewAsType(source, R.id.rl_category, "field 'rl_category'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.ivBack, "method 'Back'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Back();
      }
    });
    view = Utils.findRequiredView(source, R.id.tvAll_tryconnection, "method 'tvAll_tryconnection'");
    tvAllTryConnectionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tvAll_tryconnection();
      }
    });
    // tvRetry and tvAll_tryconnection both call the same handler, matching the shared @OnClick on
    // the activity.
    view = Utils.findRequiredView(source, R.id.tvRetry, "method 'tvAll_tryconnection'");
    tvRetryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tvAll_tryconnection();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_addfile, "method 'rl_addfile'");
    rlAddFileView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.rl_addfile();
      }
    });
  }

  @Override
  public void unbind() {
    Act_Send_Question target = this.target;
    // A second unbind throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity's view fields are null, so no activity code may touch them
    // afterwards.
    target.et_title = null;
    target.et_description = null;
    target.tvTitle = null;
    target.pb_submit = null;
    target.tv_submit = null;
    target.tv_warn_upload = null;
    target.iv_media = null;
    target.rl_upload = null;
    target.pv_uploadImage = null;
    target.tv_progress_percentage = null;
    target.pb_category = null;
    target.sp_category = null;
    target.tv_retrycategory = null;
    target.rl_category = null;

    // Each listener holds the target, so it is removed before the view reference is dropped.
    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;
    tvRetryCategoryView.setOnClickListener(null);
    tvRetryCategoryView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvAllTryConnectionView.setOnClickListener(null);
    tvAllTryConnectionView = null;
    tvRetryView.setOnClickListener(null);
    tvRetryView = null;
    rlAddFileView.setOnClickListener(null);
    rlAddFileView = null;
  }
}
