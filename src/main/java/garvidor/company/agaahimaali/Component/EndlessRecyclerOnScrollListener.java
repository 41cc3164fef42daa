/*
 * Asks for the next page when scrolling nears the end of a linear list. onScrolled compares the
 * adapter count, the visible child count and the first visible position. A loading flag blocks
 * repeat requests until the item count grows. The subclass supplies onLoadMore, which receives the
 * page number to fetch.
 */
package garvidor.company.agaahimaali.Component;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public abstract class EndlessRecyclerOnScrollListener extends
        RecyclerView.OnScrollListener {
    public static String TAG = "EndlessRecyclerOnScrollListener";
    int firstVisibleItem, visibleItemCount, totalItemCount;
    /**
     * Item count seen when the last load finished; growth past it ends the loading state.
     */
    private int previousTotal = 0;
    /**
     * Starts true with previousTotal 0, so the first scroll with any items only arms the listener.
     */
    private boolean loading = true;
    private int visibleThreshold = 10;
    /**
     * Starts at 1, so the first onLoadMore call receives 2.
     */
    private int current_page = 1;

    private LinearLayoutManager mLinearLayoutManager;

    public EndlessRecyclerOnScrollListener(LinearLayoutManager linearLayoutManager) {
        this.mLinearLayoutManager = linearLayoutManager;
    }

    public EndlessRecyclerOnScrollListener(LinearLayoutManager linearLayoutManager, int visibleThreshold) {
        this.mLinearLayoutManager = linearLayoutManager;
        this.visibleThreshold = visibleThreshold;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);

        visibleItemCount = recyclerView.getChildCount();
        totalItemCount = mLinearLayoutManager.getItemCount();
        firstVisibleItem = mLinearLayoutManager.findFirstVisibleItemPosition();

        if (loading) {
            if (totalItemCount > previousTotal) {
                loading = false;
                previousTotal = totalItemCount;
            }
        }
        // With total 50, visible 8, first 33 and threshold 10, 42 <= 43 triggers a load.
        if (!loading && (totalItemCount - visibleItemCount) <= (firstVisibleItem + visibleThreshold)) {
            // End has been reached
            current_page += 1;

            onLoadMore(current_page);

            // Set after the callback so no further requests fire until totalItemCount rises.
            loading = true;
        }
    }


    /**
     * Called on the scroll thread with the incremented page; new items must be added to the
     * adapter to clear the loading state.
     */
    public abstract void onLoadMore(int current_page);
}
