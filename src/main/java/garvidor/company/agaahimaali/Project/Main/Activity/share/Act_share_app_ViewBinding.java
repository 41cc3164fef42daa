/*
 * ButterKnife-style binder for Act_share_app. The constructor fills each bound view field from the
 * source view and wires the ivBack and cl_code click handlers. unbind clears all of it. A missing
 * view or wrong type makes the findRequired lookups throw at construction.
 * DebouncingOnClickListener drops a repeated tap that arrives before the first one has been
 * handled, so a double tap on the code row starts one share.
 */
package garvidor.company.agaahimaali.Project.Main.Activity.share;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.wang.avi.AVLoadingIndicatorView;

import garvidor.company.agaahimaali.R;

public class Act_share_app_ViewBinding implements Unbinder {
  private Act_share_app target;

  private View ivBackView;

  private View clCodeView;

  /**
   * Uses the window's decor view as root, so it only finds views after setContentView has run.
   */
  public Act_share_app_ViewBinding(Act_share_app target) {
    this(target, target.getWindow().getDecorView());
  }

  public Act_share_app_ViewBinding(final Act_share_app target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tv_code = Utils.findRequiredViewAsType(source, R.id.tv_code, "field 'tv_code'", TextView.class);
    target.tv_desc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tv_desc'", TextView.class);
    target.ll_share = Utils.findRequiredViewAsType(source, R.id.ll_share, "field 'll_share'", LinearLayout.class);
    target.progress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", AVLoadingIndicatorView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.ivBack, "method 'ivBack'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ivBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.cl_code, "method 'cl_code'");
    clCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cl_code();
      }
    });
  }

  @Override
  public void unbind() {
    Act_share_app target = this.target;
    // A second call throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tv_code = null;
    target.tv_desc = null;
    target.ll_share = null;
    target.progress = null;

    // Removing the listeners stops the views from keeping a reference to the activity after
    // unbinding.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    clCodeView.setOnClickListener(null);
    clCodeView = null;
  }
}
