/*
 * Supplies a pager with fragments and tab titles from two caller-owned lists matched by index. The
 * page count comes from the fragment list alone, so the title list needs at least as many entries
 * or getPageTitle throws for the extra positions.
 */
package agent.home.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;


import java.util.List;
import androidx.fragment.app.FragmentPagerAdapter;

public class FragmentTabAdapter extends FragmentPagerAdapter {
    public List<Fragment> fragments;
    public List<String> titles;


    public FragmentTabAdapter(FragmentManager fm, List<Fragment> fragments, List<String> titles) {
        super(fm);
        this.fragments = fragments;
        this.titles = titles;
    }
    @Override
    public int getCount() {
        return this.fragments.size();
    }

    @Override
    public Fragment getItem(int position) {
        return (Fragment) this.fragments.get(position);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return (CharSequence) this.titles.get(position);
    }
}
