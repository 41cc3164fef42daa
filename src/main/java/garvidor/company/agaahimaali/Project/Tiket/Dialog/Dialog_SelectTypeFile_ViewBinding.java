/*
 * Binds Dialog_SelectTypeFile's root layout into its field and routes clicks on the image, voice,
 * video and back views to the matching methods, under ButterKnife's Unbinder contract. The
 * constructor throws if any id is missing under source. It keeps each clickable view so that
 * unbind can remove its listener; unbind then nulls root and refuses to run a second time.
 */
package garvidor.company.agaahimaali.Project.Tiket.Dialog;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import garvidor.company.agaahimaali.R;

public class Dialog_SelectTypeFile_ViewBinding implements Unbinder {
  private Dialog_SelectTypeFile target;

  private View rlImgView;

  private View rlVoiceView;

  private View rlVideoView;

  private View ivBackView;

  @UiThread
  public Dialog_SelectTypeFile_ViewBinding(Dialog_SelectTypeFile target) {
    // The default source is the activity window's decor view, so setContentView must already have
    // run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Dialog_SelectTypeFile_ViewBinding(final Dialog_SelectTypeFile target, View source) {
    this.target = target;

    target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", LinearLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.rl_img, "method 'rl_img'");
    rlImgView = view;
    // The debouncing listener drops a second click that arrives before it re-enables clicks, which
    // keeps a fast double tap from opening two pickers.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.rl_img();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_voice, "method 'rl_voice'");
    rlVoiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.rl_voice();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_video, "method 'rl_video'");
    rlVideoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.rl_video();
      }
    });
    view = Utils.findRequiredView(source, R.id.ivback, "method 'ivback'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ivback();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    Dialog_SelectTypeFile target = this.target;
    // A repeated unbind call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.root = null;

    // Removing the listeners breaks their captured reference to target, so the views no longer
    // keep the activity reachable.
    rlImgView.setOnClickListener(null);
    rlImgView = null;
    rlVoiceView.setOnClickListener(null);
    rlVoiceView = null;
    rlVideoView.setOnClickListener(null);
    rlVideoView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
