/*
 * Binds the twenty views of one list row to the fields of an
 * Adapter_SingleQuestion_list.ItemViewHolder, and releases them again. The constructor finds each
 * view in the inflated row by its resource id and stores it in the matching holder field. unbind
 * then sets every one of those fields to null and drops the holder reference. The calls go in that
 * order, once each: a second unbind finds the stored holder already cleared and throws.
 */
package garvidor.company.agaahimaali.Project.Single_Question.Adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.wang.avi.AVLoadingIndicatorView;

import rm.com.audiowave.AudioWaveView;

import garvidor.company.agaahimaali.R;

public class Adapter_SingleQuestion_list$ItemViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields this binding fills. It is set to null by unbind, and that null is how a
   * repeated unbind is detected.
   */
  private Adapter_SingleQuestion_list.ItemViewHolder target;

  public Adapter_SingleQuestion_list$ItemViewHolder_ViewBinding(
      Adapter_SingleQuestion_list.ItemViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the row has no view with this id, or if the view is not of
    // the given class. The quoted field name is used in that error message.
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tv_name'", TextView.class);
    target.tv_edit = Utils.findRequiredViewAsType(source, R.id.tv_edit, "field 'tv_edit'", TextView.class);
    target.tv_edit_answer = Utils.findRequiredViewAsType(source, R.id.tv_edit_answer, "field 'tv_edit_answer'", TextView.class);
    target.tv_date = Utils.findRequiredViewAsType(source, R.id.tvDate, "field 'tv_date'", TextView.class);
    target.iv_user = Utils.findRequiredViewAsType(source, R.id.ivUser, "field 'iv_user'", ImageView.class);
    target.rl_wave = Utils.findRequiredViewAsType(source, R.id.rlWave, "field 'rl_wave'", RelativeLayout.class);
    target.sw_screenchanel = Utils.findRequiredViewAsType(source, R.id.swScreenchanel, "field 'sw_screenchanel'", Switch.class);
    target.tvReply = Utils.findRequiredViewAsType(source, R.id.tvReply, "field 'tvReply'", TextView.class);
    target.AVLoading = Utils.findRequiredViewAsType(source, R.id.avloading, "field 'AVLoading'", AVLoadingIndicatorView.class);
    target.rl_play = Utils.findRequiredViewAsType(source, R.id.rlPlay, "field 'rl_play'", RelativeLayout.class);
    target.tv_descadmin = Utils.findRequiredViewAsType(source, R.id.tvDescadmin, "field 'tv_descadmin'", TextView.class);
    target.tvfinalTime = Utils.findRequiredViewAsType(source, R.id.tvFinalTime, "field 'tvfinalTime'", TextView.class);
    target.tvfirstTime = Utils.findRequiredViewAsType(source, R.id.tvFirstTime, "field 'tvfirstTime'", TextView.class);
    target.iv_play = Utils.findRequiredViewAsType(source, R.id.ivPlay, "field 'iv_play'", ImageView.class);
    target.rl_voice = Utils.findRequiredViewAsType(source, R.id.rlVoice, "field 'rl_voice'", RelativeLayout.class);
    // pb_switch uses the same loading-indicator class as AVLoading, so the layout must declare
    // that class under this id.
    target.pb_switch = Utils.findRequiredViewAsType(source, R.id.pb_switch, "field 'pb_switch'", AVLoadingIndicatorView.class);
    target.cl_descadmin = Utils.findRequiredViewAsType(source, R.id.clDescadmin, "field 'cl_descadmin'", ConstraintLayout.class);
    target.tv_desc = Utils.findRequiredViewAsType(source, R.id.tvDesc, "field 'tv_desc'", TextView.class);
    target.tv_screen = Utils.findRequiredViewAsType(source, R.id.tv_screen, "field 'tv_screen'", TextView.class);
    target.wave = Utils.findRequiredViewAsType(source, R.id.wave, "field 'wave'", AudioWaveView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Adapter_SingleQuestion_list.ItemViewHolder target = this.target;
    // A second unbind on the same binding ends here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields, so the guard above catches a repeated call.
    this.target = null;

    // Once these fields are null, the holder no longer keeps the row's views reachable through its
    // fields.
    target.tv_name = null;
    target.tv_edit = null;
    target.tv_edit_answer = null;
    target.tv_date = null;
    target.iv_user = null;
    target.rl_wave = null;
    target.sw_screenchanel = null;
    target.tvReply = null;
    target.AVLoading = null;
    target.rl_play = null;
    target.tv_descadmin = null;
    target.tvfinalTime = null;
    target.tvfirstTime = null;
    target.iv_play = null;
    target.rl_voice = null;
    target.pb_switch = null;
    target.cl_descadmin = null;
    target.tv_desc = null;
    target.tv_screen = null;
    target.wave = null;
  }
}
