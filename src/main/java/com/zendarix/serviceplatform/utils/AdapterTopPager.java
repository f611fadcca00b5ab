package com.zendarix.serviceplatform.utils;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import java.util.List;

/**
 * Pager of tab pages with titles. State-based, so the pages of an adapter set in place of an
 * earlier one on the same pager are the new instances it was given, not the old ones found again.
 */
public class AdapterTopPager extends FragmentStatePagerAdapter {
    private List<Fragment> fragments;
    private List<String> titles;

    public AdapterTopPager(FragmentManager fm, List<Fragment> fragments, List<String> titles) {
        super(fm);
        this.fragments = fragments;
        this.titles = titles;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }

    /**
     * Renames one tab; a TabLayout linked to the pager relabels on the change notice.
     */
    public void setPageTitle(int position, String title) {
        titles.set(position, title);
        notifyDataSetChanged();
    }
}
