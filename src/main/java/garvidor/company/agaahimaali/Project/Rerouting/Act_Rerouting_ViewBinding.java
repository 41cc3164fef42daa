/*
 * Looks up each view field of Act_Rerouting by id and wires four click listeners. Back goes to
 * iv_back, the try-connection and retry buttons both go to tvAll_tryconnection, and submit goes to
 * onCLickSubmmit. Each clickable view is also kept in its own field so unbind can detach its
 * listener. unbind clears the fields and listeners once, and a second call throws.
 */
package garvidor.company.agaahimaali.Project.Rerouting;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import garvidor.company.agaahimaali.Component.CustomTextView;
import garvidor.company.agaahimaali.R;

public class Act_Rerouting_ViewBinding implements Unbinder {
  private Act_Rerouting target;

  private View ivBackView;

  private View tryConnectionView;

  private View tvRetryView;

  private View submitView;

  public Act_Rerouting_ViewBinding(Act_Rerouting target) {
    // The window's decor view is searched as the root, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  public Act_Rerouting_ViewBinding(final Act_Rerouting target, View source) {
    this.target = target;

    View view;
    // A missing view, or one of the wrong type, makes the lookup throw with the quoted description
    // in its message.
    target.rlNoWifi = Utils.findRequiredViewAsType(source, R.id.rlNoWifi, "field 'rlNoWifi'", RelativeLayout.class);
    target.rlMain = Utils.findRequiredViewAsType(source, R.id.rl_main, "field 'rlMain'", ConstraintLayout.class);
    target.rlRetry = Utils.findRequiredViewAsType(source, R.id.rlRetry, "field 'rlRetry'", RelativeLayout.class);
    target.rlLoading = Utils.findRequiredViewAsType(source, R.id.rlLoading, "field 'rlLoading'", RelativeLayout.class);
    target.tvNotItem = Utils.findRequiredViewAsType(source, R.id.tvNotItem, "field 'tvNotItem'", TextView.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rvList, "field 'rvList'", RecyclerView.class);
    // iv_back is looked up once and used both as a field and as a click source.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'iv_back'");
    target.iv_back = Utils.castView(view, R.id.iv_back, "field 'iv_back'", ImageView.class);
    ivBackView = view;
    // Debouncing drops further clicks on any such listener until the main thread runs the
    // re-enable step posted after this click.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.iv_back();
      }
    });
    target.edtDollar = Utils.findRequiredViewAsType(source, R.id.edtDollar, "field 'edtDollar'", EditText.class);
    target.edtAnasGlobal = Utils.findRequiredViewAsType(source, R.id.edtAnasGlobal, "field 'edtAnasGlobal'", EditText.class);
    target.edtCoin = Utils.findRequiredViewAsType(source, R.id.edtCoin, "field 'edtCoin'", EditText.class);
    target.txtTime = Utils.findRequiredViewAsType(source, R.id.txt_time, "field 'txtTime'", TextView.class);
    target.txtDate = Utils.findRequiredViewAsType(source, R.id.txt_date, "field 'txtDate'", TextView.class);
    target.tvSadgan = Utils.findRequiredViewAsType(source, R.id.tvSadgan, "field 'tvSadgan'", CustomTextView.class);
    target.tvHezargan = Utils.findRequiredViewAsType(source, R.id.tvHezargan, "field 'tvHezargan'", CustomTextView.class);
    target.tvDahgan = Utils.findRequiredViewAsType(source, R.id.tvDahgan, "field 'tvDahgan'", CustomTextView.class);
    target.tvYekan = Utils.findRequiredViewAsType(source, R.id.tvYekan, "field 'tvYekan'", CustomTextView.class);
    target.tvText = Utils.findRequiredViewAsType(source, R.id.tvText, "field 'tvText'", CustomTextView.class);
    target.llText = Utils.findRequiredView(source, R.id.llText, "field 'llText'");
    // Bound only for its click; no activity field holds this view.
    view = Utils.findRequiredView(source, R.id.tvAll_tryconnection, "method 'tvAll_tryconnection'");
    tryConnectionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tvAll_tryconnection(p0);
      }
    });
    // A second id routed to the same handler, kept in its own field for unbind.
    view = Utils.findRequiredView(source, R.id.tvRetry, "method 'tvAll_tryconnection'");
    tvRetryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tvAll_tryconnection(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_submit, "method 'onCLickSubmmit'");
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCLickSubmmit(p0);
      }
    });
  }

  @Override
  public void unbind() {
    Act_Rerouting target = this.target;
    // The target is cleared before anything else, so a repeated call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlNoWifi = null;
    target.rlMain = null;
    target.rlRetry = null;
    target.rlLoading = null;
    target.tvNotItem = null;
    target.rvList = null;
    target.iv_back = null;
    target.edtDollar = null;
    target.edtAnasGlobal = null;
    target.edtCoin = null;
    target.txtTime = null;
    target.txtDate = null;
    target.tvSadgan = null;
    target.tvHezargan = null;
    target.tvDahgan = null;
    target.tvYekan = null;
    target.tvText = null;
    target.llText = null;

    // Removing the listeners drops their references to the target activity.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tryConnectionView.setOnClickListener(null);
    tryConnectionView = null;
    tvRetryView.setOnClickListener(null);
    tvRetryView = null;
    submitView.setOnClickListener(null);
    submitView = null;
  }
}
