/*
 * Binds the views of one comment row to an Adapter_Comment.ItemViewHolder and later releases them.
 * The constructor looks up each view by id in the row's root and assigns it to the matching holder
 * field. unbind clears the same fields and drops the target, so it can run only once.
 */
package garvidor.company.agaahimaali.Project.FreeCourse.Adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.wang.avi.AVLoadingIndicatorView;

import garvidor.company.agaahimaali.R;

public class Adapter_Comment$ItemViewHolder_ViewBinding implements Unbinder {

    private Adapter_Comment.ItemViewHolder target;

    public Adapter_Comment$ItemViewHolder_ViewBinding(Adapter_Comment.ItemViewHolder target, View source) {
        this.target = target;
        // findRequiredViewAsType throws if the id is missing from the layout or the view has
        // another type, and the quoted text names the field in that error. iv_user is read from
        // the iv_user_img id, matching its @BindView annotation.
        target.iv_user = Utils.findRequiredViewAsType(source,R.id.iv_user_img , "field 'iv_user'", ImageView.class);
        target.tv_user_name = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tv_user_name'", TextView.class);
        target.tv_created_date = Utils.findRequiredViewAsType(source, R.id.tv_created_date, "field 'tv_created_date'", TextView.class);
        target.tv_desc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tv_desc'", TextView.class);
        target.tv_count_like = Utils.findRequiredViewAsType(source, R.id.tv_count_like, "field 'tv_count_like'", TextView.class);
        target.iv_like = Utils.findRequiredViewAsType(source, R.id.iv_like, "field 'iv_like'", ImageView.class);
        target.AVLLoading =Utils.findRequiredViewAsType(source, R.id.AVLLoading, "field 'AVLLoading'", AVLoadingIndicatorView.class);
        target.cl_play_file = Utils.findRequiredViewAsType(source,R.id.cl_play_file , "field 'cl_play_file'",ConstraintLayout.class);
        target.tv_play_file = Utils.findRequiredViewAsType(source, R.id.tv_play_file, "field 'tv_play_file'", TextView.class);

    }

    @Override
    public void unbind() {
        Adapter_Comment.ItemViewHolder target = this.target;
        // A second unbind throws instead of silently doing nothing, because the first call already
        // nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling every field lets the holder drop its references to the row's views.
        target.iv_user = null;
        target.tv_user_name = null;
        target.tv_created_date = null;
        target.tv_desc = null;
        target.tv_count_like = null;
        target.iv_like = null;
        target.AVLLoading = null;
        target.cl_play_file = null;
        target.tv_play_file = null;
    }
}
