/*
 * Connects Act_FreeCourse to its layout. Each listed field is looked up in source by id and cast
 * to its declared type, and seven views get click listeners that forward to the activity's handler
 * methods. A view that is both a field and a click target is found once, then cast, and its View
 * is kept in a separate field. unbind reverses both steps, nulling every view field and then
 * detaching the seven listeners, and it can run only once.
 */
package garvidor.company.agaahimaali.Project.FreeCourse.Activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melnykov.fab.FloatingActionButton;
import com.mikhaellopez.circularprogressbar.CircularProgressBar;
import com.rey.material.widget.ProgressView;

import rm.com.audiowave.AudioWaveView;

import garvidor.company.agaahimaali.Component.RichText;
import garvidor.company.agaahimaali.R;

public class Act_FreeCourse_ViewBinding implements Unbinder {
  private Act_FreeCourse target;

  /**
   * Each of these holds a clickable view only so that unbind can remove its listener. They are set
   * in the constructor and cleared in unbind.
   */
  private View view7f0901c4;

  private View view7f0903ee;

  private View view7f09016a;

  private View view7f0901e2;

  private View view7f0901b5;

  private View view7f09038c;

  private View view7f0903c0;

  public Act_FreeCourse_ViewBinding(Act_FreeCourse target) {
    // Searches the whole decor view, so the activity must have called setContentView before
    // binding.
    this(target, target.getWindow().getDecorView());
  }

  public Act_FreeCourse_ViewBinding(final Act_FreeCourse target, View source) {
    this.target = target;

    View view;
    target.main_media_frame = Utils.findRequiredViewAsType(source, R.id.main_media_frame, "field 'main_media_frame'", FrameLayout.class);
    target.rlNoWifi = Utils.findRequiredViewAsType(source, R.id.rlNoWifi, "field 'rlNoWifi'", RelativeLayout.class);
    // Field names and ids can differ, as with rlMain on rl_main and rvListComments on rvList. The
    // id is what must exist in the layout.
    target.rlMain = Utils.findRequiredViewAsType(source, R.id.rl_main, "field 'rlMain'", CoordinatorLayout.class);
    target.rlRetry = Utils.findRequiredViewAsType(source, R.id.rlRetry, "field 'rlRetry'", RelativeLayout.class);
    target.rlLoading = Utils.findRequiredViewAsType(source, R.id.rlLoading, "field 'rlLoading'", RelativeLayout.class);
    target.pv_loadingbt = Utils.findRequiredViewAsType(source, R.id.pv_loadingbt, "field 'pv_loadingbt'", ProgressView.class);
    target.tvNotItem = Utils.findRequiredViewAsType(source, R.id.tvNotItem, "field 'tvNotItem'", TextView.class);
    target.rvListComments = Utils.findRequiredViewAsType(source, R.id.rvList, "field 'rvListComments'", RecyclerView.class);
    // A view needed both as a field and as a click target is found once with findRequiredView, and
    // castView then checks its type. A type mismatch fails here, even though a listener would work
    // on any View.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'iv_back'");
    target.iv_back = Utils.castView(view, R.id.iv_back, "field 'iv_back'", ImageView.class);
    view7f0901c4 = view;
    // Every listener here is a DebouncingOnClickListener, so a second tap before the posted reset
    // runs is dropped. For example, tapping play twice quickly calls ivPlay only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.iv_back();
      }
    });
    // The field iv_delete is bound to the tv_delete id and must be an ImageView in the layout. Its
    // clicks go to tv_delete().
    view = Utils.findRequiredView(source, R.id.tv_delete, "field 'iv_delete' and method 'tv_delete'");
    target.iv_delete = Utils.castView(view, R.id.tv_delete, "field 'iv_delete'", ImageView.class);
    view7f0903ee = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tv_delete();
      }
    });
    target.ll_voice = Utils.findRequiredViewAsType(source, R.id.ll_voice, "field 'll_voice'", LinearLayout.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_duration = Utils.findRequiredViewAsType(source, R.id.tv_duration, "field 'tv_duration'", TextView.class);
    target.iv_course = Utils.findRequiredViewAsType(source, R.id.iv_course, "field 'iv_course'", ImageView.class);
    target.rt_desc = Utils.findRequiredViewAsType(source, R.id.rt_desc, "field 'rt_desc'", RichText.class);
    view = Utils.findRequiredView(source, R.id.fab_add_comment, "field 'fab_add_comment' and method 'fab_add_comment'");
    target.fab_add_comment = Utils.castView(view, R.id.fab_add_comment, "field 'fab_add_comment'", FloatingActionButton.class);
    view7f09016a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.fab_add_comment();
      }
    });
    target.tvbutton_toggle = Utils.findRequiredViewAsType(source, R.id.tvexpandview, "field 'tvbutton_toggle'", TextView.class);
    target.tv_time_voice = Utils.findRequiredViewAsType(source, R.id.tv_time_voice, "field 'tv_time_voice'", TextView.class);
    target.tv_name_voice = Utils.findRequiredViewAsType(source, R.id.tv_name_voice, "field 'tv_name_voice'", TextView.class);
    target.button_toggle = Utils.findRequiredViewAsType(source, R.id.llbutton_toggle, "field 'button_toggle'", LinearLayout.class);
    // The progress field must be a CircularProgressBar under the circularProgressBar id, or
    // binding fails here.
    target.progress = Utils.findRequiredViewAsType(source, R.id.circularProgressBar, "field 'progress'", CircularProgressBar.class);
    view = Utils.findRequiredView(source, R.id.iv_stop, "field 'iv_stop' and method 'iv_stop'");
    target.iv_stop = Utils.castView(view, R.id.iv_stop, "field 'iv_stop'", ImageView.class);
    view7f0901e2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.iv_stop();
      }
    });
    view = Utils.findRequiredView(source, R.id.ivPlay, "field 'iv_play' and method 'ivPlay'");
    target.iv_play = Utils.castView(view, R.id.ivPlay, "field 'iv_play'", ImageView.class);
    view7f0901b5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ivPlay();
      }
    });
    // waveView must be an AudioWaveView under the wave id. Like every field here, it is checked
    // once at bind time.
    target.waveView = Utils.findRequiredViewAsType(source, R.id.wave, "field 'waveView'", AudioWaveView.class);
    target.tv_finaltime = Utils.findRequiredViewAsType(source, R.id.tvPlayeFile_finalTime, "field 'tv_finaltime'", TextView.class);
    target.tv_currenttime = Utils.findRequiredViewAsType(source, R.id.tvPlayeFile_firstTime, "field 'tv_currenttime'", TextView.class);
    target.rl_wave = Utils.findRequiredViewAsType(source, R.id.rl_wave, "field 'rl_wave'", RelativeLayout.class);
    // tvAll_tryconnection and tvRetry both call the same handler and pass the clicked view p0, so
    // the method receives which one was tapped. Neither view is stored as a field, only in its
    // listener-holding field.
    view = Utils.findRequiredView(source, R.id.tvAll_tryconnection, "method 'tvAll_tryconnection'");
    view7f09038c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tvAll_tryconnection(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvRetry, "method 'tvAll_tryconnection'");
    view7f0903c0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tvAll_tryconnection(p0);
      }
    });
  }

  @Override
  public void unbind() {
    Act_FreeCourse target = this.target;
    // target is cleared by the first call, so a second unbind throws. Callers must unbind exactly
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Once these are null, the activity must not touch any bound view field. Only the
    // listener-holding fields are still set at this point.
    target.main_media_frame = null;
    target.rlNoWifi = null;
    target.rlMain = null;
    target.rlRetry = null;
    target.rlLoading = null;
    target.pv_loadingbt = null;
    target.tvNotItem = null;
    target.rvListComments = null;
    target.iv_back = null;
    target.iv_delete = null;
    target.ll_voice = null;
    target.tv_title = null;
    target.tv_duration = null;
    target.iv_course = null;
    target.rt_desc = null;
    target.fab_add_comment = null;
    target.tvbutton_toggle = null;
    target.tv_time_voice = null;
    target.tv_name_voice = null;
    target.button_toggle = null;
    target.progress = null;
    target.iv_stop = null;
    target.iv_play = null;
    target.waveView = null;
    target.tv_finaltime = null;
    target.tv_currenttime = null;
    target.rl_wave = null;

    // Detaching each listener drops the anonymous class's reference to target, so a view that
    // outlives the activity can neither keep it reachable nor call into it.
    view7f0901c4.setOnClickListener(null);
    view7f0901c4 = null;
    view7f0903ee.setOnClickListener(null);
    view7f0903ee = null;
    view7f09016a.setOnClickListener(null);
    view7f09016a = null;
    view7f0901e2.setOnClickListener(null);
    view7f0901e2 = null;
    view7f0901b5.setOnClickListener(null);
    view7f0901b5 = null;
    view7f09038c.setOnClickListener(null);
    view7f09038c = null;
    view7f0903c0.setOnClickListener(null);
    view7f0903c0 = null;
  }
}
