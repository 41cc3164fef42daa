/*
 * ButterKnife binder for `Dialog_Answer_Question`. The constructor looks up the edit text, submit
 * button and loader in the window's decor view, and it attaches debounced click listeners that
 * call `tv_submit()` and `iv_close()`. `unbind` reverses all of this once; a second call throws.
 */
package garvidor.company.agaahimaali.Project.Dialog_answer;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.wang.avi.AVLoadingIndicatorView;

import garvidor.company.agaahimaali.R;

public class Dialog_Answer_Question_ViewBinding implements Unbinder {
  private Dialog_Answer_Question target;

  /**
   * Keeps the views that received listeners, so `unbind` can detach those listeners.
   */
  private View view2131297373;

  private View view2131296712;

  public Dialog_Answer_Question_ViewBinding(Dialog_Answer_Question target) {
    // Uses the window's decor view as the search root, which covers the whole layout set by
    // `setContentView`.
    this(target, target.getWindow().getDecorView());
  }

  public Dialog_Answer_Question_ViewBinding(final Dialog_Answer_Question target, View source) {
    this.target = target;

    View view;
    // The required lookups throw with the quoted description if an id is missing from the layout,
    // instead of leaving a null field.
    target.edt_content = Utils.findRequiredViewAsType(source, R.id.edt_content, "field 'edt_content'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tv_submit' and method 'tv_submit'");
    target.tv_submit = Utils.castView(view, R.id.tv_submit, "field 'tv_submit'", TextView.class);
    view2131297373 = view;
    // `DebouncingOnClickListener` drops rapid repeat clicks, which helps keep one tap from sending
    // the answer twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tv_submit();
      }
    });
    target.pb_submit = Utils.findRequiredViewAsType(source, R.id.pb_submit, "field 'pb_submit'", AVLoadingIndicatorView.class);
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'iv_close'");
    view2131296712 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.iv_close();
      }
    });
  }

  @Override
  public void unbind() {
    Dialog_Answer_Question target = this.target;
    // Clearing `target` first makes a second `unbind` fail fast with `IllegalStateException`.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edt_content = null;
    target.tv_submit = null;
    target.pb_submit = null;

    view2131297373.setOnClickListener(null);
    view2131297373 = null;
    view2131296712.setOnClickListener(null);
    view2131296712 = null;
  }
}
