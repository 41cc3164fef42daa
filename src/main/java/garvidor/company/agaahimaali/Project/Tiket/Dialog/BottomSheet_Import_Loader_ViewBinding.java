/*
 * Wires the sheet's voice, video and image views to the fragment's click methods and undoes the
 * wiring in unbind. findRequiredView throws if an id is missing from the inflated root, and its
 * message names the method being bound. DebouncingOnClickListener ignores further clicks until the
 * current one has been handled, so one tap launches at most one picker or recorder.
 */
package garvidor.company.agaahimaali.Project.Tiket.Dialog;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import garvidor.company.agaahimaali.R;

public class BottomSheet_Import_Loader_ViewBinding implements Unbinder {
  private BottomSheet_Import_Loader target;

  /**
   * The views are kept so that unbind can clear their listeners.
   */
  private View view7f090480;

  private View view7f09047f;

  private View view7f09040c;

  @UiThread
  public BottomSheet_Import_Loader_ViewBinding(final BottomSheet_Import_Loader target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_voice, "method 'tv_voice'");
    view7f090480 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tv_voice();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_video, "method 'tv_video'");
    view7f09047f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tv_video();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_image, "method 'tv_image'");
    view7f09040c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tv_image();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // A null target marks the bindings as cleared, so a second unbind throws instead of silently
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Clearing each listener removes the views' references back to the fragment.
    view7f090480.setOnClickListener(null);
    view7f090480 = null;
    view7f09047f.setOnClickListener(null);
    view7f09047f = null;
    view7f09040c.setOnClickListener(null);
    view7f09040c = null;
  }
}
