/*
 * Backs a fragment pager with a plain public list. Callers fill the list, and the pager reads its
 * count and pages from it directly by position.
 */
package app.history;

import androidx.fragment.app.Fragment;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class FragmentListAdapter extends FragmentPagerAdapter {
    public final List<Fragment> fragments = new ArrayList();

    public int getCount() {
        return this.fragments.size();
    }

    public FragmentListAdapter(FragmentManager fragmentManager) {
        super(fragmentManager);
    }

    /**
     * The position must lie within the list, or the list lookup throws.
     */
    public Fragment getItem(int position) {
        return this.fragments.get(position);
    }
}
