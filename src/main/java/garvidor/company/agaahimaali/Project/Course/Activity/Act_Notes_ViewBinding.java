package garvidor.company.agaahimaali.Project.Course.Activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nshmura.recyclertablayout.RecyclerTabLayout;

import garvidor.company.agaahimaali.Component.RtlViewPager.RtlViewPager;
import garvidor.company.agaahimaali.R;

/**
 * Connects Act_Notes to its layout. It looks up each required view by id and assigns it to the
 * matching field, and it routes ivBack clicks to back(). unbind reverses this once, by clearing
 * the fields and detaching the click listener.
 */
public class Act_Notes_ViewBinding implements Unbinder {
  private Act_Notes target;

  private View ivBack;

  public Act_Notes_ViewBinding(Act_Notes target) {
    // Uses the window's decor view as the root, so any id anywhere in the activity's content can
    // be found.
    this(target, target.getWindow().getDecorView());
  }

  public Act_Notes_ViewBinding(final Act_Notes target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent or the view has a different type, naming the field in
    // the message.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", RtlViewPager.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvNotItem = Utils.findRequiredViewAsType(source, R.id.tvNotItem, "field 'tvNotItem'", TextView.class);
    target.ll_main = Utils.findRequiredViewAsType(source, R.id.ll_main, "field 'll_main'", LinearLayout.class);
    target.rl_NotItem = Utils.findRequiredViewAsType(source, R.id.rl_NotItem, "field 'rl_NotItem'", RelativeLayout.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.recycler_tab_layout, "field 'tabLayout'", RecyclerTabLayout.class);
    view = Utils.findRequiredView(source, R.id.ivBack, "method 'back'");
    ivBack = view;
    // The debouncing listener drops rapid repeat clicks, so a double tap calls finish only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
  }

  @Override
  public void unbind() {
    Act_Notes target = this.target;
    // A second unbind is rejected, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.tvTitle = null;
    target.tvNotItem = null;
    target.ll_main = null;
    target.rl_NotItem = null;
    target.tabLayout = null;

    // Detaching the listener stops the back view from keeping a reference to the activity after
    // unbinding.
    ivBack.setOnClickListener(null);
    ivBack = null;
  }
}
