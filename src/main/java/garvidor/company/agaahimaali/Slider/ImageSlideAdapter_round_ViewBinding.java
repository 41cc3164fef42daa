/*
 * Binds and clears the three view fields of an ImageSlideAdapter_round page: the constructor looks
 * up each id in the given root and assigns the view to the target. unbind nulls them and drops the
 * target, so the adapter no longer holds that page's views. Each binding can be unbound only once.
 */
package garvidor.company.agaahimaali.Slider;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import garvidor.company.agaahimaali.R;

public class ImageSlideAdapter_round_ViewBinding implements Unbinder {
  private ImageSlideAdapter_round target;

  public ImageSlideAdapter_round_ViewBinding(ImageSlideAdapter_round target, View source) {
    this.target = target;

    target.mImageView = Utils.findRequiredViewAsType(source, R.id.image_display_sa, "field 'mImageView'", ImageView.class);
    target.rlVideoView = Utils.findRequiredViewAsType(source, R.id.rlVideoView, "field 'rlVideoView'", RelativeLayout.class);
    target.rlClick = Utils.findRequiredViewAsType(source, R.id.rlClick, "field 'rlClick'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    ImageSlideAdapter_round target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImageView = null;
    target.rlVideoView = null;
    target.rlClick = null;
  }
}
