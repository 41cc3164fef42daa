/*
 * ButterKnife binding for Act_Introduce_List, which ButterKnife.bind finds by its class name. The
 * constructor looks up each annotated view under the source view, assigns it to the activity's
 * fields, and wires four click views to fab, clicktvAll_tryconnection and back. It keeps those
 * views so that unbind can detach their listeners and clear every field. unbind may be called only
 * once.
 */
package garvidor.company.agaahimaali.Project.Introduce.Activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melnykov.fab.FloatingActionButton;

import garvidor.company.agaahimaali.R;

public class Act_Introduce_List_ViewBinding implements Unbinder {
  private Act_Introduce_List target;

  private View fabClickView;

  private View tryConnectionAllView;

  private View tryConnectionRetryView;

  private View backClickView;

  public Act_Introduce_List_ViewBinding(Act_Introduce_List target) {
    // Uses the window's decor view as the root, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  public Act_Introduce_List_ViewBinding(final Act_Introduce_List target, View source) {
    this.target = target;

    View view;
    // Throws IllegalStateException if the id is missing from the layout or has another type; the
    // quoted text names the field in that message.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.rlNoWifi = Utils.findRequiredViewAsType(source, R.id.rlNoWifi, "field 'rlNoWifi'", RelativeLayout.class);
    target.rlMain = Utils.findRequiredViewAsType(source, R.id.rlMain, "field 'rlMain'", RelativeLayout.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rvList, "field 'rvList'", RecyclerView.class);
    target.rlLoading = Utils.findRequiredViewAsType(source, R.id.rlLoading, "field 'rlLoading'", RelativeLayout.class);
    target.tvNotItem = Utils.findRequiredViewAsType(source, R.id.tvNotItem, "field 'tvNotItem'", TextView.class);
    target.rlRetry = Utils.findRequiredViewAsType(source, R.id.rlRetry, "field 'rlRetry'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.fab, "field 'fab' and method 'fab'");
    target.fab = Utils.castView(view, R.id.fab, "field 'fab'", FloatingActionButton.class);
    fabClickView = view;
    // DebouncingOnClickListener ignores further clicks until the next frame, so a quick double tap
    // runs fab once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.fab();
      }
    });
    view = Utils.findRequiredView(source, R.id.tvAll_tryconnection, "method 'clicktvAll_tryconnection'");
    tryConnectionAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clicktvAll_tryconnection();
      }
    });
    // tvRetry and tvAll_tryconnection share one handler.
    view = Utils.findRequiredView(source, R.id.tvRetry, "method 'clicktvAll_tryconnection'");
    tryConnectionRetryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clicktvAll_tryconnection();
      }
    });
    view = Utils.findRequiredView(source, R.id.ivBack, "method 'back'");
    backClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
  }

  @Override
  public void unbind() {
    Act_Introduce_List target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.rlNoWifi = null;
    target.rlMain = null;
    target.rvList = null;
    target.rlLoading = null;
    target.tvNotItem = null;
    target.rlRetry = null;
    target.fab = null;

    // Removing the listeners drops the anonymous classes' references to the activity.
    fabClickView.setOnClickListener(null);
    fabClickView = null;
    tryConnectionAllView.setOnClickListener(null);
    tryConnectionAllView = null;
    tryConnectionRetryView.setOnClickListener(null);
    tryConnectionRetryView = null;
    backClickView.setOnClickListener(null);
    backClickView = null;
  }
}
