/*
 * Fills and clears the view fields of one row holder in the download list. ButterKnife.bind in the
 * holder's constructor finds this class by its name and runs its constructor. That constructor
 * looks up seven views inside the row's own view and throws if any id is missing or has the wrong
 * type. unbind resets those fields to null and may run only once.
 */
package garvidor.company.agaahimaali.Project.Download.Adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import garvidor.company.agaahimaali.R;

public class Adapter_List_Download$ItemViewHolder_ViewBinding implements Unbinder {
    /**
     * Holder whose fields are filled; null after unbind.
     */
    private Adapter_List_Download.ItemViewHolder target;

    public Adapter_List_Download$ItemViewHolder_ViewBinding(Adapter_List_Download.ItemViewHolder target, View source) {
        this.target = target;

        target.card_view = Utils.findRequiredViewAsType(source, R.id.card_view_media, "field 'card_view'", CardView.class);
        target.nameNews = Utils.findRequiredViewAsType(source, R.id.tvItemDl_name, "field 'nameNews'", TextView.class);
        target.descNews = Utils.findRequiredViewAsType(source, R.id.tvItemDl_desc, "field 'descNews'", TextView.class);
        target.sizeNews = Utils.findRequiredViewAsType(source, R.id.tvItemDl_size, "field 'sizeNews'", TextView.class);
        target.statusDl = Utils.findRequiredViewAsType(source, R.id.tvItemDl_status, "field 'statusDl'", TextView.class);
        target.imgtype = Utils.findRequiredViewAsType(source, R.id.imgItemDl_type, "field 'imgtype'", ImageView.class);
        target.status_ll = Utils.findRequiredViewAsType(source, R.id.llItemDl_status, "field 'status_ll'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        Adapter_List_Download.ItemViewHolder target = this.target;
        // A second unbind finds target already null and throws instead of clearing fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.card_view = null;
        target.nameNews = null;
        target.descNews = null;
        target.sizeNews = null;
        target.statusDl = null;
        target.imgtype = null;
        target.status_ll = null;
    }
}
