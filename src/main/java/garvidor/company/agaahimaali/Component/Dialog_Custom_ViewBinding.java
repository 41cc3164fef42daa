/*
 * Assigns the four view fields of Dialog_Custom by id lookups in a view tree and clears them again
 * on unbind.
 */
package garvidor.company.agaahimaali.Component;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import garvidor.company.agaahimaali.R;

public class Dialog_Custom_ViewBinding implements Unbinder {
  private Dialog_Custom target;

  /**
   * Defaults the lookup root to the dialog window's decor view, which holds the content set by the
   * dialog.
   */
  public Dialog_Custom_ViewBinding(Dialog_Custom target) {
    this(target, target.getWindow().getDecorView());
  }

  public Dialog_Custom_ViewBinding(Dialog_Custom target, View source) {
    this.target = target;

    // A view that is missing or of the wrong type makes this lookup fail instead of leaving the
    // field null.
    target.btnOk = Utils.findRequiredViewAsType(source, R.id.btn_dialog_ok, "field 'btnOk'", Button.class);
    target.btnCancel = Utils.findRequiredViewAsType(source, R.id.btn_dialog_cancel, "field 'btnCancel'", Button.class);
    target.tvMessage = Utils.findRequiredViewAsType(source, R.id.tvDialogc_desc, "field 'tvMessage'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvDialogc_title, "field 'tvTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    Dialog_Custom target = this.target;
    // A binding can be cleared once; a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnOk = null;
    target.btnCancel = null;
    target.tvMessage = null;
    target.tvTitle = null;
  }
}
