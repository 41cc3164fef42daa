/*
 * Binds and clears the four view fields of an ImageSlideAdapter: the constructor looks each id up
 * in the given root view and stores the view on the target, and unbind nulls them again so the
 * target stops holding that page's views.
 */
package garvidor.company.agaahimaali.Slider;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import garvidor.company.agaahimaali.R;

public class ImageSlideAdapter_ViewBinding implements Unbinder {
  private ImageSlideAdapter target;

  public ImageSlideAdapter_ViewBinding(ImageSlideAdapter target, View source) {
    this.target = target;

    target.mImageView = Utils.findRequiredViewAsType(source, R.id.image_display_sa, "field 'mImageView'", ImageView.class);
    target.rlVideoView = Utils.findRequiredViewAsType(source, R.id.rlVideoView, "field 'rlVideoView'", RelativeLayout.class);
    target.rlClick = Utils.findRequiredViewAsType(source, R.id.rlClick, "field 'rlClick'", RelativeLayout.class);
    target.rlshadow = Utils.findRequiredViewAsType(source, R.id.rlshadow, "field 'rlshadow'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    ImageSlideAdapter target = this.target;
    // A second unbind throws instead of passing quietly, because the first call already dropped
    // the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImageView = null;
    target.rlVideoView = null;
    target.rlClick = null;
    target.rlshadow = null;
  }
}
