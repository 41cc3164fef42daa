/*
 * Fills the four view fields of an Adapter_All_Train.ViewHolder from an inflated item view, then
 * lets them be cleared again. The constructor does the lookups and unbind() drops the holder and
 * nulls every field. An instance can be unbound once only. Note that iv_train is filled from the
 * R.id.iv_image view.
 */
package garvidor.company.agaahimaali.Project.Main.Adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import garvidor.company.agaahimaali.R;

public class Adapter_All_Train$ViewHolder_ViewBinding implements Unbinder {
    private Adapter_All_Train.ViewHolder target;

    @UiThread
    public Adapter_All_Train$ViewHolder_ViewBinding(Adapter_All_Train.ViewHolder target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is absent from source or the view is not of the
        // given class, so binding fails at construction rather than on first use.
        target.iv_train = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'iv_train'", ImageView.class);
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        target.cl_Item = Utils.findRequiredViewAsType(source, R.id.cl_Item, "field 'cl_Item'", ConstraintLayout.class);
        target.ll_click = Utils.findRequiredViewAsType(source, R.id.ll_click, "field 'll_click'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        Adapter_All_Train.ViewHolder target = this.target;
        // A second unbind() reaches here because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.iv_train = null;
        target.tv_title = null;
        target.cl_Item = null;
        target.ll_click = null;
    }
}
