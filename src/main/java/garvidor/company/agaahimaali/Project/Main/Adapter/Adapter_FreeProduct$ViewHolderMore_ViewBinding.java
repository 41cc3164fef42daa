/*
 * Fills the five view fields of an Adapter_FreeProduct.ViewHolderMore from an inflated item view,
 * and nulls them on unbind. The one field beyond the Main holder is tvContent, a RichText under
 * R.id.tv_content. Each required lookup throws if its id is missing or its view has the wrong
 * class. Unbinding works only once, since the target reference is cleared on the first call.
 */
package garvidor.company.agaahimaali.Project.Main.Adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import garvidor.company.agaahimaali.Component.RichText;
import garvidor.company.agaahimaali.R;

public class Adapter_FreeProduct$ViewHolderMore_ViewBinding implements Unbinder {
    private Adapter_FreeProduct.ViewHolderMore target;

    @UiThread
    public Adapter_FreeProduct$ViewHolderMore_ViewBinding(Adapter_FreeProduct.ViewHolderMore target, View source) {
        this.target = target;

        target.ivCategory = Utils.findRequiredViewAsType(source, R.id.iv_category, "field 'ivCategory'", ImageView.class);
        target.cvImageView = Utils.findRequiredViewAsType(source, R.id.cv_imageView, "field 'cvImageView'", CardView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", RichText.class);
        // The description view; the item_free_file layout must contain R.id.tv_content or binding
        // throws here.
        target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", RichText.class);
        target.llParent = Utils.findRequiredViewAsType(source, R.id.ll_parent, "field 'llParent'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        Adapter_FreeProduct.ViewHolderMore target = this.target;
        // The first unbind() set target to null, so any later call ends here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivCategory = null;
        target.cvImageView = null;
        target.tvTitle = null;
        target.tvContent = null;
        target.llParent = null;
    }
}
