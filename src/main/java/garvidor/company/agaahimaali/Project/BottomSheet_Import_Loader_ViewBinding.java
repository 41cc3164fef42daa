/*
 * Wires the import sheet's camera and gallery rows to its Camera and Gallery methods through
 * debounced click listeners. Both rows must exist in the bound view, or construction throws.
 * unbind detaches both listeners and may run only once.
 */
package garvidor.company.agaahimaali.Project;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import garvidor.company.agaahimaali.R;

public class BottomSheet_Import_Loader_ViewBinding implements Unbinder {
    private BottomSheet_Import_Loader target;

    /**
     * The camera row and the gallery row are held only so that unbind can remove their listeners.
     */
    private View view7f09020b;
    private View view7f090218;

    public BottomSheet_Import_Loader_ViewBinding(final BottomSheet_Import_Loader target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.ll_camera, "method 'Camera'");
        view7f09020b = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.Camera();
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_gallery, "method 'Gallery'");
        view7f090218 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.Gallery();
            }
        });
    }

    @Override
    public void unbind() {
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        view7f09020b.setOnClickListener(null);
        view7f09020b = null;
        view7f090218.setOnClickListener(null);
        view7f090218 = null;
    }
}
