/*
 * Binds the zoomable image and the loading indicator of a SlideAdapter page to the target's fields
 * by id, and fails if either is missing from the root view. unbind clears both fields and the
 * target reference, so a second unbind throws.
 */
package garvidor.company.agaahimaali.Slider;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.wang.avi.AVLoadingIndicatorView;

import garvidor.company.agaahimaali.Component.TouchImageView;
import garvidor.company.agaahimaali.R;

public class SlideAdapter_ViewBinding implements Unbinder {
  private SlideAdapter target;

  public SlideAdapter_ViewBinding(SlideAdapter target, View source) {
    this.target = target;

    target.imgHelp = Utils.findRequiredViewAsType(source, R.id.image_complete, "field 'imgHelp'", TouchImageView.class);
    target.pvLoading_view = Utils.findRequiredViewAsType(source, R.id.pvLoading_view, "field 'pvLoading_view'", AVLoadingIndicatorView.class);
  }

  @Override
  public void unbind() {
    SlideAdapter target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgHelp = null;
    target.pvLoading_view = null;
  }
}
