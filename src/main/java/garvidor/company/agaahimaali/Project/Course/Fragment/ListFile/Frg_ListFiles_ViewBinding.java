/*
 * Connects a Frg_ListFiles to the views under a source View, following ButterKnife's Unbinder
 * contract. The constructor looks up thirteen views by id into the fragment's fields and attaches
 * debounced click listeners to three more views: both retry views call clicktvAll_tryconnection,
 * and the download-all view calls rl_click_download_all. unbind reverses all of it and may be
 * called only once, because it clears target, which serves as the already-unbound marker.
 */
package garvidor.company.agaahimaali.Project.Course.Fragment.ListFile;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rey.material.widget.ProgressView;
import com.wang.avi.AVLoadingIndicatorView;

import me.relex.circleindicator.CircleIndicator;

import garvidor.company.agaahimaali.R;

public class Frg_ListFiles_ViewBinding implements Unbinder
{
    /**
     * Set in the constructor and cleared by the first unbind; a null here means the bindings are
     * gone.
     */
    private Frg_ListFiles target;
    /**
     * The three clicked views are kept only so that unbind can detach their listeners; the
     * fragment has no fields for them.
     */
    private View tvAllTryconnectionView;
    private View tvRetryView;
    private View rlClickDownloadAllView;

    public Frg_ListFiles_ViewBinding(final Frg_ListFiles target, View source)
    {
        this.target = target;

        // Each lookup throws if the id is missing from the layout or the view has the wrong class,
        // so a layout change fails at binding time rather than later; the quoted text names the
        // field in that error.
        target.indicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'indicator'", CircleIndicator.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager_slider, "field 'mViewPager'", ViewPager.class);
        target.rlLp_slider = Utils.findRequiredViewAsType(source, R.id.rlLp_slider, "field 'rlLp_slider'", RelativeLayout.class);
        target.rvListFiles = Utils.findRequiredViewAsType(source, R.id.rvListFiles, "field 'rvListFiles'", RecyclerView.class);
        target.rlNoWifi = Utils.findRequiredViewAsType(source, R.id.rlNoWifi, "field 'rlNoWifi'", RelativeLayout.class);
        target.llMain = Utils.findRequiredViewAsType(source, R.id.llMain, "field 'llMain'", LinearLayout.class);
        target.rlLoading = Utils.findRequiredViewAsType(source, R.id.rlLoading, "field 'rlLoading'", RelativeLayout.class);
        target.tvNotItem = Utils.findRequiredViewAsType(source, R.id.tvNotItem, "field 'tvNotItem'", TextView.class);
        target.pv_loadingbt = Utils.findRequiredViewAsType(source, R.id.pv_loadingbt, "field 'pv_loadingbt'", ProgressView.class);
        target.rlRetry = Utils.findRequiredViewAsType(source, R.id.rlRetry, "field 'rlRetry'", RelativeLayout.class);
        target.rl_download_all = Utils.findRequiredViewAsType(source, R.id.rl_download_all, "field 'rl_download_all'", RelativeLayout.class);
        target.AVLoading = Utils.findRequiredViewAsType(source, R.id.AVLoading, "field 'AVLoading'", AVLoadingIndicatorView.class);
        target.tv_download = Utils.findRequiredViewAsType(source, R.id.tv_download, "field 'tv_download'", TextView.class);
        // Reused for each click target in turn; each value is also stored in its own field before
        // the listener is set.
        View view;
        view = Utils.findRequiredView(source, R.id.tvAll_tryconnection, "method 'clicktvAll_tryconnection'");
        tvAllTryconnectionView = view;
        // DebouncingOnClickListener drops rapid repeat taps, so a double tap runs the handler once
        // instead of twice.
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View p0)
            {
                target.clicktvAll_tryconnection();
            }
        });
        // A second view is bound to the same handler, so tapping tvRetry or tvAll_tryconnection
        // has the same effect.
        view = Utils.findRequiredView(source, R.id.tvRetry, "method 'clicktvAll_tryconnection'");
        tvRetryView = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View p0)
            {
                target.clicktvAll_tryconnection();
            }
        });
        // The method name given here only appears in the error message if rl_click_download_all is
        // missing from the layout.
        view = Utils.findRequiredView(source, R.id.rl_click_download_all, "method 'rl_click_download_all'");
        rlClickDownloadAllView = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View p0)
            {
                target.rl_click_download_all();
            }
        });
    }

    @Override
    public void unbind()
    {
        Frg_ListFiles target = this.target;
        // A second call lands here and throws, because the first call set target to null.
        if (target == null)
        {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Nulling the fields keeps the fragment from holding views after its layout is discarded.
        target.indicator = null;
        target.mViewPager = null;
        target.rlLp_slider = null;
        target.rvListFiles = null;
        target.rlNoWifi = null;
        target.llMain = null;
        target.rlLoading = null;
        target.tvNotItem = null;
        target.pv_loadingbt = null;
        target.rlRetry = null;
        target.rl_download_all = null;
        target.AVLoading = null;
        target.tv_download = null;

        // The anonymous listeners capture target, so removing them lets the views stop referencing
        // the fragment.
        tvAllTryconnectionView.setOnClickListener(null);
        tvAllTryconnectionView = null;
        tvRetryView.setOnClickListener(null);
        tvRetryView = null;
        rlClickDownloadAllView.setOnClickListener(null);
        rlClickDownloadAllView = null;
    }
}
