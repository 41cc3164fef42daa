/*
 * Binds each view field of the question-answer item holder to its view in the inflated row, and
 * later clears those fields. The constructor looks up eighteen views by resource id from the
 * source view and assigns them straight into the holder's package-private fields. unbind sets the
 * same eighteen fields to null and forgets the holder. The two calls must happen in that order,
 * and unbind may run only once.
 */
package garvidor.company.agaahimaali.Project.Teacher.Adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.wang.avi.AVLoadingIndicatorView;

import rm.com.audiowave.AudioWaveView;

import garvidor.company.agaahimaali.Component.CustomTextView;
import garvidor.company.agaahimaali.R;

public class Adapter_Question_Answer_Teacher$ItemViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled. It becomes null once unbind has run, which is how a second unbind is
   * detected.
   */
  private Adapter_Question_Answer_Teacher.ItemViewHolder target;

  public Adapter_Question_Answer_Teacher$ItemViewHolder_ViewBinding(Adapter_Question_Answer_Teacher.ItemViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the row layout or the view is not of the named
    // class, and the quoted field name goes into that error message. A layout change that drops
    // any of these ids therefore fails when the holder is created, not when a row is bound.
    target.tv_desc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tv_desc'", TextView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_date = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tv_date'", TextView.class);
    target.iv_user = Utils.findRequiredViewAsType(source, R.id.iv_user, "field 'iv_user'", ImageView.class);
    target.rl_voice = Utils.findRequiredViewAsType(source, R.id.rl_voice, "field 'rl_voice'", RelativeLayout.class);
    target.iv_play = Utils.findRequiredViewAsType(source, R.id.iv_play, "field 'iv_play'", ImageView.class);
    target.AVLoading = Utils.findRequiredViewAsType(source, R.id.AVLoading, "field 'AVLoading'", AVLoadingIndicatorView.class);
    target.rl_play = Utils.findRequiredViewAsType(source, R.id.rl_play, "field 'rl_play'", RelativeLayout.class);
    // The layout id waveview feeds the field wave, and below it tvfinalTime and tvfirstTime feed
    // the tvPlayeFile_ fields. Renaming either side means editing both this line and the matching
    // annotation in the holder.
    target.wave = Utils.findRequiredViewAsType(source, R.id.waveview, "field 'wave'", AudioWaveView.class);
    target.tvPlayeFile_finalTime = Utils.findRequiredViewAsType(source, R.id.tvfinalTime, "field 'tvPlayeFile_finalTime'", TextView.class);
    target.tvPlayeFile_firstTime = Utils.findRequiredViewAsType(source, R.id.tvfirstTime, "field 'tvPlayeFile_firstTime'", TextView.class);
    target.cl_admin = Utils.findRequiredViewAsType(source, R.id.cl_admin, "field 'cl_admin'", ConstraintLayout.class);
    target.tv_name_admin = Utils.findRequiredViewAsType(source, R.id.tv_name_admin, "field 'tv_name_admin'", TextView.class);
    target.tv_date_admin = Utils.findRequiredViewAsType(source, R.id.tv_date_admin, "field 'tv_date_admin'", TextView.class);
    target.tv_desc_admin = Utils.findRequiredViewAsType(source, R.id.tv_desc_admin, "field 'tv_desc_admin'", TextView.class);
    target.iv_admin = Utils.findRequiredViewAsType(source, R.id.iv_admin, "field 'iv_admin'", ImageView.class);
    target.txtDate = Utils.findRequiredViewAsType(source, R.id.txt_date, "field 'txtDate'", CustomTextView.class);
    target.clQuestion = Utils.findRequiredViewAsType(source, R.id.cl_question, "field 'clQuestion'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    Adapter_Question_Answer_Teacher.ItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that any later unbind call hits the check above.
    this.target = null;

    target.tv_desc = null;
    target.tv_name = null;
    target.tv_date = null;
    target.iv_user = null;
    target.rl_voice = null;
    target.iv_play = null;
    target.AVLoading = null;
    target.rl_play = null;
    target.wave = null;
    target.tvPlayeFile_finalTime = null;
    target.tvPlayeFile_firstTime = null;
    target.cl_admin = null;
    target.tv_name_admin = null;
    target.tv_date_admin = null;
    target.tv_desc_admin = null;
    target.iv_admin = null;
    target.txtDate = null;
    target.clQuestion = null;
  }
}
