/*
 * Wires the contact screen to its layout through ButterKnife. The constructor finds each bound
 * view by id in the source view, checks its type and stores it on the activity. It then attaches
 * debouncing click listeners that call Back, cl_mail and cl_phoneCall. The three clickable views
 * are kept here so unbind can detach their listeners. unbind nulls every field and may run only
 * once.
 */
package garvidor.company.agaahimaali.Project.ContactUs;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import garvidor.company.agaahimaali.Component.RichText;
import garvidor.company.agaahimaali.R;

public class Act_Contact_ViewBinding implements Unbinder {
  private Act_Contact target;

  private View view7f0901b1;

  private View view7f0900b4;

  private View view7f0900be;

  @UiThread
  public Act_Contact_ViewBinding(Act_Contact target) {
    // Binding from the activity alone uses its window's decor view, so every id is looked up in
    // the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Act_Contact_ViewBinding(final Act_Contact target, View source) {
    this.target = target;

    View view;
    // Each lookup fails with an exception naming the field when the id is absent or the view has
    // another type.
    target.rt_desc = Utils.findRequiredViewAsType(source, R.id.rt_desc, "field 'rt_desc'", RichText.class);
    target.cl_call = Utils.findRequiredViewAsType(source, R.id.cl_call, "field 'cl_call'", ConstraintLayout.class);
    target.tv_call = Utils.findRequiredViewAsType(source, R.id.tv_call, "field 'tv_call'", TextView.class);
    target.cl_email = Utils.findRequiredViewAsType(source, R.id.cl_email, "field 'cl_email'", ConstraintLayout.class);
    target.tv_email = Utils.findRequiredViewAsType(source, R.id.tv_email, "field 'tv_email'", TextView.class);
    target.tvbutton_toggle = Utils.findRequiredViewAsType(source, R.id.tvexpandview, "field 'tvbutton_toggle'", TextView.class);
    target.button_toggle = Utils.findRequiredViewAsType(source, R.id.llbutton_toggle, "field 'button_toggle'", LinearLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ivBack, "method 'Back'");
    view7f0901b1 = view;
    // DebouncingOnClickListener ignores a click that arrives while another bound click is still
    // being handled, so two clicks at once run only one handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Back();
      }
    });
    view = Utils.findRequiredView(source, R.id.cl_mail, "method 'cl_mail'");
    view7f0900b4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cl_mail();
      }
    });
    view = Utils.findRequiredView(source, R.id.cl_phoneCall, "method 'cl_phoneCall'");
    view7f0900be = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cl_phoneCall();
      }
    });
  }

  @Override
  public void unbind() {
    Act_Contact target = this.target;
    // Releasing twice throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rt_desc = null;
    target.cl_call = null;
    target.tv_call = null;
    target.cl_email = null;
    target.tv_email = null;
    target.tvbutton_toggle = null;
    target.button_toggle = null;
    target.tvTitle = null;

    // Removing the listeners lets the views drop their references to the activity.
    view7f0901b1.setOnClickListener(null);
    view7f0901b1 = null;
    view7f0900b4.setOnClickListener(null);
    view7f0900b4 = null;
    view7f0900be.setOnClickListener(null);
    view7f0900be = null;
  }
}
