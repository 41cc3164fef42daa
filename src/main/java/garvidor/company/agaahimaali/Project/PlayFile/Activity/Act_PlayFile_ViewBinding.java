/*
 * Looks up the player screen's views by resource id, stores them into Act_PlayFile's fields, and
 * hooks the clickable ones to the activity's handler methods, while unbind reverses both steps.
 * Each lookup throws if its id is absent from the layout, so the constructor either binds every
 * view or fails. A view that is both a field and a click target is found once, cast for the field
 * and kept privately for later listener removal. Construction needs the activity's layout to be
 * set first, and unbind may be called at most once.
 */
package garvidor.company.agaahimaali.Project.PlayFile.Activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;

import rm.com.audiowave.AudioWaveView;

import garvidor.company.agaahimaali.R;

public class Act_PlayFile_ViewBinding implements Unbinder {
  /**
   * Non-null while the binding is live; the click handlers capture the constructor parameter
   * instead, so clearing this field does not affect them.
   */
  private Act_PlayFile target;

  /**
   * Private references to each clicked view, held only so unbind can clear their listeners; the
   * activity never sees them.
   */
  private View view7f0903b9;

  private View view7f0901b6;

  private View view7f0901a1;

  private View view7f0901eb;

  private View view7f0903cb;

  private View view7f0903c2;

  private View view7f09038a;

  private View view7f0901d2;

  private View view7f09040d;

  private View view7f090424;

  private View view7f09043c;

  private View view7f0903ea;

  private View view7f0901b9;

  private View view7f0901ba;

  private View view7f0901b7;

  private View view7f0901b8;

  private View view7f090423;

  @UiThread
  public Act_PlayFile_ViewBinding(Act_PlayFile target) {
    // Uses the window's decor view as root, so ids are searched across the whole window content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Act_PlayFile_ViewBinding(final Act_PlayFile target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType both finds and type-checks the view; a missing id or a view of
    // another class throws with the quoted field name in the message.
    target.rv_media = Utils.findRequiredViewAsType(source, R.id.rvPlayeFile_media, "field 'rv_media'", RecyclerView.class);
    target.ll_top = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'll_top'", LinearLayout.class);
    target.tv_nomedia = Utils.findRequiredViewAsType(source, R.id.tvPlayeFile_nomedia, "field 'tv_nomedia'", TextView.class);
    // The description names both the field and the method, so an error message reports both uses;
    // castView then checks the type before the field is assigned.
    view = Utils.findRequiredView(source, R.id.tvPlayeFile_close, "field 'tv_close' and method 'closetv'");
    target.tv_close = Utils.castView(view, R.id.tvPlayeFile_close, "field 'tv_close'", TextView.class);
    view7f0903b9 = view;
    // DebouncingOnClickListener ignores further clicks on any debounced view until a runnable
    // posted to the main thread re-enables them, so a rapid double tap calls closetv once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // closetv receives the clicked view, unlike the no-argument handlers such as onClickPlay.
        target.closetv(p0);
      }
    });
    target.tv_finaltime = Utils.findRequiredViewAsType(source, R.id.tvPlayeFile_finalTime, "field 'tv_finaltime'", TextView.class);
    target.tv_currenttime = Utils.findRequiredViewAsType(source, R.id.tvPlayeFile_firstTime, "field 'tv_currenttime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ivPlayeFile_back, "field 'img_close' and method 'close'");
    target.img_close = Utils.castView(view, R.id.ivPlayeFile_back, "field 'img_close'", ImageView.class);
    view7f0901b6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.close(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_playstop, "field 'img_playstop' and method 'onClickPlay'");
    target.img_playstop = Utils.castView(view, R.id.img_playstop, "field 'img_playstop'", ImageView.class);
    view7f0901a1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickPlay();
      }
    });
    view = Utils.findRequiredView(source, R.id.ivback, "field 'ivback' and method 'back'");
    target.ivback = Utils.castView(view, R.id.ivback, "field 'ivback'", ImageView.class);
    view7f0901eb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back(p0);
      }
    });
    // Only the type of the AudioWaveView is checked here; no listener is attached to it.
    target.waveView = Utils.findRequiredViewAsType(source, R.id.wave, "field 'waveView'", AudioWaveView.class);
    // Field and handler share the name tv_2x: the field receives the view and the method runs on
    // tap.
    view = Utils.findRequiredView(source, R.id.tv_2x, "field 'tv_2x' and method 'tv_2x'");
    target.tv_2x = Utils.castView(view, R.id.tv_2x, "field 'tv_2x'", TextView.class);
    view7f0903cb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tv_2x();
      }
    });
    view = Utils.findRequiredView(source, R.id.tvSinglePlay, "field 'tvSinglePlay' and method 'tvSinglePlay'");
    target.tvSinglePlay = Utils.castView(view, R.id.tvSinglePlay, "field 'tvSinglePlay'", TextView.class);
    view7f0903c2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tvSinglePlay();
      }
    });
    view = Utils.findRequiredView(source, R.id.tvAllPlay, "field 'tvAllPlay' and method 'tvAllPlay'");
    target.tvAllPlay = Utils.castView(view, R.id.tvAllPlay, "field 'tvAllPlay'", TextView.class);
    view7f09038a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tvAllPlay();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_image, "field 'iv_image' and method 'iv_image'");
    target.iv_image = Utils.castView(view, R.id.iv_image, "field 'iv_image'", ImageView.class);
    view7f0901d2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.iv_image();
      }
    });
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_introduce, "field 'tv_introduce' and method 'tv_introduce'");
    target.tv_introduce = Utils.castView(view, R.id.tv_introduce, "field 'tv_introduce'", TextView.class);
    view7f09040d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tv_introduce();
      }
    });
    target.appbar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appbar'", AppBarLayout.class);
    // From here on, views are bound only for clicks: no activity field receives them, so the only
    // reference is the private one used by unbind.
    view = Utils.findRequiredView(source, R.id.tv_notes, "method 'tv_notes'");
    view7f090424 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tv_notes();
      }
    });
    // The id tv_question_after triggers rl_question; because the names differ, renaming the layout
    // id means changing this lookup too.
    view = Utils.findRequiredView(source, R.id.tv_question_after, "method 'rl_question'");
    view7f09043c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.rl_question();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_current_file, "method 'tv_current_file'");
    view7f0903ea = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tv_current_file();
      }
    });
    // The next and preview handlers receive the clicked view, while backward and forward below
    // take no argument.
    view = Utils.findRequiredView(source, R.id.ivPlayeFile_next, "method 'onClickNext'");
    view7f0901b9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickNext(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivPlayeFile_preview, "method 'onClickPreview'");
    view7f0901ba = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickPreview(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivPlayeFile_backward, "method 'ivPlayeFile_backward'");
    view7f0901b7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ivPlayeFile_backward();
      }
    });
    view = Utils.findRequiredView(source, R.id.ivPlayeFile_forward, "method 'ivPlayeFile_forward'");
    view7f0901b8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ivPlayeFile_forward();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_note_taking, "method 'tv_note_taking'");
    view7f090423 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tv_note_taking();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copies target into a local before clearing the field, so the activity's view fields can
    // still be nulled after the binding is marked cleared.
    Act_PlayFile target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's view fields lets the view tree be released even if the activity
    // object stays reachable; activity code reading them after unbind gets null.
    target.rv_media = null;
    target.ll_top = null;
    target.tv_nomedia = null;
    target.tv_close = null;
    target.tv_finaltime = null;
    target.tv_currenttime = null;
    target.img_close = null;
    target.img_playstop = null;
    target.ivback = null;
    target.waveView = null;
    target.tv_2x = null;
    target.tvSinglePlay = null;
    target.tvAllPlay = null;
    target.iv_image = null;
    target.tv_name = null;
    target.tv_introduce = null;
    target.appbar = null;

    // Each listener is removed before its view reference is dropped, so the anonymous listeners,
    // which hold the activity, no longer keep it reachable from the views.
    this.view7f0903b9.setOnClickListener(null);
    this.view7f0903b9 = null;
    this.view7f0901b6.setOnClickListener(null);
    this.view7f0901b6 = null;
    this.view7f0901a1.setOnClickListener(null);
    this.view7f0901a1 = null;
    this.view7f0901eb.setOnClickListener(null);
    this.view7f0901eb = null;
    this.view7f0903cb.setOnClickListener(null);
    this.view7f0903cb = null;
    this.view7f0903c2.setOnClickListener(null);
    this.view7f0903c2 = null;
    this.view7f09038a.setOnClickListener(null);
    this.view7f09038a = null;
    this.view7f0901d2.setOnClickListener(null);
    this.view7f0901d2 = null;
    this.view7f09040d.setOnClickListener(null);
    this.view7f09040d = null;
    this.view7f090424.setOnClickListener(null);
    this.view7f090424 = null;
    this.view7f09043c.setOnClickListener(null);
    this.view7f09043c = null;
    this.view7f0903ea.setOnClickListener(null);
    this.view7f0903ea = null;
    this.view7f0901b9.setOnClickListener(null);
    this.view7f0901b9 = null;
    this.view7f0901ba.setOnClickListener(null);
    this.view7f0901ba = null;
    this.view7f0901b7.setOnClickListener(null);
    this.view7f0901b7 = null;
    this.view7f0901b8.setOnClickListener(null);
    this.view7f0901b8 = null;
    this.view7f090423.setOnClickListener(null);
    this.view7f090423 = null;
  }
}
