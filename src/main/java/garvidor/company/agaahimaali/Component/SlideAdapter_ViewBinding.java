/*
 * Fills SlideAdapter's image and loading-indicator fields with the views that have those ids in a
 * page, failing when a required view is missing or has the wrong type; unbind clears both fields.
 */
package garvidor.company.agaahimaali.Component;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.wang.avi.AVLoadingIndicatorView;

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
    // unbind works only once; a second call throws because target has already been set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgHelp = null;
    target.pvLoading_view = null;
  }
}
