/*
 * Connects the image viewer activity's widgets and its back-button handler to the layout, then
 * releases them later. The constructor searches the source view and fills the target's pager,
 * indicator and two text fields. It also attaches a click listener to the back view that calls the
 * activity's ivback method. unbind clears the same fields and the listener, and it may run only
 * once.
 */
package garvidor.company.agaahimaali.Project;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import garvidor.company.agaahimaali.Component.CirclePageIndicatorr;
import garvidor.company.agaahimaali.R;

public class Act_ShowPic_adpter_ViewBinding implements Unbinder {
    private Act_ShowPic_adpter target;

    /**
     * Holds the back view so that unbind can detach its listener.
     */
    private View view7f0901eb;

    public Act_ShowPic_adpter_ViewBinding(Act_ShowPic_adpter target) {
        // Searches from the window's decor view, so the activity's layout must already be set or
        // the required lookups throw.
        this(target, target.getWindow().getDecorView());
    }

    public Act_ShowPic_adpter_ViewBinding(final Act_ShowPic_adpter target, View source) {
        this.target = target;

        View view;
        target.pager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'pager'", ViewPager.class);
        target.indicator_tmain = Utils.findRequiredViewAsType(source, R.id.indicator_tmain, "field 'indicator_tmain'", CirclePageIndicatorr.class);
        target.tv_now = Utils.findRequiredViewAsType(source, R.id.tv_now, "field 'tv_now'", TextView.class);
        target.tv_all = Utils.findRequiredViewAsType(source, R.id.tv_all, "field 'tv_all'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ivback, "method 'ivback'");
        view7f0901eb = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.ivback();
            }
        });
    }

    @Override
    public void unbind() {
        Act_ShowPic_adpter target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.pager = null;
        target.indicator_tmain = null;
        target.tv_now = null;
        target.tv_all = null;

        view7f0901eb.setOnClickListener(null);
        view7f0901eb = null;
    }
}
