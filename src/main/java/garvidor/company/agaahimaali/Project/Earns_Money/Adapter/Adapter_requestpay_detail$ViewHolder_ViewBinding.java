/*
 * Wires the five text views of one requestable-pay row into Adapter_requestpay_detail.ViewHolder
 * and releases them in unbind. ButterKnife finds this class from the holder's binary name with
 * "_ViewBinding" appended, so the two names must stay in step. The holder's fields must stay
 * non-private for the direct assignments.
 */
package garvidor.company.agaahimaali.Project.Earns_Money.Adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import garvidor.company.agaahimaali.R;

public class Adapter_requestpay_detail$ViewHolder_ViewBinding implements Unbinder {
    private Adapter_requestpay_detail.ViewHolder target;

    @UiThread
    public Adapter_requestpay_detail$ViewHolder_ViewBinding(Adapter_requestpay_detail.ViewHolder target, View source) {
        this.target = target;

        // Each lookup throws when the id is missing from the row layout or the view is not a
        // TextView.
        target.tv_price_item = Utils.findRequiredViewAsType(source, R.id.tv_price_item, "field 'tv_price_item'", TextView.class);
        target.tv_myprice_item = Utils.findRequiredViewAsType(source, R.id.tv_myprice_item, "field 'tv_myprice_item'", TextView.class);
        target.tv_time_item = Utils.findRequiredViewAsType(source, R.id.tv_time_item, "field 'tv_time_item'", TextView.class);
        target.tv_title_item = Utils.findRequiredViewAsType(source, R.id.tv_title_item, "field 'tv_title_item'", TextView.class);
        target.tv_row_item = Utils.findRequiredViewAsType(source, R.id.tv_row_item, "field 'tv_row_item'", TextView.class);
    }

    @Override
    public void unbind() {
        Adapter_requestpay_detail.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling target first makes any later unbind call throw.
        this.target = null;

        target.tv_price_item = null;
        target.tv_myprice_item = null;
        target.tv_time_item = null;
        target.tv_title_item = null;
        target.tv_row_item = null;
    }
}
