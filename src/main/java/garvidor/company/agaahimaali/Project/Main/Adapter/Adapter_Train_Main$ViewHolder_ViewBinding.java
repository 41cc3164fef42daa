/*
 * Fills the five view fields of an Adapter_Train_Main.ViewHolder from an inflated item view:
 * image, title, description, the clickable row and the outer card. Each lookup throws if its id is
 * absent or its view is of another class. unbind() drops the holder and nulls every field, and may
 * be called only once.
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

public class Adapter_Train_Main$ViewHolder_ViewBinding implements Unbinder {
    private Adapter_Train_Main.ViewHolder target;

    @UiThread
    public Adapter_Train_Main$ViewHolder_ViewBinding(Adapter_Train_Main.ViewHolder target, View source) {
        this.target = target;

        // A failing lookup throws here, leaving later fields unset and the binding unusable.
        target.iv_image = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'iv_image'", ImageView.class);
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
        target.ll_click = Utils.findRequiredViewAsType(source, R.id.ll_click, "field 'll_click'", LinearLayout.class);
        target.cl_Item = Utils.findRequiredViewAsType(source, R.id.cl_Item, "field 'cl_Item'", ConstraintLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        Adapter_Train_Main.ViewHolder target = this.target;
        // After the first unbind() target is null, so a repeated call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.iv_image = null;
        target.tv_title = null;
        target.tv_content = null;
        target.ll_click = null;
        target.cl_Item = null;
    }
}
