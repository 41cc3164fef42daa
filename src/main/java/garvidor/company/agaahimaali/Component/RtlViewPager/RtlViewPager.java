/*
 * ViewPager that shows pages in reverse order when the layout direction is RTL, while callers keep
 * using logical positions. It wraps the adapter in ReversedAdapter, maps positions in both
 * directions with flip, and wraps page change listeners so positions and scroll offsets are
 * reported in logical terms. With LTR, every override passes straight through.
 */
package garvidor.company.agaahimaali.Component.RtlViewPager;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

public class RtlViewPager extends ViewPager {
    private final boolean rtl;

    public RtlViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Direction is read once at construction. A later configuration change does not update it
        // for this instance.
        rtl = getResources().getConfiguration().getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;
    }

    private int flip(int position) {
        PagerAdapter adapter = super.getAdapter();
        // Mirrors a position across the adapter. With 5 pages, position 0 maps to 4 and 1 maps to
        // 3. Without RTL or without an adapter the position is unchanged. Applying it twice gives
        // back the original position.
        return rtl && adapter != null ? adapter.getCount() - 1 - position : position;
    }

    @Override
    public void setAdapter(PagerAdapter adapter) {
        if (!rtl || adapter == null) {
            super.setAdapter(adapter);
            return;
        }
        // The wrapper's count equals the inner count, so flip on super.getAdapter() and the
        // wrapper's own flip agree.
        super.setAdapter(new ReversedAdapter(adapter));
        // Shows logical page 0 first, which is the last physical page, with no animation.
        super.setCurrentItem(flip(0), false);
    }

    @Override
    public PagerAdapter getAdapter() {
        PagerAdapter adapter = super.getAdapter();
        // Unwraps, so callers always get back the adapter they set.
        return adapter instanceof ReversedAdapter ? ((ReversedAdapter) adapter).adapter : adapter;
    }

    @Override
    public void setCurrentItem(int item) {
        super.setCurrentItem(flip(item));
    }

    @Override
    public int getCurrentItem() {
        // Converts the physical page back to a logical one with the same flip used on the way in.
        return flip(super.getCurrentItem());
    }

    @Override
    public void addOnPageChangeListener(@NonNull final OnPageChangeListener listener) {
        if (!rtl) {
            super.addOnPageChangeListener(listener);
            return;
        }
        super.addOnPageChangeListener(new OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                if (positionOffset == 0) {
                    listener.onPageScrolled(flip(position), 0, 0);
                } else {
                    // While scrolling, the physical pages are position and position+1, and in
                    // reverse the logical left page is flip(position+1). The offset is mirrored
                    // too. With 5 pages, physical 1 at offset 0.25 reports logical 2 at offset
                    // 0.75. Pixels are mirrored against the page width plus margin.
                    listener.onPageScrolled(flip(position + 1), 1 - positionOffset, getWidth() + getPageMargin() - positionOffsetPixels);
                }
            }

            @Override
            public void onPageSelected(int position) {
                listener.onPageSelected(flip(position));
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                listener.onPageScrollStateChanged(state);
            }
        });
    }

    /**
     * Adapter wrapper that forwards each call to the inner adapter and mirrors the position of
     * every call that takes one.
     */
    private static class ReversedAdapter extends PagerAdapter {
        private final PagerAdapter adapter;

        ReversedAdapter(PagerAdapter adapter) {
            this.adapter = adapter;
        }

        private int flip(int position) {
            return adapter.getCount() - 1 - position;
        }

        @Override
        public int getCount() {
            return adapter.getCount();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return adapter.isViewFromObject(view, object);
        }

        @Override
        public void startUpdate(@NonNull ViewGroup container) {
            adapter.startUpdate(container);
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            return adapter.instantiateItem(container, flip(position));
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            adapter.destroyItem(container, flip(position), object);
        }

        @Override
        public void setPrimaryItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            adapter.setPrimaryItem(container, flip(position), object);
        }

        @Override
        public void finishUpdate(@NonNull ViewGroup container) {
            adapter.finishUpdate(container);
        }
    }
}
