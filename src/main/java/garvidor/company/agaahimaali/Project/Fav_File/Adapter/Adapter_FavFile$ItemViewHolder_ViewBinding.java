/*
 * Fills the eight view fields of Adapter_FavFile.ItemViewHolder from a row view and clears them
 * again. Each lookup resolves an id under the row root and casts it to the declared type. When a
 * view is absent or of another class, the lookup throws with the quoted field name, so the
 * item_favfile layout must contain all eight ids. Unlike the activity binding, it sets no click
 * listeners; the adapter attaches those in onBindViewHolder.
 */
package garvidor.company.agaahimaali.Project.Fav_File.Adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import rm.com.audiowave.AudioWaveView;

import garvidor.company.agaahimaali.R;

public class Adapter_FavFile$ItemViewHolder_ViewBinding implements Unbinder {
  private Adapter_FavFile.ItemViewHolder target;

  public Adapter_FavFile$ItemViewHolder_ViewBinding(Adapter_FavFile.ItemViewHolder target,
      View source) {
    this.target = target;

    target.ll_item = Utils.findRequiredViewAsType(source, R.id.ll_item, "field 'll_item'", LinearLayout.class);
    target.tv_play = Utils.findRequiredViewAsType(source, R.id.tv_play, "field 'tv_play'", ImageView.class);
    target.iv_delete = Utils.findRequiredViewAsType(source, R.id.iv_delete, "field 'iv_delete'", ImageView.class);
    target.tv_namefile = Utils.findRequiredViewAsType(source, R.id.tv_namefile, "field 'tv_namefile'", TextView.class);
    target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
    target.tv_finaltime = Utils.findRequiredViewAsType(source, R.id.tv_finaltime, "field 'tv_finaltime'", TextView.class);
    target.tv_firsttime = Utils.findRequiredViewAsType(source, R.id.tv_firsttime, "field 'tv_firsttime'", TextView.class);
    target.wave = Utils.findRequiredViewAsType(source, R.id.wave, "field 'wave'", AudioWaveView.class);
  }

  @Override
  public void unbind() {
    Adapter_FavFile.ItemViewHolder target = this.target;
    // unbind can run only once; a second call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the holder's references to the row's views.
    target.ll_item = null;
    target.tv_play = null;
    target.iv_delete = null;
    target.tv_namefile = null;
    target.tv_content = null;
    target.tv_finaltime = null;
    target.tv_firsttime = null;
    target.wave = null;
  }
}
