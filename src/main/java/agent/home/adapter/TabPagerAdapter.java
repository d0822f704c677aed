/*
 * Feeds a pager from parallel lists of fragments and titles matched by position, with the page
 * count taken from the fragment list.
 */
package agent.home.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;


import java.util.List;
import androidx.fragment.app.FragmentPagerAdapter;

public class TabPagerAdapter extends FragmentPagerAdapter {
    public final List<Fragment> fragments;
    public final List<String> titles;

    public TabPagerAdapter(FragmentManager fm, List<Fragment> fragments, List<String> titles) {
        // 1 is the androidx behavior flag for resuming only the current fragment, so off-screen
        // pages are held at STARTED rather than RESUMED.
        super(fm, 1);
        this.fragments = fragments;
        this.titles = titles;
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }
}
