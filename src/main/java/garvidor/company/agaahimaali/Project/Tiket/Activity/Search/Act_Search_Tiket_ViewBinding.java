/*
 * Connects Act_Search_Tiket's annotated fields and click methods to views under a given root. The
 * constructor looks up eight views and fails if any is missing or of the wrong type. It attaches
 * debouncing click listeners that call Back, clicktvAll_tryconnection (from two views) or
 * ivSearch. The clicked views are kept in fields so that unbind can remove their listeners; unbind
 * clears every bound field and may run only once.
 */
package garvidor.company.agaahimaali.Project.Tiket.Activity.Search;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rey.material.widget.ProgressView;

import garvidor.company.agaahimaali.R;

public class Act_Search_Tiket_ViewBinding implements Unbinder {
  private Act_Search_Tiket target;

  private View view2131296689;

  private View view2131297164;

  private View view2131297216;

  private View view2131296701;

  public Act_Search_Tiket_ViewBinding(Act_Search_Tiket target) {
    // Uses the window's decor view as the root, so binding must happen after setContentView, as
    // onCreate does.
    this(target, target.getWindow().getDecorView());
  }

  public Act_Search_Tiket_ViewBinding(final Act_Search_Tiket target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view has another type; the string
    // names the field in that error.
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rvList, "field 'rvList'", RecyclerView.class);
    target.rlNoWifi = Utils.findRequiredViewAsType(source, R.id.rlNoWifi, "field 'rlNoWifi'", RelativeLayout.class);
    target.rlMain = Utils.findRequiredViewAsType(source, R.id.rlMain, "field 'rlMain'", RelativeLayout.class);
    target.rlLoading = Utils.findRequiredViewAsType(source, R.id.rlLoading, "field 'rlLoading'", RelativeLayout.class);
    target.tvNotItem = Utils.findRequiredViewAsType(source, R.id.tvNotItem, "field 'tvNotItem'", TextView.class);
    target.pv_loadingbt = Utils.findRequiredViewAsType(source, R.id.pv_loadingbt, "field 'pv_loadingbt'", ProgressView.class);
    target.rlRetry = Utils.findRequiredViewAsType(source, R.id.rlRetry, "field 'rlRetry'", RelativeLayout.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.etSearch, "field 'etSearch'", EditText.class);
    view = Utils.findRequiredView(source, R.id.ivBack, "method 'Back'");
    view2131296689 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Back();
      }
    });
    view = Utils.findRequiredView(source, R.id.tvAll_tryconnection, "method 'clicktvAll_tryconnection'");
    view2131297164 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clicktvAll_tryconnection();
      }
    });
    // tvRetry and tvAll_tryconnection both reload the list through the same method.
    view = Utils.findRequiredView(source, R.id.tvRetry, "method 'clicktvAll_tryconnection'");
    view2131297216 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clicktvAll_tryconnection();
      }
    });
    view = Utils.findRequiredView(source, R.id.ivSearch, "method 'ivSearch'");
    view2131296701 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ivSearch();
      }
    });
  }

  @Override
  public void unbind() {
    Act_Search_Tiket target = this.target;
    // A second unbind throws instead of silently clearing already-null fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvList = null;
    target.rlNoWifi = null;
    target.rlMain = null;
    target.rlLoading = null;
    target.tvNotItem = null;
    target.pv_loadingbt = null;
    target.rlRetry = null;
    target.etSearch = null;

    // Removing the listeners drops the anonymous classes' references to target, so these views no
    // longer point at the activity.
    view2131296689.setOnClickListener(null);
    view2131296689 = null;
    view2131297164.setOnClickListener(null);
    view2131297164 = null;
    view2131297216.setOnClickListener(null);
    view2131297216 = null;
    view2131296701.setOnClickListener(null);
    view2131296701 = null;
  }
}
