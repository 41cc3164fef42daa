/*
 * Wires the voice-recording screen's views and tap handlers onto an Act_RecordVoice instance, then
 * undoes that wiring. The constructor looks up each required view in the source hierarchy and
 * stores it in the activity's fields. For each clickable view it installs a debouncing listener
 * that forwards the tap to the matching activity method. Each clickable view is also kept in a
 * private field here, so unbind can still detach its listener after the activity's fields are
 * cleared. unbind may run only once; afterwards the activity's view fields are null.
 */
package garvidor.company.agaahimaali.Project.Tiket.Activity;

import android.view.View;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rey.material.widget.ProgressView;

import garvidor.company.agaahimaali.R;

public class Act_RecordVoice_ViewBinding implements Unbinder {
  /**
   * The bound activity; it becomes null after unbind, which is how a second unbind is detected.
   */
  private Act_RecordVoice target;

  /**
   * Kept only so unbind can remove the click listener from this view; the other view fields below
   * do the same for their own clickable views.
   */
  private View view7f0902d7;

  private View view7f0902d6;

  private View view7f0902d5;

  private View view7f0902d0;

  private View view7f090298;

  private View view7f0902d2;

  private View view7f0901b3;

  private View view7f0901b1;

  public Act_RecordVoice_ViewBinding(Act_RecordVoice target) {
    // Uses the window's decor view as the lookup root, so ids are searched across the whole
    // activity layout, and the activity must already have its content view set.
    this(target, target.getWindow().getDecorView());
  }

  public Act_RecordVoice_ViewBinding(final Act_RecordVoice target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing from source or the view is not of the given class,
    // so a layout change that drops any of these ids fails at bind time rather than later.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.rlNoWifi = Utils.findRequiredViewAsType(source, R.id.rlNoWifi, "field 'rlNoWifi'", RelativeLayout.class);
    target.rlMain = Utils.findRequiredViewAsType(source, R.id.rlMain, "field 'rlMain'", RelativeLayout.class);
    target.rlLoading = Utils.findRequiredViewAsType(source, R.id.rlLoading, "field 'rlLoading'", RelativeLayout.class);
    target.rlRetry = Utils.findRequiredViewAsType(source, R.id.rlRetry, "field 'rlRetry'", RelativeLayout.class);
    // Looked up untyped first because the same view is both assigned to a field and given a click
    // listener; the description string names both for error messages.
    view = Utils.findRequiredView(source, R.id.rl_send_voice, "field 'rl_send_voice' and method 'rl_send_voice'");
    target.rl_send_voice = Utils.castView(view, R.id.rl_send_voice, "field 'rl_send_voice'", RelativeLayout.class);
    view7f0902d7 = view;
    // The debouncing listener drops taps that arrive while an earlier tap is still being
    // dispatched, so a rapid double tap calls rl_send_voice once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.rl_send_voice();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_repeat, "field 'rl_repeat' and method 'rl_repeat'");
    target.rl_repeat = Utils.castView(view, R.id.rl_repeat, "field 'rl_repeat'", RelativeLayout.class);
    view7f0902d6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.rl_repeat();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_record, "field 'rl_record' and method 'rl_record'");
    target.rl_record = Utils.castView(view, R.id.rl_record, "field 'rl_record'", RelativeLayout.class);
    view7f0902d5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.rl_record();
      }
    });
    target.iv_play = Utils.findRequiredViewAsType(source, R.id.iv_play, "field 'iv_play'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_pause, "field 'rl_pause' and method 'rl_pause'");
    target.rl_pause = Utils.castView(view, R.id.rl_pause, "field 'rl_pause'", RelativeLayout.class);
    view7f0902d0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.rl_pause();
      }
    });
    target.ll_play = Utils.findRequiredViewAsType(source, R.id.ll_play, "field 'll_play'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.rlBgUpload, "field 'rlBgUpload' and method 'rlBgUpload'");
    target.rlBgUpload = Utils.castView(view, R.id.rlBgUpload, "field 'rlBgUpload'", RelativeLayout.class);
    view7f090298 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Unlike the record and playback controls, rlBgUpload and onClickIvCancel_upload receive
        // the tapped view as an argument.
        target.rlBgUpload(p0);
      }
    });
    target.rl_upload = Utils.findRequiredViewAsType(source, R.id.rl_upload, "field 'rl_upload'", RelativeLayout.class);
    target.pv_uploadImage = Utils.findRequiredViewAsType(source, R.id.pv_uploadImage, "field 'pv_uploadImage'", ProgressView.class);
    target.tv_size_voice = Utils.findRequiredViewAsType(source, R.id.tv_size_voice, "field 'tv_size_voice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_play, "field 'rl_play' and method 'rl_play'");
    target.rl_play = Utils.castView(view, R.id.rl_play, "field 'rl_play'", RelativeLayout.class);
    view7f0902d2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.rl_play();
      }
    });
    target.tv_progress_percentage = Utils.findRequiredViewAsType(source, R.id.tv_progress_percentage, "field 'tv_progress_percentage'", TextView.class);
    target.chronometer = Utils.findRequiredViewAsType(source, R.id.chronometer, "field 'chronometer'", Chronometer.class);
    // Click-only bindings: ivCancel_upload and ivBack get listeners but are not stored in activity
    // fields.
    view = Utils.findRequiredView(source, R.id.ivCancel_upload, "method 'onClickIvCancel_upload'");
    view7f0901b3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickIvCancel_upload(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivBack, "method 'back'");
    view7f0901b1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back(p0);
      }
    });
  }

  @Override
  public void unbind() {
    Act_RecordVoice target = this.target;
    // Clearing target before anything else makes any later call fail here instead of working on
    // already-nulled fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.rlNoWifi = null;
    target.rlMain = null;
    target.rlLoading = null;
    target.rlRetry = null;
    target.rl_send_voice = null;
    target.rl_repeat = null;
    target.rl_record = null;
    target.iv_play = null;
    target.rl_pause = null;
    target.ll_play = null;
    target.rlBgUpload = null;
    target.rl_upload = null;
    target.pv_uploadImage = null;
    target.tv_size_voice = null;
    target.rl_play = null;
    target.tv_progress_percentage = null;
    target.chronometer = null;

    // Removing the listeners stops these views from holding references back to the activity
    // through the anonymous listener classes.
    view7f0902d7.setOnClickListener(null);
    view7f0902d7 = null;
    view7f0902d6.setOnClickListener(null);
    view7f0902d6 = null;
    view7f0902d5.setOnClickListener(null);
    view7f0902d5 = null;
    view7f0902d0.setOnClickListener(null);
    view7f0902d0 = null;
    view7f090298.setOnClickListener(null);
    view7f090298 = null;
    view7f0902d2.setOnClickListener(null);
    view7f0902d2 = null;
    view7f0901b3.setOnClickListener(null);
    view7f0901b3 = null;
    view7f0901b1.setOnClickListener(null);
    view7f0901b1 = null;
  }
}
