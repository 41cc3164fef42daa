/*
 * Shows a bottom sheet that offers camera or gallery as the image source, hands the choice to the
 * EasyImage picker and then closes itself. The layout is inflated and bound in onCreateView and
 * released in onDestroyView, so the click handlers work only while that view exists. setupDialog
 * inflates the same layout again as the dialog's content.
 */
package garvidor.company.agaahimaali.Project;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import pl.aprilapps.easyphotopicker.EasyImage;

import garvidor.company.agaahimaali.R;

public class BottomSheet_Import_Loader extends BottomSheetDialogFragment {

    /**
     * Closes the fragment when the sheet reaches the hidden state; sliding needs no handling.
     */
    private BottomSheetBehavior.BottomSheetCallback mBottomSheetBehaviorCallback = new BottomSheetBehavior.BottomSheetCallback() {

        @Override
        public void onStateChanged(View bottomSheet, int newState) {
            if (newState == BottomSheetBehavior.STATE_HIDDEN)
                dismiss();
        }

        @Override
        public void onSlide(View bottomSheet, float slideOffset) {
        }
    };

    Context conInst;
    private Unbinder unbinder;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps the application context instead of the activity; getActivity is non-null here
        // because onCreate runs while the fragment is attached.
        conInst = getActivity().getApplicationContext();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_import_loader, container, false);

        unbinder = ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops the click listeners bound in the latest onCreateView.
        unbinder.unbind();
    }

    @Override
    public void setupDialog(Dialog dialog, int style) {
        super.setupDialog(dialog, style);

        View contentView = View.inflate(getActivity(), R.layout.dialog_import_loader, null);
        dialog.setContentView(contentView);

        CoordinatorLayout.LayoutParams layoutParams = (CoordinatorLayout.LayoutParams) ((View) contentView.getParent()).getLayoutParams();
        CoordinatorLayout.Behavior behavior = layoutParams.getBehavior();
    }


    @OnClick(R.id.ll_camera)
    public void Camera() {
        // The picker is started from the host activity, so its result returns there and the sheet
        // can be dismissed at once.
        EasyImage.openCamera(getActivity(), 0);
        dismiss();
    }

    @OnClick(R.id.ll_gallery)
    public void Gallery() {
        EasyImage.openGallery(getActivity(), 0);
        dismiss();
    }
}
