/*
 * Connects Dialog_FavFile to its layout. ll_base and edt_content are looked up and assigned, and
 * the iv_close and tvsubmit views get click listeners that call the methods of the same names. The
 * clickable views are kept in fields, so unbind can detach their listeners after it clears the
 * view fields. A second unbind throws, because target is cleared by the first.
 */
package garvidor.company.agaahimaali.Project.Fav_File.Dialog;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import garvidor.company.agaahimaali.R;

public class Dialog_FavFile_ViewBinding implements Unbinder {
  private Dialog_FavFile target;

  private View view7f0901c8;

  private View view7f09048e;

  public Dialog_FavFile_ViewBinding(Dialog_FavFile target) {
    // With no explicit source, the whole window's decor view is searched, so this works only after
    // the activity has called setContentView.
    this(target, target.getWindow().getDecorView());
  }

  public Dialog_FavFile_ViewBinding(final Dialog_FavFile target, View source) {
    this.target = target;

    View view;
    target.ll_base = Utils.findRequiredViewAsType(source, R.id.ll_base, "field 'll_base'", LinearLayout.class);
    target.edt_content = Utils.findRequiredViewAsType(source, R.id.edt_content, "field 'edt_content'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'iv_close'");
    view7f0901c8 = view;
    // The debouncing listener ignores a tap that comes before its posted reset runs. A quick
    // double tap on submit therefore calls tvsubmit once and inserts one record.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.iv_close();
      }
    });
    view = Utils.findRequiredView(source, R.id.tvsubmit, "method 'tvsubmit'");
    view7f09048e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tvsubmit();
      }
    });
  }

  @Override
  public void unbind() {
    Dialog_FavFile target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_base = null;
    target.edt_content = null;

    // Removing the listeners drops the anonymous classes' hold on target, so views that outlive
    // the activity do not keep it reachable.
    view7f0901c8.setOnClickListener(null);
    view7f0901c8 = null;
    view7f09048e.setOnClickListener(null);
    view7f09048e = null;
  }
}
