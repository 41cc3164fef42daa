/*
 * Connects Dialog_Upload_Tiket's layout to the activity. The constructor looks up each view by id,
 * stores it in the matching field, and attaches click listeners that call the handler methods.
 * unbind reverses all of this once: it nulls the fields and detaches the listeners.
 */
package garvidor.company.agaahimaali.Project.Tiket.Dialog;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rey.material.widget.ProgressView;
import com.wang.avi.AVLoadingIndicatorView;

import garvidor.company.agaahimaali.R;

public class Dialog_Upload_Tiket_ViewBinding implements Unbinder {
  private Dialog_Upload_Tiket target;

  /**
   * These four views are kept only so that unbind can remove their click listeners.
   */
  private View viewClFile;

  private View viewIvCancelUpload;

  private View viewIvClose;

  private View viewTvSubmit;

  @UiThread
  public Dialog_Upload_Tiket_ViewBinding(Dialog_Upload_Tiket target) {
    // Uses the window's decor view as the search root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Dialog_Upload_Tiket_ViewBinding(final Dialog_Upload_Tiket target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view has another type. The string
    // names the field in that error.
    target.et_desc = Utils.findRequiredViewAsType(source, R.id.et_desc, "field 'et_desc'", EditText.class);
    target.iv_file = Utils.findRequiredViewAsType(source, R.id.iv_file, "field 'iv_file'", ImageView.class);
    target.tv_file = Utils.findRequiredViewAsType(source, R.id.tv_file, "field 'tv_file'", TextView.class);
    target.tv_file_desc = Utils.findRequiredViewAsType(source, R.id.tv_file_desc, "field 'tv_file_desc'", TextView.class);
    target.pv_uploadImage = Utils.findRequiredViewAsType(source, R.id.pv_uploadImage, "field 'pv_uploadImage'", ProgressView.class);
    target.pb_submit = Utils.findRequiredViewAsType(source, R.id.pb_submit, "field 'pb_submit'", AVLoadingIndicatorView.class);
    // tv_submit is both a field and a click target, so it is found once, cast for the field, and
    // kept for unbinding.
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tv_submit' and method 'tv_submit'");
    target.tv_submit = Utils.castView(view, R.id.tv_submit, "field 'tv_submit'", TextView.class);
    viewTvSubmit = view;
    // The debouncing listener ignores a click that comes before the previous one has been reset,
    // so rapid double taps reach the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.tv_submit();
      }
    });
    target.tv_progress_percentage = Utils.findRequiredViewAsType(source, R.id.tv_progress_percentage, "field 'tv_progress_percentage'", TextView.class);
    target.rl_upload = Utils.findRequiredViewAsType(source, R.id.rl_upload, "field 'rl_upload'", RelativeLayout.class);
    target.rlBgUpload = Utils.findRequiredViewAsType(source, R.id.rlBgUpload, "field 'rlBgUpload'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.cl_file, "method 'cl_file'");
    viewClFile = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.cl_file();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'iv_close'");
    viewIvClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.iv_close();
      }
    });
    view = Utils.findRequiredView(source, R.id.ivCancel_upload, "method 'onClickIvCancel_upload'");
    viewIvCancelUpload = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // This is the only handler that receives the clicked view.
        target.onClickIvCancel_upload(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    Dialog_Upload_Tiket target = this.target;
    // A second unbind throws, because target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the activity from holding the views after unbinding.
    target.et_desc = null;
    target.iv_file = null;
    target.tv_file = null;
    target.tv_file_desc = null;
    target.pv_uploadImage = null;
    target.pb_submit = null;
    target.tv_submit = null;
    target.tv_progress_percentage = null;
    target.rl_upload = null;
    target.rlBgUpload = null;

    // The listeners capture target, so detaching them releases the activity from the views.
    viewTvSubmit.setOnClickListener(null);
    viewTvSubmit = null;
    viewClFile.setOnClickListener(null);
    viewClFile = null;
    viewIvClose.setOnClickListener(null);
    viewIvClose = null;
    viewIvCancelUpload.setOnClickListener(null);
    viewIvCancelUpload = null;
  }
}
