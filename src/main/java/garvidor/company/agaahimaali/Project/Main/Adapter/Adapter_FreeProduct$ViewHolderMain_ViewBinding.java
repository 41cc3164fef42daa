/*
 * Fills the four view fields of an Adapter_FreeProduct.ViewHolderMain from an inflated item view,
 * and clears them again on unbind. The title is looked up as the project's RichText type. Each
 * lookup fails with an exception if the id is missing or the view has another type. A second
 * unbind() throws, because the first one drops the target reference.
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

public class Adapter_FreeProduct$ViewHolderMain_ViewBinding implements Unbinder {
    private Adapter_FreeProduct.ViewHolderMain target;

    @UiThread
    public Adapter_FreeProduct$ViewHolderMain_ViewBinding(Adapter_FreeProduct.ViewHolderMain target, View source) {
        this.target = target;

        // Every lookup must succeed, or construction throws before any later field is set.
        target.ivCategory = Utils.findRequiredViewAsType(source, R.id.iv_category, "field 'ivCategory'", ImageView.class);
        target.cvImageView = Utils.findRequiredViewAsType(source, R.id.cv_imageView, "field 'cvImageView'", CardView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", RichText.class);
        target.llParent = Utils.findRequiredViewAsType(source, R.id.ll_parent, "field 'llParent'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        Adapter_FreeProduct.ViewHolderMain target = this.target;
        // Guards against repeated unbinds; target is already null after the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivCategory = null;
        target.cvImageView = null;
        target.tvTitle = null;
        target.llParent = null;
    }
}
