/*
 * Connects an Act_Course_Single_Voice screen to its layout with ButterKnife. The constructor looks
 * up each view by resource id, stores typed references in the activity's fields, and attaches
 * click listeners that forward to the activity's handler methods. Views that get a listener are
 * also kept in this object's own fields, so unbind can later detach those listeners. Construction
 * must follow the activity setting its layout, since every lookup is required and throws if
 * absent. unbind may run only once, and afterwards the activity's view fields are null.
 */
package garvidor.company.agaahimaali.Project.Course.Activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.rey.material.widget.ProgressView;

import rm.com.audiowave.AudioWaveView;

import garvidor.company.agaahimaali.R;

public class Act_Course_Single_Voice_ViewBinding implements Unbinder {
  /**
   * Activity being bound. It is kept so unbind can clear its fields, and unbind sets it to null to
   * mark the binding as finished.
   */
  private Act_Course_Single_Voice target;

  /**
   * References to each view that received a click listener, including several the activity keeps
   * no field for. unbind uses them to remove those listeners.
   */
  private View introduceView;
  private View closeView;
  private View notesView;
  private View twoXView;
  private View singlePlayView;
  private View allPlayView;
  private View playerBackView;
  private View ivBackView;
  private View playStopView;
  private View coverImageView;
  private View noteTakingView;
  private View paymentView;
  private View questionView;
  private View questionAfterView;
  private View tryConnectionView;
  private View retryView;
  private View currentFileView;
  private View nextView;
  private View previewView;
  private View backwardView;
  private View forwardView;

  /**
   * Binds against the window's decor view, which holds the content set by setContentView. This
   * form therefore works only once the activity's layout is in place; called earlier, the first
   * lookup finds nothing and throws.
   */
  public Act_Course_Single_Voice_ViewBinding(Act_Course_Single_Voice target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Lookups run in the order shown. Each one is required, so a missing id or wrong type throws
   * partway through, leaving the fields set so far in place and the later ones unset.
   */
  public Act_Course_Single_Voice_ViewBinding(final Act_Course_Single_Voice target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent under source. The description string names the
    // field and method, so the error message says which binding failed.
    view = Utils.findRequiredView(source, R.id.tv_introduce, "field 'tv_introduce' and method 'tv_introduce'");
    // castView checks that the view is a TextView and throws with a similar message if the layout
    // declares another type.
    target.tv_introduce = Utils.castView(view, R.id.tv_introduce, "field 'tv_introduce'", TextView.class);
    introduceView = view;
    // ButterKnife's debouncing listener drops further clicks until the main thread handles its
    // next posted task, so a rapid double tap calls the handler once. The listener captures
    // target, which is why the parameter is final.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.tv_introduce();
      }
    });
    // This text view and the ivPlayeFile_back image bound further down both route to close, which
    // receives the clicked view as its argument.
    view = Utils.findRequiredView(source, R.id.tvPlayeFile_close, "field 'tv_close' and method 'close'");
    target.tv_close = Utils.castView(view, R.id.tvPlayeFile_close, "field 'tv_close'", TextView.class);
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.close(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_notes, "field 'tv_notes' and method 'tv_notes'");
    target.tv_notes = Utils.castView(view, R.id.tv_notes, "field 'tv_notes'", TextView.class);
    notesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.tv_notes();
      }
    });
    // Views without a handler are found and type-checked in one step and are not kept in this
    // object. unbind only needs to null the activity's field for them.
    target.rvListFiles = Utils.findRequiredViewAsType(source, R.id.rvListFiles, "field 'rvListFiles'", RecyclerView.class);
    target.rlNoWifi = Utils.findRequiredViewAsType(source, R.id.rlNoWifi, "field 'rlNoWifi'", RelativeLayout.class);
    target.cl_main = Utils.findRequiredViewAsType(source, R.id.cl_main, "field 'cl_main'", CoordinatorLayout.class);
    target.rlLoading = Utils.findRequiredViewAsType(source, R.id.rlLoading, "field 'rlLoading'", RelativeLayout.class);
    target.tvNotItem = Utils.findRequiredViewAsType(source, R.id.tvNotItem, "field 'tvNotItem'", TextView.class);
    target.pv_loadingbt = Utils.findRequiredViewAsType(source, R.id.pv_loadingbt, "field 'pv_loadingbt'", ProgressView.class);
    target.rlRetry = Utils.findRequiredViewAsType(source, R.id.rlRetry, "field 'rlRetry'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_2x, "field 'tv_2x' and method 'tv_2x'");
    target.tv_2x = Utils.castView(view, R.id.tv_2x, "field 'tv_2x'", TextView.class);
    twoXView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.tv_2x();
      }
    });
    view = Utils.findRequiredView(source, R.id.tvSinglePlay, "field 'tvSinglePlay' and method 'tvSinglePlay'");
    target.tvSinglePlay = Utils.castView(view, R.id.tvSinglePlay, "field 'tvSinglePlay'", TextView.class);
    singlePlayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.tvSinglePlay();
      }
    });
    view = Utils.findRequiredView(source, R.id.tvAllPlay, "field 'tvAllPlay' and method 'tvAllPlay'");
    target.tvAllPlay = Utils.castView(view, R.id.tvAllPlay, "field 'tvAllPlay'", TextView.class);
    allPlayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.tvAllPlay();
      }
    });
    // Held here as playerBackView but stored on the activity as img_close. When editing, keep both
    // names in step with unbind, which clears each one separately.
    view = Utils.findRequiredView(source, R.id.ivPlayeFile_back, "field 'img_close' and method 'close'");
    target.img_close = Utils.castView(view, R.id.ivPlayeFile_back, "field 'img_close'", ImageView.class);
    playerBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.close(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivBack, "field 'ivback' and method 'back'");
    target.ivback = Utils.castView(view, R.id.ivBack, "field 'ivback'", ImageView.class);
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.back();
      }
    });
    view = Utils.findRequiredView(source, R.id.img_playstop, "field 'img_playstop' and method 'onClickPlay'");
    target.img_playstop = Utils.castView(view, R.id.img_playstop, "field 'img_playstop'", ImageView.class);
    playStopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickPlay();
      }
    });
    target.ll_player = Utils.findRequiredViewAsType(source, R.id.ll_player, "field 'll_player'", LinearLayout.class);
    target.ll_after_payment = Utils.findRequiredViewAsType(source, R.id.ll_after_payment, "field 'll_after_payment'", LinearLayout.class);
    target.ll_before_payment = Utils.findRequiredViewAsType(source, R.id.ll_before_payment, "field 'll_before_payment'", LinearLayout.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
    target.rlcost_payment = Utils.findRequiredViewAsType(source, R.id.rlcost_payment, "field 'rlcost_payment'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_image, "field 'iv_image' and method 'iv_image'");
    target.iv_image = Utils.castView(view, R.id.iv_image, "field 'iv_image'", ImageView.class);
    coverImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.iv_image();
      }
    });
    // Bound as a plain View, so no type check is made beyond finding the id.
    target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
    target.waveView = Utils.findRequiredViewAsType(source, R.id.wave, "field 'waveView'", AudioWaveView.class);
    target.tv_finaltime = Utils.findRequiredViewAsType(source, R.id.tvPlayeFile_finalTime, "field 'tv_finaltime'", TextView.class);
    target.tv_currenttime = Utils.findRequiredViewAsType(source, R.id.tvPlayeFile_firstTime, "field 'tv_currenttime'", TextView.class);
    target.rl_current_file = Utils.findRequiredViewAsType(source, R.id.rl_current_file, "field 'rl_current_file'", RelativeLayout.class);
    target.appbar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appbar'", AppBarLayout.class);
    // From here on each view is bound only for its click. The activity holds no field for it, so
    // the reference lives only in this object.
    view = Utils.findRequiredView(source, R.id.tv_note_taking, "method 'tv_note_taking'");
    noteTakingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.tv_note_taking();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_payment, "method 'onClickPayment'");
    paymentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickPayment();
      }
    });
    // rl_question and tv_question_after share the handler rl_question, so both trigger the same
    // activity method.
    view = Utils.findRequiredView(source, R.id.rl_question, "method 'rl_question'");
    questionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.rl_question();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_question_after, "method 'rl_question'");
    questionAfterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.rl_question();
      }
    });
    // tvAll_tryconnection and tvRetry both call clicktvAll_tryconnection, so the two retry views
    // share one handler.
    view = Utils.findRequiredView(source, R.id.tvAll_tryconnection, "method 'clicktvAll_tryconnection'");
    tryConnectionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clicktvAll_tryconnection();
      }
    });
    view = Utils.findRequiredView(source, R.id.tvRetry, "method 'clicktvAll_tryconnection'");
    retryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clicktvAll_tryconnection();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_current_file, "method 'tv_current_file'");
    currentFileView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.tv_current_file();
      }
    });
    // onClickNext and onClickPreview receive the clicked view. The backward and forward handlers
    // below take none.
    view = Utils.findRequiredView(source, R.id.ivPlayeFile_next, "method 'onClickNext'");
    nextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickNext(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivPlayeFile_preview, "method 'onClickPreview'");
    previewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickPreview(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivPlayeFile_backward, "method 'ivPlayeFile_backward'");
    backwardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.ivPlayeFile_backward();
      }
    });
    view = Utils.findRequiredView(source, R.id.ivPlayeFile_forward, "method 'ivPlayeFile_forward'");
    forwardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.ivPlayeFile_forward();
      }
    });
  }

  @Override
  public void unbind() {
    Act_Course_Single_Voice target = this.target;
    // A second call throws here instead of failing later on the null fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the work below, so the binding counts as finished even if a later step
    // throws.
    this.target = null;

    // Nulling the activity's view fields lets the views be collected if the activity outlives its
    // layout. Any later use of these fields then fails with a NullPointerException instead of
    // touching stale views.
    target.tv_introduce = null;
    target.tv_close = null;
    target.tv_notes = null;
    target.rvListFiles = null;
    target.rlNoWifi = null;
    target.cl_main = null;
    target.rlLoading = null;
    target.tvNotItem = null;
    target.pv_loadingbt = null;
    target.rlRetry = null;
    target.tv_2x = null;
    target.tvSinglePlay = null;
    target.tvAllPlay = null;
    target.img_close = null;
    target.ivback = null;
    target.img_playstop = null;
    target.ll_player = null;
    target.ll_after_payment = null;
    target.ll_before_payment = null;
    target.tv_name = null;
    target.tv_price = null;
    target.rlcost_payment = null;
    target.iv_image = null;
    target.view = null;
    target.waveView = null;
    target.tv_finaltime = null;
    target.tv_currenttime = null;
    target.rl_current_file = null;
    target.appbar = null;

    // Each listener holds a reference to the activity. Clearing it from the view breaks that link,
    // and nulling the stored view drops this object's own hold on it.
    introduceView.setOnClickListener(null);
    introduceView = null;
    closeView.setOnClickListener(null);
    closeView = null;
    notesView.setOnClickListener(null);
    notesView = null;
    twoXView.setOnClickListener(null);
    twoXView = null;
    singlePlayView.setOnClickListener(null);
    singlePlayView = null;
    allPlayView.setOnClickListener(null);
    allPlayView = null;
    playerBackView.setOnClickListener(null);
    playerBackView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    playStopView.setOnClickListener(null);
    playStopView = null;
    coverImageView.setOnClickListener(null);
    coverImageView = null;
    noteTakingView.setOnClickListener(null);
    noteTakingView = null;
    paymentView.setOnClickListener(null);
    paymentView = null;
    questionView.setOnClickListener(null);
    questionView = null;
    questionAfterView.setOnClickListener(null);
    questionAfterView = null;
    tryConnectionView.setOnClickListener(null);
    tryConnectionView = null;
    retryView.setOnClickListener(null);
    retryView = null;
    currentFileView.setOnClickListener(null);
    currentFileView = null;
    nextView.setOnClickListener(null);
    nextView = null;
    previewView.setOnClickListener(null);
    previewView = null;
    backwardView.setOnClickListener(null);
    backwardView = null;
    forwardView.setOnClickListener(null);
    forwardView = null;
  }
}
