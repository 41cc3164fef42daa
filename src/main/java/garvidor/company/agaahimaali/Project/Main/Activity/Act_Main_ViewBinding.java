/*
 * Binds the views of the main activity's layout into fields of an Act_Main and routes taps on its
 * views to Act_Main methods, as a ButterKnife Unbinder. The constructor resolves every id against
 * one root view. It casts the result where a typed field exists and keeps each clickable view in a
 * private field. unbind() later uses those private fields to detach the listeners after it nulls
 * the activity's fields. The order is construct once, then unbind at most once, since a second
 * unbind throws. Several views share a handler: iv_user, tv_profile and ivProfile all call
 * tv_profile(); tvAll_tryconnection and tvRetry call tvAll_tryconnection(v); rl_complete and
 * rl_learning call rl_learning(v).
 */
package garvidor.company.agaahimaali.Project.Main.Activity;

import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.navigation.NavigationView;

import me.relex.circleindicator.CircleIndicator;

import garvidor.company.agaahimaali.R;

/**
 * Holds the bound activity plus one View per click binding; the View fields exist only so unbind()
 * can reach every view that got a listener.
 */
public class Act_Main_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind(); unbind() sets it to null and uses that null to
   * reject a second call.
   */
  private Act_Main target;

  /**
   * Kept separately from the activity's fields because some clickable views (ivProfile,
   * tv_newverion, tv_share and most below) have no field on Act_Main, so this is the only handle
   * unbind() has on them.
   */
  private View ivUserClickView;
  private View tvMyQuestionClickView;
  private View tvProfileClickView;
  private View tvExitClickView;
  private View ivProfileClickView;
  private View tvNewverionClickView;
  private View tvMyDownloadClickView;
  private View tvShareClickView;
  private View rlReroutingClickView;
  private View tvSettingClickView;
  private View tvRuleClickView;
  private View tvFileClickView;
  private View rlMessageClickView;
  private View llWalletClickView;
  private View tvContactClickView;
  private View tvTrainClickView;
  private View tvDownloaderClickView;
  private View ivNavbarClickView;
  private View tvAllTryconnectionClickView;
  private View tvRetryClickView;
  private View rlCompleteClickView;
  private View rlLearningClickView;
  private View tvFreeTrainClickView;
  private View tvAllTrainClickView;
  private View rlTiketClickView;
  private View rlErnMoneyClickView;
  private View rlInstagramClickView;
  private View rlWebsiteClickView;
  private View rlLinkedinClickView;
  private View tweeterClickView;
  private View rlTelegramClickView;

  /**
   * Uses the window's decor view as the root, so lookups search the whole activity window; the
   * layout must already be set, or the first required lookup fails.
   */
  public Act_Main_ViewBinding(Act_Main target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Assignments happen in source order, so if a required id is absent the lookup throws partway
   * through, leaving earlier fields set and earlier listeners attached while later ones stay
   * unset.
   */
  public Act_Main_ViewBinding(final Act_Main target, View source) {
    this.target = target;

    // findRequiredViewAsType finds the view and casts it to the given class; the quoted
    // description is only used in the exception message when the view is missing or has the wrong
    // type.
    target.tv_count_tiket = Utils.findRequiredViewAsType(source, R.id.tv_count_tiket, "field 'tv_count_tiket'", TextView.class);
    View view;
    // For views that are both a field and a click target, the view is found once and then cast, so
    // the field and the listener refer to the same instance.
    view = Utils.findRequiredView(source, R.id.iv_user, "field 'iv_user' and method 'tv_profile'");
    target.iv_user = Utils.castView(view, R.id.iv_user, "field 'iv_user'", ImageView.class);
    ivUserClickView = view;
    // ButterKnife's DebouncingOnClickListener shares one enabled flag across all its instances, so
    // after one tap, further taps on any of these views are ignored until the flag is re-enabled
    // on the main thread.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // A tap on the user image opens the same handler as the tv_profile text and the ivProfile
        // view.
        target.tv_profile();
      }
    });
    target.tv_name_user = Utils.findRequiredViewAsType(source, R.id.tv_name_user, "field 'tv_name_user'", TextView.class);
    target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
    target.tvCountMessage = Utils.findRequiredViewAsType(source, R.id.tvCountMessage, "field 'tvCountMessage'", TextView.class);
    target.rl_free_trains = Utils.findRequiredViewAsType(source, R.id.rl_free_trains, "field 'rl_free_trains'", RelativeLayout.class);
    target.rl_all_trains = Utils.findRequiredViewAsType(source, R.id.rl_all_trains, "field 'rl_all_trains'", RelativeLayout.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.progressbar = Utils.findRequiredViewAsType(source, R.id.progressbar, "field 'progressbar'", ProgressBar.class);
    target.tv_present = Utils.findRequiredViewAsType(source, R.id.tv_present, "field 'tv_present'", TextView.class);
    target.tv_remainingWeek = Utils.findRequiredViewAsType(source, R.id.tv_remainingWeek, "field 'tv_remainingWeek'", TextView.class);
    target.tv_count_complete = Utils.findRequiredViewAsType(source, R.id.tv_count_complete, "field 'tv_count_complete'", TextView.class);
    target.tv_count_learningtrain = Utils.findRequiredViewAsType(source, R.id.tv_count_learningtrain, "field 'tv_count_learningtrain'", TextView.class);
    target.iv_image = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'iv_image'", ImageView.class);
    target.ll_content = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'll_content'", LinearLayout.class);
    target.cl_toolbar = Utils.findRequiredViewAsType(source, R.id.cl_toolbar, "field 'cl_toolbar'", ConstraintLayout.class);
    // The field name differs from the id here (nav_View into navView); renaming either side means
    // updating this line.
    target.navView = Utils.findRequiredViewAsType(source, R.id.nav_View, "field 'navView'", NavigationView.class);
    target.rlNoWifi = Utils.findRequiredViewAsType(source, R.id.rlNoWifi, "field 'rlNoWifi'", RelativeLayout.class);
    target.rlRetry = Utils.findRequiredViewAsType(source, R.id.rlRetry, "field 'rlRetry'", RelativeLayout.class);
    target.rlLoading = Utils.findRequiredViewAsType(source, R.id.rlLoading, "field 'rlLoading'", RelativeLayout.class);
    target.rv_train = Utils.findRequiredViewAsType(source, R.id.rv_train, "field 'rv_train'", RecyclerView.class);
    target.rv_all_train = Utils.findRequiredViewAsType(source, R.id.rv_all_train, "field 'rv_all_train'", RecyclerView.class);
    target.llMain = Utils.findRequiredViewAsType(source, R.id.llMain, "field 'llMain'", LinearLayout.class);
    // The drawer_layout id is stored as drawer, and view_pager_slider below is stored as
    // mViewPager; the description strings carry the field name, not the id.
    target.drawer = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'drawer'", DrawerLayout.class);
    target.rlLp_slider = Utils.findRequiredViewAsType(source, R.id.rlLp_slider, "field 'rlLp_slider'", RelativeLayout.class);
    target.indicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'indicator'", CircleIndicator.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager_slider, "field 'mViewPager'", ViewPager.class);
    target.rl_insta = Utils.findRequiredViewAsType(source, R.id.rl_insta, "field 'rl_insta'", RelativeLayout.class);
    target.rl_telegram_channel = Utils.findRequiredViewAsType(source, R.id.rl_telegram_channel, "field 'rl_telegram_channel'", RelativeLayout.class);
    target.rl_top = Utils.findRequiredViewAsType(source, R.id.rl_top, "field 'rl_top'", RelativeLayout.class);
    target.rl_user = Utils.findRequiredViewAsType(source, R.id.rl_user, "field 'rl_user'", RelativeLayout.class);
    // Stored as a plain View, so no cast is needed and any view type in the layout satisfies it.
    target.v_my_question = Utils.findRequiredView(source, R.id.v_my_question, "field 'v_my_question'");
    // The field and the click handler share the name tv_my_question, which the description string
    // records as both a field and a method.
    view = Utils.findRequiredView(source, R.id.tv_my_question, "field 'tv_my_question' and method 'tv_my_question'");
    target.tv_my_question = Utils.castView(view, R.id.tv_my_question, "field 'tv_my_question'", TextView.class);
    tvMyQuestionClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.tv_my_question();
      }
    });
    // Bound as a HorizontalScrollView; the layout element with id Scroll must be that type or a
    // subclass, or the cast fails.
    target.Scroll = Utils.findRequiredViewAsType(source, R.id.Scroll, "field 'Scroll'", HorizontalScrollView.class);
    // rl_new_verion only gets a field; the tap handler new_version() is attached to the separate
    // tv_newverion view further down.
    target.rl_new_verion = Utils.findRequiredViewAsType(source, R.id.rl_new_verion, "field 'rl_new_verion'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_profile, "field 'tv_profile' and method 'tv_profile'");
    target.tv_profile = Utils.castView(view, R.id.tv_profile, "field 'tv_profile'", TextView.class);
    tvProfileClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.tv_profile();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_exit, "field 'tv_exit' and method 'tv_exit'");
    target.tv_exit = Utils.castView(view, R.id.tv_exit, "field 'tv_exit'", TextView.class);
    tvExitClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.tv_exit();
      }
    });
    // ivProfile has no field on the activity; only ivProfileClickView keeps it, for unbind().
    view = Utils.findRequiredView(source, R.id.ivProfile, "method 'tv_profile'");
    ivProfileClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.tv_profile();
      }
    });
    // The id tv_newverion dispatches to new_version(); the handler name is spelled differently
    // from the id.
    view = Utils.findRequiredView(source, R.id.tv_newverion, "method 'new_version'");
    tvNewverionClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.new_version();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_my_download, "method 'tv_my_download'");
    tvMyDownloadClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.tv_my_download();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_share, "method 'tv_share'");
    tvShareClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.tv_share();
      }
    });
    view = Utils.findRequiredView(source, R.id.rlRerouting, "method 'rlRerouting'");
    rlReroutingClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.rlRerouting();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_setting, "method 'tv_setting'");
    tvSettingClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.tv_setting();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_rule, "method 'tv_rule'");
    tvRuleClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.tv_rule();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_file, "method 'tv_file'");
    tvFileClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.tv_file();
      }
    });
    // rl_message gets only a click binding; the count shown for messages is the separate
    // tvCountMessage field.
    view = Utils.findRequiredView(source, R.id.rl_message, "method 'rl_message'");
    rlMessageClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.rl_message();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_wallet, "method 'll_wallet'");
    llWalletClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.ll_wallet();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_contact, "method 'tv_contact'");
    tvContactClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.tv_contact();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_train, "method 'tv_train'");
    tvTrainClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.tv_train();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_downloader, "method 'tv_downloader'");
    tvDownloaderClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.tv_downloader();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_navbar, "method 'iv_navbar'");
    ivNavbarClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.iv_navbar();
      }
    });
    // The tapped view is passed on, so tvAll_tryconnection can tell this view from tvRetry, which
    // calls the same method.
    view = Utils.findRequiredView(source, R.id.tvAll_tryconnection, "method 'tvAll_tryconnection'");
    tvAllTryconnectionClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.tvAll_tryconnection(v);
      }
    });
    // Second entry point to the retry handler; both retry views need their own stored reference
    // because unbind() clears each listener individually.
    view = Utils.findRequiredView(source, R.id.tvRetry, "method 'tvAll_tryconnection'");
    tvRetryClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.tvAll_tryconnection(v);
      }
    });
    // rl_complete and rl_learning both call rl_learning(v); the handler receives the tapped view
    // to decide which list to show.
    view = Utils.findRequiredView(source, R.id.rl_complete, "method 'rl_learning'");
    rlCompleteClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.rl_learning(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_learning, "method 'rl_learning'");
    rlLearningClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.rl_learning(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_free_train, "method 'tv_free_train'");
    tvFreeTrainClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.tv_free_train();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_all_train, "method 'tv_all_train'");
    tvAllTrainClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.tv_all_train();
      }
    });
    // The id rl_tiket dispatches to ll_tiket(), and rl_ern_money below to ll_ern_money(); the
    // handler prefixes differ from the id prefixes.
    view = Utils.findRequiredView(source, R.id.rl_tiket, "method 'll_tiket'");
    rlTiketClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.ll_tiket();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_ern_money, "method 'll_ern_money'");
    rlErnMoneyClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.ll_ern_money();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_instagram, "method 'rl_instagram'");
    rlInstagramClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.rl_instagram();
      }
    });
    // The id rl_website calls rl_site(), and tweeter below calls iv_tweiter(); handler and id
    // names differ.
    view = Utils.findRequiredView(source, R.id.rl_website, "method 'rl_site'");
    rlWebsiteClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.rl_site();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_linkedin, "method 'rl_linkedin'");
    rlLinkedinClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.rl_linkedin();
      }
    });
    view = Utils.findRequiredView(source, R.id.tweeter, "method 'iv_tweiter'");
    tweeterClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.iv_tweiter();
      }
    });
    // Last binding; every click view assigned in this constructor must have a matching clear in
    // unbind(), otherwise that listener stays attached after unbinding.
    view = Utils.findRequiredView(source, R.id.rl_telegram, "method 'rl_telegram'");
    rlTelegramClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.rl_telegram();
      }
    });
  }

  /**
   * Undoes the constructor's work in two passes: first it nulls every view field on the activity,
   * then it removes each stored listener. After this returns, handler methods on the activity are
   * no longer reachable through these views.
   */
  @Override
  public void unbind() {
    // Copied to a local so the field can be cleared before the rest of the teardown runs.
    Act_Main target = this.target;
    // A second unbind() call throws, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the fields this class assigned are cleared; code in Act_Main that reads them after
    // unbind() will get null.
    target.tv_count_tiket = null;
    target.iv_user = null;
    target.tv_name_user = null;
    target.tv_price = null;
    target.tvCountMessage = null;
    target.rl_free_trains = null;
    target.rl_all_trains = null;
    target.tv_name = null;
    target.progressbar = null;
    target.tv_present = null;
    target.tv_remainingWeek = null;
    target.tv_count_complete = null;
    target.tv_count_learningtrain = null;
    target.iv_image = null;
    target.ll_content = null;
    target.cl_toolbar = null;
    target.navView = null;
    target.rlNoWifi = null;
    target.rlRetry = null;
    target.rlLoading = null;
    target.rv_train = null;
    target.rv_all_train = null;
    target.llMain = null;
    target.drawer = null;
    target.rlLp_slider = null;
    target.indicator = null;
    target.mViewPager = null;
    target.rl_insta = null;
    target.rl_telegram_channel = null;
    target.rl_top = null;
    target.rl_user = null;
    target.v_my_question = null;
    target.tv_my_question = null;
    target.Scroll = null;
    target.rl_new_verion = null;
    target.tv_profile = null;
    target.tv_exit = null;

    // Removing the listener drops the anonymous class's captured reference to the activity. A view
    // held elsewhere then no longer keeps the activity reachable, and a tap does nothing.
    ivUserClickView.setOnClickListener(null);
    ivUserClickView = null;
    tvMyQuestionClickView.setOnClickListener(null);
    tvMyQuestionClickView = null;
    tvProfileClickView.setOnClickListener(null);
    tvProfileClickView = null;
    tvExitClickView.setOnClickListener(null);
    tvExitClickView = null;
    ivProfileClickView.setOnClickListener(null);
    ivProfileClickView = null;
    tvNewverionClickView.setOnClickListener(null);
    tvNewverionClickView = null;
    tvMyDownloadClickView.setOnClickListener(null);
    tvMyDownloadClickView = null;
    tvShareClickView.setOnClickListener(null);
    tvShareClickView = null;
    rlReroutingClickView.setOnClickListener(null);
    rlReroutingClickView = null;
    tvSettingClickView.setOnClickListener(null);
    tvSettingClickView = null;
    tvRuleClickView.setOnClickListener(null);
    tvRuleClickView = null;
    tvFileClickView.setOnClickListener(null);
    tvFileClickView = null;
    rlMessageClickView.setOnClickListener(null);
    rlMessageClickView = null;
    llWalletClickView.setOnClickListener(null);
    llWalletClickView = null;
    tvContactClickView.setOnClickListener(null);
    tvContactClickView = null;
    tvTrainClickView.setOnClickListener(null);
    tvTrainClickView = null;
    tvDownloaderClickView.setOnClickListener(null);
    tvDownloaderClickView = null;
    ivNavbarClickView.setOnClickListener(null);
    ivNavbarClickView = null;
    tvAllTryconnectionClickView.setOnClickListener(null);
    tvAllTryconnectionClickView = null;
    // tvRetry and tvAll_tryconnection had separate listener objects, so both must be cleared even
    // though they call the same handler.
    tvRetryClickView.setOnClickListener(null);
    tvRetryClickView = null;
    rlCompleteClickView.setOnClickListener(null);
    rlCompleteClickView = null;
    rlLearningClickView.setOnClickListener(null);
    rlLearningClickView = null;
    tvFreeTrainClickView.setOnClickListener(null);
    tvFreeTrainClickView = null;
    tvAllTrainClickView.setOnClickListener(null);
    tvAllTrainClickView = null;
    rlTiketClickView.setOnClickListener(null);
    rlTiketClickView = null;
    rlErnMoneyClickView.setOnClickListener(null);
    rlErnMoneyClickView = null;
    rlInstagramClickView.setOnClickListener(null);
    rlInstagramClickView = null;
    rlWebsiteClickView.setOnClickListener(null);
    rlWebsiteClickView = null;
    rlLinkedinClickView.setOnClickListener(null);
    rlLinkedinClickView = null;
    tweeterClickView.setOnClickListener(null);
    tweeterClickView = null;
    // Each stored view is nulled after its listener is removed, so this binding object no longer
    // keeps any view from the layout reachable.
    rlTelegramClickView.setOnClickListener(null);
    rlTelegramClickView = null;
  }
}
