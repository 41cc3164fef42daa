/*
 * Holds pager pages as parallel lists of fragments and titles. addFragments appends to both, so a
 * page and its title share an index.
 */
package garvidor.company.agaahimaali.Project.Offline.Adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class Item_ViewPager_File extends FragmentPagerAdapter {

    List<Fragment> fragments;
    List<String> TITLES;


    public Item_ViewPager_File(FragmentManager fm) {
        super(fm);
        fragments = new ArrayList<>();
        TITLES = new ArrayList<>();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return TITLES.get(position);
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        // The count is fixed at four, so exactly four pages must be added before the pager asks
        // for them. With fewer, getItem and getPageTitle index past the lists.
        return 4;
    }

    public void addFragments(Fragment frg, String pageTitle) {
        fragments.add(frg);
        TITLES.add(pageTitle);
    }


}
