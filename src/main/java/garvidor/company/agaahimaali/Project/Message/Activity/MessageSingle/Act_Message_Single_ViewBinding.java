/*
 * Looks up the views of Act_Message_Single in an inflated hierarchy, stores them in the activity's
 * fields and attaches click listeners that call its handlers. The one-argument constructor uses
 * the window's decor view as the root; the two-argument one does the work and throws if a required
 * view is missing or has the wrong type. Views with listeners are also kept in this class so
 * unbind can detach them. unbind clears everything and throws on a second call.
 */
package garvidor.company.agaahimaali.Project.Message.Activity.MessageSingle;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import garvidor.company.agaahimaali.Component.RichText;
import garvidor.company.agaahimaali.R;

public class Act_Message_Single_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null target marks the binding as already cleared.
   */
  private Act_Message_Single target;

  /**
   * The four view fields hold the views that carry click listeners and exist only so unbind can
   * remove those listeners.
   */
  private View view7f0903c0;

  private View view7f0901b1;

  private View view7f09038c;

  private View view7f09045d;

  @UiThread
  public Act_Message_Single_ViewBinding(Act_Message_Single target) {
    // Should run after setContentView, because every lookup below searches this root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Act_Message_Single_ViewBinding(final Act_Message_Single target, View source) {
    this.target = target;

    View view;
    target.rl_submit = Utils.findRequiredViewAsType(source, R.id.rl_submit, "field 'rl_submit'", RelativeLayout.class);
    target.tvTitle_Message = Utils.findRequiredViewAsType(source, R.id.tvTitle_Message, "field 'tvTitle_Message'", TextView.class);
    target.rtContent = Utils.findRequiredViewAsType(source, R.id.rtContent, "field 'rtContent'", RichText.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tvDate, "field 'tvDate'", TextView.class);
    target.rlNoWifi = Utils.findRequiredViewAsType(source, R.id.rlNoWifi, "field 'rlNoWifi'", RelativeLayout.class);
    target.llMain = Utils.findRequiredViewAsType(source, R.id.llMain, "field 'llMain'", LinearLayout.class);
    target.rlRetry = Utils.findRequiredViewAsType(source, R.id.rlRetry, "field 'rlRetry'", RelativeLayout.class);
    target.rlLoading = Utils.findRequiredViewAsType(source, R.id.rlLoading, "field 'rlLoading'", RelativeLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    // tv_submit is looked up untyped first because the same view needs both the field and a click
    // listener; castView then checks its type.
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tv_submit' and method 'tv_submit'");
    target.tv_submit = Utils.castView(view, R.id.tv_submit, "field 'tv_submit'", TextView.class);
    view7f09045d = view;
    // DebouncingOnClickListener drops a second click that arrives before the main thread has
    // handled the first, so a double tap starts only one navigation.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tv_submit();
      }
    });
    view = Utils.findRequiredView(source, R.id.ivBack, "method 'Back'");
    view7f0901b1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Back();
      }
    });
    view = Utils.findRequiredView(source, R.id.tvAll_tryconnection, "method 'clicktvAll_tryconnection'");
    view7f09038c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clicktvAll_tryconnection();
      }
    });
    // tvRetry gets the same handler as tvAll_tryconnection, matching the two ids in the activity's
    // @OnClick.
    view = Utils.findRequiredView(source, R.id.tvRetry, "method 'clicktvAll_tryconnection'");
    view7f0903c0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clicktvAll_tryconnection();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    Act_Message_Single target = this.target;
    // A second unbind fails here rather than on the null listener views below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rl_submit = null;
    target.tvTitle_Message = null;
    target.rtContent = null;
    target.tvDate = null;
    target.rlNoWifi = null;
    target.llMain = null;
    target.rlRetry = null;
    target.rlLoading = null;
    target.tvTitle = null;
    target.tv_submit = null;

    // Removing the listeners stops the views from keeping the activity reachable through the
    // anonymous classes, which capture target.
    view7f09045d.setOnClickListener(null);
    view7f09045d = null;
    view7f0901b1.setOnClickListener(null);
    view7f0901b1 = null;
    view7f09038c.setOnClickListener(null);
    view7f09038c = null;
    view7f0903c0.setOnClickListener(null);
    view7f0903c0 = null;
  }
}
