/*
 * Vertical LinearLayoutManager with helpers that pick the item a list should snap to and measure
 * how far that item is from the top padding.
 */
package garvidor.company.agaahimaali.Component.VegaLayoutManager;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

public class VegaLayoutManager extends LinearLayoutManager {

    public VegaLayoutManager(Context context) {
        super(context, VERTICAL, false);
    }

    public View findSnapView() {
        int position = findFirstVisibleItemPosition();
        View view = findViewByPosition(position);
        // If less than half of the first visible item is still below the top padding, the next
        // item is chosen instead. For a 200px item whose bottom is 80px below the padding, 80 <
        // 100, so the next item is returned.
        if (view != null && getDecoratedBottom(view) - getPaddingTop() < getDecoratedMeasuredHeight(view) / 2) {
            View next = findViewByPosition(position + 1);
            if (next != null) {
                return next;
            }
        }
        return view;
    }

    public int getSnapHeight() {
        View view = findSnapView();
        // Distance from the top padding to the chosen item's top. It is 0 when there are no views,
        // and it can be negative when the first, partly scrolled item is chosen.
        return view == null ? 0 : getDecoratedTop(view) - getPaddingTop();
    }
}
