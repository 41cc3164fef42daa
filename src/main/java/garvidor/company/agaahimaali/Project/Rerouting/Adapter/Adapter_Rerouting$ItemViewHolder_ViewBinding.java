/*
 * Attaches an Adapter_Rerouting.ItemViewHolder to its row layout: the constructor finds three
 * TextViews in the row and stores them in the holder, and unbind clears them again, once only.
 */
package garvidor.company.agaahimaali.Project.Rerouting.Adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import garvidor.company.agaahimaali.R;

public class Adapter_Rerouting$ItemViewHolder_ViewBinding implements Unbinder {
    private Adapter_Rerouting.ItemViewHolder target;

    public Adapter_Rerouting$ItemViewHolder_ViewBinding(Adapter_Rerouting.ItemViewHolder target, View source) {
        this.target = target;

        // Butter Knife throws if a view with this id is missing or is not a TextView, so the row
        // layout must contain all three.
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
        target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tvPrice, "field 'tvPrice'", TextView.class);
        target.tvPercent = Utils.findRequiredViewAsType(source, R.id.tvPercent, "field 'tvPercent'", TextView.class);
    }

    @Override
    public void unbind() {
        Adapter_Rerouting.ItemViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvName = null;
        target.tvPrice = null;
        target.tvPercent = null;
    }
}
