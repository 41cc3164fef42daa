/*
 * Snaps a RecyclerView by handing the choice of target view to a VegaLayoutManager and taking the
 * vertical offset from it, with the horizontal offset always zero.
 */
package garvidor.company.agaahimaali.Component.VegaLayoutManager;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

public class StartSnapHelper extends LinearSnapHelper {

    @Nullable
    @Override
    public int[] calculateDistanceToFinalSnap(@NonNull RecyclerView.LayoutManager layoutManager, @NonNull View view) {

        // The cast throws ClassCastException if the RecyclerView uses any other layout manager.
        VegaLayoutManager castedLayoutManager = (VegaLayoutManager) layoutManager;

        return new int[]{0, castedLayoutManager.getSnapHeight()};
    }

    @Override
    public View findSnapView(RecyclerView.LayoutManager layoutManager) {

        VegaLayoutManager castedLayoutManager = (VegaLayoutManager) layoutManager;

        return castedLayoutManager.findSnapView();
    }
}
