/*
 * Wires the four views of one pay-detail card into the fields of
 * Adapter_UnRequestPayDetails.ViewHolder and clears them again in unbind. ButterKnife.bind in the
 * holder's constructor finds this class by the holder's binary class name with "_ViewBinding"
 * appended, which is why the name carries the dollar sign. Renaming either class breaks that
 * lookup.
 */
package garvidor.company.agaahimaali.Project.Earns_Money.Adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import garvidor.company.agaahimaali.R;

public class Adapter_UnRequestPayDetails$ViewHolder_ViewBinding implements Unbinder {
    private Adapter_UnRequestPayDetails.ViewHolder target;

    @UiThread
    public Adapter_UnRequestPayDetails$ViewHolder_ViewBinding(Adapter_UnRequestPayDetails.ViewHolder target, View source) {
        this.target = target;

        // Each lookup throws when the row layout lacks the id or the view has another type, so the
        // card layout must contain all four ids.
        target.tv_myprice_item = Utils.findRequiredViewAsType(source, R.id.tv_myprice_item, "field 'tv_myprice_item'", TextView.class);
        target.userImage = Utils.findRequiredViewAsType(source, R.id.iv_user_item_request_pay_detail, "field 'userImage'", ImageView.class);
        target.tv_title_item = Utils.findRequiredViewAsType(source, R.id.tv_title_item, "field 'tv_title_item'", TextView.class);
        target.parent = Utils.findRequiredViewAsType(source, R.id.cv_parent_request_pay_detail, "field 'parent'", CardView.class);
    }

    @Override
    public void unbind() {
        Adapter_UnRequestPayDetails.ViewHolder target = this.target;
        // The first unbind nulls target, so a second call fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_myprice_item = null;
        target.userImage = null;
        target.tv_title_item = null;
        target.parent = null;
    }
}
