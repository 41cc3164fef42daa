/*
 * Connects the download-list screen's views to its activity: the constructor looks up each
 * required view under the given root, stores it in the activity's fields, and attaches click
 * handlers that forward to the activity's cancellDialog, stopDownloadDialog and onClickBackMain
 * methods. The three clickable views are also kept here so that unbind can later detach their
 * listeners. unbind may run only once after construction; it clears every field the constructor
 * set and removes the listeners, so the views no longer reach the activity.
 */
package garvidor.company.agaahimaali.Project.Download.Activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import garvidor.company.agaahimaali.R;

public class Act_ListDownload_ViewBinding implements Unbinder {
    /**
     * Activity whose fields are filled; unbind sets this to null, which is how a second unbind
     * call is detected.
     */
    private Act_ListDownload target;
    /**
     * Each of these three views is kept only so unbind can remove its click listener; all are set
     * during construction.
     */
    private View cancellBtnView;
    private View minimizeBtnView;
    private View backBtnView;

    /**
     * Uses the window's decor view as the search root, so the activity's content view must already
     * be set before this runs or the required lookups fail.
     */
    public Act_ListDownload_ViewBinding(Act_ListDownload target) {
        this(target, target.getWindow().getDecorView());
    }

    public Act_ListDownload_ViewBinding(final Act_ListDownload target, View source) {
        this.target = target;

        // Each lookup throws if the id is not found under source or the view is not of the
        // requested class; the quoted text names the field in that error message.
        target.rl_main = Utils.findRequiredViewAsType(source, R.id.rlListDownload_main, "field 'rl_main'", RelativeLayout.class);
        target.rv_download = Utils.findRequiredViewAsType(source, R.id.rvListDownload_list, "field 'rv_download'", RecyclerView.class);
        target.pb_download = Utils.findRequiredViewAsType(source, R.id.pbListDownload_percntage, "field 'pb_download'", ProgressBar.class);
        target.tv_perncetage = Utils.findRequiredViewAsType(source, R.id.tvListDownload_percenteagepb, "field 'tv_perncetage'", TextView.class);
        target.tv_sizepb = Utils.findRequiredViewAsType(source, R.id.tvListDownload_sizepb, "field 'tv_sizepb'", TextView.class);
        target.tv_namefile = Utils.findRequiredViewAsType(source, R.id.tvListDownload_name, "field 'tv_namefile'", TextView.class);
        target.tv_trainclass = Utils.findRequiredViewAsType(source, R.id.tvListDownload_clsstrain, "field 'tv_trainclass'", TextView.class);
        target.img_btnMini = Utils.findRequiredViewAsType(source, R.id.imgListDownload_min, "field 'img_btnMini'", ImageView.class);
        target.img_btnCancell = Utils.findRequiredViewAsType(source, R.id.imgListDownload_close, "field 'img_btnCancell'", ImageView.class);
        target.rl_percentage = Utils.findRequiredViewAsType(source, R.id.rlListDownload_showPercentage, "field 'rl_percentage'", RelativeLayout.class);
        View view;
        // The cancel button is both stored as a field and given a click handler, so it is looked
        // up once as a plain View and then cast for the field.
        view = Utils.findRequiredView(source, R.id.rlListDownload_btncancell, "field 'rl_btncancell' and method 'cancellDialog'");
        target.rl_btncancell = Utils.castView(view, R.id.rlListDownload_btncancell, "field 'rl_btncancell'", RelativeLayout.class);
        cancellBtnView = view;
        // The debouncing listener blocks further clicks until the main thread re-enables it, so a
        // burst of rapid taps calls cancellDialog once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.cancellDialog();
            }
        });
        view = Utils.findRequiredView(source, R.id.rlListDownload_btnminimize, "field 'rl_btnminimize' and method 'stopDownloadDialog'");
        target.rl_btnminimize = Utils.castView(view, R.id.rlListDownload_btnminimize, "field 'rl_btnminimize'", RelativeLayout.class);
        minimizeBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.stopDownloadDialog();
            }
        });
        target.tv_btnCancell = Utils.findRequiredViewAsType(source, R.id.tvListDownload_btncancell, "field 'tv_btnCancell'", TextView.class);
        target.tv_btnMini = Utils.findRequiredViewAsType(source, R.id.tvListDownload_btnminimize, "field 'tv_btnMini'", TextView.class);
        target.tv_boxdlnodata = Utils.findRequiredViewAsType(source, R.id.tvListDownload_nodataboxdl, "field 'tv_boxdlnodata'", TextView.class);
        target.tv_noitem = Utils.findRequiredViewAsType(source, R.id.tvListDownload_nomore, "field 'tv_noitem'", TextView.class);
        target.ll_boxdl = Utils.findRequiredViewAsType(source, R.id.llListDownload_boxdl, "field 'll_boxdl'", LinearLayout.class);
        target.ll_boxbtndl = Utils.findRequiredViewAsType(source, R.id.llListDownload_boxbuttondl, "field 'll_boxbtndl'", LinearLayout.class);
        target.tv_Download_complete = Utils.findRequiredViewAsType(source, R.id.tvListDownload_complete, "field 'tv_Download_complete'", TextView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        // The back icon has no field on the activity; it is only wired for clicks, and the clicked
        // view is passed on to onClickBackMain.
        view = Utils.findRequiredView(source, R.id.ivBack, "method 'onClickBackMain'");
        backBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickBackMain(p0);
            }
        });
    }

    @Override
    public void unbind() {
        Act_ListDownload target = this.target;
        // Clearing target before anything else makes a repeated call fail here instead of reaching
        // views that are already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rl_main = null;
        target.rv_download = null;
        target.pb_download = null;
        target.tv_perncetage = null;
        target.tv_sizepb = null;
        target.tv_namefile = null;
        target.tv_trainclass = null;
        target.img_btnMini = null;
        target.img_btnCancell = null;
        target.rl_percentage = null;
        target.rl_btncancell = null;
        target.rl_btnminimize = null;
        target.tv_btnCancell = null;
        target.tv_btnMini = null;
        target.tv_boxdlnodata = null;
        target.tv_noitem = null;
        target.ll_boxdl = null;
        target.ll_boxbtndl = null;
        target.tv_Download_complete = null;
        target.tvTitle = null;

        // Removing the listeners drops the anonymous handlers, which hold the activity, from views
        // that may outlive it.
        cancellBtnView.setOnClickListener(null);
        cancellBtnView = null;
        minimizeBtnView.setOnClickListener(null);
        minimizeBtnView = null;
        backBtnView.setOnClickListener(null);
        backBtnView = null;
    }
}
