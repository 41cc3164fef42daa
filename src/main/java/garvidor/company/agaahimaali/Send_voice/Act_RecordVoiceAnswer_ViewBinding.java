/*
 * Connects an Act_RecordVoiceAnswer activity to its layout. The constructor looks up each view by
 * id, stores it in the activity's fields and attaches click listeners that call the matching
 * activity methods, and unbind later reverses all of it. The eight clickable views are also kept
 * here so their listeners can be detached, which the activity's fields cannot do for
 * ivCancel_upload and ivBack because those have no field. Construction must come after the
 * activity's layout is set, and unbind may run only once.
 */
package garvidor.company.agaahimaali.Send_voice;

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

public class Act_RecordVoiceAnswer_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind, and the null check in unbind relies on that to reject a second
   * call.
   */
  private Act_RecordVoiceAnswer target;

  /**
   * These are kept apart from the activity's fields so that unbind can still reach each clicked
   * view after clearing those fields, including the two views bound only to a method.
   */
  private View rlSendVoiceClick;
  private View rlRepeatClick;
  private View rlRecordClick;
  private View rlPauseClick;
  private View rlBgUploadClick;
  private View rlPlayClick;
  private View ivCancelUploadClick;
  private View ivBackClick;

  public Act_RecordVoiceAnswer_ViewBinding(Act_RecordVoiceAnswer target) {
    // Uses the window's decor view as the search root, so every id must exist somewhere in the
    // activity's content by the time this runs.
    this(target, target.getWindow().getDecorView());
  }

  public Act_RecordVoiceAnswer_ViewBinding(final Act_RecordVoiceAnswer target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws when the id is absent or the view has a different type, and the
    // quoted text names the field in that error message.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.rlNoWifi = Utils.findRequiredViewAsType(source, R.id.rlNoWifi, "field 'rlNoWifi'", RelativeLayout.class);
    target.rlMain = Utils.findRequiredViewAsType(source, R.id.rlMain, "field 'rlMain'", RelativeLayout.class);
    target.rlLoading = Utils.findRequiredViewAsType(source, R.id.rlLoading, "field 'rlLoading'", RelativeLayout.class);
    target.rlRetry = Utils.findRequiredViewAsType(source, R.id.rlRetry, "field 'rlRetry'", RelativeLayout.class);
    // A view that is both a field and a click target is found once as a plain View, then cast for
    // the field and kept for the listener.
    view = Utils.findRequiredView(source, R.id.rl_send_voice, "field 'rl_send_voice' and method 'rl_send_voice'");
    target.rl_send_voice = Utils.castView(view, R.id.rl_send_voice, "field 'rl_send_voice'", RelativeLayout.class);
    rlSendVoiceClick = view;
    // DebouncingOnClickListener ignores a click that arrives right after another one, so quick
    // repeated taps do not each run rl_send_voice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.rl_send_voice();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_repeat, "field 'rl_repeat' and method 'rl_repeat'");
    target.rl_repeat = Utils.castView(view, R.id.rl_repeat, "field 'rl_repeat'", RelativeLayout.class);
    rlRepeatClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.rl_repeat();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_record, "field 'rl_record' and method 'rl_record'");
    target.rl_record = Utils.castView(view, R.id.rl_record, "field 'rl_record'", RelativeLayout.class);
    rlRecordClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.rl_record();
      }
    });
    target.iv_play = Utils.findRequiredViewAsType(source, R.id.iv_play, "field 'iv_play'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_pause, "field 'rl_pause' and method 'rl_pause'");
    target.rl_pause = Utils.castView(view, R.id.rl_pause, "field 'rl_pause'", RelativeLayout.class);
    rlPauseClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.rl_pause();
      }
    });
    target.ll_play = Utils.findRequiredViewAsType(source, R.id.ll_play, "field 'll_play'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.rlBgUpload, "field 'rlBgUpload' and method 'rlBgUpload'");
    target.rlBgUpload = Utils.castView(view, R.id.rlBgUpload, "field 'rlBgUpload'", RelativeLayout.class);
    rlBgUploadClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Unlike most of the handlers here, this one passes the clicked view, to match an activity
        // method that takes a View parameter.
        target.rlBgUpload(p0);
      }
    });
    target.rl_upload = Utils.findRequiredViewAsType(source, R.id.rl_upload, "field 'rl_upload'", RelativeLayout.class);
    target.pv_uploadImage = Utils.findRequiredViewAsType(source, R.id.pv_uploadImage, "field 'pv_uploadImage'", ProgressView.class);
    target.tv_size_voice = Utils.findRequiredViewAsType(source, R.id.tv_size_voice, "field 'tv_size_voice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_play, "field 'rl_play' and method 'rl_play'");
    target.rl_play = Utils.castView(view, R.id.rl_play, "field 'rl_play'", RelativeLayout.class);
    rlPlayClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.rl_play();
      }
    });
    target.tv_progress_percentage = Utils.findRequiredViewAsType(source, R.id.tv_progress_percentage, "field 'tv_progress_percentage'", TextView.class);
    target.chronometer = Utils.findRequiredViewAsType(source, R.id.chronometer, "field 'chronometer'", Chronometer.class);
    // Bound only for its click: the activity has no field for this view, so only the listener and
    // ivCancelUploadClick refer to it.
    view = Utils.findRequiredView(source, R.id.ivCancel_upload, "method 'onClickIvCancel_upload'");
    ivCancelUploadClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickIvCancel_upload(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivBack, "method 'back'");
    ivBackClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back(p0);
      }
    });
  }

  @Override
  public void unbind() {
    Act_RecordVoiceAnswer target = this.target;
    // Clearing target first makes a second unbind throw instead of nulling the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's view fields lets the views be released while the activity object may
    // still be referenced.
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

    // Removing each listener drops the anonymous listener's reference to the activity, which it
    // holds through the captured target.
    rlSendVoiceClick.setOnClickListener(null);
    rlSendVoiceClick = null;
    rlRepeatClick.setOnClickListener(null);
    rlRepeatClick = null;
    rlRecordClick.setOnClickListener(null);
    rlRecordClick = null;
    rlPauseClick.setOnClickListener(null);
    rlPauseClick = null;
    rlBgUploadClick.setOnClickListener(null);
    rlBgUploadClick = null;
    rlPlayClick.setOnClickListener(null);
    rlPlayClick = null;
    ivCancelUploadClick.setOnClickListener(null);
    ivCancelUploadClick = null;
    ivBackClick.setOnClickListener(null);
    ivBackClick = null;
  }
}
