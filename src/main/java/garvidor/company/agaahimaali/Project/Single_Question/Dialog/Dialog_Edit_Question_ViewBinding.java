/*
 * Wires Dialog_Edit_Question's views and click handlers from its layout, and undoes that wiring in
 * unbind.
 */
package garvidor.company.agaahimaali.Project.Single_Question.Dialog;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.wang.avi.AVLoadingIndicatorView;

import garvidor.company.agaahimaali.R;

public class Dialog_Edit_Question_ViewBinding implements Unbinder {
  private Dialog_Edit_Question target;

  /**
   * Keeps the submit view so unbind can remove its click listener; view7f0901c8 does the same for
   * the close view.
   */
  private View view7f09045d;

  private View view7f0901c8;

  public Dialog_Edit_Question_ViewBinding(Dialog_Edit_Question target) {
    // With only the activity given, lookups start from the window's decor view, so setContentView
    // must have run first.
    this(target, target.getWindow().getDecorView());
  }

  public Dialog_Edit_Question_ViewBinding(final Dialog_Edit_Question target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when an id is missing, using the quoted description in its message.
    target.et_desc = Utils.findRequiredViewAsType(source, R.id.et_desc, "field 'et_desc'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tv_submit' and method 'tv_submit'");
    target.tv_submit = Utils.castView(view, R.id.tv_submit, "field 'tv_submit'", TextView.class);
    view7f09045d = view;
    // DebouncingOnClickListener drops further clicks until the main thread posts its reset, so a
    // double tap calls tv_submit only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tv_submit();
      }
    });
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.pb_submit = Utils.findRequiredViewAsType(source, R.id.pb_submit, "field 'pb_submit'", AVLoadingIndicatorView.class);
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'iv_close'");
    view7f0901c8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.iv_close();
      }
    });
  }

  @Override
  public void unbind() {
    Dialog_Edit_Question target = this.target;
    // A second unbind throws. Nulling the fields and listeners releases the activity from the
    // views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_desc = null;
    target.tv_submit = null;
    target.tv_title = null;
    target.pb_submit = null;

    view7f09045d.setOnClickListener(null);
    view7f09045d = null;
    view7f0901c8.setOnClickListener(null);
    view7f0901c8 = null;
  }
}
