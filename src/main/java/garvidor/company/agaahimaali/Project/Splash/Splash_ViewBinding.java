/*
 * Connects the Splash fields and click handlers to views in its layout and later disconnects them.
 * The one-argument constructor searches from the window's decor view. The two-argument constructor
 * looks up four views by id and fails if any is missing or of the wrong type, then attaches click
 * listeners to the two retry views. unbind clears the fields and listeners and may run only once.
 */
package garvidor.company.agaahimaali.Project.Splash;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.wang.avi.AVLoadingIndicatorView;

import garvidor.company.agaahimaali.R;

public class Splash_ViewBinding implements Unbinder {
  private Splash target;

  private View viewRetry;

  private View viewTryConnection;

  public Splash_ViewBinding(Splash target) {
    this(target, target.getWindow().getDecorView());
  }

  public Splash_ViewBinding(final Splash target, View source) {
    this.target = target;

    View view;
    target.pvLoading_view = Utils.findRequiredViewAsType(source, R.id.pvLoading_view, "field 'pvLoading_view'", AVLoadingIndicatorView.class);
    target.rlNoWifi = Utils.findRequiredViewAsType(source, R.id.rlNoWifi, "field 'rlNoWifi'", RelativeLayout.class);
    target.rlRetry = Utils.findRequiredViewAsType(source, R.id.rlRetry, "field 'rlRetry'", RelativeLayout.class);
    target.tv_version = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'tv_version'", TextView.class);
    // Both retry ids must exist in the layout, since each carries two click methods.
    view = Utils.findRequiredView(source, R.id.tvAll_tryconnection, "method 'clicktvAll_tryconnection' and method 'tvAll_tryconnection'");
    viewTryConnection = view;
    // A debouncing listener drops rapid repeat clicks. An accepted click calls
    // clicktvAll_tryconnection first, then tvAll_tryconnection.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.clicktvAll_tryconnection();
        target.tvAll_tryconnection(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvRetry, "method 'clicktvAll_tryconnection' and method 'tvAll_tryconnection'");
    viewRetry = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.clicktvAll_tryconnection();
        target.tvAll_tryconnection(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    Splash target = this.target;
    // A null target marks bindings as already cleared, so a second unbind throws instead of
    // touching null views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pvLoading_view = null;
    target.rlNoWifi = null;
    target.rlRetry = null;
    target.tv_version = null;

    // Removing the listeners drops their references to the activity along with the nulled fields.
    viewTryConnection.setOnClickListener(null);
    viewTryConnection = null;
    viewRetry.setOnClickListener(null);
    viewRetry = null;
  }
}
