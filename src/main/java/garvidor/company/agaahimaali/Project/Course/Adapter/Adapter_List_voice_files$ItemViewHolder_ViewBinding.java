/*
 * Binds each view field of an Adapter_List_voice_files row holder to its view in the inflated row.
 * The constructor looks up ten ids in the source view and assigns them to the holder, and unbind
 * sets those same fields back to null. Each binding can be unbound only once, because unbind drops
 * its reference to the holder first.
 */
package garvidor.company.agaahimaali.Project.Course.Adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mikhaellopez.circularprogressbar.CircularProgressBar;

import garvidor.company.agaahimaali.R;

public class Adapter_List_voice_files$ItemViewHolder_ViewBinding implements Unbinder {
  private Adapter_List_voice_files.ItemViewHolder target;

  public Adapter_List_voice_files$ItemViewHolder_ViewBinding(
      Adapter_List_voice_files.ItemViewHolder target, View source) {
    this.target = target;

    // Each lookup throws when the id is missing or the view has a different type, and the quoted
    // text names the field in that message.
    target.iv_type = Utils.findRequiredViewAsType(source, R.id.iv_type, "field 'iv_type'", ImageView.class);
    target.tv_free = Utils.findRequiredViewAsType(source, R.id.tv_free, "field 'tv_free'", TextView.class);
    target.tv_delete = Utils.findRequiredViewAsType(source, R.id.tv_delete, "field 'tv_delete'", ImageView.class);
    target.iv_stop = Utils.findRequiredViewAsType(source, R.id.iv_stop, "field 'iv_stop'", ImageView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    // Ids need not match field names: iv_play comes from ivPlay, and rl_item comes from ll_Item,
    // which is a LinearLayout.
    target.iv_play = Utils.findRequiredViewAsType(source, R.id.ivPlay, "field 'iv_play'", ImageView.class);
    target.rl_item = Utils.findRequiredViewAsType(source, R.id.ll_Item, "field 'rl_item'", LinearLayout.class);
    target.tv_number = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tv_number'", TextView.class);
    target.progress = Utils.findRequiredViewAsType(source, R.id.circularProgressBar, "field 'progress'", CircularProgressBar.class);
  }

  @Override
  public void unbind() {
    Adapter_List_voice_files.ItemViewHolder target = this.target;
    // A second call finds target already null and throws, so each binding must be unbound exactly
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_type = null;
    target.tv_free = null;
    target.tv_delete = null;
    target.iv_stop = null;
    target.tv_title = null;
    target.tv_time = null;
    target.iv_play = null;
    target.rl_item = null;
    target.tv_number = null;
    target.progress = null;
  }
}
