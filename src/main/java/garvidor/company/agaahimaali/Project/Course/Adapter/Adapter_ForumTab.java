/*
 * Supplies tab views for a RecyclerTabLayout tied to a ViewPager whose adapter is a
 * ViewPager_Forum. The tab count and titles come from that pager adapter. Each bind sizes the tab
 * by page count, highlights the tab at the current indicator position, and makes a tap switch the
 * pager to that tab.
 */
package garvidor.company.agaahimaali.Project.Course.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.nshmura.recyclertablayout.RecyclerTabLayout;

import garvidor.company.agaahimaali.R;

public class Adapter_ForumTab extends RecyclerTabLayout.Adapter<Adapter_ForumTab.ViewHolder> {

    /**
     * Read once in the constructor, so the ViewPager must already have a ViewPager_Forum adapter;
     * any other adapter type makes the cast throw.
     */
    private ViewPager_Forum mAdapater;
    private Context context;

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_title)
        TextView title;
        @BindView(R.id.cl_item)
        ConstraintLayout cl_item;
        @BindView(R.id.view_comment)
        View view_comment;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void BindData(final int position) {

            // One page fills the width, two pages take half the screen width each, and three or
            // more take a third each. For example, widthPixels 1080 gives 540 or 360. With zero
            // pages the params are left unchanged.
            if (mAdapater.getCount() == 1) {
                itemView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            } else if (mAdapater.getCount() == 2) {
                itemView.setLayoutParams(new ViewGroup.LayoutParams(context.getResources().getDisplayMetrics().widthPixels / 2, ViewGroup.LayoutParams.MATCH_PARENT));
            } else if (mAdapater.getCount() > 2) {
                itemView.setLayoutParams(new ViewGroup.LayoutParams(context.getResources().getDisplayMetrics().widthPixels / 3, ViewGroup.LayoutParams.MATCH_PARENT));
            }
            title.setText(mAdapater.getPageTitle(position));

            // The selected tab gets primary-colored text and a visible indicator, and the others
            // get gray text with the indicator gone. Both branches set every value because holders
            // are reused.
            if (getAdapterPosition() == getCurrentIndicatorPosition()) {
                title.setTextColor(context.getResources().getColor(R.color.colorPrimary));
                cl_item.setBackgroundColor(context.getResources().getColor(R.color.white));
                view_comment.setVisibility(View.VISIBLE);
            } else {
                title.setTextColor(context.getResources().getColor(R.color.gray_aaaaaa));
                cl_item.setBackgroundColor(context.getResources().getColor(R.color.white));
                view_comment.setVisibility(View.GONE);
            }
            // Uses the holder's current adapter position at click time, not the bound position.
            itemView.setOnClickListener(v -> getViewPager().setCurrentItem(getAdapterPosition()));
        }
    }

    public Adapter_ForumTab(Context context, ViewPager viewPager) {
        super(viewPager);
        this.context = context;
        // mViewPager is the field set by super(viewPager), so the super call must come first.
        this.mAdapater = (ViewPager_Forum) mViewPager.getAdapter();
    }

    @Override
    public Adapter_ForumTab.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_tablayout_forum, parent, false);
        return new Adapter_ForumTab.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(Adapter_ForumTab.ViewHolder holder, int position) {
        holder.BindData(position);
    }

    @Override
    public int getItemCount() {
        return mAdapater.getCount();
    }

}
