/*
 * Connects Dialog_Clickdl's layout to its fields and click handlers. The constructor looks up each
 * required view by id under the source view, casts it where a field needs it and stores it
 * directly in the activity's package-visible fields. It also attaches listeners that forward
 * clicks to the matching activity methods. unbind undoes all of this and may run only once; the
 * view references kept here exist so listeners can be detached.
 */
package garvidor.company.agaahimaali.Project.Download.Dialog;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import garvidor.company.agaahimaali.R;

@SuppressWarnings("CheckResult")
public class Dialog_Clickdl_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind sets it to null and uses that to detect a second call.
   */
  private Dialog_Clickdl target;

  /**
   * Kept only so unbind can remove this view's click listener; the exit view below has no field on
   * the activity.
   */
  private View startDlView;
  private View safeDlView;
  private View deleteView;
  private View deleteCompleteView;
  private View exitView;

  @UiThread
  public Dialog_Clickdl_ViewBinding(Dialog_Clickdl target) {
    // The decor view only holds the layout after setContentView, which is why the activity binds
    // after setting its content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Dialog_Clickdl_ViewBinding(final Dialog_Clickdl target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing, using the description text to name the field
    // and method in the error.
    view = Utils.findRequiredView(source, R.id.tvDialogclickDl_startdl, "field 'tv_start' and method 'onClickStartDl'");
    target.tv_start = Utils.castView(view, R.id.tvDialogclickDl_startdl, "field 'tv_start'", TextView.class);
    startDlView = view;
    // The debouncing listener drops rapid repeat clicks so a double tap does not run the handler,
    // and its setResult and finish, twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickStartDl(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvDialogclickDl_safedl, "field 'tv_safedl' and method 'onClickSafeDl'");
    target.tv_safedl = Utils.castView(view, R.id.tvDialogclickDl_safedl, "field 'tv_safedl'", TextView.class);
    safeDlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSafeDl(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvDialogclickDl_delete, "field 'tv_delete' and method 'onClickDelete'");
    target.tv_delete = Utils.castView(view, R.id.tvDialogclickDl_delete, "field 'tv_delete'", TextView.class);
    deleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickDelete(p0);
      }
    });
    // These views take no clicks, so lookup and cast are done in one step and no view reference is
    // kept for unbinding.
    target.tv_namefile = Utils.findRequiredViewAsType(source, R.id.tvDialogclickDl_name, "field 'tv_namefile'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvDialogclickDl_deletecomplete, "field 'tvDialogclickDl_deletecomplete' and method 'onClickDeletedownComplete'");
    target.tvDialogclickDl_deletecomplete = Utils.castView(view, R.id.tvDialogclickDl_deletecomplete, "field 'tvDialogclickDl_deletecomplete'", TextView.class);
    deleteCompleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickDeletedownComplete(p0);
      }
    });
    target.llDialogclickMain = Utils.findRequiredViewAsType(source, R.id.llDialogclickMain, "field 'llDialogclickMain'", LinearLayout.class);
    // The exit view is used only for its click handler, so it is stored here but never assigned to
    // the activity.
    view = Utils.findRequiredView(source, R.id.tvDialogclickDl_exit, "method 'onClickfinsih'");
    exitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickfinsih(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    Dialog_Clickdl target = this.target;
    // A second unbind fails fast instead of silently repeating the cleanup.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_start = null;
    target.tv_safedl = null;
    target.tv_delete = null;
    target.tv_namefile = null;
    target.tvDialogclickDl_deletecomplete = null;
    target.llDialogclickMain = null;

    // Removing the listeners stops each view holding an anonymous listener that references the
    // activity.
    startDlView.setOnClickListener(null);
    startDlView = null;
    safeDlView.setOnClickListener(null);
    safeDlView = null;
    deleteView.setOnClickListener(null);
    deleteView = null;
    deleteCompleteView.setOnClickListener(null);
    deleteCompleteView = null;
    exitView.setOnClickListener(null);
    exitView = null;
  }
}
