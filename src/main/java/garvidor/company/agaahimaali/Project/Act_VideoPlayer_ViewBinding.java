/*
 * Attaches the video player activity's player view, waiting text, favourite container, favourite
 * text and loading bar to its layout. Clicks on the favourite text go to the activity's tv_favfile
 * method. unbind nulls every field and detaches the listener, and a second call throws.
 */
package garvidor.company.agaahimaali.Project;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.exoplayer2.ui.SimpleExoPlayerView;

import garvidor.company.agaahimaali.R;

public class Act_VideoPlayer_ViewBinding implements Unbinder {
    private Act_VideoPlayer target;

    private View view7f090402;

    public Act_VideoPlayer_ViewBinding(Act_VideoPlayer target) {
        this(target, target.getWindow().getDecorView());
    }

    public Act_VideoPlayer_ViewBinding(final Act_VideoPlayer target, View source) {
        this.target = target;

        View view;
        target.videoplay = Utils.findRequiredViewAsType(source, R.id.exo_player_view, "field 'videoplay'", SimpleExoPlayerView.class);
        target.tvWait = Utils.findRequiredViewAsType(source, R.id.tvWait, "field 'tvWait'", TextView.class);
        target.rl_favfile = Utils.findRequiredViewAsType(source, R.id.rl_favfile, "field 'rl_favfile'", RelativeLayout.class);
        // The view is found once as a plain view and then cast, so the same instance serves as
        // both the field and the click target; a missing or wrongly typed view throws here.
        view = Utils.findRequiredView(source, R.id.tv_favfile, "field 'tv_favfile' and method 'tv_favfile'");
        target.tv_favfile = Utils.castView(view, R.id.tv_favfile, "field 'tv_favfile'", TextView.class);
        view7f090402 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.tv_favfile();
            }
        });
        target.pb_loading = Utils.findRequiredViewAsType(source, R.id.pb_loading, "field 'pb_loading'", ProgressBar.class);
    }

    @Override
    public void unbind() {
        Act_VideoPlayer target = this.target;
        // A second call finds target already null and fails before touching the cleared views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.videoplay = null;
        target.tvWait = null;
        target.rl_favfile = null;
        target.tv_favfile = null;
        target.pb_loading = null;

        view7f090402.setOnClickListener(null);
        view7f090402 = null;
    }
}
