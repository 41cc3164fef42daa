/*
 * Binds an Act_Discuss to its layout. The constructor finds each required view under a root,
 * assigns the activity's @BindView fields and attaches debounced click listeners that call its
 * @OnClick methods. unbind clears the fields and listeners and can succeed only once. The four
 * views with listeners are kept in private fields only so that unbind can detach them.
 */
package garvidor.company.agaahimaali.Project.Course.Activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melnykov.fab.FloatingActionButton;
import com.rey.material.widget.ProgressView;

import garvidor.company.agaahimaali.R;

public class Act_Discuss_ViewBinding implements Unbinder {
  private Act_Discuss target;

  private View view2131297164;

  private View view2131296617;

  private View view2131296689;

  private View view2131297216;

  public Act_Discuss_ViewBinding(Act_Discuss target) {
    // Searches the decor view, so this must run after setContentView; Act_Discuss.onCreate calls
    // ButterKnife.bind only after setting its content.
    this(target, target.getWindow().getDecorView());
  }

  public Act_Discuss_ViewBinding(final Act_Discuss target, View source) {
    this.target = target;

    View view;
    target.rlNoWifi = Utils.findRequiredViewAsType(source, R.id.rlNoWifi, "field 'rlNoWifi'", RelativeLayout.class);
    target.rlLoading = Utils.findRequiredViewAsType(source, R.id.rlLoading, "field 'rlLoading'", RelativeLayout.class);
    target.rlMain = Utils.findRequiredViewAsType(source, R.id.rlMain, "field 'rlMain'", RelativeLayout.class);
    target.pv_loadingbt = Utils.findRequiredViewAsType(source, R.id.pv_loadingbt, "field 'pv_loadingbt'", ProgressView.class);
    target.tvNotItem = Utils.findRequiredViewAsType(source, R.id.tvNotItem, "field 'tvNotItem'", TextView.class);
    target.rlRetry = Utils.findRequiredViewAsType(source, R.id.rlRetry, "field 'rlRetry'", RelativeLayout.class);
    // One lookup serves both purposes here: the view is stored as a field and also given a click
    // listener.
    view = Utils.findRequiredView(source, R.id.tvAll_tryconnection, "field 'tvAll_tryconnection' and method 'tvAll_tryconnection'");
    target.tvAll_tryconnection = Utils.castView(view, R.id.tvAll_tryconnection, "field 'tvAll_tryconnection'", TextView.class);
    view2131297164 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the clicked view through because this handler takes a View parameter.
        target.tvAll_tryconnection(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fab_add, "field 'fab_add' and method 'fab_add'");
    target.fab_add = Utils.castView(view, R.id.fab_add, "field 'fab_add'", FloatingActionButton.class);
    view2131296617 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.fab_add();
      }
    });
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rvList, "field 'rvList'", RecyclerView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ivBack, "method 'back'");
    view2131296689 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    // tvRetry routes to the same handler as tvAll_tryconnection, so both restart the list from
    // page 1.
    view = Utils.findRequiredView(source, R.id.tvRetry, "method 'tvAll_tryconnection'");
    view2131297216 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tvAll_tryconnection(p0);
      }
    });
  }

  @Override
  public void unbind() {
    Act_Discuss target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlNoWifi = null;
    target.rlLoading = null;
    target.rlMain = null;
    target.pv_loadingbt = null;
    target.tvNotItem = null;
    target.rlRetry = null;
    target.tvAll_tryconnection = null;
    target.fab_add = null;
    target.rvList = null;
    target.tvTitle = null;

    // Detaching the listeners drops their hold on the activity, which they reach through the final
    // target.
    view2131297164.setOnClickListener(null);
    view2131297164 = null;
    view2131296617.setOnClickListener(null);
    view2131296617 = null;
    view2131296689.setOnClickListener(null);
    view2131296689 = null;
    view2131297216.setOnClickListener(null);
    view2131297216 = null;
  }
}
