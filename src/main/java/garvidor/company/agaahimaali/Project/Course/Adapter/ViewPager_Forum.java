/*
 * Pager adapter whose pages and titles come from a list of Obj_trains_course, with each entry
 * supplying its fragment and its course name. It keeps the caller's list object, so changes made
 * through addFragment or by the caller are shared. The empty destroyItem skips the base class's
 * page removal.
 */
package garvidor.company.agaahimaali.Project.Course.Adapter;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

import garvidor.company.agaahimaali.BaseModels.Obj_trains_course;

public class ViewPager_Forum extends FragmentPagerAdapter {

    private final List<Obj_trains_course> mFragmentTabList;

    public ViewPager_Forum(FragmentManager manager, List<Obj_trains_course> mFragmentTabList) {
        super(manager);
        this.mFragmentTabList = mFragmentTabList;
    }


    @Override
    public Fragment getItem(int position) {
        return mFragmentTabList.get(position).getFragment();
    }

    @Override
    public int getCount() {
        return mFragmentTabList.size();
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // pages are kept alive, never destroyed
    }

    /**
     * Appends to the shared list. The pager only picks up the new page after notifyDataSetChanged
     * is called on this adapter.
     */
    public void addFragment(Obj_trains_course obj_trains_course) {
        mFragmentTabList.add(obj_trains_course);
    }


    @Override
    public CharSequence getPageTitle(int position) {
        // Tab titles in Adapter_ForumTab are read from here by position.
        return mFragmentTabList.get(position).getname_course();
    }

}
