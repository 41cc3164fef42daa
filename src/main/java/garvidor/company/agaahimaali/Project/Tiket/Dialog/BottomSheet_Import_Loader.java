/*
 * Offers three attachment choices in a bottom sheet: image and video both open the same
 * permission-gated system file picker, and voice opens the recording screen. The companion binding
 * class attaches the click handlers when ButterKnife.bind runs in onCreateView, and unbind
 * releases them in onDestroyView. Both launches go through getActivity().startActivityForResult,
 * so results arrive in the host activity's onActivityResult, not in this fragment. The request
 * codes FILE_SELECT_CODE and FILE_voice tell the two results apart there, and every click
 * dismisses the sheet right after launching.
 */
package garvidor.company.agaahimaali.Project.Tiket.Dialog;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import garvidor.company.agaahimaali.Component.Global;
import garvidor.company.agaahimaali.Project.Tiket.Activity.Act_RecordVoice;
import garvidor.company.agaahimaali.R;

public class BottomSheet_Import_Loader extends BottomSheetDialogFragment {

    Context conInst;
    /**
     * Never assigned in this class, so the chooser is launched with the int default of 0.
     */
    private static int FILE_SELECT_CODE;
    private static int FILE_voice=5;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The application context is used for the permission checks, toasts and the recording
        // intent, so none of them depend on the activity's own context.
        conInst=getActivity().getApplicationContext();
    }

    private Unbinder unbinder;

    @OnClick(R.id.tv_image)
    public void tv_image() {
        showFileChooser();
        dismiss();
    }

    @OnClick(R.id.tv_video)
    public void tv_video() {
        showFileChooser();
        dismiss();
    }

    @OnClick(R.id.tv_voice)
    public void tv_voice() {
        Intent gg = new Intent(conInst, Act_RecordVoice.class);
        // Launched through the activity, so result code 5 is delivered to the activity's
        // onActivityResult.
        getActivity().startActivityForResult(gg,FILE_voice);
        dismiss();
    }

    /**
     * Checks run in a fixed order: wake lock, read storage, write storage, then network. At the
     * first failure it requests only that permission, or toasts for the network, and returns
     * without opening the picker, so the user must tap again after granting. Example: read is
     * granted but write is denied, so requestPermissionWriteEx runs and no chooser appears.
     */
    private void showFileChooser() {
        if (Global.checkPermissionWakeLock(conInst)) {
            if (Global.checkPermissionReadEx(conInst)) {
                if (Global.checkPermissionWriteEx(conInst)) {
                    if (Global.NetworkConnection()) {
                        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                        intent.setType("*/*");
                        intent.addCategory(Intent.CATEGORY_OPENABLE);
                        // ActivityNotFoundException is thrown when no app handles
                        // ACTION_GET_CONTENT; catching it shows a toast instead of crashing.
                        try {
                            getActivity().startActivityForResult(
                                    Intent.createChooser(intent, "فایلی را انتخاب کنید"),
                                    FILE_SELECT_CODE);
                        } catch (ActivityNotFoundException ex) {
                            Toast.makeText(conInst, "لطفا یک نرم افزار مدیریت فایل نصب کنید.", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Toast.makeText(conInst, "اینترنت خود را چک کنید!", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Global.requestPermissionWriteEx(conInst);
                }
            } else {
                Global.requestPermissionReadEx(conInst);
            }
        } else {
            Global.requestPermissionWakeLock(conInst);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.bottomsheet_attach_file, container, false);
        // Binding here makes unbinder non-null by onDestroyView, whose unbind throws if the
        // bindings were already cleared.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void setupDialog(Dialog dialog, int style) {
        super.setupDialog(dialog, style);

        // The dialog's content comes from its own inflation of the layout, separate from the view
        // returned by onCreateView. The cast below requires that content's parent to have
        // CoordinatorLayout params.
        View contentView = View.inflate(getActivity(), R.layout.bottomsheet_attach_file, null);
        dialog.setContentView(contentView);
        CoordinatorLayout.LayoutParams layoutParams = (CoordinatorLayout.LayoutParams) ((View) contentView.getParent()).getLayoutParams();
        CoordinatorLayout.Behavior behavior = layoutParams.getBehavior();
    }

    /**
     * Dismisses the fragment once the sheet reaches the hidden state; sliding is ignored.
     */
    private BottomSheetBehavior.BottomSheetCallback mBottomSheetBehaviorCallback
            = new BottomSheetBehavior.BottomSheetCallback() {
        @Override
        public void onStateChanged(@NonNull View bottomSheet, int newState) {
            if (newState == BottomSheetBehavior.STATE_HIDDEN)
                dismiss();
        }

        @Override
        public void onSlide(@NonNull View bottomSheet, float slideOffset) {

        }
    };

}
